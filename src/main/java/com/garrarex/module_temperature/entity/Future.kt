/*
 * Lets a record of four strings and a Wid travel through an Android Parcel. The Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

data class Future(
    val date: String,
    val direct: String,
    val temperature: String,
    val weather: String,
    val wid: Wid
): Parcelable {
    /**
     * Reads the four strings, then lets Wid's creator consume the next bytes. A null string in any
     * slot makes its `as String` cast throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        Wid.CREATOR.createFromParcel(parcel)) {
    }

    /**
     * Zero means no file descriptors are flattened.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(direct)
        parcel.writeString(temperature)
        parcel.writeString(weather)
        wid.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Future> {
        override fun createFromParcel(parcel: Parcel): Future {
            return Future(parcel)
        }

        override fun newArray(size: Int): Array<Future?> {
            return arrayOfNulls(size)
        }
    }
}
