/*
 * Carries the two arguments of the user card screen, a card id and an optional user location, and
 * moves them in and out of a Bundle or a SavedStateHandle under the keys "card_id" and
 * "user_location". The to-methods write both keys and the from-methods read them back, so toBundle
 * followed by fromBundle gives back an equal object. Location is stored as Parcelable if its class
 * implements that interface, and otherwise as Serializable. If it implements neither, every method
 * here throws UnsupportedOperationException.
 */
package com.lorritor.discountclub.ui.fragments.user_card_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lorritor.discountclub.data.entities.Location
import java.io.Serializable

data class UserCardFragmentArgs(
  val cardId: String,
  val userLocation: Location?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("card_id", this.cardId)
    // The check is made on the Location class, not on the value. A null userLocation is therefore
    // still written as a null entry under its key, and fromBundle requires that key to be present.
    if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
      result.putParcelable("user_location", this.userLocation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
      result.putSerializable("user_location", this.userLocation as Serializable?)
    } else {
      throw UnsupportedOperationException(Location::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("card_id", this.cardId)
    if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
      result.set("user_location", this.userLocation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
      result.set("user_location", this.userLocation as Serializable?)
    } else {
      throw UnsupportedOperationException(Location::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserCardFragmentArgs {
      // Setting the class loader before any read lets the Bundle rebuild the stored Location
      // object using this app's classes.
      bundle.classLoader = UserCardFragmentArgs::class.java.classLoader
      val __cardId : String?
      if (bundle.containsKey("card_id")) {
        __cardId = bundle.getString("card_id")
        // A key that is present but holds null is rejected just like a missing key, because cardId
        // is non-null.
        if (__cardId == null) {
          throw IllegalArgumentException("Argument \"card_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"card_id\" is missing and does not have an android:defaultValue")
      }
      val __userLocation : Location?
      if (bundle.containsKey("user_location")) {
        if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
            Serializable::class.java.isAssignableFrom(Location::class.java)) {
          // bundle.get returns whatever object was stored, and the cast to Location? throws
          // ClassCastException if a value of another type sits under this key.
          __userLocation = bundle.get("user_location") as Location?
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user_location\" is missing and does not have an android:defaultValue")
      }
      return UserCardFragmentArgs(__cardId, __userLocation)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserCardFragmentArgs {
      val __cardId : String?
      if (savedStateHandle.contains("card_id")) {
        // The indexed get takes its type from the declared String? of __cardId, so presence and
        // null are checked the same way as in fromBundle.
        __cardId = savedStateHandle["card_id"]
        if (__cardId == null) {
          throw IllegalArgumentException("Argument \"card_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"card_id\" is missing and does not have an android:defaultValue")
      }
      val __userLocation : Location?
      if (savedStateHandle.contains("user_location")) {
        // The same class check and the same required-key rule as in fromBundle apply here, read
        // from the handle's stored values instead of a Bundle.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
            Serializable::class.java.isAssignableFrom(Location::class.java)) {
          __userLocation = savedStateHandle["user_location"]
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user_location\" is missing and does not have an android:defaultValue")
      }
      return UserCardFragmentArgs(__cardId, __userLocation)
    }
  }
}
