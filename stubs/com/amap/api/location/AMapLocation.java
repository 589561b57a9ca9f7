// Stand-in for the AMap location SDK (com.amap.api:location), which is not served on Maven
// Central and needs AMap's service: a fix with its place names; a name it has not got is "", as
// its callers take it.
package com.amap.api.location;

import android.location.Location;

/**
 * Unlike the SDK's AMapLocation, this class has no error code, so a failed location is only one
 * without names.
 */
public class AMapLocation extends Location {
    private final String province;
    private final String city;
    private final String district;

    public AMapLocation(Location location, String province, String city, String district) {
        super(location);
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.district = district == null ? "" : district;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
