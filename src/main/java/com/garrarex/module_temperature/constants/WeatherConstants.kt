/*
 * Holds the weather icon lookups and two small helpers used by the temperature screens. The
 * private widIcons table is the only source of the lookups. Each entry adds two keys, its code and
 * its text, to both the small and the big icon map, so FutureWeatherActivity can look up
 * realtime.wid or a forecast day's code directly. removeUnit turns a temperature label into a
 * number. searchCityFlow wraps an EditText's change listener as a cold Flow that adds the listener
 * when collection starts and removes it when collection stops.
 */
package com.garrarex.module_temperature.constants

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.garrarex.module_temperature.R
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Weather code (wid), its weather text and its small and big icon. Both the code and the text are
 * keys of the icon tables, since simpleWeather answers with codes and tianqi with texts.
 */
private class WidIcon(val wid: String, val weather: String, val small: Int, val big: Int)

/**
 * Codes and texts share one key space in the flattened maps. Every code and text must therefore be
 * unique across entries, or toMap lets a later entry replace an earlier key's icon. Several
 * entries reuse an icon pair; e.g. 21 小到中雨 shows the same moderate rain icons as 08. A key absent
 * from this table, such as an unlisted code, yields null from the maps, and the callers then skip
 * setting an icon.
 */
private val widIcons = listOf(
    WidIcon("00", "晴", R.mipmap.icon_sunnyday_small, R.mipmap.icon_sunnyday_big),
    WidIcon("01", "多云", R.mipmap.icon_cloudy_small, R.mipmap.icon_cloudy_big),
    WidIcon("02", "阴", R.mipmap.icon_overcast_small, R.mipmap.icon_overcast_big),
    WidIcon("03", "阵雨", R.mipmap.icon_shower_small, R.mipmap.icon_shower_big),
    WidIcon("04", "雷阵雨", R.mipmap.icon_thundershower_small, R.mipmap.icon_thundershower_big),
    WidIcon("05", "雷阵雨伴有冰雹", R.mipmap.icon_hailrain_small, R.mipmap.icon_hailrain_big),
    WidIcon("06", "雨夹雪", R.mipmap.icon_sleet_small, R.mipmap.icon_sleet_big),
    WidIcon("07", "小雨", R.mipmap.icon_lightrain_small, R.mipmap.icon_lightrain_big),
    WidIcon("08", "中雨", R.mipmap.icon_moderaterain_small, R.mipmap.icon_moderaterain_big),
    WidIcon("09", "大雨", R.mipmap.icon_heavyrain_small, R.mipmap.icon_heavyrain_big),
    WidIcon("10", "暴雨", R.mipmap.icon_baoyu_small, R.mipmap.icon_baoyu_big),
    WidIcon("11", "大暴雨", R.mipmap.icon_torrential_rain_small, R.mipmap.icon_torrential_rain_big),
    WidIcon("12", "特大暴雨", R.mipmap.icon_torrential_rain_small, R.mipmap.icon_torrential_rain_big),
    WidIcon("13", "阵雪", R.mipmap.icon_snowshower_small, R.mipmap.icon_snowshower_big),
    WidIcon("14", "小雪", R.mipmap.icon_slightsnow_small, R.mipmap.icon_slightsnow_big),
    WidIcon("15", "中雪", R.mipmap.icon_mediumsnow_small, R.mipmap.icon_mediumsnow_big),
    WidIcon("16", "大雪", R.mipmap.icon_heavysnow_small, R.mipmap.icon_heavysnow_big),
    WidIcon("17", "暴雪", R.mipmap.icon_blizzard_small, R.mipmap.icon_blizzard_big),
    WidIcon("18", "雾", R.mipmap.icon_fog_small, R.mipmap.icon_fog_big),
    WidIcon("19", "冻雨", R.mipmap.icon_freezing_rain_small, R.mipmap.icon_freezing_rain_big),
    WidIcon("20", "沙尘暴", R.mipmap.icon_sandstorm_small, R.mipmap.icon_sandstorm_big),
    WidIcon("21", "小到中雨", R.mipmap.icon_moderaterain_small, R.mipmap.icon_moderaterain_big),
    WidIcon("22", "中到大雨", R.mipmap.icon_heavyrain_small, R.mipmap.icon_heavyrain_big),
    WidIcon("23", "大到暴雨", R.mipmap.icon_baoyu_small, R.mipmap.icon_baoyu_big),
    WidIcon("24", "暴雨到大暴雨", R.mipmap.icon_torrential_rain_small, R.mipmap.icon_torrential_rain_big),
    WidIcon("25", "大暴雨到特大暴雨", R.mipmap.icon_torrential_rain_small, R.mipmap.icon_torrential_rain_big),
    WidIcon("26", "小到中雪", R.mipmap.icon_mediumsnow_small, R.mipmap.icon_mediumsnow_big),
    WidIcon("27", "中到大雪", R.mipmap.icon_heavysnow_small, R.mipmap.icon_heavysnow_big),
    WidIcon("28", "大到暴雪", R.mipmap.icon_blizzard_small, R.mipmap.icon_blizzard_big),
    WidIcon("29", "浮尘", R.mipmap.icon_floatingdust_small, R.mipmap.icon_floatingdust_big),
    WidIcon("30", "扬沙", R.mipmap.icon_blowingsand_small, R.mipmap.icon_blowingsand_big),
    WidIcon("31", "强沙尘暴", R.mipmap.icon_severesandstorm_small, R.mipmap.icon_severesandstorm_big),
    WidIcon("53", "霾", R.mipmap.icon_haze_small, R.mipmap.icon_haze_big),
)

/** Weather code or weather text to its small icon. */
val widResIdSmallList: Map<String, Int> = widIcons.flatMap { listOf(it.wid to it.small, it.weather to it.small) }.toMap()

/** Weather code or weather text to its big icon. */
val widResIdBigList: Map<String, Int> = widIcons.flatMap { listOf(it.wid to it.big, it.weather to it.big) }.toMap()

/** The number of a temperature with its unit, e.g. "23℃" or "23°C" gives 23. */
fun String.removeUnit(): Float = replace("℃", "").replace("°C", "").trim().toFloat()

/** The box's text after each change, as long as the collector runs. */
fun EditText.searchCityFlow(): Flow<String> = callbackFlow {
    // doAfterTextChanged adds the watcher and returns it. trySend does not suspend, so if the
    // collector is slower, the channel buffer holds pending texts, and once it is full further
    // texts are dropped. A null Editable is sent as an empty string.
    val watcher = doAfterTextChanged { trySend(it?.toString() ?: "") }
    // awaitClose keeps the flow open until the collector cancels, then removes the watcher so the
    // EditText no longer holds it.
    awaitClose { removeTextChangedListener(watcher) }
}
