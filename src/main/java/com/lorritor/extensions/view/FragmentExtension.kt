/*
 * Gives fragments shortcut helpers: a permission check against the fragment's context, keyboard
 * and navigation-bar calls forwarded to the host activity's window, and a coroutine runner tied to
 * the view lifecycle. Each goes through requireContext, requireActivity or viewLifecycleOwner, so
 * it throws IllegalStateException while the fragment has no host or no view.
 */
package com.lorritor.extensions.view

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun Fragment.checkPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

fun Fragment.showKeyboard() = requireActivity().window.showKeyboard()

fun Fragment.hideKeyboard() = requireActivity().window.hideKeyboard()

fun Fragment.setOnKeyboardVisibleChangeListener(listener: (visible: Boolean) -> Unit) =
    requireActivity().window.setOnKeyboardVisibleChangeListener(listener)

fun Fragment.resetOnKeyboardVisibleChangeListener() =
    requireActivity().window.resetOnKeyboardVisibleChangeListener()

fun Fragment.getNavbarHeight(): Int = requireActivity().window.getNavbarHeight()

/**
 * Launches in the view's lifecycleScope, so the loop ends when the view is destroyed;
 * repeatOnLifecycle cancels block whenever the view drops below STARTED and runs it again on each
 * return to STARTED.
 */
fun Fragment.repeatOnViewLifecycleStart(block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.run {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }
    }
}
