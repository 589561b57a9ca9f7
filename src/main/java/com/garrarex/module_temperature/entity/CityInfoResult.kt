/*
 * Parcelable city record with a fixed id; city, district and province can be reassigned after
 * construction.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityInfoResult(
    var city: String,
    var district: String,
    val id: String,
    var province: String
):Parcelable
