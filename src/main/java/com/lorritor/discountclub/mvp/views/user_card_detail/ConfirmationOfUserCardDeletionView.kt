package com.lorritor.discountclub.mvp.views.user_card_detail

import com.lorritor.discountclub.mvp.views.base.BaseView
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Dialog that confirms the deletion of a user card.
 */
interface ConfirmationOfUserCardDeletionView : BaseView {

    /**
     * Leaves the dialog after the user card was deleted.
     */
    @OneExecution
    fun showUserCardRemoved()
}
