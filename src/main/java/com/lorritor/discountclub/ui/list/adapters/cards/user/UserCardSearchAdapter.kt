/*
 * Shows a list of UserCard rows that all use one holder type whatever the viewType. Each bind
 * passes the item at that position together with the listener given at construction.
 */
package com.lorritor.discountclub.ui.list.adapters.cards.user

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.ui.list.adapters.BaseAdapter
import com.lorritor.discountclub.ui.list.view_holders.cards.user.UserCardRowViewHolder

class UserCardSearchAdapter(
        layoutInflater: LayoutInflater,
        private val userCardRowViewHolderListener: UserCardRowViewHolder.UserCardRowViewHolderListener
) : BaseAdapter<UserCard, UserCardRowViewHolder>(layoutInflater) {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ) = UserCardRowViewHolder(layoutInflater, parent)

    /**
     * No view-type switch is needed because every row is the same holder class.
     */
    override fun onBindViewHolder(holderRow: UserCardRowViewHolder, position: Int) {
        holderRow.bind(getItem(position), userCardRowViewHolderListener)
    }
}
