/*
 * Shared Compose pieces: a click modifier without the ripple, and a top bar whose back icon uses
 * it.
 */
package com.selvovel.self_driving.ui.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvovel.self_driving.R

/**
 * A click without the ripple indication.
 */
fun Modifier.clickable(onClick: () -> Unit): Modifier = composed {
    // composed lets remember run for each element that uses this modifier, so one interaction
    // source is kept across recompositions. indication = null is what removes the ripple.
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}

/**
 * The screen's bar: a back icon that runs [onBack] and the centred [title].
 */
@Composable
fun topBar(title: String, onBack: () -> Unit) {
    // statusBarsPadding comes before height, so the bar's full height is the status-bar inset plus
    // 48 dp, and the icon and title sit in the lower 48 dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(48.dp)
    ) {
        // The outer start padding lies outside the click area and the inner 8 dp lies inside it.
        // The tap target is therefore the icon plus 8 dp on every side, set 8 dp in from the edge.
        Image(
            painter = painterResource(R.mipmap.icon_back_black),
            contentDescription = "返回",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 8.dp)
                .clickable(onBack)
                .padding(8.dp)
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = Color(0xFF333333),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
