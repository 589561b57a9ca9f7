/*
 * Immutable data class pairing from and to with src and dst strings.
 */
package com.selvovel.self_driving.entity

data class TranslateEntity(
    val from: String,
    val to: String,
    val src: String,
    val dst: String
)
