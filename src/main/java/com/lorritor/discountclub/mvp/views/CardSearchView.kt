package com.lorritor.discountclub.mvp.views

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.mvp.views.base.ContentLoadingView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Card catalogue search screen.
 */
interface CardSearchView : ContentLoadingView {

    /**
     * Shows the cards found for the current query.
     */
    @AddToEndSingle
    fun showCards(cards: List<Card>)

    /**
     * Opens the next step of card creation for [card], or for a card outside the catalogue when
     * null.
     */
    @OneExecution
    fun showCreationCard(card: Card?)
}
