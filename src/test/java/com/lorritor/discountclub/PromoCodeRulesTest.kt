/*
 * Checks the logic behind the promo code screens without opening them: date strings, how
 * FirebaseService converts database nodes, how the repository and the request executor classify
 * failures, the view model's search, and the details rows. withDatabase writes a JSON document
 * into a temporary folder and points the discountclub.firebase.dir property at it for one test,
 * then cleans up. Suspending calls go through a local await that carries any exception back to the
 * test thread.
 */
package com.lorritor.discountclub

import com.google.firebase.database.DatabaseException
import com.google.firebase.storage.StorageException
import com.lorritor.discountclub.data.contstants.CardType
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.Cover
import com.lorritor.discountclub.data.entities.PromoCode
import com.lorritor.discountclub.data.network.executors.FirebaseApiRequestExecutor
import com.lorritor.discountclub.data.network.services.firebase.FirebaseService
import com.lorritor.discountclub.data.repositories.promo_codes.PromoCodesRepository
import com.lorritor.discountclub.domain.models.promo_codes.PromoCodeModelProd
import com.lorritor.discountclub.domain.results.ExecutionError
import com.lorritor.discountclub.domain.results.ExecutionResult
import com.lorritor.discountclub.ui.data.entities.list_item.data.TextData
import com.lorritor.discountclub.ui.list.generators.PromoCodeDetailsGenerator
import com.lorritor.discountclub.ui.view_models.promo_codes.PromoCodesScreenState
import com.lorritor.discountclub.ui.view_models.promo_codes.PromoCodesViewModel
import com.lorritor.utils.DateFormat
import com.lorritor.utils.DateUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.nio.file.Files

/**
 * The rules under the promo code screens: dates, the Firebase converters and request executors,
 * the search filter, the details' text rows.
 */
class PromoCodeRulesTest : AppTest() {

    @Test
    fun formatsDatesWithTheMonthStringsAndTheYear() {
        val date = DateUtils.getDate("31.05.2026", DateFormat.DD_MM_YYYY)!!
        // 31.05.2026 reads as May 31; the in-year form appends 2026 and a full stop.
        assertEquals("until May 31", DateUtils.getBeforeDateOfMonthString(date))
        assertEquals("until May 31 2026.", DateUtils.getBeforeDateOfMonthInYearString(date))
        // The months at both ends of the string array.
        assertEquals("until January 1", DateUtils.getBeforeDateOfMonthString(date("01.01.2027")))
        // Day 09 is printed as 9.
        assertEquals("until December 9", DateUtils.getBeforeDateOfMonthString(date("09.12.2026")))

        // Text not in day.month.year form parses to null rather than throwing.
        assertNull(DateUtils.getDate("2026-05-31", DateFormat.DD_MM_YYYY))
    }

    @Test
    fun convertsANodeWithNoValueToAnEntityWithOnlyItsKey() = withDatabase(
        """{"Cards": {"card": null}, "Companies": {"company": null}, "PromoCodes": {"promo": null}}"""
    ) {
        // A key whose value is null converts to an entity holding only that key; a card also gets
        // the REMOTE type and a cover with no colors.
        val service = FirebaseService()
        assertEquals(
            listOf(Card(id = "card", type = CardType.REMOTE, aliases = null, cover = Cover(colors = null), name = null)),
            await { service.getCards() }
        )
        assertEquals(listOf(Company(id = "company")), await { service.getCompanies() })
        assertEquals(listOf(PromoCode(id = "promo")), await { service.getPromoCodes() })
    }

    @Test
    fun turnsFirebaseFailuresIntoExpectedErrorsAndOthersIntoUnknown() = withDatabase(
        """{"Companies": {"company": "Cobalt Trails"}}"""
    ) {
        // The company node holds a plain string rather than an object, and there is no PromoCodes
        // node.
        val repository = PromoCodesRepository(FirebaseService())
        // A node of the wrong shape fails in the converter, a missing node in the read.
        val wrongShape = await { repository.getCompanies() } as ExecutionResult.Error
        val missing = await { repository.getPromoCodes() } as ExecutionResult.Error
        // A StorageException thrown inside execute counts as an expected error.
        val storage = await {
            FirebaseApiRequestExecutor().execute<String> { throw StorageException("Object does not exist") }
        } as ExecutionResult.Error
        val other = await {
            FirebaseApiRequestExecutor().execute<String> { throw IllegalStateException() }
        } as ExecutionResult.Error

        for (result in listOf(wrongShape, missing, storage)) {
            // Both read failures and the storage failure count as Expected.
            assertTrue(result.error is ExecutionError.Expected)
        }
        // The converter's failure keeps Firebase's DatabaseException as the cause.
        assertTrue((wrongShape.error as ExecutionError.Expected).throwable.cause is DatabaseException)
        // Any other exception becomes Unknown, with the original as its cause.
        assertTrue(other.error is ExecutionError.Unknown)
        assertTrue((other.error as ExecutionError.Unknown).throwable.cause is IllegalStateException)
    }

