/*
 * Shows Card items as rows. Every position gets a CardRowViewHolder whatever the viewType, and
 * each bind pairs the card at that position with the one listener given at construction.
 */
package com.lorritor.discountclub.ui.list.adapters.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.ui.list.adapters.BaseAdapter
import com.lorritor.discountclub.ui.list.view_holders.cards.CardRowViewHolder

class CardSearchAdapter(
    layoutInflater: LayoutInflater,
    private val cardRowViewHolderListener: CardRowViewHolder.CardRowViewHolderListener
) : BaseAdapter<Card, CardRowViewHolder>(layoutInflater) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardRowViewHolder {
        return CardRowViewHolder(layoutInflater, parent)
    }

    /**
     * Holders are recycled across positions, so every bind passes the card and listener again.
     */
    override fun onBindViewHolder(holderRow: CardRowViewHolder, position: Int) {
        holderRow.bind(getItem(position), cardRowViewHolderListener)
    }

}
