// Plain stand-in for AMap's location SDK (the device's location): startLocation hands one fix to the
// listener on the main thread. The fix is read from system properties (udao.lat, udao.lon and, for the
// address, udao.province, udao.city, udao.district, udao.street, udao.streetnum, udao.citycode,
// udao.poiname); with no udao.lat/udao.lon set the device has no location and the fix carries error 12.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /**
     * The option is ignored here. The AMap client applies its mode and interval, while this one
     * posts a single fix per startLocation.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(readFix());
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private static AMapLocation readFix() {
        AMapLocation fix = new AMapLocation();
        String lat = System.getProperty("udao.lat");
        String lon = System.getProperty("udao.lon");
        if (lat == null || lon == null || lat.trim().isEmpty() || lon.trim().isEmpty()) {
            fix.errorCode = 12;
            fix.errorInfo = "no location: the device has no position (udao.lat/udao.lon not set)";
            return fix;
        }
        fix.errorCode = 0;
        fix.latitude = Double.parseDouble(lat.trim());
        fix.longitude = Double.parseDouble(lon.trim());
        fix.province = System.getProperty("udao.province", "");
        fix.city = System.getProperty("udao.city", "");
        fix.district = System.getProperty("udao.district", "");
        fix.street = System.getProperty("udao.street", "");
        fix.streetNum = System.getProperty("udao.streetnum", "");
        fix.cityCode = System.getProperty("udao.citycode", "");
        fix.poiName = System.getProperty("udao.poiname", "");
        return fix;
    }
}
