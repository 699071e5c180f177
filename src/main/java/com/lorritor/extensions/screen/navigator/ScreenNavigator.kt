/*
 * Wraps a NavController for fragment navigation: switchGraph pops to the graph's start destination
 * while saving and restoring state, navigate(directions) ignores actions the current destination
 * lacks, and the menu helpers read the back stack through getBackQueue.
 */
package com.lorritor.extensions.screen.navigator

import android.os.Bundle
import android.view.Menu
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

class ScreenNavigator(
    val navController: NavController
) {
    fun switchGraph(directions: NavDirections) = navController.navigate(directions, createSwitchGraphNavOption())
    fun switchGraph(@IdRes graphId: Int) = navController.navigate(graphId, null, createSwitchGraphNavOption())
    fun navigate(directions: NavDirections) {
        // NavController throws IllegalArgumentException for an action the current destination
        // doesn't define, so this check turns a repeated call into a no-op, for example a second
        // fast tap after the first has already left the screen.
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }
    fun navigate(@IdRes screenId: Int, bundle: Bundle? = null) = navController.navigate(screenId, bundle)
    fun addOnDestinationChangedListener(listener: () -> Unit) {
        navController.addOnDestinationChangedListener { _, _, _ ->
            listener.invoke()
        }
    }

    /**
     * Scans the back stack from top to bottom and returns the first destination that is also a
     * menu item. For example, stack [graph, home, details] with menu {home, profile} gives home,
     * and it gives null when nothing matches.
     */
    fun findSelectedMenuItemId(menu: Menu): Int? {
        navController.getBackQueue()
            .reversed()
            .forEach { navBackStackEntry ->
                (0..<menu.size()).forEach{ i ->
                    val menuItem = menu.getItem(i)
                    if (menuItem.itemId == navBackStackEntry.destination.id) {
                        return menuItem.itemId
                    }
                }
            }
        return null
    }

    fun needCloseActivity(menu: Menu): Boolean {
        // True only when the entry just under the top is the selected menu destination, as with
        // [graph, home, details] and home selected; with no selection or fewer than two entries it
        // is false.
        return findSelectedMenuItemId(menu)?.let { selectedId ->
            navController.getBackQueue().let { backQueue ->
                backQueue.getOrNull(backQueue.size - 2)
                    ?.let { navBackStackEntry ->
                        navBackStackEntry.destination.id == selectedId
                    }
            }
        } ?: false
    }

    private fun createSwitchGraphNavOption(): NavOptions {
        return navOptions {
            launchSingleTop = true
            restoreState = true
            // Saving the popped stack lets restoreState bring it back when this graph is switched
            // to again.
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
        }
    }

    companion object {
        fun getInstance(fragment: Fragment): ScreenNavigator {
            return ScreenNavigator(fragment.findNavController())
        }

        fun getInstance(fragment: Fragment, @IdRes navHostFragmentId: Int): ScreenNavigator {
            // The cast fails if that id is not a NavHostFragment among the child fragments.
            val navHostFragment = fragment.childFragmentManager.findFragmentById(navHostFragmentId) as NavHostFragment
            return ScreenNavigator(navHostFragment.navController)
        }
    }
}

// Reads the controller's non-public back stack through reflection.
internal fun NavController.getBackQueue(): ArrayDeque<NavBackStackEntry> {
    // Looked up by name, and isAccessible lets get read the property even though it isn't public.
    return NavController::class.memberProperties.firstOrNull { it.name == "backQueue" }?.let { prop ->
        prop.isAccessible = true
        prop.get(this)
    } as ArrayDeque<NavBackStackEntry>
}
