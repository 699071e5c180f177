/*
 * Records each UserCardSearchResultView call as a command in viewCommands and forwards it to every
 * attached view. All three commands use AddToEndSingle. Each command class keeps only its newest
 * entry at the end of the queue, and the entry stays there after delivery for views that attach
 * later.
 */
package com.lorritor.discountclub.mvp.views

import com.lorritor.discountclub.data.entities.UserCard
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * View state of [UserCardSearchResultView], written as moxy-compiler would generate it. Each call
 * is kept as a command under the strategy of its annotation and replayed to views that attach
 * later.
 */
class `UserCardSearchResultView$$State` :
    MvpViewState<UserCardSearchResultView>(), UserCardSearchResultView {

    override fun startSearching() {
        // Start and end are different classes, so each keeps one entry. Calling start, end, start
        // leaves end then start in the queue, and a re-attached view ends up showing the results.
        val command = StartSearchingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startSearching() }
        viewCommands.afterApply(command)
    }

    inner class StartSearchingCommand :
        ViewCommand<UserCardSearchResultView>(
            "startSearching", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: UserCardSearchResultView) = mvpView.startSearching()
    }

    override fun endSearching() {
        val command = EndSearchingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.endSearching() }
        viewCommands.afterApply(command)
    }

    inner class EndSearchingCommand :
        ViewCommand<UserCardSearchResultView>("endSearching", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserCardSearchResultView) = mvpView.endSearching()
    }

    override fun showCards(cards: List<UserCard>) {
        val command = ShowCardsCommand(cards)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCards(cards) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the list itself; a newer call replaces this command and its list in the queue.
     */
    inner class ShowCardsCommand(val cards: List<UserCard>) :
        ViewCommand<UserCardSearchResultView>("showCards", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: UserCardSearchResultView) = mvpView.showCards(cards)
    }
}
