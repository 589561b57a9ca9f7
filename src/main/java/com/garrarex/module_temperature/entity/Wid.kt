/*
 * Moves a day string and a night string through an Android Parcel, writing day first and reading
 * it back first through the Creator exposed as the static CREATOR field.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

data class Wid (
    val day:String,
    val night:String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(day)
        dest.writeString(night)
    }
    class Creator:Parcelable.Creator<Wid>{
        override fun createFromParcel(source: Parcel): Wid {
            // A null from either read makes !! throw.
            return Wid(source.readString()!!,source.readString()!!)
        }
        override fun newArray(size: Int): Array<Wid?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wid> = Wid.Creator()
    }
}
