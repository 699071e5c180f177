/*
 * Starts and stops fused-provider location updates for callbacks of the module's own type. Each
 * start builds a platform request through LocationRequest.create, wraps the caller's callback in a
 * platform LocationCallback and records the pair in callbacksStore. Stopping looks that pair up
 * again, so removeLocationUpdates must receive the same callback object that was passed when
 * starting.
 */
package com.lorritor.discountclub.extensions.location.implementations

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Looper

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest as PlatformLocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.lorritor.extensions.location.LocationCallbacksStore
import com.lorritor.extensions.location.LocationProvider
import com.lorritor.extensions.location.contracts.PlatformFusedLocationProviderClient

/**
 * Обертка над получением локации из GMS
 */
class LocationServicesWrapper internal constructor(activity: Activity) {

    /**
     * The client is bound to the activity passed to the constructor.
     */
    private val fusedLocationProvider: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(activity)
    /**
     * Keys are caller callbacks and values are the platform wrappers registered for them. This is
     * the only link from a caller callback back to what the provider holds.
     */
    private val callbacksStore =
        LocationCallbacksStore<PlatformFusedLocationProviderClient.Callback, LocationCallback>()

    /**
     * Начать получение локации
     *
     * @param request класс запроса на локацию
     * @param callback коллбэк для получения результата локации
     * @param looper лупер, на котором коллбэк произойдет
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(
        request: LocationProvider.Request,
        callback: PlatformFusedLocationProviderClient.Callback,
        looper: Looper
    ) {
        // Lint's permission check is suppressed above, so location permission must already be
        // granted before this is called.
        val platformRequest: PlatformLocationRequest = LocationRequest.create(request)
        val platformCallback = createLocationCallback(callback)

        callbacksStore.save(callback, platformCallback)

        fusedLocationProvider.requestLocationUpdates(
            platformRequest,
            platformCallback,
            looper
        )
    }

    /**
     * Прекращение обновлений локации
     *
     * @param callback коллбэк для получения результата локации
     */
    fun removeLocationUpdates(callback: PlatformFusedLocationProviderClient.Callback) {
        val platformCallback = callbacksStore.remove(callback)

        // A callback that was never registered, or was already removed, yields null, and then
        // nothing is sent to the provider.
        if (platformCallback != null) {
            fusedLocationProvider.removeLocationUpdates(platformCallback)
        }
    }

    /**
     * Создание обертки над коллбэком
     *
     * @param callback коллбэк для получения результата локации
     */
    private fun createLocationCallback(callback: PlatformFusedLocationProviderClient.Callback): LocationCallback {
        return object : LocationCallback() {
            override fun onLocationResult(platformResult: LocationResult) {
                // Each batch delivered on the given looper is passed on unchanged inside a
                // LocationProvider.Result.
                val locations = platformResult.locations

                val result = LocationProvider.Result(locations)

                callback.onLocationResult(result)
            }
        }
    }
}
