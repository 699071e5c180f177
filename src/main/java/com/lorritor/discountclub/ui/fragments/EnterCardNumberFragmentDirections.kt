/*
 * Builds the navigation actions available from the card number entry screen. The screen's own
 * action packs the card, card number and optional user card into a Bundle under "card",
 * "card_number" and "user_card". It stores each one as Parcelable or Serializable after a runtime
 * check of its class. The other factories forward unchanged to the main graph's global actions.
 * The private constructor leaves the companion functions as the only entry points.
 */
package com.lorritor.discountclub.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorritor.discountclub.MainGraphDirections
import com.lorritor.discountclub.R
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.PromoCode
import com.lorritor.discountclub.data.entities.UserCard
import java.io.Serializable

class EnterCardNumberFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal arguments compare equal; it can be obtained only
   * through actionEnterCardNumberToCreationCard.
   */
  private data class ActionEnterCardNumberToCreationCard(
    val card: Card?,
    val cardNumber: CardNumber?,
    val userCard: UserCard? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_enterCardNumber_to_creationCard

    override val arguments: Bundle
      /**
       * Silences the cast warnings; each cast runs only after isAssignableFrom has confirmed the
       * interface.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
          result.putParcelable("card", this.card as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
          result.putSerializable("card", this.card as Serializable?)
        } else {
          throw UnsupportedOperationException(Card::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CardNumber::class.java)) {
          result.putParcelable("card_number", this.cardNumber as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CardNumber::class.java)) {
          result.putSerializable("card_number", this.cardNumber as Serializable?)
        } else {
          throw UnsupportedOperationException(CardNumber::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike card and card_number, an unsupported UserCard class throws nothing here, and the
        // key is simply left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(UserCard::class.java)) {
          result.putParcelable("user_card", this.userCard as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserCard::class.java)) {
          result.putSerializable("user_card", this.userCard as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionEnterCardNumberToCreationCard(
      card: Card?,
      cardNumber: CardNumber?,
      userCard: UserCard? = null
    ): NavDirections = ActionEnterCardNumberToCreationCard(card, cardNumber, userCard)

    /**
     * These four delegate to MainGraphDirections, so the global actions can be reached through
     * this screen's directions class.
     */
    fun goToBottomNavigation(): NavDirections = MainGraphDirections.goToBottomNavigation()

    fun goToUserCard(cardId: String, userLocation: Location?): NavDirections =
        MainGraphDirections.goToUserCard(cardId, userLocation)

    fun goToCardSearch(): NavDirections = MainGraphDirections.goToCardSearch()

    fun goToPromoCode(company: Company, promoCode: PromoCode): NavDirections =
        MainGraphDirections.goToPromoCode(company, promoCode)
  }
}
