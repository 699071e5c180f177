/*
 * Covers searching saved cards at three levels: the Cards tab's search input, its result list and
 * empty state; the matching done by UserCardModel.filteredUserCards; and how
 * UserCardSearchResultPresenter deals with queries whose results arrive out of order. Cards are
 * stored through the model taken from Koin, using await, which starts the suspend call in
 * MainScope and polls with waitFor until a value is set. The last test wraps the real model by
 * delegation so that the first query blocks on a CompletableDeferred until the later query has
 * already shown its result.
 */
package com.lorritor.discountclub

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorritor.discountclub.data.contstants.CardNumberType
import com.lorritor.discountclub.data.contstants.CardType
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.entities.Result
import com.lorritor.discountclub.data.entities.UserCard
import com.lorritor.discountclub.mvp.models.cards.UserCardModel
import com.lorritor.discountclub.mvp.presenters.UserCardSearchResultPresenter
import com.lorritor.discountclub.mvp.views.UserCardSearchResultView
import com.lorritor.discountclub.ui.fragments.CardSearchFragment
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * Searching the saved cards, its empty state and the "other card" entry, and the matching
 * rule of UserCardModel.
 */
class UserCardSearchTest : AppTest() {

    /**
     * A getter, so the model is fetched from Koin's global context each time it is used.
     */
    private val model get() = GlobalContext.get().get<UserCardModel>()

    /**
     * For ids "a", "bb", "ccc" and "dddd", creationDate is 1, 2, 3 and 4, so every card has its
     * own value. All cards share one EAN-13 number.
     */
    private fun userCard(id: String, name: String?, vararg aliases: String) = UserCard(
        id = id,
        aliases = aliases.toList(),
        name = name,
        number = CardNumber(value = "4600000000017", type = CardNumberType.EAN_13),
        card = Card(id = id, type = CardType.LOCAL, name = name),
        usagePlaces = null,
        creationDate = id.length.toLong()
    )

    /** Runs [block] on the main thread as the app's coroutines do, and waits for its value. */
    private fun <T> await(block: suspend () -> T): T {
        // Because the value is wrapped in Result.Success, null can mean "not finished" even when
        // the block itself returns null.
        var result: Result<T>? = null
        // The coroutine is started on the main dispatcher, and waitFor is what gives it the chance
        // to run before the result is read.
        MainScope().launch { result = Result.Success(block()) }
        waitFor { result != null }
        return (result as Result.Success).data
    }

    @Test
    fun findsSavedCardsOrOffersToAddOne() {
        // The cards are saved before launch so that the Cards tab already has them on its first
        // load.
        await { model.saveUserCards(listOf(userCard("a", "Alpha"), userCard("bb", "Gamma"))) }
        val activity = launch()
        val input = activity.findViewById<EditText>(R.id.text_input)
        val results = activity.findViewById<RecyclerView>(R.id.search_result_list)
        val resultView = activity.findViewById<View>(R.id.user_card_search_result_view)
        val cardsView = activity.findViewById<View>(R.id.user_cards_view)
        val emptyState = activity.findViewById<View>(R.id.search_empty_state_view)

        // "GAM" finds only "Gamma", ignoring case. Results then replace the card list on screen.
        input.setText("GAM")
        waitFor { results.childCount == 1 }
        assertEquals("Gamma", results.getChildAt(0).findViewById<TextView>(R.id.name_text).text.toString())
        assertEquals(View.VISIBLE, resultView.visibility)
        assertEquals(View.GONE, cardsView.visibility)

        // Clearing the text hides the results and brings back the saved cards view.
        activity.findViewById<View>(R.id.clear_text_button).performClick()
        idle()
        assertEquals(View.GONE, resultView.visibility)
        assertEquals(View.VISIBLE, cardsView.visibility)

        input.setText("zzz")
        // With no match, the empty state is shown and the result list is hidden. Its "other card"
        // entry opens CardSearchFragment.
        waitFor { emptyState.visibility == View.VISIBLE }
        assertEquals(View.GONE, results.visibility)
        activity.findViewById<View>(R.id.add_other_card_view).performClick()
        idle()
        assertTrue(activity.currentFragment() is CardSearchFragment)
    }

    @Test
    fun matchesNameOrAliasIgnoringCase() {
        await {
            model.saveUserCards(
                listOf(
                    userCard("a", "Bramblewood Market", "супермаркет", "BW"),
                    userCard("bb", "Juniper"),
                    userCard("ccc", null, "Gift shop"),
                    userCard("dddd", null)
                )
            )
        }
        // Returns the matched ids in the model's order, so both the set and the order of matches
        // are checked.
        fun found(query: String) = (await { model.filteredUserCards(query) } as Result.Success).data.map { it.id }

        // "MARKET" matches inside the name, "bw" matches the alias "BW", "Супер" matches the
        // Cyrillic alias, and "ift" matches the alias of a card with no name.
        assertEquals(listOf("a"), found("MARKET"))
        assertEquals(listOf("a"), found("bw"))
        assertEquals(listOf("a"), found("Супер"))
        assertEquals(listOf("ccc"), found("ift"))
        assertEquals(emptyList<String>(), found("zzz"))
        // An empty query returns a, bb and ccc but not dddd. dddd has neither a name nor an alias,
        // so an empty query does not return every card.
        assertEquals(listOf("a", "bb", "ccc"), found(""))
    }

    @Test
    fun anEarlierQueryFinishingLastDoesNotReplaceTheLaterOnesCards() {
        val firstQueryDone = CompletableDeferred<Unit>()
        // Delegation keeps every member of the real model except filteredUserCards.
        val slowFirstQuery = object : UserCardModel by model {
            override suspend fun filteredUserCards(query: String): Result<List<UserCard>> {
                // Only the query "g" waits, so "ga" completes first.
                if (query == "g") firstQueryDone.await()
                // Each result holds one card named after its query, so shown tells which query's
                // result reached the view last.
                return Result.Success(listOf(userCard(query, query)))
            }
        }
        var shown = emptyList<String?>()
        val presenter = UserCardSearchResultPresenter(slowFirstQuery)
        presenter.attachView(object : UserCardSearchResultView {
            override fun startSearching() = Unit
            override fun endSearching() = Unit
            override fun showCards(cards: List<UserCard>) { shown = cards.map { it.name } }
        })

        // "g" starts and suspends. "ga" then runs to the end and shows its card. Completing the
        // deferred releases "g"'s late result, which must not replace it.
        presenter.onQueryChanged("g")
        idle()
        presenter.onQueryChanged("ga")
        idle()
        firstQueryDone.complete(Unit)
        idle()
        // The presenter is destroyed before the check, once every step above has run.
        presenter.onDestroy()
        assertEquals(listOf("ga"), shown)
    }
}
