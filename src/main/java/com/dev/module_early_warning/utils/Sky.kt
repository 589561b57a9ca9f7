/*
 * Maps a numeric warning grade to a `Sky` style bundle (icon, tint color and background).
 * `getWarningGrade` picks one of four fixed styles by float range, and the constructed `Sky` is
 * simply passed back to the caller.
 */
package com.dev.module_early_warning.utils

import androidx.compose.ui.graphics.Color
import com.dev.module_early_warning.R
import com.dev.module_early_warning.theme.ColorFF6F73F0
import com.dev.module_early_warning.theme.ColorFFFF3535
import com.dev.module_early_warning.theme.ColorFFFF8902
import com.dev.module_early_warning.theme.ColorFFFFC001

/**
 * Holds one style: `icon` and `bg` are drawable resource ids, and `color` is the matching tint.
 */
class Sky(
    val icon: Int,
    val color: Color,
    val bg: Int
)

/**
 * Checks the closed ranges in order, so 3.0f matches the second branch and returns the yellow
 * style.
 */
fun getWarningGrade(grade: Float): Sky {
    // Float bounds so that values such as 4.9f fall into their own band
    return when (grade) {
        in 0.0f..1.9f -> {
            // Covers grades 0.0 to 1.9 inclusive.
            Sky(
                icon = R.mipmap.a_syic_4,
                color = ColorFF6F73F0,
                bg = R.mipmap.a_syic_8
            )
        }

        in 2.0f..4.9f -> {
            Sky(
                icon = R.mipmap.a_syic_3,
                color = ColorFFFFC001,
                bg = R.mipmap.a_syic_7
            )
        }

        in 5.0f..6.5f -> {
            Sky(
                icon = R.mipmap.a_syic_2,
                color = ColorFFFF8902,
                bg = R.mipmap.a_syic_6
            )
        }

        else -> {
            // Any grade outside the three closed ranges lands here, including values above 6.5,
            // negatives and NaN.
            Sky(
                icon = R.mipmap.a_syic_1,
                color = ColorFFFF3535,
                bg = R.mipmap.a_syic_5
            )
        }
    }
}
