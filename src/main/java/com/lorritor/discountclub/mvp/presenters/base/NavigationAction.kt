/*
 * Lists the navigation targets a presenter can request, each carrying the data the destination
 * screen needs.
 */
package com.lorritor.discountclub.mvp.presenters.base

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.PromoCode
import com.lorritor.discountclub.data.entities.UserCard

sealed interface NavigationAction {
    /**
     * These are plain classes rather than data classes or objects, so each instance is distinct
     * and equality is by reference.
     */
    class NavigateToCardSearch : NavigationAction
    /**
     * The card is identified only by its id string, unlike NavigateToEditUserCard, which carries
     * the whole UserCard.
     */
    class NavigateToConfirmationOfUserCardDeletion(val cardId: String) : NavigationAction
    class NavigateToEditUserCard(val card: UserCard) : NavigationAction
    /**
     * The card is nullable, so the receiving screen must handle arriving without one.
     */
    class NavigateToEnterCardNumber(val card: Card?) : NavigationAction
    class NavigateToPromoCode(val company: Company, val promoCode: PromoCode) : NavigationAction
    class NavigateToSuggestionToChangeCover(val userCardId: String, val card: Card) : NavigationAction
    class NavigateToUserCard(val cardId: String, val userLocation: Location?) : NavigationAction
    class NavigateToUserCardCreation(val card: Card?, val cardNumber: CardNumber?) : NavigationAction
    class NavigateToUserCards : NavigationAction
}
