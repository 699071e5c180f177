/*
 * Shows a card's name and the front side of its cover in a row, and sends taps on the card view to
 * an optional listener.
 */
package com.lorritor.discountclub.ui.list.view_holders.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.databinding.CardRowItemBinding
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder
import com.lorritor.discountclub.ui.view.CoverView

class CardRowViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.card_row_item) {

    private val binding = CardRowItemBinding.bind(itemView)

    /**
     * Created once per holder and reused across binds, since it wraps the same image view.
     */
    private val coverView = CoverView(binding.coverImage)

    private lateinit var card: Card
    /**
     * Nullable: binding without a listener leaves taps with no effect.
     */
    private var listener: CardRowViewHolderListener? = null

    fun bind(card: Card, listener: CardRowViewHolderListener? = null) {
        this.card = card
        this.listener = listener

        showName()
        showCover()

        setupListeners()
    }

    private fun showName() {
        binding.nameText.text = card.name
    }

    private fun showCover() {
        coverView.showFrontSide(card.cover)
    }

    private fun setupListeners() {
        // Rebinding replaces the click listener, so a tap reports the card of the latest bind.
        binding.cardView.setOnClickListener {
            listener?.onCardClicked(card)
        }
    }

    interface CardRowViewHolderListener {
        fun onCardClicked(card: Card)
    }

}
