/*
 * Keeps the latest result Bundle in a state flow, so a subscriber gets the current value when it
 * starts collecting and every later one; setting null clears it, and subscribers never see it.
 */
package com.lorritor.extensions.screen.result.view_models

import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class ResultViewModel : ViewModel() {

    private var resultFlow = MutableStateFlow<Bundle?>(null)

    fun subscribeResult(): Flow<Bundle> = resultFlow.filterNotNull()

    fun setResult(resultBundle: Bundle?) {
        resultFlow.value = resultBundle
    }
}