    @Test
    fun searchTrimsIgnoresCaseAndNeverMatchesANamelessCompany() = withDatabase(
        """{"Companies": {"a": {"name": "Rolling Kettle"}, "b": {}, "c": {"name": "Cobalt Trails"}},
            "PromoCodes": {"p1": {"companyId": "a"}, "p2": {"companyId": "b"}, "p3": {"companyId": "c"}}}"""
    ) {
        // Built directly on the real repository, so it reads this test's database document.
        val viewModel = PromoCodesViewModel(PromoCodeModelProd(PromoCodesRepository(FirebaseService())))
        // A query typed while loading is kept and applied once the data is there.
        viewModel.onQueryChanged(" KETTLE ")
        // While loading, the state holds the query exactly as typed, spaces and case included.
        assertEquals(PromoCodesScreenState.Loading(" KETTLE "), viewModel.screenStateFlow.value)
        waitFor { viewModel.screenStateFlow.value is PromoCodesScreenState.Success }
        val found = viewModel.screenStateFlow.value as PromoCodesScreenState.Success
        // Trimmed and compared without case, KETTLE matches only Rolling Kettle.
        assertEquals(listOf("Rolling Kettle"), found.companyPromoCodes.map { it.company.name })

        // Nothing found shows all companies, sorted by name with the nameless one first.
        viewModel.onQueryChanged("null")
        // The query null matches no company, not even the nameless one, so the state is NotFound.
        val notFound = viewModel.screenStateFlow.value as PromoCodesScreenState.NotFound
        // Sorting puts the missing name first: null, Cobalt Trails, Rolling Kettle.
        assertEquals(listOf(null, "Cobalt Trails", "Rolling Kettle"), notFound.companyPromoCodes.map { it.company.name })

        viewModel.onQueryChanged("  ")
        // A blank query trims to empty and shows all three companies as Success.
        val all = viewModel.screenStateFlow.value as PromoCodesScreenState.Success
        assertEquals(3, all.companyPromoCodes.size)
    }

    @Test
    fun detailsLeaveAMissingDateAndConditionEmpty() {
        val items = PromoCodeDetailsGenerator().createPromoCodeDetailsListItems(
            company = Company(id = "company"),
            promoCode = PromoCode(id = "promo"),
            isCopied = false
        )

        // From the third row on, the date and condition texts are null when the promo code has
        // neither.
        assertEquals(listOf(null, null), items.drop(2).map { (it.data as TextData).text })
    }

    /**
     * Parses dd.MM.yyyy text; the !! fails the test on a string that doesn't parse.
     */
    private fun date(text: String) = DateUtils.getDate(text, DateFormat.DD_MM_YYYY)!!

    /** Runs [block] on the main thread, letting the looper run until it returns. */
    private fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        // runCatching keeps an exception from the block, so getOrThrow rethrows it on the test
        // thread instead of leaving waitFor to time out.
        MainScope().launch { result = runCatching { block() } }
        waitFor { result != null }
        return result!!.getOrThrow()
    }

    /** Runs [test] with the Firebase stand-in reading the database document [json]. */
    private fun withDatabase(json: String, test: () -> Unit) {
        // A fresh temporary folder for each test, so documents from different tests never mix.
        val folder = Files.createTempDirectory("firebase").toFile()
        File(folder, "database.json").writeText(json)
        System.setProperty("discountclub.firebase.dir", folder.path)
        try {
            test()
        } finally {
            System.clearProperty("discountclub.firebase.dir")
            folder.deleteRecursively()
        }
    }
}
