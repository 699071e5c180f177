/*
 * Stores the lifecycle and request flags that LocationProvider reads, kept in a ViewModel.
 */
package com.lorritor.extensions.location

import androidx.lifecycle.ViewModel

internal class LocationProviderState : ViewModel() {

    var isResumed: Boolean = false
    var isLocationRequestCanNotBeExecuted: Boolean = false
    var isLocationRequesting: Boolean = false
    var startLocationUpdatesOnResume: Boolean = false
}
