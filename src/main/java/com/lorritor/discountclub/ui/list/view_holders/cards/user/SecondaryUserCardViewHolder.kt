/*
 * Shows a UserCard taken from a ListItem, with its name and the front side of its linked card's
 * cover, and passes taps on the item to a SecondaryUserCardViewHolderListener. bind stores the
 * card and listener first, then fills the views and attaches the handler, so nothing reads a
 * lateinit field before it is set.
 */
package com.lorritor.discountclub.ui.list.view_holders.cards.user

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.databinding.SecondaryUserCardItemBinding
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder
import com.lorritor.discountclub.ui.view.CoverView

class SecondaryUserCardViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.secondary_user_card_item) {

    private val binding = SecondaryUserCardItemBinding.bind(itemView)
    private val coverView = CoverView(binding.coverImage)

    private lateinit var userCard: UserCard
    private lateinit var listener: SecondaryUserCardViewHolderListener

    fun bind(listItem: ListItem, listener: SecondaryUserCardViewHolderListener) {
        // This cast throws unless the item's data is a UserCard.
        userCard = listItem.data as UserCard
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
        // When the UserCard has no linked card, null is passed on.
        coverView.showFrontSide(userCard.card?.cover)
    }

    // listeners

    private fun setupListeners() {
        // Setting the handler again on each bind replaces the old one. The lambda reads userCard
        // at tap time, so after recycling it reports the newest card.
        binding.root.setOnClickListener {
            listener.onUserCardClick(userCard)
        }
    }

    interface SecondaryUserCardViewHolderListener {
        fun onUserCardClick(card: UserCard)
    }
}
