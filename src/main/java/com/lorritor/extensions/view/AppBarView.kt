/*
 * Binds a fragment's app bar layout to its host activity. On construction it installs the toolbar
 * as the support action bar, pads the app bar for system insets, applies the given settings, and
 * routes the navigation icon to a callback that pops the fragment's back stack by default. The
 * view getters look views up in the given root on every access, and an AppBarProviderImp built
 * around this object is exposed as appBarProviderImp.
 */
package com.lorritor.extensions.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lorritor.app_bar_provider.AppBarProvider
import com.lorritor.app_bar_provider.AppBarProviderImp
import com.lorritor.app_bar_provider.AppBarSettings
import com.lorritor.app_bar_provider.AppBarViews
import com.lorritor.discountclub.R
import com.lorritor.extensions.view.InsetsExtension.setupInsets

class AppBarView(
    appBarSettings: AppBarSettings = object : AppBarSettings {},
    private val fragment: Fragment,
    private val view: View,
    handleNavigationClicked: () -> Unit = { fragment.findNavController().popBackStack() }
) : DefaultLifecycleObserver, AppBarProvider, AppBarViews {

    // Throws if the fragment is not attached or its host is not an AppCompatActivity.
    private val activity = fragment.requireActivity() as AppCompatActivity

    private var appBarProvider = AppBarProviderImp(this)
    override val appBarProviderImp: AppBarProviderImp get() = appBarProvider

    init {
        // The supportActionBar getter asserts non-null, so the toolbar is installed before
        // settings are applied.
        activity.setSupportActionBar(toolbar)
        appBar.setupInsets { appBar.addSystemUiPaddingTop(it) }
        setAppBarSettings(appBarSettings)

        fragment.setHasOptionsMenu(true)

        toolbar.setNavigationOnClickListener {
            handleNavigationClicked()
        }
    }

    override val layoutInflater: LayoutInflater
        get() = fragment.layoutInflater

    override val supportActionBar: ActionBar
        get() = activity.supportActionBar!!

    override val collapsingContent: ViewGroup
        get() = view.findViewById(R.id.collapsing_view)
    // The given view must itself be the AppBarLayout, or this cast throws.
    override val appBar: AppBarLayout
        get() = view as AppBarLayout
    override val toolbar: Toolbar
        get() = view.findViewById(R.id.toolbar)
    override val collapsingToolbarLayout: CollapsingToolbarLayout
        get() = view.findViewById(R.id.collapsing_toolbar_layout)

}
