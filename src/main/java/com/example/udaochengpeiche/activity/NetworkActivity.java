/*
 * Shows a pageable, searchable list of freight quotes and returns the chosen quote to the caller
 * as result code 556. The list is filtered by a start value from the launching intent and a
 * destination typed into the search box. Each load posts page, page size 10 and both filters to
 * the quote endpoint, and a sequence counter discards replies to requests issued before the latest
 * page-1 request. The distance option geocodes the quote's start and then its destination with the
 * AMap geocoder, plans a driving route between the two points, and shows a bottom sheet with the
 * kilometre distance and a price estimate. Other row actions return the quote directly, open its
 * detail screen, or open the dialer.
 */
package com.example.udaochengpeiche.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.example.udaochengpeiche.adapter.NetWorkAdapter;
import com.example.udaochengpeiche.bean.BaoJiaLaiYuanXiangQingBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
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
 * Receives both the geocoding and the route-planning callbacks itself; the geocode callback runs a
 * two-step start/destination sequence whose last step leads to the drive route callback.
 */
public class NetworkActivity extends AppCompatActivity implements RouteSearch.OnRouteSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    ZLoadingDialog dialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.iv_back)
    ImageView ivBack;//返回
    @BindView(R.id.views)
    View views;//透明状态栏
    int statusBarHeight;//状态栏高度
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    NetWorkAdapter netWorkAdapter;
    /**
     * 1-based page number. It is incremented before a load-more request and decremented again if
     * that request fails or returns a non-success code, so the next load-more asks for the same
     * page.
     */
    int page = 1;
    /**
     * Generation counter for searches. Each page-1 load increments it, and later pages reuse the
     * current value, so a reply tagged with an older value belongs to an abandoned search and is
     * ignored. For example, typing two characters quickly issues generations 5 and 6; if 5 answers
     * last, it is dropped.
     */
    int requestSeq;


    /**
     * 地理编码查询回调接口
     */
    private GeocodeSearch geocoderSearch;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * 开始搜索路径规划方案
     */
    private RouteSearch mRouteSearch;
    /**
     * Holds the last successful drive route result; only its first path is read.
     */
    private DriveRouteResult mDriveRouteResult;
    /**
     * Route type checked by searchRouteResult; only this value issues a query.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * sf is fixed from the launching intent; ddwz starts from the intent and then follows every
     * edit of the search box. Both are sent as filters in getData.
     */
    String sf = "", ddwz = "";
    /**
     * The same list instance is given to the adapter. Each successful page is appended to it, and
     * refreshes and new searches clear it in place.
     */
    List<BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1> baoJiaList = new ArrayList<>();//报价列表

    /**
     * Replaced by the first geocode result of each distance lookup before searchRouteResult reads
     * it.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(39.942295, 116.335891);
    /**
     * Replaced by the second geocode result, just before the drive route query is issued.
     */
    private LatLonPoint mEndPoint = new LatLonPoint(38.028373, 114.501256);
    /**
     * Created lazily on first use and then reused for later searches.
     */
    private ProgressDialog progDialog = null;// 搜索时进度条
    /**
     * Counts successful geocodes in the current lookup: 1 means the start point has arrived, 2 the
     * destination. It is reset to 0 when a lookup starts and after the route query is sent.
     */
    int geocodeHits;
    double eLatitude;//终点坐标
    double eLongitude;
    double sLatitude;//起点坐标
    double sLongitude;

    /**
     * Index into baoJiaList of the row whose distance was requested. It is read again by the
     * handler, the bottom sheet and its confirm button, all after asynchronous callbacks.
     */
    int selectedPosition;


    /**
     * Built without an explicit Looper, so messages run on the thread that created the activity.
     * Message 123 issues the destination geocode after the start-point callback has returned.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 123) {
                // Geocodes the selected row's destination (getDd); its reply reaches
                // onGeocodeSearched as the second hit.
                GeocodeQuery query = new GeocodeQuery("" + baoJiaList.get(selectedPosition).getDd(), "");
                geocoderSearch.getFromLocationNameAsyn(query);//获取坐标
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        // The spacer view is resized to the status bar height so the layout starts below the
        // transparent status bar; a height of 0 keeps the spacer's layout size.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary).init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sf = bundle.getString("sf");
            ddwz = bundle.getString("ddwz");
            // The TextWatcher is attached further down, so this setText starts no search; getData
            // is called explicitly instead, as page 1.
            tvContent.setText(ddwz);
            ivClear.setVisibility(View.VISIBLE);
            getData();
        }
        // The adapter is constructed over the same baoJiaList instance that getData appends to.
        netWorkAdapter = new NetWorkAdapter(this, baoJiaList);
        recl.setLayoutManager(new MyLinearLayoutManager(NetworkActivity.this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(netWorkAdapter);
        netWorkAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        // Distance lookup: remember the row and start a fresh two-geocode sequence
                        // with its start value (getSf). onGeocodeSearched continues the sequence.
                        selectedPosition = position;
                        geocodeHits = 0;
                        // geocoderSearch stays null if its constructor threw in onCreate, so the
                        // lookup stops here with a toast.
                        if (geocoderSearch == null) {
                            ToastUtils.showShortToast(NetworkActivity.this, "对不起，没有搜索到相关数据！");
                            break;
                        }
                        GeocodeQuery query = new GeocodeQuery("" + baoJiaList.get(position).getSf(), "");
                        geocoderSearch.getFromLocationNameAsyn(query);//获取坐标
                        showProgressDialog();
                        break;
                    // Direct pick: returns the quote's pricing fields to the caller with
                    // jiSuanType 2 and a freight value of 0, without computing a distance.
                    case 2:
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("wuliuId", "" + baoJiaList.get(position).getId());
                        bundle.putString("shifa", "" + baoJiaList.get(position).getSf());
                        bundle.putString("wangdian", "" + baoJiaList.get(position).getDd());
                        bundle.putString("jiSuanType", "2");
                        bundle.putString("dun", "" + baoJiaList.get(position).getPrice_ton());
                        bundle.putString("fang", "" + baoJiaList.get(position).getPrice_volume());
                        bundle.putString("qibu", "" + baoJiaList.get(position).getStartingPrice());
                        bundle.putString("price_1", "" + baoJiaList.get(position).getPrice_1());
                        bundle.putString("price_2", "" + baoJiaList.get(position).getPrice_2());
                        bundle.putString("price_3", "" + baoJiaList.get(position).getPrice_3());
                        bundle.putString("price_4", "" + baoJiaList.get(position).getPrice_4());
                        bundle.putString("price_5", "" + baoJiaList.get(position).getPrice_5());
                        bundle.putString("price_6", "" + baoJiaList.get(position).getPrice_6());
                        bundle.putString("yunfei", "" + 0);
                        intent.putExtras(bundle);
                        setResult(556, intent);
                        finish();
                        break;
                    // Opens the detail screen with the whole row as a Serializable extra; this
                    // screen stays open underneath.
                    case 3:
                        Intent intent2 = new Intent(NetworkActivity.this, BaoJiaXiangQingActivity1.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("data", baoJiaList.get(position));
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                        break;
                    case 4:
                        // Checks for an empty phone number before building a tel: URI. ACTION_DIAL
                        // only opens the dialer with the number filled in; it does not place the
                        // call.
                        if (TextUtils.isEmpty(baoJiaList.get(position).getSjh() + "")) {
                            ToastUtils.showShortToast(NetworkActivity.this, "当前用户没有电话号码");
                            return;
                        } else {
                            Intent intent3 = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + baoJiaList.get(position).getSjh());
                            intent3.setData(data);
                            startActivity(intent3);
                        }
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after 500 ms whether or not the reload succeeds.
                smartrefresh.finishRefresh(500);
                // Going back to page 1 also increments requestSeq inside getData, so replies to
                // earlier requests are dropped.
                page = 1;
                baoJiaList.clear();
                netWorkAdapter.addData(baoJiaList);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request; getData's failure paths step it back.
                smartrefresh.finishLoadMore(200);
                page++;
                getData();
            }
        });
        /****************************地址转经纬度*************************************************/
        try {
            // Both AMap search objects can throw AMapException when constructed. In that case
            // geocoderSearch stays null, which the row click checks.
            mRouteSearch = new RouteSearch(this);
            mRouteSearch.setRouteSearchListener(this);

            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while there is text.
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                // Every edit restarts the search from page 1 with the new destination filter. The
                // clear button also ends up here by setting empty text, which searches with an
                // empty filter.
                ddwz = s.toString();
                page = 1;
                baoJiaList.clear();
                netWorkAdapter.addData(baoJiaList);
                getData();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Setting empty text fires afterTextChanged, which hides this button and reloads
                // page 1.
                tvContent.setText("");
                break;
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Dismissed first so the spinner closes whatever the outcome.
        dissmissProgressDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    float a = drivePath.getDistance();
                    // The cast applies to a before the division, so this is the whole distance
                    // value divided by 1000 with truncation. For example, 12345.6 becomes 12345
                    // and then 12.
                    int b = (int) a / 1000;
                    LogUtils.d("ssssss", a + "a");
                    LogUtils.d("ssssss", b + "b");
                    // The truncated kilometre count drives both the displayed distance and the
                    // price estimate.
                    btDialogs(b);
                } else if (result != null && result.getPaths() == null) {
                    ToastUtils.showShortToast(this, "对不起，没有搜索到相关数据！");
                }
            } else {
                ToastUtils.showShortToast(this, "对不起，没有搜索到相关数据！");
            }
        } else {
            // Non-success codes are shown as the raw numeric code.
            ToastUtils.showShortToast(this, "" + rCode);
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /*********************获取网点************************************/
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        params.put("num", "10");
        params.put("sf", sf);
        params.put("ddwd", ddwz);
        // Only page-1 requests start a new generation. A load-more request shares the generation
        // of the search it extends, so it is also dropped if a newer search starts before it
        // answers.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.bj_lists, NetworkActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> data) {
                LogUtils.d("ssssss", "报价列表成功" + data.body());
                // This reply belongs to an abandoned search; appending it would mix the results of
                // two queries.
                if (seq != requestSeq) {
                    return;
                }
                BaoJiaLaiYuanXiangQingBean bean = new Gson().fromJson(data.body(), BaoJiaLaiYuanXiangQingBean.class);
                // On success the page's rows are appended. Any other code leaves the list
                // unchanged and, for pages after the first, rolls page back so load-more asks for
                // that page again.
                if (bean.getCode() == 1) {
                    baoJiaList.addAll(bean.getData().getData());
                    netWorkAdapter.addData(baoJiaList);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> data) {
                LogUtils.d("ssssss", "报价列表失败" + data.body());
                // The same rollback on transport failure; the guard keeps page from dropping below
                // 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /*************************底部弹框*****************************/
    private void btDialogs(int juli) {
        // juli is the whole kilometre count from onDriveRouteSearched. The sheet reads the row at
        // selectedPosition for its labels and per-kilometre rate.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.wangdian_bottom_dialog, null);
        TextView tv_shifa = view1.findViewById(R.id.tv_shifa);
        TextView tv_daoda = view1.findViewById(R.id.tv_daoda);
        TextView view = view1.findViewById(R.id.tv_qibujia);
        TextView tv_juli = view1.findViewById(R.id.tv_juli);
        TextView tv_danjia = view1.findViewById(R.id.tv_danjia);
        TextView tv_yuji = view1.findViewById(R.id.tv_yuji);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        TextView tv_quding = view1.findViewById(R.id.tv_quding);
        TextView view2 = view1.findViewById(R.id.tv_qibu);

        bottomSheetDialog.setContentView(view1);
        // Cannot be cancelled by the back key or an outside touch; only the close icon or the
        // confirm button dismisses it.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();
        tv_shifa.setText(baoJiaList.get(selectedPosition).getSf() + "");
        tv_daoda.setText(baoJiaList.get(selectedPosition).getDd() + "");
        tv_juli.setText(juli + "公里");
        tv_danjia.setText(baoJiaList.get(selectedPosition).getGls() + "元/公里");
        // The estimate is the per-km rate times the truncated distance, truncated to whole yuan.
        // For example, a rate of "3" at 12 km gives 36; an empty rate gives 0.
        String gls = baoJiaList.get(selectedPosition).getGls();
        int jinE = (int) ((TextUtils.isEmpty(gls) ? 0 : Double.parseDouble(gls)) * juli);
        tv_yuji.setText(jinE + "元");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        // Confirm returns the quote like the direct pick, but with jiSuanType 1 and the computed
        // estimate as yunfei.
        tv_quding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("wuliuId", "" + baoJiaList.get(selectedPosition).getId());
                bundle.putString("shifa", "" + baoJiaList.get(selectedPosition).getSf());
                bundle.putString("wangdian", "" + baoJiaList.get(selectedPosition).getDd());
                bundle.putString("jiSuanType", "1");
                bundle.putString("dun", "" + baoJiaList.get(selectedPosition).getPrice_ton());
                bundle.putString("fang", "" + baoJiaList.get(selectedPosition).getPrice_volume());
                bundle.putString("qibu", "" + baoJiaList.get(selectedPosition).getStartingPrice());
                bundle.putString("price_1", "" + baoJiaList.get(selectedPosition).getPrice_1());
                bundle.putString("price_2", "" + baoJiaList.get(selectedPosition).getPrice_2());
                bundle.putString("price_3", "" + baoJiaList.get(selectedPosition).getPrice_3());
                bundle.putString("price_4", "" + baoJiaList.get(selectedPosition).getPrice_4());
                bundle.putString("price_5", "" + baoJiaList.get(selectedPosition).getPrice_5());
                bundle.putString("price_6", "" + baoJiaList.get(selectedPosition).getPrice_6());
                bundle.putString("yunfei", "" + jinE);
                intent.putExtras(bundle);
                setResult(556, intent);
                finish();
            }
        });

    }

    /**
     * Needs both points; if either is null it shows a toast and closes the spinner. Only
     * ROUTE_TYPE_DRIVE issues a query, with the given mode and no via points, avoid areas or avoid
     * road. The answer arrives in onDriveRouteSearched.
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
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        // Cancelable, so the user can close the spinner; the geocode and route callbacks still run
        // afterwards, and the bottom sheet can still appear.
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        // Does nothing if the dialog was never created.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {

    }

    /**
     * Called once per geocode query, and only the first address of each reply is used. geocodeHits
     * decides whether this reply is the start (first) or the destination (second) of the current
     * lookup.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                if (address != null) {
                    //获取到数据
                    geocodeHits++;
                    // Start point: it is stored, and then the destination query is sent through
                    // the handler rather than from inside this callback.
                    if (geocodeHits == 1) {
                        sLatitude = address.getLatLonPoint().getLatitude();
                        sLongitude = address.getLatLonPoint().getLongitude();
                        mStartPoint = null;
                        mStartPoint = new LatLonPoint(sLatitude, sLongitude);
                        handler.sendEmptyMessage(123);
                    }
                    // Destination: both points now exist, so the drive route is requested in mode
                    // 0 and the counter is reset for the next lookup.
                    if (geocodeHits == 2) {
                        eLatitude = address.getLatLonPoint().getLatitude();
                        eLongitude = address.getLatLonPoint().getLongitude();
                        mEndPoint = null;
                        mEndPoint = new LatLonPoint(eLatitude, eLongitude);
                        searchRouteResult(ROUTE_TYPE_DRIVE, 0);
                        geocodeHits = 0;
                    }
                }
            } else {
                // A reply with no addresses ends the lookup; geocodeHits keeps its value until the
                // next row click resets it.
                ToastUtils.showShortToast(this, "对不起，没有搜索到相关数据！");
                dissmissProgressDialog();
            }
        } else {
            ToastUtils.showShortToast(this, "对不起，没有搜索到相关数据！");
            dissmissProgressDialog();
        }
    }
}
