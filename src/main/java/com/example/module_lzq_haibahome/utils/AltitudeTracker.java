/*
 * Keeps one shared AltitudeData up to date from the barometer, the accelerometer and magnetometer
 * pair, and GPS fixes, and passes it to registered listeners on the main thread. startTracking
 * checks the fine-location permission, then registers the sensors and GPS updates inside the
 * posted sensor-check callback; stopTracking unregisters both. Pressure becomes a
 * standard-atmosphere altitude. The two motion vectors become one of eight compass names. Each
 * valid fix becomes coordinates plus an address, looked up with retries on one background thread.
 * Every change ends in notifyListeners, which posts a delivery of the same mutable object to each
 * listener.
 */
package com.example.module_lzq_haibahome.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AltitudeTracker implements SensorEventListener, LocationListener {

    private static final String TAG = "AltitudeTracker";
    /**
     * Attempts per fix, with RETRY_DELAY_MS only between them, so a lookup that keeps failing
     * sleeps about two seconds before the failure text is set.
     */
    private static final int MAX_GEOCODER_RETRY = 3;
    private static final long RETRY_DELAY_MS = 1000;
    /**
     * Created on the first getInstance call; later calls ignore their context argument.
     */
    private static AltitudeTracker instance;

    private final SensorManager sensorManager;
    private final LocationManager locationManager;
    private final Context context;
    private final Geocoder geocoder;

    /**
     * Latest raw accelerometer and magnetometer vectors, both starting as zeros; each is
     * overwritten only by its own sensor, and calculateWindDirection combines the most recent
     * pair.
     */
    private float[] lastAccelerometer = new float[3];
    private float[] lastMagnetometer = new float[3];
    /**
     * Mutated in place and handed out by reference to listeners and getCurrentData callers, so
     * they see later changes without a new callback.
     */
    private AltitudeData currentData = new AltitudeData();

    /**
     * A copy-on-write set, so listeners may be added or removed while notifyListeners iterates,
     * and adding the same listener twice still notifies it once.
     */
    private final CopyOnWriteArraySet<DataUpdateListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so geocoder lookups run one at a time in the order fixes arrive and never block
     * the thread that delivers fixes.
     */
    private final ExecutorService geocoderExecutor = Executors.newSingleThreadExecutor();

    public interface DataUpdateListener {
        void onUpdate(AltitudeData data);
    }

    public interface SensorCheckCallback {
        void onSensorChecked(boolean hasPressure, boolean hasCompass);
    }

    private AltitudeTracker(Context context) {
        this.context = context.getApplicationContext();
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.geocoder = new Geocoder(context, Locale.getDefault());
    }

    public static synchronized AltitudeTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AltitudeTracker(context);
        }
        return instance;
    }

    /**
     * The result is posted rather than delivered directly, so the callback always runs later on
     * the main looper, even when this is called from it.
     */
    public void checkSensorsAvailable(SensorCheckCallback callback) {
        final boolean hasPressure = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) != null;
        final boolean hasCompass = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
                && sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null;

        mainHandler.post(() -> callback.onSensorChecked(hasPressure, hasCompass));
    }

    /**
     * Without ACCESS_FINE_LOCATION it only logs and returns, and the callback is never invoked.
     * Registration happens inside the posted check, so it runs on the main thread after this
     * method has returned.
     */
    public void startTracking(final SensorCheckCallback callback) {
        if (!hasLocationPermission()) {
            Log.e(TAG, "缺少定位权限");
            return;
        }

        checkSensorsAvailable((hasPressure, hasCompass) -> {
            if (!hasPressure) {
                Log.w(TAG, "设备不支持气压传感器，无法获取海拔高度");
            }
            if (!hasCompass) {
                Log.w(TAG, "设备不支持指南针，无法获取风向");
            }

            registerSensors();
            // Zero minimum time and distance ask for every fix the GPS provider produces.
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    0,
                    0.0f,
                    this
            );

            if (callback != null) {
                callback.onSensorChecked(hasPressure, hasCompass);
            }
        });
    }

    /**
     * The compass pair is registered only when both sensors exist, because a heading needs both
     * vectors; missing sensors are skipped without error.
     */
    private void registerSensors() {
        Sensor pressureSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        if (pressureSensor != null) {
            sensorManager.registerListener(this, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

        if (accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Removes this object from every sensor and from location updates; geocoder jobs already
     * queued still run and may set the address afterwards.
     */
    public void stopTracking() {
        sensorManager.unregisterListener(this);
        locationManager.removeUpdates(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Every event, including a type not handled here, ends in a notification, so listeners are
        // called at the sensor rate.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_PRESSURE:
                // Pressure is read in hPa and rounded; altitude assumes a sea-level pressure of
                // 1013.25 hPa, so 1000 hPa gives about 111 m.
                currentData.pressure = Math.round(event.values[0]);
                currentData.altitude = Math.round(
                        SensorManager.getAltitude(
                                SensorManager.PRESSURE_STANDARD_ATMOSPHERE,
                                event.values[0]
                        )
                );
                break;
            case Sensor.TYPE_ACCELEROMETER:
                System.arraycopy(event.values, 0, lastAccelerometer, 0, 3);
                calculateWindDirection();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                System.arraycopy(event.values, 0, lastMagnetometer, 0, 3);
                calculateWindDirection();
                break;
        }
        notifyListeners();
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null or out-of-range fix replaces the address with an error text but leaves the
        // previous coordinates in place.
        if (!isValidLocation(location)) {
            currentData.address = "无效坐标";
            notifyListeners();
            return;
        }

        currentData.longitude = location.getLongitude();
        currentData.latitude = location.getLatitude();

        // The address arrives later through a posted update, so the notification just below
        // carries the new coordinates with the old address.
        geocoderExecutor.execute(() -> trySystemGeocoderWithRetry(location));

        notifyListeners();
    }

    /**
     * Returns true on the first lookup that finds an address. An interrupt stops the retries
     * early, and both running out of attempts and an interrupt post the failure text.
     */
    private boolean trySystemGeocoderWithRetry(Location location) {
        for (int attempt = 0; attempt < MAX_GEOCODER_RETRY; attempt++) {
            if (trySystemGeocoder(location)) {
                return true;
            }
            if (attempt < MAX_GEOCODER_RETRY - 1) {
                try {
                    Thread.sleep(RETRY_DELAY_MS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        mainHandler.post(() -> {
            currentData.address = "地址获取失败";
            notifyListeners();
        });
        return false;
    }

    /**
     * getFromLocation blocks, which is why this runs on geocoderExecutor. A null or empty result
     * and an IOException both count as a failed attempt, and only the first address is used.
     */
    private boolean trySystemGeocoder(Location location) {
        try {
            List<Address> addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    1
            );

            if (addresses != null && !addresses.isEmpty()) {
                final String address = formatAddress(addresses.get(0));
                // The field is written through mainHandler, so address changes happen on the main
                // thread where listeners are notified.
                mainHandler.post(() -> {
                    currentData.address = address;
                    notifyListeners();
                });
                return true;
            }
        } catch (IOException e) {
            Log.w(TAG, "Geocoder尝试失败: " + e.getMessage());
        }
        return false;
    }

    /**
     * Joins every address line with single spaces; when getMaxAddressLineIndex returns -1 the loop
     * never runs and the result is empty.
     */
    private String formatAddress(Address address) {
        StringBuilder addressBuilder = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (i > 0) addressBuilder.append(" ");
            addressBuilder.append(address.getAddressLine(i));
        }
        return addressBuilder.toString().trim();
    }

    private void calculateWindDirection() {
        float[] rotationMatrix = new float[9];
        // When the two vectors give no usable rotation matrix, the method returns early and the
        // previous windDirection is kept.
        if (!SensorManager.getRotationMatrix(rotationMatrix, null, lastAccelerometer, lastMagnetometer)) {
            return;
        }

        float[] orientation = new float[3];
        SensorManager.getOrientation(rotationMatrix, orientation);

        // Azimuth comes in radians within [-π, π]; after conversion, -90° becomes 270° on the next
        // line.
        float degrees = (float) Math.toDegrees(orientation[0]);
        degrees = (degrees + 360) % 360;  // 归一化到0-360度

        final String[] directions = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        // Adding 22.5 centres each 45° sector on its name. For example, 350° gives 372.5 / 45 = 8,
        // wrapped by % 8 to 0, 北; 270° gives 6, 西.
        int directionIndex = (int) ((degrees + 22.5) / 45.0) % 8;
        currentData.windDirection = directions[directionIndex] + "风";
    }

    /**
     * Rejects null and coordinates beyond ±90 latitude or ±180 longitude; the bounds themselves
     * pass.
     */
    private boolean isValidLocation(Location location) {
        return location != null
                && Math.abs(location.getLatitude()) <= 90
                && Math.abs(location.getLongitude()) <= 180;
    }

    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;
    }

    public void addListener(DataUpdateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DataUpdateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Each call posts its own runnable, and each runnable reads currentData only when it runs, so
     * a burst of updates can deliver the latest values several times rather than each intermediate
     * state.
     */
    private void notifyListeners() {
        mainHandler.post(() -> {
            for (DataUpdateListener listener : listeners) {
                listener.onUpdate(currentData);
            }
        });
    }

    public AltitudeData getCurrentData() {
        return currentData;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public void onProviderDisabled(String provider) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    /**
     * Public mutable fields with display defaults; altitude is in metres and pressure in hPa, both
     * rounded to whole numbers.
     */
    public static class AltitudeData {
        public int altitude = 0;
        public double longitude = 0.0;
        public double latitude = 0.0;
        public String windDirection = "北风";
        public int pressure = 0;
        public String address = "";

        public String getFormattedAltitude() {
            return altitude + "米";
        }

        @Override
        public String toString() {
            // Locale.CHINA fixes the number format of the six-decimal coordinates whatever the
            // device locale is.
            return String.format(Locale.CHINA,
                    "海拔:%dm 经度:%.6f 纬度:%.6f 风向:%s 气压:%dhpa 地址:%s",
                    altitude, longitude, latitude, windDirection, pressure, address);
        }
    }
}
