/*
 * Drives a screen for creating or editing a user card. On first attach it picks a base card and
 * builds a CardDataSource and then a UserCardFieldSet from it. It then pushes the fields, the
 * validity and the card to the view. Field edits update the field set and revalidate, and name
 * edits also start a cancellable suggestion search through cardModel. Saving builds a UserCard
 * from the data source and the field values, stores it through userCardModel, and reports either
 * creation or update.
 */
package com.lorritor.discountclub.mvp.presenters

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.CardDataSource
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.data.fields.user_card.UserCardFieldSet
import com.lorritor.discountclub.mvp.models.cards.CardModel
import com.lorritor.discountclub.mvp.models.cards.UserCardModel
import com.lorritor.discountclub.mvp.presenters.base.BasePresenter
import com.lorritor.discountclub.mvp.views.UserCardCreationView

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import moxy.presenterScope

class UserCardCreationPresenter(
    private val card: Card? = null,
    private val cardNumber: CardNumber? = null,
    private val userCard: UserCard? = null,
    private val cardModel: CardModel,
    private val userCardModel: UserCardModel
) : BasePresenter<UserCardCreationView>() {

    /**
     * Both are assigned only inside the init coroutine, so the other handlers rely on it having
     * run; the field set is built from this data source, so it has to be created second.
     */
    private lateinit var cardDataSource: CardDataSource
    private lateinit var fieldSet: UserCardFieldSet

    /**
     * The running suggestion search, kept so that the next name edit can cancel it.
     */
    private var suggestionSearchJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        initCardDataSource()
    }

    fun onSaveButtonClicked() {
        // The saving state is shown before the model call, and the created or updated result only
        // after the call returns.
        presenterScope.launch {
            viewState.startSavingUserCard()
            val newUserCard = createUserCard()
            userCardModel.saveUserCard(newUserCard)
            onCardSaved(newUserCard.card!!)
        }
    }

    fun onCardNameChanged(value: String) {
        fieldSet.onNameChanged(value)
        searchCardsForSuggestion(value)
        validateUserCard()
    }

    fun onCardNumberChanged(value: String) {
        fieldSet.onNumberChanged(value)
        validateUserCard()
    }

    fun onCardSuggestionClicked(card: Card) {
        // The card is replaced first so that the availability check and showCard read the chosen
        // card; the name then goes through onCardNameChanged, so the field, the search and the
        // validation update as if the name had been typed.
        cardDataSource.card = card
        this.checkCardSuggestsAvailableByCard()

        val name = card.name!!
        onCardNameChanged(name)
        showCard()
        showCardName()
    }

    /**
     * Suggestions show only while the data source allows them and the name field is focused;
     * losing focus always hides them.
     */
    fun onCardNameFieldFocused() {
        this.checkCardSuggestsAvailableByFocus(true)
    }

    fun onCardNameFieldDefocused() {
        this.checkCardSuggestsAvailableByFocus(false)
    }

    private fun initFieldSetAndShowFields() {
        fieldSet = UserCardFieldSet(
            cardDataSource.name,
            cardDataSource.number
        )
        showFields()
    }

    private fun initCardDataSource() {
        presenterScope.launch {
            // Precedence is the explicit card, then the edited user card's card, then the model's
            // default; editing with no card argument uses userCard.card.
            val card = card ?: userCard?.card ?: cardModel.getDefaultCard()
            cardDataSource =
                CardDataSource(
                    card = card,
                    cardNumber = cardNumber,
                    userCard = userCard
                )

            // Fields are built and shown before validation, since validation reads the field set.
            initFieldSetAndShowFields()
            validateUserCard()
            checkCardSuggestsAvailableByCard()

            showCard()
        }
    }

    private fun showCard() {
        viewState.showCard(cardDataSource.card)
    }

    private fun showFields() {
        showCardName()
        showCardNumber()
    }

    private fun showCardName() {
        viewState.showCardName(fieldSet.getNameField())
    }

    private fun showCardNumber() {
        viewState.showCardNumber(fieldSet.getNumberField())
    }

    private fun onCardSaved(card: Card) {
        if (userCard == null) {
            viewState.showUserCardCreated(card)
        } else {
            viewState.showUserCardUpdated()
        }
    }

    private fun validateUserCard() {
        // The view is told valid or invalid on every call, and the validation state is reset
        // afterwards.
        fieldSet.validate()

        if (fieldSet.isValid()) {
            viewState.showUserCardIsValid()
        } else {
            viewState.showUserCardIsInvalid()
        }

        fieldSet.resetValidation()
    }

    private fun searchCardsForSuggestion(query: String) {
        // A blank query never reaches the model and counts as no suggestions. An earlier search is
        // cancelled, so its late result can't replace this query's.
        suggestionSearchJob?.cancel()
        if (query.isBlank()) {
            viewState.showCardSuggestsNotFound()
            return
        }

        suggestionSearchJob = presenterScope.launch {
            val result = cardModel.filteredCards(query)
            onCardSuggestsReceived(result)
        }
    }

    private fun onCardSuggestsReceived(result: Result<List<Card>>) {
        // A failed search leaves the view's suggestion state unchanged, while null or empty data
        // counts as not found.
        if (result is Result.Failure) return

        val cards = (result as Result.Success).data
        if (cards?.isNotEmpty() == true) {
            viewState.showCardSuggests(cards)
        } else {
            viewState.showCardSuggestsNotFound()
        }
    }

    private fun checkCardSuggestsAvailableByFocus(isFocused: Boolean) {
        if (cardDataSource.isSuggestsAvailable && isFocused) {
            showCardSuggestsAvailable()
        } else {
            showCardSuggestsUnavailable()
        }
    }

    private fun checkCardSuggestsAvailableByCard() {
        if (cardDataSource.isSuggestsAvailable) {
            showCardSuggestsAvailable()
        } else {
            showCardSuggestsUnavailable()
        }
    }

    private fun showCardSuggestsUnavailable() {
        viewState.showCardSuggestsUnavailable()
    }

    private fun showCardSuggestsAvailable() {
        viewState.showCardSuggestsAvailable()
    }

    private fun createUserCard() : UserCard {
        // The id, card, usage places, aliases and creation date come from the data source, and the
        // name and number from the edited fields; the cover-suggestion flag carries over when
        // editing and is false when creating.
        return UserCard(
            id = cardDataSource.id,
            name = fieldSet.getNameField().value,
            number = fieldSet.getNumberField().value!!,
            card = cardDataSource.card,
            isSuggestionToChangeCoverClosed =
                userCard != null && userCard.isSuggestionToChangeCoverClosed,
            usagePlaces = cardDataSource.usagePlaces,
            aliases = cardDataSource.aliases,
            creationDate = cardDataSource.creationDate
        )
    }
}
