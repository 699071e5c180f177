package com.lorritor.discountclub.mvp.presenters

import com.lorritor.discountclub.mvp.views.`EnterCardNumberView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its generated name
open class `EnterCardNumberPresenter$$ViewStateProvider` : ViewStateProvider() {
	/**
	 * Each call builds a new state, so every presenter gets its own view state.
	 */
	override fun getViewState(): MvpViewState<out MvpView> {
		return `EnterCardNumberView$$State`()
	}
}
