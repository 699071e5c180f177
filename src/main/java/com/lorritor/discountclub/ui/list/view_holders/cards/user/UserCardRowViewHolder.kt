/*
 * Shows a UserCard as a row with its name and the front side of its linked card's cover, taking
 * the card directly rather than from a ListItem. Because the listener is optional, the same holder
 * serves rows that react to taps and rows that do not.
 */
package com.lorritor.discountclub.ui.list.view_holders.cards.user

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.databinding.CardRowItemBinding
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder
import com.lorritor.discountclub.ui.view.CoverView

class UserCardRowViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.card_row_item) {

    private val binding = CardRowItemBinding.bind(itemView)
    private val coverView = CoverView(binding.coverImage)

    private lateinit var userCard: UserCard
    /**
     * This stays null when bind gets no listener, and taps are then ignored.
     */
    private var listener: UserCardRowViewHolderListener? = null

    fun bind(card: UserCard, listener: UserCardRowViewHolderListener? = null) {
        userCard = card
        this.listener = listener

        showName()
        showCover()
        setupListeners()
    }

    // ui

    private fun showName() {
        binding.nameText.text = userCard.name
    }

    private fun showCover() {
        // Null is passed when the UserCard has no linked card.
        coverView.showFrontSide(userCard.card?.cover)
    }

    // listeners

    private fun setupListeners() {
        // Only cardView takes taps, not the whole item. The handler is replaced on each bind and
        // reads the current fields when tapped.
        binding.cardView.setOnClickListener {
            listener?.onCardClicked(userCard)
        }
    }

    interface UserCardRowViewHolderListener {
        fun onCardClicked(card: UserCard)
    }
}
