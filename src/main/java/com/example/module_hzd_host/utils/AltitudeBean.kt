package com.example.module_hzd_host.utils

/**
 * 高度机实体
 */
data class AltitudeBean(
    val img:String,
    val name:String,
    val url:String
)
