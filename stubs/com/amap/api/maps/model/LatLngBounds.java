// Plain stand-in for AMap's 3D map SDK (a renderer): the box around some points, for fitting the camera;
// there is no camera, so it holds nothing.
package com.amap.api.maps.model;

public class LatLngBounds {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Point ignored, unlike AMap.
         */
        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
