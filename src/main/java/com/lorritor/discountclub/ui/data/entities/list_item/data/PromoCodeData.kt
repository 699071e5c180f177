/*
 * Read-only pairing of a company with a promo code, both of which are required and non-null.
 */
package com.lorritor.discountclub.ui.data.entities.list_item.data

import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.PromoCode

data class PromoCodeData(
    val company: Company,
    val promoCode: PromoCode
)
