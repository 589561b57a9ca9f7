/*
 * Status-bar helpers for activities. setStatusBar derives both the edge-to-edge layout and the
 * icon colour from the colour it paints.
 */
package com.torvato.lib_base.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

object BaseUtils {
    /**
     * Paints the status bar with color (ARGB). A see-through color lets the content draw under the
     * bar; the bar's icons turn dark on a light color.
     */
    fun setStatusBar(activity: Activity, color: Int) {
        val window = activity.window
        // Only a fully opaque colour keeps the content below the bar.
        WindowCompat.setDecorFitsSystemWindows(window, Color.alpha(color) == 255)
        window.statusBarColor = color
        // Example: white, with luminance 1.0, gets dark icons; 0xFF333333, with luminance about
        // 0.03, gets light ones; transparent always gets dark icons.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            Color.alpha(color) < 255 || ColorUtils.calculateLuminance(color) > 0.5
    }

    /** A transparent status bar over the content. */
    fun setStatusBarLucency(activity: Activity) = setStatusBar(activity, Color.TRANSPARENT)
}
