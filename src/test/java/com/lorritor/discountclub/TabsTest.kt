/*
 * Checks that the bottom navigation switches between the Cards and Promo codes tabs, and that Back
 * on a tab's first screen finishes MainActivity. The helpers click a tab item, send a back key
 * press and read the selected item, and each action ends with idle so that fragment transactions
 * run before the asserts.
 */
package com.lorritor.discountclub

import android.view.KeyEvent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorritor.discountclub.ui.activities.MainActivity
import com.lorritor.discountclub.ui.fragments.UserCardsFragment
import com.lorritor.discountclub.ui.fragments.promo_codes.PromoCodesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The Cards and Promo codes tabs, and back. Back on the first screen of the shown tab
 * closes the app (ScreenNavigator.needCloseActivity), on either tab.
 */
class TabsTest : AppTest() {

    private fun MainActivity.tapTab(tabId: Int) {
        // The tab ids are the navigation graph ids that are also used as menu item ids.
        findViewById<BottomNavigationView>(R.id.bottom_navigation_view).findViewById<View>(tabId).performClick()
        idle()
    }

    private fun MainActivity.pressBack() {
        // A down event and an up event are both sent, as a real key press would send them.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    private fun MainActivity.checkedTab() = findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId

    @Test
    fun switchesTabsAndClosesOnBack() {
        val activity = launch()

        activity.tapTab(R.id.promo_codes_graph)
        assertTrue(activity.currentFragment() is PromoCodesFragment)
        assertEquals(R.id.promo_codes_graph, activity.checkedTab())

        activity.tapTab(R.id.cards_graph)
        assertTrue(activity.currentFragment() is UserCardsFragment)
        assertEquals(R.id.cards_graph, activity.checkedTab())

        activity.pressBack()
        assertTrue(activity.isFinishing)

        // The first activity is finishing, so a second launch is needed to check Back from the
        // Promo codes tab as well.
        val second = launch()
        second.tapTab(R.id.promo_codes_graph)
        assertFalse(second.isFinishing)
        second.pressBack()
        assertTrue(second.isFinishing)
    }
}
