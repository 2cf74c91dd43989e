// Plain stand-in for AMap's location SDK (the device's location): the options the app sets; one fix is
// given whatever they are, so it holds nothing.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }
}
