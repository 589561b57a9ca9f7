/*
 * Sends an error code, a reason and a WidResult list through a Parcel, encoding the list as a
 * count followed by each element's fields written inline.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

data class WeatherWidEntity(
    val error_code : Int,
    val reason : String,
    val result : List<WidResult>
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(error_code)
        dest.writeString(reason)
        val len=result.size
        // The count comes first so that createFromParcel knows how many elements follow; an empty
        // list writes only 0.
        dest.writeInt(len)
        result.forEach {
            it.writeToParcel(dest,flags)
        }
    }
    class Creator: Parcelable.Creator<WeatherWidEntity>{
        override fun createFromParcel(source: Parcel): WeatherWidEntity {
            val error_code = source.readInt()
            val reason = source.readString()!!
            val len=source.readInt()
            // The list is sized by len up front; with len 2 the loop reads two WidResults of two
            // strings each.
            val list= ArrayList<WidResult>(len)
            (0 until len).forEach { _ ->
                list.add(WidResult.CREATOR.createFromParcel(source))
            }
            return WeatherWidEntity(error_code,reason,list)
        }
        override fun newArray(size: Int): Array<WeatherWidEntity?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<WeatherWidEntity> = WeatherWidEntity.Creator()
    }
}
