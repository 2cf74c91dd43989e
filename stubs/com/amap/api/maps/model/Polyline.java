// Plain stand-in for AMap's 3D map SDK (a renderer): a line on the map; draws nothing.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final List<Polyline> owner;

    /** Made by AMap.addPolyline; owner is the map's list of lines, which remove() leaves. */
    public Polyline(List<Polyline> owner) {
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }
}
