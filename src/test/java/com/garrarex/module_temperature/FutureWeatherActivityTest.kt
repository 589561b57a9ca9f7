/*
 * Checks the tap on the weather text of TemperatureFragment. With no weather loaded it toasts;
 * once the current city's weather has arrived, it starts FutureWeatherActivity. The second case
 * replays the started intent as a new FutureWeatherActivity and reads its views through view
 * bindings. Every test points the weather calls at the server from useWeatherServer.
 */
package com.garrarex.module_temperature

import android.location.LocationManager
import android.os.Looper.getMainLooper
import android.view.ViewGroup
import com.fenghuajueli.libbasecoreui.utils.MmkvUtils
import com.garrarex.module_temperature.databinding.ActivityFutureWeatherBinding
import com.garrarex.module_temperature.databinding.ItemCurrentWeatherBinding
import com.garrarex.module_temperature.databinding.ItemFutureWeatherBinding
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FutureWeatherActivityTest {
    @Before
    fun setUp() = useWeatherServer()

    private fun start() = Robolectric.buildActivity(TemperatureMainActivity::class.java).setup().get()

    /**
     * single() fails unless the main activity holds exactly one fragment.
     */
    private fun TemperatureMainActivity.fragment() = supportFragmentManager.fragments.single() as TemperatureFragment

    @Test
    fun tapOnTheWeatherText_opensTheCitysForecast_orToastsWithoutData() {
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // With GPS off and no city saved in this test, no weather loads, so the tap has nothing to
        // open.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        start().fragment().binding.tvWidInfo.fastClick()
        assertEquals("未获取到数据", toastText())

        MmkvUtils.save("CURRENT_CITY", "南山区，深圳市")
        val activity = start()
        val temperature = activity.fragment().binding
        // A filled wind text means the city's weather has arrived.
        waitUntil { temperature.tvDirect.text.isNotEmpty() }
        temperature.tvWidInfo.fastClick()
        // The intent of the activity the tap started; it carries what the forecast screen shows.
        val intent = shadowOf(activity).nextStartedActivity
        val forecast = Robolectric.buildActivity(FutureWeatherActivity::class.java, intent).setup().get()
        shadowOf(getMainLooper()).idle()
        // The first child of the content view is the forecast layout's root, bound here to reach
        // its views.
        val b = ActivityFutureWeatherBinding.bind(forecast.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))

        // The city shows the name the server answers with, not the saved district.
        assertEquals("南山", b.tvCity.text.toString())
        assertEquals("晴", b.tvCurrentWid.text.toString())
        assertEquals("31℃", b.tvTemperature.text.toString())
        assertEquals("67%", ItemCurrentWeatherBinding.bind(b.rclCurrentWeather.getChildAt(0)).tvNameTip.text.toString())
        // Five forecast days; the first row holds today's low and high.
        assertEquals(5, b.rclFutureWeather.adapter!!.itemCount)
        val today = ItemFutureWeatherBinding.bind(b.rclFutureWeather.getChildAt(0))
        assertEquals("27℃", today.tvTemperatureStart.text.toString())
        assertEquals("33℃", today.tvTemperatureEnd.text.toString())
        assertEquals("晴", today.tvName.text.toString())
    }
}
