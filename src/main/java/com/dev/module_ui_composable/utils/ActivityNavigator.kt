/*
 * Call this right after startActivity or finish, since overridePendingTransition only affects the
 * transition the activity just requested.
 */
package com.dev.module_ui_composable.utils

import android.app.Activity

object ActivityNavigator {
    /** Sets the animations of the activity change just started; null takes the default slide. */
    @Suppress("DEPRECATION")
    fun applyTransitionAnimations(activity: Activity, enter: Int?, exit: Int?) =
        activity.overridePendingTransition(enter ?: android.R.anim.slide_in_left, exit ?: android.R.anim.slide_out_right)
}
