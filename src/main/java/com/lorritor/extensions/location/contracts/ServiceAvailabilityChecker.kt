/*
 * Contract reporting whether a required service is usable for a Context.
 */
package com.lorritor.extensions.location.contracts

import android.content.Context

interface ServiceAvailabilityChecker {
    fun isAvailable(context: Context): Boolean

}
