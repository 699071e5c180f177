/*
 * Picks the earliest location of a usage place, the one with the smallest dateInMilliseconds.
 */
package com.lorritor.discountclub.data.wrappers

import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.UserCardUsagePlace

class UserCardUsagePlaceWrapper(private val usagePlace: UserCardUsagePlace) {

    /**
     * Returns null when locations is null or empty, and a null timestamp throws.
     */
    fun getFirstLocation(): Location? =
        usagePlace
            .locations
            ?.minByOrNull { it.dateInMilliseconds!! }
}
