package com.lorritor.app_bar_provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * The views of an app bar that [AppBarProviderImp] configures.
 */
interface AppBarViews {

    /**
     * Inflates custom toolbar views.
     */
    val layoutInflater: LayoutInflater

    /**
     * The activity's action bar backed by [toolbar].
     */
    val supportActionBar: ActionBar

    /**
     * The container inside the collapsing toolbar that extra views are added to.
     */
    val collapsingContent: ViewGroup

    /**
     * The app bar root.
     */
    val appBar: AppBarLayout

    /**
     * The toolbar inside the app bar.
     */
    val toolbar: Toolbar

    /**
     * The collapsing layout holding [toolbar] and [collapsingContent].
     */
    val collapsingToolbarLayout: CollapsingToolbarLayout
}
