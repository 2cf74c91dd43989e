// Plain stand-in for AMap's 3D map SDK (a renderer): how the "my location" dot is drawn; keeps what it is given.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private long interval = 1000;
    private int myLocationType;
    private boolean showMyLocation = true;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }
}
