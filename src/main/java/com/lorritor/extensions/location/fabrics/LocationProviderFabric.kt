/*
 * Default PlatformLocationProviderFabric: each call creates a new FusedLocationProviderClient or
 * LocationSettingsCheckingTask bound to the passed Activity, and nothing is cached here.
 */
package com.lorritor.extensions.location.fabrics

import android.app.Activity
import com.lorritor.extensions.location.implementations.FusedLocationProviderClient
import com.lorritor.extensions.location.implementations.LocationSettingsCheckingTask

class LocationProviderFabric: PlatformLocationProviderFabric {
    override fun getFusedLocationProviderClient(activity: Activity) =
        FusedLocationProviderClient(activity)

    override fun getLocationSettingsChecker(activity: Activity) =
        LocationSettingsCheckingTask(activity)
}
