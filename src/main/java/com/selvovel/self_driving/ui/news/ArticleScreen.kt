/*
 * Builds a news screen from HomeViewModel state. ArticleScreen starts getArticleBean when it
 * enters composition and collects travelEntityStateFlow with lifecycle awareness. When the flow
 * holds an entity, it shows a two-column grid with one NewsItem per newslist entry.
 * ArticleItemDetail draws a fixed-size card for one TravelListEntity. Tapping the card opens
 * WebViewActivity with the given title and the entity's url, and ArticleItemContent draws the
 * card's body.
 */
package com.selvovel.self_driving.ui.news

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvovel.self_driving.entity.TravelListEntity
import com.selvovel.self_driving.ui.base.WebViewActivity
import com.selvovel.self_driving.ui.base.clickable
import com.selvovel.self_driving.ui.home.HomeViewModel

@Composable
fun ArticleScreen(title:String="资讯"){
    val viewmodel: HomeViewModel = viewModel()
    val tvlEntity by viewmodel.travelEntityStateFlow.collectAsStateWithLifecycle()
    // A Unit key means recomposition never restarts the load; it runs again only if ArticleScreen
    // leaves and re-enters composition.
    LaunchedEffect(key1 = Unit){
        viewmodel.getArticleBean()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
    horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) lets the box take whatever height the Column has left.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = 7.dp),
            contentAlignment = Alignment.TopStart

        ) {
        // While the collected state is null, the box stays empty; the grid appears as soon as the
        // flow emits an entity.
        tvlEntity?.let { entity ->
            LazyVerticalGrid(
                modifier = Modifier.padding(top = 10.dp),
                contentPadding = PaddingValues(12.dp),
                columns = GridCells.Fixed(2),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Items are keyed by position only, and each cell gets the whole entity plus its
                // index and the screen's title.
                items(entity.newslist.size) { index ->
                    NewsItem(entity, index, title)

                }
            }
         }

    } }
}
@Composable
fun ArticleItemDetail(travelListEntity: TravelListEntity,title: String){
    // The context is read during composition because a composition local cannot be read inside the
    // non-composable click lambda.
    val context=LocalContext.current

    // With a fixed 162 by 190 dp size, long content is clipped rather than growing the card.
    Card(modifier = Modifier
        .padding(horizontal = 8.dp)
        .width(162.dp)
        .height(190.dp)
        .clickable {
            WebViewActivity.start(
                context,
                title,
                travelListEntity.url
            )

        },
        shape=RoundedCornerShape(20.dp),
        backgroundColor=Color.White,
        elevation = 10.dp
    ){
        // padding(10.dp, 12.dp) means 10 dp horizontally and 12 dp vertically.
        ConstraintLayout(
            modifier=Modifier
            .padding(10.dp,12.dp)
            .fillMaxWidth()){

            ArticleItemContent(travelListEntity = travelListEntity)

        }
    }
}
