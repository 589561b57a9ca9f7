/*
 * Immutable record of four strings; LimitInfo keeps a list of these.
 */
package com.selvovel.self_driving.entity

data class Remark(
    val zone: String,
    val rule: String,
    val time: String,
    val title: String
)
