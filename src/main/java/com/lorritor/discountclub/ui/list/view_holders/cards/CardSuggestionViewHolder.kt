/*
 * Shows a suggested card with its name and front cover. Taps anywhere on the item's root view go
 * to the listener along with the bound card.
 */
package com.lorritor.discountclub.ui.list.view_holders.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.databinding.CardPreviewItemBinding
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder
import com.lorritor.discountclub.ui.view.CoverView

class CardSuggestionViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.card_suggestion_item) {

    private val binding = CardPreviewItemBinding.bind(itemView)

    /**
     * Built once from the bound image view and reused for every card this holder shows.
     */
    private val coverView = CoverView(binding.coverImage)

    private lateinit var card: Card
    private lateinit var listener: CardSuggestionViewHolderListener

    fun bind(card: Card, listener: CardSuggestionViewHolderListener) {
        this.card = card
        this.listener = listener

        showName()
        showCover()

        setupLister()
    }

    private fun showName() {
        binding.nameText.text = card.name
    }

    private fun showCover() {
        coverView.showFrontSide(card.cover)
    }

    private fun setupLister() {
        // Set again on each bind, replacing the previous listener, so a recycled item reports its
        // current card.
        binding.root.setOnClickListener {
            listener.onCardSuggestionClick(card)
        }
    }

    interface CardSuggestionViewHolderListener {
        fun onCardSuggestionClick(card: Card)
    }

}
