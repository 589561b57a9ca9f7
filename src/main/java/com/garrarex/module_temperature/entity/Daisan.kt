/*
 * Parcelable holder of two strings, des and v, via @Parcelize.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Daisan(
    val des: String,
    val v: String
): Parcelable
