// Plain stand-in for AMap's 3D map SDK (a renderer): what a marker is built from; keeps its position and title.
package com.amap.api.maps.model;

public class MarkerOptions {
    private LatLng position;
    private String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * Ignored; AMap's marker shows it.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
