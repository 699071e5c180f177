/*
 * Factory contract for the location client and settings checker, with one lazily created
 * process-wide instance that callers reach through instance().
 */
package com.lorritor.extensions.location.fabrics

import android.app.Activity
import com.lorritor.extensions.location.contracts.PlatformFusedLocationProviderClient
import com.lorritor.extensions.location.contracts.PlatformLocationSettingsChecker

interface PlatformLocationProviderFabric {
    fun getFusedLocationProviderClient(activity: Activity): PlatformFusedLocationProviderClient
    fun getLocationSettingsChecker(activity: Activity): PlatformLocationSettingsChecker

    companion object {
        @Volatile
        private var instance: PlatformLocationProviderFabric? = null

        /**
         * Together with the volatile field, this lock lets concurrent first calls create only one
         * LocationProviderFabric, and later calls return the stored one.
         */
        @Synchronized
        fun instance(): PlatformLocationProviderFabric {
            return instance ?: createInstance().also { instance = it }
        }

        private fun createInstance(): PlatformLocationProviderFabric = LocationProviderFabric()
    }
}
