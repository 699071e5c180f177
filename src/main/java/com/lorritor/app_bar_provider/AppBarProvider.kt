package com.lorritor.app_bar_provider

import android.view.View
import androidx.annotation.LayoutRes

/**
 * Gives access to app bar configuration; every method delegates to [appBarProviderImp].
 */
interface AppBarProvider {

    /**
     * The implementation that does the work.
     */
    val appBarProviderImp: AppBarProviderImp

    /**
     * Applies [settings] to the app bar.
     */
    fun setAppBarSettings(settings: AppBarSettings) {
        appBarProviderImp.setAppBarSettings(settings)
    }

    /**
     * Inflates [layoutRes] into the toolbar and returns the inflated view, or null for -1.
     */
    fun setCustomToolbarView(@LayoutRes layoutRes: Int): View? =
        appBarProviderImp.setCustomToolbarView(layoutRes)

    /**
     * Adds [view] to the collapsing part of the app bar.
     */
    fun addViewToCollapsingView(view: View) {
        appBarProviderImp.addViewToCollapsingView(view)
    }
}
