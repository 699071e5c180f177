/*
 * Turns the module's own location request into a Play Services LocationRequest. The priority is
 * looked up in a fixed table. Interval, minimum interval, accurate-location wait and an optional
 * update cap are then copied through the platform builder.
 */
package com.lorritor.discountclub.extensions.location.implementations

import com.google.android.gms.location.LocationRequest as PlatformLocationRequest
import com.lorritor.extensions.location.LocationProvider
import com.lorritor.extensions.location.LocationRequestPriority

/**
 * Фабрика нативных запросов на локацию
 */
internal object LocationRequest {

    /**
     * HD accuracy and indoor have no separate platform value here, so both fall back to high
     * accuracy. Any priority missing from this map makes create throw.
     */
    private val PLATFORM_PRIORITY_BY_PRIORITY: Map<LocationRequestPriority, Int> = mapOf(
        LocationRequestPriority.PRIORITY_HIGH_ACCURACY
                to PlatformLocationRequest.PRIORITY_HIGH_ACCURACY,
        LocationRequestPriority.PRIORITY_BALANCED_POWER_ACCURACY
                to PlatformLocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
        LocationRequestPriority.PRIORITY_LOW_POWER
                to PlatformLocationRequest.PRIORITY_LOW_POWER,
        LocationRequestPriority.PRIORITY_NO_POWER
                to PlatformLocationRequest.PRIORITY_NO_POWER,
        LocationRequestPriority.PRIORITY_HD_ACCURACY
                to PlatformLocationRequest.PRIORITY_HIGH_ACCURACY,
        LocationRequestPriority.PRIORITY_INDOOR
                to PlatformLocationRequest.PRIORITY_HIGH_ACCURACY
    )

    /**
     * Создание нативного запроса на локацию
     *
     * @param request класс запроса на локацию
     */
    fun create(request: LocationProvider.Request): PlatformLocationRequest {
        // The !! turns an unmapped priority into a NullPointerException instead of handing a null
        // to the builder.
        val priority = PLATFORM_PRIORITY_BY_PRIORITY[request.priority]!!
        val interval = request.interval
        val fastestInterval = request.fastestInterval
        val updatesCount = request.updatesCount

        return PlatformLocationRequest
            .Builder(priority, interval)
            .apply {
                setMinUpdateIntervalMillis(fastestInterval)
                setWaitForAccurateLocation(request.waitForAccurateLocation)
                // A null count leaves the builder's default update limit untouched.
                if (updatesCount != null) {
                    setMaxUpdates(updatesCount)
                }
            }
            .build()
    }

}
