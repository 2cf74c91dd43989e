// Plain stand-in for AMap's 3D map SDK: the straight-line distance between two points, computed here.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    private static final double EARTH_RADIUS_METRES = 6371008.8;

    /** Great-circle (haversine) distance in metres. */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(end.longitude - start.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1.0, Math.sqrt(h))));
    }
}
