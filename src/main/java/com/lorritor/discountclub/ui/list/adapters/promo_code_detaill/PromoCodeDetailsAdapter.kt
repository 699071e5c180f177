/*
 * Displays the four rows of a single promo code's details in a list diffed by
 * ListItemsAsyncDiffUtils. getItemViewType maps each ListItem to one of the local view-type
 * constants, onCreateViewHolder builds the holder for that constant, and onBindViewHolder casts
 * the holder back by the same constant. All three methods must therefore agree on every mapping.
 * Only the copy row receives the listener passed to the constructor.
 */
package com.lorritor.discountclub.ui.list.adapters.promo_code_detaill

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorritor.discountclub.ui.data.contstants.list.ListItemIds
import com.lorritor.discountclub.ui.data.contstants.list.ListItemTypes
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.list.adapters.BaseAsyncAdapter
import com.lorritor.discountclub.ui.list.diffutils.ListItemsAsyncDiffUtils
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder
import com.lorritor.discountclub.ui.list.view_holders.promo_code_detail.CopyPromoCodeViewHolder
import com.lorritor.discountclub.ui.list.view_holders.promo_code_detail.PromoCodeDetailsViewHolder
import com.lorritor.discountclub.ui.list.view_holders.promo_code_detail.TextViewHolder

class PromoCodeDetailsAdapter(
    layoutInflater: LayoutInflater,
    private val copyPromoCodeViewHolderListener: CopyPromoCodeViewHolder.CopyPromoCodeViewHolderListener
) : BaseAsyncAdapter<ListItem, BaseViewHolder>(layoutInflater, ListItemsAsyncDiffUtils()) {

    /**
     * Condition and expiration rows share TextViewHolder; any other value, including the -1
     * returned for an unrecognized item, goes to throwUnknownViewHolderTypeException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        PROMO_CODE -> PromoCodeDetailsViewHolder(layoutInflater, parent)
        COPY_PROMO_CODE -> CopyPromoCodeViewHolder(layoutInflater, parent)
        PROMO_CODE_CONDITION,
        PROMO_CODE_EXPIRATION_TIME -> TextViewHolder(layoutInflater, parent)
        else -> throwUnknownViewHolderTypeException()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ListItem) {
        when (holder.itemViewType) {
            PROMO_CODE -> (holder as PromoCodeDetailsViewHolder).bind(item)
            COPY_PROMO_CODE -> (holder as CopyPromoCodeViewHolder).bind(item, copyPromoCodeViewHolderListener)
            PROMO_CODE_CONDITION,
            PROMO_CODE_EXPIRATION_TIME -> (holder as TextViewHolder).bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // PROMO_CODE and COPY_PROMO_CODE rows are told apart by type alone; any other type, such
        // as the TEXT rows, falls back to the item's id.
        return when (item.type) {
            ListItemTypes.PROMO_CODE -> PROMO_CODE
            ListItemTypes.COPY_PROMO_CODE -> COPY_PROMO_CODE
            else -> getItemViewTypeById(item.id)
        }
    }

    private fun getItemViewTypeById(id: String?): Int {
        return when (id) {
            // The id is compared with the enum constant's name string, so an item whose id is
            // ListItemIds.PROMO_CODE_CONDITION.name yields view type 3, and a null or other id
            // yields -1.
            ListItemIds.PROMO_CODE_EXPIRATION_TIME.name -> PROMO_CODE_EXPIRATION_TIME
            ListItemIds.PROMO_CODE_CONDITION.name -> PROMO_CODE_CONDITION
            else -> -1
        }
    }

    companion object {

        const val PROMO_CODE = 0
        const val COPY_PROMO_CODE = 1

        const val PROMO_CODE_EXPIRATION_TIME = 2
        const val PROMO_CODE_CONDITION = 3

    }

}
