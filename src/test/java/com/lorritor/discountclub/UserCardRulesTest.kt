package com.lorritor.discountclub

import com.lorritor.discountclub.application.analytics.converters.AppMetricaAnalyticsConverter
import com.lorritor.discountclub.data.contstants.CardType
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.UserCardUsagePlace
import com.lorritor.discountclub.data.entities.UserCardUsagePlaces
import com.lorritor.discountclub.ui.extensions.UpdateUsagePlacesExtension
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The rules under a card's use: where it was used, and what the analytics events carry. */
class UserCardRulesTest : AppTest() {

    /** A place [metresNorth] of a fixed point (one degree of latitude is about 111 km). */
    private fun at(metresNorth: Int, time: Long = 1L) = Location(time, 55.75 + metresNorth / 111_000.0, 37.61)

    private fun update(places: UserCardUsagePlaces?, location: Location?) =
        UpdateUsagePlacesExtension(places).updateByLocation(location)

    @Test
    fun usagePlaces() {
        // No location: the places stay as they were; no places yet: the first one is where the user is.
        assertEquals(null, update(null, null))
        assertEquals(UserCardUsagePlaces(listOf(UserCardUsagePlace(listOf(at(0))))), update(null, at(0)))
        assertEquals(listOf(at(0)), update(UserCardUsagePlaces(emptyList()), at(0))!!.usagePlaces!!.single().locations)

        // Within 50 m of a place's first location the location joins that place, unless it is already there.
        val places = UserCardUsagePlaces(listOf(UserCardUsagePlace(listOf(at(0, time = 1), at(40, time = 2)))))
        assertSame(places, update(places, at(40)))
        assertEquals(2, places.usagePlaces!!.single().locations!!.size)
        assertSame(places, update(places, at(30)))
        assertEquals(listOf(at(0, time = 1), at(40, time = 2), at(30)), places.usagePlaces!!.single().locations)

        // A place keeps at most 5 locations.
        update(places, at(20))
        update(places, at(10))
        assertSame(places, update(places, at(45)))
        assertEquals(5, places.usagePlaces!!.single().locations!!.size)

        // Farther (measured from the first location, not the latest) a new place is added to a copy of the list.
        val moved = update(places, at(60))!!
        assertEquals(listOf(places.usagePlaces!!.single(), UserCardUsagePlace(listOf(at(60)))), moved.usagePlaces)
        assertEquals(1, places.usagePlaces!!.size)
    }

    @Test
    fun analyticsParameters() {
        val known = Card(id = "card_juniper", type = CardType.REMOTE, name = "Juniper & Co Pharmacy")
        val local = Card(id = "f3a1", type = CardType.LOCAL, name = "Other card")

        // A catalogue card is named by its server id; a local one by its name, under unknown_card when used.
        with(AppMetricaAnalyticsConverter) {
            assertEquals(mapOf("card_server_id" to "card_juniper"), convertToParamsForUserCardUsedEvent(known))
            assertEquals(mapOf("unknown_card" to "Other card"), convertToParamsForUserCardUsedEvent(local))
            assertEquals(mapOf("card_server_id" to "card_juniper"), convertToParamsForUserCardCreatedEvent(known))
            assertEquals(mapOf("card_name" to "Other card"), convertToParamsForUserCardCreatedEvent(local))
            assertEquals(
                mapOf("card_name" to "Juniper & Co Pharmacy"),
                convertToParamsForSuggestionToChangeCoverEvents(known)
            )
            // A missing value is sent empty.
            assertEquals(mapOf("unknown_card" to ""), convertToParamsForUserCardUsedEvent(local.copy(name = null)))
        }
    }
}
