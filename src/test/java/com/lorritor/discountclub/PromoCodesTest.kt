/*
 * Drives the promo codes tab of MainActivity with the sample data under Robolectric: the list rows
 * and logos, filtering by search text, the server error state and its refresh, a promo code's own
 * screen with copying its code, and the button that opens the company's site. Each test launches
 * through AppTest, opens the tab by clicking its bottom navigation item, then polls with waitFor,
 * because loading, filtering and logo decoding finish asynchronously. The private helpers look up
 * the list under the current fragment's view and read one view's text from every row attached as a
 * child, so each assertion sees laid-out rows rather than adapter items. The error test sets the
 * folder system property to a fresh empty temp directory before launching, then copies the sample
 * into that same directory before pressing refresh.
 */
package com.lorritor.discountclub

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorritor.discountclub.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The promo codes tab with the sample data, a promo code's screen, the company's website.
 * The screen is tall enough for every row of the sample to be laid out.
 */
@Config(qualifiers = "h1000dp")
class PromoCodesTest : AppTest() {

    @Test
    fun listsPromoCodesWithLogosAndSearchesByCompanyName() {
        val activity = launch()
        activity.openPromoCodesTab()
        val list = activity.list()
        // The sample has four promo codes. texts() walks the list's children, so every count and
        // text below is taken from attached rows.
        waitFor { list.childCount == 4 }

        assertEquals(
            listOf("Cobalt Trails", "Rolling Kettle", "Saffron Spoon", "Saffron Spoon"),
            list.texts(R.id.name_text)
        )
        assertEquals(listOf("-10%", "Gift", "-300 ₽", "-15%"), list.texts(R.id.bonus_text))
        // Only the first row's date is checked. The list shows the short form without the year,
        // while the promo code's screen (see showsThePromoCodeAndCopiesIt) shows "until May 31
        // 2026.".
        assertEquals("until May 31", list.texts(R.id.expiration_date_text).first())
        // Logos arrive asynchronously, so the wait lasts until every row's ImageView holds a
        // BitmapDrawable and not some other drawable type.
        waitFor { list.children.all { it.findViewById<ImageView>(R.id.logo_image).drawable is BitmapDrawable } }

        // The search field is taken from the current fragment's view. Setting its text is enough
        // to start filtering, and "spoon" finding both Saffron Spoon rows shows the match ignores
        // case.
        val search = activity.currentFragment().requireView().findViewById<EditText>(R.id.text_input)
        search.setText("spoon")
        waitFor { list.childCount == 2 }
        assertEquals(listOf("-300 ₽", "-15%"), list.texts(R.id.bonus_text))

        // Nothing matches: the "not found" row heads all the promo codes.
        search.setText("pizza")
        // Five rows are the not-found header plus all four promo codes.
        waitFor { list.childCount == 5 }
        // The header row's first child is read as a TextView, so this depends on how that row's
        // layout nests its views.
        val notFound = (list.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        assertEquals(activity.getString(R.string.description_no_search_results), notFound.text.toString())
        // drop(1) skips the header, which has no name_text and so yields null in texts().
        assertEquals(listOf("Cobalt Trails", "Rolling Kettle"), list.texts(R.id.name_text).drop(1).take(2))
    }

    @Test
    fun showsTheErrorAndLoadsAgainOnRefresh() {
        // A new empty directory for each run, so the first load finds no data and the tab shows
        // its error state.
        val folder = Files.createTempDirectory("firebase").toFile()
        // Set before launch() so the value is already in place when the tab loads for the first
        // time.
        System.setProperty(FIREBASE_FOLDER_PROPERTY, folder.path)
        try {
            val activity = launch()
            activity.openPromoCodesTab()
            val errorState = activity.currentFragment().requireView().findViewById<View>(R.id.error_state_view)
            waitFor { errorState.isVisible }
            assertEquals(
                activity.getString(R.string.error_server),
                errorState.findViewById<TextView>(R.id.error_text).text.toString()
            )
            // While the error state is shown, the list stays hidden.
            assertFalse(activity.list().isVisible)

            // Copying the sample into the directory the property already names turns the next load
            // into a success without a relaunch.
            File("stubs/firebase-sample").copyRecursively(folder, overwrite = true)
            errorState.findViewById<View>(R.id.refresh_button).performClick()
            waitFor { activity.list().isVisible && activity.list().childCount == 4 }
            assertFalse(errorState.isVisible)
        } finally {
            // Runs in finally so the property and the temp directory are removed even when an
            // assertion fails, leaving later tests on the default data.
            System.clearProperty(FIREBASE_FOLDER_PROPERTY)
            folder.deleteRecursively()
        }
    }

    @Test
    fun showsThePromoCodeAndCopiesIt() {
        val activity = openFirstPromoCode()
        val list = activity.list()
        // This list is the promo code screen's own RecyclerView, which has four rows of its own.
        waitFor { list.childCount == 4 }

        assertEquals("Cobalt Trails", list.texts(R.id.name_text).first())
        assertEquals("10% off tents, backpacks and trekking poles", list.texts(R.id.description_text).first())
        // Rows with no view of id text yield null, so filterNotNull keeps just the date row and
        // the conditions row, in that order.
        assertEquals(
            listOf("until May 31 2026.", "Valid for orders from 3000 ₽.\nOne use per customer."),
            list.texts(R.id.text).filterNotNull()
        )
        // The code is shown in the second row.
        val code = list.getChildAt(1).findViewById<TextView>(R.id.code_text)
        assertEquals("TRAIL10", code.text.toString())

        // Clicking the code row copies the code and swaps its label for the "copied" text for a
        // while.
        list.getChildAt(1).performClick()
        waitFor { code.text.toString() == activity.getString(R.string.label_promo_code_copied) }
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("TRAIL10", clipboard.primaryClip?.getItemAt(0)?.text.toString())

        // A second later the code is shown again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { code.text.toString() == "TRAIL10" }
    }

    @Test
    fun opensTheCompanysWebsite() {
        val activity = openFirstPromoCode()

        activity.currentFragment().requireView().findViewById<View>(R.id.shopping_button).performClick()
        // idle lets the click handler start the activity before the recorded intent is read.
        idle()

        // Under Robolectric an activity start is recorded rather than performed, and
        // nextStartedActivity takes that recorded intent.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://cobalt-trails.example", intent.dataString)
    }

    private fun MainActivity.openPromoCodesTab() {
        // promo_codes_graph is also the id of the tab's item in the bottom navigation. idle runs
        // the pending navigation.
        findViewById<View>(R.id.promo_codes_graph).performClick()
        idle()
    }

    /** Opens the first promo code of the list (Cobalt Trails' TRAIL10). */
    private fun openFirstPromoCode(): MainActivity {
        val activity = launch()
        activity.openPromoCodesTab()
        waitFor { activity.list().childCount > 0 }
        activity.list().getChildAt(0).performClick()
        // The wait lasts until the navigation controller's current destination is the promo code
        // screen, not just until the click has been sent.
        waitFor { activity.mainNav().currentDestination?.id == R.id.promoCodeFragment }
        return activity
    }

    /**
     * Several screens use R.id.list (the promo codes tab and a promo code's screen here, and in
     * other tests the Cards tab and the card form). It is therefore looked up under the current
     * fragment's view, not the whole activity.
     */
    private fun MainActivity.list(): RecyclerView = currentFragment().requireView().findViewById(R.id.list)

    /** The text of the view [id] in each shown row, null for a row without one. */
    private fun RecyclerView.texts(id: Int): List<String?> =
        children.map { it.findViewById<TextView>(id)?.text?.toString() }.toList()

    private companion object {
        // The same key is used to set the property and to clear it.
        const val FIREBASE_FOLDER_PROPERTY = "discountclub.firebase.dir"
    }
}
