package com.lorritor.discountclub.data.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * A card-number image: its size in pixels and the `content://` URI string of the stored file.
 */
data class Image(
    var width: Int = 0,
    var height: Int = 0,
    var path: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * Writes width, height and path in this order; the Parcel constructor reads the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
