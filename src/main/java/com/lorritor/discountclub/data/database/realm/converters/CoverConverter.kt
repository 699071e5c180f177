/*
 * Converts a cover between CoverRealm and Cover, including its nested colors, and keeps nulls as
 * nulls in both directions. A null cover gives null, and a cover with null colors gives a
 * converted cover whose colors are null. CardConverter uses this for both its read and write
 * paths.
 */
package com.lorritor.discountclub.data.database.realm.converters

import com.lorritor.discountclub.data.database.realm.entities.ColorsRealm
import com.lorritor.discountclub.data.database.realm.entities.CoverRealm
import com.lorritor.discountclub.data.entities.Colors
import com.lorritor.discountclub.data.entities.Cover

object CoverConverter {

    /**
     * For example, a stored cover with an imageUrl and null colors becomes a Cover with the same
     * imageUrl and colors = null.
     */
    fun convertToCover(coverRealm: CoverRealm?): Cover? {
        return coverRealm?.let { cRealm ->
            Cover(
                    imageUrl = cRealm.imageUrl,
                    localImagePath = cRealm.localImagePath,
                    colors = cRealm.colors?.let { c ->
                        Colors(
                                primaryInHex = c.primaryInHex,
                                secondaryInHex = c.secondaryInHex
                        )
                    }
            )
        }
    }

    /**
     * ColorsRealm is built positionally, with the primary hex first and the secondary hex second.
     */
    fun convertToCoverRealm(cover: Cover?): CoverRealm? {
        return cover?.let { c ->
            CoverRealm(
                    imageUrl = c.imageUrl,
                    localImagePath = c.localImagePath,
                    colors = c.colors?.let { colors ->
                        ColorsRealm(colors.primaryInHex, colors.secondaryInHex)
                    }
            )
        }
    }
}
