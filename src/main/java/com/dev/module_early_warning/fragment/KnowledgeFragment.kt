/*
 * Builds the knowledge tab: a title, a banner image, a row of three tabs, a banner ad and the
 * content for the chosen tab. Knowledge holds the selected index and passes it to TabWithButtons,
 * which reports taps back through onTabSelected. The same index then picks KePuContent,
 * SoundContent or ZxContent. KnowledgeFragment only wraps Knowledge in the shared theme with
 * isActivity set to false.
 */
package com.dev.module_early_warning.fragment

import androidx.compose.runtime.Composable
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.view.AbstractComposeFragment
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_early_warning.R
import com.dev.module_early_warning.fragment.ui.KePuContent
import com.dev.module_early_warning.fragment.ui.SoundContent
import com.dev.module_early_warning.fragment.ui.ZxContent
import com.dev.module_early_warning.theme.ColorFFD4E0FC
import com.dev.module_early_warning.theme.ColorFFEFF5FB
import com.dev.module_ui_composable.components.noRippleClickable
import com.dev.module_ui_composable.view.ad.BannerAdView

internal class KnowledgeFragment : AbstractComposeFragment() {

    @Composable
    override fun ComposeContent() {
        JetComposableTheme(isActivity = false) {
            Knowledge()
        }
    }
}

@Composable
private fun Knowledge() {
    // Tab labels. Their positions must match the branches of the when below, because the tab row
    // reports an index into this list and that index picks the content.
    val list = listOf("预警科普", "预警声音", "自然灾害")
    // Starts on the first tab. remember keeps the choice across recompositions but not when the
    // screen is recreated.
    val selected = remember { mutableIntStateOf(0) }
    Box(
        modifier = Modifier.fillMaxSize()
            .background(ColorFFD4E0FC),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "预警科普",
                modifier = Modifier.padding(start = 15.dp, top = 25.dp),
                fontSize = 20.sp
            )
            Image(
                painter = painterResource(R.mipmap.a_shouye_ban_9),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            // Taps only report an index. The selection changes here, which recomposes both the tab
            // colours and the content below.
            TabWithButtons(list, selected.intValue, onTabSelected = {
                selected.intValue = it
            })

            BannerAdView()

            // Only indices 0, 1 and 2 have content; any other value leaves this slot empty.
            when (selected.intValue) {
                0 -> {
                    KePuContent()
                }

                1 -> {
                    SoundContent()
                }

                2 -> {
                    ZxContent()
                }
            }
        }
    }
}

@Composable
private fun TabWithButtons(
    list: List<String>,
    selected: Int,
    onTabSelected: (Int) -> Unit
) {
    // The clip after the padding rounds the outer corners of the whole strip; the tab boxes inside
    // it sit edge to edge.
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp)
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(12.dp)),

        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Each tab gets an equal weight, so three labels split the row's width into thirds. The
        // tab whose index equals selected is drawn white and the others in ColorFFEFF5FB.
        list.forEachIndexed { index, item ->
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(if (selected == index) Color.White else ColorFFEFF5FB)
                    .noRippleClickable { onTabSelected(index) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    item,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}
