/*
 * Image width and height, zero by default, plus its path.
 */
package com.lorritor.discountclub.data.database.realm.entities

import io.realm.RealmObject

open class ImageRealm(
    var width: Int = 0,
    var height: Int = 0,
    var path: String? = null
) : RealmObject()
