package com.lorritor.discountclub.mvp.presenters.user_card_detail

import com.lorritor.discountclub.data.contstants.CardType
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.data.entities.UserCardUsagePlaces
import com.lorritor.discountclub.mvp.models.cards.CardModel
import com.lorritor.discountclub.mvp.models.cards.UserCardModel
import com.lorritor.discountclub.mvp.presenters.base.BasePresenter
import com.lorritor.discountclub.mvp.views.user_card_detail.UserCardView
import com.lorritor.discountclub.ui.extensions.UpdateUsagePlacesExtension
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenterScope

/**
 * Pause before a use of the user card is counted and saved. Kept as Long so it can be passed
 * straight to millisecond-based APIs, where 5_000 means five seconds.
 */
private const val DELAY_AFTER_USER_CARD_UPDATE = 5_000L

class UserCardPresenter(
    private val cardId: String,
    private val userLocation: Location?,
    private val userCardModel: UserCardModel,
    private val cardModel: CardModel
) : BasePresenter<UserCardView>() {

    /**
     * Stays null until a load succeeds. The delete, edit and close-suggestion handlers do nothing
     * while it is null.
     */
    private var userCard: UserCard? = null

    //<editor-fold desc="События View">

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadUserCard()
        // Starts alongside loading. It reads userCard only after 5 s, so if no card has loaded by
        // then, no usage is counted.
        increaseNumberOfUserCardUsages()
    }

    fun onDeleteCardButtonClicked() {
        userCard?.let { userCard ->
            viewState.showConfirmationOfUserCardDeletion(userCard = userCard)
        }
    }

    fun onEditButtonClicked() {
        userCard?.let { userCard ->
            viewState.showEditingUserCard(userCard = userCard)
        }
    }

    fun onUserCardChanged() {
        loadUserCard()
    }

    /**
     * Saving the flag stops checkUserCardCover from offering a cover on later loads.
     */
    fun onSuggestionToChangeCoverClosed() {
        presenterScope.launch {
            userCard?.apply {
                this.isSuggestionToChangeCoverClosed = true

                userCardModel.saveUserCard(this)
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="Методы и функции">

    /**
     * Подгрузка информации о дисконтной карте
     */
    private fun loadUserCard() {
        // The cover check runs after resultReceived in the same coroutine, so it sees the card
        // just loaded.
        presenterScope.launch {
            // Подгружаем дисконтную карту пользователя
            val userCardResult = userCardModel.getUserCard(cardId = cardId)
            // Обрабатываем результат загрузки дисконтной карты
            resultReceived(userCardResult)
            // Проверяем оригинальную обложку или нет
            checkUserCardCover()
        }
    }

    /**
     * Обработка результата получения данных о дисконтной карте
     */
    private fun resultReceived(
        cardResult: Result<UserCard?>
    ) {
        // On Failure userCard keeps its previous value, so a failed reload leaves the earlier card
        // in place.
        when (cardResult) {
            is Result.Success -> {
                userCard = cardResult.data

                // No card is stored under this id (e.g. it was deleted): nothing to show.
                userCard?.let { viewState.showCard(userCard = it) }
            }
            is Result.Failure -> {

            }
        }
    }

    /**
     * Offers a cover only when the type is not REMOTE and the closed flag is not true. With no
     * card loaded, findCardForSuggestion returns without searching.
     */
    private fun checkUserCardCover() {
        val cardType = userCard?.card?.type
        val isSuggestionToChangeCoverClosed = userCard?.isSuggestionToChangeCoverClosed

        // Проверяем, что тип обложки не REMOTE
        // И предложение о смене обложки не было закрыто
        if (cardType != CardType.REMOTE && isSuggestionToChangeCoverClosed != true) {
            findCardForSuggestion()
        }
    }

    /**
     * Я ищу первую подходящую дисконтную карту,
     * чтобы предложить пользователю обновить обложку.
     * Фильтруем дисконтные карты по имени.
     */
    private fun findCardForSuggestion() {
        presenterScope.launch {
            // Без загруженной карты искать нечего
            val query = userCard?.name ?: return@launch

            // With isFullMatch = false, similar names also match. Only the first card returned is
            // suggested.
            val cardResult = cardModel.filteredCards(
                query = query,
                isFullMatch = false
            )

            if (cardResult is Result.Success) {
                cardResult.data
                    ?.firstOrNull()
                    ?.let { card ->
                        viewState.showSuggestionToChangeCover(
                            cardId = cardId,
                            card = card
                        )
                    }
            }
        }
    }

    /**
     * Увеличение количества использований дисконтной карты на 1
     * через 5 секунд
     */
    private fun increaseNumberOfUserCardUsages() {
        // Runs once per presenter, since onFirstViewAttach starts it. If presenterScope is
        // cancelled during the delay, nothing is saved.
        presenterScope.launch {
            // Ждем 5 секунд
            delay(timeMillis = DELAY_AFTER_USER_CARD_UPDATE)

            userCard?.let { userCard ->
                // Увеличиваем количество использований
                userCard.numberOfUsages += 1
                // Проверяем и обновляем пользовательские геоданные
                userCard.usagePlaces = updateUsagePlaces(
                    usagePlaces = userCard.usagePlaces
                )

                userCardModel.saveUserCard(userCard)
            }
        }
    }

    /**
     * Uses the location given at construction, which may be null.
     */
    private fun updateUsagePlaces(
        usagePlaces: UserCardUsagePlaces?
    ): UserCardUsagePlaces? {
        val extension = UpdateUsagePlacesExtension(usagePlaces = usagePlaces)

        return extension.updateByLocation(userLocation = userLocation)
    }

    //</editor-fold>
}
