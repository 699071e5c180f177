/*
 * Holds a pair of hex color strings for a card cover.
 */
package com.lorritor.discountclub.data.database.realm.entities

import io.realm.RealmObject

open class ColorsRealm(
    var primaryInHex: String? = null,
    var secondaryInHex: String? = null
) : RealmObject()
