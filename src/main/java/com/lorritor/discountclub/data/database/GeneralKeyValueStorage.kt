package com.lorritor.discountclub.data.database

import com.lorritor.extensions.SharedPreferencesStorage

/**
 * Stores app-wide boolean flags in one shared-preferences file named DISCOUNT_CLUB_GENERAL, each
 * under its own string key. Both getters return false for a flag that was never saved.
 */
object GeneralKeyValueStorage {

    private val storage = SharedPreferencesStorage("DISCOUNT_CLUB_GENERAL")

    private const val LOCATION_PERMISSION_REQUEST = "LOCATION_PERMISSION_REQUEST"

    fun saveLocationPermissionRequest(value: Boolean) {
        storage.setValue(LOCATION_PERMISSION_REQUEST, value)
    }

    fun getLocationPermissionRequest(): Boolean {
        return storage.getBooleanValue(LOCATION_PERMISSION_REQUEST, false)
    }

    /**
     * This key string is what gets persisted. Changing its spelling would orphan values already
     * saved under it.
     */
    private const val LOCATION_PERMISSION_GRANDED = "LOCATION_PERMISSION_GRANDED"

    fun saveLocationPermissionGranded(value: Boolean) {
        storage.setValue(LOCATION_PERMISSION_GRANDED, value)
    }

    fun getLocationPermissionGranded(): Boolean {
        return storage.getBooleanValue(LOCATION_PERMISSION_GRANDED, false)
    }
}
