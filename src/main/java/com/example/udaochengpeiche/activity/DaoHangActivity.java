/*
 * Shows a pickup or delivery route on an AMap map and hands a tapped stop to an external
 * navigation app. onCreate binds the views and gets the map. It then sends the pickup or delivery
 * request chosen by the "type" extra, and last starts device location in initMap. Either request
 * callback draws a start marker, one marker per stop, a dotted line through every point, and a
 * textured line through the start plus the stops whose status field matches. Both callbacks fill
 * the shared latLngs and latLngEND lists. onLocationChanged stores the address and coordinates
 * from the first good fix, and onInfoWindowClick uses them as the origin for Gaode or Baidu
 * navigation toward the tapped marker.
 */
package com.example.udaochengpeiche.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.JieHuoDaoHangBean;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MapUtil;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is the info-window click listener and the location listener, so marker taps
 * and location fixes both arrive here.
 */
public class DaoHangActivity extends AppCompatActivity implements AMap.OnInfoWindowClickListener, AMapLocationListener {

    @BindView(R.id.route_map)
    MapView routeMap;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set once in init; every drawing call in the request callbacks relies on it being non-null,
     * which holds because init runs before either request is sent.
     */
    private AMap aMap;
    int statusBarHeight;
    String type;

    /**
     * Start point first, then every stop in response order; drawn as the dotted line.
     */
    List<LatLng> latLngs = new ArrayList<>();
    /**
     * Start point plus only the stops whose status field matches; drawn as the textured line.
     */
    List<LatLng> latLngEND = new ArrayList<>();


    /**
     * Receives every stop item from either response; items are appended and the list is never
     * cleared here.
     */
    List<JieHuoDaoHangBean.DataDTO.DataDT1> JieHuoList = new ArrayList<>();


    public AMapLocationClient mlocationClient;

    public AMapLocationClientOption mLocationOption = null;
    /**
     * These address parts stay "" until the first successful fix; they are concatenated into the
     * origin name passed to the navigation apps.
     */
    String province = "";    //省
    String city = "";    //市
    String district = "";    //区
    String street = "";    //街道
    String sreetNum = "";    //门牌
    String cityCode = "";    //城市区号
    String logs = "";  //经度
    String lat = "";  //纬度

