/*
 * Supplies Moxy with a new UserCardCreationView$$State each time the view state for
 * UserCardCreationPresenter is requested.
 */
package com.lorritor.discountclub.mvp.presenters

import com.lorritor.discountclub.mvp.views.`UserCardCreationView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `UserCardCreationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UserCardCreationView$$State`()
    }
}
