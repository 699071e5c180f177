@file:JvmName("FragmentViewBindingDelegateKt")

package com.lorritor.extensions.view.delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Typical use is "val binding by viewBinding(SomeBinding::bind)". The binding is recreated after
 * each new view is created.
 */
fun <ViewBindingType : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> ViewBindingType,
    destroyTask: ((ViewBindingType?) -> Unit)? = null
): FragmentViewBindingDelegate<ViewBindingType> {
    return FragmentViewBindingDelegate(this, viewBindingFactory, destroyTask)
}

internal fun throwExceptionWhenFragmentViewsAreDestroyed(): Nothing {
    throw IllegalStateException(
        "Should not attempt to get bindings when Fragment views are destroyed."
    )
}
