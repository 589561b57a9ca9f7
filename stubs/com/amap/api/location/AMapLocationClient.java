// Stand-in for the AMap location SDK (com.amap.api:location), which is not served on Maven
// Central and needs AMap's service: reports the device's last known location from Android's
// LocationManager, then each new fix until stopLocation, named through android.location.Geocoder.
// Without a location (or permission), or one the geocoder can't name, it reports an AMapLocation whose
// place names are "".
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static final long INTERVAL_MS = 2000;
    private final Geocoder geocoder;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationListener updates = this::report;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.geocoder = new Geocoder(context, Locale.CHINA);
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void startLocation() {
        Location last = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location fix = locationManager.getLastKnownLocation(provider);
                if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                    last = fix;
                }
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    locationManager.requestLocationUpdates(provider, INTERVAL_MS, 0f, updates, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // The SDK reports a missing permission as a location with an error code; this stub
            // reports an ordinary location with empty names.
            last = null;
        }
        Location first = last;
        handler.post(() -> report(first));
    }

    public void stopLocation() {
        locationManager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report(Location fix) {
        AMapLocationListener target = listener;
        if (target == null) {
            return;
        }
        Location where = fix != null ? fix : new Location("amap");
        Address address = null;
        if (fix != null && Geocoder.isPresent()) {
            try {
                List<Address> found = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                address = found == null || found.isEmpty() ? null : found.get(0);
            } catch (Exception e) {
                address = null;
            }
        }
        target.onLocationChanged(address == null ? new AMapLocation(where, null, null, null)
                : new AMapLocation(where, address.getAdminArea(), address.getLocality(), address.getSubLocality()));
    }
}
