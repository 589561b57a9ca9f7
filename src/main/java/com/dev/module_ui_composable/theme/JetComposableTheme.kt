/*
 * Wraps content in the default MaterialTheme and, when the host is an activity, styles the system
 * status bar after composition.
 */
package com.dev.module_ui_composable.theme

import android.app.Activity
import android.graphics.Color
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * The modules' Material theme. In an activity (isActivity) it also makes the status bar
 * transparent with dark icons; a fragment leaves the bars to its activity.
 */
@Composable
fun JetComposableTheme(isActivity: Boolean = true, content: @Composable () -> Unit) {
    if (isActivity) {
        val view = LocalView.current
        // SideEffect runs after every successful composition, so the window settings are applied
        // again each time. If view.context is not itself an Activity, such as a wrapper, the
        // effect returns without changing anything.
        SideEffect {
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            window.statusBarColor = Color.TRANSPARENT
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
        }
    }
    MaterialTheme(content = content)
}
