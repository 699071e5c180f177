package com.lorritor.extensions.screen.result

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorritor.extensions.screen.result.view_models.ResultViewModel
import com.lorritor.extensions.screen.result.view_models.ResultViewModelFactory
import kotlinx.coroutines.launch

/**
 * Passes a result [Bundle] between screens of one activity through the shared [ResultViewModel].
 * Only for [Fragment]s.
 */
interface ScreenResultHandler {

    /**
     * Starts receiving results while the fragment's view is at least STARTED: each result goes to
     * [onScreenResultReceive], and a result it accepts is cleared so no other screen gets it.
     * Call once per created view, e.g. from onViewCreated.
     */
    fun subscribeToResult() {
        val fragment = this as Fragment
        val resultViewModel = getResultViewModel()
        val viewLifecycleOwner = fragment.viewLifecycleOwner

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                resultViewModel.subscribeResult().collect { bundle ->
                    if (onScreenResultReceive(bundle)) {
                        resultViewModel.setResult(null)
                    }
                }
            }
        }
    }

    /**
     * Publishes [bundle] as the current result; it replaces any result not yet accepted.
     */
    fun setScreenResult(bundle: Bundle) {
        getResultViewModel().setResult(bundle)
    }

    /**
     * Handles a received result. Returns true when the result is consumed.
     */
    fun onScreenResultReceive(bundle: Bundle): Boolean = false

    private fun getResultViewModel(): ResultViewModel {
        val fragment = this as Fragment
        return ViewModelProvider(
            fragment.requireActivity(),
            ResultViewModelFactory.instance
        )[ResultViewModel::class.java]
    }
}
