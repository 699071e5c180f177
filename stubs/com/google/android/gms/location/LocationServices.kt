// Stand-in for Google Play services' com.google.android.gms.location.LocationServices: the entry
// point to the location clients, here backed by Android's LocationManager.
package com.google.android.gms.location

import android.app.Activity

/** Makes the location clients. */
object LocationServices {

    /** A client for location updates, bound to [activity]. */
    @JvmStatic
    fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
        FusedLocationProviderClient(activity)

    /** A client that checks the device's location settings, bound to [activity]. */
    @JvmStatic
    fun getSettingsClient(activity: Activity): SettingsClient = SettingsClient(activity)
}
