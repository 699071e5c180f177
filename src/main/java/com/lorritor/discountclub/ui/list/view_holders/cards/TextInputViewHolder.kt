/*
 * Binds an editable text field to the InputData of a list item. Each edit is written back into
 * that data and reported to the listener, and so are focus changes. Each bind first detaches the
 * old watcher and fills in the stored value. It then sets the hint, input type, style and IME
 * options, and last attaches a fresh watcher, so only edits made after binding are reported. The
 * hint shows the label once the field holds text or has focus, and the plain hint otherwise.
 */
package com.lorritor.discountclub.ui.list.view_holders.cards

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorritor.discountclub.R
import com.lorritor.discountclub.databinding.TextInputItemBinding
import com.lorritor.discountclub.ui.data.entities.list_item.ListItem
import com.lorritor.discountclub.ui.data.entities.list_item.data.InputData
import com.lorritor.discountclub.ui.list.view_holders.base.BaseViewHolder

class TextInputViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.text_input_item) {

    private val binding = TextInputItemBinding.bind(itemView)

    private var textWatcher: TextWatcher? = null

    private lateinit var listener: TextInputViewHolderListener
    private lateinit var listItem: ListItem
    private lateinit var data: InputData

    fun bind(listItem: ListItem, listener: TextInputViewHolderListener) {
        this.listItem = listItem
        this.data = listItem.data as InputData
        this.listener = listener

        // Must come before showValue: otherwise setText would fire the previous watcher with this
        // item's value.
        resetListeners()

        showValue()

        setupHint()
        setupInputType()
        setupTextAppearance()
        setupImeOptions()

        setupListeners()

        setupFocus()
    }

    private fun setupHint() {
        val isValueShown = !data.value?.toString().isNullOrEmpty()

        changeHint(isValueShown)
    }

    private fun showValue() {
        val value = data.value?.toString()

        binding.textInput.setText(value)

        // Puts the cursor at the end of the value, e.g. after 4 for "abcd", or at 0 when there is
        // no value.
        binding.textInput.setSelection(value?.length ?: 0)
    }

    private fun setupTextAppearance() {
        val isValueShown = !data.value?.toString().isNullOrEmpty()

        changeTextAppearance(isValueShown)
    }

    private fun setupFocus() {
        if (!data.isFocused) return

        binding.textInput.post {
            binding.textInput.requestFocus()

            // Cleared once focus is requested, so later rebinds of this item don't request focus
            // again.
            data.isFocused = false
        }
    }

    // Detaches the watcher of the previous binding so a recycled view doesn't report to it.
    private fun resetListeners() {
        binding.textInput.removeTextChangedListener(textWatcher)
    }

    private fun setupListeners() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val listItemData = listItem.data as InputData

                listItemData.value = s?.toString()

                listener.onTextChanged(listItem)
            }
        }

        binding.textInput.addTextChangedListener(textWatcher)

        binding.textInput.setOnFocusChangeListener { _, isFocused ->
            listener.onFocusChanged(isFocused, listItem)

            // The field keeps its active style while it holds text, even after losing focus. It
            // reverts only when it is both empty and unfocused.
            val isActive = isFocused || !binding.textInput.text?.toString().isNullOrEmpty()

            changeTextAppearance(isActive)

            changeHint(isActive)
        }
    }

    private fun changeTextAppearance(isActive: Boolean) {
        // Posted, so the style change runs later from the view's message queue rather than
        // immediately.
        binding.textInput.post {
            binding.textInput.setTextAppearance(if (isActive) R.style.Body6 else R.style.Body3)
        }
    }

    private fun changeHint(isActive: Boolean) {
        val hint =
            if (isActive) data.label
            else data.hint

        binding.textInputLayout.hint = hint
    }

    private fun setupInputType() {
        binding.textInput.inputType = data.inputType
    }

    private fun setupImeOptions() {
        binding.textInput.imeOptions = data.imeOptions
    }

    interface TextInputViewHolderListener {
        fun onTextChanged(listItem: ListItem)

        fun onFocusChanged(isFocus: Boolean, listItem: ListItem)
    }

}
