/*
 * Drives a user card list screen: it asks the view to check location permission on first attach
 * and reloads the user's cards on every attach. A successful load is stored in userCards, sorted
 * by userLocation when one is known, and shown. The cards are then refreshed against remotely
 * loaded cards, saved and shown again. A location that arrives before or after the cards goes
 * through the same sort-and-show path, so the list is sorted once both are present. isSearchActive
 * only toggles whether the view reports search results as available.
 */
package com.lorritor.discountclub.mvp.presenters

import com.lorritor.discountclub.data.contstants.CardType
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.data.wrappers.UserCardsWrapper
import com.lorritor.discountclub.mvp.models.cards.CardModel
import com.lorritor.discountclub.mvp.models.cards.UserCardModel
import com.lorritor.discountclub.mvp.models.location.LocationModel
import com.lorritor.discountclub.mvp.presenters.base.BasePresenter
import com.lorritor.discountclub.mvp.views.UserCardsView
import kotlinx.coroutines.launch
import moxy.presenterScope

class UserCardsPresenter(
    private val locationModel: LocationModel,
    private val cardModel: CardModel,
    private val userCardModel: UserCardModel
) : BasePresenter<UserCardsView>() {

    private var isSearchActive: Boolean = false
    /**
     * Null until a load succeeds; null data becomes an empty list. startContentLoading checks for
     * null, so the loading indicator appears only before the first successful load.
     */
    private var userCards: List<UserCard>? = null
    private var userLocation: Location? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.checkLocationPermission()
    }

    /**
     * Runs on every attach, so cards are fetched from userCardModel again each time the view
     * reattaches, not only the first time.
     */
    override fun attachView(view: UserCardsView?) {
        super.attachView(view)
        loadUserCards()
    }

    fun onQueryChanged(query: String) {
        isSearchActive = query.isNotBlank()
        showSearchResult()
    }

    fun onLocationReceived(location: Location) {
        userLocation = location
        sortAndShowUserCards()
    }

    fun onLocationPermissionRequestReceived(isGranted: Boolean) {
        // Launched in presenterScope because requestLocationPermission suspends.
        presenterScope.launch {
            if (isGranted) {
                requestLocation()
            } else {
                requestLocationPermission()
            }
        }
    }

    fun onUserCardClicked(userCard: UserCard) {
        viewState.showUserCardDetail(userCard, userLocation)
    }

    internal fun requestLocation() {
        startSingleLocationTrackingOnEachResume()
    }

    internal suspend fun requestLocationPermission() {
        // The saved flag makes the permission prompt appear at most once, even across repeated
        // denials.
        if (!locationModel.wasLocationPermissionRequest()) {
            locationModel.saveLocationPermissionRequest(true)
            viewState.showLocationPermissionRequest()
        }
    }

    private fun startSingleLocationTrackingOnEachResume() {
        viewState.startSingleLocationTrackingOnEachResume()
    }

    private fun loadUserCards() {
        startContentLoading()
        presenterScope.launch {
            val result = userCardModel.getUserCards()
            // Loading ends whatever the result is, before the search state and the cards are
            // shown.
            endContentLoading()
            showSearchResult()
            resultReceived(result)
        }
    }

    private fun showSearchResult() {
        if (isSearchActive) {
            viewState.showSearchResultAvailable()
        } else {
            viewState.showSearchResultUnavailable()
        }
    }

    private suspend fun resultReceived(result: Result<List<UserCard>?>) {
        // Failure results are ignored, leaving the previous userCards and the display unchanged.
        if (result is Result.Success) {
            userCards = result.data ?: emptyList()
            sortAndShowUserCards()
            updateIfNeedUserCardsWithRemoteCard()
        }
    }

    private suspend fun updateIfNeedUserCardsWithRemoteCard() {
        if (userCards.isNullOrEmpty()) {
            return
        }

        val result = cardModel.loadCards()
        if (result is Result.Success) {
            updateUserCardsWithRemoteCard(result.data ?: emptyList())
            sortAndShowUserCards()
        }
    }

    private suspend fun updateUserCardsWithRemoteCard(cards: List<Card>) {
        // Mutates the held UserCard objects in place. For example, a non-LOCAL user card whose
        // card id is 5 takes the remote card with id 5, while unmatched cards keep their current
        // card.
        userCards?.forEach { userCard ->
            if (userCard.card?.type == CardType.LOCAL) {
                return@forEach
            }

            val newCard = cards.find { it.id == userCard.card?.id }
            if (newCard != null) {
                userCard.card = newCard
            }
        }

        // The whole list is saved even when no card was replaced.
        userCards?.run { userCardModel.saveUserCards(this) }
    }

    private fun sortAndShowUserCards() {
        sortUserCards()
        showUserCards()
    }

    private fun sortUserCards() {
        // Without a location the list keeps the order it was loaded in.
        userLocation?.run {
            if (!userCards.isNullOrEmpty()) {
                val wrapper = UserCardsWrapper(userCards!!)
                userCards = wrapper.sortUserCardsByLocation(this)
            }
        }
    }

    private fun showUserCards() {
        userCards?.run { viewState.showCards(this) }
    }

    private fun startContentLoading() {
        if (userCards == null) {
            viewState.startContentLoading()
        }
    }

    private fun endContentLoading() {
        viewState.endContentLoading()
    }
}
