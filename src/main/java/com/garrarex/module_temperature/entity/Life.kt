/*
 * Bundles ten nested records into one Parcelable. writeToParcel hands the parcel to each child's
 * writeToParcel in declared order, and the Parcel constructor reads them back in that order. Each
 * child's read must consume exactly what its write produced, or every later field shifts.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcel
import android.os.Parcelable

data class Life(
    val chuanyi: Chuanyi,
    val daisan: Daisan,
    val diaoyu: Diaoyu,
    val ganmao: Ganmao,
    val guomin: Guomin,
    val kongtiao: Kongtiao,
    val shushidu: Shushidu,
    val xiche: Xiche,
    val yundong: Yundong,
    val ziwaixian: Ziwaixian
): Parcelable {
    /**
     * The first three children are built here from two strings each rather than through their
     * creators. The remaining seven use their CREATOR, each reading from the parcel's current
     * position.
     */
    constructor(parcel: Parcel) : this(
        Chuanyi(parcel.readString() as String, parcel.readString() as String),
        Daisan(parcel.readString() as String, parcel.readString() as String),
        Diaoyu(parcel.readString() as String, parcel.readString() as String),
        Ganmao.CREATOR.createFromParcel(parcel),
        Guomin.CREATOR.createFromParcel(parcel),
        Kongtiao.CREATOR.createFromParcel(parcel),
        Shushidu.CREATOR.createFromParcel(parcel),
        Xiche.CREATOR.createFromParcel(parcel),
        Yundong.CREATOR.createFromParcel(parcel),
        Ziwaixian.CREATOR.createFromParcel(parcel)) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order fixes the byte layout that the Parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        chuanyi.writeToParcel(parcel, flags)
        daisan.writeToParcel(parcel, flags)
        diaoyu.writeToParcel(parcel, flags)
        ganmao.writeToParcel(parcel, flags)
        guomin.writeToParcel(parcel, flags)
        kongtiao.writeToParcel(parcel, flags)
        shushidu.writeToParcel(parcel, flags)
        xiche.writeToParcel(parcel, flags)
        yundong.writeToParcel(parcel, flags)
        ziwaixian.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Life> {
        override fun createFromParcel(parcel: Parcel): Life {
            return Life(parcel)
        }

        override fun newArray(size: Int): Array<Life?> {
            return arrayOfNulls(size)
        }
    }
}
