/*
 * Realm entity storing one usage place as a nullable list of locations.
 */
package com.lorritor.discountclub.data.database.realm.entities

import io.realm.RealmList
import io.realm.RealmObject

open class UserCardUsagePlaceRealm(
        var locations: RealmList<LocationRealm>? = null
) : RealmObject()
