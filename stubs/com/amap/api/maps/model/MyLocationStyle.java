// Plain stand-in for AMap's 3D map SDK (a renderer): how the "my location" dot is drawn; nothing is drawn, so it holds nothing.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }
}
