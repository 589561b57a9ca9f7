/*
 * Fully opaque ARGB colors (alpha 0xFF) for the query text field and search background.
 */
package com.selvovel.self_driving.ui.theme

import androidx.compose.ui.graphics.Color

val colorQueryTextFieldText= Color(0xFF999999)
val colorQueryTextFieldBg= Color(0xFFF6F8FA)
val colorQuerySearchBg= Color(0xFF27C200)
