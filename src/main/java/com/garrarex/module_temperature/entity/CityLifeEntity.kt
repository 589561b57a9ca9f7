/*
 * Response pairing an error code and a reason with a CityLifeResult, made Parcelable.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityLifeEntity(
    val error_code: Int,
    val reason: String,
    val result: CityLifeResult
): Parcelable
