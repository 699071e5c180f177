/*
 * Shows a flat list of promo codes, with an optional not-found row, diffed by
 * ListItemsAsyncDiffUtils. getItemViewType turns the item's type into a local view-type constant
 * and onCreateViewHolder builds the matching holder. onBindViewHolder binds only promo code rows,
 * passing each the listener given to the constructor.
 */
package com.lorritor.discountclub.ui.list.adapters.promo_codes

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorritor.discountclub.ui.data.contstants.list.ListItemTypes
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.list.adapters.BaseAsyncAdapter
import com.lorritor.discountclub.ui.list.diffutils.ListItemsAsyncDiffUtils
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder
import com.lorritor.discountclub.ui.list.view_holders.promo_codes.PromoCodeNotFoundViewHolder
import com.lorritor.discountclub.ui.list.view_holders.promo_codes.PromoCodeViewHolder

class PromoCodesAdapter(
    layoutInflater: LayoutInflater,
    private val promoCodeViewHolderListener: PromoCodeViewHolder.PromoCodeViewHolderListener
) : BaseAsyncAdapter<ListItem, BaseViewHolder>(layoutInflater,
    ListItemsAsyncDiffUtils()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        PROMO_CODE -> PromoCodeViewHolder(layoutInflater, parent)
        PROMO_CODE_NOT_FOUND -> PromoCodeNotFoundViewHolder(layoutInflater, parent)
        else -> throwUnknownViewHolderTypeException()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        // The not-found holder is created but never bound here, so it receives no item data.
        if (holder.itemViewType == PROMO_CODE) {
            (holder as PromoCodeViewHolder).bind(item, promoCodeViewHolderListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any type other than PROMO_CODE or EMPTY maps to -1, which onCreateViewHolder hands to
        // throwUnknownViewHolderTypeException.
        return when (getItem(position).type) {
            ListItemTypes.PROMO_CODE -> PROMO_CODE
            ListItemTypes.EMPTY -> PROMO_CODE_NOT_FOUND
            else -> -1
        }
    }

    companion object {

        const val PROMO_CODE = 0
        const val PROMO_CODE_NOT_FOUND = 1
    }

}
