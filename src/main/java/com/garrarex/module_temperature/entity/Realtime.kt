package com.garrarex.module_temperature.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The current conditions of simpleWeather/query; temperature is the number without its unit.
 */
@Parcelize
data class Realtime(
    val aqi: String,
    val direct: String,
    val humidity: String,
    val info: String,
    val power: String,
    val temperature: String,
    val wid: String
) : Parcelable
