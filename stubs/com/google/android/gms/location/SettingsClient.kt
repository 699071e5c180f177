// Stand-in for Google Play services' com.google.android.gms.location.SettingsClient: checks that
// the device's location providers can serve the requests, through Android's LocationManager.
package com.google.android.gms.location

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Checks location settings; made by [LocationServices.getSettingsClient]. */
class SettingsClient internal constructor(private val activity: Activity) {

    private val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Succeeds when each request has an enabled provider for its priority (GPS or network for high
     * accuracy). Otherwise fails with a [ResolvableApiException] whose resolution opens the
     * system's location settings.
     */
    fun checkLocationSettings(locationSettingsRequest: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val satisfied = locationSettingsRequest.locationRequests.all { request ->
            request.providers.any { locationManager.isProviderEnabled(it) }
        }
        if (satisfied) {
            return Tasks.forResult(LocationSettingsResponse())
        }
        val resolution = PendingIntent.getActivity(
            activity,
            0,
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            PendingIntent.FLAG_IMMUTABLE
        )
        val status = Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied", resolution)
        return Tasks.forException(ResolvableApiException(status))
    }
}
