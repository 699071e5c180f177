/*
 * Shows one list row holding a promo code that reacts to taps. bind stores the row's data and
 * listener, then fills in the text and attaches a click handler that passes the tap to the
 * listener.
 */
package com.lorritor.discountclub.ui.list.view_holders.promo_code_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorritor.discountclub.R
import com.lorritor.discountclub.databinding.CopyPromoCodeItemBinding
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.data.entities.list_item.data.CopyPromoCodeData
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder
import com.lorritor.utils.resources.ResourcesUtils

class CopyPromoCodeViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.copy_promo_code_item) {

    private val binding: CopyPromoCodeItemBinding = CopyPromoCodeItemBinding.bind(itemView)

    /**
     * Both fields are set only in bind, so bind must run before the row is drawn or tapped.
     */
    private lateinit var data: CopyPromoCodeData
    private lateinit var listener: CopyPromoCodeViewHolderListener

    fun bind(listItem: ListItem, listener: CopyPromoCodeViewHolderListener) {
        // The cast requires that the item's data is a CopyPromoCodeData; any other type throws
        // ClassCastException.
        this.data = listItem.data as CopyPromoCodeData
        this.listener = listener

        showCode()

        setupListeners()
    }

    private fun showCode() {
        // Once the code is marked as copied, the row shows the copied label in place of the code
        // itself.
        binding.codeText.text = when (data.isCopied) {
            true -> ResourcesUtils.getString(R.string.label_promo_code_copied)
            false -> data.promoCode.promoCode
        }
    }

    private fun setupListeners() {
        // The lambda reads the listener field when the tap happens, so after a rebind the tap goes
        // to the newest listener.
        binding.root.setOnClickListener { listener.onCopyPromoCodeClick() }
    }

    interface CopyPromoCodeViewHolderListener {
        fun onCopyPromoCodeClick()
    }
}
