/*
 * Gives the data layer one entry point for stored data. The location-permission flags go to the
 * shared-preferences key-value storage, and card and user card reads and writes go to the Realm
 * database passed in. Each method only forwards its call, so results, errors and threading all
 * come from those two stores.
 */
package com.lorritor.discountclub.data.database

import com.lorritor.discountclub.data.database.realm.RealmDatabase
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.UserCard

class DatabaseGateway(
    private val realmDatabase: RealmDatabase
) {

    fun getLocationPermissionRequest() = GeneralKeyValueStorage.getLocationPermissionRequest()

    fun saveLocationPermissionRequest(value: Boolean) {
        GeneralKeyValueStorage.saveLocationPermissionRequest(value)
    }

    fun getLocationPermissionGranted() = GeneralKeyValueStorage.getLocationPermissionGranded()

    fun saveLocationPermissionGranted(isGranted: Boolean) {
        GeneralKeyValueStorage.saveLocationPermissionGranded(isGranted)
    }

    /**
     * The card and user card calls are suspend functions, so they must be called from a coroutine.
     */
    suspend fun loadCards() = realmDatabase.loadCards()

    suspend fun saveCards(cards: List<Card>) = realmDatabase.saveCards(cards)

    suspend fun saveUserCard(userCard: UserCard) = realmDatabase.saveUserCard(userCard)

    suspend fun saveUserCards(userCards: List<UserCard>) = realmDatabase.saveUserCards(userCards)

    suspend fun loadUserCards() = realmDatabase.loadUserCards()

    suspend fun loadUserCard(cardId: String) = realmDatabase.loadUserCard(cardId)

    suspend fun removeUserCard(cardId: String) = realmDatabase.removeUserCard(cardId)
}
