/*
 * Pairs a city name with its Life data, Parcelable through @Parcelize.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityLifeResult(
    val city: String,
    val life: Life
): Parcelable
