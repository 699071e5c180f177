/*
 * Turns a Firebase snapshot's child nodes into PromoCode objects, one per child, in the snapshot's
 * iteration order. Each child's key becomes the id, and its value is read into the nested
 * attributes class, whose fields are copied across.
 */
package com.lorritor.discountclub.data.network.converters.firebase

import com.google.firebase.database.DataSnapshot
import com.lorritor.discountclub.data.entities.PromoCode

class PromoCodesConverter() {

    fun convertToPromoCodes(dataSnapshot: DataSnapshot) =
        dataSnapshot.children.map {
            // The id comes from the child's key, not from a stored field.
            val id = it.key
            // getValue returns null when the child holds no value; the safe calls below then leave
            // every field except id null.
            val promoCodeAttributes = it.getValue(PromoCodeAttributes::class.java)

            PromoCode(
                id = id,
                companyId = promoCodeAttributes?.companyId,
                name = promoCodeAttributes?.name,
                description = promoCodeAttributes?.description,
                condition = promoCodeAttributes?.condition,
                bonus = promoCodeAttributes?.bonus,
                promoCode = promoCodeAttributes?.promoCode,
                endDate = promoCodeAttributes?.endDate
            )
        }

    // All parameters have defaults, so a no-arg constructor exists for Firebase deserialization
    data class PromoCodeAttributes(
        var companyId: String? = null,
        var name: String? = null,
        var description: String? = null,
        var condition: String? = null,
        var bonus: String? = null,
        var promoCode: String? = null,
        var endDate: String? = null
    )

}
