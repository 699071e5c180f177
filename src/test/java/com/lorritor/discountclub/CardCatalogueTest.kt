/*
 * Exercises the card catalogue under Robolectric: the search screen's failed load, its reload and
 * its filtering, the model's name and alias matching, and stored cards surviving a failed refresh.
 * A failing backend comes from pointing the FIREBASE_DIR system property at an empty folder before
 * the app reads it. Clearing the property after each test returns the app to the four sample
 * cards. Screens are reached by clicks on MainActivity, and model calls go through await, which
 * drives the main looper until the coroutine yields its value.
 */
package com.lorritor.discountclub

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.mvp.models.cards.CardModel
import com.lorritor.discountclub.mvp.models.cards.CardModelProd
import com.lorritor.discountclub.ui.activities.MainActivity
import com.lorritor.discountclub.ui.fragments.CardSearchFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import java.io.File

/** The card catalogue search, its load failure and retry, and the catalogue rules. */
@Config(qualifiers = "w411dp-h891dp")
class CardCatalogueTest : AppTest() {

    /**
     * The default backend's card names in the order that the screen and the model return them; the
     * comparisons depend on this order.
     */
    private val sample = listOf("Bramblewood Market", "Juniper & Co Pharmacy", "Quillhaven Books", "Tinfox Electronics")

    @After
    fun useSampleBackend() {
        System.clearProperty(FIREBASE_DIR)
    }

    @Test
    fun searchShowsTheLoadErrorThenLoadsAgainAndFilters() {
        // Set before launch, so the first catalogue load reads an empty folder and fails.
        System.setProperty(FIREBASE_DIR, File("target/empty-backend").apply { mkdirs() }.path)
        val activity = launch()

        val failed = activity.openCatalogue()
        waitFor { failed.requireView().findViewById<View>(R.id.loading_view).visibility == View.GONE }
        waitFor { activity.getString(R.string.error_server) in activity.window.decorView.texts() }
        // A failed load leaves the adapter empty.
        assertEquals(0, failed.list().adapter!!.itemCount)

        // With the override cleared, going back and reopening the screen starts a new load from
        // the sample backend.
        System.clearProperty(FIREBASE_DIR)
        @Suppress("DEPRECATION") activity.onBackPressed()
        val search = activity.openCatalogue()
        waitFor { search.rows() == sample }

        // Upper-case JUNI still matches Juniper & Co Pharmacy and nothing else, so filtering
        // ignores case.
        search.requireView().findViewById<EditText>(R.id.text_input).setText("JUNI")
        waitFor { search.rows() == listOf("Juniper & Co Pharmacy") }
        search.requireView().findViewById<EditText>(R.id.text_input).setText("nowhere")
        // A query that matches nothing hides the list and shows the empty state instead.
        waitFor { search.list().visibility == View.GONE }
        assertEquals(View.VISIBLE, search.requireView().findViewById<View>(R.id.empty_state_view).visibility)
    }

    @Test
    fun filteredCardsMatchNameOrAliasIgnoringCase() {
        launch()
        val model = GlobalContext.get().get<CardModel>()
        fun names(query: String, isFullMatch: Boolean = false) =
            (await { model.filteredCards(query, isFullMatch) } as Result.Success).data.map { it.name }

        assertEquals(listOf("Quillhaven Books"), names("hAvEn"))
        // Juniper & Co Pharmacy's name holds no Cyrillic, so this match must come from one of its
        // aliases.
        assertEquals(listOf("Juniper & Co Pharmacy"), names("АПТЕ"))
        assertEquals(sample, names(""))
        // A full match needs the whole name, in any case, so the prefix tinfo finds nothing.
        assertEquals(listOf("Tinfox Electronics"), names("TINFOX", isFullMatch = true))
        assertEquals(listOf("Tinfox Electronics"), names("tinfox electronics", isFullMatch = true))
        assertEquals(emptyList<String>(), names("tinfo", isFullMatch = true))
    }

    @Test
    fun storedCatalogueIsKeptWhenTheRefreshFails() {
        launch()
        val model = GlobalContext.get().get<CardModel>()
        assertEquals(sample, (await { model.loadCards() } as Result.Success).data.map { it.name })

        // A new model finds the cards stored by the first one; its refresh from an empty backend fails.
        System.setProperty(FIREBASE_DIR, File("target/empty-backend").apply { mkdirs() }.path)
        val offline = CardModelProd(GlobalContext.get().get(), GlobalContext.get().get())
        assertEquals(sample, (await { offline.loadCards() } as Result.Success).data.map { it.name })
        // Gives the second model's refresh time to run and fail before the next load, which must
        // still return the stored cards.
        Thread.sleep(500)
        assertEquals(sample, (await { offline.loadCards() } as Result.Success).data.map { it.name })
    }

    /** Taps the Cards tab's add button and returns the catalogue search screen. */
    private fun MainActivity.openCatalogue(): CardSearchFragment {
        findViewById<View>(R.id.add_card_floating_button).performClick()
        waitFor { currentFragment() is CardSearchFragment && currentFragment().view != null }
        return currentFragment() as CardSearchFragment
    }

    private fun CardSearchFragment.list() = requireView().findViewById<RecyclerView>(R.id.list)

    /**
     * Names of the rows the list has laid out; at the fixed screen size all four sample rows are
     * laid out at once.
     */
    private fun CardSearchFragment.rows() = list().let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name_text).text.toString() }
    }

    /**
     * Collects the text of every TextView in the tree, depth first, so an error message anywhere
     * on screen is found.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())

    /** Runs [block] in a main-thread coroutine, as the presenters do, and waits for its value. */
    private fun <T> await(block: suspend () -> T): T {
        val values = mutableListOf<T>()
        // The coroutine runs on the main dispatcher, which moves forward only while waitFor idles
        // the main looper.
        MainScope().launch { values += block() }
        waitFor { values.isNotEmpty() }
        return values.single()
    }

    private companion object {
        /**
         * System property naming the folder the app reads its backend data from; when it is unset,
         * the sample data is used.
         */
        const val FIREBASE_DIR = "discountclub.firebase.dir"
    }
}
