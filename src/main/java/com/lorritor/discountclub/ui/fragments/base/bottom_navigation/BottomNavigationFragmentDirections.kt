/*
 * Builds navigation directions for the bottom navigation screen by passing each call, with the
 * same arguments, to MainGraphDirections and returning its NavDirections unchanged.
 */
package com.lorritor.discountclub.ui.fragments.base.bottom_navigation

import androidx.navigation.NavDirections
import com.lorritor.discountclub.MainGraphDirections
import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.PromoCode

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class BottomNavigationFragmentDirections private constructor() {
    companion object {
        fun goToBottomNavigation(): NavDirections = MainGraphDirections.goToBottomNavigation()

        /**
         * The userLocation argument may be null and is forwarded as is.
         */
        fun goToUserCard(cardId: String, userLocation: Location?): NavDirections =
            MainGraphDirections.goToUserCard(cardId = cardId, userLocation = userLocation)

        fun goToCardSearch(): NavDirections = MainGraphDirections.goToCardSearch()

        fun goToPromoCode(company: Company, promoCode: PromoCode): NavDirections =
            MainGraphDirections.goToPromoCode(company = company, promoCode = promoCode)
    }
}
