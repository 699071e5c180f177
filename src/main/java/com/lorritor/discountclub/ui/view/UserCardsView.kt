/*
 * Shows the user's cards in a two-column grid and reports taps to a listener. The first card is
 * the primary one and spans the full row, and each later card takes one column. There is no
 * presenter here, so the host pushes data through showCards. That method toggles between the empty
 * state and the list, tags each card with its item type and hands the items to the adapter. The
 * layout manager's span lookup reads those types back from the adapter.
 */
package com.lorritor.discountclub.ui.view

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.GridLayoutManager

import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.databinding.UserCardsViewBinding
import com.lorritor.discountclub.ui.data.contstants.list.ListItemTypes
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.extensions.ListExtension
import com.lorritor.discountclub.ui.list.adapters.cards.user.UserCardsAdapter
import com.lorritor.discountclub.ui.list.view_holders.cards.user.PrimaryUserCardViewHolder
import com.lorritor.discountclub.ui.list.view_holders.cards.user.SecondaryUserCardViewHolder

/**
 * This is the grid's column count and also the span given to the primary card.
 */
private const val MAX_COLUMN = 2

class UserCardsView(
    private val fragment: Fragment,
    private val binding: UserCardsViewBinding,
    private val listener: UserCardsViewListener
) : DefaultLifecycleObserver,
    PrimaryUserCardViewHolder.PrimaryUserCardViewHolderListener,
    SecondaryUserCardViewHolder.SecondaryUserCardViewHolderListener {

    private var adapter: UserCardsAdapter? = null
    private var listExtension: ListExtension? = null

    init {
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
        initViews()
    }

    fun showCards(
        cards: List<UserCard>
    ) {
        // Exactly one of the empty state and the list is visible at a time.
        val isEmpty = cards.isEmpty()
        val isListVisible = !isEmpty

        binding
            .emptyStateView
            .root
            .visibility =
            if (isEmpty) View.VISIBLE
            else View.GONE

        binding
            .list
            .visibility =
            if (isListVisible) View.VISIBLE
            else View.GONE

        // The first card is shown as the primary one, the rest as secondary
        val items = cards.mapIndexed { index, card ->
            ListItem(
                type =
                if (index == 0) ListItemTypes.PRIMARY_CARD
                else ListItemTypes.SECONDARY_CARD,
                data = card
            )
        }

        // For example, cards [A, B, C] become A as PRIMARY_CARD, followed by B and C as
        // SECONDARY_CARD.
        adapter?.updateItems(items)
    }

    /**
     * Both view holder listener interfaces declare this callback, so primary and secondary taps
     * arrive here.
     */
    override fun onUserCardClick(card: UserCard) {
        listener.onUserCardClick(card)
    }

    private fun initViews() {
        initList()
        initAddCardButton()
    }

    private fun initList() {
        adapter = UserCardsAdapter(
            layoutInflater = fragment.layoutInflater,
            primaryUserCardViewHolderListener = this,
            secondaryUserCardViewHolderListener = this
        )

        val layoutManager = GridLayoutManager(
            fragment.requireContext(),
            MAX_COLUMN,
        )

        // The primary card spans the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // For [A, B, C], position 0 gets span 2 and takes a full row, while positions 1 and 2
            // get span 1 each and share the next row. A null adapter falls through to 1.
            override fun getSpanSize(position: Int): Int {
                return if (adapter?.isPrimaryUserCard(
                        position
                    ) == true
                ) {
                    MAX_COLUMN
                } else {
                    1
                }
            }

        }

        listExtension = ListExtension(
            listView = binding.list
        )

        // The layout manager is set before the adapter, so the span lookup is in place before any
        // items are laid out.
        listExtension
            ?.setLayoutManager(
                layoutManager = layoutManager
            )

        listExtension
            ?.setAdapter(
                adapter = adapter!!
            )
    }

    private fun initAddCardButton() {
        // The floating button offers the add-card action whether the list is empty or not.
        binding
            .addCardFloatingButton
            .setOnClickListener {
                listener
                    .onAddCardClick()
            }
    }

    interface UserCardsViewListener {
        fun onUserCardClick(card: UserCard)
        fun onAddCardClick()
    }

}
