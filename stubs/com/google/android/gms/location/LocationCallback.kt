// Stand-in for Google Play services' com.google.android.gms.location.LocationCallback: receives
// the locations of a fused location request.
package com.google.android.gms.location

/** Receives locations from [FusedLocationProviderClient.requestLocationUpdates]. */
abstract class LocationCallback {

    /** Called on the request's looper with new locations. */
    open fun onLocationResult(result: LocationResult) {
    }
}
