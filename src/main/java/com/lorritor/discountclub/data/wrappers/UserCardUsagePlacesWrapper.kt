/*
 * Finds the shortest distance from a given point to any location of any of a card's usage places.
 */
package com.lorritor.discountclub.data.wrappers

import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.UserCardUsagePlaces

class UserCardUsagePlacesWrapper(private val usagePlaces: UserCardUsagePlaces) {

    /**
     * Null when usagePlaces is null or holds no locations, and a place with null locations throws;
     * distances 120 and 45 give 45.
     */
    fun getNearestUsagePlaceDistance(location: Location): Float? =
        usagePlaces
            .usagePlaces
            ?.flatMap { it.locations!! }
            ?.minOfOrNull { LocationWrapper(it).distanceTo(location) }
}
