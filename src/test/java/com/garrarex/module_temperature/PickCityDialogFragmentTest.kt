/*
 * Exercises the city manager dialog that a tap on the city name opens from TemperatureFragment.
 * The first test covers edit mode, deleting a saved city, the add button, picking a city and
 * closing. The second test covers relocating. State runs through MmkvUtils: CURRENT_CITY holds the
 * shown city, and CURRENT_CITY_NAME_TAG holds the saved list as JSON. The weather comes from the
 * server that useWeatherServer starts. Relocation is driven by Robolectric's location manager and
 * the geocoder that nameFixes sets up.
 */
package com.garrarex.module_temperature

import android.Manifest
import android.app.Application
import android.location.LocationManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.GsonUtils
import com.fenghuajueli.libbasecoreui.utils.MmkvUtils
import com.garrarex.module_temperature.databinding.ItemPickCityBinding
import com.garrarex.module_temperature.utils.LocationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PickCityDialogFragmentTest {

    @Test
    fun managerEditsAndDeletesCities_andAPickedCityIsWhatTheScreenThenShows() {
        useWeatherServer()
        MmkvUtils.save("CURRENT_CITY", "南山区，深圳市")
        // Three saved cities, stored in the JSON form that CitySearchActivity writes.
        MmkvUtils.save("CURRENT_CITY_NAME_TAG", GsonUtils.toJson(listOf("福田区，深圳市", "西湖区，杭州市", "滨江区，杭州市")))
        val activity = Robolectric.buildActivity(TemperatureMainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as TemperatureFragment
        waitUntil { fragment.binding.tvDirect.text.isNotEmpty() }
        // The dialog sits in the fragment's child manager under the tag "TemperatureFragment".
        fun open(): PickCityDialogFragment {
            fragment.binding.tvCity.fastClick()
            return fragment.childFragmentManager.findFragmentByTag("TemperatureFragment") as PickCityDialogFragment
        }
        val dialog = open()
        val rows = dialog.binding.rclCityList
        // Null while row i has not been laid out.
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i)?.itemView?.let { ItemPickCityBinding.bind(it) }
        assertEquals("南山区", dialog.binding.tvCity.text.toString())
        waitUntil { row(1)?.tvCity?.text?.toString() == "西湖区，杭州市" }
        // Delete buttons stay hidden outside edit mode.
        assertEquals(View.GONE, row(0)!!.btnDelete.visibility)

        dialog.binding.btnEditCancel.fastClick()
        // The first tap enters edit mode and toasts that a second tap leaves it.
        assertEquals("再次点击取消编辑", toastText())
        waitUntil { row(0)!!.btnDelete.visibility == View.VISIBLE }
        row(0)!!.btnDelete.fastClick()
        waitUntil { rows.adapter!!.itemCount == 2 && row(0)?.tvCity?.text?.toString() == "西湖区，杭州市" }
        assertEquals("滨江区，杭州市", row(1)!!.tvCity.text.toString())
        // Deleting rewrites the saved list without the removed city.
        assertEquals("[\"西湖区，杭州市\",\"滨江区，杭州市\"]", MmkvUtils.get("CURRENT_CITY_NAME_TAG", ""))

        dialog.binding.btnAdd.fastClick()
        assertEquals(CitySearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Picking a row makes it the current city, loads its weather and dismisses the dialog; the
        // server's 35 for this district brings the blue warning.
        row(0)!!.root.performClick()
        waitUntil { fragment.binding.tvTemperature.text.toString() == "35" }
        assertEquals("西湖区", fragment.binding.tvCity.text.toString())
        assertEquals("蓝色预警", fragment.binding.tvTip.text.toString())
        assertNull(fragment.childFragmentManager.findFragmentByTag("TemperatureFragment"))

        // A fresh dialog closed with its close button is dismissed as well.
        open().binding.btnClose.fastClick()
        assertNull(fragment.childFragmentManager.findFragmentByTag("TemperatureFragment"))
    }

    @Test
    fun relocate_makesTheLocatedDistrictTheCurrentCity() {
        useWeatherServer()
        LocationUtils.stopLocation() // its client outlives each test's Application
        MmkvUtils.save("CURRENT_CITY", "西湖区，杭州市")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Location permissions let the relocate button ask for fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(TemperatureMainActivity::class.java).setup().get()
        val b = (activity.supportFragmentManager.fragments.single() as TemperatureFragment).binding
        waitUntil { b.tvTemperature.text.toString() == "35" }
        fun open(): PickCityDialogFragment {
            b.tvCity.fastClick()
            // The dialog is the fragment's only child fragment.
            return activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as PickCityDialogFragment
        }
        // Counts the location requests that are open with the network provider.
        fun requests() = shadowOf(app.getSystemService(LocationManager::class.java)).getLocationRequests(LocationManager.NETWORK_PROVIDER).size
        // Taps renew one request, and closing before a fix releases it.
        val first = open().binding
        first.btnResetCity.fastClick()
        first.btnResetCity.fastClick()
        assertEquals(1, requests())
        first.btnClose.fastClick()
        assertEquals(0, requests())

        open().binding.btnResetCity.fastClick()
        // A network fix, then a geocoder that names it: the district becomes the current city and
        // its weather follows.
        locationFix()
        nameFixes("深圳市", "南山区")
        waitUntil { b.tvTemperature.text.toString() == "31" }
        assertEquals("南山区", b.tvCity.text.toString())
        assertEquals("南山区，深圳市", MmkvUtils.get("CURRENT_CITY", ""))
    }
}
