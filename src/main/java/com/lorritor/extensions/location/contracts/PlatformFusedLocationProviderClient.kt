/*
 * Contract for a location-updates source: a Callback registered through requestLocationUpdates
 * gets results until that same Callback is passed to removeLocationUpdates.
 */
package com.lorritor.extensions.location.contracts

import android.os.Looper
import com.lorritor.extensions.location.LocationProvider

interface PlatformFusedLocationProviderClient {
    interface Callback {
        fun onLocationResult(locationResult: LocationProvider.Result)
    }

    fun requestLocationUpdates(
        request: LocationProvider.Request,
        callback: Callback,
        looper: Looper
    )
    fun removeLocationUpdates(callback: Callback)
}
