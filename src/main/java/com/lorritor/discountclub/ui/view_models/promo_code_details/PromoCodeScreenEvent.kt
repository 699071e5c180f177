/*
 * One-off UI actions for the promo code screen, each carrying the promo code or company it acts
 * on.
 */
package com.lorritor.discountclub.ui.view_models.promo_code_details

import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.PromoCode

interface PromoCodeScreenEvent {

    data class ShowCopying(val promoCode: PromoCode) : PromoCodeScreenEvent

    data class ShowShopping(val company: Company) : PromoCodeScreenEvent
}
