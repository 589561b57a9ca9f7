/*
 * Shows warning records as a scrolling list of fixed-height cards. WarningInfoList passes each
 * Main to InfoItem. InfoItem lays out a grade badge from StartImage, the location and start time,
 * and a trailing info icon. StartImage parses the record's m value and uses getWarningGrade to
 * pick the badge icon, background and text colour.
 */
package com.dev.module_early_warning.fragment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dev.module_early_warning.room.entity.Main
import com.dev.module_early_warning.utils.getWarningGrade
import com.dev.module_ui_composable.coil.LoadAsyncImage
import com.dev.module_ui_composable.components.noRippleClickable
import com.hjq.toast.Toaster

@Composable
fun WarningInfoList(warningData: List<Main>, modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Record ids are the item keys, so ids must be unique within warningData, because
        // LazyColumn rejects duplicate keys.
        items(warningData, key = {it.id}) {
            InfoItem(it)
        }
    }
}

@Composable
private fun InfoItem(data: Main) {
    // The height is fixed, so with 8dp vertical padding the text column gets 85 − 16 = 69dp.
    // Tapping the card shows a toast with the record's location, lon and lat.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(85.dp)
            .noRippleClickable { Toaster.show("地点: ${data.location}, 经度: ${data.lon}, 纬度: ${data.lat}") },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // 容器
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 图标
            StartImage(data)
            Spacer(Modifier.width(12.dp))

            // This column is the only weighted child in the row, so it takes all the width left
            // after the badge, the 12dp spacer and the icon. SpaceBetween puts the location at the
            // top and the start time at the bottom.
            Column(
                modifier = Modifier.fillMaxHeight().weight(2f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // 标题
                Text(
                    text = data.location,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = data.startTime,
                    color = Color.Gray,
                    fontSize = 13.sp,
                )
            }

            // The icon has no content description and no click handler, so taps on it go to the
            // card.
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
                tint = Color.LightGray
            )
        }

    }
}

@Composable
private fun StartImage(main: Main) {
    // m must parse as a float, because a non-numeric string throws NumberFormatException while the
    // item composes. All three getWarningGrade lookups use this one parsed value.
    val m = main.m.toFloat()
    Box {
        // The inner Box is drawn after this icon, so its grade background and value sit on top of
        // it at the bottom-left.
        LoadAsyncImage(getWarningGrade(m).icon)
        // 等级背景与数值，贴在左下角
        Box(
            modifier = Modifier.align(Alignment.BottomStart),
            contentAlignment = Alignment.Center
        ) {
            LoadAsyncImage(getWarningGrade(m).bg)
            // This text shows the m string as stored, not the parsed float, centred over the grade
            // background.
            Text(
                text = main.m,
                color = getWarningGrade(m).color,
                fontSize = 10.sp
            )
        }
    }
}
