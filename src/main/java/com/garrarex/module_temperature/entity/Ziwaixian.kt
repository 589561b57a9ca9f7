/*
 * Packs des and v into a Parcel and restores them through the Creator that @JvmField publishes as
 * the static CREATOR, which Android looks up by name.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

data class Ziwaixian (
    val des : String,
    val v : String
):Parcelable{
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(des)
        dest.writeString(v)
    }

    class Creator:Parcelable.Creator<Ziwaixian>{
        override fun createFromParcel(source: Parcel): Ziwaixian {
            // If either read returns null, !! throws NullPointerException.
            return Ziwaixian(source.readString()!!,source.readString()!!)
        }
        override fun newArray(size: Int): Array<Ziwaixian?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<Ziwaixian> = Ziwaixian.Creator()
    }
}
