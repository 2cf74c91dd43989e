/*
 * Shows the user's offers as a paged list loaded from the server, and lets a row be edited, saved
 * into shared preferences, or priced by driving distance. A route tap runs two chained
 * asynchronous geocode lookups. The origin lookup's result posts a Handler message that starts the
 * destination lookup, and the destination result starts a driving route search. The route length
 * in kilometres feeds a bottom sheet that estimates the fee and can save the offer with it.
 * dataDT1List backs the adapter; page and requestSeq drive paging, and selectedPosition and
 * geocodeCount carry one route request through its callbacks.
 */
package com.example.udaochengpeiche.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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
import com.example.udaochengpeiche.adapter.MyOfferAdapter;
import com.example.udaochengpeiche.bean.MyOfferListBean;
import com.example.udaochengpeiche.dialogs.BaoJiaDialog;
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
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the listener for both the route search and the geocode search created in
 * onCreate, so the result callbacks below are called on this activity.
 */
public class MyOfferActivity extends AppCompatActivity implements RouteSearch.OnRouteSearchListener, GeocodeSearch.OnGeocodeSearchListener{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_tianjia)
    ImageView ivTianjia;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    MyOfferAdapter myOfferAdapter;
    /**
     * 1-based page index sent with each list request; each page asks for 10 rows.
     */
    int page = 1;
    /**
     * Bumped only when page 1 is requested, and each reply compares the value it captured with
     * this one. Example: two quick refreshes send seq 1 then seq 2, so the first reply sees 1 != 2
     * and is ignored. Load-more requests reuse the current value, so they are also dropped once a
     * reset starts.
     */
    int requestSeq;
    @BindView(R.id.views)
    View views;
    ZLoadingDialog dialog;
    BaoJiaDialog baoJiaDialog;
    int statusBarHeight;
    /**
     * The adapter's backing list: page rows are appended on success and it is cleared on each
     * reset. Positions from adapter clicks index into it.
     */
    List<MyOfferListBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    private GeocodeSearch geocoderSearch;
    private DriveRouteResult mDriveRouteResult;
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * Starting values only; a route tap replaces both points with geocoded coordinates before
     * searchRouteResult runs.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(39.942295, 116.335891);//起点
    private LatLonPoint mEndPoint = new LatLonPoint(38.028373, 114.501256);//终点
    private RouteSearch mRouteSearch;
    /**
     * Counts successful geocode results within one route tap: 1 means the origin was resolved, 2
     * means the destination was resolved.
     */
    int geocodeCount;
    double sLatitude, sLongitude, eLatitude, eLongitude;
    /**
     * Row picked by the latest route tap; the handler, btDialogs and its save listener all read it
     * after the asynchronous steps finish.
     */
    int selectedPosition;
    private ProgressDialog progDialog = null;//搜索时进度条


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_offer);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(MyOfferActivity.this);
        //底部虚拟按键是否有状态栏的高度
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The placeholder view is resized only when a positive height comes back; otherwise it
        // keeps its layout height.
        if (statusBarHeight > 0) {
            //这个修改的是占位view，这样就不用去管状态拦的高度耦合问题，也不用区分是否有虚拟按键
            LinearLayout.LayoutParams sp_params = new
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();//设置沉浸式
        myOfferAdapter = new MyOfferAdapter(this, dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(myOfferAdapter);

        // The adapter reports a type with each click: 1 starts route pricing, 2 saves the row into
        // preferences, and 3 opens it for editing.
        myOfferAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (type == 1) {//路线规划
                    // Stored before the lookup because the geocode, handler and route callbacks
                    // run later and read the row from this field.
                    selectedPosition = position;
                    geocodeCount = 0;
                    if (geocoderSearch == null) {
                        ToastUtils.showShortToast(MyOfferActivity.this, "对不起，没有搜索到相关数据！");
                        return;
                    }
                    // The origin lookup uses the row's getSf text with an empty city. Its
                    // successful result arrives in onGeocodeSearched with geocodeCount becoming 1.
                    GeocodeQuery sQuery = new GeocodeQuery("" + dataDT1List.get(position).getSf(), "");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
                    geocoderSearch.getFromLocationNameAsyn(sQuery);// 设置异步地理编码请求
                    // Shown after the request is queued. It is dismissed by a geocode failure, by
                    // a searchRouteResult guard, or when the route result arrives.
                    showProgressDialog();
                } else if (type == 2) {//重新保存
                    // Writes each field of the row under the same MyUrl keys as the save button in
                    // btDialogs, but without a computed fee.
                    SharedPreferenceUtil.SaveData(MyUrl.wuliuId, "" + dataDT1List.get(position).getId());
                    SharedPreferenceUtil.SaveData(MyUrl.user_id, "" + dataDT1List.get(position).getUser_id());
                    SharedPreferenceUtil.SaveData(MyUrl.shifa, "" + dataDT1List.get(position).getSf());
                    SharedPreferenceUtil.SaveData(MyUrl.daoda, "" + dataDT1List.get(position).getDd());
                    SharedPreferenceUtil.SaveData(MyUrl.ddwd, "" + dataDT1List.get(position).getDdwd());
                    SharedPreferenceUtil.SaveData(MyUrl.name, "" + dataDT1List.get(position).getName());
                    SharedPreferenceUtil.SaveData(MyUrl.chePai, "" + dataDT1List.get(position).getCph());
                    SharedPreferenceUtil.SaveData(MyUrl.shouJi, "" + dataDT1List.get(position).getSjh());
                    SharedPreferenceUtil.SaveData(MyUrl.gls, "" + dataDT1List.get(position).getGls());
                    SharedPreferenceUtil.SaveData(MyUrl.price_ton, "" + dataDT1List.get(position).getPrice_ton());
                    SharedPreferenceUtil.SaveData(MyUrl.price_volume, "" + dataDT1List.get(position).getPrice_volume());
                    SharedPreferenceUtil.SaveData(MyUrl.wuliuType, "" + dataDT1List.get(position).getType());
                    SharedPreferenceUtil.SaveData(MyUrl.startingPrice, "" + dataDT1List.get(position).getStartingPrice());
                    SharedPreferenceUtil.SaveData(MyUrl.startinggls, "" + dataDT1List.get(position).getStartinggls());
                    SharedPreferenceUtil.SaveData(MyUrl.ys_type, "2");
                    SharedPreferenceUtil.SaveData(MyUrl.price_1, "" + dataDT1List.get(position).getPrice_1());
                    SharedPreferenceUtil.SaveData(MyUrl.price_2, "" + dataDT1List.get(position).getPrice_2());
                    SharedPreferenceUtil.SaveData(MyUrl.price_3, "" + dataDT1List.get(position).getPrice_3());
                    SharedPreferenceUtil.SaveData(MyUrl.price_4, "" + dataDT1List.get(position).getPrice_4());
                    SharedPreferenceUtil.SaveData(MyUrl.price_5, "" + dataDT1List.get(position).getPrice_5());
                    SharedPreferenceUtil.SaveData(MyUrl.price_6, "" + dataDT1List.get(position).getPrice_6());
                    SharedPreferenceUtil.SaveData(MyUrl.introduction, "" + dataDT1List.get(position).getIntroduction());
                    SharedPreferenceUtil.SaveData(MyUrl.yunFei, "0");
                    SharedPreferenceUtil.SaveData(MyUrl.gongsi,"" + dataDT1List.get(position).getGs_name());
                    SharedPreferenceUtil.SaveData(MyUrl.daohuo,"" + dataDT1List.get(position).getDh_address());
                    myOfferAdapter.addData(dataDT1List);
                    ToastUtils.showLongToast(MyOfferActivity.this, "保存成功,请在我的报价中查看");
                } else if (type == 3) {//修改
                    // Opens the edit screen with type "2" and the serialized row. When it returns
                    // result 101 for request 100, onActivityResult reloads the list from page 1.
                    Intent intent = new Intent(MyOfferActivity.this, XinZengBaoJiaActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putSerializable("data", dataDT1List.get(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 100);
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the pull indicator after a fixed delay, whatever the request's outcome.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing the list and handing it to the adapter removes the old rows before page
                // 1 arrives. Setting page to 1 makes getData bump requestSeq, so replies still in
                // flight are discarded.
                dataDT1List.clear();
                myOfferAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before the request and steps back if the request fails; a
                // reply with a code other than 1 still moves on to the next page.
                smartrefresh.finishLoadMore(200);
                page++;
                getData();

            }
        });
        // If creating either search object throws, the field stays null, and a route tap only
        // shows a toast.
        try {
            mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(this);
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        getData();
    }

    @OnClick({R.id.iv_back, R.id.iv_tianjia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The add button opens the same screen as editing, with type "1" and no row, under the
            // same request code 100.
            case R.id.iv_tianjia:
                Intent intent = new Intent(MyOfferActivity.this, XinZengBaoJiaActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                intent.putExtras(bundle);
                startActivityForResult(intent, 100);
                break;

        }
    }

    /**
     * Sends page and num to MyUrl.bjlb. A reply with code 1 appends that page's rows to
     * dataDT1List and passes the list to the adapter, so pages 1 and 2 leave 20 rows when both are
     * full.
     */
    private void getData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", "" + page);
        httpParams.put("num", "10");
        // Only page 1 starts a new sequence. Example: with requestSeq at 3, a refresh captures 4,
        // and a later load-more of page 2 also captures 4.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.bjlb, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress response) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "报价列表成功" + response.body());
                // The staleness check runs before parsing, so a reply from before the latest reset
                // never touches the list.
                if (seq != requestSeq) {
                    return;
                }
                Gson gson = new Gson();
                MyOfferListBean myOfferListBean = gson.fromJson(response.body(), MyOfferListBean.class);
                if (myOfferListBean.getCode() == 1) {
                    dataDT1List.addAll(myOfferListBean.getData().getData());
                    myOfferAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    page--;
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "报价列表失败" + response.body());
                // A failed request undoes the load-more increment the same way, so the next pull
                // asks for the same page again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launches of the edit screen use request code 100, and only result code 101 triggers
        // a reload from page 1.
        if (requestCode == 100 && resultCode == 101) {
            page = 1;
            dataDT1List.clear();
            myOfferAdapter.addData(dataDT1List);
            getData();
        }
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * 地理编码回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Any non-success code, or an empty address list, shows a toast and dismisses the progress
        // dialog, which ends the route flow for this tap.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // Only the first candidate address is used. A null first entry leaves geocodeCount
                // unchanged and the progress dialog showing.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                if (address != null) {
                    // geocodeCount is reset to 0 after pass 2 succeeds and at each route tap, so a
                    // failed second lookup does not carry over into the next tap's passes.
                    geocodeCount++;
                    // On the first success the origin is stored. Message 123 then asks the handler
                    // to start the destination lookup, rather than querying from inside this
                    // callback.
                    if (geocodeCount == 1) {
                        sLatitude = address.getLatLonPoint()
                                .getLatitude();
                        sLongitude = address.getLatLonPoint()
                                .getLongitude();
                        mStartPoint = null;
                        mStartPoint = new LatLonPoint(sLatitude, sLongitude);
                        handler.sendEmptyMessage(123);
                    }
                    // On the second success the destination is stored and a driving route search
                    // starts with mode 0.
                    if (geocodeCount == 2) {
                        eLatitude = address.getLatLonPoint()
                                .getLatitude();
                        eLongitude = address.getLatLonPoint()
                                .getLongitude();
                        mEndPoint = null;
                        mEndPoint = new LatLonPoint(eLatitude, eLongitude);
                        searchRouteResult(ROUTE_TYPE_DRIVE, 0);// 开始搜索路径规划方案
                        geocodeCount = 0;
                    }

                }
            } else {
                //对不起，没有搜索到相关数据！
                ToastUtils.showShortToast(this, "对不起，没有搜索到相关数据！");
                dissmissProgressDialog();
            }
        } else {
            //对不起，没有搜索到相关数据！
            ToastUtils.showShortToast(this, "对不起，没有搜索到相关数据！");
            dissmissProgressDialog();
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Dismissed first, so every outcome of the route search closes the progress dialog.
        dissmissProgressDialog();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    float distance = drivePath.getDistance();
                    // The distance in metres is truncated to an int and then integer-divided by
                    // 1000. Example: 125800.7 becomes 125800 and then 125 km, so part-kilometres
                    // are dropped.
                    int aa = (int) distance;
                    int bb = aa / 1000;
                    LogUtils.d("ssssss", distance + "a");
                    LogUtils.d("ssssss", bb + "b");

                    btDialogs(bb);
                } else if (result != null && result.getPaths() == null) {
                    //对不起，没有搜索到相关数据！
                    ToastUtils.showShortToast(this, "对不起，没有搜索到相关数据！");
                }

            } else {
                //对不起，没有搜索到相关数据！
                ToastUtils.showShortToast(this, "对不起，没有搜索到相关数据！");
            }
        } else {
            // A failed search shows the raw numeric error code as the toast text.
            ToastUtils.showShortToast(this, "" + errorCode);
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * juli is the route length in whole kilometres. The estimate is the per-kilometre price times
     * juli.
     * For example, gls "3" and 120 km show 360元. gls is parsed as a decimal and the product is
     * truncated to whole yuan; an empty or null value gives an estimate of 0.
     */
    private void btDialogs(int juli) {
        // A new sheet is built for each result. It is not cancelable, so only the close icon or
        // the save button dismisses it.
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = getLayoutInflater().inflate(R.layout.wangdian_bottom_dialog, null);
        TextView tv_shifa = (TextView) view.findViewById(R.id.tv_shifa);//始发
        TextView tv_daoda = (TextView) view.findViewById(R.id.tv_daoda);//终点
        TextView tv_qibu = (TextView) view.findViewById(R.id.tv_qibujia);//起步价
        TextView tv_juli = (TextView) view.findViewById(R.id.tv_juli);//距离
        TextView tv_danjia = (TextView) view.findViewById(R.id.tv_danjia);//单价
        TextView tv_yuji = (TextView) view.findViewById(R.id.tv_yuji);//预计费用
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_quding = (TextView) view.findViewById(R.id.tv_quding);
        TextView tv_qibujia = (TextView) view.findViewById(R.id.tv_qibu);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        tv_quding.setText("保存");

        // Origin, destination and unit price all come from the row at selectedPosition, the one
        // the route was computed for.
        tv_shifa.setText("" + dataDT1List.get(selectedPosition).getSf());
        tv_daoda.setText("" + dataDT1List.get(selectedPosition).getDd());
        tv_juli.setText(juli + "公里");
        tv_danjia.setText(dataDT1List.get(selectedPosition).getGls() + "元/公里");
        String gls = dataDT1List.get(selectedPosition).getGls();
        // A non-empty gls that is not numeric makes Double.parseDouble throw
        // NumberFormatException.
        int jinE = (int) ((TextUtils.isEmpty(gls) ? 0 : Double.parseDouble(gls)) * juli);
        tv_yuji.setText(jinE + "元");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_quding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the sheet before writing, then stores the same key set as the type 2
                // path in onCreate.
                dialog.dismiss();
                SharedPreferenceUtil.SaveData(MyUrl.wuliuId, "" + dataDT1List.get(selectedPosition).getId());
                SharedPreferenceUtil.SaveData(MyUrl.user_id, "" + dataDT1List.get(selectedPosition).getUser_id());
                SharedPreferenceUtil.SaveData(MyUrl.shifa, "" + dataDT1List.get(selectedPosition).getSf());
                SharedPreferenceUtil.SaveData(MyUrl.daoda, "" + dataDT1List.get(selectedPosition).getDd());
                SharedPreferenceUtil.SaveData(MyUrl.ddwd, "" + dataDT1List.get(selectedPosition).getDdwd());
                SharedPreferenceUtil.SaveData(MyUrl.name, "" + dataDT1List.get(selectedPosition).getName());
                SharedPreferenceUtil.SaveData(MyUrl.chePai, "" + dataDT1List.get(selectedPosition).getCph());
                SharedPreferenceUtil.SaveData(MyUrl.shouJi, "" + dataDT1List.get(selectedPosition).getSjh());
                SharedPreferenceUtil.SaveData(MyUrl.gls, "" + dataDT1List.get(selectedPosition).getGls());
                SharedPreferenceUtil.SaveData(MyUrl.price_ton, "" + dataDT1List.get(selectedPosition).getPrice_ton());
                SharedPreferenceUtil.SaveData(MyUrl.price_volume, "" + dataDT1List.get(selectedPosition).getPrice_volume());
                SharedPreferenceUtil.SaveData(MyUrl.wuliuType, "" + dataDT1List.get(selectedPosition).getType());
                SharedPreferenceUtil.SaveData(MyUrl.startingPrice, "" + dataDT1List.get(selectedPosition).getStartingPrice());
                SharedPreferenceUtil.SaveData(MyUrl.startinggls, "" + dataDT1List.get(selectedPosition).getStartinggls());
                // ys_type "1" marks a save made from the route sheet, with yunFei set to the
                // computed fee jinE. The type 2 path in onCreate writes ys_type "2" and yunFei "0"
                // for the same set of keys.
                SharedPreferenceUtil.SaveData(MyUrl.ys_type, "1");
                SharedPreferenceUtil.SaveData(MyUrl.price_1, "" + dataDT1List.get(selectedPosition).getPrice_1());
                SharedPreferenceUtil.SaveData(MyUrl.price_2, "" + dataDT1List.get(selectedPosition).getPrice_2());
                SharedPreferenceUtil.SaveData(MyUrl.price_3, "" + dataDT1List.get(selectedPosition).getPrice_3());
                SharedPreferenceUtil.SaveData(MyUrl.price_4, "" + dataDT1List.get(selectedPosition).getPrice_4());
                SharedPreferenceUtil.SaveData(MyUrl.price_5, "" + dataDT1List.get(selectedPosition).getPrice_5());
                SharedPreferenceUtil.SaveData(MyUrl.price_6, "" + dataDT1List.get(selectedPosition).getPrice_6());
                SharedPreferenceUtil.SaveData(MyUrl.introduction, "" + dataDT1List.get(selectedPosition).getIntroduction());
                // jinE is the fee computed when the sheet was built, captured by this listener. It is
                // not recomputed if the list changes before the tap.
                SharedPreferenceUtil.SaveData(MyUrl.yunFei, "" + jinE);
                SharedPreferenceUtil.SaveData(MyUrl.gongsi,"" + dataDT1List.get(selectedPosition).getGs_name());
                SharedPreferenceUtil.SaveData(MyUrl.daohuo,"" + dataDT1List.get(selectedPosition).getDh_address());
                // The full list is handed back to the adapter unchanged after the save, as in the
                // type 2 path.
                myOfferAdapter.addData(dataDT1List);
                ToastUtils.showLongToast(MyOfferActivity.this, "保存成功,请在我的报价中查看");
            }
        });

    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * activity. Only message 123 is acted on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 123) {
                // The destination lookup uses the row's getDd text. Its result returns to
                // onGeocodeSearched, where geocodeCount becomes 2.
                GeocodeQuery eQuery = new GeocodeQuery("" + dataDT1List.get(selectedPosition).getDd(), "");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
                geocoderSearch.getFromLocationNameAsyn(eQuery);// 设置异步地理编码请求
            }
        }
    };

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        if (mStartPoint == null) {
            ToastUtils.showShortToast(this, "定位中，稍后再试...");
            dissmissProgressDialog();
            return;
        }
        if (mEndPoint == null) {
            ToastUtils.showShortToast(this, "终点未设置");
            dissmissProgressDialog();
            return;
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            // Passes the given mode, no waypoints, no avoid areas and an empty avoid-road string.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * 显示进度条
     */
    private void showProgressDialog() {
        // Created once and reused. Its style, message and cancelable flag are set again on each
        // call, and because it is cancelable the back key can close it while a search runs.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    /**
     * 隐藏进度条
     */
    private void dissmissProgressDialog() {
        // The null check covers calls made before the dialog was first shown, such as a geocode
        // failure with no dialog yet created.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }
}
