package com.lorritor.discountclub.ui.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets up a list: its layout manager and adapter.
 *
 * @property listView the list to set up
 */
class ListExtension(private val listView: RecyclerView) {

    /**
     * Sets [adapter] on the list. A list without a layout manager gets a vertical
     * [LinearLayoutManager] first.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        if (listView.layoutManager == null) {
            listView.layoutManager = LinearLayoutManager(listView.context)
        }
        listView.adapter = adapter
    }

    /**
     * Sets [layoutManager] on the list.
     */
    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        listView.layoutManager = layoutManager
    }
}
