/*
 * Lists quote records fetched page by page from a server, filtered by departure and arrival text,
 * and lets the user save a record to shared preferences or work out a driving price for it. A
 * price estimate is a chain of asynchronous AMap calls: an item click geocodes the record's
 * departure address, onGeocodeSearched stores the start point and posts message 123, the handler
 * geocodes the arrival address, the second result starts a driving route search, and
 * onDriveRouteSearched passes whole kilometres to btDialogs. The steps share selectedPosition,
 * geocodeCount and dataDT1List, so each one reads the record chosen by the last click. Paging
 * state (page, requestSeq) makes sure a stale first-page response is never merged into a newer
 * list.
 */
package com.example.udaochengpeiche.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.example.udaochengpeiche.adapter.BaoJiaXiangQingAdapter;
import com.example.udaochengpeiche.bean.BaoJiaLaiYuanXiangQingBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.views.MyLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives both route and geocode callbacks itself, so one instance drives the whole chain from
 * start geocode to bottom sheet.
 */
public class BaoJiaXiangQingActivity extends AppCompatActivity implements RouteSearch.OnRouteSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_shifa)
    EditText etShifa;
    @BindView(R.id.et_daoda)
    EditText etDaoda;
    @BindView(R.id.tv_chaxun)
    TextView tvChaxun;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    //状态栏高度
    int statusBarHeight;
    /**
     * One-based page number. It goes back to 1 on refresh or search, goes up by one on load-more,
     * and goes back down when that page fails.
     */
    int page = 1;
    /**
     * Bumped only when a first-page request starts. Each request keeps the value it saw, and a
     * response whose value no longer matches is dropped.
     */
    int requestSeq;

    BaoJiaXiangQingAdapter baoJiaXiangQingAdapter;
    /**
     * The same list object is handed to the adapter. It grows with each page that loads and is
     * cleared before a fresh first-page fetch.
     */
    List<BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    String cph, name, type;//车牌号|名字|类型
    //驾车路径类型
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * Both points start with fixed coordinates. onGeocodeSearched replaces them with the geocoded
     * start and end before it calls searchRouteResult.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(39.942295, 116.335891);//起点，
    private LatLonPoint mEndPoint = new LatLonPoint(38.028373, 114.501256);//终点
    double sLatitude, sLongitude;
    double eLatitude, eLongitude;
    private GeocodeSearch geocoderSearch;//用于地址和坐标互转的一个工具类
    private RouteSearch mRouteSearch;//里程数的
    private DriveRouteResult mDriveRouteResult;//计算以后的结果
    private ProgressDialog progDialog = null;
    /**
     * Counts geocode results within one start/end pair: 1 means the start point, 2 means the end
     * point. It goes back to 0 after the end point or after any failed lookup, so the next click
     * starts again at the start point.
     */
    int geocodeCount;
    /**
     * Set when an item is clicked for an estimate. The handler, btDialogs and the save button read
     * it later, after the asynchronous steps finish.
     */
    int selectedPosition;//选中的第几个位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_jia_xiang_qing);
        ButterKnife.bind(this);
        // When a status bar height is known, the placeholder view is sized to it so the title bar
        // sits below the system bar.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary).init();

        // Starts the first-page fetch using whatever is in the two filter fields, empty on first
        // launch.
        getData();
        baoJiaXiangQingAdapter = new BaoJiaXiangQingAdapter(BaoJiaXiangQingActivity.this, dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(BaoJiaXiangQingActivity.this, LinearLayoutManager.VERTICAL, false));//纵向滑动
        recl.setAdapter(baoJiaXiangQingAdapter);
        // Dispatches on the click type: 1 starts the distance estimate, 2 saves the record
        // directly, 3 opens the detail screen with the record serialized, 4 opens the dialer.
        baoJiaXiangQingAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        selectedPosition = position;//选中的第几个
                        // geocoderSearch stays null when its construction at the end of onCreate
                        // threw an AMapException, so no estimate can start.
                        if (geocoderSearch == null) {
                            ToastUtils.showShortToast(BaoJiaXiangQingActivity.this, "对不起，没有搜索到相关数据！");
                            break;
                        }
                        // Only the departure address is geocoded here. The arrival address is
                        // geocoded later through the handler, once the start result has come back.
                        GeocodeQuery geocodeQuery = new GeocodeQuery("" + dataDT1List.get(position).getSf(), "");
                        geocoderSearch.getFromLocationNameAsyn(geocodeQuery);
                        // The spinner stays up until a failed geocode, a failed guard in
                        // searchRouteResult, or the drive route callback dismisses it.
                        showProgressDialog();
                        break;
                    case 2:
                        // Writes the same keys as the bottom-sheet save but marks ys_type as "2"
                        // with a freight of 0, and also stores the delivery address (daohuo),
                        // which the sheet's save does not.
                        SharedPreferenceUtil.SaveData(MyUrl.wuliuId, "" + dataDT1List.get(position).getId() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.user_id, "" + dataDT1List.get(position).getUser_id() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.shifa, "" + dataDT1List.get(position).getSf() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.daoda, "" + dataDT1List.get(position).getDd() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.ddwd, "" + dataDT1List.get(position).getDdwd() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.name, "" + dataDT1List.get(position).getName() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.chePai, "" + dataDT1List.get(position).getCph() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.shouJi, "" + dataDT1List.get(position).getSjh() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.gls, "" + dataDT1List.get(position).getGls() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.price_ton, "" + dataDT1List.get(position).getPrice_ton() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.price_volume, "" + dataDT1List.get(position).getPrice_volume() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.wuliuType, "" + dataDT1List.get(position).getType() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.startingPrice, "" + dataDT1List.get(position).getStartingPrice() + "");//起步价
                        SharedPreferenceUtil.SaveData(MyUrl.startinggls, "" + dataDT1List.get(position).getStartinggls() + "");//起步公里数
                        SharedPreferenceUtil.SaveData(MyUrl.ys_type, "2");
                        SharedPreferenceUtil.SaveData(MyUrl.price_1, "" + dataDT1List.get(position).getPrice_1());
                        SharedPreferenceUtil.SaveData(MyUrl.price_2, "" + dataDT1List.get(position).getPrice_2());
                        SharedPreferenceUtil.SaveData(MyUrl.price_3, "" + dataDT1List.get(position).getPrice_3());
                        SharedPreferenceUtil.SaveData(MyUrl.price_4, "" + dataDT1List.get(position).getPrice_4());
                        SharedPreferenceUtil.SaveData(MyUrl.price_5, "" + dataDT1List.get(position).getPrice_5());
                        SharedPreferenceUtil.SaveData(MyUrl.price_6, "" + dataDT1List.get(position).getPrice_6());
                        SharedPreferenceUtil.SaveData(MyUrl.introduction, "" + dataDT1List.get(position).getIntroduction());
                        SharedPreferenceUtil.SaveData(MyUrl.yunFei, "" + 0);
                        SharedPreferenceUtil.SaveData(MyUrl.gongsi, "" + dataDT1List.get(position).getGs_name() + "");//公司名
                        SharedPreferenceUtil.SaveData(MyUrl.daohuo, "" + dataDT1List.get(position).getDh_address() + "");//到货地址
                        // Passes the same list back to the adapter so it redraws.
                        baoJiaXiangQingAdapter.addData(dataDT1List);
                        ToastUtils.showLongToast(BaoJiaXiangQingActivity.this, "保存成功,请在我的报价中查看");
                        break;
                    case 3:
                        Intent intent = new Intent(BaoJiaXiangQingActivity.this, BaoJiaXiangQingActivity1.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("data", dataDT1List.get(position));
                        intent.putExtras(bundle1);
                        startActivity(intent);
                        break;
                    case 4:
                        if (TextUtils.isEmpty("" + dataDT1List.get(position).getSjh())) {
                            ToastUtils.showShortToast(BaoJiaXiangQingActivity.this, "当前用户没有电话号码");
                            // Returns from onitemclick at once; nothing follows the switch, so
                            // this acts the same as break.
                            return;
                        }
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        Intent intent2 = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + dataDT1List.get(position).getSjh());
                        intent2.setData(data);
                        startActivity(intent2);
                        break;
                }
            }
        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator closes after a fixed 500 ms delay, whether or not the
                // request has come back.
                smartrefresh.finishRefresh(500);
                page = 1;
                // The list is cleared and handed to the adapter before the new fetch, so the
                // screen empties straight away. getData then raises requestSeq, which drops any
                // response still in flight.
                dataDT1List.clear();
                baoJiaXiangQingAdapter.addData(dataDT1List);
                getData();
            }

        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is bumped before the fetch. getData keeps the current requestSeq, so this
                // page is appended, unless a new search starts before it returns.
                smartrefresh.finishLoadMore(200);
                page += 1;
                getData();
            }
        });


        try {
            // Both search helpers are created last. If construction throws, they stay null, and
            // the geocoderSearch check in the item click guards against that.
            mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(this);
            geocoderSearch = new GeocodeSearch(this);
            //用于地址和坐标互转的一个工具类
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_chaxun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_chaxun:
                // Repeated taps in quick succession are ignored so the list is not reset and
                // fetched twice.
                if (UtilBox.isFastClick()) {
                    return;
                }
                // Same reset as pull-to-refresh, but it uses the current filter text as the new
                // query.
                page = 1;
                dataDT1List.clear();
                baoJiaXiangQingAdapter.addData(dataDT1List);
                getData();
                break;
        }
    }

    //获取报价来源详情页信息
    private void getData() {
        // Requests ten records per page. The filters are read from the text fields each time, so
        // load-more uses whatever text they hold at that moment.
        HttpParams params = new HttpParams();
        params.put("page", "" + page);
        params.put("num", "10");
        params.put("sf", etShifa.getText().toString());
        params.put("dd", etDaoda.getText().toString());
        // Only a first-page request bumps the counter. For example, if requestSeq is 3, a search
        // sends seq 4; a later load-more for page 2 also sends 4. A new search then sends 5, and
        // the page-2 response is thrown away.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.bjly_lists1, BaoJiaXiangQingActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "报价来源详情成功" + response.body());
                // Drops responses from a query that a newer first-page request has replaced, so
                // old results never mix into the new list.
                if (seq != requestSeq) {
                    return;
                }
                BaoJiaLaiYuanXiangQingBean baoJiaLaiYuanXiangQingBean = new Gson().fromJson(response.body(), BaoJiaLaiYuanXiangQingBean.class);
                // A code of 1 appends the page's records. Any other code takes page back by one,
                // so the next load-more asks again for the same page: a failed page 3 leaves page
                // at 2, and the next pull requests 3 again.
                if (baoJiaLaiYuanXiangQingBean.getCode() == 1) {
                    dataDT1List.addAll(baoJiaLaiYuanXiangQingBean.getData().getData());
                    baoJiaXiangQingAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "报价来源详情失败" + response.body());
                // A network or server error rolls back page in the same way. The first page is
                // never rolled back below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                if (address != null) {
                    geocodeCount++;
                    // After the start point is stored, message 123 tells the handler to geocode
                    // the arrival address of the same selected record.
                    if (geocodeCount == 1) {//1是起点的经纬度
                        sLatitude = address.getLatLonPoint().getLatitude();
                        sLongitude = address.getLatLonPoint().getLongitude();
                        mStartPoint = new LatLonPoint(sLatitude, sLongitude);
                        handler.sendEmptyMessage(123);
                    }
                    // With both points known, the driving route search starts and the counter goes
                    // back to 0 for the next estimate.
                    if (geocodeCount == 2) {//2是终点的经纬度
                        eLatitude = address.getLatLonPoint().getLatitude();
                        eLongitude = address.getLatLonPoint().getLongitude();
                        mEndPoint = new LatLonPoint(eLatitude, eLongitude);
                        searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DrivingDefault);
                        geocodeCount = 0;
                    }
                }
            } else {
                // An empty result or a failed lookup resets the counter and closes the spinner, so
                // a new click starts again from the start point.
                geocodeCount = 0;
                ToastUtils.showShortToast(BaoJiaXiangQingActivity.this, "对不起，没有搜索到相关数据！");
                dissmissProgressDialog();
            }
        } else {
            geocodeCount = 0;
            ToastUtils.showShortToast(BaoJiaXiangQingActivity.this, "对不起，没有搜索到相关数据！");
            dissmissProgressDialog();
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // The spinner is closed first so it goes away on every outcome, including failure.
        dissmissProgressDialog();
        // 1000 is AMap's success code, the same value onGeocodeSearched checks through the named
        // constant.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }
                    // Only the first path counts. Its length in metres is cut down to whole
                    // kilometres: 12,850.7 m becomes 12,850 and then 12 km, and any route under
                    // 1,000 m gives 0.
                    float distance = drivePath.getDistance();
                    int meters = (int) distance;
                    int kilometers = meters / 1000;
                    LogUtils.d("ssssss", distance + "a");
                    LogUtils.d("ssssss", kilometers + "b");
                    btDialogs(kilometers);

                } else if (result != null && result.getPaths() == null) {
                    ToastUtils.showShortToast(BaoJiaXiangQingActivity.this, "对不起，没有搜索到相关数据！");
                }

            } else {
                ToastUtils.showShortToast(BaoJiaXiangQingActivity.this, "对不起，没有搜索到相关数据！");
            }
        } else {
            // Other codes are shown to the user as the raw number.
            ToastUtils.showShortToast(BaoJiaXiangQingActivity.this, "" + errorCode);
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    //底部的弹窗【弹窗的布局文件封装到里面了】
    private void btDialogs(int juli) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.wangdian_bottom_dialog, null);
        TextView tv_shifa = dialogView.findViewById(R.id.tv_shifa);
        TextView tv_daoda = dialogView.findViewById(R.id.tv_daoda);
        TextView tvQibujia = dialogView.findViewById(R.id.tv_qibujia);
        TextView tv_juli = dialogView.findViewById(R.id.tv_juli);
        TextView tv_danjia = dialogView.findViewById(R.id.tv_danjia);
        TextView tv_yuji = dialogView.findViewById(R.id.tv_yuji);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        TextView tv_quding = dialogView.findViewById(R.id.tv_quding);
        TextView tvQibu = dialogView.findViewById(R.id.tv_qibu);
        bottomSheetDialog.setContentView(dialogView);
        // Tapping outside the sheet or pressing back does not close it; only the close icon or the
        // save button does.
        bottomSheetDialog.setCancelable(false);//点击外面不能取消
        bottomSheetDialog.show();
        tv_quding.setText("保存");
        tv_shifa.setText("" + dataDT1List.get(selectedPosition).getSf());
        tv_daoda.setText("" + dataDT1List.get(selectedPosition).getDd());
        tv_juli.setText(juli + "公里");
        tv_danjia.setText(dataDT1List.get(selectedPosition).getGls() + "元/公里");
        // gls is parsed as a decimal and the product truncated to whole yuan. For example, 12 km
        // at a gls of "3" gives 36 yuan; an empty gls gives 0.
        String gls = dataDT1List.get(selectedPosition).getGls();
        int jinE = (int) (juli * (TextUtils.isEmpty(gls) ? 0 : Double.parseDouble(gls)));
        tv_yuji.setText(jinE + "元");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        tv_quding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the record at selectedPosition with ys_type "1" and the cost worked out in
                // this sheet, unlike the direct save, which stores "2" and 0.
                bottomSheetDialog.dismiss();
                SharedPreferenceUtil.SaveData(MyUrl.wuliuId, "" + dataDT1List.get(selectedPosition).getId() + "");
                SharedPreferenceUtil.SaveData(MyUrl.user_id, "" + dataDT1List.get(selectedPosition).getUser_id() + "");
                SharedPreferenceUtil.SaveData(MyUrl.shifa, "" + dataDT1List.get(selectedPosition).getSf() + "");
                SharedPreferenceUtil.SaveData(MyUrl.daoda, "" + dataDT1List.get(selectedPosition).getDd() + "");
                SharedPreferenceUtil.SaveData(MyUrl.ddwd, "" + dataDT1List.get(selectedPosition).getDdwd() + "");
                SharedPreferenceUtil.SaveData(MyUrl.name, "" + dataDT1List.get(selectedPosition).getName() + "");
                SharedPreferenceUtil.SaveData(MyUrl.chePai, "" + dataDT1List.get(selectedPosition).getCph() + "");
                SharedPreferenceUtil.SaveData(MyUrl.shouJi, "" + dataDT1List.get(selectedPosition).getSjh() + "");
                SharedPreferenceUtil.SaveData(MyUrl.gls, "" + dataDT1List.get(selectedPosition).getGls() + "");
                SharedPreferenceUtil.SaveData(MyUrl.price_ton, "" + dataDT1List.get(selectedPosition).getPrice_ton() + "");
                SharedPreferenceUtil.SaveData(MyUrl.price_volume, "" + dataDT1List.get(selectedPosition).getPrice_volume() + "");
                SharedPreferenceUtil.SaveData(MyUrl.wuliuType, "" + dataDT1List.get(selectedPosition).getType() + "");
                SharedPreferenceUtil.SaveData(MyUrl.startingPrice, "" + dataDT1List.get(selectedPosition).getStartingPrice() + "");//起步价
                SharedPreferenceUtil.SaveData(MyUrl.startinggls, "" + dataDT1List.get(selectedPosition).getStartinggls() + "");//起步公里
                SharedPreferenceUtil.SaveData(MyUrl.ys_type, "1");
                SharedPreferenceUtil.SaveData(MyUrl.price_1, "" + dataDT1List.get(selectedPosition).getPrice_1());
                SharedPreferenceUtil.SaveData(MyUrl.price_2, "" + dataDT1List.get(selectedPosition).getPrice_2());
                SharedPreferenceUtil.SaveData(MyUrl.price_3, "" + dataDT1List.get(selectedPosition).getPrice_3());
                SharedPreferenceUtil.SaveData(MyUrl.price_4, "" + dataDT1List.get(selectedPosition).getPrice_4());
                SharedPreferenceUtil.SaveData(MyUrl.price_5, "" + dataDT1List.get(selectedPosition).getPrice_5());
                SharedPreferenceUtil.SaveData(MyUrl.price_6, "" + dataDT1List.get(selectedPosition).getPrice_6());
                SharedPreferenceUtil.SaveData(MyUrl.introduction, "" + dataDT1List.get(selectedPosition).getIntroduction());
                SharedPreferenceUtil.SaveData(MyUrl.yunFei, "" + jinE);//用车预计需要多少元
                SharedPreferenceUtil.SaveData(MyUrl.gongsi, "" + dataDT1List.get(selectedPosition).getGs_name() + "");//公司名
                // Passes the same list back to the adapter so it redraws after saving.
                baoJiaXiangQingAdapter.addData(dataDT1List);
                ToastUtils.showLongToast(BaoJiaXiangQingActivity.this, "保存成功,请在我的报价中查看");
            }
        });
    }

    //根据条件进行计算
    public void searchRouteResult(int routeType, int mode) {
        // If either point is missing, the search stops here and the spinner is closed, since no
        // route callback will follow.
        if (mStartPoint == null) {
            ToastUtils.showShortToast(BaoJiaXiangQingActivity.this, "定位中，稍后再试...");
            dissmissProgressDialog();
            return;
        }
        if (mEndPoint == null) {
            ToastUtils.showShortToast(BaoJiaXiangQingActivity.this, "终点未设置");
            dissmissProgressDialog();
            return;
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            // Passes no waypoints and no avoid areas, so only the start point, end point and
            // driving mode shape the route.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there. It reads selectedPosition when the
     * message is handled, not when it was posted.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 123 is posted only after the start point has been stored. It sends the
            // arrival address of the same record for geocoding, and that result comes back as the
            // second onGeocodeSearched call.
            if (msg.what == 123) {//异步转换终点的
                GeocodeQuery endGeocodeQuery = new GeocodeQuery("" + dataDT1List.get(selectedPosition).getDd(), "");
                geocoderSearch.getFromLocationNameAsyn(endGeocodeQuery);
            }
        }
    };

    //显示进度框
    private void showProgressDialog() {
        // One dialog is created on first use and reused after that. Because it can be cancelled,
        // the user can close it while the search keeps running.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    //隐藏进度框
    private void dissmissProgressDialog() {
        // progDialog is null until the first estimate, so a dismiss before then does nothing.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }
}
