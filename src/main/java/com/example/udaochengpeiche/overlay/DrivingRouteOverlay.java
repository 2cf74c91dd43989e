/*
 * Draws one driving route from a DrivePath onto an AMap as a single polyline and can remove it
 * again. addToMap builds the point list in this order: the start point, every step's polyline
 * points, then the end point. It can also add a marker at each step's first point. The markers and
 * line it adds are kept so removeFromMap can take them off. The point list is kept so zoomToSpan
 * can fit the camera to it. Options must be set before addToMap to take effect.
 */
package com.example.udaochengpeiche.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 把一条驾车路线画到地图上：起点、各段路线点、终点连成一条线，可选在每段起点加节点标记。
 */
public class DrivingRouteOverlay {
    private AMap aMap;
    private DrivePath drivePath;
    private LatLng startPoint;
    private LatLng endPoint;
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;
    private List<Marker> markers = new ArrayList<>();
    private List<Polyline> polylines = new ArrayList<>();
    private List<LatLng> linePoints = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.startPoint = UtilBox.convertToLatLng(start);
        this.endPoint = UtilBox.convertToLatLng(end);
    }

    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * 路况着色：这里没有路况数据，着色时整条线按畅通的绿色画，否则用默认蓝色。
     */
    public void setIsColorfulline(boolean isColorfulline) {
        this.isColorfulline = isColorfulline;
    }

    public void addToMap() {
        // Clearing first keeps a repeated call from joining the previous route's points to the new
        // one.
        linePoints.clear();
        linePoints.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> points = step.getPolyline();
            // Steps with no points get no marker, which also keeps get(0) from failing on an empty
            // list.
            if (nodeIconVisible && points.size() > 0) {
                markers.add(aMap.addMarker(new MarkerOptions()
                        .position(UtilBox.convertToLatLng(points.get(0)))
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))));
            }
            for (LatLonPoint point : points) {
                linePoints.add(UtilBox.convertToLatLng(point));
            }
        }
        linePoints.add(endPoint);
        // One line of width 18, green when colorful drawing is on (the default) and blue
        // otherwise.
        polylines.add(aMap.addPolyline(new PolylineOptions().addAll(linePoints).width(18)
                .color(isColorfulline ? Color.parseColor("#2EB82E") : Color.parseColor("#537EDC"))));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        markers.clear();
        polylines.clear();
    }

    public void zoomToSpan() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : linePoints) {
            builder.include(latLng);
        }
        // Relies on the points gathered by the last addToMap. The 100 is the padding in pixels
        // around the bounds.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }
}
