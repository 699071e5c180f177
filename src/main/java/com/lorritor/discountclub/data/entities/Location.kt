/*
 * Records a timestamp and coordinates, any of which may be absent, and writes them to and reads
 * them from a Parcel in a fixed order.
 */
package com.lorritor.discountclub.data.entities

import android.os.Parcel
import android.os.Parcelable

data class Location(
    val dateInMilliseconds: Long?,

    val latitude: Double?,

    val longitude: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each field is written as a 0/1 flag, followed by its value only when present, because
        // Parcel primitives cannot hold null; a null latitude writes just 0.
        parcel.writeInt(dateInMilliseconds.let { if (it == null) 0 else 1 })
        if (dateInMilliseconds != null) parcel.writeLong(dateInMilliseconds)
        parcel.writeInt(latitude.let { if (it == null) 0 else 1 })
        if (latitude != null) parcel.writeDouble(latitude)
        parcel.writeInt(longitude.let { if (it == null) 0 else 1 })
        if (longitude != null) parcel.writeDouble(longitude)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Location> {
        /**
         * Reads the flag and then the value for each field, in write order. A mismatch would shift
         * every later read.
         */
        override fun createFromParcel(parcel: Parcel) = Location(
            parcel.readInt().let {
                if (it == 0) null else parcel.readLong()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readDouble()
            },
            parcel.readInt().let {
                if (it == 0) null else parcel.readDouble()
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<Location>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }

}
