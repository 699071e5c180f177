package com.lorritor.discountclub.ui.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.mvp.views.base.ContentLoadingView

/**
 * Default content-loading behaviour for screens: the content is hidden while loading, an optional
 * loading view is shown instead, and errors are reported in a Snackbar.
 */
interface ContentLoading : ContentLoadingView {

    /**
     * The view holding the screen's content.
     */
    fun getContentView(): ViewGroup

    /**
     * The view shown while loading, or null when the screen has none.
     */
    fun getContentLoadingView(): View? = null

    override fun startContentLoading() {
        getContentLoadingView()?.isVisible = true
        getContentView().isInvisible = true
    }

    override fun endContentLoading() {
        getContentLoadingView()?.isVisible = false
        getContentView().isInvisible = false
    }

    override fun showContentLoadingError(error: Result.Failure) {
        val message = when (error) {
            is Result.Failure.NetworkError,
            is Result.Failure.ApiError -> R.string.error_server
            is Result.Failure.Error -> R.string.error_unknown
        }
        Snackbar.make(getContentView(), message, Snackbar.LENGTH_LONG).show()
    }
}
