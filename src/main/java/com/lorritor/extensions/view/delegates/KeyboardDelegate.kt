/*
 * Lazily fetches the Keyboard from the hosting activity, which must implement KeyboardHolder, and
 * caches it for the fragment. Its lifecycle wiring matches the binding delegate. While the
 * fragment is created, it observes viewLifecycleOwnerLiveData. When each view lifecycle is
 * destroyed, it unregisters the fragment as a keyboard visibility listener if the fragment
 * implements that interface, then drops the cached keyboard. The live data observer is removed
 * again when the fragment itself is destroyed.
 */
package com.lorritor.extensions.view.delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lorritor.extensions.keyboard.Keyboard
import com.lorritor.extensions.keyboard.KeyboardHolder
import com.lorritor.extensions.keyboard.KeyboardVisibilityProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class KeyboardDelegate(
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, Keyboard> {

    private var keyboard: Keyboard? = null

    init {
        addLifecycleObserver()
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Keyboard {
        keyboard?.let { return it }

        // Checks the fragment's own lifecycle rather than its view's, so a read can succeed while
        // no view exists. It throws only once the fragment is DESTROYED.
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throwExceptionWhenKeyboardFragmentViewsAreDestroyed()
        }

        // requireActivity throws if the fragment is not attached, and the cast throws
        // ClassCastException if the activity does not implement KeyboardHolder.
        return (fragment.requireActivity() as KeyboardHolder).keyboard.also { this.keyboard = it }
    }

    private fun addLifecycleObserver() {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {

            private val viewLifecycleOwnerLiveDataObserver = createLifecycleOwnerObserver()

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
            }

            // Detaches the fragment listener and drops the cached keyboard when the view lifecycle ends
            private fun createLifecycleOwnerObserver(): Observer<LifecycleOwner> {
                return Observer { viewLifecycleOwner: LifecycleOwner? ->
                    viewLifecycleOwner ?: return@Observer
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            super.onDestroy(owner)
                            // Uses the cached keyboard, so nothing is removed when the property
                            // was never read during this view's lifetime.
                            if (fragment is KeyboardVisibilityProvider.KeyboardVisibleChangeListener) {
                                keyboard?.removeKeyboardVisibleChangeListener(fragment)
                            }
                            // Cleared so the next read after a new view is created fetches the
                            // keyboard from the activity again.
                            keyboard = null
                        }
                    })
                }
            }
        })
    }
}

/**
 * Each call creates a separate delegate with its own cache and its own lifecycle observers.
 */
fun Fragment.keyboard() = KeyboardDelegate(this)

internal fun throwExceptionWhenKeyboardFragmentViewsAreDestroyed(): Nothing {
    throw IllegalStateException(
        "Should not attempt to get appBarProvider when Fragment views are destroyed."
    )
}
