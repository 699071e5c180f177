/*
 * Lazily builds a fragment's ViewBinding on the first property read and caches it until the
 * fragment's view lifecycle is destroyed. While the fragment is created, an observer watches
 * viewLifecycleOwnerLiveData. For each new view lifecycle owner, it registers a listener whose
 * onDestroy hands the cached binding to the optional destroyTask and then clears it. The next read
 * after a new view exists builds a fresh binding from requireView(), so one delegate serves every
 * view the fragment creates.
 */
package com.lorritor.extensions.view.delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<ViewBindingType : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> ViewBindingType,
    val destroyTask: ((ViewBindingType?) -> Unit)? = null
) : ReadOnlyProperty<Fragment, ViewBindingType> {

    private var binding: ViewBindingType? = null

    init {
        addLifecycleObserver()
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewBindingType {
        // Returns the cached binding so the factory runs at most once per view lifecycle.
        binding?.let { return it }

        // Every lifecycle state except DESTROYED is at least INITIALIZED, so this check fails only
        // for a destroyed view lifecycle.
        if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throwExceptionWhenFragmentViewsAreDestroyed()
        }

        return viewBindingFactory(thisRef.requireView()).also { this.binding = it }
    }

    private fun addLifecycleObserver() {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {

            // Kept in a field so that onDestroy removes the same instance that onCreate registered
            // with observeForever.
            private val viewLifecycleOwnerLiveDataObserver = createLifecycleOwnerObserver()

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }

            // Releases the cached binding whenever a view lifecycle of the fragment is destroyed
            private fun createLifecycleOwnerObserver(): Observer<LifecycleOwner> {
                // The live data emits null when the view goes away, and that value is ignored
                // because clearing is done by the per-view onDestroy below.
                return Observer { viewLifecycleOwner: LifecycleOwner? ->
                    viewLifecycleOwner ?: return@Observer
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // destroyTask runs before the field is cleared so it can still release
                            // what the binding holds. It gets null if the binding was never read
                            // during that view's lifetime.
                            destroyTask?.invoke(binding)
                            binding = null
                        }
                    })
                }
            }
        })
    }
}

/**
 * Meant for use as a property delegate, for example val binding by viewBinding(SomeBinding::bind).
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
