package com.lorritor.discountclub.mvp.views

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.fields.Field
import com.lorritor.discountclub.mvp.views.base.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Screen that creates a user card or edits an existing one.
 *
 * Each state command keeps only its latest call, and the kept calls replay in the order they were
 * made, so a re-attached view ends with the latest of each opposing pair (valid/invalid,
 * available/unavailable, found/not found).
 */
interface UserCardCreationView : BaseView {

    /**
     * Shows the cover of the chosen card.
     */
    @AddToEndSingle
    fun showCard(card: Card)

    /**
     * Shows the card name field.
     */
    @AddToEndSingle
    fun showCardName(field: Field<String?>)

    /**
     * Shows the card number field.
     */
    @AddToEndSingle
    fun showCardNumber(field: Field<CardNumber?>)

    /**
     * Enables saving.
     */
    @AddToEndSingle
    fun showUserCardIsValid()

    /**
     * Disables saving.
     */
    @AddToEndSingle
    fun showUserCardIsInvalid()

    /**
     * Shows that saving is in progress.
     */
    @AddToEndSingle
    fun startSavingUserCard()

    /**
     * Shows the catalogue cards suggested for the typed name.
     */
    @AddToEndSingle
    fun showCardSuggests(cards: List<Card>)

    /**
     * Hides and clears the suggestions.
     */
    @AddToEndSingle
    fun showCardSuggestsNotFound()

    /**
     * Lets the suggestion list be shown.
     */
    @AddToEndSingle
    fun showCardSuggestsAvailable()

    /**
     * Hides the suggestion list.
     */
    @AddToEndSingle
    fun showCardSuggestsUnavailable()

    /**
     * Leaves the screen after a new user card of [card] was saved.
     */
    @OneExecution
    fun showUserCardCreated(card: Card)

    /**
     * Leaves the screen after the edited user card was saved.
     */
    @OneExecution
    fun showUserCardUpdated()
}
