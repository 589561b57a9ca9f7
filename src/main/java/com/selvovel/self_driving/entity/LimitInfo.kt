package com.selvovel.self_driving.entity

/**
 * @description 限行时间
 */
data class LimitInfo(
    val type: String,
    val remark: List<Remark>
)
