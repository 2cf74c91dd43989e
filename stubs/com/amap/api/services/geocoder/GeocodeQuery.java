// Plain stand-in for AMap's search web services: a place name to look up.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String locationName;

    /**
     * City ignored here.
     */
    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }

    public String getLocationName() {
        return locationName;
    }
}
