/*
 * Declares six feature entries, each a text resource, a background image and a click action. Three
 * actions open screens through ARouter path strings and ignore the context. Two cast the context
 * to an activity, start a screen by class and then apply transition animations. The last action
 * does nothing.
 */
@file:JvmName("FeatureKt")

package com.dev.module_early_warning.model

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.dev.module_early_warning.R
import com.dev.module_early_warning.activity.DialingActivity
import com.dev.module_early_warning.activity.UniversalTimeActivity
import com.dev.module_ui_composable.utils.ActivityNavigator

val features = listOf(
    Feature(R.string.feature_text_1, R.mipmap.a_yjkp_9) {
        // Navigation here depends only on the route string, so no context is used.
        ARouter
            .getInstance()
            .build("/module_early_warning_ll/route/CompassActivity")
            .navigation()
    },
    Feature(R.string.feature_text_2, R.mipmap.a_yjkp_10) {
        ARouter
            .getInstance()
            .build("/module_early_warning_ll/route/HpSleepMonitorActivity")
            .navigation()
    },
    Feature(R.string.feature_text_3, R.mipmap.a_yjkp_11) { ctx ->
        val activity = ctx as FragmentActivity
        // The cast throws ClassCastException unless callers pass a FragmentActivity as the
        // context.
        activity.startActivity(Intent(activity, DialingActivity::class.java))
        // Called right after startActivity so the transition applies to the screen just launched.
        ActivityNavigator.applyTransitionAnimations(activity, null, null)
    },
    Feature(R.string.feature_text_4, R.mipmap.a_yjkp_12) {
        ARouter
            .getInstance()
            .build("/module_early_warning_ll/route/FlashActivity")
            .navigation()
    },
    Feature(R.string.feature_text_5, R.mipmap.a_yjkp_13) { ctx ->
        val activity = ctx as FragmentActivity
        activity.startActivity(Intent(activity, UniversalTimeActivity::class.java))
        ActivityNavigator.applyTransitionAnimations(activity, null, null)
    },
    Feature(R.string.feature_text_6, R.mipmap.a_yjkp_14) { ctx ->
    }
)
