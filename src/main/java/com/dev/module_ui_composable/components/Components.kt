/*
 * Shared Compose pieces for the modules: a ripple-free click modifier and a standard back-arrow
 * top bar.
 */
package com.dev.module_ui_composable.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clickable without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed gives each element that uses the modifier its own remembered
    // MutableInteractionSource. Passing null as the indication removes the ripple while the click
    // still fires.
    clickable(indication = null, interactionSource = remember { MutableInteractionSource() }, onClick = onClick)
}

/** A top bar with a centred title and a back arrow that calls onBack. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StandardTopAppBar(
    title: String,
    onBack: () -> Unit,
    colors: @Composable () -> TopAppBarColors = { TopAppBarDefaults.centerAlignedTopAppBarColors() }
) {
    // colors is a composable lambda invoked here, inside composition, so the default can read the
    // current theme; pass another lambda to override it. The arrow's contentDescription is what
    // accessibility services read.
    CenterAlignedTopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
        },
        colors = colors()
    )
}
