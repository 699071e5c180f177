/*
 * A pair of nullable hex colour strings passed through a Parcel as two strings, primary then
 * secondary. The constructor reads them back in that same order, and null strings survive the
 * round trip.
 */
package com.lorritor.discountclub.data.entities

import android.os.Parcel
import android.os.Parcelable

data class Colors(val primaryInHex: String?, val secondaryInHex: String?) : Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(primaryInHex)
		parcel.writeString(secondaryInHex)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Colors> {
		override fun createFromParcel(parcel: Parcel): Colors {
			return Colors(parcel)
		}

		override fun newArray(size: Int): Array<Colors?> {
			return arrayOfNulls(size)
		}
	}
}
