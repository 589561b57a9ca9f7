/*
 * Covers TemperatureFragment and the pieces it relies on. It checks the saved city's weather in
 * the chosen unit, the city taken from a location fix, the toast when location is off, and the
 * heat warning tiers. It also covers TemperatureView's animation and Fahrenheit labels, and how
 * TemperatureViewModel picks a city code. Most tests start TemperatureMainActivity and wait for
 * the server's answer. The tip test and the model test set LiveData values directly.
 */
package com.garrarex.module_temperature

import android.Manifest
import android.app.Application
import android.graphics.Canvas
import android.location.LocationManager
import android.os.Looper.getMainLooper
import com.garrarex.module_temperature.customview.TemperatureView
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import com.fenghuajueli.libbasecoreui.utils.MmkvUtils
import com.garrarex.module_temperature.entity.CityInfoEntity
import com.garrarex.module_temperature.entity.CityInfoResult
import com.garrarex.module_temperature.entity.CityWeatherEntity
import com.garrarex.module_temperature.entity.CityWeatherResult
import com.garrarex.module_temperature.entity.Future
import com.garrarex.module_temperature.entity.Realtime
import com.garrarex.module_temperature.entity.Wid
import com.garrarex.module_temperature.model.TemperatureViewModel
import com.garrarex.module_temperature.utils.LocationUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TemperatureFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val lm = app.getSystemService(LocationManager::class.java)

    @Before
    fun setUp() = useWeatherServer()

    private fun start(): TemperatureFragment =
        Robolectric.buildActivity(TemperatureMainActivity::class.java).setup().get()
            .supportFragmentManager.fragments.single() as TemperatureFragment

    @Test
    fun savedCity_showsItsTemperatureWindWeatherAndTip_inTheChosenUnit() {
        MmkvUtils.save("CURRENT_CITY", "南山区，深圳市")
        // false selects Fahrenheit.
        MmkvUtils.save("TEMPERATURE_UNIT", false)
        val fragment = start()
        val b = fragment.binding
        waitUntil { b.tvDirect.text.isNotEmpty() }

        assertEquals("南山区", b.tvCity.text.toString())
        // The thermometer keeps the Celsius value and is only told the unit; the text beside it is
        // converted.
        assertEquals(31f, b.temperatureView.temperature)
        assertEquals(false, b.temperatureView.isCelsius)
        assertEquals("87", b.tvTemperature.text.toString()) // 31 °C × 1.8 + 32, truncated
        assertEquals("°F", b.tvUnit.text.toString())
        assertEquals("西南风 3级", b.tvDirect.text.toString())
        assertEquals("晴", b.tvWidInfo.text.toString())
        assertEquals("今日温度", b.tvTip.text.toString())
        // The weather-kind list loads on its own, apart from the city's weather.
        waitUntil { fragment.model.weatherWidLiveData.value != null }
        assertEquals("多云", fragment.model.weatherWidLiveData.value!!.result.first { it.wid == "01" }.weather)
    }

    @Test
    fun noSavedCity_aFixWithoutNamesSaysSo_andANamedFixShowsItsWeather() {
        LocationUtils.stopLocation() // its client outlives each test's Application
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val b = start().binding
        // With no saved city and no named fix yet, the city label says none was found.
        waitUntil { b.tvCity.text.toString() == "未获取到当前城市" }
        nameFixes("深圳市", "南山区")
        // Here the geocoder is set up first, then a GPS fix arrives.
        locationFix(LocationManager.GPS_PROVIDER)
        waitUntil { b.tvTemperature.text.toString() == "31" }
        assertEquals("南山区", b.tvCity.text.toString())
    }

    @Test
    fun noSavedCityWithLocationOff_toasts() {
        // GPS off and no saved city make the fragment toast that location is off.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        start()
        waitUntil { toastText() == "定位开关未打开" }
    }

    @Test
    fun heatTip_red40_orange37_blue35OnDayOneOrWithinTwoDays() {
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val fragment = start()
        // Builds one forecast day per high, each as "26/H℃", sets the weather directly and reads
        // the tip; setting a LiveData value on the main thread calls its observers at once.
        fun tip(vararg highs: Int): String {
            val days = highs.map { Future("2026-07-01", "南风", "26/$it℃", "晴", Wid("00", "00")) }
            val realtime = Realtime("30", "南风", "60", "晴", "2级", "30", "00")
            fragment.model.cityWeatherLiveData.value = CityWeatherEntity(0, "", CityWeatherResult("南山", days, realtime))
            return fragment.binding.tvTip.text.toString()
        }
        // 40 on day one gives red, with the high in the warning line.
        assertEquals("红色预警", tip(40, 30, 30))
        assertEquals("红色预警：24小时内最高气温将升至40°C", fragment.binding.tvWarn.text.toString())
        assertEquals("橙色预警", tip(37, 30, 30))
        assertEquals("蓝色预警", tip(35, 30, 30))
        // 35 on day two still gives blue, but in the next case 36 on day three is not counted and
        // 34 is below every tier.
        assertEquals("蓝色预警", tip(30, 35, 30))
        assertEquals("今日温度", tip(34, 34, 36))

        // A realtime temperature that is no number is skipped; the rest still shows.
        val realtime = Realtime("30", "北风", "60", "阴", "1级", "", "02")
        // An empty forecast list, too, still lets the wind text show.
        fragment.model.cityWeatherLiveData.value = CityWeatherEntity(0, "", CityWeatherResult("南山", emptyList(), realtime))
        assertEquals("北风 1级", fragment.binding.tvDirect.text.toString())
    }

    @Test
    fun thermometer_aColdTemperatureEndsBelowZero_andFahrenheitLabelsCountDownBelowZero() {
        val view = TemperatureView(app)
        view.startTemperature(-5f)
        // The animation runs on main-looper time, and four seconds lets it finish at the target.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(-5f, view.temperature)

        view.isCelsius = false
        val canvas = Canvas().also { view.draw(it) }
        val texts = (0 until shadowOf(canvas).textHistoryCount).map { shadowOf(canvas).getDrawnTextEvent(it).text }
        // Labels step 10 °C from 50 down to −30, shown as Fahrenheit: 50 °C is 122, 0 °C is 32,
        // −20 °C is −4 and −30 °C is −22; the unit is drawn last.
        assertEquals(listOf("122", "104", "86", "68", "50", "32", "14", "-4", "-22", "°F"), texts)
    }

    @Test
    fun cityCode_exactFirst_thenCityOrDistrict_thenBareName_andAServerErrorIsToasted() {
        // A model used on its own, its city list set by hand.
        val model = TemperatureViewModel()
        model.cityListLiveData.value = CityInfoEntity(0, "", mutableListOf(
            CityInfoResult("深圳", "南山", "101280601", "广东"), CityInfoResult("深圳", "福田", "101280603", "广东")
        ))
        // Starts a lookup and waits until the server's answer names the expected area.
        fun answers(city: String, district: String, area: String) {
            model.getCityWeatherFindCode(city, district)
            waitUntil { model.cityWeatherLiveData.value?.result?.city == area }
        }
        // City and district both match, so 福田 is used.
        answers("深圳市", "福田区", "福田")
        // The city matches but the district does not, so the first entry of that city, 南山, is
        // used.
        answers("深圳市", "宝安区", "南山")
        // Only the district matches, under another city, and 福田 is used.
        answers("东莞市", "福田区", "福田")
        answers("杭州市", "西湖区", "西湖") // not in the list: the bare name "杭州"
        // A name the server rejects ends in a toast.
        model.getCityWeatherFindCode("拉萨市", "城关区")
        waitUntil { toastText() == "错误的查询城市名" }
    }
}
