/*
 * Carries one day of forecast between Android components by writing its eight strings to a Parcel
 * and reading them back in the same order. writeToParcel is the only writer and Creator the only
 * reader, and ResultEntity reuses both to nest its days inside its own parcel.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One day of tianqi/index. real, lowest and highest carry their unit (e.g. "23℃"); weather is the
 * weather text and may be missing.
 */
data class ResultContentEntity(
    val date: String,
    val weather: String?,
    val real: String,
    val lowest: String,
    val highest: String,
    val wind: String,
    val humidity: String,
    val uv_index: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the parcel format; any change must be matched in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(weather)
        dest.writeString(real)
        dest.writeString(lowest)
        dest.writeString(highest)
        dest.writeString(wind)
        dest.writeString(humidity)
        dest.writeString(uv_index)
    }

    class Creator : Parcelable.Creator<ResultContentEntity> {
        override fun createFromParcel(source: Parcel): ResultContentEntity {
            // Same order as writeToParcel; only weather may be null.
            return ResultContentEntity(
                source.readString()!!, source.readString(), source.readString()!!, source.readString()!!,
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ResultContentEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultContentEntity> = ResultContentEntity.Creator()
    }
}
