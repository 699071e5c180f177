/*
 * Base Moxy bottom sheet dialog that calls the ScreenResultHandler subscribeToResult hook each
 * time its view is created.
 */
package com.lorritor.discountclub.ui.fragments.base

import android.os.Bundle
import android.view.View

import com.lorritor.extensions.screen.result.ScreenResultHandler

import moxy.MvpBottomSheetDialogFragment

open class BaseBottomSheetDialogFragment : MvpBottomSheetDialogFragment(), ScreenResultHandler {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super, so the view already exists when subscribing.
        subscribeToResult()
    }
}
