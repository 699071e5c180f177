/*
 * One-off events the promo code view model sends through a channel. They either scroll the list
 * back to its start or open one code's details.
 */
package com.lorritor.discountclub.ui.view_models.promo_codes

import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.PromoCode

sealed interface PromoCodesScreenEvent {
    data object ShowPromoCodesFromStart: PromoCodesScreenEvent

    data class ShowPromoCodeDetails(
        val company: Company,
        val promoCode: PromoCode
    ): PromoCodesScreenEvent
}
