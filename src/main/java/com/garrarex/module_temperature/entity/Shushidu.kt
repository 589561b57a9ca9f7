/*
 * Packs des then v into an Android Parcel and rebuilds them through the Creator that the @JvmField
 * CREATOR exposes as a static field.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

data class Shushidu (
    val des : String,
    val v : String
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(des)
        dest.writeString(v)
    }
    class Creator:Parcelable.Creator<Shushidu>{
        override fun createFromParcel(source: Parcel): Shushidu {
            // Arguments are evaluated left to right, so the first string read fills des, which
            // matches the write order.
            return Shushidu(source.readString()!!,source.readString()!!)
        }
        override fun newArray(size: Int): Array<Shushidu?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<Shushidu> = Shushidu.Creator()
    }
}
