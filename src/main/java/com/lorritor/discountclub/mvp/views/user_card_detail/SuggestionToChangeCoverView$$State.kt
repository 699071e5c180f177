/*
 * Routes each call of the cover suggestion dialog through a command object, so the view state's
 * queue decides what a view that attaches later still receives. Each override builds its command,
 * lets the strategy record it, passes the call to every attached view, then lets the strategy
 * settle it. The suggested card is kept as lasting state. The two closing results each run only
 * once.
 */
package com.lorritor.discountclub.mvp.views.user_card_detail

import com.lorritor.discountclub.data.entities.Card
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * View state of [SuggestionToChangeCoverView], written as moxy-compiler would generate it. Each
 * call is kept as a command under the strategy of its annotation and replayed to views that attach
 * later.
 */
class `SuggestionToChangeCoverView$$State` :
    MvpViewState<SuggestionToChangeCoverView>(), SuggestionToChangeCoverView {

    override fun showSuggestionCard(card: Card) {
        val command = ShowSuggestionCardCommand(card)
        // The command is recorded before the view check, so a call made while no view is attached
        // is still replayed on attach. For example, showSuggestionCard(A) then
        // showSuggestionCard(B) while detached leaves only B queued, because the strategy drops
        // the earlier command of the same class.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSuggestionCard(card) }
        viewCommands.afterApply(command)
    }

    inner class ShowSuggestionCardCommand(val card: Card) :
        ViewCommand<SuggestionToChangeCoverView>(
            "showSuggestionCard", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SuggestionToChangeCoverView) = mvpView.showSuggestionCard(card)
    }

    override fun showUserCardCoverChanged(card: Card) {
        val command = ShowUserCardCoverChangedCommand(card)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUserCardCoverChanged(card) }
        viewCommands.afterApply(command)
    }

    inner class ShowUserCardCoverChangedCommand(val card: Card) :
        ViewCommand<SuggestionToChangeCoverView>(
            "showUserCardCoverChanged", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SuggestionToChangeCoverView) =
            mvpView.showUserCardCoverChanged(card)
    }

    override fun showSuggestionCardClosed(card: Card) {
        val command = ShowSuggestionCardClosedCommand(card)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSuggestionCardClosed(card) }
        viewCommands.afterApply(command)
    }

    inner class ShowSuggestionCardClosedCommand(val card: Card) :
        ViewCommand<SuggestionToChangeCoverView>(
            "showSuggestionCardClosed", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SuggestionToChangeCoverView) =
            mvpView.showSuggestionCardClosed(card)
    }
}
