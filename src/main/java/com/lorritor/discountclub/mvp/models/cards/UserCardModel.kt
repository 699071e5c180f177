/*
 * Declares suspend operations on the user's saved cards: reading all of them or one by id,
 * filtering by a query, saving one or many, removing by id, and observing their state as a flow.
 */
package com.lorritor.discountclub.mvp.models.cards

import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.data.states.UserCardsState

import kotlinx.coroutines.flow.Flow

interface UserCardModel {
    suspend fun getUserCards(): Result<List<UserCard>>
    suspend fun filteredUserCards(query: String): Result<List<UserCard>>
    suspend fun saveUserCard(userCard: UserCard)
    suspend fun saveUserCards(userCards: List<UserCard>)
    suspend fun getUserCard(cardId: String): Result<UserCard?>
    suspend fun removeUserCard(cardId: String)
    suspend fun observeUserCards(): Flow<UserCardsState>
}
