/*
 * Groups a city with two Weihao lists and a LimitInfo list.
 */
package com.selvovel.self_driving.entity

data class VehicleLimitEntity(
    val city: String,
    val localcar: List<Weihao>,
    val foreigncar: List<Weihao>,
    val limitinfo: List<LimitInfo>
)
