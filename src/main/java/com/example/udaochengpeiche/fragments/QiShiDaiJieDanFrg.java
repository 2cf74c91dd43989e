/*
 * Shows a paged list of orders fetched from the knight_index endpoint with state 3, and lets the
 * rider accept an order or navigate to its shipping address. onCreateView wires the adapter to the
 * shared dataDT1List and then loads page 1. A pull-to-refresh, a FreshMsg event and the first load
 * all reset page and list in the same way, while load-more advances page. getData merges each
 * successful response into the list by id and uses requestSeq to drop responses that a newer
 * page-1 request has made stale. Item taps either check the stored authentication type before
 * opening ChengJieActivity, or open a map-choice sheet via daoHang.
 */
package com.example.udaochengpeiche.fragments;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.activity.ChengJieActivity;
import com.example.udaochengpeiche.activity.DriverCertificationActivity;
import com.example.udaochengpeiche.adapter.QiShiDaiJieDanFrgAdapter;
import com.example.udaochengpeiche.bean.DaiShouHuoFrgBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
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

public class QiShiDaiJieDanFrg extends Fragment {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    Unbinder unbinder;

    QiShiDaiJieDanFrgAdapter qiShiDaiJieDanFrgAdapter;

    /**
     * The adapter is built with this same list, and addData is always handed this list, so the
     * fragment and adapter share one backing list.
     */
    List<DaiShouHuoFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * 1-based page number sent with each request; it is stepped back when a load-more request
     * fails, and never goes below 1.
     */
    int page = 1;
    /**
     * Counter bumped only by page-1 requests. A load-more request reuses the current value, so a
     * later refresh makes every earlier response stale.
     */
    int requestSeq;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View inflate= inflater.inflate(R.layout.qishi_daijiedan_frg,null);
        unbinder = ButterKnife.bind(this, inflate);
        // onCreateView can run again while this instance is still registered, and EventBus throws
        // if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }





