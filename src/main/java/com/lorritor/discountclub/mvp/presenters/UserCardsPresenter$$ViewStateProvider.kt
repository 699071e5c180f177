/*
 * Overrides getViewState so that every call builds a new UserCardsView$$State, the Moxy view state
 * that records and replays view commands.
 */
package com.lorritor.discountclub.mvp.presenters

import com.lorritor.discountclub.mvp.views.`UserCardsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `UserCardsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UserCardsView$$State`()
    }
}
