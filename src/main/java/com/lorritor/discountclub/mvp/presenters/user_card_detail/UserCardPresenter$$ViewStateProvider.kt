/*
 * Gives Moxy the view state for UserCardPresenter. Each call to getViewState returns a new
 * UserCardView$$State object.
 */
package com.lorritor.discountclub.mvp.presenters.user_card_detail

import com.lorritor.discountclub.mvp.views.user_card_detail.`UserCardView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `UserCardPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `UserCardView$$State`()
    }
}
