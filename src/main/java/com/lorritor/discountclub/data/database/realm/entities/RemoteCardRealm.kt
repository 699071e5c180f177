/*
 * Card record keyed by a unique id with aliases, cover and name; unlike CardRealm it has no type.
 */
package com.lorritor.discountclub.data.database.realm.entities

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RemoteCardRealm(
    @PrimaryKey
    var id: String? = null,
    var aliases: RealmList<String>? = null,
    var cover: CoverRealm? = null,
    var name: String? = null
) : RealmObject()
