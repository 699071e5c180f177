package com.lorritor.discountclub.mvp.models.location

/**
 * Keeps two separate flags: whether location permission was ever requested, and whether it was
 * granted.
 */
interface LocationModel {
    /**
     * Был ли запрос разрешения на местоположение.
     * true- был запрос разрешения
     * false- запроса еще не было
     */
    suspend fun wasLocationPermissionRequest() : Boolean

    /**
     * Разрешен ли доступ к местоположению.
     * true- разрешен
     * false- не разрешен
     */
    suspend fun getLocationPermissionGranted() : Boolean

    /**
     * Сохранить то, что был запрос разрешения.
     */
    suspend fun saveLocationPermissionRequest(value: Boolean)

    /**
     * Сохранить наличие разрешения на использования местоположения.
     */
    suspend fun saveLocationPermissionGranded(isGranded: Boolean)
}
