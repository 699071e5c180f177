/*
 * Holds the two required navigation arguments, a Company and a PromoCode, and moves them into and
 * out of a Bundle or a SavedStateHandle under the keys "company" and "promo_code". The two
 * to-methods write these keys and the companion's from-methods read the same keys back, so a key
 * renamed in one method must be renamed in all four. Each value is stored as Parcelable when its
 * class implements that interface, otherwise as Serializable. Any other class makes each method
 * throw UnsupportedOperationException.
 */
package com.lorritor.discountclub.ui.fragments.promo_code_detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lorritor.discountclub.data.entities.Company
import com.lorritor.discountclub.data.entities.PromoCode
import java.io.Serializable

/**
 * Both fields are non-null, so the readers reject a key that is present but holds null instead of
 * building an instance with a missing value.
 */
data class PromoCodeFragmentArgs(
    val company: Company,
    val promoCode: PromoCode
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the runtime value, and Parcelable is tried
        // first, so a class implementing both interfaces is always written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Company::class.java)) {
            result.putParcelable("company", company as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Company::class.java)) {
            result.putSerializable("company", company as Serializable)
        } else {
            // Throwing here abandons the partly filled Bundle, so a caller never receives one
            // holding only some of the arguments.
            throw UnsupportedOperationException(
                Company::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Same choice as for company: Parcelable first, then Serializable, else an exception.
        if (Parcelable::class.java.isAssignableFrom(PromoCode::class.java)) {
            result.putParcelable("promo_code", promoCode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromoCode::class.java)) {
            result.putSerializable("promo_code", promoCode as Serializable)
        } else {
            throw UnsupportedOperationException(
                PromoCode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Writes the same two keys with the same type rules as toBundle, so fromSavedStateHandle can
     * read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Company::class.java)) {
            result.set("company", company as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Company::class.java)) {
            result.set("company", company as Serializable)
        } else {
            throw UnsupportedOperationException(
                Company::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(PromoCode::class.java)) {
            result.set("promo_code", promoCode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromoCode::class.java)) {
            result.set("promo_code", promoCode as Serializable)
        } else {
            throw UnsupportedOperationException(
                PromoCode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoCodeFragmentArgs {
            // The class loader is set before any value is read so that the Bundle can resolve the
            // app's own Company and PromoCode classes when it rebuilds them.
            bundle.classLoader = PromoCodeFragmentArgs::class.java.classLoader
            // Presence is checked before the value, so a missing key and a key holding null give
            // different messages. Company is checked first, so a Bundle lacking both keys reports
            // only company.
            if (!bundle.containsKey("company")) {
                throw IllegalArgumentException(
                    "Required argument \"company\" is missing and does not have an android:defaultValue"
                )
            }
            val company: Company?
            if (Parcelable::class.java.isAssignableFrom(Company::class.java) || Serializable::class.java.isAssignableFrom(
                    Company::class.java
                )
            ) {
                // The cast accepts null, which is then rejected just below with
                // IllegalArgumentException instead of failing in the cast.
                company = bundle.get("company") as Company?
                if (company == null) {
                    throw IllegalArgumentException(
                        "Argument \"company\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw UnsupportedOperationException(
                    Company::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Reached only after company has been read successfully.
            if (!bundle.containsKey("promo_code")) {
                throw IllegalArgumentException(
                    "Required argument \"promo_code\" is missing and does not have an android:defaultValue"
                )
            }
            val promoCode: PromoCode?
            if (Parcelable::class.java.isAssignableFrom(PromoCode::class.java) || Serializable::class.java.isAssignableFrom(
                    PromoCode::class.java
                )
            ) {
                // Read and null-checked the same way as company.
                promoCode = bundle.get("promo_code") as PromoCode?
                if (promoCode == null) {
                    throw IllegalArgumentException(
                        "Argument \"promo_code\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw UnsupportedOperationException(
                    PromoCode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return PromoCodeFragmentArgs(company, promoCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromoCodeFragmentArgs {
            // Applies the same order and checks as fromBundle. contains is true even for a key
            // stored with a null value, so the null check after the read is still needed.
            if (!savedStateHandle.contains("company")) {
                throw IllegalArgumentException(
                    "Required argument \"company\" is missing and does not have an android:defaultValue"
                )
            }
            var company: Company?
            if (Parcelable::class.java.isAssignableFrom(Company::class.java) || Serializable::class.java.isAssignableFrom(
                    Company::class.java
                )
            ) {
                company = savedStateHandle.get<Company?>("company")
                if (company == null) {
                    throw IllegalArgumentException(
                        "Argument \"company\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw UnsupportedOperationException(
                    Company::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (!savedStateHandle.contains("promo_code")) {
                throw IllegalArgumentException(
                    "Required argument \"promo_code\" is missing and does not have an android:defaultValue"
                )
            }
            val promoCode: PromoCode?
            if (Parcelable::class.java.isAssignableFrom(PromoCode::class.java) || Serializable::class.java.isAssignableFrom(
                    PromoCode::class.java
                )
            ) {
                // A stored null ends here with IllegalArgumentException, the same as a null found
                // by fromBundle.
                promoCode = savedStateHandle.get<PromoCode?>("promo_code")
                if (promoCode == null) {
                    throw IllegalArgumentException(
                        "Argument \"promo_code\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw UnsupportedOperationException(
                    PromoCode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Only reached when both values are present and non-null.
            return PromoCodeFragmentArgs(company, promoCode)
        }
    }
}
