/*
 * Fixed Compose colors, each named after its own ARGB hex value. The first two hex digits are
 * alpha, so 0x66FFFFFF is a partly transparent white while the rest are opaque.
 */
package com.dev.module_early_warning.theme

import androidx.compose.ui.graphics.Color

val ColorFF6C84F0 = Color(0xFF6C84F0)
val ColorFFECF4FB = Color(0xFFECF4FB)
val ColorFFEEF7FF = Color(0xFFEEF7FF)
val ColorFFF5F4F9 = Color(0xFFF5F4F9)
val ColorFFE1F3FF = Color(0xFFE1F3FF)
//66FFFFFF
val Color66FFFFFF = Color(0x66FFFFFF)
val ColorFFD4E0FC = Color(0xFFD4E0FC)
val ColorFFEFF5FB = Color(0xFFEFF5FB)
val ColorFFD7E4F8 = Color(0xFFD7E4F8)
val ColorFFFF3535 = Color(0xFFFF3535)
val ColorFFFF8902 = Color(0xFFFF8902)
val ColorFFFFC001 = Color(0xFFFFC001)
val ColorFF6F73F0 = Color(0xFF6F73F0)
