/*
 * Records a user's location into a list of usage places, grouping points that lie within 50 m of a
 * place's first location. updateByLocation returns the input unchanged for a null location. It
 * returns a new list with a new place when no place is near or none exist. When a near place has
 * fewer than five locations, that place's locations are reassigned, which changes the object
 * inside the caller's list, and the same list is returned.
 */
package com.lorritor.discountclub.ui.extensions

import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.UserCardUsagePlace
import com.lorritor.discountclub.data.entities.UserCardUsagePlaces
import com.lorritor.discountclub.data.wrappers.LocationWrapper
import com.lorritor.discountclub.data.wrappers.UserCardUsagePlaceWrapper

/**
 * The comparison is strict, so a point exactly 50 m away is not near.
 */
private const val MAX_DISTANCE_IN_METERS_FROM_PLACE  = 50f
/**
 * A place with five locations gets no more points, and the call returns the input unchanged.
 */
private const val MAX_NUMBER_OF_LOCATIONS_FOR_USAGE_PLACE = 5

class UpdateUsagePlacesExtension(
    private val usagePlaces: UserCardUsagePlaces?
) {

    fun updateByLocation(userLocation: Location?): UserCardUsagePlaces? {
        return when {
            userLocation == null -> {
                usagePlaces
            }
            // Covers both a null collection and an empty list.
            usagePlaces?.usagePlaces.isNullOrEmpty() -> {
                val usagePlace = createUsagePlaceByUserLocation(userLocation)
                UserCardUsagePlaces(listOf(usagePlace))
            }
            else -> {
                val nearestPlace = findNearestUsagePlace(userLocation)
                val placeLocations = nearestPlace?.locations ?: emptyList()

                val usagePlaceList = (usagePlaces?.usagePlaces ?: emptyList()).toMutableList()

                // Only an exact match at distance 0 counts as already stored; a point 1 m from a
                // stored one is still added. This is null when no place is near.
                val isUserLocationIncluded = nearestPlace?.locations?.any {
                    LocationWrapper(userLocation).distanceTo(it) == 0f
                }

                when {
                    isUserLocationIncluded == true -> {
                        usagePlaces
                    }
                    nearestPlace == null -> {
                        val usagePlace = createUsagePlaceByUserLocation(userLocation)
                        usagePlaceList.add(usagePlace)
                        UserCardUsagePlaces(usagePlaceList.toList())
                    }
                    placeLocations.size < MAX_NUMBER_OF_LOCATIONS_FOR_USAGE_PLACE -> {
                        // For example, a place with 3 locations gets a fourth, in the same object.
                        nearestPlace.locations = placeLocations + userLocation
                        usagePlaces
                    }
                    else -> usagePlaces
                }
            }
        }
    }

    private fun findNearestUsagePlace(userLocation: Location): UserCardUsagePlace? {
        val usagePlaceList = usagePlaces?.usagePlaces ?: return null
        // The first place in list order that lies within range is chosen, not necessarily the
        // closest one; places with no first location are skipped.
        return usagePlaceList.firstOrNull {
            val firstLocation = UserCardUsagePlaceWrapper(it).getFirstLocation()
            firstLocation != null && isUserNearThePlace(userLocation, firstLocation)
        }
    }

    private fun isUserNearThePlace(userLocation: Location, placeLocation: Location): Boolean {
        return LocationWrapper(userLocation).distanceTo(placeLocation) < MAX_DISTANCE_IN_METERS_FROM_PLACE
    }

    private fun createUsagePlaceByUserLocation(userLocation: Location): UserCardUsagePlace {
        return UserCardUsagePlace(listOf(userLocation))
    }
}
