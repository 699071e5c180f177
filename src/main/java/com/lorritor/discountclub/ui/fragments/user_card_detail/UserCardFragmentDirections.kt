/*
 * Builds the navigation actions that leave the user card screen, each pairing a destination action
 * id with an argument Bundle. Three private data classes hold the arguments for moving to card
 * creation, to deletion confirmation and to the cover-change suggestion. Each builds its Bundle
 * only when arguments is read. Because the outer class has a private constructor, the companion
 * object is the only way to get these actions. Four of its methods forward to MainGraphDirections
 * for actions defined at graph level.
 */
package com.lorritor.discountclub.ui.fragments.user_card_detail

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

class UserCardFragmentDirections private constructor() {
  /**
   * userCard is required while card and cardNumber default to null. Being a data class, two
   * instances built from equal values compare equal.
   */
  private data class ActionUserCardToUserCardCreation(
    val userCard: UserCard,
    val card: Card? = null,
    val cardNumber: CardNumber? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_userCard_to_userCardCreation

    /**
     * This is a getter, so a new Bundle is built from the current field values on every read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // userCard is non-null, so it is cast without a question mark. A UserCard class that is
      // neither Parcelable nor Serializable throws.
      if (Parcelable::class.java.isAssignableFrom(UserCard::class.java)) {
        result.putParcelable("user_card", this.userCard as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserCard::class.java)) {
        result.putSerializable("user_card", this.userCard as Serializable)
      } else {
        throw UnsupportedOperationException(UserCard::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The optional card and cardNumber have no else branch. If their class implements neither
      // interface, the key is left out instead of throwing. A null value is stored as a null
      // entry.
      if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
        result.putParcelable("card", this.card as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
        result.putSerializable("card", this.card as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(CardNumber::class.java)) {
        result.putParcelable("card_number", this.cardNumber as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CardNumber::class.java)) {
        result.putSerializable("card_number", this.cardNumber as Serializable?)
      }
      return result
    }
  }

  private data class ActionUserCardToConfirmationOfUserCardDeletion(
    val cardId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_userCard_to_confirmationOfUserCardDeletion

    override val arguments: Bundle get() {
      val result = Bundle()
      // The id is a plain String, so it goes straight into the Bundle with no type check.
      result.putString("card_id", this.cardId)
      return result
    }
  }

  private data class ActionUserCardToSuggestionToChangeCover(
    val card: Card,
    val userCardId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_userCard_to_suggestionToChangeCover

    override val arguments: Bundle get() {
      val result = Bundle()
      // Card is required here, unlike in the card creation action. An unsupported Card class
      // therefore throws rather than being skipped.
      if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
        result.putParcelable("card", this.card as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
        result.putSerializable("card", this.card as Serializable)
      } else {
        throw UnsupportedOperationException(Card::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Both values are written: the card object under "card" and the user card id as a String
      // under "user_card_id".
      result.putString("user_card_id", this.userCardId)
      return result
    }
  }

  companion object {
    /**
     * These four delegate to MainGraphDirections, so this screen can start the graph-level actions
     * without action ids of its own.
     */
    fun goToBottomNavigation(): NavDirections = MainGraphDirections.goToBottomNavigation()

    fun goToUserCard(cardId: String, userLocation: Location?): NavDirections =
        MainGraphDirections.goToUserCard(cardId, userLocation)

    fun goToCardSearch(): NavDirections = MainGraphDirections.goToCardSearch()

    fun goToPromoCode(company: Company, promoCode: PromoCode): NavDirections =
        MainGraphDirections.goToPromoCode(company, promoCode)

    /**
     * The default nulls match the data class. For example,
     * actionUserCardToUserCardCreation(userCard) leaves card and cardNumber null, and both are
     * then stored as null entries.
     */
    fun actionUserCardToUserCardCreation(
      userCard: UserCard,
      card: Card? = null,
      cardNumber: CardNumber? = null
    ): NavDirections = ActionUserCardToUserCardCreation(userCard, card, cardNumber)

    fun actionUserCardToConfirmationOfUserCardDeletion(cardId: String): NavDirections =
        ActionUserCardToConfirmationOfUserCardDeletion(cardId)

    /**
     * The argument order is card first, then userCardId. It matches the constructor, so swapping
     * them would not compile, because the types differ.
     */
    fun actionUserCardToSuggestionToChangeCover(card: Card, userCardId: String): NavDirections =
        ActionUserCardToSuggestionToChangeCover(card, userCardId)
  }
}
