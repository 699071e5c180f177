/*
 * Chooses how to get a card number: on first view attach it asks the view to request camera
 * permission, and the view's answer picks scanning or manual entry. The optional card passes
 * unchanged to manual entry, and to card creation along with a scanned number.
 */
package com.lorritor.discountclub.mvp.presenters

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.mvp.presenters.base.BasePresenter
import com.lorritor.discountclub.mvp.views.EnterCardNumberView

class EnterCardNumberPresenter(private val card: Card?) :
    BasePresenter<EnterCardNumberView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        requestCameraPermission()
    }


    fun onCameraPermissionRequestReceived(isGranted: Boolean) {
        if (isGranted) {
            viewState.startScanningCardNumber()
        } else {
            viewState.showManualEntryOfCardNumber(card)
        }
    }

    fun onCardNumberScanned(cardNumber: CardNumber) {
        viewState.showCardCreation(card, cardNumber)
    }

    fun onEnterManuallyButtonClicked() {
        viewState.showManualEntryOfCardNumber(card)
    }

    private fun requestCameraPermission() {
        viewState.showCameraPermissionRequest()
    }
}
