/*
 * Builds navigation actions for the main graph. Companion factories return either an argument-free
 * ActionOnlyNavDirections or a private data class that pairs an action id with a Bundle. That
 * Bundle is rebuilt on each read of arguments. Each argument goes under a fixed key, and the put
 * method is chosen by checking the declared class at runtime.
 */
package com.lorritor.discountclub

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.Location
import com.lorritor.discountclub.data.entities.PromoCode
import java.io.Serializable

class MainGraphDirections private constructor() {

  companion object {
    /**
     * Carries only the action id, so the arguments Bundle it exposes is empty.
     */
    fun goToBottomNavigation(): NavDirections = ActionOnlyNavDirections(R.id.go_to_bottom_navigation)

    fun goToUserCard(
      cardId: String,
      userLocation: Location?
    ): NavDirections = GoToUserCard(cardId,
        userLocation)

    fun goToCardSearch(): NavDirections = ActionOnlyNavDirections(R.id.go_to_card_search)

    fun goToPromoCode(
      company: Company,
      promoCode: PromoCode
    ): NavDirections = GoToPromoCode(company,
        promoCode)
  }

  /**
   * A data class, so two directions with equal card id and location compare equal.
   */
  private data class GoToUserCard(
    val cardId: String,
    val userLocation: Location?
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_user_card

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("card_id", this.cardId)
        // The check uses the declared class, not the value, so a null userLocation is still stored
        // under its key as a null Parcelable or Serializable.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
          result.putParcelable("user_location", this.userLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
          result.putSerializable("user_location", this.userLocation as Serializable?)
        } else {
          // Reached only if Location is neither Parcelable nor Serializable, and it throws when
          // arguments is read, not when the directions object is built.
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class GoToPromoCode(
    val company: Company,
    val promoCode: PromoCode
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_promo_code

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Company and promoCode are non-null, so these casts need no null handling, and a class
        // implementing both interfaces goes through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Company::class.java)) {
          result.putParcelable("company", this.company as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Company::class.java)) {
          result.putSerializable("company", this.company as Serializable)
        } else {
          throw UnsupportedOperationException(Company::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PromoCode::class.java)) {
          result.putParcelable("promo_code", this.promoCode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromoCode::class.java)) {
          result.putSerializable("promo_code", this.promoCode as Serializable)
        } else {
          throw UnsupportedOperationException(PromoCode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
