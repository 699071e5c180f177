/*
 * Company record with an id, a name and two URL strings, all nullable and all defaulting to null.
 * Parcelling writes the four strings in declaration order, and the Parcel constructor reads them
 * in that order, so reordering either side silently swaps fields.
 */
package com.lorritor.discountclub.data.entities

import android.os.Parcel
import android.os.Parcelable

data class Company(
	val id: String? = null,
	val name: String? = null,
	val imageUrl: String? = null,
	val websiteUrl: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(name)
		parcel.writeString(imageUrl)
		parcel.writeString(websiteUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Company> {
		override fun createFromParcel(parcel: Parcel): Company {
			return Company(parcel)
		}

		override fun newArray(size: Int): Array<Company?> {
			return arrayOfNulls(size)
		}
	}
}
