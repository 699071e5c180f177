package com.lorritor.discountclub.mvp.views.user_card_detail

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * View state of [ConfirmationOfUserCardDeletionView], written as moxy-compiler would generate it.
 * Each call is kept as a command under the strategy of its annotation and replayed to views that
 * attach later.
 */
class `ConfirmationOfUserCardDeletionView$$State` :
    MvpViewState<ConfirmationOfUserCardDeletionView>(), ConfirmationOfUserCardDeletionView {

    override fun showUserCardRemoved() {
        val command = ShowUserCardRemovedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUserCardRemoved() }
        viewCommands.afterApply(command)
    }

    inner class ShowUserCardRemovedCommand :
        ViewCommand<ConfirmationOfUserCardDeletionView>(
            "showUserCardRemoved", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ConfirmationOfUserCardDeletionView) =
            mvpView.showUserCardRemoved()
    }
}
