/*
 * Carries des and v through an Android Parcel. writeToParcel puts des first, so the Parcel
 * constructor reads des first too.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

data class Guomin(
    val des: String,
    val v: String
): Parcelable {
    /**
     * Either `as String` cast throws if its slot holds a null string instead of yielding a value.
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

    companion object CREATOR : Parcelable.Creator<Guomin> {
        override fun createFromParcel(parcel: Parcel): Guomin {
            return Guomin(parcel)
        }

        override fun newArray(size: Int): Array<Guomin?> {
            return arrayOfNulls(size)
        }
    }
}
