/*
 * Lists waybills sent with order_type 2, order_status 1 and the stored user as zdspk_id, in pages
 * of ten from MyUrl.getOnlineWabillData, with optional start and destination filters chosen in a
 * JieDanDialog. Creating the view, pull-to-refresh, applying the filter and a FreshMsg event each
 * set page to 1, clear dataArrayList and call getDataNew, which appends only ids not yet shown.
 * Row buttons open a map-app chooser toward the shipping point, check the stored authentication
 * type before opening the acceptance screen, or cancel the order through quXiao. A successful
 * cancel posts FreshMsg, which reloads this same list. requestSeq ties each response to the latest
 * page-1 request.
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
import com.example.udaochengpeiche.adapter.ZhiDingJieDanAdapter;
import com.example.udaochengpeiche.bean.OrderTakingBean;
import com.example.udaochengpeiche.bean.YuChengJieBean;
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
import com.example.udaochengpeiche.utils.UtilBox;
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

public class ZhiDingJieDanFrg extends Fragment {
   @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recl)
    RecyclerView recl;

    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    ZhiDingJieDanAdapter zhiDingJieDanAdapter;
    int page = 1;
    /**
     * Incremented by each page-1 getDataNew call. Later pages carry the current value, so their
     * responses are dropped once a newer reload has started.
     */
    int requestSeq;
    List<OrderTakingBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Rows shown by the adapter, which is built over this same list; the click handlers index into
     * it by position.
     */
    List<ZaiXianJieDanBean.DataDTO.DataDT1> dataArrayList = new ArrayList<>();
    /**
     * min_juLi is not sent with getDataNew; shifa and dada, once set from the dialog, filter the
     * list by start and destination.
     */
    String min_juLi = "100";
    String shifa,dada;
    /**
     * The latest filter dialog; its listener reads the chosen start and destination back from this
     * field.
     */
    JieDanDialog jieDanDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daijiedan_frg, null);
        unbinder = ButterKnife.bind(this,view);
        // The check is needed because EventBus rejects registering the same subscriber twice,
        // which could happen if the view is created again for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter receives dataArrayList itself, so every reset and append below works on the
        // list it displays.
        zhiDingJieDanAdapter = new ZhiDingJieDanAdapter(getActivity(),dataArrayList);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(zhiDingJieDanAdapter);

        zhiDingJieDanAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type){
                    case 2://导航
                        // Null and empty coordinates are checked separately and give the same
                        // toast. Navigation starts only when the row's shipping latitude and
                        // longitude and the stored current position are all present.
                        if (dataArrayList.get(position).getSf_lat() == null || dataArrayList.get(position).getSf_lng() == null){
                            ToastUtils.showShortToast(getContext(),"发货地址经纬度为空，不能导航");
                        }else {
                            if (TextUtils.isEmpty(dataArrayList.get(position).getSf_lat()) || TextUtils.isEmpty(dataArrayList.get(position).getSf_lng())){
                                ToastUtils.showShortToast(getContext(),"发货地址经纬度为空，不能导航");
                            }else if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.LAT)) || TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.LON))){
                                ToastUtils.showShortToast(getContext(),"当前位置经纬度为空，不能导航");
                            }else {
                                // The driver's own position comes from stored preferences; if
                                // those are non-numeric, parsing in daoHang throws when a
                                // map app is chosen.
                                daoHang(SharedPreferenceUtil.getStringData(MyUrl.LAT),
                                        SharedPreferenceUtil.getStringData(MyUrl.LON),
                                        SharedPreferenceUtil.getStringData(MyUrl.addresss),
                                        dataArrayList.get(position).getSf_lat(),dataArrayList.get(position).getSf_lng(),
                                        ""+dataArrayList.get(position).getWay_address());
                            }
                        }
                        break;
                    case 1:
                    case 3://接单
                        // Types 1 and 3 take the same path. Stored authentication types 4, 1 and 3
                        // each open the certification popup with that same code, and any other
                        // value goes straight to ChengJieActivity.
                        if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("4")){
                            renZhengPopup("4");
                        }else  if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("1")){
                            renZhengPopup("1");
                        }else  if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("3")){
                            renZhengPopup("3");
                        }else {
                            Intent intent = new Intent(getActivity(), ChengJieActivity.class);
                            Bundle bundle = new Bundle();
                            // ChengJieActivity receives type 9 and the waybill id as String
                            // extras.
                            bundle.putString("type","9");
                            bundle.putString("id",dataArrayList.get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                    case 4://取消
                        // Repeated taps within UtilBox.isFastClick's window do nothing; otherwise
                        // the order is cancelled by its id.
                        if (UtilBox.isFastClick()){
                        }else {
                            quXiao(dataArrayList.get(position).getId());
                        }
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after 500 ms on its own; the list is cleared at once and
                // refills when getDataNew's response arrives.
                smartrefresh.finishRefresh(500);
                page=1;
                dataArrayList.clear();
                zhiDingJieDanAdapter.addData(dataArrayList);
                getDataNew();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // If this page fails or returns a non-1 code, getDataNew moves page back by one,
                // so the next load-more asks for the same page.
                page++;
                getDataNew();
            }
        });
        // Same reset as a refresh, so a newly created view starts from page 1 with an empty list.
        page=1;
        dataArrayList.clear();
        zhiDingJieDanAdapter.addData(dataArrayList);
        getDataNew();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops FreshMsg posts from reaching this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.tv_content})
    public void onClick(){
        // A new dialog is built on every tap and stored in the field, so the listener below reads
        // the values from the dialog that fired it.
        jieDanDialog = new JieDanDialog(getActivity());
        jieDanDialog.create().show();
        // Only type 1 applies the filters. The start and destination become way_receiving and
        // way_unload for getDataNew, and the list reloads from page 1.
        jieDanDialog.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (type==1){
                    shifa = jieDanDialog.getShifa();
                    dada = jieDanDialog.getDaoda();
                    page=1;
                    dataArrayList.clear();
                    zhiDingJieDanAdapter.addData(dataArrayList);
                    getDataNew();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        // Runs on the main thread for any FreshMsg, including the one quXiao posts after a
        // successful cancel, and reloads the list from page 1.
        page=1;
        dataArrayList.clear();
        zhiDingJieDanAdapter.addData(dataArrayList);
        getDataNew();
    }

    private void quXiao(String id){
        HttpParams params = new HttpParams();
        params.put("id",id);
        // Only the waybill id is sent. The server's msg is shown on either code, and only code 1
        // triggers a reload.
        OkGoUtils.normalRequest(MyUrl.qxdd, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","取消成功"+response.body());
                YuChengJieBean yuChengJieBean = new Gson().fromJson(response.body(), YuChengJieBean.class);
                if (yuChengJieBean.getCode()==1){
                    ToastUtils.showShortToast(getActivity(),yuChengJieBean.getMsg());
                    // Posting FreshMsg reaches this fragment's own Event handler as well as any
                    // other registered subscriber.
                    EventBus.getDefault().post(new FreshMsg(""));
                }else {
                    ToastUtils.showShortToast(getActivity(),yuChengJieBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","取消失败"+response.body());
            }
        });
    }

    public void getDataNew(){
        HttpParams params = new HttpParams();
        params.put("page",page+"");
        params.put("limit","10");
        params.put("way_number","");
        params.put("way_mec_id","");
        params.put("order_status","1");
        params.put("order_type","2");
        // way_number and way_mec_id are always sent empty. The two filter values come from the
        // dialog, or are the fields' initial null before the dialog has been used.
        params.put("way_receiving",shifa);
        params.put("way_unload",dada);
        params.put("zdspk_id",SharedPreferenceUtil.getStringData(MyUrl.userId));
        // Example: a fresh load has page 1, so requestSeq goes from 4 to 5 and seq is 5. A
        // load-more that follows sends page 2 also tagged 5. A FreshMsg reload then takes seq 6,
        // so the late page-2 reply no longer matches.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.getOnlineWabillData, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","在线接单列表成功"+response.body());
                // A response from before the newest page-1 request is ignored, so it cannot refill
                // a list that a reload has just cleared.
                if (seq != requestSeq) {
                    return;
                }
                ZaiXianJieDanBean zaiXianJieDanBean = new Gson().fromJson(response.body(), ZaiXianJieDanBean.class);
                if (zaiXianJieDanBean.getCode()==1){
                    // Ids already displayed. A returned waybill is appended only if its id is
                    // absent, which stops overlapping pages from repeating rows.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataArrayList.size(); i++) {
                        stringList.add(dataArrayList.get(i).getId());
                    }
                    for (int i = 0; i < zaiXianJieDanBean.getData().getData().size(); i++) {
                        if (!stringList.contains(zaiXianJieDanBean.getData().getData().get(i).getId())){
                            dataArrayList.add(zaiXianJieDanBean.getData().getData().get(i));
                        }
                    }
                    // The whole accumulated list is passed back to the adapter after each page.
                    zhiDingJieDanAdapter.addData(dataArrayList);
                } else if (page > 1) {
                    // A failed later page undoes load-more's page++; page 1 is never decremented.
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","在线接单列表失败"+response.body());
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Offers Gaode, Baidu or cancel in a bottom sheet. lat, logs and title describe the start
     * point, and lat1, logs1 and title1 the destination. The coordinates are parsed only when a
     * map is picked, and each choice first dismisses the sheet.
     */
    private void daoHang(String lat, String logs, String title,
                         String lat1, String logs1, String title1) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(),R.style.BottomSheetDialog);
        View view = getLayoutInflater().inflate(R.layout.daohang_dialog,null);
        TextView tv_gaode = view.findViewById(R.id.tv_gaode);
        TextView tv_baidu = view.findViewById(R.id.tv_baidu);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                if (MapUtil.isGdMapInstalled()){
                    // Gaode receives both points' parsed coordinates unchanged, with the start and
                    // destination titles.
                    MapUtil.openGaoDeNavi(getActivity(),Double.parseDouble(lat),
                            Double.parseDouble(logs),title,Double.parseDouble(lat1),
                            Double.parseDouble(logs1),title1);
                }else {
                    Toast.makeText(getActivity(),"尚未安装高德地图",Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                if (MapUtil.isBaiduMapInstalled()){
                    // Each point is converted with MapUtil.gaoDeToBaidu before the Baidu call,
                    // reading index 0 of the result as latitude and index 1 as longitude.
                    double[] MyLoacte = MapUtil.gaoDeToBaidu(Double.parseDouble(lat), Double.parseDouble(logs));
                    double my_la = MyLoacte[0];
                    double my_lo = MyLoacte[1];
                    double [] otherLocate = MapUtil.gaoDeToBaidu(Double.parseDouble(lat1), Double.parseDouble(logs1));
                    double ot_la = otherLocate[0];
                    double ot_lo = otherLocate[1];
                    MapUtil.openBaiDuNavi(getActivity(),my_la,my_lo,title,ot_la,ot_lo,title1);
                }else {
                    Toast.makeText(getActivity(),"尚未安装百度地图",Toast.LENGTH_SHORT).show();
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
    private void renZhengPopup(String t){
        RenZhengPopup renZhengPopup = new RenZhengPopup(getContext(), t);
        // The popup closes on a touch outside it and does not open the soft keyboard; its listener
        // is attached after show.
        new XPopup.Builder(getContext()).dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(renZhengPopup).show();
        renZhengPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 1 opens driver certification and closes the popup, type 2 only closes it,
                // and any other type is ignored.
                switch (type){
                    case 1:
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
