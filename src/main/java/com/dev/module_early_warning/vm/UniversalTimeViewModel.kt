/*
 * Loads a list of time zones from a JSON asset and offers a debounced, case-insensitive search
 * over them. Each match is paired with the current time in that zone. Search text goes into
 * `_searchQuery`; `searchResults` filters the `_timeZones` snapshot on the IO dispatcher. Because
 * `_timeZones` is read and not collected, `loadTimeZones` should finish before queries are typed.
 * Zones that load later only show after the query changes again.
 */
package com.dev.module_early_warning.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dev.module_early_warning.model.TimeZoneInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.ListSerializer
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class UniversalTimeViewModel : ViewModel() {

    private val _timeZones = MutableStateFlow<List<TimeZoneInfo>>(emptyList())
    /**
     * An empty query matches every zone, since `contains("")` is always true.
     */
    private val _searchQuery = MutableStateFlow<String>("")

    /**
     * Waits 300 ms after the last keystroke and starts computing on the first subscriber. Each
     * result's time is fixed at the moment the query was processed.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResults: StateFlow<List<Pair<TimeZoneInfo, String>>> = _searchQuery
        .debounce(300)
        .map { query ->
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            _timeZones.value
                .filter { it.windowsText.contains(query, ignoreCase = true) || it.unixText.contains(query, ignoreCase = true) }
                .map { it to ZonedDateTime.now(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of(it.unixValue)).format(formatter) }
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * On any read or parse failure it logs the error and keeps the previous list.
     */
    fun loadTimeZones(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val json = context.assets.open(TIMEZONE_FILE_PATH).bufferedReader().use { it.readText() }
                Json.decodeFromString(ListSerializer(TimeZoneInfo.serializer()), json)
            }.onSuccess { timeZones ->
                _timeZones.value = timeZones
            }.onFailure {
                Log.e("TAG", "Error loading time zones: ", it)
            }
        }
    }

    fun updateSearchQuery(query: String) {
        viewModelScope.launch { _searchQuery.value = query }
    }

    companion object {
        const val TIMEZONE_FILE_PATH = "timezone.json"
    }
}
