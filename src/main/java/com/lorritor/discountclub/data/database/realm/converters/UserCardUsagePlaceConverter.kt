/*
 * Converts the usage-place tree between realm and domain forms. The tree is a container holding a
 * list of places, and each place holds a list of timestamped locations. A null container stays
 * null, but a null list inside it becomes an empty list. A round trip therefore turns null inner
 * lists into empty ones. The public methods walk the tree top-down through the private place and
 * location helpers.
 */
package com.lorritor.discountclub.data.database.realm.converters

import com.lorritor.discountclub.data.database.realm.entities.LocationRealm
import com.lorritor.discountclub.data.database.realm.entities.UserCardUsagePlaceRealm
import com.lorritor.discountclub.data.database.realm.entities.UserCardUsagePlacesRealm
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.UserCardUsagePlace
import com.lorritor.discountclub.data.entities.UserCardUsagePlaces
import io.realm.RealmList

object UserCardUsagePlaceConverter {

    /**
     * For example, a stored container whose usagePlaces is null yields
     * UserCardUsagePlaces(usagePlaces = emptyList()).
     */
    fun covertToUserCardUsagePlaces(usagePlacesRealm: UserCardUsagePlacesRealm?): UserCardUsagePlaces? {
        if (usagePlacesRealm == null) return null

        return UserCardUsagePlaces(
                usagePlaces = usagePlacesRealm.usagePlaces?.map { usagePlaceRealm ->
                    convertToUserCardUsagePlace(usagePlaceRealm)
                } ?: emptyList())
    }

    /**
     * Each place is converted and the results are collected into an array. That array is then
     * spread into a new RealmList. A null list gives an empty RealmList.
     */
    fun covertToUserCardUsagePlacesRealm(usagePlaces: UserCardUsagePlaces?): UserCardUsagePlacesRealm? {
        if (usagePlaces == null) return null

        return UserCardUsagePlacesRealm(
                usagePlaces = RealmList(
                        *(usagePlaces.usagePlaces?.map { convertToUserCardUsagePlaceRealm(it) }
                                ?: emptyList()).toTypedArray()))
    }

    /**
     * Null locations become an empty list. Otherwise each location is converted in order.
     */
    private fun convertToUserCardUsagePlace(usagePlaceRealm: UserCardUsagePlaceRealm): UserCardUsagePlace {
        return UserCardUsagePlace(
                locations = usagePlaceRealm.locations?.map { locationRealm ->
                    convertToLocation(locationRealm)
                } ?: emptyList()
        )
    }

    /**
     * Null locations are spread from an empty list, giving an empty RealmList.
     */
    private fun convertToUserCardUsagePlaceRealm(usagePlace: UserCardUsagePlace): UserCardUsagePlaceRealm {
        return UserCardUsagePlaceRealm(
                locations = RealmList(
                        *(usagePlace.locations?.map { convertToLocationRealm(it) } ?: emptyList()).toTypedArray()
                )
        )
    }

    /**
     * The values are passed positionally in the order date, latitude, longitude.
     */
    private fun convertToLocationRealm(location: Location): LocationRealm {
        return LocationRealm(
                location.dateInMilliseconds,
                location.latitude,
                location.longitude
        )
    }

    // LocationRealm keeps the latitude in its altitude field
    private fun convertToLocation(locationRealm: LocationRealm): Location {
        // The date and longitude are copied directly. For example, a stored altitude of 55.75
        // becomes a latitude of 55.75.
        return Location(
                dateInMilliseconds = locationRealm.dateInMilliseconds,
                latitude = locationRealm.altitude,
                longitude = locationRealm.longitude
        )
    }


}
