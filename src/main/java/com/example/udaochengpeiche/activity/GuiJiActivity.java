/*
 * Shows one waybill's tracking screen: it parses the order JSON passed in the intent extra "str",
 * fills the detail views, loads the tracking records into a non-scrolling list, and draws a
 * driving route on an AMap map. If all four stored origin and destination coordinates are present
 * and non-blank, the route query runs at once. Otherwise the origin and destination names are
 * geocoded one after the other, chained through the handler, and the route query runs when the
 * second result arrives. The map view gets each activity lifecycle call forwarded to it, and a
 * toggle switches between the collapsed and expanded detail panels.
 */
package com.example.udaochengpeiche.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.YunDanGenZongAdapter;
import com.example.udaochengpeiche.bean.GuiJiBean;
import com.example.udaochengpeiche.bean.OrderDetailBean;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.overlay.DrivingRouteOverlay;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.views.MapContainer;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for both geocode results and route results, so the chained lookups and the
 * final route drawing all come back to this one activity.
 */
public class GuiJiActivity extends AppCompatActivity implements GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_danhao)
    TextView tvDanhao;
    @BindView(R.id.ll_danhao)
    LinearLayout llDanhao;
    @BindView(R.id.route_map)
    MapView routeMap;
    @BindView(R.id.tv_shifa)
    TextView tvShifa;
    @BindView(R.id.tv_zhongdian)
    TextView tvZhongdian;
    @BindView(R.id.tv_zhongdianzhan)
    TextView tvZhongdianzhan;
    @BindView(R.id.ll_qianshou)
    LinearLayout llQianshou;
    @BindView(R.id.tv_qianshou_shijian)
    TextView tvQianshouShijian;
    @BindView(R.id.tv_xingming)
    TextView tvXingming;
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.iv_zhedie)
    ImageView ivZhedie;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.ll_zhedie)
    LinearLayout llZhedie;
    /**
     * Collapse state toggled by the fold icon: 0, the int default, means collapsed and 1 means
     * expanded.
     */
    int zhedie;
    @BindView(R.id.tv_shouhuo_name)
    TextView tvShouhuoName;
    @BindView(R.id.tv_fahuo_name)
    TextView tvFahuoName;
    @BindView(R.id.tv_fahuo)
    TextView tvFahuo;
    @BindView(R.id.tv_shouhuo)
    TextView tvShouhuo;
    @BindView(R.id.tv_qianshou_shijian1)
    TextView tvQianshouShijian1;
    @BindView(R.id.tv_huopin)
    TextView tvHuopin;
    @BindView(R.id.tv_shuliang)
    TextView tvShuliang;
    @BindView(R.id.tv_huokuan)
    TextView tvHuokuan;
    @BindView(R.id.tv_yuji_jine)
    TextView tvYujiJine;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @BindView(R.id.scrollViews)
    NestedScrollView scrollViews;
    private AMap aMap;
    /**
     * Measured status bar height, used to size the spacer view at the top of the layout.
     */
    int statusBarHeight;
    /**
     * Order parsed from the intent extra; the click handler and the geocode handler read its data
     * without checking for null.
     */
    OrderDetailBean orderDetailBean;
    /**
     * 导航使用
     */
    private GeocodeSearch geocoderSearch;
    private RouteSearch mRouteSearch;
    // 已返回的地理编码结果数：1 为起点，2 为终点
    int geocodeCount;
    /**
     * Start and end coordinates, filled either by parsing the order's coordinate strings or from
     * the two geocode results.
     */
    double sLatitude;
    double sLongitude;
    double eLatitude;
    double eLongitude;
    /**
     * Message 123 is posted by onGeocodeSearched after the origin resolves, so the destination
     * lookup is issued only once the first result is stored; this keeps result 1 as the start and
     * result 2 as the end.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 123) {
                // Geocodes the destination station name with no city restriction; its result
                // becomes the second callback.
                GeocodeQuery query = new GeocodeQuery(orderDetailBean.getData().getDd(), "");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
                geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
            }
        }
    };
    /**
     * Initial points are replaced before any marker or route uses them: the coordinate path sets
     * both, and the geocode path sets the start on result 1 and the end on result 2.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(39.942295, 116.335891);//起点
    private LatLonPoint mEndPoint = new LatLonPoint(39.995576, 116.481288);//终点
    YunDanGenZongAdapter yunDanGenZongAdapter;
    /**
     * Raw order JSON as received, kept alongside the parsed bean.
     */
    String orderJson;
    /**
     * Tracking records shared with the adapter; getData appends to this same list.
     */
    List<GuiJiBean.DataDTO> dataDTOList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gui_ji);
        ButterKnife.bind(this);
        // The MapView must get onCreate with the saved state before init() asks it for the AMap
        // instance.
        routeMap.onCreate(savedInstanceState);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Sizes the spacer to the status bar height so the content starts below the bar; a height
        // of 0 or less leaves the layout's own size.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // Obtains aMap before any geocode or route request is sent, so the callbacks that add
        // markers and move the camera find it set.
        init();
        yunDanGenZongAdapter = new YunDanGenZongAdapter(this, dataDTOList);
        // Turns off the list's own vertical scrolling so the surrounding NestedScrollView scrolls
        // the whole page, records included.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recl.setLayoutManager(layoutManager);
        recl.setAdapter(yunDanGenZongAdapter);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            orderJson = bundle.getString("str");
            // Parses the extra with Gson; only code 1 fills the views and loads tracking, but the
            // coordinate check below runs either way.
            orderDetailBean = new Gson().fromJson(orderJson, OrderDetailBean.class);
            if (orderDetailBean.getCode() == 1) {
                // Starts the tracking request for this order's id; the records arrive later in
                // getData's callback.
                getData(orderDetailBean.getData().getId() + "");
                tvDanhao.setText(orderDetailBean.getData().getCpydh() + "");//运单号
                tvShifa.setText(orderDetailBean.getData().getSf() + "");//始发站
                tvZhongdian.setText(orderDetailBean.getData().getDd() + "");//终点站
                // createtime holds seconds and is multiplied by 1000L to get milliseconds, for
                // example 1500 becomes 1500000, then formatted as year-month-day hour:minute.
                tvQianshouShijian.setText(UtilBox.getDataStr(orderDetailBean.getData().getCreatetime() * 1000L, "yyyy-MM-dd HH:mm"));//签收时间
                tvQianshouShijian1.setText(UtilBox.getDataStr(orderDetailBean.getData().getCreatetime() * 1000L, "yyyy-MM-dd HH:mm"));//签收时间
                // Name and phone are joined with no separator, as the empty string only forces
                // string concatenation.
                tvShouhuoName.setText(orderDetailBean.getData().getShr() + "" + orderDetailBean.getData().getShrdh());//收货人电话
                tvFahuoName.setText(orderDetailBean.getData().getFhr() + "" + orderDetailBean.getData().getFhrdh());//发货人电话
                tvXingming.setText(orderDetailBean.getData().getShr() + "" + orderDetailBean.getData().getShrdh());//收货人电话
                tvHuopin.setText(orderDetailBean.getData().getHm() + "");//货品名称
                tvShuliang.setText(orderDetailBean.getData().getJs() + "");//数量
                tvHuokuan.setText(orderDetailBean.getData().getDshk() + "");//货款
                tvYujiJine.setText(orderDetailBean.getData().getHj() + "");//预计金额
                // Falls back to the origin station name when the sender address is null or empty;
                // the receiver field below does the same with the destination station.
                if (TextUtils.isEmpty(orderDetailBean.getData().getFhr_address())) {
                    tvFahuo.setText(orderDetailBean.getData().getSf() + "");//发货人地点

                } else {
                    tvFahuo.setText(orderDetailBean.getData().getFhr_address() + "");//发货人地点

                }
                if (TextUtils.isEmpty(orderDetailBean.getData().getShr_address())) {
                    tvShouhuo.setText(orderDetailBean.getData().getDd() + "");//收货人地点

                } else {
                    tvShouhuo.setText(orderDetailBean.getData().getShr_address() + "");//收货人地点

                }
                // Maps state codes to labels: 1 entered, 2 accepted, 3 rider called, 4 rider
                // accepted, 5 rider picked up, 6 in transit, 7 signed; any other value leaves the
                // status text as the layout set it.
                switch (orderDetailBean.getData().getState()) {
                    case 1:
                        tvZhuangtai.setText("录入");
                        break;
                    case 2:
                        tvZhuangtai.setText("已接单");
                        break;
                    case 3:
                        tvZhuangtai.setText("已呼叫骑士");
                        break;
                    case 4:
                        tvZhuangtai.setText("骑士已接单");
                        break;
                    case 5:
                        tvZhuangtai.setText("骑士已取货");
                        break;
                    case 6:
                        tvZhuangtai.setText("运输中");
                        break;
                    case 7:
                        tvZhuangtai.setText("已签收");
                        break;
                    default:
                        break;
                }
            }
            // The null check must pass before trim() is called on each string; if any of the four
            // is null, the route falls back to geocoding the names.
            if (orderDetailBean.getData().getSf_lat() != null && orderDetailBean.getData().getSf_lng() != null && orderDetailBean.getData().getDd_lat() != null && orderDetailBean.getData().getDd_lng() != null) {
                // All four coordinate strings must be non-blank after trimming to use them
                // directly; if any one is blank, the geocode path is taken.
                if (!TextUtils.isEmpty(orderDetailBean.getData().getSf_lat().trim()) && !TextUtils.isEmpty(orderDetailBean.getData().getSf_lng().trim()) && !TextUtils.isEmpty(orderDetailBean.getData().getDd_lat().trim()) && !TextUtils.isEmpty(orderDetailBean.getData().getDd_lng().trim())) {
                    try {
                        // On AMapException the stack trace is printed and execution continues to
                        // the next line.
                        mRouteSearch = new RouteSearch(this);
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                    mRouteSearch.setRouteSearchListener(this);
                    // Latitude and longitude strings are parsed as decimal degrees in the order
                    // lat then lng for both endpoints.
                    sLatitude = Double.parseDouble(orderDetailBean.getData().getSf_lat());//开始纬度
                    sLongitude = Double.parseDouble(orderDetailBean.getData().getSf_lng());//开始经度
                    eLatitude = Double.parseDouble(orderDetailBean.getData().getDd_lat());//结束纬度
                    eLongitude = Double.parseDouble(orderDetailBean.getData().getDd_lng());//结束经度
                    LatLng latLng = new LatLng(eLatitude, eLongitude);
                    mStartPoint = new LatLonPoint(sLatitude, sLongitude);
                    mEndPoint = new LatLonPoint(eLatitude, eLongitude);
                    // Markers are added before the route query, so both endpoints show even before
                    // the route result arrives.
                    setfromandtoMarker();
                    // Centers on the destination at zoom 7 with no tilt or bearing; zoomToSpan in
                    // the route callback later refits the view to the whole route.
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 7, 0, 0)));
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
                    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                    // The result comes back in onDriveRouteSearched.
                    mRouteSearch.calculateDriveRouteAsyn(query);
                } else {
                    // Coordinates incomplete: first geocodes the origin station name; its callback
                    // then chains the destination lookup through the handler.
                    try {
                        geocoderSearch = new GeocodeSearch(this);
                        geocoderSearch.setOnGeocodeSearchListener(this);
                        mRouteSearch = new RouteSearch(this);
                        mRouteSearch.setRouteSearchListener(this);
                        GeocodeQuery query = new GeocodeQuery(orderDetailBean.getData().getSf(), "");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
                        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Same geocode start as the branch above, for orders where any coordinate field is
                // null.
                try {
                    geocoderSearch = new GeocodeSearch(this);
                    geocoderSearch.setOnGeocodeSearchListener(this);
                    mRouteSearch = new RouteSearch(this);
                    mRouteSearch.setRouteSearchListener(this);
                    GeocodeQuery query = new GeocodeQuery(orderDetailBean.getData().getSf(), "");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
                    geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }
        }
        // Hands the page scroll view to the map container.
        mapContainer.setScrollView(scrollViews);
    }

    @OnClick({R.id.iv_back, R.id.ll_danhao, R.id.iv_zhedie})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Copies the waybill number to the system clipboard as plain text labelled "Name",
            // then shows a copied toast.
            case R.id.ll_danhao:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建剪贴数据集包含一个普通文本剪贴数据
                ClipData mClipData = ClipData.newPlainText("Name", orderDetailBean.getData().getCpydh() + "");
                //将ClipData内容放到系统剪贴板里
                clipboardManager.setPrimaryClip(mClipData);
                ToastUtils.showShortToast(this, "复制成功");
                break;
            // Each tap flips zhedie; expanding shows the detail panel and receiver name, hides the
            // signing row and swaps the arrow icon, and collapsing reverses all four.
            case R.id.iv_zhedie:
                if (zhedie == 0) {
                    zhedie = 1;
                    ivZhedie.setImageResource(R.mipmap.shang1);
                    llZhedie.setVisibility(View.VISIBLE);
                    llQianshou.setVisibility(View.GONE);
                    tvXingming.setVisibility(View.VISIBLE);
                } else {
                    zhedie = 0;
                    ivZhedie.setImageResource(R.mipmap.xia1);
                    llZhedie.setVisibility(View.GONE);
                    llQianshou.setVisibility(View.VISIBLE);
                    tvXingming.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Fetches the AMap only once; later calls keep the existing instance.
     */
    private void init() {
        if (aMap == null) {
            aMap = routeMap.getMap();
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * Handles both geocode replies; geocodeCount tells them apart because the second query is sent
     * only after the first result is stored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            // An empty or null address list leaves geocodeCount unchanged, so the chain stops here
            // with no message shown.
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                if (address != null) {
                    geocodeCount++;
                    // The first valid result is the origin: it is stored and the handler is asked
                    // to geocode the destination.
                    if (geocodeCount == 1) {
                        sLatitude = address.getLatLonPoint().getLatitude();
                        sLongitude = address.getLatLonPoint().getLongitude();
                        handler.sendEmptyMessage(123);
                        mStartPoint = new LatLonPoint(sLatitude, sLongitude);
                    }
                    // The second valid result is the destination: with both points known, it
                    // places markers, moves the camera and requests the driving route.
                    if (geocodeCount == 2) {
                        eLatitude = address.getLatLonPoint().getLatitude();
                        eLongitude = address.getLatLonPoint().getLongitude();
                        mEndPoint = new LatLonPoint(eLatitude, eLongitude);
                        LatLng latLng = new LatLng(eLatitude, eLongitude);
                        setfromandtoMarker();
                        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 7, 0, 0)));
                        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
                        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                        mRouteSearch.calculateDriveRouteAsyn(query);
                    }
                }
            }
        } else {
            // A failed geocode shows a not-found toast and does not advance the counter, so no
            // route is requested.
            ToastUtils.showShortToast(this, "对不起，没有搜索到相关数据！");
        }
    }

    /**
     * Adds the start and end icons at the current mStartPoint and mEndPoint, so both must be set
     * before this is called.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(UtilBox.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        aMap.addMarker(new MarkerOptions()
                .position(UtilBox.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
    }

    /**
     * Posts the order id to the tracking endpoint and, on a reply with code 1, appends its records
     * to the shared list and passes the list to the adapter.
     */
    private void getData(String s) {
        HttpParams params = new HttpParams();
        params.put("id", s);
        OkGoUtils.normalRequest(MyUrl.hzyd_tracking, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "轨迹成功" + response.body());
                // The response body is parsed with Gson into the tracking bean; any code other
                // than 1 leaves the list unchanged.
                GuiJiBean guiJiBean = new Gson().fromJson(response.body(), GuiJiBean.class);
                if (guiJiBean.getCode() == 1) {
                    dataDTOList.addAll(guiJiBean.getData());
                    yunDanGenZongAdapter.addData(dataDTOList);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures are only logged; the list stays as it was.
                LogUtils.d("ssssss", "轨迹失败" + response.body());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from resuming the map view is caught and ignored, so the activity still
        // resumes.
        try {
            routeMap.onResume();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        routeMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        routeMap.onSaveInstanceState(outState);
    }

    /**
     * Forwards destroy to the map view so it releases its resources along with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        routeMap.onDestroy();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Draws only the first returned driving path and refits the camera to it; any error code is
     * shown as a toast.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    final DrivePath drivePath = result.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(), null);
                    // Hides the intermediate step markers and colours the line by traffic, leaving
                    // only the endpoint markers added earlier.
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    // Removes the overlay's items before adding them, then zoomToSpan fits the
                    // camera to the route's bounds.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                } else if (result != null && result.getPaths() == null) {
                    ToastUtils.showShortToast(this, "对不起，没有搜索到相关数据");
                }
            } else {
                // Reached when the result itself or its path list is null.
                ToastUtils.showShortToast(this, "对不起，没有搜索到相关数据");
            }
        } else {
            // Shows the numeric AMap error code.
            ToastUtils.showShortToast(this, errorCode);
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
}
