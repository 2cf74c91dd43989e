// Plain stand-in for AMap's 3D map SDK (a renderer): where the camera looks; there is no camera, so it holds nothing.
package com.amap.api.maps.model;

public class CameraPosition {
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    }
}
