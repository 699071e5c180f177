/*
 * Stores a card number's value and type with an optional linked image.
 */
package com.lorritor.discountclub.data.database.realm.entities

import io.realm.RealmObject

open class CardNumberRealm(
    var value: String? = null,
    var type: String? = null,
    var image: ImageRealm? = null
) : RealmObject()
