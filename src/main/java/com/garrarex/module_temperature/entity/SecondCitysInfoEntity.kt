/*
 * Carries a name and its list of area strings through an Android Parcel: writeToParcel writes both
 * fields, and the Creator behind the static CREATOR field reads them back in that order.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

data class SecondCitysInfoEntity (val name:String, val area:List<String>):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeStringList(area)
    }


    class Creator :Parcelable.Creator<SecondCitysInfoEntity>{
        override fun createFromParcel(source: Parcel): SecondCitysInfoEntity {
            // A null string or list read here makes !! throw NullPointerException.
            return SecondCitysInfoEntity(source.readString()!!, source.createStringArrayList()!!)
        }
        override fun newArray(size: Int): Array<SecondCitysInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<SecondCitysInfoEntity> = SecondCitysInfoEntity.Creator()
    }
}
