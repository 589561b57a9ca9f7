/*
 * Lets a pair of strings, des then v, travel through an Android Parcel, written and read in that
 * same order.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

data class Ganmao(
    val des: String,
    val v: String
): Parcelable {
    /**
     * Reads des then v. A null string in the parcel makes the cast throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(des)
        parcel.writeString(v)
    }

    companion object CREATOR : Parcelable.Creator<Ganmao> {
        override fun createFromParcel(parcel: Parcel): Ganmao {
            return Ganmao(parcel)
        }

        override fun newArray(size: Int): Array<Ganmao?> {
            return arrayOfNulls(size)
        }
    }
}
