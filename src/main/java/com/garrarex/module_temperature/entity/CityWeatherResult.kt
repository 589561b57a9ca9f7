/*
 * Pairs a city name with a list of Future entries and one Realtime value.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityWeatherResult(
    val city: String,
    val future: List<Future>,
    val realtime: Realtime
) : Parcelable
