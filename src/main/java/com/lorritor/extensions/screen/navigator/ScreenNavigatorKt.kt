@file:JvmName("ScreenNavigatorKt")

package com.lorritor.extensions.screen.navigator

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

// Reads the controller's non-public back stack through reflection.
internal fun NavController.getBackQueue(): ArrayDeque<NavBackStackEntry> {
    // If no property is named backQueue, the null result fails the cast and this throws.
    return NavController::class.memberProperties.firstOrNull { it.name == "backQueue" }?.let { prop ->
        prop.isAccessible = true
        prop.get(this)
    } as ArrayDeque<NavBackStackEntry>
}
