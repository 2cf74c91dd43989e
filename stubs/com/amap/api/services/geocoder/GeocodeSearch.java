// Plain stand-in for AMap's search web services (geocoding): AMap's servers can't be reached, so a name is
// answered only from the places this host knows, each given as a system property
// "udao.geo.<name>" = "<lat>,<lon>"; any other name gets a network error code and an empty result.
// Answers reach the listener on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode);

        void onGeocodeSearched(GeocodeResult geocodeResult, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        String name = query.getLocationName() == null ? "" : query.getLocationName().trim();
        String known = System.getProperty("udao.geo." + name);
        if (known != null) {
            String[] parts = known.split(",");
            found.add(new GeocodeAddress(new LatLonPoint(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()))));
        }
        final int code = found.isEmpty() ? AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION : AMapException.CODE_AMAP_SUCCESS;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(found), code);
                }
            }
        });
    }
}
