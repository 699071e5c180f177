/*
 * Contract for checking whether device settings meet a location Request; the Callback gets
 * success, or a failure carrying a PendingIntent that can resolve it.
 */
package com.lorritor.extensions.location.contracts

import android.app.PendingIntent
import com.lorritor.extensions.location.LocationProvider

interface PlatformLocationSettingsChecker {
    data class Resolvable(val resolution: PendingIntent)

    interface Callback {
        fun onSuccess()
        fun onFailure(resolvable: Resolvable)
    }

    fun check(request: LocationProvider.Request, callback: Callback)
}
