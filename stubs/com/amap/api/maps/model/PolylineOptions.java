// Plain stand-in for AMap's 3D map SDK (a renderer): what a line on the map is built from; nothing is drawn, so it holds nothing.
package com.amap.api.maps.model;

public class PolylineOptions {
    public PolylineOptions add(LatLng... latLngs) {
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions setDottedLine(boolean dottedLine) {
        return this;
    }

    public PolylineOptions setCustomTexture(BitmapDescriptor customTexture) {
        return this;
    }
}
