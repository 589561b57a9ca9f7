/*
 * Holds the query screen's state: the typed text, capped at 12 characters, and the latest
 * air-quality or vehicle-limit result. The card title picks the mode. If it equals the first entry
 * of homeCardList, the screen asks for a city code and loads limit data; otherwise it asks for a
 * region name and loads AQI data. getBottomContent gets a key from TianXingManage and then queries
 * with the current wordState value, so wordChange must have stored the input first.
 */
package com.selvovel.self_driving.ui.home.query

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.selvovel.self_driving.R
import com.selvovel.self_driving.entity.AqiEntity
import com.selvovel.self_driving.entity.VehicleLimitEntity
import com.selvovel.self_driving.homeCardList
import com.selvovel.self_driving.net.TianXingManage
import com.selvovel.self_driving.utils.ErrorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlin.text.Regex

class QueryViewModel : ViewModel() {
    val wordState = MutableStateFlow("")

    /** 限行实体类*/
    val vehicleLimitEntity = MutableStateFlow<VehicleLimitEntity?>(null)

    /** 空气实体类*/
    val aqiEntity = MutableStateFlow<AqiEntity?>(null)

    fun wordChange(word: String) {
        viewModelScope.launch {
            // Text of up to 12 characters is accepted. A 13-character entry shows a toast and
            // keeps the previous text in wordState.
            if (word.length > 12) {
                ToastUtils.showShort("已超出最大值~")
                return@launch
            }
            wordState.value = word
        }
    }

    /** 占位符*/
    fun getPlaceholderText(title: String) = if (title == homeCardList[0].second) "请输入城市行政代码(如:440300)" else "请输入地区名称"

    /** 空图标*/
    fun getEmptyIcon(title: String) =
        if (title == homeCardList[0].second) R.mipmap.icon_banner_kzt else R.mipmap.icon_banner_kzt

    /** 得到底部内容*/
    fun getBottomContent(title: String) {
        TianXingManage.getKey {
            // Exceptions from the network flow go to ErrorUtils.exceptionHandler, and the earlier
            // entity value stays in place.
            viewModelScope.launch(ErrorUtils.exceptionHandler) {
                if (title != homeCardList[0].second) {
                    TianXingManage.getAqiEntity(wordState.value)
                        .flowOn(Dispatchers.IO)
                        .collectLatest {
                            aqiEntity.value = it
                        }
                } else {
                    TianXingManage.getVehicleLimitEntity(wordState.value)
                        .flowOn(Dispatchers.IO)
                        .collectLatest {
                            vehicleLimitEntity.value = it
                        }
                }
            }
        }
    }

    /** 提取中文字符*/
    private fun extractChinese(word: String): String {
        // The range covers common CJK ideographs, so "深圳abc1" becomes "深圳".
        val pattern = "[^\u4e00-\u9fa5]" // 匹配非中文字符的正则表达式
        val regex = Regex(pattern)
        return regex.replace(word, "") // 将非中文字符替换为空字符
    }
}
