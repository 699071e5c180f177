/*
 * Implements LocationModel by forwarding every call unchanged to DatabaseGateway, so both
 * permission flags are read from and written to wherever that gateway stores them; this class
 * keeps no state of its own.
 */
package com.lorritor.discountclub.mvp.models.location

import com.lorritor.discountclub.data.database.DatabaseGateway

class LocationModelProd(private val databaseGateway: DatabaseGateway) : LocationModel {

    override suspend fun wasLocationPermissionRequest(): Boolean {
        return databaseGateway.getLocationPermissionRequest()
    }

    override suspend fun getLocationPermissionGranted(): Boolean {
        return databaseGateway.getLocationPermissionGranted()
    }

    override suspend fun saveLocationPermissionRequest(value: Boolean) {
        databaseGateway.saveLocationPermissionRequest(value)
    }

    /**
     * Writes through the gateway's saveLocationPermissionGranted.
     */
    override suspend fun saveLocationPermissionGranded(isGranded: Boolean) {
        databaseGateway.saveLocationPermissionGranted(isGranded)
    }
}
