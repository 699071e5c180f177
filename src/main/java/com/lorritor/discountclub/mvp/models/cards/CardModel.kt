/*
 * Contract for loading cards, filtering them by a query (isFullMatch defaults to false) and
 * getting a default card.
 */
package com.lorritor.discountclub.mvp.models.cards

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.Result

interface CardModel {
    suspend fun loadCards(): Result<List<Card>>

    suspend fun filteredCards(query: String, isFullMatch: Boolean = false): Result<List<Card>>

    suspend fun getDefaultCard(): Card
}
