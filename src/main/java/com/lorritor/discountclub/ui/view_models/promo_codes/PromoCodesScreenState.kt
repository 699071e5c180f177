/*
 * Screen states that the promo code view model publishes, each non-Initial state carrying the
 * search query current when it was set. Success holds the list being shown, while NotFound carries
 * the full loaded list because the filter matched nothing.
 */
package com.lorritor.discountclub.ui.view_models.promo_codes

import com.lorritor.discountclub.data.entities.CompanyPromoCodes
import com.lorritor.discountclub.domain.results.ExecutionError

sealed interface PromoCodesScreenState {
    data object Initial: PromoCodesScreenState

    data class Loading(
        val query: String
    ): PromoCodesScreenState

    data class Error(
        val query: String,
        val error: ExecutionError
    ): PromoCodesScreenState

    data class Success(
        val query: String,
        val companyPromoCodes: List<CompanyPromoCodes>
    ): PromoCodesScreenState

    data class NotFound(
        val query: String,
        val companyPromoCodes: List<CompanyPromoCodes>
    ): PromoCodesScreenState
}
