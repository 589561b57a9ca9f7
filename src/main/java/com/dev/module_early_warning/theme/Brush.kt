/*
 * Three colors from the theme palette, grouped as a list for a box background gradient.
 */
package com.dev.module_early_warning.theme

val boxBgBrush = listOf(ColorFFEEF7FF, ColorFFF5F4F9, ColorFFE1F3FF)
