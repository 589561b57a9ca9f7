/*
 * Renders a query screen with a top bar, a search field and a scrolling result area. The result
 * area shows vehicle-restriction details, air-quality details, or an empty placeholder.
 * QueryScreen gets a QueryViewModel and collects its vehicleLimitEntity and aqiEntity flows.
 * TextField binds the input to wordState and wordChange, and its search button calls
 * getBottomContent(title) inside AdUtils.checkFunction. When the view model publishes a result,
 * recomposition replaces the placeholder with BottomContent or AqiBottomContent. Labels that pass
 * a bold flag use the private Text overload at the end, which has two fixed styles.
 */
package com.selvovel.self_driving.ui.home.query

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torvato.lib_base.utils.AdUtils
import com.selvovel.self_driving.entity.AqiEntity
import com.selvovel.self_driving.entity.VehicleLimitEntity
import com.selvovel.self_driving.ui.base.clickable
import com.selvovel.self_driving.ui.base.topBar
import com.selvovel.self_driving.ui.theme.colorQuerySearchBg
import com.selvovel.self_driving.ui.theme.colorQueryTextFieldBg
import com.selvovel.self_driving.ui.theme.colorQueryTextFieldText

/**
 * Entry composable for the screen; title is passed to the view model to choose the empty icon, the
 * placeholder text and the query, so one screen serves every title it is opened with.
 */
@Composable
fun QueryScreen(title: String) {
    val context = LocalContext.current
    // viewModel() returns the instance kept by the nearest ViewModelStoreOwner, so the same object
    // survives recomposition, and the very same instance is handed to TextField so input and
    // results share state.
    val vm: QueryViewModel = viewModel()

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; reading
    // .value during composition makes this composable recompose when either flow emits.
    val vehEntity = vm.vehicleLimitEntity.collectAsStateWithLifecycle()
    val aqiEntity = vm.aqiEntity.collectAsStateWithLifecycle()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {

        // 底部悬浮层（当前为空）
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .zIndex(1f)
        ) {
        }

        // The back action casts LocalContext to Activity, so this screen must be hosted with an
        // Activity as its context for finish() to run.
        Column(
            modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment
                .Start
        ) {
            //标题
            topBar(title = title) {
                (context as Activity).finish()
            }
            Spacer(modifier = Modifier.height(20.dp))
            //搜索框
            TextField(vm, title)
            //内容
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(17.dp).padding(bottom = 10.dp).verticalScroll(rememberScrollState())
            ) {
                // Both values are read once into locals so the null checks below can smart-cast,
                // and every branch in this pass sees the same snapshot.
                val vehEntityValue = vehEntity.value
                val aqiEntityValue = aqiEntity.value
                // The placeholder appears only when both results are null; each non-null result is
                // then drawn by its own block below, independently of the other.
                if (vehEntityValue == null && aqiEntityValue == null) {
                    // 底部内容为空的时候
                    Column(
                        modifier = Modifier.fillMaxSize().padding(top = 200.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The drawable is chosen by the view model from the title;
                        // contentDescription is null, so accessibility services treat the image as
                        // decorative.
                        Image(painter = painterResource(vm.getEmptyIcon(title)), contentDescription = null)
                        Text(
                            modifier = Modifier.padding(top = 20.dp),
                            text = "暂无内容",
                            color = Color(0xff999999),
                            fontSize = 12.sp
                        )
                    }
                }
                // 限行不为空
                vehEntityValue?.let {
                    BottomContent(it)
                }
                aqiEntityValue?.let {
                    AqiBottomContent(it)
                }
            }
        }
    }
}

/**
 * The field is controlled: it shows wordState and sends every edit to vm.wordChange, so typed text
 * appears only after the view model updates wordState.
 */
