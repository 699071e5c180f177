/*
 * Keeps the adapter's items in an AsyncListDiffer. A list passed to updateWithDiffUtils is diffed
 * off the main thread, and only the rows that changed are notified. Subclasses create holders and
 * implement the item-based bind. The position-based binds first look up the item in the differ's
 * current list.
 */
package com.lorritor.discountclub.ui.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder

abstract class BaseAsyncAdapter<ItemClass, VH : BaseViewHolder>(
    protected val layoutInflater: LayoutInflater,
    diffUtil: DiffUtil.ItemCallback<ItemClass>
) : RecyclerView.Adapter<VH>(), DiffUtilsUpdater<ItemClass> {

    protected companion object {
        const val NOT_FOUND = -1
    }

    /**
     * Because the adapter itself is passed in, the differ sends insert, remove, move and change
     * notifications straight to it once a diff finishes.
     */
    private val differ = AsyncListDiffer(this, diffUtil)

    /**
     * The differ's list only changes when a finished diff is applied, so this count always matches
     * the notifications already sent.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun updateWithDiffUtils(items: List<ItemClass>) {
        this.submitList(items)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, getItem(position))
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, getItem(position), payloads)
    }

    /**
     * Payloads from partial updates are ignored by default and fall back to a full bind. Override
     * this to apply them.
     */
    protected open fun onBindViewHolder(
        holder: VH,
        item: ItemClass,
        payloads: List<Any>
    ) {
        onBindViewHolder(holder, item)
    }

    protected abstract fun onBindViewHolder(holder: VH, item: ItemClass)

    /**
     * Returns Nothing, so callers can use it as a when branch's result.
     */
    protected fun throwUnknownViewHolderTypeException(): Nothing {
        throw getUnknownViewHolderTypeException()
    }

    protected fun getUnknownViewHolderTypeException(): IllegalArgumentException {
        return IllegalArgumentException("Unknown ViewHolder Type!")
    }

    protected fun submitList(items: List<ItemClass>) {
        differ.submitList(items)
    }

    protected fun getItem(position: Int) = differ.currentList[position]

    protected fun getItems(): List<ItemClass> = differ.currentList


}
