/*
 * Lists the navigation actions available from the promo code screen as companion functions on a
 * class that cannot be instantiated. Each function passes its arguments unchanged to the matching
 * MainGraphDirections action.
 */
package com.lorritor.discountclub.ui.fragments.promo_code_detail

import androidx.navigation.NavDirections
import com.lorritor.discountclub.MainGraphDirections
import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.PromoCode

class PromoCodeFragmentDirections private constructor() {
    companion object {
        fun goToBottomNavigation(): NavDirections =
            MainGraphDirections.goToBottomNavigation()

        /**
         * userLocation may be null and is passed on as it is; cardId is not checked here.
         */
        fun goToUserCard(cardId: String, userLocation: Location?): NavDirections =
            MainGraphDirections.goToUserCard(cardId, userLocation)

        fun goToCardSearch(): NavDirections = MainGraphDirections.goToCardSearch()

        fun goToPromoCode(company: Company, promoCode: PromoCode): NavDirections =
            MainGraphDirections.goToPromoCode(company, promoCode)
    }
}
