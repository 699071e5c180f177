/*
 * Keeps a map from each callback to its platform callback, where saving the same callback again
 * replaces the stored value and removing an absent one returns null.
 */
package com.lorritor.extensions.location

internal open class LocationCallbacksStore<Callback, PlatformCallback> {

    private val platformCallbackByCallback: MutableMap<Callback, PlatformCallback> = mutableMapOf()

    fun save(callback: Callback, platformCallback: PlatformCallback) {
        platformCallbackByCallback[callback] = platformCallback
    }

    fun remove(callback: Callback): PlatformCallback? {
        return platformCallbackByCallback.remove(callback)
    }
}
