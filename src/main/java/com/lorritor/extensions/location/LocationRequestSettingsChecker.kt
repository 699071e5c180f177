/*
 * Checks that the device's location settings can satisfy a request before updates start. check
 * reports onCheckingStart, then asks the platform checker. Success reports onAvailable. On
 * failure, it either launches the platform's resolution through an activity-result launcher
 * registered at construction, or reports onUnavailable directly when showProblemsResolution is
 * false. The dialog's result maps RESULT_OK to onAvailable and every other code to onUnavailable.
 * The Builder adapts optional lambdas into the Callback and runs finally after either outcome.
 */
package com.lorritor.extensions.location

import android.app.Activity
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.lorritor.extensions.location.contracts.PlatformLocationSettingsChecker
import com.lorritor.extensions.location.fabrics.PlatformLocationProviderFabric

internal class LocationRequestSettingsChecker private constructor(
    private val fragment: Fragment,
    private val fabric: PlatformLocationProviderFabric,
    private val locationRequest: LocationProvider.Request,
    private var callback: Callback
) {

    /**
     * registerForActivityResult must be called before the fragment reaches STARTED, so the checker
     * has to be built no later than onCreate.
     */
    private val resolutionForResult = fragment.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { activityResult ->
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> callback.onAvailable()
            else -> callback.onUnavailable()
        }
    }

    fun check() {
        // This fires before the platform call, so it precedes any outcome callback, including a
        // synchronous one.
        callback.onCheckingStart()
        val activity = fragment.requireActivity()
        fabric
            .getLocationSettingsChecker(activity)
            .check(
                request = locationRequest,
                callback = object : PlatformLocationSettingsChecker.Callback {

                    override fun onSuccess() = callback.onAvailable()

                    override fun onFailure(resolvable: PlatformLocationSettingsChecker.Resolvable) {
                        // When resolution is disabled, any settings failure ends the check as
                        // unavailable without user interaction.
                        if (locationRequest.showProblemsResolution) {
                            showLocationSettingsDialog(resolvable = resolvable)
                        } else {
                            callback.onUnavailable()
                        }
                    }
                }
            )
    }

    private fun showLocationSettingsDialog(resolvable: PlatformLocationSettingsChecker.Resolvable) {
        try {
            // The platform's resolution is wrapped into an IntentSenderRequest, and the user's
            // answer comes back through resolutionForResult.
            val request = IntentSenderRequest.Builder(resolvable.resolution).build()
            resolutionForResult.launch(request)
        } catch (_: IntentSender.SendIntentException) {
        }
    }

    class Builder internal constructor(
        private val fragment: Fragment,
        private val fabric: PlatformLocationProviderFabric
    ) {

        private var locationRequest: LocationProvider.Request? = null
        private var onCheckingStart: (() -> Unit)? = null
        private var onAvailable: (() -> Unit)? = null
        private var onUnavailable: (() -> Unit)? = null
        /**
         * This runs after onAvailable or onUnavailable, never after onCheckingStart.
         */
        private var finally: (() -> Unit)? = null

        fun forRequest(locationRequest: LocationProvider.Request) = apply {
            this.locationRequest = locationRequest
        }

        fun onCheckingStart(callback: () -> Unit) = apply {
            onCheckingStart = callback
        }

        fun onAvailable(callback: () -> Unit) = apply {
            onAvailable = callback
        }

        fun onUnavailable(callback: () -> Unit) = apply {
            onUnavailable = callback
        }

        fun finally(callback: () -> Unit) = apply {
            finally = callback
        }

        /**
         * forRequest must be called first, or the !! below throws NullPointerException.
         */
        fun build(): LocationRequestSettingsChecker {
            return LocationRequestSettingsChecker(
                fragment = fragment,
                fabric = fabric,
                locationRequest = locationRequest!!,
                callback = object : Callback {
                    override fun onCheckingStart() {
                        this@Builder.onCheckingStart?.invoke()
                    }

                    override fun onAvailable() {
                        // The outcome lambda runs before finally, and an unset lambda is skipped.
                        this@Builder.onAvailable?.invoke()
                        this@Builder.finally?.invoke()
                    }

                    override fun onUnavailable() {
                        this@Builder.onUnavailable?.invoke()
                        this@Builder.finally?.invoke()
                    }
                }
            )
        }
    }

    /**
     * Every check ends in exactly one of onAvailable or onUnavailable, except when launching the
     * resolution throws SendIntentException.
     */
    interface Callback {

        fun onCheckingStart()

        fun onAvailable()

        fun onUnavailable()
    }

    companion object {

        /**
         * The fabric supplies the platform settings checker used by each check call.
         */
        fun with(
            fragment: Fragment,
            fabric: PlatformLocationProviderFabric
        ): Builder {
            return Builder(
                fragment = fragment,
                fabric = fabric
            )
        }
    }
}
