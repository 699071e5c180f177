/*
 * Binds a button list item. The label and enabled state come from its ButtonData. While loading,
 * the label is cleared and a loading view is shown instead. Clicks pass the whole ListItem to the
 * listener, except while loading.
 */
package com.lorritor.discountclub.ui.list.view_holders.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lorritor.discountclub.R
import com.lorritor.discountclub.databinding.ButtonItemBinding
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.data.entities.list_item.data.ButtonData
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder

class ButtonViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.button_item) {

    private val binding = ButtonItemBinding.bind(itemView)

    private lateinit var data: ButtonData
    private lateinit var listener: ButtonViewHolderListener
    private lateinit var listItem: ListItem

    fun bind(listItem: ListItem, listener: ButtonViewHolderListener) {
        this.listener = listener
        this.listItem = listItem

        // Throws ClassCastException if the item carries any other data type.
        data = listItem.data as ButtonData

        showButton()
        // Must run after showButton: when loading, it overwrites the text just set with null.
        showLoading()

        setupListeners()
    }

    private fun showButton() {
        binding.button.text = data.name
        binding.button.isEnabled = data.enabled
    }

    private fun showLoading() {
        val isLoadingShown = data.isLoading

        setTextVisibility(!isLoadingShown)
        setLoadingVisibility(isLoadingShown)
    }

    private fun setTextVisibility(isVisible: Boolean) {
        binding.button.text =
            if (isVisible) data.name
            else null
    }

    private fun setLoadingVisibility(isVisible: Boolean) {
        binding.loadingView.isVisible = isVisible
    }

    private fun setupListeners() {
        binding.button.setOnClickListener {
            // The flag is read at click time, so a later change to the same ButtonData object
            // takes effect without rebinding.
            if (data.isLoading) return@setOnClickListener

            listener.onButtonClick(listItem)
        }
    }

    interface ButtonViewHolderListener {
        fun onButtonClick(listItem: ListItem)
    }

}
