/*
 * Same shape as Daisan: two strings, des and v, Parcelable via @Parcelize.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Diaoyu(
    val des: String,
    val v: String
): Parcelable
