/*
 * Stores a user's own card with its number, linked card, usage data and creation time.
 */
package com.lorritor.discountclub.data.database.realm.entities

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Defaults on every property give Realm the no-argument constructor it needs.
 */
open class UserCardRealm(
    @PrimaryKey
    var id: String? = null,
    var aliases: RealmList<String>? = null,
    var name: String? = null,
    var number: CardNumberRealm? = null,
    var numberOfUsages: Int = 0,
    var card: CardRealm? = null,
    var isSuggestionToChangeCoverClosed: Boolean = false,
    var usagePlaces: UserCardUsagePlacesRealm? = null,
    var creationDate: Long? = null
) : RealmObject()
