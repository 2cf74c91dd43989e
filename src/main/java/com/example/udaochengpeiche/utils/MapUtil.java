/*
 * Hands a driving route to an installed map app through a deep-link Intent, with a check for
 * whether that app's package is present. Both openers take start then destination, each as
 * latitude, longitude and name. gaoDeToBaidu converts coordinates for the Baidu opener.
 */
package com.example.udaochengpeiche.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.example.udaochengpeiche.MyApp;
import com.example.udaochengpeiche.R;

/**
 * 调起高德/百度地图导航。坐标按纬度在前、经度在后传入。
 */
public class MapUtil {
    public static final String GAODE_PACKAGE = "com.autonavi.minimap";
    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE_PACKAGE);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_PACKAGE);
    }

    /**
     * The package counts as installed when the package manager knows it. NameNotFoundException is
     * the only case treated as absent.
     */
    private static boolean isInstalled(String packageName) {
        try {
            MyApp.mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 高德地图驾车路线规划，起终点都是高德坐标。
     */
    public static void openGaoDeNavi(Context context, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        // Names are URI-encoded, and coordinates go in as Java's decimal text of the doubles.
        String uri = "amapuri://route/plan/?sourceApplication=" + Uri.encode(context.getString(R.string.app_name))
                + "&slat=" + sLat + "&slon=" + sLng + "&sname=" + Uri.encode(sName)
                + "&dlat=" + dLat + "&dlon=" + dLng + "&dname=" + Uri.encode(dName) + "&dev=0&t=0";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The Intent is bound to one package, so startActivity fails when that app is missing;
        // check isGdMapInstalled first.
        intent.setPackage(GAODE_PACKAGE);
        // NEW_TASK lets a non-activity context start the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 百度地图驾车路线规划，起终点是百度坐标（先用 gaoDeToBaidu 转换）。
     */
    public static void openBaiDuNavi(Context context, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        // Each point's coordinates and name are encoded together as one parameter value.
        String uri = "baidumap://map/direction?origin=" + Uri.encode("latlng:" + sLat + "," + sLng + "|name:" + sName)
                + "&destination=" + Uri.encode("latlng:" + dLat + "," + dLng + "|name:" + dName)
                + "&coord_type=bd09ll&mode=driving";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(BAIDU_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 高德（GCJ-02）坐标转百度（BD-09）坐标，返回 {纬度, 经度}。
     */
    public static double[] gaoDeToBaidu(double lat, double lng) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * xPi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * xPi);
        // Returns {latitude, longitude} to match the openers' argument order. For example, (0, 0)
        // gives about (0.006, 0.0065), since z is 0 and only the fixed offsets remain.
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
