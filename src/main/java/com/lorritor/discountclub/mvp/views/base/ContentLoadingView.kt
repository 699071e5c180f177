/*
 * View contract for screens that load content; each Moxy strategy decides which commands are
 * replayed when the view re-attaches.
 */
package com.lorritor.discountclub.mvp.views.base

import com.lorritor.discountclub.data.entities.Result
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.SingleState

interface ContentLoadingView : BaseView {

    @AddToEndSingle
    fun showContentLoadingError(error: Result.Failure)

    /**
     * SingleState clears queued commands, so a new load drops an earlier error or end state.
     */
    @SingleState
    fun startContentLoading()
    
    @AddToEndSingle
    fun endContentLoading()
}
