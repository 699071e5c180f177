/*
 * Runs a suspend block in the activity's lifecycle scope each time it reaches STARTED, cancels it
 * when the activity drops below STARTED, and stops for good when the activity is destroyed.
 */
package com.lorritor.extensions.view

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
    Выполнение [block] только когда [AppCompatActivity] находится в состоянии [Lifecycle.State.STARTED]
 */
fun AppCompatActivity.repeatOnViewLifecycleStart(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}
