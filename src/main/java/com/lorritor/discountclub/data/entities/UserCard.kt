/*
 * Holds one user's card and moves it between Android components as a Parcel. Writing and reading
 * go through the fields in the same fixed order. The nested CardNumber, Card and
 * UserCardUsagePlaces objects write themselves and are rebuilt through their own CREATOR objects,
 * and each nullable object or number gets an int marker first.
 */
package com.lorritor.discountclub.data.entities

import android.os.Parcel
import android.os.Parcelable

data class UserCard(
    val id: String,
    val aliases: List<String>?,
    val name: String?,
    var number: CardNumber,
    var numberOfUsages: Int = 0,
    var card: Card?,
    var isSuggestionToChangeCoverClosed: Boolean = false,
    var usagePlaces: UserCardUsagePlaces?,
    val creationDate: Long?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The id is asserted
     * non-null, so a parcel holding a null id throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readString(),
        CardNumber.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else Card.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else UserCardUsagePlaces.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeStringList(aliases)
        parcel.writeString(name)
        number.writeToParcel(parcel, flags)
        parcel.writeInt(numberOfUsages)
        // Marker int: a null card is written as a single 0. Otherwise a 1 is written, followed by
        // the card's own fields, and the constructor checks the marker before reading them.
        if (card == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            card!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isSuggestionToChangeCoverClosed) 1 else 0)
        if (usagePlaces == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            usagePlaces!!.writeToParcel(parcel, flags)
        }
        // Example: a creationDate of 1700 writes an int 1 and then a long 1700. A null date writes
        // only 0, so the reader skips readLong.
        if (creationDate == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(creationDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserCard> {
        override fun createFromParcel(parcel: Parcel): UserCard {
            return UserCard(parcel)
        }

        override fun newArray(size: Int): Array<UserCard?> {
            return arrayOfNulls(size)
        }
    }

}
