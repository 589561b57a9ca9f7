/*
 * Checks WeatherActivity's IndexFragment against the weather server that useWeatherServer sets up,
 * with waitUntil polling until asynchronously loaded text appears. The first test stores a city
 * and a unit in MMKV before launch, so the page shows that city's current weather and week, then
 * reloads it when another city is picked. The other two tests start with location permission
 * granted and follow the located path. One feeds a fix and place names to the page. The other
 * checks that the pending network location request is dropped when the activity is destroyed.
 */
package com.example.module_hzd_host.activity

import android.Manifest
import android.app.Application
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.GsonUtils
import com.example.module_hzd_host.fragment.IndexFragment
import com.fenghuajueli.libbasecoreui.utils.MmkvUtils
import com.garrarex.module_temperature.PickCityDialogFragment
import com.garrarex.module_temperature.databinding.ItemCurrentWeatherBinding
import com.garrarex.module_temperature.databinding.ItemFutureWeatherBinding
import com.garrarex.module_temperature.utils.LocationUtils
import com.garrarex.module_temperature.fastClick
import com.garrarex.module_temperature.nameFixes
import com.garrarex.module_temperature.locationFix
import com.garrarex.module_temperature.useWeatherServer
import com.garrarex.module_temperature.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {

    @Test
    fun warningPageShowsTheSavedCitysWeekInTheChosenUnit_andThePickerReloadsIt() {
        useWeatherServer()
        // The saved form is district, full-width comma, city; the page shows the two parts
        // reversed with a middle dot, as the first assertion below expects.
        MmkvUtils.save("CURRENT_CITY", "南山区，深圳市")
        // false selects Fahrenheit, so every temperature below is checked in °F.
        MmkvUtils.save("TEMPERATURE_UNIT", false)
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        // single() fails if the activity holds anything but the one IndexFragment.
        val fragment = activity.supportFragmentManager.fragments.single() as IndexFragment
        val b = fragment.binding
        // The weather description is filled only once the server has answered, so its text is the
        // signal that loading finished.
        waitUntil { b.tvCurrentWid.text.isNotEmpty() }

        assertEquals("深圳市·南山区", b.indexCity.text.toString())
        assertEquals("晴", b.tvCurrentWid.text.toString())
        assertEquals("87°F", b.tvTemperature.text.toString()) // "31℃": 31 × 1.8 + 32, truncated
        // The first row of the current-weather list is expected to be humidity.
        val humidity = ItemCurrentWeatherBinding.bind(b.rclCurrentWeather.getChildAt(0))
        assertEquals("湿度" to "67%", humidity.tvName.text.toString() to humidity.tvNameTip.text.toString())
        assertEquals(7, b.rclFutureWeather.adapter!!.itemCount)
        // Rows are bound directly from the list's first two children, so the list must already
        // hold laid-out rows after the load.
        val (today, tomorrow) = (0..1).map { ItemFutureWeatherBinding.bind(b.rclFutureWeather.getChildAt(it)) }
        assertEquals("今天", today.tvWeek.text.toString())
        assertEquals("80°F", today.tvTemperatureStart.text.toString())
        assertEquals("91°F", today.tvTemperatureEnd.text.toString())
        assertEquals("明天", tomorrow.tvWeek.text.toString())
        assertEquals("多云", tomorrow.tvName.text.toString())

        // The picker's list reads this saved JSON array; its one entry becomes row 0, which the
        // click below picks.
        MmkvUtils.save("CURRENT_CITY_NAME_TAG", GsonUtils.toJson(listOf("西湖区，杭州市")))
        b.indexCity.fastClick()
        // The picker is added to the fragment's child manager under the tag indexFragment.
        val dialog = fragment.childFragmentManager.findFragmentByTag("indexFragment") as PickCityDialogFragment
        val rows = dialog.binding.rclCityList
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking updates the city name first and the temperature after another load, so each is
        // awaited on its own.
        waitUntil { b.indexCity.text.toString() == "杭州市·西湖区" }
        waitUntil { b.tvTemperature.text.toString() == "95°F" }
    }

    @Test
    fun noSavedCity_theLocatedDistrictsWeatherShows() {
        useWeatherServer()
        LocationUtils.stopLocation() // its client outlives each test's Application
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val b = (Robolectric.buildActivity(WeatherActivity::class.java).setup().get().supportFragmentManager.fragments.single() as IndexFragment).binding
        locationFix()
        nameFixes("深圳市", "福田区")
        // Waiting on the temperature rather than the name makes sure the located district's
        // weather has loaded before the name is compared.
        waitUntil { b.tvTemperature.text.toString() == "32°C" }
        assertEquals("广东·福田", b.indexCity.text.toString())
    }

    @Test
    fun noSavedCity_leavingBeforeAFixReleasesTheLocationRequest() {
        useWeatherServer()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A lambda, so that each call reads the location manager's current requests rather than a
        // snapshot.
        val requests = { shadowOf(app.getSystemService(LocationManager::class.java)).getLocationRequests(LocationManager.NETWORK_PROVIDER) }
        val page = Robolectric.buildActivity(WeatherActivity::class.java).setup()
        // With permission granted, setup alone registers one network-provider request while no fix
        // has arrived.
        assertEquals(1, requests().size)
        page.destroy()
        // Destroying before any fix must remove that request, so the page leaves no location
        // listener behind.
        assertTrue(requests().isEmpty())
    }
}
