/*
 * Holds a cover image reference and its colors, and flattens them into a Parcel so they can pass
 * between Android components. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order.
 */
package com.lorritor.discountclub.data.entities

import android.os.Parcel
import android.os.Parcelable

data class Cover(

    val imageUrl: String? = null,

    var localImagePath: String? = null,

    val colors: Colors?,

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(localImagePath)
        // A 0/1 flag is written before colors so the reader knows whether a nested Colors follows.
        parcel.writeInt(colors.let { if (it == null) 0 else 1 })
        if (colors != null) colors.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Cover> {
        override fun createFromParcel(parcel: Parcel) = Cover(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else Colors.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<Cover>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cover> = Creator()
    }
}
