package com.lorritor.discountclub.mvp.views.user_card_detail

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.mvp.views.base.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Dialog that offers a catalogue cover for a user card.
 */
interface SuggestionToChangeCoverView : BaseView {

    /**
     * Shows the suggested [card].
     */
    @AddToEndSingle
    fun showSuggestionCard(card: Card)

    /**
     * Closes the dialog after the cover was changed to [card].
     */
    @OneExecution
    fun showUserCardCoverChanged(card: Card)

    /**
     * Closes the dialog after the user declined [card].
     */
    @OneExecution
    fun showSuggestionCardClosed(card: Card)
}
