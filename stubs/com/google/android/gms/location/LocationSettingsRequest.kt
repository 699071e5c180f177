// Stand-in for Google Play services' com.google.android.gms.location.LocationSettingsRequest: the
// location requests whose device settings are to be checked.
package com.google.android.gms.location

/** The requests [SettingsClient.checkLocationSettings] checks; made by [Builder]. */
class LocationSettingsRequest private constructor(internal val locationRequests: List<LocationRequest>) {

    /** Builds a [LocationSettingsRequest]. */
    class Builder {

        private val locationRequests = mutableListOf<LocationRequest>()

        /** Adds a request whose settings must be met. */
        fun addLocationRequest(request: LocationRequest): Builder = apply {
            locationRequests += request
        }

        /** Builds the settings request. */
        fun build(): LocationSettingsRequest = LocationSettingsRequest(locationRequests.toList())
    }
}
