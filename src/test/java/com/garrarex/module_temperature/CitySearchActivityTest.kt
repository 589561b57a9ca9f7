/*
 * Drives CitySearchActivity under Robolectric: an empty search only toasts, typed text lists
 * matching cities, and tapping a hot city lists its districts. Tapping a district saves it and
 * closes the screen. The RecyclerView helpers read an adapter's list and click a row once it is
 * laid out. Each test first rebuilds the shared CityUtils lists. The second test then hands the
 * saved pick to TemperatureMainActivity and waits for that district's weather from the server that
 * useWeatherServer starts.
 */
package com.garrarex.module_temperature

import android.os.Looper.getMainLooper
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.dorvevo.common.recycler.ViewBindAdapter
import com.fenghuajueli.libbasecoreui.utils.MmkvUtils
import com.garrarex.module_temperature.utils.CityUtils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CitySearchActivityTest {
    /**
     * Reads the list from the adapter itself, so it holds the right names before any row is laid
     * out.
     */
    private fun RecyclerView.names() = (adapter as ViewBindAdapter<*, *>).currentList

    private fun RecyclerView.click(i: Int) {
        // A row that is not laid out yet has no view holder, so this waits for one before
        // clicking.
        waitUntil { findViewHolderForAdapterPosition(i) != null }
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        // Runs the main looper 300 ms ahead, so work the click posts with a delay has run before
        // the caller checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    private fun oneCopyOfTheCityLists() {
        // BaseApp runs CityUtils.init() for each test's Application, while its lists live on: keep one copy.
        CityUtils.cityNameList.clear()
        CityUtils.secondCitysInfoEntityList.clear()
        CityUtils.init()
    }

    @Test
    fun typedTextListsCities_aClickListsDistricts_andTheSecondClickSavesAndCloses() {
        oneCopyOfTheCityLists()
        val activity = Robolectric.buildActivity(CitySearchActivity::class.java).setup().get()
        val b = activity.binding
        // A search with an empty box toasts and lists nothing, while the hot-city grid still holds
        // its 10 entries.
        b.edtSerch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(getMainLooper()).idle()
        assertEquals("输入为空", toastText())
        assertEquals(10, b.rclHotCity.adapter!!.itemCount)

        b.edtSerch.setText("州")
        // The search runs only after 300 ms of looper time; "州" matches the three cities whose
        // names contain it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300))
        waitUntil { b.rclSearch.names() == listOf("广州市", "杭州市", "苏州市") }

        b.rclHotCity.click(3) // 深圳市
        waitUntil { b.rclSearch.names() == listOf("南山区", "福田区", "龙岗区") }
        b.rclSearch.click(0)
        // The pick is stored as a JSON array of "district，city" strings.
        assertEquals("[\"南山区，深圳市\"]", MmkvUtils.get("CURRENT_CITY_NAME_TAG", ""))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun hotCities天津And成都_listTheirDistricts_andThePickedDistrictsWeatherShows() {
        oneCopyOfTheCityLists()
        useWeatherServer()
        // Each triple holds a hot city, the districts its row lists and the current temperature
        // the server gives for its first district; hot rows 7 and 8 are these two cities.
        listOf(Triple("天津市", listOf("和平区", "南开区"), "18"), Triple("成都市", listOf("锦江区", "武侯区"), "24"))
            .forEachIndexed { i, (city, districts, now) ->
                val b = Robolectric.buildActivity(CitySearchActivity::class.java).setup().get().binding
                b.rclHotCity.click(7 + i)
                waitUntil { b.rclSearch.names() == districts }
                b.rclSearch.click(0)
                // The city manager lists the saved pick; tapping it makes it the current city.
                val pick = "${districts[0]}，$city"
                assertTrue(MmkvUtils.get("CURRENT_CITY_NAME_TAG", "").contains(pick))
                MmkvUtils.save("CURRENT_CITY", pick)
                // The main screen reads CURRENT_CITY when it starts, so it shows that district and
                // its temperature.
                val fragment = Robolectric.buildActivity(TemperatureMainActivity::class.java).setup().get()
                    .supportFragmentManager.fragments.single() as TemperatureFragment
                waitUntil { fragment.binding.tvTemperature.text.toString() == now }
                assertEquals(districts[0], fragment.binding.tvCity.text.toString())
            }
    }
}
