/*
 * Mirrors every call of the user card detail screen as a command in the view state's queue, then
 * forwards it to the attached views. The card shown is the only lasting state. Opening the
 * deletion confirmation, the editing or the cover suggestion are one-shot events. Each override
 * records its command before checking for views and settles it after dispatch, in that order.
 */
package com.lorritor.discountclub.mvp.views.user_card_detail

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.UserCard
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * View state of [UserCardView], written as moxy-compiler would generate it. Each call is kept as a
 * command under the strategy of its annotation and replayed to views that attach later.
 */
class `UserCardView$$State` : MvpViewState<UserCardView>(), UserCardView {

    override fun showCard(userCard: UserCard) {
        val command = ShowCardCommand(userCard)
        viewCommands.beforeApply(command)
        // With no view attached the call stops here, but the command already sits in the queue and
        // is applied when a view attaches.
        if (hasNotView()) return
        views.forEach { it.showCard(userCard) }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a new showCard replaces the earlier one in the queue, so a view
     * attaching after two updates sees only the latest card.
     */
    inner class ShowCardCommand(val userCard: UserCard) :
        ViewCommand<UserCardView>("showCard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserCardView) = mvpView.showCard(userCard)
    }

    override fun showConfirmationOfUserCardDeletion(userCard: UserCard) {
        val command = ShowConfirmationOfUserCardDeletionCommand(userCard)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showConfirmationOfUserCardDeletion(userCard) }
        // Removes the one-shot command after delivery, so a view that attaches again does not open
        // the confirmation a second time.
        viewCommands.afterApply(command)
    }

    inner class ShowConfirmationOfUserCardDeletionCommand(val userCard: UserCard) :
        ViewCommand<UserCardView>(
            "showConfirmationOfUserCardDeletion", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardView) =
            mvpView.showConfirmationOfUserCardDeletion(userCard)
    }

    override fun showEditingUserCard(userCard: UserCard) {
        val command = ShowEditingUserCardCommand(userCard)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showEditingUserCard(userCard) }
        viewCommands.afterApply(command)
    }

    inner class ShowEditingUserCardCommand(val userCard: UserCard) :
        ViewCommand<UserCardView>("showEditingUserCard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: UserCardView) = mvpView.showEditingUserCard(userCard)
    }

    override fun showSuggestionToChangeCover(cardId: String, card: Card) {
        val command = ShowSuggestionToChangeCoverCommand(cardId, card)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSuggestionToChangeCover(cardId, card) }
        viewCommands.afterApply(command)
    }

    /**
     * Both arguments are stored so that a replay to a view that attaches later passes the same
     * cardId and card.
     */
    inner class ShowSuggestionToChangeCoverCommand(val cardId: String, val card: Card) :
        ViewCommand<UserCardView>(
            "showSuggestionToChangeCover", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardView) =
            mvpView.showSuggestionToChangeCover(cardId, card)
    }
}
