/*
 * Cover details: remote image URL, local file path and linked colors.
 */
package com.lorritor.discountclub.data.database.realm.entities

import io.realm.RealmObject

open class CoverRealm(
    var imageUrl: String? = null,
    var localImagePath: String? = null,
    var colors: ColorsRealm? = null
) : RealmObject()
