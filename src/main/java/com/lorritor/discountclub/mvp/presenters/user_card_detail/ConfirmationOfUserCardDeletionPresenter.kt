/*
 * Handles the confirmed deletion of one user card. A confirm click starts a coroutine in
 * presenterScope, which removes the card with the given cardId through UserCardModel and then
 * tells the view that it was removed.
 */
package com.lorritor.discountclub.mvp.presenters.user_card_detail

import com.lorritor.discountclub.mvp.models.cards.UserCardModel
import com.lorritor.discountclub.mvp.presenters.base.BasePresenter
import com.lorritor.discountclub.mvp.views.user_card_detail.ConfirmationOfUserCardDeletionView
import kotlinx.coroutines.launch
import moxy.presenterScope

class ConfirmationOfUserCardDeletionPresenter(
    private val cardId: String,
    private val userCardModel: UserCardModel
) : BasePresenter<ConfirmationOfUserCardDeletionView>() {

    fun onConfirmDeletionClicked() {
        removeUserCard()
    }

    private fun removeUserCard() {
        // The view is told only after removeUserCard returns. If that call throws,
        // showUserCardRemoved is never reached.
        presenterScope.launch {
            // Удаляем дисконтную карту
            userCardModel.removeUserCard(cardId = cardId)
            // Показываем результат удаления дисконтной карты
            viewState.showUserCardRemoved()
        }
    }
}
