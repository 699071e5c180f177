/*
 * Lists the navigation actions available from the deletion sheet. Each of the four actions
 * delegates to the same-named action in MainGraphDirections and forwards its arguments unchanged.
 */
package com.lorritor.discountclub.ui.fragments.user_card_detail

import androidx.navigation.NavDirections
import com.lorritor.discountclub.MainGraphDirections
import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.PromoCode

class ConfirmationOfUserCardDeletionBottomSheetDialogFragmentDirections private constructor() {
  companion object {
    fun goToBottomNavigation(): NavDirections = MainGraphDirections.goToBottomNavigation()

    /**
     * userLocation may be null, and the card id is required.
     */
    fun goToUserCard(cardId: String, userLocation: Location?): NavDirections =
        MainGraphDirections.goToUserCard(cardId, userLocation)

    fun goToCardSearch(): NavDirections = MainGraphDirections.goToCardSearch()

    fun goToPromoCode(company: Company, promoCode: PromoCode): NavDirections =
        MainGraphDirections.goToPromoCode(company, promoCode)
  }
}
