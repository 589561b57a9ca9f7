/*
 * Flattens a code, a message and a nested ResultEntity into one Parcel; the nested object writes
 * its fields inline, with no type tag, right after msg.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

data class WeatherInfoEntity (val code:Int, val msg:String, val result: ResultEntity):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
        dest.writeString(msg)
        result.writeToParcel(dest, flags)
    }
    class Creator: Parcelable.Creator<WeatherInfoEntity>{
        override fun createFromParcel(source: Parcel): WeatherInfoEntity {
            // Reading code and msg first leaves the Parcel positioned at the inline ResultEntity
            // fields when its CREATOR takes over.
            return WeatherInfoEntity(source.readInt(),source.readString()!!, ResultEntity.CREATOR.createFromParcel(source))
        }
        override fun newArray(size: Int): Array<WeatherInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<WeatherInfoEntity> = WeatherInfoEntity.Creator()
    }
}
