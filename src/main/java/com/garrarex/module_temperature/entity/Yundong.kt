/*
 * Carries the des and v strings through an Android Parcel; writeToParcel and the Creator behind
 * the static CREATOR keep the same field order.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

data class Yundong (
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
    class Creator:Parcelable.Creator<Yundong>{
        override fun createFromParcel(source: Parcel): Yundong {
            // Left-to-right argument evaluation assigns the first string read to des, and a null
            // read makes !! throw.
            return  Yundong(source.readString()!!,source.readString()!!)
        }
        override fun newArray(size: Int): Array<Yundong?> {
            return arrayOfNulls(size)
        }
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<Yundong> = Yundong.Creator()
    }
}
