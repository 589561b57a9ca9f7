/*
 * Shows the device heading and position. Sensor events rotate the dial image and write the angle
 * with one of eight Chinese compass points, and location callbacks write latitude and longitude.
 * The sensor listener lives from onResume to onPause. Location updates start once the permission
 * request calls back and stop in onDestroy. Both callbacks write straight into this screen's
 * views.
 */
package com.ll.module_early_warning

import android.Manifest
import android.annotation.SuppressLint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvato.lib_base.utils.JtXXPermissions
import kotlin.math.roundToInt

/**
 * Compass: the dial turns with the heading from the rotation vector sensor, and the position
 * comes from the location service.
 */
@Route(path = "/module_early_warning_ll/route/CompassActivity")
class CompassActivity : AppCompatActivity(), SensorEventListener, LocationListener {
    private val sensorManager by lazy { getSystemService(SENSOR_SERVICE) as SensorManager }
    private val locationManager by lazy { getSystemService(LOCATION_SERVICE) as LocationManager }
    /**
     * Buffers reused for every sensor event: a 3×3 rotation matrix, and azimuth, pitch and roll in
     * radians.
     */
    private val rotationMatrix = FloatArray(9)
    private val orientation = FloatArray(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_znz)
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener { finish() }
        JtXXPermissions.requestPermission(this, "", listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocation()
        }
    }

    /**
     * Reached only through the permission request callback in onCreate, so the lint permission
     * check is suppressed.
     */
    @SuppressLint("MissingPermission")
    private fun startLocation() {
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (!locationManager.isProviderEnabled(provider)) continue
            // A last known fix fills the labels at once, before the first update arrives.
            locationManager.getLastKnownLocation(provider)?.let { onLocationChanged(it) }
            // Updates come every 2000 ms with no minimum distance; when both providers are on,
            // whichever reports last sets the labels.
            locationManager.requestLocationUpdates(provider, 2000L, 0f, this)
        }
    }

    override fun onResume() {
        super.onResume()
        sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        locationManager.removeUpdates(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        SensorManager.getOrientation(rotationMatrix, orientation)
        // Azimuth in whole degrees clockwise from north, 0 to 359.
        val degree = (Math.toDegrees(orientation[0].toDouble()).roundToInt() + 360) % 360
        // Turning the image by minus the heading keeps its north mark pointing north: at a heading
        // of 90° the dial turns −90°.
        findViewById<ImageView>(R.id.iv_znz)!!.rotation = -degree.toFloat()
        // Each point covers 45° centred on its direction. A heading of 22 gives 44/45 = 0, 北; 23
        // gives 1, 东北; 338 gives 360/45 = 8, which % 8 wraps back to 北.
        findViewById<TextView>(R.id.tv_angle)!!.text = "$degree° ${DIRECTIONS[(degree + 22) / 45 % 8]}"
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onLocationChanged(location: Location) {
        findViewById<TextView>(R.id.tv_lat)!!.text = "纬度：%.6f".format(location.latitude)
        findViewById<TextView>(R.id.tv_lon)!!.text = "经度：%.6f".format(location.longitude)
    }

    companion object {
        private val DIRECTIONS = arrayOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")
    }
}
