/*
 * Serializes the weather and wid strings to a Parcel and back; WeatherWidEntity writes and reads
 * these inline for each list element, so this field order also fixes its layout.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

data class WidResult(
    val weather : String,
    val wid: String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(weather)
        dest.writeString(wid)
    }
    class Creator:Parcelable.Creator<WidResult>{
        override fun createFromParcel(source: Parcel): WidResult {
            // A null read makes !! throw NullPointerException.
            return WidResult(source.readString()!!,source.readString()!!)
        }
        override fun newArray(size: Int): Array<WidResult?> {
            return arrayOfNulls(size)
        }
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<WidResult> = WidResult.Creator()
    }

}
