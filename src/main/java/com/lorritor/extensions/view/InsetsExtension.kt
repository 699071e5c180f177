package com.lorritor.extensions.view

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object InsetsExtension {
    fun setupInsets(rootView: View, onApplyWindowInsets: (insets: WindowInsetsCompat) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            onApplyWindowInsets(insets)

            // The callback gets the original insets, but the bottom system-bar inset is zeroed in
            // the returned insets so children don't apply it again.
            insets.getInsets(WindowInsetsCompat.Type.systemBars())
                .let { Insets.of(it.left, it.top, it.right, 0) }
                .let { WindowInsetsCompat.Builder(insets).setInsets(WindowInsetsCompat.Type.systemBars(), it).build() }
        }
    }

    /**
     * Extension form of [setupInsets] for this view. Its JVM name differs from the member's, whose
     * JVM signature it would otherwise share.
     */
    @JvmName("setupInsetsOfView")
    fun View.setupInsets(onApplyWindowInsets: (WindowInsetsCompat) -> Unit) = setupInsets(this, onApplyWindowInsets)
}
