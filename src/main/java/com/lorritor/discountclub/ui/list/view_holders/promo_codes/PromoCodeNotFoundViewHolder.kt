package com.lorritor.discountclub.ui.list.view_holders.promo_codes

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorritor.discountclub.R
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder

/**
 * The row shown when no promo code matches; its layout is static, so there is nothing to bind.
 */
class PromoCodeNotFoundViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.promo_code_not_found_item)
