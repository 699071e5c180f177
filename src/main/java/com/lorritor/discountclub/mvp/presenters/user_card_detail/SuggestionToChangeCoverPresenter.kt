package com.lorritor.discountclub.mvp.presenters.user_card_detail

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.mvp.models.cards.UserCardModel
import com.lorritor.discountclub.mvp.presenters.base.BasePresenter
import com.lorritor.discountclub.mvp.views.user_card_detail.SuggestionToChangeCoverView
import kotlinx.coroutines.launch
import moxy.presenterScope

class SuggestionToChangeCoverPresenter(
    private val userCardId: String,
    private val card: Card,
    private val userCardModel: UserCardModel
) : BasePresenter<SuggestionToChangeCoverView>() {

    //<editor-fold desc="События">

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Called once, on first attach. Views that reattach later get the suggestion from Moxy's
        // replayed state.
        viewState.showSuggestionCard(card)
    }

    fun onChangeCoverButtonClicked() {
        // The view is told the cover changed only after changeUserCardCover has saved it.
        presenterScope.launch {
            // Изменяем обложку дисконтной карты
            if (changeUserCardCover()) {
                // Показываем обновленную обложку
                viewState.showUserCardCoverChanged(card)
            }
        }
    }

    fun onCloseButtonClicked() {
        viewState.showSuggestionCardClosed(card)
    }

    //</editor-fold>

    //<editor-fold desc="Методы и функции">

    private suspend fun changeUserCardCover(): Boolean {
        // The stored card is read again by id, and only its card field is replaced. On failure or
        // no data nothing is saved, and false is returned.
        val userCardResult = userCardModel.getUserCard(cardId = userCardId)

        if (userCardResult is Result.Success) {
            userCardResult.data?.let { userCard ->
                userCard.card = card

                userCardModel.saveUserCard(userCard)
                return true
            }
        }
        return false
    }

    //</editor-fold>
}
