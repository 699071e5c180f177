/*
 * Holds the company and one of its promo codes together as the data for one screen.
 */
package com.lorritor.discountclub.ui.data.entities.screen_data

import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.PromoCode

data class PromoCodeScreenData(
    val company: Company,
    val promoCode: PromoCode
)
