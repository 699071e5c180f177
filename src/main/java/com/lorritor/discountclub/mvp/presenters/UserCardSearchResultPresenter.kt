package com.lorritor.discountclub.mvp.presenters

import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.mvp.models.cards.UserCardModel
import com.lorritor.discountclub.mvp.presenters.base.BasePresenter
import com.lorritor.discountclub.mvp.views.UserCardSearchResultView

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import moxy.presenterScope

class UserCardSearchResultPresenter(
    private val userCardModel: UserCardModel
) : BasePresenter<UserCardSearchResultView>() {

    private var searchJob: Job? = null

    fun onQueryChanged(query: String) {
        if (query.isBlank()) {
            viewState.endSearching()
        } else {
            viewState.startSearching()
        }

        // A blank query still goes to the model, so the list is refreshed for it too. The previous
        // search is cancelled, so its late result can't replace this one's.
        searchJob?.cancel()
        searchJob = presenterScope.launch {
            val result = userCardModel.filteredUserCards(query)
            resultReceived(result)
        }
    }

    private fun resultReceived(result: Result<List<UserCard>>) {
        if (result is Result.Success) {
            // Null data is shown as an empty list; a failure changes nothing.
            viewState.showCards(result.data ?: listOf())
        } else if (result is Result.Failure) {
        }
    }
}