@Composable
fun TextField(vm: QueryViewModel, title: String) {
    val text = vm.wordState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        // Placeholder text also comes from the view model per title, and searchIcon is drawn as
        // the leading icon.
        MyTextField(
            value = text.value,
            onValueChange = vm::wordChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(colorQueryTextFieldBg),
            textStyle = TextStyle.Default.copy(color = Color(0xff333333)),
            color = colorQueryTextFieldText,
            placeholder = {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = vm.getPlaceholderText(title),
                    color = colorQueryTextFieldText,
                    fontSize = 14.sp,
                )
            },
            leadingIcon = searchIcon)

        // The search button is aligned to CenterEnd in the same Box as the field, so it sits over
        // the field's right end, inset by 5dp. Because clickable comes before the 21dp/6dp inner
        // padding, the whole coloured pill, padding included, takes the tap.
        Text(
            modifier = Modifier
                .padding(end = 5.dp)
                .clip(RoundedCornerShape(15.dp))
                .background(colorQuerySearchBg)
                .clickable {
                    // The search runs only inside the checkFunction callback, so the query is
                    // gated by that call.
                    AdUtils.checkFunction(context) {
                        // The same title is forwarded, so the view model runs whichever query
                        // matches the screen that opened it.
                        vm.getBottomContent(title)
                    }
                }
                .padding(horizontal = 21.dp, vertical = 6.dp)
                .align(Alignment.CenterEnd),
            text = "搜索",
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Card for vehicle-restriction results: the outer vertical padding acts as a margin, then the clip
 * and background form the rounded grey card, and the last 20dp padding insets the content.
 */
@Composable
fun BottomContent(vehicleLimitEntity: VehicleLimitEntity) {
    Column(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .fillMaxSize()
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xfff6f8fa))
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Text(bold = true, text = "城市：")
            Text(text = vehicleLimitEntity.city)
        }
        // Index 0 is localcar and index 1 is foreigncar, which picks the heading. An empty list
        // drops its spacer and heading entirely. Example: localcar empty and foreigncar with two
        // entries gives only the heading for non-local cars, followed by two pairs of tail-number
        // and date rows.
        listOf(vehicleLimitEntity.localcar, vehicleLimitEntity.foreigncar).forEachIndexed { index, list ->
            if (list.isNotEmpty()) {
                Spacer(Modifier.height(30.dp))
                Text(bold = true, text = if (index == 0) "本地车：" else "外地车：")
                list.forEach {
                    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                        Text(text = "尾号：")
                        Text(text = it.weihao)
                    }
                    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                        Text(text = "限行日期：")
                        Text(text = it.date)
                    }
                }
            }
        }
        // The details heading is always drawn, even when limitinfo is empty.
        Spacer(modifier = Modifier.height(30.dp))
        Text(bold = true, text = "限行详情信息：")
        // Each limitinfo entry shows its power type, then its remarks indented by 20dp.
        vehicleLimitEntity.limitinfo.forEach {
            Spacer(modifier = Modifier.height(15.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(bold = true, text = "动力类型：")
                Text(text = it.type)
            }
            // 限行情况
            Text(text = "限行情况：")
            Column(modifier = Modifier.padding(start = 20.dp), verticalArrangement = Arrangement.Top) {
                // The inner it shadows the outer one; title, zone, rule and time here belong to
                // the remark, not to the limitinfo entry.
                it.remark.forEach {
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(bold = true, text = it.title)
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Text(bold = true, text = "限行区域：")
                        Text(text = it.zone)
                    }
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Text(bold = true, text = "限行规则：")
                        Text(text = it.rule)
                    }
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Text(bold = true, text = "限行时间：")
                        Text(text = it.time)
                    }
                }
            }
        }
    }
}

/**
 * Card for air-quality results, styled like BottomContent. Here spacedBy(5.dp) puts a 5dp gap
 * between every child instead of explicit Spacers, and the fields appear in the fixed order
 * written below.
 */
@Composable
fun AqiBottomContent(aqiEntity: AqiEntity) {
    Column(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .fillMaxSize()
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xfff6f8fa))
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Text(bold = true, text = "城市：")
            Text(text = aqiEntity.area)
        }
        // Pollutant readings are written as one regular-weight string each. Named fields such as
        // quality or primary pollutant instead use a bold label next to a regular value.
        Text(text = "SO2：${aqiEntity.so2}")
        Text(text = "O3：${aqiEntity.o3}")
        Text(text = "PM2.5：${aqiEntity.pm2_5}")
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Text(bold = true, text = "首要污染物：")
            Text(text = aqiEntity.primary_pollutant)
        }
        Text(text = "CO：${aqiEntity.co}")
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Text(bold = true, text = "污染数：")
            Text(text = aqiEntity.num)
        }
        Text(text = "NO2：${aqiEntity.no2}")
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Text(bold = true, text = "空气质量：")
            Text(text = aqiEntity.quality)
        }
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Text(bold = true, text = "空气质量指数：")
            Text(text = aqiEntity.aqi)
        }
        Text(text = "PM10：${aqiEntity.pm10}")
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
            Text(bold = true, text = "更新时间：")
            Text(text = aqiEntity.time)
        }
    }
}


/**
 * Two styles only: bold gives FontWeight.Black in #333333, otherwise normal weight in #666666,
 * both at 14sp. The inner calls pass color and fontSize, which this overload lacks, so they
 * resolve to the material Text.
 */
@Composable
private fun Text(bold: Boolean = false, text: String) {
    if (bold) Text(text, color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Black)
    else Text(text, color = Color(0xFF666666), fontSize = 14.sp)
}
