package com.selvovel.self_driving.entity

/**
 * @description: 景点信息
 */
data class TravelListEntity(
    val id: String,
    val ctime: String,
    val title: String,
    val description: String,
    val source: String,
    val picUrl: String,
    val url: String
)
