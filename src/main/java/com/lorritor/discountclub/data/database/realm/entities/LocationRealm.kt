/*
 * Location sample: timestamp in milliseconds plus altitude and longitude, all nullable.
 */
package com.lorritor.discountclub.data.database.realm.entities

import io.realm.RealmObject

open class LocationRealm(
    var dateInMilliseconds: Long? = null,
    var altitude: Double? = null,
    var longitude: Double? = null
) : RealmObject()
