// Plain stand-in for AMap's 3D map SDK (a renderer): makes icon references from a resource id or a marker hue.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static final float HUE_AZURE = 210.0f;

    /**
     * Id ignored, unlike AMap.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
