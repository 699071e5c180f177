/*
 * Holds the three optional arguments of the user card creation screen (card, user card and card
 * number), each defaulting to null. It converts them to and from a Bundle or SavedStateHandle
 * under "card", "user_card" and "card_number". When writing, it checks Parcelable before
 * Serializable for each class and silently skips a value whose class is neither. When reading, it
 * treats an absent key as null and throws UnsupportedOperationException only when a key is present
 * but its class is unsupported. The values reach the constructor in card, userCard, cardNumber
 * order.
 */
package com.lorritor.discountclub.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lorritor.discountclub.data.entities.Card
import com.lorritor.discountclub.data.entities.CardNumber
import com.lorritor.discountclub.data.entities.UserCard
import java.io.Serializable

data class UserCardCreationFragmentArgs(
  val card: Card? = null,
  val userCard: UserCard? = null,
  val cardNumber: CardNumber? = null
) : NavArgs {
  /**
   * Null values are still written under their key, so fromBundle finds the key present with a null
   * value rather than absent; both cases give null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
      result.putParcelable("card", this.card as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
      result.putSerializable("card", this.card as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(UserCard::class.java)) {
      result.putParcelable("user_card", this.userCard as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UserCard::class.java)) {
      result.putSerializable("user_card", this.userCard as Serializable?)
    }
    // Each of the three values is handled on its own, so an unsupported class for one does not
    // stop the others from being written.
    if (Parcelable::class.java.isAssignableFrom(CardNumber::class.java)) {
      result.putParcelable("card_number", this.cardNumber as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CardNumber::class.java)) {
      result.putSerializable("card_number", this.cardNumber as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can read the result.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
      result.set("card", this.card as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
      result.set("card", this.card as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(UserCard::class.java)) {
      result.set("user_card", this.userCard as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UserCard::class.java)) {
      result.set("user_card", this.userCard as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(CardNumber::class.java)) {
      result.set("card_number", this.cardNumber as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CardNumber::class.java)) {
      result.set("card_number", this.cardNumber as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserCardCreationFragmentArgs {
      // A parcelled Card, UserCard or CardNumber in the bundle needs this class's loader before
      // the get calls below can unmarshal it.
      bundle.setClassLoader(UserCardCreationFragmentArgs::class.java.classLoader)
      val __card : Card?
      if (bundle.containsKey("card")) {
        if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
            Serializable::class.java.isAssignableFrom(Card::class.java)) {
          // The value is read untyped and cast; a null stored under the key becomes a null card.
          __card = bundle.get("card") as Card?
        } else {
          throw UnsupportedOperationException(Card::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Unlike the required argument of the card number entry screen, a missing key is not an
        // error here.
        __card = null
      }
      val __userCard : UserCard?
      if (bundle.containsKey("user_card")) {
        // The type check runs only when the key is present, so an unsupported UserCard class
        // throws when read although it was skipped when written.
        if (Parcelable::class.java.isAssignableFrom(UserCard::class.java) ||
            Serializable::class.java.isAssignableFrom(UserCard::class.java)) {
          __userCard = bundle.get("user_card") as UserCard?
        } else {
          throw UnsupportedOperationException(UserCard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __userCard = null
      }
      val __cardNumber : CardNumber?
      if (bundle.containsKey("card_number")) {
        if (Parcelable::class.java.isAssignableFrom(CardNumber::class.java) ||
            Serializable::class.java.isAssignableFrom(CardNumber::class.java)) {
          __cardNumber = bundle.get("card_number") as CardNumber?
        } else {
          throw UnsupportedOperationException(CardNumber::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __cardNumber = null
      }
      return UserCardCreationFragmentArgs(__card, __userCard, __cardNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserCardCreationFragmentArgs {
      val __card : Card?
      if (savedStateHandle.contains("card")) {
        if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
            Serializable::class.java.isAssignableFrom(Card::class.java)) {
          __card = savedStateHandle.get<Card?>("card")
        } else {
          throw UnsupportedOperationException(Card::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __card = null
      }
      val __userCard : UserCard?
      if (savedStateHandle.contains("user_card")) {
        if (Parcelable::class.java.isAssignableFrom(UserCard::class.java) ||
            Serializable::class.java.isAssignableFrom(UserCard::class.java)) {
          __userCard = savedStateHandle.get<UserCard?>("user_card")
        } else {
          throw UnsupportedOperationException(UserCard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key yields null, matching the constructor default.
        __userCard = null
      }
      val __cardNumber : CardNumber?
      if (savedStateHandle.contains("card_number")) {
        if (Parcelable::class.java.isAssignableFrom(CardNumber::class.java) ||
            Serializable::class.java.isAssignableFrom(CardNumber::class.java)) {
          __cardNumber = savedStateHandle.get<CardNumber?>("card_number")
        } else {
          throw UnsupportedOperationException(CardNumber::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __cardNumber = null
      }
      return UserCardCreationFragmentArgs(__card, __userCard, __cardNumber)
    }
  }
}
