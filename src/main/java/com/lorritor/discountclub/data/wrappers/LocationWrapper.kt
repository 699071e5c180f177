/*
 * Measures the distance in meters between the wrapped location and another one by copying both
 * into Android Location objects and using the platform's distance calculation.
 */
package com.lorritor.discountclub.data.wrappers

import com.lorritor.discountclub.data.entities.Location

class LocationWrapper(private val location: Location) {

    fun distanceTo(location: Location): Float {
        // Coordinates are force-unwrapped, so a null latitude or longitude on either side throws.
        val ownLocation = android.location.Location("").apply {
            longitude = this@LocationWrapper.location.longitude!!
            latitude = this@LocationWrapper.location.latitude!!
        }
        val otherLocation = android.location.Location("").apply {
            longitude = location.longitude!!
            latitude = location.latitude!!
        }
        return ownLocation.distanceTo(otherLocation)
    }
}
