/*
 * Generic response envelope: numeric code, message, and a result of type T.
 */
package com.selvovel.self_driving.entity

data class BaseResponseEntity<T>(
    val code:Int,
    val msg:String,
    val result:T
)
