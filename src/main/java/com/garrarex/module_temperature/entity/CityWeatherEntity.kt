/*
 * Response pairing an error code and a reason with a CityWeatherResult, made Parcelable.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityWeatherEntity(
    val error_code: Int,
    val reason: String,
    val result: CityWeatherResult
): Parcelable
