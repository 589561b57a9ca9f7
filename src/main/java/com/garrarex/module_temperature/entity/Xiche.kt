/*
 * Writes des then v into a Parcel and reads them back in that order through the Creator, which
 * Android finds through the @JvmField static CREATOR.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

data class Xiche (
    val des : String,
    val v : String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(des)
        dest.writeString(v)
    }
    class Creator:Parcelable.Creator<Xiche>{
        override fun createFromParcel(source: Parcel): Xiche {
            // Any change to the write order requires the same change to this read order.
            return Xiche(source.readString()!!, source.readString()!!)
        }
        override fun newArray(size: Int): Array<Xiche?> {
            return arrayOfNulls(size)
        }
    }
    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<Xiche> = Xiche.Creator()
    }
}
