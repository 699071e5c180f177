/*
 * Loads every company's promo codes, sorts them by company name and filters them by a search query
 * into a state flow, while one-off events go through an unlimited channel read as a flow. Loading
 * starts at creation and on each refresh. A query change re-renders according to the current
 * state. The loaded list and the query live in shared fields that every private helper reads when
 * building a state, so whichever state is set next picks up the latest query.
 */
package com.lorritor.discountclub.ui.view_models.promo_codes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.CompanyPromoCodes
import com.lorritor.discountclub.data.entities.PromoCode
import com.lorritor.discountclub.domain.models.promo_codes.PromoCodeModel
import com.lorritor.discountclub.domain.results.ExecutionError
import com.lorritor.discountclub.domain.results.ExecutionResult

import java.util.Locale

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PromoCodesViewModel(
    private val promoCodeModel: PromoCodeModel
): ViewModel() {
    /**
     * With unlimited capacity, send never suspends, and receiveAsFlow hands each event to only one
     * collector.
     */
    private val screenEventChannel = Channel<PromoCodesScreenEvent>(Channel.UNLIMITED)

    private val mutableScreenState = MutableStateFlow<PromoCodesScreenState>(PromoCodesScreenState.Initial)

    /**
     * Full sorted list; filtering never replaces it, so clearing the query restores everything.
     */
    private var companyPromoCodes = listOf<CompanyPromoCodes>()

    private var query = ""

    val screenEventFlow: Flow<PromoCodesScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    val screenStateFlow: StateFlow<PromoCodesScreenState>
        get() = mutableScreenState.asStateFlow()

    init {
        loadPromoCodes()
    }

    fun onPromoCodeClicked(
        company: Company,
        promoCode: PromoCode
    ) {
        sendEvent(
            event = PromoCodesScreenEvent.ShowPromoCodeDetails(
                company = company,
                promoCode = promoCode
            )
        )
    }

    fun onRefreshButtonClicked() {
        loadPromoCodes()
    }

    fun onQueryChanged(query: String) {
        // Skipping an identical query avoids a needless re-render and scroll-to-start event.
        if (this.query == query) {
            return
        }
        this.query = query

        // Loading and Error are rebuilt only so they carry the new query; a load still in flight
        // applies the query when it finishes.
        when (val screenState = mutableScreenState.value) {
            is PromoCodesScreenState.Initial -> {}

            is PromoCodesScreenState.Loading -> setScreenStateToLoading()

            is PromoCodesScreenState.Error -> setScreenStateToError(screenState.error)

            is PromoCodesScreenState.Success, is PromoCodesScreenState.NotFound -> showSearchResult()
        }
    }

    private fun showSearchResult() {
        filterAndShowPromoCodes()
        // The scroll event follows the new state so the filtered list restarts from the top.
        sendEvent(PromoCodesScreenEvent.ShowPromoCodesFromStart)
    }

    private fun loadPromoCodes() {
        setScreenStateToLoading()

        // Each call launches its own job, so overlapping loads each set the state when they
        // finish.
        viewModelScope.launch {
            val loadCompanyPromoCodesResult = promoCodeModel.loadCompanyPromoCodes()

            // Any result other than Success or Error leaves the Loading state in place.
            when (loadCompanyPromoCodesResult) {
                is ExecutionResult.Success -> {
                    // sortedBy places companies with a null name before all named ones.
                    companyPromoCodes = loadCompanyPromoCodesResult.data.sortedBy {
                        it.company.name
                    }
                    filterAndShowPromoCodes()
                }

                is ExecutionResult.Error -> setScreenStateToError(loadCompanyPromoCodesResult.error)

                else -> {}
            }
        }
    }

    private fun filterAndShowPromoCodes() {
        // A query such as "   " counts as blank and shows the whole list.
        if (query.isBlank()) {
            showPromoCodes(companyPromoCodes)
            return
        }

        // Example: "  Pizza " becomes "pizza" and matches a company named "Best Pizzeria".
        // Locale.ROOT keeps case folding independent of the device language.
        val lowercaseQuery = query.trim().lowercase(Locale.ROOT)

        // Companies with a null name never match a non-blank query.
        val filteredCompanyPromoCodes = companyPromoCodes.filter {
            it.company.name?.lowercase(Locale.ROOT)?.contains(
                lowercaseQuery
            ) == true
        }

        if (filteredCompanyPromoCodes.isNotEmpty()) {
            showPromoCodes(filteredCompanyPromoCodes)
        } else {
            showPromoCodesNotFound()
        }
    }

    private fun showPromoCodes(promoCodes: List<CompanyPromoCodes>) {
        mutableScreenState.value = PromoCodesScreenState.Success(
            query = query,
            companyPromoCodes = promoCodes
        )
    }

    private fun showPromoCodesNotFound() {
        mutableScreenState.value = PromoCodesScreenState.NotFound(
            query = query,
            companyPromoCodes = companyPromoCodes
        )
    }

    private fun setScreenStateToLoading() {
        mutableScreenState.value = PromoCodesScreenState.Loading(
            query = query
        )
    }

    private fun setScreenStateToError(error: ExecutionError) {
        mutableScreenState.value = PromoCodesScreenState.Error(
            query = query,
            error = error
        )
    }

    private fun sendEvent(event: PromoCodesScreenEvent) {
        // Launched so callers need not suspend; events sent while nobody collects wait in the
        // channel.
        viewModelScope.launch { screenEventChannel.send(element = event) }
    }
}
