/*
 * Card data that Android can pass between components by writing it to a Parcel and reading it
 * back. The Parcel constructor and writeToParcel must handle fields in the same order: id, type,
 * aliases, cover, name. The nullable enum and the nested Parcelable are each preceded by an int
 * flag, 0 for null and 1 for present.
 */
package com.lorritor.discountclub.data.entities

import android.os.Parcel
import android.os.Parcelable
import com.lorritor.discountclub.data.contstants.CardType

data class Card(
        val id: String? = null,
        val type: CardType?,
        val aliases: List<String>? = null,
        val cover: Cover? = null,
        val name: String?
) : Parcelable {

        /**
         * Reads each field in exactly the order writeToParcel wrote it, so a change on one side
         * must be mirrored on the other or every later field is read from the wrong position.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt().let {
                        // A flag of 0 means no name string was written, so nothing more is read
                        // for this field.
                        if (it == 0) null
                        else CardType.valueOf(parcel.readString()!!)
                },
                parcel.createStringArrayList(),
                parcel.readInt().let {
                        if (it == 0) null
                        else Cover.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                if (type == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeString(type.name)
                }
                parcel.writeStringList(aliases)
                // Cover is written inline after its flag, so Cover's own field order becomes part
                // of this layout.
                if (cover == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        cover.writeToParcel(parcel, flags)
                }
                parcel.writeString(name)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Card> {
                override fun createFromParcel(parcel: Parcel): Card {
                        return Card(parcel)
                }

                override fun newArray(size: Int): Array<Card?> {
                        return arrayOfNulls(size)
                }
        }
}
