/*
 * Flattens des and v into an Android Parcel and rebuilds them in the same order, so a Kongtiao
 * survives a write and read round trip.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

data class Kongtiao(
    val des: String,
    val v: String
): Parcelable {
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

    companion object CREATOR : Parcelable.Creator<Kongtiao> {
        override fun createFromParcel(parcel: Parcel): Kongtiao {
            return Kongtiao(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Kongtiao?> {
            return arrayOfNulls(size)
        }
    }
}
