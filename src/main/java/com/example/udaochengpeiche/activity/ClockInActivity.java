/*
 * Shows an AMap map with the device location dot and keeps two labels updated with the current
 * place name and street address from an AMap location client. onCreate forwards the saved state to
 * the MapView, then builds the map, the location client and the dot style inside one try block and
 * starts location updates. Each fix arrives in onLocationChanged, which stores the address parts
 * in fields and writes them to the labels. The two status buttons only change local views. The
 * MapView lifecycle calls are forwarded from the matching activity callbacks, and onDestroy stops
 * the location client.
 */
package com.example.udaochengpeiche.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.gyf.barlibrary.ImmersionBar;

public class ClockInActivity extends AppCompatActivity implements AMapLocationListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.route_map)
    MapView routeMap;
    /**
     * Status bar height, applied to the spacer view when positive.
     */
    int statusBarHeight;
    @BindView(R.id.iv_daoda)
    ImageView ivDaoda;
    @BindView(R.id.iv_weizhi)
    ImageView ivWeizhi;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    /**
     * Map obtained from routeMap after the MapView has received onCreate.
     */
    private AMap aMap;

    /**
     * Location client that delivers fixes to this activity. It stays null if setup throws before
     * it is constructed.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    MyLocationStyle myLocationStyle;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_weizhi)
    TextView tvWeizhi;
    @BindView(R.id.tv_xiangxi_weizhi)
    TextView tvXiangxiWeizhi;

    /**
     * Address parts and coordinates as text. They stay empty until the first successful fix and
     * are overwritten on every later fix. logs holds the longitude and lat the latitude.
     */
    String province = "";
    String city = "";
    String district = "";
    String street = "";
    String sreetNum = "";
    String cityCode = "";
    String logs = "";
    String lat = "";
    String titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_in);
        ButterKnife.bind(this);
        // The MapView must get onCreate with the saved state before getMap is used below.
        routeMap.onCreate(savedInstanceState);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this) //为导航栏着色
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();

        // Any exception during map or location setup is printed and swallowed, leaving the screen
        // without location updates.
        try {
//        配置地图开始
            if (aMap == null) {
                aMap = routeMap.getMap();
            }
//        配置地图定位
            mlocationClient = new AMapLocationClient(ClockInActivity.this);
            mLocationOption = new AMapLocationClientOption();
//设置定位监听
            mLocationOption.setNeedAddress(true);
            mlocationClient.setLocationListener(ClockInActivity.this);
//设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The option object is attached to the client after its mode and address flag are set.
            mlocationClient.setLocationOption(mLocationOption);
            myLocationStyle = new MyLocationStyle();
//初始化定位蓝点样式类
            myLocationStyle.interval(2000);
//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            aMap.setMyLocationStyle(myLocationStyle);
//设置定位蓝点的Style
            aMap.moveCamera((CameraUpdateFactory.zoomTo(18)));
            aMap.setMyLocationEnabled(true);//开启定位 显示小蓝点
            myLocationStyle.myLocationType(3);
            myLocationStyle.showMyLocation(true);
            // Starts delivering fixes to onLocationChanged on this listener.
            mlocationClient.startLocation();
//        配置地图定位结束
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_daoda, R.id.iv_weizhi})
    public void onClick(View view) {
        // Both status buttons hide ll1 and show iv1. They differ only in the status text and
        // image, and neither button sends anything.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_daoda:
                tvType.setText("已到达");
                ll1.setVisibility(View.GONE);
                iv1.setVisibility(View.VISIBLE);
                iv1.setImageResource(R.mipmap.yidaoda);
                break;
            case R.id.iv_weizhi:
                tvType.setText("运输中");
                ll1.setVisibility(View.GONE);
                iv1.setVisibility(View.VISIBLE);
                iv1.setImageResource(R.mipmap.yidaka);
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
//可在其中解析amapLocation获取相应内容。

        if (aMapLocation != null) {
            // Error code 0 marks a usable fix. Only then are the fields and labels replaced, so a
            // failed fix leaves the last good address on screen.
            if (aMapLocation.getErrorCode() == 0) {
                province = aMapLocation.getProvince();//省信息
                city = aMapLocation.getCity();//城市信息
                district = aMapLocation.getDistrict();//城区信息
                street = aMapLocation.getStreet();//街道信息
                sreetNum = aMapLocation.getStreetNum();//街道门牌号信息
                cityCode = aMapLocation.getCityCode();//城市编码
                logs = aMapLocation.getLongitude() + "";//经度
                lat = aMapLocation.getLatitude() + ""; //纬度
                titleName = aMapLocation.getPoiName();

                LogUtils.d("ssssss", "经度" + logs + "纬度" + lat + "----" + province + city + district + street + sreetNum);

                // The detailed address is the province, city, district, street and number joined
                // with no separator.
                tvXiangxiWeizhi.setText(province + city + district + street + sreetNum);
                tvWeizhi.setText(titleName + "");
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                if (aMapLocation.getErrorCode() == 12) {

                    // Code 12 additionally shows a toast. Every nonzero code is logged with its
                    // error info.
                    ToastUtils.showShortToast(ClockInActivity.this, "定位服务没有开启，请在设置中打开定位服务开关");
                }

                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Any exception from the map's resume is ignored.
            routeMap.onResume();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause to the MapView so the map stops rendering while the activity is hidden.
        routeMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the bundle that onCreate later passes back to
        // it.
        routeMap.onSaveInstanceState(outState);
    }

    /**
     * The location client is stopped and destroyed here, and the map view is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is null when setup threw before constructing it, so stopping it is skipped in
        // that case.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        routeMap.onDestroy();
    }
}
