/*
 * Exercises a saved card's screen: opening it from the Cards tab while recording the user's place,
 * editing, deleting, the cover suggestion applied or closed, which cards are offered a suggestion,
 * a card missing from storage, and a failed Realm transaction. Cards are written straight through
 * UserCardModel from Koin, the activity is launched, and the first list item is clicked.
 * storedCard reads all user cards again to check what was saved. Analytics are checked through the
 * ShadowLog lines tagged AppMetrica that start with "event". presenterFor drives UserCardPresenter
 * with a stub view and no UI, so tests can see whether the card was shown and which catalogue card
 * was suggested.
 */
package com.lorritor.discountclub

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lorritor.discountclub.data.contstants.CardNumberType
import com.lorritor.discountclub.data.database.realm.RealmUtils
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.mvp.models.cards.CardModel
import com.lorritor.discountclub.mvp.models.cards.UserCardModel
import com.lorritor.discountclub.mvp.presenters.user_card_detail.UserCardPresenter
import com.lorritor.discountclub.mvp.views.user_card_detail.UserCardView
import com.lorritor.discountclub.ui.activities.MainActivity
import com.lorritor.discountclub.ui.fragments.UserCardCreationFragment
import com.lorritor.discountclub.ui.fragments.UserCardsFragment
import com.lorritor.discountclub.ui.fragments.user_card_detail.ConfirmationOfUserCardDeletionBottomSheetDialogFragment
import com.lorritor.discountclub.ui.fragments.user_card_detail.SuggestionToChangeCoverBottomSheetDialogFragment
import com.lorritor.discountclub.ui.fragments.user_card_detail.UserCardFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** A saved card opened from the Cards tab, edited, deleted, its cover. */
class UserCardTest : AppTest() {

    /**
     * A getter, so the model is fetched from Koin each time it is used.
     */
    private val userCards get() = GlobalContext.get().get<UserCardModel>()

