/*
 * Gives the list's view holders a shared base: a constructor that inflates a content layout into
 * the parent without attaching it, plus helpers for the context, view lookup and full-width grid
 * items.
 */
package com.lorritor.discountclub.ui.list.view_holders.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    constructor(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        contentLayoutId: Int
    ) : this(layoutInflater.inflate(contentLayoutId, parent, false))

    protected val context: Context
        get() = itemView.context

    /**
     * Makes this item span every column; under other layout managers it does nothing, since only
     * staggered grid params carry the flag.
     */
    protected fun disableStaggeredGridAbility() {
        val layoutParams = itemView.layoutParams

        if (layoutParams is StaggeredGridLayoutManager.LayoutParams)
            layoutParams.isFullSpan = true
    }

    protected fun <T : View> findViewById(id: Int): T = itemView.findViewById<T>(id)

}
