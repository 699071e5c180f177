/*
 * Checks location settings for a Request by creating a LocationTask and attaching success and
 * failure listeners tied to the Activity. Success goes straight to onSuccess, and a failure
 * reaches the callback only when ExceptionWrapper reports it resolvable, carrying its resolution
 * PendingIntent.
 */
package com.lorritor.extensions.location.implementations

import android.app.Activity
import com.lorritor.discountclub.extensions.location.implementations.ExceptionWrapper
import com.lorritor.discountclub.extensions.location.implementations.LocationTask
import com.lorritor.extensions.location.LocationProvider
import com.lorritor.extensions.location.contracts.PlatformLocationSettingsChecker

class LocationSettingsCheckingTask(private val activity: Activity): PlatformLocationSettingsChecker {

    override fun check(request: LocationProvider.Request, callback: PlatformLocationSettingsChecker.Callback) {
        LocationTask
            .create(request, activity)
            .apply {
                addOnSuccessListener(activity) {
                    callback.onSuccess()
                }
                addOnFailureListener(activity) { exception ->
                    ExceptionWrapper(exception).let {
                        // Any other failure calls nothing, so a caller cannot count on one of the
                        // two callback methods always running.
                        if (it.isResolvableApiException()) {
                            callback.onFailure(PlatformLocationSettingsChecker.Resolvable(it.getExceptionResolution()))
                        }
                    }
                }
            }
    }
}
