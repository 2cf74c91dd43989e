// Plain stand-in for AMap's 3D map SDK (a renderer): an icon or texture reference; draws nothing, keeps what it is given.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
