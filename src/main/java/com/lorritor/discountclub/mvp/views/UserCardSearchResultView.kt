package com.lorritor.discountclub.mvp.views

import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.mvp.views.base.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle

/**
 * Results of searching the user's own cards.
 *
 * The latest calls replay in the order they were made, so a re-attached view ends with the latest
 * of start/end searching.
 */
interface UserCardSearchResultView : BaseView {

    /**
     * Shows the result container.
     */
    @AddToEndSingle
    fun startSearching()

    /**
     * Hides the result container.
     */
    @AddToEndSingle
    fun endSearching()

    /**
     * Shows the user cards found for the query.
     */
    @AddToEndSingle
    fun showCards(cards: List<UserCard>)
}
