/*
 * Exposes the stored warning records to the UI as a read-only `StateFlow`. A caller triggers
 * `loadWarningData`, which reads every warning through the Room DAO and publishes the list.
 */
package com.dev.module_early_warning.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_early_warning.room.HistoryDatabase
import com.dev.module_early_warning.room.entity.Main
import com.torvato.lib_base.BaseApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeViewModel: ViewModel() {

    /**
     * Opens the database on first use, so `BaseApp.application` must already be set, or the `!!`
     * throws.
     */
    private val historyDao by lazy {
        HistoryDatabase.getDatabase(BaseApp.application!!).historyDao()
    }


    /**
     * Starts empty, so collectors see an empty list until the first load finishes.
     */
    private val _warningData = MutableStateFlow<List<Main>>(emptyList())
    val warningData: StateFlow<List<Main>> = _warningData.asStateFlow()

    fun loadWarningData() {
        viewModelScope.launch {
            // Replaces the whole list on each call rather than appending.
            _warningData.value = historyDao.loadAllWarning()
        }
    }


}
