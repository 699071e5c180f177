/*
 * Lists a user's cards as ListItems and draws each one as either a primary-card row or a
 * secondary-card row. The item's type gives the view type. That view type picks the holder class
 * in onCreateViewHolder and the cast and listener in onBindViewHolder. isPrimaryUserCard reuses
 * the same mapping so that callers can check what kind of card sits at a position.
 */
package com.lorritor.discountclub.ui.list.adapters.cards.user

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorritor.discountclub.ui.data.contstants.list.ListItemTypes
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.list.adapters.BaseSequenceAdapter
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder
import com.lorritor.discountclub.ui.list.view_holders.cards.user.PrimaryUserCardViewHolder
import com.lorritor.discountclub.ui.list.view_holders.cards.user.SecondaryUserCardViewHolder

class UserCardsAdapter(
        layoutInflater: LayoutInflater,
        private val primaryUserCardViewHolderListener: PrimaryUserCardViewHolder.PrimaryUserCardViewHolderListener,
        private val secondaryUserCardViewHolderListener: SecondaryUserCardViewHolder.SecondaryUserCardViewHolderListener
) : BaseSequenceAdapter<ListItem, BaseViewHolder>(layoutInflater) {

    /**
     * The view types are 0 for the primary card and 1 for each secondary card.
     */
    companion object {
        const val ITEM_PRIMARY_CARD = 0
        const val ITEM_SECONDARY_CARD = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {

            ITEM_PRIMARY_CARD -> PrimaryUserCardViewHolder(layoutInflater, parent)

            ITEM_SECONDARY_CARD -> SecondaryUserCardViewHolder(layoutInflater, parent)

            else -> throwUnknownViewHolderTypeException()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)

        when (holder.itemViewType) {

            // Each holder receives only its own listener, matched by the view type.
            ITEM_PRIMARY_CARD -> (holder as PrimaryUserCardViewHolder).bind(
                    item,
                    primaryUserCardViewHolderListener
            )

            ITEM_SECONDARY_CARD -> (holder as SecondaryUserCardViewHolder).bind(
                    item,
                    secondaryUserCardViewHolderListener
            )
        }

    }

    /**
     * Only PRIMARY_CARD maps to 0; any other type becomes 1. This method therefore never yields a
     * type that would reach onCreateViewHolder's else branch.
     */
    override fun getItemViewType(position: Int) = when (getItem(position).type) {
        ListItemTypes.PRIMARY_CARD -> ITEM_PRIMARY_CARD
        else -> ITEM_SECONDARY_CARD
    }

    /**
     * Primary comes before secondary in the declared sequence.
     */
    override fun getTypeSequence() = intArrayOf(ITEM_PRIMARY_CARD, ITEM_SECONDARY_CARD)

    /**
     * True only when the item at that position has type PRIMARY_CARD.
     */
    fun isPrimaryUserCard(position: Int) = getItemViewType(position) == ITEM_PRIMARY_CARD
}
