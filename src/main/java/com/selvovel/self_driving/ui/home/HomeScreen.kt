/*
 * Builds the app's home page in Compose: a vertically scrolling column holds a banner, a row of
 * labelled tab icons, a row of image cards, a section header and a two-column article grid.
 * Tapping a tab or card opens StrategyActivity or ComposeActivity, using the Context read from the
 * composition. NewsItems gets its articles from HomeViewModel. It asks for data once when it first
 * enters composition, then redraws whenever travelEntityStateFlow emits. While the flow holds
 * null, no grid is drawn.
 */
package com.selvovel.self_driving.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selvovel.self_driving.R
import com.selvovel.self_driving.homeCardList
import com.selvovel.self_driving.homeTabList
import com.selvovel.self_driving.ui.base.ComposeActivity
import com.selvovel.self_driving.ui.base.clickable
import com.selvovel.self_driving.ui.home.strategy.StrategyActivity
import com.selvovel.self_driving.ui.news.ArticleItemDetail

@Composable
fun HomeScreen() {
    // Read once per composition; the click lambdas below capture it, because an Activity can only
    // be started from a Context.
    val context = LocalContext.current
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(bottom = 20.dp), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // statusBarsPadding comes before the fixed padding, so the banner sits 20dp below the
            // status bar rather than 20dp below the screen top.
            Image(
                painter = painterResource(R.mipmap.module_self_driving_sy_banner),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(20.dp, 20.dp, 20.dp, 0.dp)
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(22.dp, 16.dp, 21.dp, 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Each entry is a pair: first is a drawable resource id for the icon and second is
                // the label, which also picks the click action.
                homeTabList.forEach {
                    Column(
                        modifier = Modifier.clickable {
                            //点击哪个攻略攻略进入的页面不同,用whan进行区分
                            when (it.second) {
                                "攻略" -> StrategyActivity.start(context)
                                "翻译" -> ComposeActivity.start(context, "翻译")//将该界面的标题也传入过去了
                            }
                        },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(painter = painterResource(it.first), contentDescription = null)
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = it.second,
                            color = Color.Black,
                            fontSize = 14.sp,
                        )
                    }
                }
            }
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp, 16.dp, 20.dp, 0.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.Top) {
                // Every card opens ComposeActivity and passes its own second value as the title,
                // unlike the tabs, which branch on the label.
                homeCardList.forEach {
                    Image(
                        painter = painterResource(it.first),
                        contentDescription = null,
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                ComposeActivity.start(context, it.second)
                            },
                        contentScale = ContentScale.FillWidth //缩放方式:按宽度缩放

                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "热门攻略",
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Black
                )
            }
            // The grid is placed inside the same scrolling Column, so it scrolls with the header
            // above it.
            NewsItems()
        }
    }

}

@Composable
fun NewsItems(){
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so its data
    // survives recomposition and configuration changes.
    val viewModel: HomeViewModel = viewModel()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // emissions are handled while the screen is in the background.
    val newsEntityState = viewModel.travelEntityStateFlow.collectAsStateWithLifecycle()
    // 请求数据
    LaunchedEffect(key1 = Unit) {
        // The Unit key means this runs again only when NewsItems leaves and re-enters composition,
        // such as after a configuration change, and not on every recomposition.
        viewModel.getArticleBean()
    }
    // 监听数据,为空时不显示
    newsEntityState.value?.let { newsEntity ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .heightIn(max = LocalConfiguration.current.screenHeightDp.dp) // bounded inside the scrolling column
                .padding(top = 10.dp),
            contentPadding = PaddingValues(12.dp)
        ) {
            // A lazy grid nested in a vertically scrolling parent needs a finite max height, or
            // Compose throws on the unbounded constraint; screenHeightDp provides that limit.
            // Items are addressed by index, and each one is shown as an ArticleItemDetail under
            // the fixed "攻略" label.
            items(count = newsEntity.newslist.size) {
                ArticleItemDetail(newsEntity.newslist[it],"攻略")
            }
        }
    }
}
