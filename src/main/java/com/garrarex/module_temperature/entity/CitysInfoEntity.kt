/*
 * Groups a name with a list of SecondCitysInfoEntity children, Parcelable via @Parcelize.
 */
package com.garrarex.module_temperature.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CitysInfoEntity(
    val name: String,
    val city: List<SecondCitysInfoEntity>
) : Parcelable
