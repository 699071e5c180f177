/*
 * Records each EnterCardNumberView call as a command in viewCommands and forwards it to every
 * attached view. The strategy of the command updates the queue before the view check. With no view
 * attached, the method returns before afterApply, so the command stays queued until a view
 * attaches. One-execution commands leave the queue after a view has run them, while the scanning
 * start stays for later attaches.
 */
package com.lorritor.discountclub.mvp.views

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.CardNumber
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * View state of [EnterCardNumberView], written as moxy-compiler would generate it. Each call is
 * kept as a command under the strategy of its annotation and replayed to views that attach later.
 */
class `EnterCardNumberView$$State` : MvpViewState<EnterCardNumberView>(), EnterCardNumberView {

    override fun showCameraPermissionRequest() {
        val command = ShowCameraPermissionRequestCommand()
        // OneExecutionStateStrategy appends the request. If no view is attached, the early return
        // skips afterApply, so the request waits and is shown once on the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCameraPermissionRequest() }
        viewCommands.afterApply(command)
    }

    inner class ShowCameraPermissionRequestCommand :
        ViewCommand<EnterCardNumberView>(
            "showCameraPermissionRequest", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCardNumberView) = mvpView.showCameraPermissionRequest()
    }

    override fun startScanningCardNumber() {
        val command = StartScanningCardNumberCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startScanningCardNumber() }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps a single StartScanningCardNumberCommand at the end of the
     * queue, so several calls replay as one start.
     */
    inner class StartScanningCardNumberCommand :
        ViewCommand<EnterCardNumberView>(
            "startScanningCardNumber", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCardNumberView) = mvpView.startScanningCardNumber()
    }

    override fun showManualEntryOfCardNumber(card: Card?) {
        val command = ShowManualEntryOfCardNumberCommand(card)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showManualEntryOfCardNumber(card) }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so the manual entry opens once. A null card is kept in the command and passed
     * as is.
     */
    inner class ShowManualEntryOfCardNumberCommand(val card: Card?) :
        ViewCommand<EnterCardNumberView>(
            "showManualEntryOfCardNumber", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCardNumberView) = mvpView.showManualEntryOfCardNumber(card)
    }

    override fun showCardCreation(card: Card?, cardNumber: CardNumber) {
        val command = ShowCardCreationCommand(card, cardNumber)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCardCreation(card, cardNumber) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds both arguments so that a delayed delivery passes the same card, which may be null, and
     * the same number.
     */
    inner class ShowCardCreationCommand(val card: Card?, val cardNumber: CardNumber) :
        ViewCommand<EnterCardNumberView>(
            "showCardCreation", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: EnterCardNumberView) =
            mvpView.showCardCreation(card, cardNumber)
    }
}
