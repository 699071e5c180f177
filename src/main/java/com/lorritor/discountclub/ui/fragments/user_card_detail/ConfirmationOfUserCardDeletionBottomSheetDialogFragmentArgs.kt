/*
 * Carries the id of the card to delete, converting it to and from a Bundle or a SavedStateHandle
 * under the single key card_id. Both reading paths require that key to be present with a non-null
 * string and throw IllegalArgumentException otherwise, so every instance they return holds an id.
 */
package com.lorritor.discountclub.ui.fragments.user_card_detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConfirmationOfUserCardDeletionBottomSheetDialogFragmentArgs(
  val cardId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // This is the same key the from methods read, so a round trip keeps the value. For example,
    // Args("42") becomes a bundle with card_id = "42", and fromBundle turns it back into an equal
    // Args("42").
    result.putString("card_id", this.cardId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("card_id", this.cardId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle):
        ConfirmationOfUserCardDeletionBottomSheetDialogFragmentArgs {
      // The bundle gets this class's loader before any value is read from it.
      bundle.classLoader =
          ConfirmationOfUserCardDeletionBottomSheetDialogFragmentArgs::class.java.classLoader
      val __cardId : String?
      if (bundle.containsKey("card_id")) {
        __cardId = bundle.getString("card_id")
        // A key that is present but null gets a different message from a missing key.
        if (__cardId == null) {
          throw IllegalArgumentException("Argument \"card_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"card_id\" is missing and does not have an android:defaultValue")
      }
      return ConfirmationOfUserCardDeletionBottomSheetDialogFragmentArgs(__cardId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ConfirmationOfUserCardDeletionBottomSheetDialogFragmentArgs {
      val __cardId : String?
      if (savedStateHandle.contains("card_id")) {
        __cardId = savedStateHandle["card_id"]
        if (__cardId == null) {
          throw IllegalArgumentException("Argument \"card_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"card_id\" is missing and does not have an android:defaultValue")
      }
      return ConfirmationOfUserCardDeletionBottomSheetDialogFragmentArgs(__cardId)
    }
  }
}
