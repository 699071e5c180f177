/*
 * Gives Moxy the view state for SuggestionToChangeCoverPresenter. Every getViewState call creates
 * a new SuggestionToChangeCoverView$$State instance instead of reusing one.
 */
package com.lorritor.discountclub.mvp.presenters.user_card_detail

import com.lorritor.discountclub.mvp.views.user_card_detail.`SuggestionToChangeCoverView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SuggestionToChangeCoverPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SuggestionToChangeCoverView$$State`()
    }
}
