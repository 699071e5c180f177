package com.lorritor.discountclub.ui.list.adapters

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder

/**
 * Adapter over a plain list that is replaced as a whole by [updateItems].
 */
abstract class BaseAdapter<T, VH : BaseViewHolder>(
    protected val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<VH>() {

    protected val items: MutableList<T> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * Replaces all items with a copy of [items] and redraws the list.
     */
    @Suppress("NotifyDataSetChanged")
    fun updateItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    protected fun getItem(position: Int): T = items[position]
}
