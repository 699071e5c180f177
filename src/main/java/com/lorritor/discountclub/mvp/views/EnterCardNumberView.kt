package com.lorritor.discountclub.mvp.views

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.mvp.views.base.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Screen that scans a card number with the camera or from an image.
 */
interface EnterCardNumberView : BaseView {

    /**
     * Asks the user for the camera permission.
     */
    @OneExecution
    fun showCameraPermissionRequest()

    /**
     * Replayed on re-attach, so the camera starts again in a recreated view.
     */
    @AddToEndSingle
    fun startScanningCardNumber()

    /**
     * Opens card creation with an empty number for the user to type.
     */
    @OneExecution
    fun showManualEntryOfCardNumber(card: Card?)

    /**
     * Opens card creation with the scanned [cardNumber].
     */
    @OneExecution
    fun showCardCreation(card: Card?, cardNumber: CardNumber)
}
