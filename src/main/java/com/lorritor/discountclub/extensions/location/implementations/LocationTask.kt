/*
 * Builds a Play Services check of whether the device's location settings satisfy a request. The
 * request is converted with the same LocationRequest.create used for real updates, so the check
 * matches what is later requested. The returned Task is not awaited here. A failed check may carry
 * a ResolvableApiException, which ExceptionWrapper checks for.
 */
package com.lorritor.discountclub.extensions.location.implementations

import android.app.Activity

import com.google.android.gms.location.LocationRequest as PlatformLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.lorritor.extensions.location.LocationProvider

/**
 * Создание запроса на локацию
 */
internal object LocationTask {

    /**
     * Создание задачи на проверку настроек локации
     *
     * @param request класс запроса на локацию
     * @param activity активность привязки
     */
    fun create(
        request: LocationProvider.Request,
        activity: Activity
    ): Task<LocationSettingsResponse> {
        val settingsRequest = getLocationSettingsRequest(request)

        return LocationServices
            .getSettingsClient(activity)
            .checkLocationSettings(settingsRequest)
    }

    private fun getLocationSettingsRequest(request: LocationProvider.Request): LocationSettingsRequest {
        val platformRequest: PlatformLocationRequest = LocationRequest.create(request)

        return LocationSettingsRequest.Builder()
            .addLocationRequest(platformRequest)
            .build()
    }
}
