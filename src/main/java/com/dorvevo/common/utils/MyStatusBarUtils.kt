/*
 * Converts a color string with Color.parseColor and passes it to the shared status bar setter.
 * Other formats make parseColor throw IllegalArgumentException.
 */
package com.dorvevo.common.utils

import android.app.Activity
import android.graphics.Color
import com.torvato.lib_base.utils.BaseUtils

object MyStatusBarUtils {
    /** Paints the status bar with color, given as "#AARRGGBB" or "#RRGGBB". */
    fun setStatusBar(activity: Activity, color: String) = BaseUtils.setStatusBar(activity, Color.parseColor(color))
}
