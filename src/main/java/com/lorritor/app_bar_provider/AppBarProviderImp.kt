package com.lorritor.app_bar_provider

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Applies [AppBarSettings] to the given [views] and adds custom views to them.
 */
class AppBarProviderImp(private val views: AppBarViews) {

    /**
     * Applies visibility, custom toolbar layout, back button, its icon, scroll flags and the
     * toolbar's collapse mode from [settings].
     */
    fun setAppBarSettings(settings: AppBarSettings) {
        views.appBar.isVisible = settings.isAppBarVisible()
        views.toolbar.isVisible = settings.isToolbarVisible()

        setCustomToolbarView(settings.customToolbarLayout)

        views.supportActionBar.setDisplayHomeAsUpEnabled(settings.isBackButtonVisible)
        // 0 keeps the indicator from the theme.
        if (settings.homeAsUpIndicatorRes != 0) {
            views.supportActionBar.setHomeAsUpIndicator(settings.homeAsUpIndicatorRes)
        }

        views.collapsingToolbarLayout.updateLayoutParams<AppBarLayout.LayoutParams> {
            scrollFlags = settings.flags
        }
        // A pinned toolbar stays on screen while the collapsing content scrolls away.
        views.toolbar.updateLayoutParams<CollapsingToolbarLayout.LayoutParams> {
            collapseMode = if (settings.needScrollToolbar()) {
                CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_OFF
            } else {
                CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
            }
        }
    }

    /**
     * Inflates [layoutRes] into the toolbar in place of the title and returns it; -1 adds nothing
     * and returns null.
     */
    fun setCustomToolbarView(@LayoutRes layoutRes: Int): View? {
        if (layoutRes == -1) return null

        val view = views.layoutInflater.inflate(layoutRes, views.toolbar, false)
        views.toolbar.addView(view)
        views.supportActionBar.setDisplayShowTitleEnabled(false)
        return view
    }

    /**
     * Adds [view] to the collapsing content container.
     */
    fun addViewToCollapsingView(view: View) {
        views.collapsingContent.addView(view)
    }
}
