/*
 * Describes a company's promotion, with its terms, code and end date kept as nullable strings, and
 * passes it through a Parcel.
 */
package com.lorritor.discountclub.data.entities

import android.os.Parcel
import android.os.Parcelable

data class PromoCode(
    val id: String? = null,
    val companyId: String? = null,
    val name: String? = null,
    val description: String? = null,
    val condition: String? = null,
    val bonus: String? = null,
    val promoCode: String? = null,
    val endDate: String? = null
) : Parcelable {

    /**
     * No presence flags are needed here, because writeString accepts null and readString returns
     * it, so nulls round-trip directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(companyId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(condition)
        parcel.writeString(bonus)
        parcel.writeString(promoCode)
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PromoCode> {
        override fun createFromParcel(parcel: Parcel): PromoCode {
            // Arguments map to the constructor by position, so they must follow the eight writes
            // above; swapping two would silently exchange those fields.
            return PromoCode(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromoCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCode> = Creator()
    }
}
