/*
 * Queues navigation requests as NavigationAction values in an unbounded channel and exposes them
 * as a flow that a screen collects. Each navigate method builds one action and sends it from a
 * coroutine in viewModelScope. Actions sent while nothing collects stay buffered until collection
 * starts.
 */
package com.lorritor.discountclub.mvp.presenters.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.PromoCode
import com.lorritor.discountclub.data.entities.UserCard

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class NavigationActionsViewModel : ViewModel() {
    /**
     * Unlimited capacity means send never suspends, so no request is dropped or delayed by a slow
     * collector.
     */
    private val screenEventChannel = Channel<NavigationAction>(Channel.UNLIMITED)
    /**
     * The getter builds a new flow on each access, but every flow reads the same channel, so with
     * two collectors each action reaches only one of them.
     */
    val screenEventFlow: Flow<NavigationAction>
        get() = screenEventChannel.receiveAsFlow()

    fun navigateToUserCards() {
        val action = NavigationAction.NavigateToUserCards()
        // The coroutine is bound to viewModelScope, so a call after the ViewModel is cleared sends
        // nothing.
        viewModelScope.launch {
            screenEventChannel.send(action)
        }
    }

    /**
     * A null userLocation is passed into the action unchanged; handling it is left to the
     * collector.
     */
    fun navigateToUserCard(cardId: String, userLocation: Location?) {
        val action = NavigationAction.NavigateToUserCard(
            cardId,
            userLocation
        )
        viewModelScope.launch {
            screenEventChannel.send(action)
        }
    }

    fun navigateToCardSearch() {
        val action = NavigationAction.NavigateToCardSearch()
        viewModelScope.launch {
            screenEventChannel.send(action)
        }
    }

    fun navigateToConfirmationOfUserCardDeletion(cardId: String) {
        val action = NavigationAction.NavigateToConfirmationOfUserCardDeletion(
            cardId
        )
        viewModelScope.launch {
            screenEventChannel.send(action)
        }
    }

    fun navigateToSuggestionToChangeCover(userCardId: String, card: Card) {
        val action = NavigationAction.NavigateToSuggestionToChangeCover(
            userCardId,
            card
        )
        viewModelScope.launch {
            screenEventChannel.send(action)
        }
    }

    fun navigateToEditUserCard(card: UserCard) {
        val action = NavigationAction.NavigateToEditUserCard(card)
        viewModelScope.launch {
            screenEventChannel.send(action)
        }
    }

    /**
     * A null card is allowed and forwarded as is.
     */
    fun navigateToEnterCardNumber(card: Card?) {
        val action = NavigationAction.NavigateToEnterCardNumber(card)
        viewModelScope.launch {
            screenEventChannel.send(action)
        }
    }

    /**
     * Either argument may be null; both go into the action without checks.
     */
    fun navigateToUserCardCreation(card: Card?, cardNumber: CardNumber?) {
        val action = NavigationAction.NavigateToUserCardCreation(card, cardNumber)
        viewModelScope.launch {
            screenEventChannel.send(action)
        }
    }

    fun navigateToPromoCode(company: Company, promoCode: PromoCode) {
        val action = NavigationAction.NavigateToPromoCode(
            company,
            promoCode
        )
        viewModelScope.launch {
            screenEventChannel.send(action)
        }
    }
}