    /**
     * Starts at 1 and becomes 2 after the one-time location-service toast, so that toast is shown
     * at most once per screen.
     */
    int dingweiType =1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dao_hang);
        ButterKnife.bind(this);
        // The MapView must receive onCreate with the saved state before init calls getMap on it.
        routeMap.onCreate(savedInstanceState);

        // Sizes the spacer view to the status bar height so the content below starts under the
        // status bar; if the height is 0 the layout keeps its own size.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;  //动态设置状态栏的高度
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // Must come before the requests so aMap exists when a response arrives and draws.
        init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            // Any other value sends no request; the empty map still shows and location still
            // starts.
            switch (type) {
                case "1":
                    getJieHuo();
                    break;
                case "2":
                    getSongHuo();
                    break;
            }
        }

        // Location starts after the request has been sent, and the two complete independently, so
        // markers may appear before or after the first fix.
        initMap();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private void init() {
        // Guard keeps the listener from being registered twice if init is called again.
        if (aMap == null) {
            aMap = routeMap.getMap();
            aMap.setOnInfoWindowClickListener(this);
        }
    }

    /**
     * Loads pickup stops and draws them; the result depends only on the response, not on this
     * screen's own location fix.
     */
    private void getJieHuo() {
        HttpParams params = new HttpParams();
        // Sends coordinates already stored in preferences, because this screen's own location
        // client only starts later in initMap.
        params.put("lat", SharedPreferenceUtil.getStringData(MyUrl.LAT));
        params.put("lng", SharedPreferenceUtil.getStringData(MyUrl.LON));
        OkGoUtils.normalRequest(MyUrl.wlczxjdlb_shouhuo, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "接货导航成功" + response.body());
                JieHuoDaoHangBean jieHuoDaoHangBean = new Gson().fromJson(response.body(), JieHuoDaoHangBean.class);
                // Only code 1 draws anything; any other code, or an empty stop list, leaves the
                // map blank.
                if (jieHuoDaoHangBean.getCode() == 1) {

                    // A parse failure or missing field ends drawing at that point, so markers
                    // already added stay on the map and no polyline is added.
                    try {
                        if (jieHuoDaoHangBean.getData().getData().size() > 0) {
                            JieHuoList.addAll(jieHuoDaoHangBean.getData().getData());
                            // The same start coordinates are built twice: as a LatLonPoint
                            // converted for the start marker, and as a LatLng for the lists and
                            // the camera.
                            LatLonPoint mStartPoint = new LatLonPoint(Double.parseDouble(jieHuoDaoHangBean.getData().getSf().getLat()), Double.parseDouble(jieHuoDaoHangBean.getData().getSf().getLng()));

                            aMap.addMarker(new MarkerOptions().position(UtilBox.convertToLatLng(mStartPoint)).icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
                            LatLng latLng1 = new LatLng(Double.parseDouble(jieHuoDaoHangBean.getData().getSf().getLat()), Double.parseDouble(jieHuoDaoHangBean.getData().getSf().getLng()));
                            latLngs.add(latLng1);
                            latLngEND.add(latLng1);
                            // Example: start S with stops A (sfcj "1"), B (sfcj "0"), C (sfcj "1")
                            // gives latLngs S,A,B,C and latLngEND S,A,C.
                            for (int i = 0; i < jieHuoDaoHangBean.getData().getData().size(); i++) {
                                LatLng latLng = new LatLng(Double.parseDouble(jieHuoDaoHangBean.getData().getData().get(i).getSf_lat() + ""), Double.parseDouble(jieHuoDaoHangBean.getData().getData().get(i).getSf_lng() + ""));
                                latLngs.add(latLng);

                                if (jieHuoDaoHangBean.getData().getData().get(i).getSfcj().equals("1")) {
                                    latLngEND.add(latLng);
                                }

                                MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                                        .position(latLng)
                                        .title(jieHuoDaoHangBean.getData().getData().get(i).getSf() + "")
                                        .draggable(true);
                                Marker marker1 = aMap.addMarker(markerOption);
                                // Each marker's info window is requested open, since tapping the
                                // info window is what opens the navigation choices.
                                marker1.showInfoWindow();

                            }
                            // Dotted line in near-black, 20 px wide, through every point in
                            // latLngs.
                            aMap.addPolyline(new PolylineOptions().
                                    addAll(latLngs).width(20).setDottedLine(true)
                                    .color(Color.argb(255, 1, 1, 1)));
                            // Centres on the start at zoom 7 with no tilt or rotation, without
                            // animating.
                            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng1, 7, 0, 0)));
                            // More than one point means at least one stop matched; with only the
                            // start in the list no textured line is drawn.
                            if (latLngEND.size() > 1) {
                                aMap.addPolyline(new PolylineOptions().
                                        addAll(latLngEND).width(20).width(20)
                                        .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture)));
                            }
                        }
                    } catch (Exception e) {}

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "接货导航失败" + response.body());

            }
        });
    }

    /**
     * Same drawing as getJieHuo, but against the delivery URL, using dd_lat/dd_lng for each stop,
     * state "3" for the textured line, and dd as the marker title.
     */
    private void getSongHuo() {

        HttpParams params = new HttpParams();
        params.put("lat", SharedPreferenceUtil.getStringData(MyUrl.LAT));
        params.put("lng", SharedPreferenceUtil.getStringData(MyUrl.LON));
        OkGoUtils.normalRequest(MyUrl.wlczxjdlb_songhuo, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "送货导航成功" + response.body());
                JieHuoDaoHangBean jieHuoDaoHangBean = new Gson().fromJson(response.body(), JieHuoDaoHangBean.class);
                // Here the try also wraps the code check, so a failure anywhere after parsing
                // simply ends drawing.
                try {
                    if (jieHuoDaoHangBean.getCode() == 1) {
                        if (jieHuoDaoHangBean.getData().getData().size() > 0) {
                            JieHuoList.addAll(jieHuoDaoHangBean.getData().getData());

                            LatLonPoint mStartPoint = new LatLonPoint(Double.parseDouble(jieHuoDaoHangBean.getData().getSf().getLat()), Double.parseDouble(jieHuoDaoHangBean.getData().getSf().getLng()));
                            aMap.addMarker(new MarkerOptions().position(UtilBox.convertToLatLng(mStartPoint)).icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
                            LatLng latLng1 = new LatLng(Double.parseDouble(jieHuoDaoHangBean.getData().getSf().getLat()), Double.parseDouble(jieHuoDaoHangBean.getData().getSf().getLng()));
                            latLngs.add(latLng1);
                            latLngEND.add(latLng1);
                            for (int i = 0; i < jieHuoDaoHangBean.getData().getData().size(); i++) {
                                LatLng latLng = new LatLng(Double.parseDouble(jieHuoDaoHangBean.getData().getData().get(i).getDd_lat() + ""), Double.parseDouble(jieHuoDaoHangBean.getData().getData().get(i).getDd_lng() + ""));
                                latLngs.add(latLng);
                                // Example: states "3", "1", "3" put the first and third stops,
                                // after the start, into latLngEND.
                                if (jieHuoDaoHangBean.getData().getData().get(i).getState().equals("3")) {
                                    latLngEND.add(latLng);
                                }
                                MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                                        .position(latLng)
                                        .title(jieHuoDaoHangBean.getData().getData().get(i).getDd() + "")
                                        .draggable(true);
                                Marker marker1 = aMap.addMarker(markerOption);
                                marker1.showInfoWindow();

                            }
                            aMap.addPolyline(new PolylineOptions().
                                    addAll(latLngs).width(20).setDottedLine(true)
                                    .color(Color.argb(255, 1, 1, 1)));
                            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng1, 7, 0, 0)));
                            if (latLngEND.size() > 1) {
                                aMap.addPolyline(new PolylineOptions().
                                        addAll(latLngEND).width(20).width(20)
                                        .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture)));
                            }
                        }
                    }

                } catch (Exception e) {}


            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "送货导航失败" + response.body());

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()，重新绘制加载地图
        try {
            // Any exception from resuming the map view is ignored so the activity still resumes.
            routeMap.onResume();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        routeMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)，保存地图当前的状态
        routeMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is always destroyed; the location client is stopped and destroyed only if
        // initMap managed to create it.
        routeMap.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // A new bottom sheet is built on each tap; its buttons capture the tapped marker for the
        // destination.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        final View view = getLayoutInflater().inflate(R.layout.daohang_dialog, null);
        TextView tv_gaode = view.findViewById(R.id.tv_gaode);
        TextView tv_baidu = view.findViewById(R.id.tv_baidu);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Gaode receives the coordinates as they are; only the Baidu branch converts them.
                if (MapUtil.isGdMapInstalled()) {

                    // lat and logs stay "" until the first successful location fix. Tapping before
                    // then shows a hint instead of starting navigation.
                    if (lat.isEmpty() || logs.isEmpty()) {
                        Toast.makeText(DaoHangActivity.this, "正在定位，请稍后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Origin is this screen's first fix, parsed back from the stored strings,
                    // named by the concatenated address; destination is the tapped marker's
                    // position and title.
                    MapUtil.openGaoDeNavi(DaoHangActivity.this, Double.parseDouble(lat), Double.parseDouble(logs), province + city +
                            district + street + sreetNum, marker.getPosition().latitude, marker.getPosition().longitude, marker.getOptions().getTitle());

                } else {
                    Toast.makeText(DaoHangActivity.this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Same empty-location check as the Gaode branch, after confirming the app is
                // installed.
                if (MapUtil.isBaiduMapInstalled()) {
                    if (lat.isEmpty() || logs.isEmpty()) {
                        Toast.makeText(DaoHangActivity.this, "正在定位，请稍后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // gaoDeToBaidu returns a two-element array read as latitude at index 0 and
                    // longitude at index 1; both origin and destination are converted before
                    // launching.
                    double[] MyLoacte = MapUtil.gaoDeToBaidu(Double.parseDouble(lat), Double.parseDouble(logs));
                    double my_la = MyLoacte[0];
                    double my_lo = MyLoacte[1];
                    double[] otherLocate = MapUtil.gaoDeToBaidu(marker.getPosition().latitude, marker.getPosition().longitude);
                    double ot_la = otherLocate[0];
                    double ot_lo = otherLocate[1];
                    MapUtil.openBaiDuNavi(DaoHangActivity.this, my_la, my_lo, province + city +
                            district + street + sreetNum, ot_la, ot_lo, marker.getOptions().getTitle());

                } else {
                    Toast.makeText(DaoHangActivity.this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet.
                bottomSheetDialog.dismiss();
            }
        });


    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored with no message.
        if (null != aMapLocation) {
            // Error code 0 is the only case treated as a usable fix.
            if (aMapLocation.getErrorCode() == 0) {

                // These address fields are filled because initMap turns on setNeedAddress.
                province = aMapLocation.getProvince();
                city = aMapLocation.getCity();
                district = aMapLocation.getDistrict();
                street = aMapLocation.getStreet();
                sreetNum = aMapLocation.getStreetNum();
                cityCode = aMapLocation.getCityCode();
                // Coordinates are stored as strings and parsed back to double when navigation
                // starts.
                logs = aMapLocation.getLongitude() + "";
                lat = aMapLocation.getLatitude() + "";
                // Locating stops after the first good fix, so the 30-second interval only repeats
                // attempts until then, and the origin stays at that first position.
                mlocationClient.stopLocation();

            } else {


                //定位服务关闭时只提示一次
                if (aMapLocation.getErrorCode() == 12&&dingweiType==1) {
                    ToastUtils.showShortToast(this, "定位服务没有开启，请在设置中打开定位服务开关");
                    dingweiType++;
                }
                // Every failed fix is logged, including code 12 after its toast has already been
                // shown.
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());

            }
        }
    }

    /**
     * Creates, configures and starts the location client; results arrive in onLocationChanged.
     */
    private void initMap() {
        try {
            // If the client can't be created, it stays null and the screen goes on without
            // locating.
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // All options are set on this object and applied with setLocationOption before
        // startLocation, so the first attempt already uses them.
        mLocationOption = new AMapLocationClientOption();
        // Without this the fix carries no province, city, district or street, and the origin name
        // would be empty.
        mLocationOption.setNeedAddress(true);
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(30 * 1000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();

    }
}
