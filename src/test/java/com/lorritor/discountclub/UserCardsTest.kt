/*
 * Tests that drive MainActivity against cards saved beforehand, then check either the
 * RecyclerView's rows or what the DatabaseGateway loads back. The await helper runs a suspending
 * call in MainScope, and waitFor polls until it finishes, so the store and stored helpers block
 * the test until the database work is done. Each test stores its cards before the launch whose
 * screen it checks. Nearest-first ordering is tested twice: once through the activity, after
 * granting location and simulating a GPS fix, and once directly on
 * UserCardsWrapper.sortUserCardsByLocation.
 */
package com.lorritor.discountclub

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorritor.discountclub.data.contstants.CardNumberType
import com.lorritor.discountclub.data.contstants.CardType
import com.lorritor.discountclub.data.database.DatabaseGateway
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.entities.Cover
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.data.entities.UserCardUsagePlace
import com.lorritor.discountclub.data.entities.UserCardUsagePlaces
import com.lorritor.discountclub.data.wrappers.UserCardsWrapper
import com.lorritor.discountclub.mvp.models.cards.UserCardModel
import com.lorritor.discountclub.ui.activities.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The saved cards' grid, the nearest-used card first, and saved cards refreshed
 * from the catalogue. Cards are stored through the app's UserCardModel.
 */
class UserCardsTest : AppTest() {

    /** A saved card; [place] is a usage place's (latitude, longitude). */
    private fun userCard(
        id: String,
        created: Long,
        place: Pair<Double, Double>? = null,
        card: Card = Card(id = id, type = CardType.LOCAL, name = id),
        usages: Int = 0
    ) = UserCard(
        id = id,
        aliases = emptyList(),
        name = id,
        number = CardNumber(value = "4600000000017", type = CardNumberType.EAN_13),
        numberOfUsages = usages,
        card = card,
        usagePlaces = place?.let { (latitude, longitude) ->
            UserCardUsagePlaces(listOf(UserCardUsagePlace(listOf(Location(1L, latitude, longitude)))))
        },
        creationDate = created
    )

    /** Runs [block] on the main thread as the app's coroutines do, and waits for its value. */
    private fun <T> await(block: suspend () -> T): T {
        // The Success wrapper marks completion, so a block whose value is null still ends the
        // wait.
        var result: Result<T>? = null
        MainScope().launch { result = Result.Success(block()) }
        waitFor { result != null }
        // Only Success is ever assigned, so this cast holds once the wait returns.
        return (result as Result.Success).data
    }

    private fun store(vararg cards: UserCard) =
        await { GlobalContext.get().get<UserCardModel>().saveUserCards(cards.toList()) }

    /**
     * A load that doesn't return Success fails here with a ClassCastException, which fails the
     * test.
     */
    private fun stored(): List<UserCard> =
        (await { GlobalContext.get().get<DatabaseGateway>().loadUserCards() } as Result.Success).data

    private fun MainActivity.grid() = findViewById<RecyclerView>(R.id.list)

