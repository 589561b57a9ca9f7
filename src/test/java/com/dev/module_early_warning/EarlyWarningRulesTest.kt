/*
 * Robolectric tests of three rules on the JVM: how a magnitude picks a warning band, the order of
 * the records the history database holds from the start, and how the time-zone search matches
 * queries. The search test drives the view model directly and polls until its results settle.
 */
package com.dev.module_early_warning

import android.app.Application
import android.os.Looper.getMainLooper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.dev.module_early_warning.room.HistoryDatabase
import com.dev.module_early_warning.theme.ColorFF6F73F0
import com.dev.module_early_warning.theme.ColorFFFF3535
import com.dev.module_early_warning.theme.ColorFFFF8902
import com.dev.module_early_warning.theme.ColorFFFFC001
import com.dev.module_early_warning.utils.getWarningGrade
import com.dev.module_early_warning.vm.UniversalTimeViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EarlyWarningRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun warningGradeBandEdges() {
        val blue = listOf(R.mipmap.a_syic_4, R.mipmap.a_syic_8, ColorFF6F73F0)
        val yellow = listOf(R.mipmap.a_syic_3, R.mipmap.a_syic_7, ColorFFFFC001)
        val orange = listOf(R.mipmap.a_syic_2, R.mipmap.a_syic_6, ColorFFFF8902)
        val red = listOf(R.mipmap.a_syic_1, R.mipmap.a_syic_5, ColorFFFF3535)
        // The magnitudes straddle each edge: 2.0 and 5.0 fall in the higher band, 6.5 is still
        // orange and 6.6 is red. The message names the magnitude that failed.
        mapOf(1.9f to blue, 2.0f to yellow, 4.9f to yellow, 5.0f to orange, 6.5f to orange, 6.6f to red)
            .forEach { (m, band) ->
                val sky = getWarningGrade(m)
                assertEquals("m=$m", band, listOf(sky.icon, sky.bg, sky.color))
            }
    }

    @Test
    fun bundledRecordsComeNewestFirst() = runBlocking {
        // The expected list is the bundled records in descending start time. With this fixed-width
        // pattern, text order and time order agree.
        val times = HistoryDatabase.getDatabase(app).historyDao().loadAllWarning().map { it.startTime }
        assertEquals(
            listOf("2024-08-15 14:30:02", "2024-06-10 06:45:19", "2024-04-22 21:05:11",
                "2024-03-01 11:02:55", "2024-01-03 08:12:40", "2023-12-18 23:59:30"),
            times
        )
    }

    @Test
    fun searchMatchesWindowsOrUnixTextIgnoringCase_andShowsNothingForNoMatch() {
        val model = UniversalTimeViewModel()
        // Keeps a collector on searchResults for the whole test, so results are produced while the
        // queries below change.
        model.viewModelScope.launch { model.searchResults.collect {} }
        model.loadTimeZones(app)
        // A Chinese city name finds its zone, English in mixed case matches regardless of case, a
        // shared region name returns both zones in this order, and an unknown name gives an empty
        // list.
        model.awaitZones("北京", listOf("Asia/Shanghai"))
        model.awaitZones("NEW york", listOf("America/New_York"))
        model.awaitZones("美国和加拿大", listOf("America/New_York", "America/Los_Angeles"))
        model.awaitZones("火星", emptyList())
    }

    // The search runs 300 ms after the query on an IO thread and lands on the main looper.
    private fun UniversalTimeViewModel.awaitZones(query: String, zones: List<String>) {
        updateSearchQuery(query)
        val end = System.currentTimeMillis() + 5000
        // Compares the unix ids in order. Idling the main looper on each pass delivers results
        // posted there, which Robolectric otherwise holds back.
        while (searchResults.value.map { it.first.unixValue } != zones) {
            check(System.currentTimeMillis() < end) { "$query: ${searchResults.value}" }
            Thread.sleep(20)
            shadowOf(getMainLooper()).idle()
        }
    }
}
