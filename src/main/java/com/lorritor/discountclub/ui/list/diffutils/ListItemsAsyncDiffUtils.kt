/*
 * Lets the adapters diff ListItem lists: a row keeps its identity while type and id match, counts
 * as changed when data or settings differ, and every change carries the payload true.
 */
package com.lorritor.discountclub.ui.list.diffutils

import androidx.recyclerview.widget.DiffUtil

import com.lorritor.discountclub.ui.data.entities.list_item.ListItem

class ListItemsAsyncDiffUtils : DiffUtil.ItemCallback<ListItem>() {


    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem.type == newItem.type && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem.data == newItem.data && oldItem.settings == newItem.settings

    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any =
        true

}
