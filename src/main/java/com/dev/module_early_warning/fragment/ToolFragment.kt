/*
 * Builds the tools tab: a title, a two-column grid of feature tiles and a banner ad, on a vertical
 * gradient background. Each tile comes from the features list and shows its bg image with its
 * description drawn over it. A tap calls that feature's onClick with the current Context, so the
 * feature, not this page, decides what a tile opens. ToolFragment only wraps ToolsPage in the
 * shared theme with isActivity set to false.
 */
package com.dev.module_early_warning.fragment

import androidx.compose.runtime.Composable
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.view.AbstractComposeFragment
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_early_warning.model.features
import com.dev.module_early_warning.theme.boxBgBrush
import com.dev.module_ui_composable.view.ad.BannerAdView

/**
 * 工具 页面
 *
 */
class ToolFragment : AbstractComposeFragment() {

    @Composable
    override fun ComposeContent() {

        JetComposableTheme(isActivity = false) {
            ToolsPage()
        }
    }
}

@Composable
private fun ToolsPage() {
    // Read during composition so the tile click lambdas, which run later, can pass it to
    // feature.onClick.
    val context= LocalContext.current
    // The gradient runs from top to bottom through the colours of boxBgBrush, in their list order.
    val brush = Brush.verticalGradient(
        colors =boxBgBrush
    )
    Box(modifier = Modifier.fillMaxSize().background(brush), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            androidx.compose.material3.Text(
                text = "求生工具",
                modifier = Modifier.padding(start = 15.dp, top = 25.dp),
                fontSize = 20.sp
            )
            Spacer(Modifier.height(15.dp))
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(15.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Items are addressed by index into features, so the grid's count and order follow
                // that list exactly.
                items(features.size) { index ->
                    val feature = features[index]
                    // Two fixed columns with square tiles: on a 360dp-wide screen each is (360 −
                    // 30 padding − 10 gap) / 2 = 160dp on a side. FillBounds stretches the
                    // background to fill that square.
                    // The placeholder backgrounds carry no words, so the label is drawn over each tile.
                    Box(contentAlignment = Alignment.Center) {
                        Image(
                            painter = painterResource(feature.bg),
                            contentDescription = stringResource(feature.description),
                            modifier = Modifier
                                .aspectRatio(1.0f)
                                .composed {
                                    // Clickable without ripple indication
                                    clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = {
                                            feature.onClick(context)
                                        }
                                    )
                                },
                            contentScale = ContentScale.FillBounds
                        )
                        // Drawn after the Image in the same Box, so it sits on top of the image,
                        // centred.
                        androidx.compose.material3.Text(stringResource(feature.description), color = Color.White)
                    }
                }
            }
            // Comes after the grid in the same Column, so it appears below the tiles.
            BannerAdView()
        }
    }

}
