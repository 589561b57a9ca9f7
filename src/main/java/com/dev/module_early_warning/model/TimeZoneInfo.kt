/*
 * Holds one time zone's Windows and Unix text and value pairs plus a numeric content, serializable
 * with kotlinx.serialization.
 */
package com.dev.module_early_warning.model

import kotlinx.serialization.Serializable

@Serializable
data class TimeZoneInfo(
    val windowsText:String,
    val content: Double,
    val windowsValue:String,
    val unixText:String,
    val unixValue:String
)
