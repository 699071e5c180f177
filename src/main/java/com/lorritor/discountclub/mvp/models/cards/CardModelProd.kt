/*
 * Keeps the card catalogue in a state flow that starts loading when the object is built, and
 * answers suspend queries by waiting until loading ends. The load shows stored cards first and
 * refreshes them from the repository in the background; if nothing usable is stored, it waits for
 * the repository instead. Each successful repository result is saved to the database and published
 * sorted by name. A repository failure is published only while nothing is shown yet, and the next
 * loadCards() call then starts the load again.
 */
package com.lorritor.discountclub.mvp.models.cards

import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.contstants.CardType
import com.lorritor.discountclub.data.database.DatabaseGateway
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.Cover
import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.data.repositories.cards.CardsRepository
import com.lorritor.discountclub.data.states.CardsState
import com.lorritor.discountclub.domain.results.ExecutionError
import com.lorritor.discountclub.domain.results.ExecutionResult
import com.lorritor.discountclub.ui.data.contstants.CardDesign
import com.lorritor.utils.resources.ResourcesUtils

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CardModelProd(
    private val databaseGateway: DatabaseGateway,
    private val cardsRepository: CardsRepository
) : CardModel {

    /**
     * Every load runs in this scope, and nothing here cancels it, so started loads run to
     * completion.
     */
    private val modelScope = MainScope()

    /**
     * Starts in the loading state so that the first loadCards() suspends until a result is
     * published, rather than reading a missing result.
     */
    private var cardsFlow: MutableStateFlow<CardsState> = MutableStateFlow(CardsState(isLoading = true))

    init {
        loadCardsAsync()
    }

    override suspend fun loadCards(): Result<List<Card>> {
        val currentState = cardsFlow.value
        // Only a settled failure restarts the load; while a load runs or after success, callers
        // wait on or reuse the current state, so concurrent callers share one load.
        if (!currentState.isLoading && currentState.result is Result.Failure) {
            cardsFlow.value = CardsState(isLoading = true)
            loadCardsAsync()
        }
        // dropWhile skips loading states and first() suspends until the next one; updateCardValue
        // sets every such state with a result, which the !! relies on.
        val loadedState = cardsFlow
            .dropWhile { it.isLoading }
            .first()
        return loadedState.result!!
    }

    override suspend fun filteredCards(query: String, isFullMatch: Boolean): Result<List<Card>> {
        val result = loadCards()
        // Any failure is reported to callers of this method as an empty success.
        return if (result is Result.Success) {
            val cards = result.data ?: emptyList()
            // A full match compares the name or any alias ignoring case; otherwise a substring
            // check is used, e.g. query "shop" matches a card named "ShopMax".
            val filteredCards = if (isFullMatch) {
                findCardsEqualQuery(cards, query)
            } else {
                findCardsContainQuery(cards, query)
            }
            Result.Success(filteredCards)
        } else Result.Success(emptyList())
    }

    /**
     * Builds a local card with a fresh UUID and a randomly chosen design and pattern, so two calls
     * never return the same card.
     */
    override suspend fun getDefaultCard(): Card = Card(
        id = UUID.randomUUID().toString(),
        type = CardType.LOCAL,
        name = ResourcesUtils.getString(R.string.label_other_card),
        cover = CardDesign.values().random().let { cardDesign ->
            Cover(
                localImagePath = cardDesign.patterns.random(),
                colors = cardDesign.colors
            )
        }
    )

    private fun loadCardsAsync() {
        modelScope.launch {
            val savedCards = databaseGateway.loadCards()
            // Nothing usable stored locally: fetch from the repository and wait for it
            if (savedCards is Result.Failure || savedCards is Result.Success && savedCards.data.isNullOrEmpty()) {
                loadAndCacheCards()
            } else {
                // Stored cards are published at once, and the repository refresh then runs on the
                // Default dispatcher without holding this coroutine.
                updateCardValue(savedCards)
                loadAndCacheCardsAsync()
            }
        }
    }

    private fun loadAndCacheCardsAsync() {
        modelScope.launch(Dispatchers.Default) {
            loadAndCacheCards()
        }
    }

    private suspend fun loadAndCacheCards() {
        val result = cardsRepository.getCards()
        if (result is ExecutionResult.Success) {
            val cards = result.data
            saveCardsToLocalStorage(cards)
            updateCardValue(Result.Success(cards))
        } else if (result is ExecutionResult.Error && cardsFlow.value.isLoading) {
            // Nothing is shown yet, so the failure is published: loadCards() returns it and its
            // next call loads again. A failed background refresh keeps the stored cards.
            updateCardValue(
                when (val error = result.error) {
                    is ExecutionError.Expected -> Result.Failure.NetworkError(error = error.throwable)
                    is ExecutionError.Unknown -> Result.Failure.Error(error.throwable)
                }
            )
        }
    }

    private suspend fun saveCardsToLocalStorage(cards: List<Card>) {
        databaseGateway.saveCards(cards)
    }

    /**
     * Success lists are sorted by name with null names first, and null data becomes an empty list;
     * failures are stored unchanged.
     */
    private fun updateCardValue(result: Result<List<Card>>) {
        if (result is Result.Success) {
            val cards = result.data ?: emptyList()
            val sortedCards = cards.sortedBy { it.name }
            cardsFlow.value =
                CardsState(result = Result.Success(sortedCards))
        } else {
            cardsFlow.value = CardsState(result = result)
        }
    }

    private fun findCardsContainQuery(cards: List<Card>, query: String): List<Card> {
        val currentQuery = query.lowercase()
        // A card with a null name or null aliases simply fails that part of the test.
        return cards.filter { card ->
            card.name?.lowercase()?.contains(currentQuery) ?: false ||
                    card.aliases?.any { alias ->
                        alias.lowercase().contains(currentQuery)
                    } ?: false
        }
    }

    /**
     * A null name never equals the non-null query, so only aliases can match such a card.
     */
    private fun findCardsEqualQuery(cards: List<Card>, query: String): List<Card> {
        return cards.filter { card ->
            card.name.equals(query, true) ||
                    card.aliases?.any { alias -> alias.equals(query, true) } ?: false
        }
    }

}
