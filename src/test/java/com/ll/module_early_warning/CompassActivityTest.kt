/*
 * Checks CompassActivity by giving Robolectric a rotation-vector sensor and a GPS fix. One sensor
 * event facing east should set the heading text, the dial rotation and the coordinates. The back
 * button then finishes the activity.
 */
package com.ll.module_early_warning

import android.Manifest
import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class CompassActivityTest {

    @Test
    fun dialTurnsWithHeading_positionShown_andBackFinishes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val sensorManager = app.getSystemService(SensorManager::class.java)
        // Robolectric has no sensors until one is added, so the activity's lookup finds this one.
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        shadowOf(sensorManager).addSensor(sensor)

        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        // The fix is sent after setup, so the request the activity made while starting receives
        // it.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9042; longitude = 116.4074 })
        // The phone lies flat, turned 90 degrees clockwise about the vertical axis: facing east.
        val turn = floatArrayOf(0f, 0f, sin(-PI / 4).toFloat(), cos(-PI / 4).toFloat())
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, turn).build())
        shadowOf(getMainLooper()).idle()

        assertEquals("90° 东", activity.findViewById<TextView>(R.id.tv_angle)!!.text.toString())
        // The dial turns by minus the heading, so a heading of 90 gives −90.
        assertEquals(-90f, activity.findViewById<View>(R.id.iv_znz)!!.rotation, 0f)
        // Coordinates show six decimals.
        assertEquals("纬度：39.904200", activity.findViewById<TextView>(R.id.tv_lat)!!.text.toString())
        assertEquals("经度：116.407400", activity.findViewById<TextView>(R.id.tv_lon)!!.text.toString())

        activity.findViewById<View>(R.id.iv_back)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
