/*
 * Mutable card number that can travel in a Parcel. It writes the value, then a 0/1 flag and the
 * type's enum name, then a 0/1 flag and the nested Image. The Parcel constructor reads in this
 * same order, so both sides must change together.
 */
package com.lorritor.discountclub.data.entities

import android.os.Parcel
import android.os.Parcelable
import com.lorritor.discountclub.data.contstants.CardNumberType

data class CardNumber(
        var value: String? = null,
        var type: CardNumberType? = null,
        var image: Image? = null
) : Parcelable {

        /**
         * A flag of 1 followed by a name that is not in CardNumberType makes valueOf throw
         * IllegalArgumentException.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt().let {
                        if (it == 0) null
                        else CardNumberType.valueOf(parcel.readString()!!)
                },
                parcel.readInt().let {
                        if (it == 0) null
                        else Image.CREATOR.createFromParcel(parcel)
                }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(value)
                // Copies the mutable property into a local so Kotlin can smart-cast it to non-null
                // in the else branch.
                val type = this.type
                if (type == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeString(type.name)
                }
                // The same local copy lets image be smart-cast before its nested write.
                val image = this.image
                if (image == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        image.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<CardNumber> {
                override fun createFromParcel(parcel: Parcel): CardNumber {
                        return CardNumber(parcel)
                }

                override fun newArray(size: Int): Array<CardNumber?> {
                        return arrayOfNulls(size)
                }
        }
}
