/*
 * Shows Card items as suggestions with a single holder type. viewType is ignored, each holder is
 * built from the inflater and parent, and each bind pairs the card at that position with the
 * listener given at construction, which all rows share.
 */
package com.lorritor.discountclub.ui.list.adapters.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.ui.list.adapters.BaseAdapter
import com.lorritor.discountclub.ui.list.view_holders.cards.CardSuggestionViewHolder

class CardSuggestionsAdapter(
    layoutInflater: LayoutInflater,
    private val cardSuggestionViewHolderListener: CardSuggestionViewHolder.CardSuggestionViewHolderListener
) : BaseAdapter<Card, CardSuggestionViewHolder>(layoutInflater) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CardSuggestionViewHolder {
        return CardSuggestionViewHolder(
            layoutInflater = layoutInflater,
            parent = parent
        )
    }

    /**
     * RecyclerView calls this for each newly shown or recycled holder, so the card has to be set
     * again on every call.
     */
    override fun onBindViewHolder(holder: CardSuggestionViewHolder, position: Int) {
        holder.bind(
            card = getItem(position),
            listener = cardSuggestionViewHolderListener
        )
    }

}