    /** Runs a model call in the app's main scope, letting the looper turn until it returns. */
    private fun <T> call(block: suspend () -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = Result.Success(block()) }
        waitFor { result != null }
        // The !! makes the test fail if the block's own value is null. Nullable results are
        // therefore read from the Result the model returns, as storedCard and the missing-card
        // test do.
        return (result as Result.Success).data!!
    }

    /**
     * Searches the whole stored list by id, so a deleted card comes back as null.
     */
    private fun storedCard(id: String): UserCard? =
        (call { userCards.getUserCards() } as Result.Success).data!!.find { it.id == id }

    /** Saves a user card as the creation screen does, on [card] (a catalogue one or the "other card"). */
    private fun saveCard(name: String, card: Card, id: String = "user-card", closed: Boolean = false) {
        // Every saved card shares the same EAN-13 number and creationDate, and takes its aliases
        // from the card it is based on.
        val userCard = UserCard(
            id = id, aliases = card.aliases, name = name,
            number = CardNumber(value = "4006381333931", type = CardNumberType.EAN_13),
            card = card, isSuggestionToChangeCoverClosed = closed, usagePlaces = null, creationDate = 1L
        )
        call { userCards.saveUserCard(userCard) }
    }

    private fun catalogueCard(id: String): Card =
        (call { GlobalContext.get().get<CardModel>().loadCards() } as Result.Success).data!!.first { it.id == id }

    private fun otherCard(): Card = call { GlobalContext.get().get<CardModel>().getDefaultCard() }

    /** Launches the app and taps the first card of the Cards tab. */
    private fun openFirstCard(beforeTap: () -> Unit = {}): MainActivity {
        val activity = launch()
        // beforeTap runs after launch and before the tap, while the Cards tab is showing, so a
        // location can be simulated at the moment the tab reads it.
        beforeTap()
        activity.findViewById<RecyclerView>(R.id.list).item(0).performClick()
        // getBackStackEntry throws when the destination is not on the back stack, so success means
        // the card screen has been pushed.
        waitFor { runCatching { activity.mainNav().getBackStackEntry(R.id.userCardFragment) }.isSuccess }
        return activity
    }

    /** The item view at [position], scrolled into the list's window. */
    private fun RecyclerView.item(position: Int): View {
        // The adapter must first have the item. Scrolling then gives it a view holder, because
        // findViewHolderForAdapterPosition returns null for items that are not laid out.
        waitFor { adapter!!.itemCount > position }
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The card screen's presenter for [id], attached to a view that reports the card and suggestion it is shown. */
    private fun presenterFor(id: String, onCard: () -> Unit, onSuggestion: (Card) -> Unit = {}) =
        UserCardPresenter(id, null, userCards, GlobalContext.get().get()).apply {
            attachView(object : UserCardView {
                override fun showCard(userCard: UserCard) = onCard()
                override fun showConfirmationOfUserCardDeletion(userCard: UserCard) = Unit
                override fun showEditingUserCard(userCard: UserCard) = Unit
                override fun showSuggestionToChangeCover(cardId: String, card: Card) = onSuggestion(card)
            })
        }

    private fun MainActivity.text(id: Int) = currentFragment().requireView().findViewById<TextView>(id).text.toString()

    /**
     * Bottom sheets are looked for among the fragments of the current fragment's parent manager.
     * The result is null when none is open.
     */
    private inline fun <reified T : DialogFragment> MainActivity.dialog(): T? =
        currentFragment().parentFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /**
     * Keeps only event lines, in the order they were logged.
     */
    private fun events() = ShadowLog.getLogsForTag("AppMetrica").map { it.msg }.filter { it.startsWith("event") }

    @Test
    fun openingACardRecordsTheCurrentPlace() {
        val application = RuntimeEnvironment.getApplication()
        // Granted before launch so the app is allowed to read the simulated location.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        saveCard(name = "Juniper", card = catalogueCard("card_juniper"))

        // The Cards tab takes the place where the user stands, and hands it to the card screen.
        val activity = openFirstCard {
            shadowOf(locationManager).simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 55.7558; longitude = 37.6173; time = 1_000L; accuracy = 5f
            })
        }
        assertEquals("Juniper", activity.text(R.id.name_text))
        assertEquals("4006381333931", activity.text(R.id.barcode_text))
        waitFor { activity.findViewById<ImageView>(R.id.barcode_image).drawable != null }
        // Opening a catalogue card logs use_card under its server id.
        assertEquals(listOf("event use_card {card_server_id=card_juniper}"), events())
        // Just after opening, the usage has not been counted yet.
        assertEquals(0, storedCard("user-card")!!.numberOfUsages)

        // The usage is counted only after main looper time has moved on. By five seconds the count
        // is 1, and the simulated fix's time, latitude and longitude are stored as the only place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitFor { storedCard("user-card")!!.numberOfUsages == 1 }
        assertEquals(
            listOf(Location(1_000L, 55.7558, 37.6173)),
            storedCard("user-card")!!.usagePlaces!!.usagePlaces!!.single().locations
        )
    }

    @Test
    fun editingACardReloadsTheCardScreen() {
        saveCard(name = "Juniper", card = catalogueCard("card_juniper"))
        val activity = openFirstCard()

        activity.findViewById<View>(R.id.edit_card_button).performClick()
        waitFor { activity.currentFragment() is UserCardCreationFragment }
        val form = activity.currentFragment().requireView().findViewById<RecyclerView>(R.id.list)
        // In the form, item 1 holds the name input and item 3 holds the save button.
        form.item(1).findViewById<EditText>(R.id.text_input).setText("Juniper pharmacy")
        idle()
        form.item(3).findViewById<View>(R.id.button).performClick()

        // The wait covers both the return to the card screen and its reloaded name, because the
        // fragment can be shown before the new name arrives.
        waitFor {
            activity.currentFragment() is UserCardFragment && activity.text(R.id.name_text) == "Juniper pharmacy"
        }
        assertEquals("Juniper pharmacy", storedCard("user-card")!!.name)
    }

    @Test
    fun deletingACardGoesBackToTheEmptyList() {
        saveCard(name = "Juniper", card = catalogueCard("card_juniper"))
        val activity = openFirstCard()

        activity.findViewById<View>(R.id.delete_card_button).performClick()
        // A non-null view means the sheet has been inflated and its button can be clicked.
        waitFor { activity.dialog<ConfirmationOfUserCardDeletionBottomSheetDialogFragment>()?.view != null }
        activity.dialog<ConfirmationOfUserCardDeletionBottomSheetDialogFragment>()!!.requireView()
            .findViewById<View>(R.id.delete_button).performClick()

        waitFor { activity.currentFragment() is UserCardsFragment }
        // There is no previous entry, so deleting returns to the Cards tab as the root and does
        // not stack another copy of it.
        assertEquals(null, activity.mainNav().previousBackStackEntry)
        assertEquals(null, storedCard("user-card"))
        // The empty state appears because the deleted card was the only one.
        waitFor { activity.findViewById<View>(R.id.empty_state_view).visibility == View.VISIBLE }
    }

    @Test
    fun applyingTheSuggestedCover() {
        // A lowercase name on the "other card" still draws the suggestion of the catalogue card
        // named "Juniper & Co Pharmacy".
        saveCard(name = "juniper", card = otherCard())
        val activity = openFirstCard()

        waitFor { activity.dialog<SuggestionToChangeCoverBottomSheetDialogFragment>()?.view != null }
        val sheet = activity.dialog<SuggestionToChangeCoverBottomSheetDialogFragment>()!!.requireView()
        assertEquals("Juniper & Co Pharmacy", sheet.findViewById<TextView>(R.id.name_text).text)
        sheet.findViewById<View>(R.id.add_cover_button).performClick()

        // Applying the suggestion replaces the stored card's card with the catalogue one.
        waitFor { storedCard("user-card")!!.card!!.id == "card_juniper" }
        // The card screen reloads the card: its back side takes the catalogue card's colour.
        val cover = activity.findViewById<ImageView>(R.id.cover_image)
        // The wait lasts until the cover's background is a ColorDrawable of exactly that colour.
        waitFor { (cover.background as? ColorDrawable)?.color == Color.parseColor("#C62828") }
        assertEquals(null, activity.dialog<SuggestionToChangeCoverBottomSheetDialogFragment>())
        // Opening logs the local card under unknown_card. The sheet being shown and then applied
        // are logged under the catalogue card's name.
        assertEquals(
            listOf(
                "event use_card {unknown_card=Other card}",
                "event suggest_type_card {card_name=Juniper & Co Pharmacy}",
                "event use_suggest {card_name=Juniper & Co Pharmacy}"
            ),
            events()
        )
    }

    @Test
    fun closingTheSuggestionForGood() {
        saveCard(name = "juniper", card = otherCard())
        val activity = openFirstCard()

        waitFor { activity.dialog<SuggestionToChangeCoverBottomSheetDialogFragment>()?.view != null }
        activity.dialog<SuggestionToChangeCoverBottomSheetDialogFragment>()!!.requireView()
            .findViewById<View>(R.id.close_button).performClick()

        // Closing the sheet is saved on the card itself, not just applied to this screen.
        waitFor { storedCard("user-card")!!.isSuggestionToChangeCoverClosed }
        assertTrue(events().last().startsWith("event close_suggest {card_name=Juniper & Co Pharmacy}"))
        // The test goes back to the list and opens the card again. The idle after the reload gives
        // any suggestion time to appear, so its absence shows the closed flag is respected.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.currentFragment() is UserCardsFragment }
        activity.findViewById<RecyclerView>(R.id.list).item(0).performClick()
        waitFor { activity.currentFragment() is UserCardFragment && activity.text(R.id.name_text) == "juniper" }
        idle()
        assertEquals(null, activity.dialog<SuggestionToChangeCoverBottomSheetDialogFragment>())
    }

    @Test
    fun coverIsSuggestedForALocalCardNamedLikeACatalogueCard() {
        // Four cases: a local card named like a catalogue card, the same card with the suggestion
        // closed, a local card whose name matches nothing, and a card that is already the
        // catalogue one.
        saveCard(name = "tinfox", card = otherCard(), id = "local")
        saveCard(name = "tinfox", card = otherCard(), id = "closed", closed = true)
        saveCard(name = "Corner bakery", card = otherCard(), id = "unknown")
        saveCard(name = "tinfox", card = catalogueCard("card_tinfox"), id = "remote")

        // Each card gets its own presenter. idle after showCard lets a suggestion arrive, and the
        // presenter is destroyed before the next card.
        val suggested = listOf("local", "closed", "unknown", "remote").associateWith { id ->
            var shown = false
            var suggestion: Card? = null
            val presenter = presenterFor(id, onCard = { shown = true }, onSuggestion = { suggestion = it })
            waitFor { shown }
            idle()
            presenter.onDestroy()
            suggestion?.id
        }
        // Only the local, unclosed card whose name matches a catalogue card is offered the
        // suggestion.
        assertEquals(mapOf("local" to "card_tinfox", "closed" to null, "unknown" to null, "remote" to null), suggested)
    }

    @Test
    fun aCardNoLongerStoredOpensEmptyWithoutFailing() {
        val errors = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Errors that reach the test thread's uncaught-exception handler are collected instead, so
        // the test can assert that none occurred.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, error -> errors += error }
        try {
            saveCard(name = "Juniper", card = catalogueCard("card_juniper"))
            // An unknown id gives a Success with null data, not an error.
            assertEquals(null, (call { userCards.getUserCard("deleted") } as Result.Success).data)

            var shown = false
            val presenter = presenterFor("deleted", onCard = { shown = true })
            idle()
            presenter.onDestroy()
            // showCard is never called for a card that cannot be found.
            assertEquals(false, shown)
            assertEquals(emptyList<Throwable>(), errors)
        } finally {
            // The previous handler is restored even when an assertion fails.
            thread.uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun aFailedTransactionLeavesTheDatabaseWritable() {
        // doTransaction returns null when its block throws. The save and read that follow must
        // still succeed after the failed write.
        assertEquals(null, RealmUtils.doTransaction<Unit> { throw IllegalStateException("failed write") })
        saveCard(name = "Juniper", card = catalogueCard("card_juniper"))
        assertEquals("Juniper", storedCard("user-card")!!.name)
    }
}
