/*
 * Wraps an optional list of Location values so it can be parceled. A null list is written as 0.
 * Otherwise the writer emits 1, the list size and then each Location in order, and the Parcel
 * constructor reads the marker and count back and rebuilds each element through Location.CREATOR.
 */
package com.lorritor.discountclub.data.entities

import android.os.Parcel
import android.os.Parcelable

data class UserCardUsagePlace(
    var locations: List<Location>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else ArrayList<Location>()
            .also { list ->
                (0 until parcel.readInt()).forEach { _ ->
                    list.add(Location.CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (locations == null) dest.writeInt(0)
        else {
            // An empty list still writes 1 and then 0, so it comes back empty rather than null.
            dest.writeInt(1)
            dest.writeInt(locations!!.size)
            locations!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCardUsagePlace> {
        override fun createFromParcel(parcel: Parcel): UserCardUsagePlace {
            return UserCardUsagePlace(parcel)
        }

        override fun newArray(size: Int): Array<UserCardUsagePlace?> {
            return arrayOfNulls(size)
        }
    }

}
