/*
 * Builds the navigation directions for the card search screen: one local action to the
 * enter-card-number destination with an optional card, plus pass-through functions to the global
 * actions in MainGraphDirections. The private constructor leaves the companion functions as the
 * only entry points.
 */
package com.lorritor.discountclub.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorritor.discountclub.MainGraphDirections
import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.PromoCode
import java.io.Serializable

@Suppress("ClassName")
class CardSearchFragmentDirections private constructor() {
  /**
   * A data class, so two actions that carry equal cards compare equal.
   */
  private data class ActionCardSearchToEnterCardNumber(
    val card: Card?
  ) : NavDirections {
    override val actionId: Int = R.id.action_cardSearch_to_enterCardNumber

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Card's class is checked at runtime, first for Parcelable and then for Serializable. The
        // card is stored under the key "card", and a null card is stored as null. If Card
        // implements neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
          result.putParcelable("card", this.card as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
          result.putSerializable("card", this.card as Serializable?)
        } else {
          throw UnsupportedOperationException(Card::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * This is the only action local to this screen; showCreationCard reaches it through the
     * navigation view model.
     */
    fun actionCardSearchToEnterCardNumber(card: Card?): NavDirections =
        ActionCardSearchToEnterCardNumber(card)

    fun goToBottomNavigation(): NavDirections =
        MainGraphDirections.goToBottomNavigation()

    fun goToUserCard(cardId: String, userLocation: Location?): NavDirections =
        MainGraphDirections.goToUserCard(cardId, userLocation)

    fun goToCardSearch(): NavDirections = MainGraphDirections.goToCardSearch()

    fun goToPromoCode(company: Company, promoCode: PromoCode): NavDirections =
        MainGraphDirections.goToPromoCode(company, promoCode)
  }
}
