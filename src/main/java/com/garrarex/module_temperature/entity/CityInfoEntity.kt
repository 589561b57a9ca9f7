/*
 * Parcelable response: an error_code, a reason text and a mutable list of CityInfoResult entries.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityInfoEntity(
    val error_code: Int,
    val reason: String,
    val result:MutableList<CityInfoResult>
):Parcelable
