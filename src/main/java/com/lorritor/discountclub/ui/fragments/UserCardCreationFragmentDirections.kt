/*
 * Exposes only the main graph's global navigation actions from the user card creation screen, each
 * forwarding its arguments to MainGraphDirections unchanged; the private constructor leaves the
 * companion functions as the only entry points.
 */
package com.lorritor.discountclub.ui.fragments

import androidx.navigation.NavDirections
import com.lorritor.discountclub.MainGraphDirections
import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.PromoCode

class UserCardCreationFragmentDirections private constructor() {
  companion object {
    fun goToBottomNavigation(): NavDirections = MainGraphDirections.goToBottomNavigation()

    fun goToUserCard(cardId: String, userLocation: Location?): NavDirections =
        MainGraphDirections.goToUserCard(cardId, userLocation)

    fun goToCardSearch(): NavDirections = MainGraphDirections.goToCardSearch()

    fun goToPromoCode(company: Company, promoCode: PromoCode): NavDirections =
        MainGraphDirections.goToPromoCode(company, promoCode)
  }
}
