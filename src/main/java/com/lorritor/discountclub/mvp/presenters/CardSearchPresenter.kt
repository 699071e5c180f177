/*
 * Runs the card search screen: on first view attach it loads all cards from CardModel, calling
 * startContentLoading and endContentLoading around the load, then shows the list or an error. Each
 * query change starts a filtering coroutine in presenterScope. Tapping a card opens card creation
 * with that card; the add-other-card button opens it with null.
 */
package com.lorritor.discountclub.mvp.presenters

import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.mvp.models.cards.CardModel
import com.lorritor.discountclub.mvp.presenters.base.BasePresenter
import com.lorritor.discountclub.mvp.views.CardSearchView
import moxy.presenterScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CardSearchPresenter(private val cardModel: CardModel) :
    BasePresenter<CardSearchView>() {

    /**
     * Latest filtering coroutine, kept so the next query can cancel it.
     */
    private var filteringJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCards()
    }

    fun onQueryChanged(query: String) {
        filteredCards(query)
    }

    fun onAddOtherCardClicked() {
        viewState.showCreationCard(null)
    }

    fun onCardClicked(card: Card) {
        viewState.showCreationCard(card)
    }

    private fun loadCards() {
        viewState.startContentLoading()
        presenterScope.launch {
            val result = cardModel.loadCards()
            viewState.endContentLoading()
            resultReceived(result)
        }
    }

    private fun resultReceived(result: Result<List<Card>>) {
        if (result is Result.Success) {
            // A Success with null data shows an empty list.
            viewState.showCards(result.data ?: emptyList())
        } else if (result is Result.Failure) {
            viewState.showContentLoadingError(result)
        }

    }

    private fun filteredCards(query: String) {
        // A previous query's late result must not replace this one's.
        filteringJob?.cancel()
        filteringJob = presenterScope.launch {
            val result = cardModel.filteredCards(query)
            // A failed filter leaves the current list as it is.
            if (result is Result.Success) viewState.showCards(result.data ?: emptyList())
        }
    }
}
