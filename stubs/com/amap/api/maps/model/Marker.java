// Plain stand-in for AMap's 3D map SDK (a renderer): a marker on the map; draws nothing, keeps its options.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final MarkerOptions options;
    private final List<Marker> owner;

    /** Made by AMap.addMarker; owner is the map's list of markers, which remove() leaves. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    /** Nothing is drawn: there is no window to show. */
    public void showInfoWindow() {
    }

    public void remove() {
        owner.remove(this);
    }
}