        qiShiDaiJieDanFrgAdapter = new QiShiDaiJieDanFrgAdapter(getContext(),dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        recl.setAdapter(qiShiDaiJieDanFrgAdapter);
        qiShiDaiJieDanFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {

                // Types 1 and 3 share the accept path; type 2 is navigation.
                switch (type){
                    case 1:
                    case 3:
                        // Stored types "4", "1" and "3" each show the authentication popup with
                        // that type. Any other value opens ChengJieActivity with type "4" and the
                        // tapped order's id.
                        if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("4")){
                           renZhengPopup("4");
                        }else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("1")){
                            renZhengPopup("1");

                        }else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("3")){
                           renZhengPopup("3");

                        }else {
                            Intent intent = new Intent(getActivity(), ChengJieActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type","4");
                            bundle.putString("id",dataDT1List.get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }


                        break;
                    case 2:
                        //导航
                        if (dataDT1List.get(position).getSfLat() != null && dataDT1List.get(position).getSfLng() != null){
                            if (!TextUtils.isEmpty(dataDT1List.get(position).getSfLat()) && !TextUtils.isEmpty(dataDT1List.get(position).getSfLng())){
                                // The origin is the stored current position and address; the
                                // destination is the shipper's coordinates. Appending "" turns a
                                // null address into the text "null".
                                daoHang(SharedPreferenceUtil.getStringData(MyUrl.LAT),SharedPreferenceUtil.getStringData(MyUrl.LON),SharedPreferenceUtil.getStringData(MyUrl.addresss),dataDT1List.get(position).getSfLat(),dataDT1List.get(position).getSfLng(),dataDT1List.get(position).getFhrAddress() + "");
                            }else {
                                ToastUtils.showShortToast(getContext(),"发货地址经纬度为空，不能导航");
                            }
                        }else {
                            ToastUtils.showShortToast(getContext(),"发货地址经纬度为空，不能导航");
                        }

                        break;
                    default:
                        break;
                }

            }
        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header closes after 500 ms whatever the request outcome.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing before getData empties the id set that onSuccess uses for
                // de-duplication, so page 1 replaces the list rather than merging into it.
                dataDT1List.clear();
                qiShiDaiJieDanFrgAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // The page is advanced before the request; onSuccess and onError step it back if
                // the load fails.
                page++;
                getData();
            }
        });



        // The first load follows the same reset-then-fetch sequence as a refresh.
        page = 1;
        dataDT1List.clear();
        qiShiDaiJieDanFrgAdapter.addData(dataDT1List);
        getData();

        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the isRegistered guard in onCreateView, since the view may
        // be recreated while the fragment lives on.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Runs on the main thread because it clears and re-binds the adapter's list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message){
        page = 1;
        dataDT1List.clear();
        qiShiDaiJieDanFrgAdapter.addData(dataDT1List);
        getData();
    }

    @OnClick(R.id.tv_content)
    public void onClick() {
    }

    private void getData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page",""+ page);
        httpParams.put("num","10");
        httpParams.put("state","3");
        // Example: a refresh sets requestSeq to 1, and load-more for page 2 also captures 1. A
        // second refresh then raises it to 2, so the page-2 response with seq 1 is ignored when it
        // arrives.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.knight_index, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","骑士接单列表成功"+response.body());
                // A stale response returns before any change to the list or page.
                if (seq != requestSeq) {
                    return;
                }
                Gson gson = new Gson();
                DaiShouHuoFrgBean daiShouHuoFrgBean  = gson.fromJson(response.body(),DaiShouHuoFrgBean.class);


                // Only code 1 touches the list; any other code, like onError, leaves the list
                // unchanged and steps a load-more page back, so the next scroll asks for it again.
                if (daiShouHuoFrgBean.getCode() == 1){
                    // Collecting current ids keeps overlapping pages from duplicating rows.
                    // Example: if the list holds A and B and the response holds A and C, only C is
                    // appended.
                    List<String> dStrings = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        dStrings.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < daiShouHuoFrgBean.getData().getData().size(); i++) {
                        if (!dStrings.contains(daiShouHuoFrgBean.getData().getData().get(i).getId())){
                            dataDT1List.add(daiShouHuoFrgBean.getData().getData().get(i));
                        }
                    }
                    // The full merged list is passed, not just the new rows.
                    qiShiDaiJieDanFrgAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","骑士接单列表失败"+response.body());
                // Stepping back lets the next load-more retry the page that failed.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Origin and destination come in as string coordinates plus titles, and are parsed only when a
     * map is chosen. Only the origin is checked here; the caller has already checked the
     * destination.
     */
    private void daoHang(String lat,String logs,String title,String lat1,String logs1,String title1) {
        // An empty origin stops here before a sheet is shown, because the Double.parseDouble calls
        // below would fail on it.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(logs)) {
            ToastUtils.showShortToast(getContext(), "当前位置经纬度为空，不能导航");
            return;
        }
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(),R.style.BottomSheetDialog);
        View dialog1 = getLayoutInflater().inflate(R.layout.daohang_dialog,null);
        TextView tv_gaode = dialog1.findViewById(R.id.tv_gaode);
        TextView tv_baidu= dialog1.findViewById(R.id.tv_baidu);
        TextView tv_quxiao = dialog1.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(dialog1);
        bottomSheetDialog.show();
        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                if (MapUtil.isGdMapInstalled()){
                    // The coordinates are passed to Gaode unchanged.
                    MapUtil.openGaoDeNavi(getActivity(), Double.parseDouble(lat),Double.parseDouble(logs), title,Double.parseDouble(lat1),Double.parseDouble(logs1), title1);
                } else {
                    Toast.makeText(getActivity() ,"尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                if (MapUtil.isBaiduMapInstalled()){
                    // For Baidu, both points are converted with gaoDeToBaidu first. Index 0 of
                    // each result is latitude and index 1 is longitude.
                    double[] MyLoacte=  MapUtil.gaoDeToBaidu(Double.parseDouble(lat),Double.parseDouble(logs));
                    double my_la = MyLoacte[0];
                    double my_lo = MyLoacte[1];
                    double[] otherLocate= MapUtil.gaoDeToBaidu(Double.parseDouble(lat1),Double.parseDouble(logs1));
                    double ot_la = otherLocate[0];
                    double ot_lo = otherLocate[1];

                    MapUtil.openBaiDuNavi(getActivity(),my_la,my_lo,title,ot_la,ot_lo, title1);
                } else {
                    Toast.makeText(getActivity() ,"尚未安装百度地图", Toast.LENGTH_SHORT).show();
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
     * Shows the authentication popup for type t. A popup callback of 1 opens
     * DriverCertificationActivity and closes the popup, and 2 only closes it. The listener is
     * attached after show(), so it applies to taps made once the popup is open.
     */
    private void renZhengPopup(String t){

        RenZhengPopup renZhengPopup  = new RenZhengPopup(getContext(),t);
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(renZhengPopup)
                .show();
        renZhengPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type){
                    case 1:
                        startActivity(new Intent(getContext(), DriverCertificationActivity.class));
                        renZhengPopup.dismiss();
                        break;
                    case 2:
                        renZhengPopup.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
