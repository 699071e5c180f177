/*
 * Holds the sheet's two required arguments, a Card and a user card id, and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "card" and "user_card_id". The card is stored
 * as Parcelable when Card implements it, otherwise as Serializable, and any other type throws
 * UnsupportedOperationException. Reading fails with IllegalArgumentException when a key is absent
 * or maps to null. The fragment obtains these arguments through navArgs, which reads its arguments
 * Bundle through fromBundle.
 */
package com.lorritor.discountclub.ui.fragments.user_card_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lorritor.discountclub.data.entities.Card
import java.io.Serializable

/**
 * Both fields are non-null and have no defaults, which is why every reader below rejects a missing
 * or null value.
 */
data class SuggestionToChangeCoverBottomSheetDialogFragmentArgs(
    val card: Card,
    val userCardId: String,
) : NavArgs {
    /**
     * Silences the warning on the casts below; the isAssignableFrom check picks the branch first,
     * so the cast used always matches the interface that Card implements.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Card implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
            result.putParcelable("card", this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
            result.putSerializable("card", this.card as Serializable)
        } else {
            throw UnsupportedOperationException(Card::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is snake case and differs from the property name, so anything reading the Bundle
        // directly must use "user_card_id".
        result.putString("user_card_id", this.userCardId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Card::class.java)) {
            result.set("card", this.card as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Card::class.java)) {
            result.set("card", this.card as Serializable)
        } else {
            throw UnsupportedOperationException(Card::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("user_card_id", this.userCardId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuggestionToChangeCoverBottomSheetDialogFragmentArgs {
            // Setting the class loader lets the stored Card be rebuilt with the app's classes when
            // the Bundle is unparcelled.
            bundle.classLoader =
                SuggestionToChangeCoverBottomSheetDialogFragmentArgs::class.java.classLoader
            val __card : Card?
            if (bundle.containsKey("card")) {
                if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
                        Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    // A plain get plus a cast covers both storage forms. A stored value that is
                    // not a Card raises ClassCastException here.
                    __card = bundle.get("card") as Card?
                } else {
                    throw UnsupportedOperationException(Card::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null gives a different message than an absent key. For
                // example, "card" mapped to null reports "passed a null value", and a Bundle
                // without "card" reports "is missing".
                if (__card == null) {
                    throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            }
            val __userCardId : String?
            if (bundle.containsKey("user_card_id")) {
                // getString also returns null when the stored value is not a String, so a wrongly
                // typed id ends in the same null error.
                __userCardId = bundle.getString("user_card_id")
                if (__userCardId == null) {
                    throw IllegalArgumentException("Argument \"user_card_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_card_id\" is missing and does not have an android:defaultValue")
            }
            return SuggestionToChangeCoverBottomSheetDialogFragmentArgs(__card, __userCardId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SuggestionToChangeCoverBottomSheetDialogFragmentArgs {
            // Same checks in the same order as fromBundle: card before id, so a handle missing
            // both reports the card.
            val __card : Card?
            if (savedStateHandle.contains("card")) {
                if (Parcelable::class.java.isAssignableFrom(Card::class.java) ||
                        Serializable::class.java.isAssignableFrom(Card::class.java)) {
                    __card = savedStateHandle.get<Card?>("card")
                } else {
                    throw UnsupportedOperationException(Card::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__card == null) {
                    throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            }
            val __userCardId : String?
            if (savedStateHandle.contains("user_card_id")) {
                __userCardId = savedStateHandle.get<String?>("user_card_id")
                if (__userCardId == null) {
                    throw IllegalArgumentException("Argument \"user_card_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_card_id\" is missing and does not have an android:defaultValue")
            }
            return SuggestionToChangeCoverBottomSheetDialogFragmentArgs(__card, __userCardId)
        }
    }
}
