/*
 * Supplies default app bar and toolbar settings as interface defaults, so implementers override
 * only what differs: both bars visible, no back button, no toolbar scrolling, zero flags.
 */
package com.lorritor.app_bar_provider

/**
 * App bar and toolbar settings with default values
 */
@JvmDefaultWithoutCompatibility
interface AppBarSettings{
    fun isAppBarVisible() : Boolean = true
    fun isToolbarVisible() : Boolean = true
    val customToolbarLayout : Int
        get() = -1
    val isBackButtonVisible : Boolean
        get() = false
    val homeAsUpIndicatorRes : Int
        get() = 0
    val flags : Int
        get() = 0
    fun needScrollToolbar() : Boolean = false
}
