/*
 * Bridges the AdUtils banner into Compose.
 */
package com.dev.module_ui_composable.view.ad

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.torvato.lib_base.utils.AdUtils

/** Hosts AdUtils' banner ad in a container; the banner is destroyed when this leaves the screen. */
@Composable
fun BannerAdView(modifier: Modifier = Modifier) {
    // factory runs once per entry into composition: it creates a fresh FrameLayout and asks
    // AdUtils to load a banner into it.
    AndroidView(factory = { context -> FrameLayout(context).also { AdUtils.loadBannerAd(context, it) } }, modifier = modifier)
    // Keyed on Unit, so disposal happens only when this leaves composition.
    DisposableEffect(Unit) {
        onDispose { AdUtils.destroyBannerAd() }
    }
}
