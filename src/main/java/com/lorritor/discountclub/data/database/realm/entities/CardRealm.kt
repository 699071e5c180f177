/*
 * Realm card record keyed by a unique id, holding name, type, alias strings and a linked cover.
 */
package com.lorritor.discountclub.data.database.realm.entities

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CardRealm(
    @PrimaryKey
    var id: String? = null,
    var type: String? = null,
    var aliases: RealmList<String>? = null,
    var cover: CoverRealm? = null,
    var name: String? = null
) : RealmObject()