    /**
     * Reads only the attached child views, in layout order, so the names are the rows currently on
     * screen.
     */
    private fun MainActivity.shownNames(): List<String> = grid().let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name_text).text.toString() }
    }

    @Test
    fun showsEmptyStateThenGridWithFirstCardLarge() {
        // With nothing stored, only the empty state shows. The activity is finished so the next
        // launch starts fresh with the stored cards.
        val empty = launch()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.empty_state_view).visibility)
        assertEquals(View.GONE, empty.grid().visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.search_view).visibility)
        empty.finish()

        // Stored out of order; the grid is expected to list them by creationDate ascending.
        store(userCard("Second", created = 2), userCard("Third", created = 3), userCard("First", created = 1))
        val activity = launch()
        waitFor { activity.grid().childCount == 3 }

        assertEquals(listOf("First", "Second", "Third"), activity.shownNames())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_state_view).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.search_view).visibility)
        val list = activity.grid()
        // Widths are measured against the padded content width. For a width of 1000, the first row
        // must exceed 800 and the next two must each stay under 600.
        val rowWidth = list.width - list.paddingLeft - list.paddingRight
        val (first, second, third) = (0..2).map { list.getChildAt(it) }
        assertTrue(first.width > rowWidth * 0.8)
        assertTrue(second.width < rowWidth * 0.6 && third.width < rowWidth * 0.6)
        // Equal tops and a top at or below the first's bottom mean the second and third sit side
        // by side beneath the first card.
        assertEquals(second.top, third.top)
        assertTrue(second.top >= first.bottom)
    }

    @Test
    fun putsTheNearestUsedCardFirstOnceLocationIsAllowed() {
        store(
            userCard("Far", created = 1, place = 55.80 to 37.60),
            userCard("Unused", created = 2),
            userCard("Near", created = 3, place = 55.7512 to 37.6184)
        )
        val activity = launch()
        waitFor { activity.grid().childCount == 3 }
        // Without a location, the rows keep creation order, whether or not a card has usage
        // places.
        assertEquals(listOf("Far", "Unused", "Near"), activity.shownNames())

        val app = RuntimeEnvironment.getApplication()
        // The activity must have asked for fine location alone. Granting it and forwarding the
        // result plays the user allowing it.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        // Lets the activity start its location request before the fix is simulated.
        idle()

        val locationManager = app.getSystemService(LocationManager::class.java)
        // The fix differs from Near by 0.0002 and 0.0004 degrees but from Far by about 0.049 and
        // 0.018. Unused has no place, so it drops to last.
        shadowOf(locationManager).simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.7510
            longitude = 37.6180
            time = System.currentTimeMillis()
        })
        waitFor { activity.shownNames() == listOf("Near", "Far", "Unused") }
    }

    @Test
    fun refreshesSavedCardsFromTheCatalogue() {
        // Only catalogue (REMOTE) cards found in the catalogue are replaced; the rest stay as saved.
        val staleCover = Cover(imageUrl = "/CardsAndroid/old.png", colors = null)
        store(
            userCard("Market", created = 1, card = Card(id = "card_bramblewood", type = CardType.REMOTE, name = "Old", cover = staleCover)),
            userCard("Mine", created = 2, card = Card(id = "card_juniper", type = CardType.LOCAL, name = "Mine", cover = staleCover)),
            userCard("Gone", created = 3, card = Card(id = "card_gone", type = CardType.REMOTE, name = "Gone", cover = staleCover))
        )
        val activity = launch()
        // Polls the database until the refresh has rewritten Market's card with the catalogue's
        // name.
        waitFor { stored().first { it.id == "Market" }.card?.name == "Bramblewood Market" }

        // Sorting by creationDate restores the store order, so the three cards destructure as
        // Market, Mine, Gone.
        val (market, mine, gone) = stored().sortedBy { it.creationDate }.map { it.card!! }
        assertEquals("/CardsAndroid/bramblewood_market.png", market.cover?.imageUrl)
        assertEquals("#2E7D32", market.cover?.colors?.primaryInHex)
        assertEquals(Card(id = "card_juniper", type = CardType.LOCAL, aliases = emptyList(), name = "Mine", cover = staleCover), mine)
        // Gone is REMOTE but not in the catalogue, so it keeps its saved name.
        assertEquals("Gone", gone.name)
        waitFor { activity.grid().childCount == 3 }
        // Row 0 is Market, the earliest created card, so its cover is the one refreshed from the
        // catalogue.
        val cover = activity.grid().getChildAt(0).findViewById<ImageView>(R.id.cover_image)
        // The stale cover's file doesn't exist, so only the catalogue's cover can load.
        waitFor { cover.drawable is BitmapDrawable }
    }

    @Test
    fun sortsByNearestUsagePlace() {
        val here = Location(0L, 55.7510, 37.6180)
        // A second place is appended right beside here, so the nearest of a card's places decides
        // its rank, not the first one.
        val twoPlaces = userCard("TwoPlaces", created = 1, place = 56.0 to 38.0).apply {
            usagePlaces = UserCardUsagePlaces(usagePlaces!!.usagePlaces!! + UserCardUsagePlace(listOf(Location(2L, 55.7511, 37.6181))))
        }
        val cards = listOf(
            userCard("NoPlaces", created = 1),
            userCard("Far", created = 2, place = 55.9 to 37.9),
            userCard("EmptyPlaces", created = 3).apply { usagePlaces = UserCardUsagePlaces(emptyList()) },
            userCard("TieRare", created = 4, place = 55.8 to 37.7, usages = 1),
            userCard("TieFrequent", created = 5, place = 55.8 to 37.7, usages = 7),
            twoPlaces
        )

        val sorted = UserCardsWrapper(cards).sortUserCardsByLocation(here).map { it.id }

        // The tied cards share a place and are separated by numberOfUsages, 7 before 1. Cards with
        // no places or an empty list come last, in the order given.
        assertEquals(listOf("TwoPlaces", "TieFrequent", "TieRare", "Far", "NoPlaces", "EmptyPlaces"), sorted)
    }
}
