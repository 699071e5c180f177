/*
 * Abstract Moxy fragment base, inflated from the given layout, that calls subscribeToResult once
 * its view is created and gives ScreenLocker the host activity's window.
 */
package com.lorritor.discountclub.ui.fragments.base

import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.annotation.LayoutRes

import com.lorritor.extensions.ScreenLocker
import com.lorritor.extensions.screen.result.ScreenResultHandler

import moxy.MvpAppCompatFragment

abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : MvpAppCompatFragment(contentLayoutId),
    ScreenLocker, ScreenResultHandler {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToResult()
    }

    /**
     * Null while the fragment is not attached to an activity.
     */
    override val window: Window? get() = activity?.window
}
