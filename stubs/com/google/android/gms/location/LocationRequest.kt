// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest: the
// parameters of a request to the fused location client (same priority values as the library).
package com.google.android.gms.location

import android.location.LocationManager
import kotlin.math.min

/**
 * What a [FusedLocationProviderClient] request asks for; made by [Builder].
 */
class LocationRequest private constructor(
    internal val priority: Int,
    internal val intervalMillis: Long,
    internal val minUpdateIntervalMillis: Long,
    internal val maxUpdates: Int,
    internal val waitForAccurateLocation: Boolean
) {

    /** The [LocationManager] providers that serve this request's priority, most accurate first. */
    internal val providers: List<String>
        get() = when (priority) {
            PRIORITY_HIGH_ACCURACY -> listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            PRIORITY_NO_POWER -> listOf(LocationManager.PASSIVE_PROVIDER)
            else -> listOf(LocationManager.NETWORK_PROVIDER)
        }

    /**
     * Builds a [LocationRequest] with the given `PRIORITY_` constant and desired interval.
     * Defaults: minimum update interval = interval, no cap on updates, waits for an accurate location.
     */
    class Builder(private val priority: Int, private val intervalMillis: Long) {

        private var minUpdateIntervalMillis = intervalMillis
        private var maxUpdates = Int.MAX_VALUE
        private var waitForAccurateLocation = true

        /** Updates never come faster than this; a value above the interval counts as the interval. */
        fun setMinUpdateIntervalMillis(minUpdateIntervalMillis: Long): Builder = apply {
            this.minUpdateIntervalMillis = minUpdateIntervalMillis
        }

        /** The request ends by itself after this many updates. */
        fun setMaxUpdates(maxUpdates: Int): Builder = apply {
            this.maxUpdates = maxUpdates
        }

        /**
         * With [PRIORITY_HIGH_ACCURACY], whether initial network fixes are held back for a short
         * while in case a GPS fix comes.
         */
        fun setWaitForAccurateLocation(waitForAccurateLocation: Boolean): Builder = apply {
            this.waitForAccurateLocation = waitForAccurateLocation
        }

        /** Builds the request. */
        fun build(): LocationRequest = LocationRequest(
            priority = priority,
            intervalMillis = intervalMillis,
            minUpdateIntervalMillis = min(minUpdateIntervalMillis, intervalMillis),
            maxUpdates = maxUpdates,
            waitForAccurateLocation = waitForAccurateLocation
        )
    }

    companion object {
        /** The most accurate locations, at the cost of power (GPS, else network). */
        const val PRIORITY_HIGH_ACCURACY = 100

        /** Block-level accuracy (network). */
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        /** City-level accuracy (network). */
        const val PRIORITY_LOW_POWER = 104

        /** Only locations computed for others (passive). */
        const val PRIORITY_NO_POWER = 105
    }
}
