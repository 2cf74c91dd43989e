/*
 * Shows open orders waiting to be accepted, fetched ten per page from MyUrl.getOnlineWabillData
 * and merged into one list shared with OrderTakingAdapter. A pull to refresh, a confirmed
 * JieDanDialog filter and a FreshMsg event each reset to page 1, clear the rows and refetch.
 * Load-more raises the page and appends. requestSeq drops replies from loads that a newer page-1
 * load has replaced. Tapping a row either checks the saved certification type before opening
 * ChengJieActivity, or offers Gaode or Baidu navigation from the saved location to the order's
 * shipping point.
 */
package com.example.udaochengpeiche.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.activity.ChengJieActivity;
import com.example.udaochengpeiche.activity.DriverCertificationActivity;
import com.example.udaochengpeiche.adapter.OrderTakingAdapter;
import com.example.udaochengpeiche.bean.OrderTakingBean;
import com.example.udaochengpeiche.bean.ZaiXianJieDanBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.dialogs.JieDanDialog;
import com.example.udaochengpeiche.dialogs.RenZhengPopup;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MapUtil;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.views.MyLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaiJieDanFrg extends Fragment {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_content)
    TextView tvContent;
    Unbinder unbinder;
    JieDanDialog jieDanDialog;
    /**
     * Origin and destination filters from JieDanDialog, sent as way_receiving and way_unload; both
     * stay null until the dialog is first confirmed.
     */
    String shifa, dada;
    /**
     * 1-based page that the next getDataNew call requests; every reload sets it back to 1.
     */
    int page = 1;
    /**
     * Raised on each page-1 request; load-more requests reuse the current value, so a later reload
     * invalidates them too.
     */
    int requestSeq;

    List<OrderTakingBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Accumulated rows, also held by the adapter. Click handlers index it by adapter position, so
     * its order must match the displayed rows.
     */
    List<ZaiXianJieDanBean.DataDTO.DataDT1> dataArrayList = new ArrayList<>();
    OrderTakingAdapter orderTakingAdapter;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    String min_juLi = "100";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daijiedan_frg, null);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        orderTakingAdapter = new OrderTakingAdapter(getActivity(), dataArrayList);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(orderTakingAdapter);
        orderTakingAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Types 1 and 3 both accept the order, type 2 navigates, and any other type does
                // nothing.
                switch (type) {
                    case 1:
                    case 3:
                        //接单
                        if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("4")) {
                            renZhengPopup("4");
                        } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("1")) {
                            renZhengPopup("1");
                        } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("3")) {
                            renZhengPopup("3");
                        } else {
                            Intent intent = new Intent(getActivity(), ChengJieActivity.class);
                            Bundle bundle = new Bundle();
                            // ChengJieActivity gets type "1" and the id of the tapped row.
                            bundle.putString("type", "1");
                            bundle.putString("id", dataArrayList.get(position).getId());

                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;

                    case 2:
                        //导航
                        if (dataArrayList.get(position).getSf_lat() != null && dataArrayList.get(position).getSf_lng() != null) {
                            if (!TextUtils.isEmpty(dataArrayList.get(position).getSf_lat()) && !TextUtils.isEmpty(dataArrayList.get(position).getSf_lng())) {
                                // Origin is the last location saved in preferences; without it
                                // there is no starting point to navigate from.
                                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.LAT)) || TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.LON))) {
                                    ToastUtils.showShortToast(getContext(), "当前位置经纬度为空，不能导航");
                                } else {
                                    daoHang(SharedPreferenceUtil.getStringData(MyUrl.LAT), SharedPreferenceUtil.getStringData(MyUrl.LON), SharedPreferenceUtil.getStringData(MyUrl.addresss),
                                            dataArrayList.get(position).getSf_lat(), dataArrayList.get(position).getSf_lng(), dataArrayList.get(position).getWay_address() + "");
                                }
                            } else {
                                ToastUtils.showShortToast(getContext(), "发货地址经纬度为空，不能导航");
                            }
                        } else {
                            ToastUtils.showShortToast(getContext(), "发货地址经纬度为空，不能导航");
                        }

                        break;


                }
            }
        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh indicator after 500 ms, whether or not the request has
                // returned.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing the shared list and passing it to addData blanks the display before the
                // new page 1 arrives.
                dataArrayList.clear();
                orderTakingAdapter.addData(dataArrayList);
                getDataNew();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // The page grows on every pull, even when the previous page came back empty, so
                // later pulls request pages past the end; a failed request steps it back.
                page += 1;
                getDataNew();
            }
        });
        // The first load uses the same reset sequence as a refresh.
        page = 1;
        dataArrayList.clear();
        orderTakingAdapter.addData(dataArrayList);
        getDataNew();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in onCreateView, so the fragment stops getting FreshMsg
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick(R.id.tv_content)
    public void onClick() {
        // A new dialog is built on each click, and its listener is attached after it is shown.
        jieDanDialog = new JieDanDialog(getActivity());
        jieDanDialog.create().show();
        jieDanDialog.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 1 is the confirm action. The new filters replace the old ones and the list
                // restarts from page 1.
                if (type == 1) {
                    shifa = jieDanDialog.getShifa();
                    dada = jieDanDialog.getDaoda();
                    page = 1;
                    dataArrayList.clear();
                    orderTakingAdapter.addData(dataArrayList);
                    getDataNew();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        // Runs on the main thread for any FreshMsg posted on the default bus, and reloads in the
        // same way as a refresh.
        page = 1;
        dataArrayList.clear();
        orderTakingAdapter.addData(dataArrayList);
        getDataNew();
    }

    public void getDataNew() {
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        params.put("limit", "10");
        params.put("way_number", "");
        params.put("way_mec_id", "");
        // Fixed to order_status "1" and order_type "1"; way_number and way_mec_id are sent blank.
        params.put("order_status", "1");
        params.put("order_type", 1 + "");
        params.put("way_receiving", shifa);
        params.put("way_unload", dada);
        // Restricts results with the logged-in user's id taken from preferences.
        params.put("zdspk_id", SharedPreferenceUtil.getStringData(MyUrl.userId));


        // Example: a refresh makes seq 5, and a load-more before the reply also sends page 2 with
        // seq 5. If the filter dialog then starts page 1 with seq 6, the page-2 reply carries 5,
        // does not equal 6, and is discarded.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.getOnlineWabillData, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "在线接单列表成功" + response.body());
                // Checked before parsing, so a stale reply neither adds rows nor steps the page
                // back.
                if (seq != requestSeq) {
                    return;
                }
                ZaiXianJieDanBean orderTakingBean = new Gson().fromJson(response.body(), ZaiXianJieDanBean.class);
                if (orderTakingBean.getCode() == 1) {
                    // Snapshot of the ids already shown; it is not updated inside the loop, so
                    // only rows already on screen are filtered out as duplicates.
                    List<String> idList = new ArrayList<>();
                    for (int i = 0; i < dataArrayList.size(); i++) {
                        idList.add(dataArrayList.get(i).getId());
                    }
                    for (int i = 0; i < orderTakingBean.getData().getData().size(); i++) {
                        //判断已保存的数据中是否有新添加的数据
                        if (!idList.contains(orderTakingBean.getData().getData().get(i).getId())) {
                            dataArrayList.add(orderTakingBean.getData().getData().get(i));
                        }
                    }
                    // The whole merged list is passed, not just the new rows.
                    orderTakingAdapter.addData(dataArrayList);
                } else if (page > 1) {
                    page--;
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "在线接单列表失败" + response.body());
                // A network failure is handled the same way; page never drops below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * The first three arguments are the origin (latitude, longitude, title) and the last three the
     * destination. The coordinates are parsed with Double.parseDouble only when a map option is
     * tapped, so text that is not a number throws at that moment.
     */
    private void daoHang(final String lat, final String logs, final String title, final String lat1, final String logs1, final String title1) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view = getLayoutInflater().inflate(R.layout.daohang_dialog, null);
        TextView tv_gaode = (TextView) view.findViewById(R.id.tv_gaode);
        TextView tv_baidu = (TextView) view.findViewById(R.id.tv_baidu);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();


        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                //高德导航
                if (MapUtil.isGdMapInstalled()) {
                    MapUtil.openGaoDeNavi(getActivity(), Double.parseDouble(lat), Double.parseDouble(logs), title,
                            Double.parseDouble(lat1), Double.parseDouble(logs1), title1);
                } else {
                    Toast.makeText(getActivity(), "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }

            }
        });
        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                //百度导航
                if (MapUtil.isBaiduMapInstalled()) {
                    // Baidu gets both points converted by MapUtil.gaoDeToBaidu first; the returned
                    // array is read as latitude at index 0 and longitude at index 1.
                    double[] MyLoacte = MapUtil.gaoDeToBaidu(Double.parseDouble(lat), Double.parseDouble(logs));
                    double my_la = MyLoacte[0];
                    double my_lo = MyLoacte[1];
                    double[] otherLocate = MapUtil.gaoDeToBaidu(Double.parseDouble(lat1), Double.parseDouble(logs1));
                    double ot_la = otherLocate[0];
                    double ot_lo = otherLocate[1];
                    MapUtil.openBaiDuNavi(getActivity(), my_la, my_lo, title, ot_la, ot_lo, title1);
                } else {
                    Toast.makeText(getActivity(), "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * t is the stored certification type shown by the popup. Type 1 opens
     * DriverCertificationActivity and closes the popup; type 2 only closes it.
     */
    private void renZhengPopup(String t) {
        RenZhengPopup renZhengPopup = new RenZhengPopup(getContext(), t);
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(renZhengPopup)
                .show();
        // The listener is attached after show(), on the same popup instance passed to asCustom.
        renZhengPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        //继续认证
                        Intent intent = new Intent(getContext(), DriverCertificationActivity.class);
                        startActivity(intent);
                        renZhengPopup.dismiss();
                        break;
                    case 2:
                        renZhengPopup.dismiss();
                        break;
                }
            }
        });
    }
}
