/*
 * Builds the early-warning home screen in Compose. A full-screen background image and a coloured
 * top band sit behind a column that holds a title, a banner image, a tab switcher, an ad banner
 * and a rounded content panel. The parent keeps the selected tab index as its own state and passes
 * it to TabWithButtons, which sends taps back through a callback. The panel then shows either the
 * warning list or the settings view. Warning data comes from HomeViewModel, and a one-time effect
 * asks it to load that data.
 */
package com.dev.module_early_warning.fragment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_early_warning.R
import com.dev.module_early_warning.theme.Color66FFFFFF
import com.dev.module_early_warning.theme.ColorFF6C84F0
import com.dev.module_early_warning.theme.ColorFFECF4FB
import com.dev.module_early_warning.vm.HomeViewModel
import com.dev.module_ui_composable.components.noRippleClickable
import com.dev.module_ui_composable.view.ad.BannerAdView

/**
 * 预警首页，显示预警记录与设置
 */
@Composable
fun EarlyWarningHome(homeViewModel: HomeViewModel = viewModel()) {
    // The order of these labels matters: index 0 and 1 must match the branches of the when block
    // below, so a new label needs a matching branch or its panel stays empty.
    val tabs = listOf("预警信息列表", "手机设置地震预警")
    // remember keeps the index across recompositions. It is not saved across activity recreation,
    // so the screen then falls back to the first tab.
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    // Collection pauses while the lifecycle is below STARTED. Each new value recomposes the screen
    // and reaches WarningInfoList.
    val warningData by homeViewModel.warningData.collectAsStateWithLifecycle()

    // The key is a constant, so the load runs once each time this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(true) {
        // 进入界面时加载预警数据
        homeViewModel.loadWarningData()
    }
    // Box draws its children in order, so the background image is lowest, the band sits over it
    // and the column is on top.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Image(
            painter = painterResource(R.mipmap.a_bjtu_01),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize(),
        )
        // This 170dp band covers the top of the background behind the title, banner and tabs.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(170.dp)
                .background(ColorFF6C84F0),
        )

        // spacedBy puts 25dp between each pair of children, including around the ad banner.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(25.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                "预警记录",
                modifier = Modifier.padding(start = 15.dp, top = 25.dp),
                color = Color.White,
                fontSize = 20.sp,
            )

            Image(
                painter = painterResource(R.mipmap.a_shouye_ban_8),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
            )

            // Tab切换按钮组合
            TabWithButtons(
                tab = tabs,
                selectedTabIndex = selectedTabIndex,
                onTabSelected = { selectedTabIndex = it }
            )

            BannerAdView()

            // As the last child, the panel gets whatever height the items above leave over.
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
                color = Color66FFFFFF, // 带有透明度的白色背景
            ) {
                // Any index other than 0 or 1 draws nothing inside the panel.
                when (selectedTabIndex) {
                    0 -> WarningInfoList(warningData = warningData)
                    1 -> EarlyWarningSetting()
                }
            }
        }
    }
}

/**
 * Tab切换按钮组合
 */
@Composable
fun TabWithButtons(
    tab: List<String>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    // The horizontal padding of 10dp matches the banner image above, so both have the same width.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 10.dp),
        shape = RoundedCornerShape(20.dp),
        color = ColorFFECF4FB
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp), // 设置间距，使得内层 Box 缩小一点距离
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            tab.forEachIndexed { index, tab ->
                if (index > 0) Spacer(modifier = Modifier.width(4.dp))
                val backgroundColor = if (selectedTabIndex == index) {
                    Color.White // 选中状态的背景颜色
                } else {
                    Color.Transparent // 未选中状态的背景颜色
                }
                // weight(1f) shares the row width left after padding and spacers equally. For
                // example, two tabs each get half of that width.
                Box(
                    modifier = Modifier
                        .fillMaxHeight() // 确保高度填满整个父布局
                        .weight(1f) // 让每个项平分空间
                        .background(
                            backgroundColor,
                            RoundedCornerShape(25.dp)
                        ) // 带圆角的背景
                        .noRippleClickable { onTabSelected(index) }, // 无波纹的点击事件
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        tab,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
