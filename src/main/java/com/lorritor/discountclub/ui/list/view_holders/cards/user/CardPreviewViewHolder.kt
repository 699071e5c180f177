/*
 * Shows a Card's name and the front side of its cover in a list item. The binding and CoverView
 * are built once per holder from the inflated item view and reused each time bind hands it another
 * card.
 */
package com.lorritor.discountclub.ui.list.view_holders.cards.user

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.databinding.CardPreviewItemBinding
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder
import com.lorritor.discountclub.ui.view.CoverView

class CardPreviewViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.card_preview_item) {

    private val binding = CardPreviewItemBinding.bind(itemView)
    private val coverView = CoverView(binding.coverImage)

    /**
     * Only bind sets this, so it must run before showName or showCover read it; otherwise Kotlin
     * throws for an uninitialized lateinit property.
     */
    private lateinit var card: Card

    fun bind(card: Card) {
        this.card = card
        showName()
        showCover()
    }

    // ui

    private fun showName() {
        binding.nameText.text = card.name
    }

    private fun showCover() {
        coverView.showFrontSide(card.cover)
    }
}
