/*
 * Keeps the input text and the latest translation as state flows for a screen to observe. Text
 * edits go through wordChange, which enforces a length cap. A translation request first waits for
 * TianXingManage.getKey, then collects the translation flow on the IO dispatcher and publishes
 * each entity.
 */
package com.selvovel.self_driving.ui.home.translate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.selvovel.self_driving.entity.TranslateEntity
import com.selvovel.self_driving.net.TianXingManage
import com.selvovel.self_driving.utils.ErrorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class TranslateViewModel : ViewModel() {
    val wordState = MutableStateFlow("")
    val translateEntity = MutableStateFlow<TranslateEntity?>(null)

    fun wordChange(word: String) {
        viewModelScope.launch {
            // A 501-character word is rejected with a toast, so wordState keeps its previous
            // value.
            if (word.length > 500) {
                ToastUtils.showShort("已超出最大值~")
                return@launch
            }
            wordState.value = word
        }
    }

    fun getTranslateEntity(text: String, to: String) {
        TianXingManage.getKey {
            // Errors from the flow go to ErrorUtils.exceptionHandler, and translateEntity then
            // keeps its last value.
            viewModelScope.launch(ErrorUtils.exceptionHandler) {
                TianXingManage.getTranslateEntity(text, to)
                    .flowOn(Dispatchers.IO)
                    .collectLatest { entity ->
                        translateEntity.value = entity
                    }
            }

        }
    }
}
