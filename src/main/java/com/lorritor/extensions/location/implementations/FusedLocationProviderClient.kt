/*
 * Adapter that meets PlatformFusedLocationProviderClient by forwarding both calls, unchanged, to a
 * LocationServicesWrapper that is built once from the Activity when the client is constructed,
 * adding no logic of its own.
 */
package com.lorritor.extensions.location.implementations

import android.app.Activity
import android.os.Looper
import com.lorritor.discountclub.extensions.location.implementations.LocationServicesWrapper
import com.lorritor.extensions.location.LocationProvider
import com.lorritor.extensions.location.contracts.PlatformFusedLocationProviderClient

class FusedLocationProviderClient(activity: Activity): PlatformFusedLocationProviderClient {
    private val platformClient = LocationServicesWrapper(activity)

    override fun requestLocationUpdates(
        request: LocationProvider.Request,
        callback: PlatformFusedLocationProviderClient.Callback,
        looper: Looper
    ) {
        // Request, callback and looper are passed on as received.
        platformClient.requestLocationUpdates(request, callback, looper)
    }

    override fun removeLocationUpdates(callback: PlatformFusedLocationProviderClient.Callback) {
        platformClient.removeLocationUpdates(callback)
    }
}
