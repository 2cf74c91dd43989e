// Plain stand-in for AMap's 3D map SDK (a renderer): a line on the map; draws nothing, keeps its options.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> owner;

    /** Made by AMap.addPolyline; owner is the map's list of lines, which remove() leaves. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.options = options;
        this.owner = owner;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public void remove() {
        owner.remove(this);
    }
}
