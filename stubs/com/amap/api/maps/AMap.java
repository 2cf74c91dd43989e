// Plain stand-in for AMap's 3D map SDK (a renderer): draws nothing, keeps its markers and lines so the app's code runs.
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private OnInfoWindowClickListener onInfoWindowClickListener;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** Nothing is drawn, so there is no camera to move. */
    public void moveCamera(CameraUpdate update) {
    }

    /** There is no "my location" dot to draw. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    /**
     * Gives every marker added, not only those on screen as in AMap, since nothing is drawn.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** The lines now on the map, so a run can read what was drawn. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** The host's part: the user taps the info window of a marker on this map. */
    public void performInfoWindowClick(Marker marker) {
        if (onInfoWindowClickListener != null && markers.contains(marker)) {
            onInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }
}
