/*
 * A closed set of bottom-navigation events, with back press as the only one.
 */
package com.lorritor.discountclub.mvp.presenters.base

sealed interface BottomNavigationAction {

    data object OnBackPressed : BottomNavigationAction
}
