package com.lorritor.discountclub.ui.list.adapters

import android.view.LayoutInflater
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder

/**
 * Adapter whose rows follow a fixed order of view types, given by [getTypeSequence]. Rows can
 * arrive one at a time and in any order through [updateItem]; each lands where the sequence puts
 * its type.
 */
abstract class BaseSequenceAdapter<T, VH : BaseViewHolder>(
    layoutInflater: LayoutInflater
) : BaseAdapter<T, VH>(layoutInflater) {

    /**
     * The view types in the order their rows appear.
     */
    abstract fun getTypeSequence(): IntArray

    /**
     * Replaces the row whose view type is [type] with [item], or inserts [item] after every row
     * whose type comes earlier in [getTypeSequence] when no such row exists yet.
     */
    fun updateItem(item: T, type: Int) {
        val position = items.indices.firstOrNull { getItemViewType(it) == type }

        if (position != null) {
            items[position] = item
            notifyItemChanged(position)
        } else {
            val sequence = getTypeSequence()
            val order = sequence.indexOf(type)
            val insertPosition = items.indices
                .firstOrNull { sequence.indexOf(getItemViewType(it)) > order }
                ?: items.size

            items.add(insertPosition, item)
            notifyItemInserted(insertPosition)
        }
    }

    protected fun throwUnknownViewHolderTypeException(): Nothing {
        throw IllegalArgumentException("Unknown ViewHolder Type!")
    }
}
