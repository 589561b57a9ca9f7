/*
 * Parcels the place and its daily list as two strings, a count and then each day written by
 * ResultContentEntity itself. createFromParcel reads everything back in the same order and
 * rebuilds the list with ResultContentEntity.CREATOR, so the field orders of both classes must
 * stay in step.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The answer of tianqi/index: the place and one entry per day, today first.
 */
data class ResultEntity(val province: String, val area: String, val list: List<ResultContentEntity>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(province)
        dest.writeString(area)
        // The count first, then each day inline, as WeatherWidEntity writes its list.
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ResultEntity> {
        override fun createFromParcel(source: Parcel): ResultEntity {
            val province = source.readString()!!
            val area = source.readString()!!
            // The count sizes the list: 3 reads three days in turn, and 0 gives an empty list.
            val len = source.readInt()
            val list = ArrayList<ResultContentEntity>(len)
            (0 until len).forEach { _ ->
                list.add(ResultContentEntity.CREATOR.createFromParcel(source))
            }
            return ResultEntity(province, area, list)
        }

        override fun newArray(size: Int): Array<ResultEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultEntity> = ResultEntity.Creator()
    }
}
