/*
 * Records each CardSearchView call as a command in viewCommands and forwards it to every attached
 * view. Each method builds its command, lets the command's strategy reshape the queue in
 * beforeApply, returns early when no view is attached, and otherwise calls each view and then
 * afterApply. AddToEndSingle keeps one command per class at the end of the queue,
 * OneExecutionState keeps a command only until a view has run it, and SingleState empties the
 * queue before adding its command.
 */
package com.lorritor.discountclub.mvp.views

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.Result
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy

/**
 * View state of [CardSearchView], written as moxy-compiler would generate it. Each call is kept as
 * a command under the strategy of its annotation and replayed to views that attach later.
 */
class `CardSearchView$$State` : MvpViewState<CardSearchView>(), CardSearchView {

    override fun showCards(cards: List<Card>) {
        val command = ShowCardsCommand(cards)
        // The command is queued before the view check, so a call made while no view is attached
        // still reaches the next view. AddToEndSingleStrategy first removes an earlier
        // ShowCardsCommand, so only the newest list replays.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCards(cards) }
        viewCommands.afterApply(command)
    }

    inner class ShowCardsCommand(val cards: List<Card>) :
        ViewCommand<CardSearchView>("showCards", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CardSearchView) = mvpView.showCards(cards)
    }

    override fun showCreationCard(card: Card?) {
        val command = ShowCreationCardCommand(card)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCreationCard(card) }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply once a view has run it, so a
     * recreated screen does not open creation again. While no view is attached, it waits in the
     * queue. A null card is passed on unchanged.
     */
    inner class ShowCreationCardCommand(val card: Card?) :
        ViewCommand<CardSearchView>("showCreationCard", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CardSearchView) = mvpView.showCreationCard(card)
    }

    override fun showContentLoadingError(error: Result.Failure) {
        val command = ShowContentLoadingErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showContentLoadingError(error) }
        viewCommands.afterApply(command)
    }

    inner class ShowContentLoadingErrorCommand(val error: Result.Failure) :
        ViewCommand<CardSearchView>("showContentLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CardSearchView) = mvpView.showContentLoadingError(error)
    }

    override fun startContentLoading() {
        val command = StartContentLoadingCommand()
        // SingleStateStrategy clears the whole queue here. After showCards,
        // showContentLoadingError and startContentLoading, only StartContentLoadingCommand is
        // left, and later calls append after it.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startContentLoading() }
        viewCommands.afterApply(command)
    }

    inner class StartContentLoadingCommand :
        ViewCommand<CardSearchView>("startContentLoading", SingleStateStrategy::class.java) {
        override fun apply(mvpView: CardSearchView) = mvpView.startContentLoading()
    }

    override fun endContentLoading() {
        val command = EndContentLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.endContentLoading() }
        viewCommands.afterApply(command)
    }

    inner class EndContentLoadingCommand :
        ViewCommand<CardSearchView>("endContentLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CardSearchView) = mvpView.endContentLoading()
    }
}
