/*
 * Keeps the user's cards cached in an observable state flow and writes every change through the
 * database gateway. Reads go through getUserCards, which starts a load on a main-thread scope only
 * when no load is running and no successful result is cached, then suspends until the state stops
 * loading. Each write ends with refreshUserCards, which cancels any running load, clears the state
 * and loads again, so observers see the list as it is after the write. Saving or removing a card
 * also keeps a generated card-number image file in step with the stored number.
 */
package com.lorritor.discountclub.mvp.models.cards

import android.net.Uri
import com.lorritor.discountclub.application.App
import com.lorritor.discountclub.data.database.DatabaseGateway
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.entities.Image
import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.data.states.UserCardsState
import com.lorritor.discountclub.ui.extensions.CardNumberImageGenerator
import com.lorritor.utils.resources.FileUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class UserCardModelProd(private val databaseGateway: DatabaseGateway) : UserCardModel {

    /**
     * Holds both the loading flag and the last load result, so one value tells readers whether to
     * wait or use the cache.
     */
    private var cardsFlow =
        MutableStateFlow(
            UserCardsState()
        )

    private val modelScope = MainScope()

    /**
     * Kept so refreshUserCards can cancel a load whose results would predate the latest write.
     */
    private var loadingJob: Job? = null

    /**
     * The stored card is read before saving so the image check compares against the persisted
     * number; a failed or empty load gives null, which counts as a changed number.
     */
    override suspend fun saveUserCard(userCard: UserCard) {
        val oldUserCard =
            (databaseGateway.loadUserCard(userCard.id) as? Result.Success)
                ?.data

        updateIfNeedCardNumberImage(
            oldUserCard = oldUserCard,
            userCard = userCard
        )

        databaseGateway.saveUserCard(
            userCard = userCard
        )

        refreshUserCards()
    }

    override suspend fun saveUserCards(userCards: List<UserCard>) {
        databaseGateway.saveUserCards(userCards)
        refreshUserCards()
    }

    override suspend fun observeUserCards(): Flow<UserCardsState> {
        return cardsFlow.filterNotNull()
    }

    override suspend fun getUserCard(cardId: String): Result<UserCard?> {
        val result = getUserCards()
        // A Failure from the load is returned as is; any other non-Success result becomes a
        // Failure wrapping a bare Throwable.
        return if (result is Result.Success) {
            // No card with this id, or null data, yields Success(null).
            val card = result
                .data
                ?.firstOrNull { it.id == cardId }

            Result.Success(card)
        } else {
            (result as? Result.Failure)
                ?: (Result.Failure.Error(
                    error = Throwable()
                ))
        }
    }

    /**
     * Matching is case-insensitive, so the query "cof" keeps a card named "Coffee" or one with the
     * alias "COFFEE"; a failed load is passed through unchanged.
     */
    override suspend fun filteredUserCards(query: String): Result<List<UserCard>> {
        val result = getUserCards()
        return if (result is Result.Success) {
            val filteredUserCards =
                filteredCards(
                    cards = result.data ?: listOf(),
                    strQuery = query
                )

            Result.Success(filteredUserCards)
        } else {
            result
        }
    }

    override suspend fun removeUserCard(cardId: String) {
        val userCard =
            (databaseGateway.loadUserCard(cardId) as? Result.Success)
                ?.data

        if (userCard != null) {
            removeCardNumberImage(
                cardNumber = userCard.number
            )
        }

        databaseGateway.removeUserCard(cardId)
        refreshUserCards()
    }

    /**
     * A cached Success is returned at once because the current state is not loading; otherwise the
     * call suspends until the launched load publishes its result.
     */
    override suspend fun getUserCards(): Result<List<UserCard>> {
        loadCardsAsync()
        // Wait until the current loading has finished
        return cardsFlow
            .dropWhile { it.isLoading }
            .first()
            .result!!
    }

    private fun loadCardsAsync() {
        val cardsState = cardsFlow.value
        val result = cardsState.result

        // A cached Failure does not block reloading, so the next read retries the database.
        if (!cardsState.isLoading &&
            (result == null || result !is Result.Success)
        ) {
            // The loading state is set before launching, so a concurrent caller sees it and
            // neither starts a second load nor reads a stale result.
            cardsFlow.value = UserCardsState(
                isLoading = true
            )

            loadingJob = modelScope.launch {
                var res = databaseGateway.loadUserCards()
                if (res is Result.Success) {
                    // Null data becomes an empty list and cards are ordered by creationDate,
                    // oldest first.
                    res = Result.Success(
                        (res.data ?: listOf()).sortedBy { it.creationDate }
                    )
                }

                // A load cancelled by a later refresh must not replace that refresh's result.
                if (isActive) {
                    cardsFlow.value = UserCardsState(
                        result = res
                    )
                }
            }
        }
    }

    private fun refreshUserCards(){
        // Clearing the state drops the cached success, which forces loadCardsAsync to query the
        // database again. A load still running would bring older cards, so it is cancelled.
        loadingJob?.cancel()
        cardsFlow.value =
            UserCardsState()
        loadCardsAsync()
    }

    private fun filteredCards(cards: List<UserCard>, strQuery: String): List<UserCard> {
        val query = strQuery.lowercase()

        // An empty query is contained in every string, so it keeps any card with a name or at
        // least one alias.
        return cards.filter { card ->
            val contains = card.name?.lowercase()?.contains(query) == true
            val containsAlias = card.aliases?.any {
                it.lowercase().contains(query)
            } == true

            contains || containsAlias
        }
    }

    private suspend fun updateIfNeedCardNumberImage(oldUserCard: UserCard?, userCard: UserCard) {
        // With no stored card the old value is null, so a newly added card always gets an image.
        if (oldUserCard?.number?.value != userCard.number.value) {
            try {
                removeCardNumberImage(
                    cardNumber = oldUserCard?.number
                )
                userCard.number.image = createCardNumberImage(
                    cardNumber = userCard.number
                )
            } catch (e: Exception) {
                // File errors are only printed; the card is still saved with whatever image its
                // number already held.
                e.printStackTrace()
            }
        }
    }

    /**
     * Nothing is deleted when the number, its image or the image path is null, or when the path is
     * empty.
     */
    private fun removeCardNumberImage(cardNumber: CardNumber?){
        val oldImagePath = cardNumber?.image?.path
        if (!oldImagePath.isNullOrEmpty()) {
            FileUtils.deleteFile(
                context = App.context,
                uri = Uri.parse(oldImagePath)
            )
        }
    }

    private suspend fun createCardNumberImage(cardNumber: CardNumber): Image {
        val numberImageGenerator = CardNumberImageGenerator(
            cardNumber = cardNumber
        )

        val bitmap = numberImageGenerator.generate()

        val imageFile =
            FileUtils.saveBitmapToJPGFile(
                context = App.context,
                bitmap = bitmap
            )

        val imageUri = FileUtils.getFileUri(
            context = App.context,
            file = imageFile
        )

        // The bitmap is only needed until the JPG is written, so its memory is released here.
        bitmap.recycle()

        val defaultDimensions = numberImageGenerator.getDefaultDimensions()
        // An existing image keeps its dimensions through the copy; otherwise the generator's
        // defaults are used, with the pair's second value as width and first as height.
        val image =
            cardNumber.image?.copy() ?: Image(width = defaultDimensions.second, height = defaultDimensions.first)
        image.path = imageUri?.toString()

        return image
    }
}
