// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient:
// the on-device fused service can't be had, so requests go to Android's LocationManager
// providers that serve the request's priority.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Location updates; made by [LocationServices.getFusedLocationProviderClient]. */
class FusedLocationProviderClient internal constructor(context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val registrationByCallback = mutableMapOf<LocationCallback, Registration>()

    /**
     * Delivers locations for [request] to [callback] on [looper] until removed or until the
     * request's maximum number of updates. A second request with the same callback replaces the
     * first. The caller must hold the location permission.
     */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        removeLocationUpdates(callback)
        val registration = Registration(request, callback)
        registrationByCallback[callback] = registration
        val existingProviders = locationManager.allProviders
        // One listener per provider, as a LocationManager listener serves a single provider.
        request.providers.filter { it in existingProviders }.forEach { provider ->
            val listener = LocationListener { location -> registration.onLocationChanged(location) }
            registration.listeners += listener
            locationManager.requestLocationUpdates(provider, request.minUpdateIntervalMillis, 0f, listener, looper)
        }
        return Tasks.forResult(null)
    }

    /** Stops the updates delivered to [callback]; nothing happens for an unknown callback. */
    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        registrationByCallback.remove(callback)?.listeners?.forEach { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    private inner class Registration(
        private val request: LocationRequest,
        private val callback: LocationCallback
    ) {
        val listeners = mutableListOf<LocationListener>()
        private val startedAtMillis = SystemClock.elapsedRealtime()
        private var gpsLocationReceived = false
        private var deliveredCount = 0

        fun onLocationChanged(location: Location) {
            if (location.provider == LocationManager.GPS_PROVIDER) {
                gpsLocationReceived = true
            } else if (isWaitingForGps()) {
                return
            }
            deliveredCount++
            callback.onLocationResult(LocationResult(listOf(location)))
            // Compared by identity, so an old registration can't end the one that replaced it.
            if (deliveredCount >= request.maxUpdates && registrationByCallback[callback] === this) {
                removeLocationUpdates(callback)
            }
        }

        private fun isWaitingForGps(): Boolean {
            return request.waitForAccurateLocation &&
                request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY &&
                !gpsLocationReceived &&
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                SystemClock.elapsedRealtime() - startedAtMillis < ACCURATE_LOCATION_WAIT_MILLIS
        }
    }

    private companion object {
        /** How long a high-accuracy request that waits for accuracy holds back network fixes. */
        const val ACCURATE_LOCATION_WAIT_MILLIS = 10_000L
    }
}
