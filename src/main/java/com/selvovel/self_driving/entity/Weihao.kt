/*
 * Pairs a weihao string with a date string; VehicleLimitEntity lists these.
 */
package com.selvovel.self_driving.entity

data class Weihao(
    val weihao: String,
    val date: String
)
