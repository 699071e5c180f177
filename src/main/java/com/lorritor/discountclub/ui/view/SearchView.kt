/*
 * Wraps a search field with a clear button and a start icon whose tint follows focus and content.
 * addQueryChangedListener installs the TextWatcher that refreshes the button and tint and reports
 * queries. setText takes that watcher off while it writes. Both share lastQuery, so text set from
 * code is remembered without being reported. A change from one blank state to another is not
 * passed on, so callers only get a query when the new or previous text has content.
 */
package com.lorritor.discountclub.ui.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import com.lorritor.discountclub.R
import com.lorritor.discountclub.databinding.SearchViewBinding

class SearchView(private val binding: SearchViewBinding) : DefaultLifecycleObserver {

    private var textWatcher: TextWatcher? = null
    /**
     * Holds the last text that was reported or set through setText; null until either happens.
     */
    private var lastQuery: String? = null

    init {
        // Hides the clear button if the field starts out blank.
        checkClearButtonVisibility()

        binding.clearTextButton.setOnClickListener {
            // Clearing goes through the watcher, so erasing a non-blank query reports an empty
            // string.
            binding.textInput.text = null
        }

        // Focus changes retint the icon even when no query listener is attached.
        binding.textInput.setOnFocusChangeListener { view, isFocused ->
            checkSearchState()
        }
    }

    fun getQuery(): String? {
        return binding.textInput.text?.toString()
    }

    fun setHint(text: String?) {
        binding.textInput.hint = text
    }

    fun setText(text: String?) {
        val editableText = binding.textInput.text

        // The watcher is detached so text set from code isn't reported as a query change. The
        // clear button and icon tint are not refreshed here either. The text still counts as the
        // last query, so erasing it later is reported.
        lastQuery = text
        textWatcher?.let {
            binding.textInput.removeTextChangedListener(it)
        }

        // Matching text is left alone. Otherwise the existing Editable is cleared and refilled in
        // place rather than replaced.
        if (editableText.toString() != text) {
            editableText?.clear()
            editableText?.append(text.orEmpty())
        }

        textWatcher?.let {
            binding.textInput.addTextChangedListener(it)
        }
    }

    fun addQueryChangedListener(onQueryChanged: (query: String) -> Unit) {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                checkClearButtonVisibility()
                checkSearchState()

                // For example, lastQuery "" and new text "  " reports nothing, while lastQuery
                // "shoe" and new text "" reports "".
                if (lastQuery.isNullOrBlank() && s.isNullOrBlank()) {
                    return
                }

                lastQuery = s.toString()
                // lastQuery was assigned a non-null string on the line above.
                onQueryChanged(lastQuery!!)
            }
        }

        binding.textInput.addTextChangedListener(textWatcher)
    }

    private fun checkClearButtonVisibility() {
        binding.clearTextButton.visibility = if (binding.textInput.text.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun checkSearchState() {
        // Focused or holding text gives the main color; unfocused and empty gives the additional
        // color. Whitespace-only text counts as content here but hides the clear button.
        val color = if (binding.textInput.isFocused) {
            R.color.text_main
        } else {
            if (binding.textInput.text.isNullOrEmpty()) {
                R.color.text_additional
            } else {
                R.color.text_main
            }
        }

        changeStartIconColor(color = color)
    }

    private fun changeStartIconColor(@ColorRes color: Int) {
        binding.textInputLayout.setStartIconTintList(
            ContextCompat.getColorStateList(
                binding.textInput.context,
                color
            )
        )
    }
}
