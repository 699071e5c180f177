/*
 * Orders user cards by closeness to a location: cards with usage places come first, by nearest
 * distance and then by more usages; cards without places follow in their original order.
 */
package com.lorritor.discountclub.data.wrappers

import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.UserCard

class UserCardsWrapper(private val userCards: List<UserCard>) {

    /**
     * compareBy ranks a null distance first, and negating numberOfUsages puts 7 usages ahead of 3
     * at equal distance.
     */
    fun sortUserCardsByLocation(location: Location) =
        userCards
            .filter { !it.usagePlaces?.usagePlaces.isNullOrEmpty() }
            .sortedWith(
                compareBy(
                    { UserCardUsagePlacesWrapper(it.usagePlaces!!).getNearestUsagePlaceDistance(location) },
                    { -it.numberOfUsages }
                )
            )
            .plus(
                userCards.filter { it.usagePlaces?.usagePlaces.isNullOrEmpty() }
            )
}
