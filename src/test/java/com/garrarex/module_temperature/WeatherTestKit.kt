/*
 * Shared helpers for the temperature tests. They start the weather server, run the main looper
 * until a condition holds, click past the 500 ms click filter, and read the latest toast. They
 * also feed location fixes and name them through LocationUtils' geocoder. waitUntil and nameFixes
 * run the main looper themselves, because weather and location answers arrive as posted tasks.
 */
package com.garrarex.module_temperature

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garrarex.module_temperature.utils.LocationUtils
import java.util.Locale
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** Starts the stand-in weather server and points the weather API setting at it. */
fun useWeatherServer() {
    // The system property takes the URL that StandInServer.start() returns.
    System.setProperty("tianapi.base.url", StandInServer.start())
}

/** Runs the main looper until cond holds (the weather calls answer on other threads). */
fun waitUntil(cond: () -> Boolean) {
    // Up to 400 rounds of 25 ms, about ten seconds, before the test fails.
    repeat(400) {
        shadowOf(getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(25)
    }
    fail("timed out")
}

/** A click that setOnFastClickListener takes: more than 500 ms after the last one. */
fun View.fastClick() {
    // 510 ms keeps every click outside the 500 ms window, even right after the previous click.
    Thread.sleep(510)
    performClick()
    shadowOf(getMainLooper()).idle()
}

/** The text of the latest toast, also when its view is ToastUtils' own. */
fun toastText(): String? = ShadowToast.getLatestToast()?.let { toast ->
    toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
}

/** A fix of [provider], as the location services give one to whoever asked. */
fun locationFix(provider: String = LocationManager.NETWORK_PROVIDER) =
    shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(LocationManager::class.java))
        .simulateLocation(Location(provider).apply { latitude = 22.53; longitude = 113.93 })

/** Runs the main looper until LocationUtils has started its client, then makes that client's
 *  geocoder name each fix [district] of [city]. */
fun nameFixes(city: String, district: String) {
    // mLocationClient is private, so it is read by reflection; it stays null until LocationUtils
    // starts.
    val field = LocationUtils::class.java.getDeclaredField("mLocationClient").apply { isAccessible = true }
    // Runs at most 100 main-looper tasks, one at a time, and stops running them once the client
    // exists.
    repeat(100) { if (field.get(LocationUtils) == null) shadowOf(getMainLooper()).runOneTask() }
    val client = checkNotNull(field.get(LocationUtils)) { "nothing started LocationUtils" }
    val geocoder = client.javaClass.getDeclaredField("geocoder").apply { isAccessible = true }.get(client) as Geocoder
    // From now on every lookup on this geocoder returns one address with this province, city and
    // district.
    shadowOf(geocoder).setFromLocation(listOf(Address(Locale.CHINA).apply { adminArea = "广东省"; locality = city; subLocality = district }))
}
