/*
 * Shows a world clock page: a ticking clock, a search bar for time zones and a list of the zones
 * that match. UniversalTime owns the query text and the bar's open state, asks
 * UniversalTimeViewModel once to load zone data and forwards non-empty queries to it. The view
 * model's searchResults flow drives the list of TimeZoneItem rows. Search wraps a Material3
 * SearchBar whose open panel lists fixed suggestions, and a tapped suggestion goes back through
 * the same onQueryChange path as typed text. LiveTimeDisplay runs its own one-second loop, apart
 * from the search.
 */
package com.dev.module_early_warning.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.dev.module_ui_composable.theme.JetComposableTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material.icons.rounded.Search
import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dev.module_early_warning.theme.ColorFFD7E4F8
import com.dev.module_early_warning.theme.Color66FFFFFF
import com.dev.module_early_warning.model.TimeZoneInfo
import com.dev.module_early_warning.vm.UniversalTimeViewModel
import com.dev.module_ui_composable.components.StandardTopAppBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * 世界时钟 页面
 *
 */
internal class UniversalTimeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            JetComposableTheme {
                // As on the dialer page, back finishes the activity.
                UniversalTime {
                    finish()
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UniversalTime(
    model: UniversalTimeViewModel = viewModel(),
    onPress: () -> Unit
) {
    val context = LocalContext.current
    // With a constant key this effect runs once, when UniversalTime enters composition, and not on
    // later recompositions. Loaded data reaches the screen only through searchResults.
    LaunchedEffect(true) {
        // 加载时区数据
        model.loadTimeZones(context)
    }
    // Query and open state are held with remember, so they survive recomposition but start over
    // when the activity is recreated.
    var query by remember { mutableStateOf("") }
    var active by remember { mutableStateOf(false) }
    // Collection pauses while the lifecycle is below STARTED. Each new list the view model emits
    // recomposes the result area.
    val searchResults by model.searchResults.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            StandardTopAppBar(
                title = "世界时间",
                onBack = { onPress() },
                colors = { TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent) }
            )
        },
        containerColor = ColorFFD7E4F8
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sits above the search bar and keeps ticking whatever the search state is.
            LiveTimeDisplay()
            Search(
                query = query,
                onQueryChange = { newQueryText ->
                    query = newQueryText
                    if (newQueryText.isNotEmpty()) {
                        // Each non-empty keystroke runs a search. Deleting the text down to empty
                        // makes no call, so the last results stay on screen.
                        model.updateSearchQuery(newQueryText)
                    }
                },
                onSearch = {
                    active = false
                    if (query.isNotEmpty()) {
                        // The keyboard's search key has already closed the bar one line up, then
                        // runs the current query again; with an empty query it only closes the
                        // bar.
                        model.updateSearchQuery(query)
                    }
                },
                active = active,
                onActiveChange = { activeState -> active = activeState },
                onClearClick = {
                    if (query.isNotEmpty()) {
                        // The clear icon works in two steps: the first tap empties the text, and a
                        // second tap on the empty field closes the bar.
                        query = ""
                    } else {
                        active = false
                    }
                }
            )
            // The list appears only when searchResults holds matches; otherwise the no-match text
            // takes its place.
            if (searchResults.isNotEmpty()) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                        .background(
                            Color66FFFFFF,
                            RoundedCornerShape(
                                topStart = 15.dp,
                                topEnd = 15.dp
                            )
                        )
                        .padding(top = 20.dp),
                    contentPadding = PaddingValues(horizontal = 15.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Each item pairs a TimeZoneInfo with a time string made by the view model, so
                    // this screen does no time formatting for results.
                    items(searchResults) { item ->
                        TimeZoneItem(item)
                    }
                }
            } else {
                Text(
                    text = "没有找到匹配的结果",
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}


// Current time display, refreshed every second
@Composable
fun LiveTimeDisplay(modifier: Modifier = Modifier) {
    // Holds the shown time. The effect below swaps in a fresh value about once a second, and each
    // new value recomposes the text that reads it.
    var time by remember { mutableStateOf(LocalDateTime.now()) }
    // A 24-hour pattern with zero-padded fields. It is remembered so a single formatter serves
    // every tick instead of a new one each second.
    val formatter = remember { DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) }
    LaunchedEffect(Unit) {
        // isActive turns false when LiveTimeDisplay leaves composition, because the effect's
        // coroutine is cancelled then; delay also stops at cancellation, so the loop does not
        // outlive the screen.
        while (isActive) {
            delay(1000)
            time = LocalDateTime.now()
        }
    }

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(160.dp)
            .padding(horizontal = 20.dp),
        shape = RoundedCornerShape(15.dp),
        color = Color66FFFFFF
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("北京时间：")
                Text(
                    time.format(formatter),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Search(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    active: Boolean,
    onActiveChange: (Boolean) -> Unit,
    onClearClick: () -> Unit
) {
    // Fixed suggestion strings, built once per Search instance by remember and never changed
    // afterwards.
    val suggestion = remember {
        mutableListOf(
            "(UTC+08:00) 北京，重庆，香港特别行政区，乌鲁木齐",
            "(UTC+03:00) 莫斯科、圣彼得堡、伏尔加格勒",
            "(UTC-05:00) 东部时间(美国和加拿大)",
            "(UTC) 都柏林，爱丁堡，里斯本，伦敦"
        )
    }

    SearchBar(
        query = query, onQueryChange = onQueryChange, onSearch = onSearch,
        leadingIcon = { Icon(Icons.Rounded.Search, contentDescription = "搜索") },
        trailingIcon = {
            if (active) IconButton(onClick = { onClearClick() }) {
                Icon(Icons.Rounded.Clear, contentDescription = "关闭")
            }
        },
        active = active, onActiveChange = onActiveChange,
        placeholder = { Text("搜索城市...") },
        colors = SearchBarDefaults.colors(Color66FFFFFF, Color.Transparent),
        windowInsets = WindowInsets(0, 0, 0, 0),
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .clip(RoundedCornerShape(15.dp))
    ) {
        LazyColumn(
            contentPadding = PaddingValues(15.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The whole list goes along with each entry so SuggestionItem can tell whether it is
            // drawing the last one.
            items(suggestion) { suggest ->
                SuggestionItem(suggestion, suggest, onQueryChange, onActiveChange)
            }
        }
    }
}

/**
 * One search result: the zone's Windows and Unix names and the time there when the search ran.
 */
@Composable
fun TimeZoneItem(item: Pair<TimeZoneInfo, String>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the names the width the time text leaves free, so long zone names wrap
        // instead of pushing the time off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(item.first.windowsText, style = MaterialTheme.typography.bodyMedium)
            Text(item.first.unixText, color = Color.Gray, style = MaterialTheme.typography.bodySmall)
        }
        Text(item.second, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }
}

/**
 * A tap searches for the suggestion and closes the bar so the results show; a divider follows
 * every entry but the last of the list.
 */
@Composable
fun SuggestionItem(
    suggestion: List<String>,
    suggest: String,
    onQueryChange: (String) -> Unit,
    onActiveChange: (Boolean) -> Unit
) {
    Column {
        Text(
            text = suggest,
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The query is set before the bar closes. In UniversalTime that query change
                    // runs the search, so closing the bar reveals the results.
                    onQueryChange(suggest)
                    onActiveChange(false)
                }
        )
        // Entries are compared by text, not by position, so an entry whose text equals the last
        // one also gets no divider.
        if (suggest != suggestion.last()) {
            HorizontalDivider(modifier = Modifier.padding(top = 12.dp))
        }
    }
}
