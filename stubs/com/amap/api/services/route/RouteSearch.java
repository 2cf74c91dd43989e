// Plain stand-in for AMap's search web services (route planning): AMap's servers can't be reached, so a
// driving route between two points is answered with the straight line between them (one leg, its
// great-circle length in metres). Answers reach the listener on the main thread.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteSearch {
    public static final int DrivingDefault = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode);

        void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode);

        void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode);

        void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        /**
         * Only fromAndTo is kept: the mode, passed-by points, avoid polygons and avoid road are
         * ignored in this stub, unlike AMap's query, which keeps them for the route search to
         * follow.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final LatLonPoint from = query.getFromAndTo().getFrom();
        final LatLonPoint to = query.getFromAndTo().getTo();
        final List<DrivePath> paths = new ArrayList<>();
        float distance = AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                new LatLng(to.getLatitude(), to.getLongitude()));
        List<DriveStep> steps = new ArrayList<>();
        steps.add(new DriveStep(Arrays.asList(from, to)));
        paths.add(new DrivePath(distance, steps));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(new DriveRouteResult(from, to, paths), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
