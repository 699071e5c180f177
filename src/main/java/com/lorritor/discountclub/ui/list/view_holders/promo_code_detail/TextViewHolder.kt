/*
 * Shows a text row with an optional icon and margins set per item. bind casts the item's data to
 * TextData and keeps it together with the item's Settings. It then shows the icon and the text,
 * and last it rewrites the root view's margins from those settings.
 */
package com.lorritor.discountclub.ui.list.view_holders.promo_code_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lorritor.discountclub.R
import com.lorritor.discountclub.databinding.TextItemBinding
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.data.entities.list_item.Settings
import com.lorritor.discountclub.ui.data.entities.list_item.data.TextData
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder
import com.lorritor.utils.resources.ResourcesUtils

class TextViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.text_item) {

    companion object {
        /**
         * Any margin left null in Settings falls back to this value, so a side with no setting
         * gets no margin.
         */
        private const val DEFAULT_MARGIN_IN_DP = 0
    }

    private val binding: TextItemBinding = TextItemBinding.bind(itemView)

    private lateinit var textData: TextData
    private lateinit var settings: Settings

    fun bind(listItem: ListItem) {
        this.textData = listItem.data as TextData
        this.settings = listItem.settings

        showIcon(textData)
        showText(textData)
        setupMargins(settings)
    }

    private fun showIcon(textData: TextData) {
        // Holders are reused, so both branches set visibility explicitly, and a row without an
        // icon never shows the icon of a row bound earlier.
        if (textData.iconRes != null) {
            binding.iconImage.isVisible = true
            binding.iconImage.setImageResource(textData.iconRes)
        } else {
            // The image is reset before the view is hidden, so the reused view does not keep the
            // previous icon.
            binding.iconImage.setImageResource(0)
            binding.iconImage.isGone = true
        }
    }

    private fun showText(textData: TextData) {
        binding.text.text = textData.text
    }

    private fun setupMargins(settings: Settings) {
        val root = binding.root
        // The cast requires that the root's layout params are MarginLayoutParams; other params
        // throw ClassCastException.
        val layoutParams = root.layoutParams as ViewGroup.MarginLayoutParams

        // Each side is converted from dp to px separately. For example, marginTopInDp = 8 with a
        // null marginStartInDp gives a top of getPxByDp(8) and a start of getPxByDp(0).
        layoutParams.setMargins(
            ResourcesUtils.getPxByDp(settings.marginStartInDp ?: DEFAULT_MARGIN_IN_DP),
            ResourcesUtils.getPxByDp(settings.marginTopInDp ?: DEFAULT_MARGIN_IN_DP),
            ResourcesUtils.getPxByDp(settings.marginEndInDp ?: DEFAULT_MARGIN_IN_DP),
            ResourcesUtils.getPxByDp(settings.marginBottomInDp ?: DEFAULT_MARGIN_IN_DP)
        )

        // Assigning the params back makes the view lay itself out again, so the new margins take
        // effect.
        root.layoutParams = layoutParams
    }
}
