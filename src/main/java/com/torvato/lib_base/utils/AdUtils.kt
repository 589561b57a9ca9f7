/*
 * Lets screens call the ad hooks while no ad is ever shown. Each loader clears whatever views its
 * container held. checkFunction calls function synchronously before returning, so code after the
 * call already sees its effects.
 */
package com.torvato.lib_base.utils

import android.content.Context
import android.view.ViewGroup

/**
 * Plain stand-in for the ad service, which can't be had here: banner and information-flow ads
 * leave their container empty, the destroy calls have nothing to release, and checkFunction runs
 * the guarded function at once, as the service does once its ad is done.
 */
object AdUtils {
    fun loadBannerAd(context: Context, container: ViewGroup) = container.removeAllViews()

    fun loadInformationFlowAd(context: Context, container: ViewGroup) = container.removeAllViews()

    fun destroyBannerAd() {}

    fun destroyInformationFlowAd() {}

    fun checkFunction(context: Context, function: () -> Unit) = function()
}
