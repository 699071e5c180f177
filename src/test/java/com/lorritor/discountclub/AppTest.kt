package com.lorritor.discountclub

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.lorritor.discountclub.data.database.realm.RealmConfigurator
import com.lorritor.discountclub.data.database.realm.entities.RemoteCardRealm
import com.lorritor.discountclub.data.database.realm.entities.UserCardRealm
import com.lorritor.discountclub.ui.activities.MainActivity
import io.realm.Realm
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's Robolectric tests: the real App starts before each test; the in-memory Realm
 * (kept across tests of one sandbox) starts empty; activities and Koin are stopped after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun clearDatabase() {
        Realm.init(RuntimeEnvironment.getApplication())
        RealmConfigurator.initDefaultRealmConfiguration()
        Realm.getDefaultInstance().apply {
            beginTransaction()
            delete(UserCardRealm::class.java)
            delete(RemoteCardRealm::class.java)
            commitTransaction()
            close()
        }
    }

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Closes the activities and stops Koin: a screen left started would still take the results
     * that screens pass through the process-wide ResultViewModel.
     */
    @After
    fun stopApp() {
        started.forEach { it.pause().stop().destroy() }
        stopKoin()
    }

    /** Starts MainActivity as the launcher does and lets its first screen settle. */
    fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup().get().also { idle() }

    /** Runs the main looper until [condition] holds, giving background threads time; fails after [timeoutMillis]. */
    fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMillis ms")
            Thread.sleep(10)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The main graph's controller (screens outside the tabs). */
    fun MainActivity.mainNav(): NavController = findViewById<View>(R.id.fragment_container_view).findNavController()

    /** The tabs' controller. */
    fun MainActivity.tabsNav(): NavController =
        findViewById<View>(R.id.bottom_navigation_fragment_container_view).findNavController()

    /** The fragment shown by the main graph, or by the tabs when the tabs are shown. */
    fun MainActivity.currentFragment(): Fragment {
        val main = supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!
        val shown = main.childFragmentManager.fragments.last()
        val tabs = shown.childFragmentManager.findFragmentById(R.id.bottom_navigation_fragment_container_view)
        return tabs?.childFragmentManager?.fragments?.lastOrNull() ?: shown
    }
}
