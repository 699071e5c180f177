/*
 * Read-only pairing of a promo code with a flag for whether it is copied.
 */
package com.lorritor.discountclub.ui.data.entities.list_item.data

import com.lorritor.discountclub.data.entities.PromoCode

data class CopyPromoCodeData(
    val promoCode: PromoCode,
    val isCopied: Boolean
)
