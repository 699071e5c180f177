/*
 * Holds an optional list of UserCardUsagePlace entries, and UserCard writes it for its usagePlaces
 * field. A null list is stored as a 0 marker. Otherwise the writer stores a 1 marker, the size and
 * then each entry's own parcel form, and the reading constructor consumes them in that order.
 */
package com.lorritor.discountclub.data.entities

import android.os.Parcel
import android.os.Parcelable

data class UserCardUsagePlaces(
    var usagePlaces: List<UserCardUsagePlace>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else ArrayList<UserCardUsagePlace>()
            .also { list ->
                (0 until parcel.readInt()).forEach { _ ->
                    list.add(UserCardUsagePlace.CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (usagePlaces == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Example: two entries write 1, then 2, then both entries, and the reader loops twice.
            dest.writeInt(usagePlaces!!.size)
            usagePlaces!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCardUsagePlaces> {
        override fun createFromParcel(parcel: Parcel): UserCardUsagePlaces {
            return UserCardUsagePlaces(parcel)
        }

        override fun newArray(size: Int): Array<UserCardUsagePlaces?> {
            return arrayOfNulls(size)
        }
    }
}
