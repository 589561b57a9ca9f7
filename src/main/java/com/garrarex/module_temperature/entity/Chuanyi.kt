/*
 * Parcelable holder of two strings, des and v, usable in a Bundle.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Chuanyi(
    val des: String,
    val v: String
):Parcelable
