/*
 * Compose pieces for travel article cards. NewsItem picks one article out of a TravelEntity by
 * index and passes it, with the title, to ArticleItemDetail. ArticleItemContent lays out a card's
 * cover and title, and it must be called inside a ConstraintLayout, whose scope supplies the
 * references and constraints.
 */
package com.selvovel.self_driving.ui.news

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.selvovel.self_driving.R
import com.selvovel.self_driving.entity.TravelEntity
import com.selvovel.self_driving.entity.TravelListEntity

/**
 * The article at [index] of the entity's list; a tap opens it under [title].
 */
@Composable
fun NewsItem(entity: TravelEntity, index: Int, title: String) {
    // index must lie within newslist, or the lookup throws IndexOutOfBoundsException.
    ArticleItemDetail(entity.newslist[index], title)
}

/**
 * The card's content: the cover on top and the title under it.
 */
@Composable
fun ConstraintLayoutScope.ArticleItemContent(travelListEntity: TravelListEntity) {
    val (cover, title) = createRefs()
    // One painter is shown while the cover loads and again if loading fails, so every card shows
    // an image.
    val placeholder = painterResource(R.mipmap.module_self_driving_img_strategy_01)
    AsyncImage(
        model = travelListEntity.picUrl,
        contentDescription = null,
        placeholder = placeholder,
        error = placeholder,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .constrainAs(cover) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // fillToConstraints stretches the cover across the parent's width. The height is
                // fixed at 110 dp, Crop fills that box and cuts off what doesn't fit, and the 12
                // dp corners are then clipped.
                width = Dimension.fillToConstraints
            }
            .height(110.dp)
            .clip(RoundedCornerShape(12.dp))
    )
    Text(
        text = travelListEntity.title,
        color = Color(0xFF333333),
        fontSize = 14.sp,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.constrainAs(title) {
            // The title starts 8 dp below the cover, spans the same width, and is cut off with an
            // ellipsis after two lines.
            top.linkTo(cover.bottom, 8.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    )
}
