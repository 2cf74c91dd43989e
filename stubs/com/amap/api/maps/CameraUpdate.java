// Plain stand-in for AMap's 3D map SDK (a renderer): one camera change, kept until the map applies it.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    final CameraPosition position;
    final Float zoom;
    final LatLngBounds bounds;

    CameraUpdate(CameraPosition position, Float zoom, LatLngBounds bounds) {
        this.position = position;
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
