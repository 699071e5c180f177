package com.lorritor.discountclub.mvp.views.user_card_detail

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.mvp.views.base.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Details of one user card.
 */
interface UserCardView : BaseView {

    /**
     * Shows [userCard].
     */
    @AddToEndSingle
    fun showCard(userCard: UserCard)

    /**
     * Opens the confirmation of deleting [userCard].
     */
    @OneExecution
    fun showConfirmationOfUserCardDeletion(userCard: UserCard)

    /**
     * Opens the editing of [userCard].
     */
    @OneExecution
    fun showEditingUserCard(userCard: UserCard)

    /**
     * Opens the offer to give the user card [cardId] the cover of [card].
     */
    @OneExecution
    fun showSuggestionToChangeCover(cardId: String, card: Card)
}
