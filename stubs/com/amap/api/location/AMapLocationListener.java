// Plain stand-in for AMap's location SDK (the device's location): the app's listener for a fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation aMapLocation);
}
