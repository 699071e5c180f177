/*
 * Realm entity grouping several usage place records into one nullable persisted list.
 */
package com.lorritor.discountclub.data.database.realm.entities

import io.realm.RealmList
import io.realm.RealmObject

open class UserCardUsagePlacesRealm(
        var usagePlaces: RealmList<UserCardUsagePlaceRealm>? = null
) : RealmObject()
