/*
 * Shows a paged list of rider orders requested with state 4, and lets the user navigate to an
 * order's sender location, open one of two ChengJieActivity screens for it, or cancel it.
 * onCreateView binds the views, registers with EventBus, wires the item clicks and the refresh and
 * load-more listeners, then loads page 1. getData appends only rows whose id is not yet listed,
 * and drops responses that a newer page-1 load has superseded. A successful cancel posts FreshMsg,
 * which this fragment's own Event handler receives and answers by reloading from page 1. onDestroy
 * undoes the bus registration and the view binding.
 */
package com.example.udaochengpeiche.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.activity.ChengJieActivity;
import com.example.udaochengpeiche.adapter.QiShiDaiQuHuoFrgAdapter;
import com.example.udaochengpeiche.bean.DaiShouHuoFrgBean;
import com.example.udaochengpeiche.bean.YuChengJieBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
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

public class QiShiDaiQuHuoFrg extends Fragment {


    /**
     * 1-based page sent to the server: reset to 1 on refresh or FreshMsg, raised by load-more, and
     * stepped back when a load-more page fails.
     */
    int page = 1;
    /**
     * Generation counter raised by each page-1 request; a response is applied only while its
     * captured value still matches. Example: page 1 goes out with seq 1 and page 2 also with seq
     * 1, then a refresh sends seq 2, so the late page-2 reply (seq 1) is dropped.
     */
    int requestSeq;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    QiShiDaiQuHuoFrgAdapter qiShiDaiQuHuoFrgAdapter;
    /**
     * Same list instance the adapter is built with; click positions index into it, and it is only
     * cleared and refilled in place.
     */
    List<DaiShouHuoFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.qishi_daishouhuo_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // The guard matters because EventBus throws when one subscriber is registered twice, and
        // onCreateView can run again on the same instance.
        if (!EventBus.getDefault().isRegistered(QiShiDaiQuHuoFrg.this)) {
            EventBus.getDefault().register(QiShiDaiQuHuoFrg.this);
        }

        qiShiDaiQuHuoFrgAdapter = new QiShiDaiQuHuoFrgAdapter(getContext(), dataDT1List);

        recl.setLayoutManager(new MyLinearLayoutManager(getContext()));
        recl.setAdapter(qiShiDaiQuHuoFrgAdapter);
        qiShiDaiQuHuoFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int i) {
                // The adapter's action code: 1 navigates, 2 opens ChengJieActivity with type "5",
                // 3 cancels, 4 opens it with type "6"; other codes do nothing.
                switch (i) {
                    case 1:
                        // Null and empty sender coordinates both end in the same toast, so daoHang
                        // is reached only with a non-empty destination.
                        if (dataDT1List.get(position).getSfLat() != null && dataDT1List.get(position).getSfLng() != null) {
                            if (!TextUtils.isEmpty(dataDT1List.get(position).getSfLat())
                                    && !TextUtils.isEmpty(dataDT1List.get(position).getSfLng())) {
                                // The origin is the stored current location and address, the
                                // destination the order's sender coordinates and address; they
                                // stay strings until a map app is chosen.
                                daoHang(SharedPreferenceUtil.getStringData(MyUrl.LAT), SharedPreferenceUtil.getStringData(MyUrl.LON)
                                        , SharedPreferenceUtil.getStringData(MyUrl.addresss), dataDT1List.get(position).getSfLat()
                                        , dataDT1List.get(position).getSfLng(), "" + dataDT1List.get(position).getFhrAddress());
                            } else {
                                ToastUtils.showShortToast(getContext(), "发货地址经纬度为空，不能导航");
                            }
                        } else {
                            ToastUtils.showShortToast(getContext(), "发货地址经纬度为空，不能导航");

                        }
                        break;
                    case 2:
                        Intent intent = new Intent(getActivity(), ChengJieActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "5");
                        bundle.putString("id", dataDT1List.get(position).getId());
                        intent.putExtras(bundle);

                        startActivity(intent);

                        break;
                    case 3:
                        // The cancel request is sent only when UtilBox.isFastClick() returns
                        // false.
                        if (!UtilBox.isFastClick()) {
                            quXiao(dataDT1List.get(position).getId());

                        }


                        break;
                    case 4:
                        Intent intent3 = new Intent(getActivity(), ChengJieActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("id", "" + dataDT1List.get(position).getId());
                        bundle3.putString("type", "6");
                        intent3.putExtras(bundle3);

                        startActivity(intent3);

                        break;
                }
            }
        });


        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner stops after the delay whether or not the request has answered.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Emptying the list before handing it to the adapter blanks the screen, so rows
                // from the old load never mix with the new page 1.
                dataDT1List.clear();
                qiShiDaiQuHuoFrgAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                smartrefresh.finishLoadMore(200);

                page++;
                getData();
            }
        });

        // The first load takes the same path as a pull-to-refresh.
        page = 1;
        dataDT1List.clear();
        qiShiDaiQuHuoFrgAdapter.addData(dataDT1List);
        getData();
        return view;
    }

    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        // 10 rows per page; state 4 selects which orders this list shows.
        params.put("num", "10");
        params.put("state", 4 + "");
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));


        // Only page 1 starts a new generation; load-more pages share the current one, so a later
        // reset invalidates them too.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.knight_index, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "骑士待取货列表成功" + response.body());
                if (seq != requestSeq) {
                    return;
                }

                DaiShouHuoFrgBean daiShouHuoFrgBean = new Gson().fromJson(response.body(), DaiShouHuoFrgBean.class);
                // Only code 1 updates the list; any other code leaves the list as it was and steps
                // a load-more page back, so the next scroll asks for it again.
                if (daiShouHuoFrgBean.getCode() == 1) {

                    List<String> stringList = new ArrayList<>();
                    // The ids already shown are collected first, so a reply overlapping earlier
                    // pages adds nothing twice. Example: shown A, B and reply A, C appends only C.
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < daiShouHuoFrgBean.getData().getData().size(); i++) {
                        if (!stringList.contains(daiShouHuoFrgBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(daiShouHuoFrgBean.getData().getData().get(i));

                        }
                    }

                    // The adapter always receives the whole accumulated list, not just the new
                    // rows.
                    qiShiDaiQuHuoFrgAdapter.addData(dataDT1List);


                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "骑士待取货列表失败" + response.body());
                // Stepping back keeps the next load-more on the page that failed; page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }

            }
        });
    }

    private void quXiao(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);

        OkGoUtils.normalRequest(MyUrl.knight_cancel, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.d("ssssss", "骑士取消订单成功" + response.body());


                YuChengJieBean yuChengJieBean = new Gson().fromJson(response.body(), YuChengJieBean.class);

                // On success the FreshMsg reaches every subscriber, including this fragment, which
                // reloads from page 1 so the cancelled order leaves the list.
                if (yuChengJieBean.getCode() == 1) {
                    ToastUtils.showShortToast(getActivity(), yuChengJieBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));

                } else {
                    ToastUtils.showShortToast(getActivity(), yuChengJieBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "骑士取消订单失败" + response.body());
            }
        });
    }

    private void daoHang(String lat,String logs,String title,String lat1,String logs1,String title1) {
        // Only the current location is checked here, because the caller has already checked the
        // destination.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(logs)) {
            ToastUtils.showShortToast(getContext(), "当前位置经纬度为空，不能导航");
            return;
        }

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view = getLayoutInflater().inflate(R.layout.daohang_dialog, null);
        TextView tv_gaode, tv_baidu, tv_quxiao;
        tv_gaode = view.findViewById(R.id.tv_gaode);
        tv_baidu = view.findViewById(R.id.tv_baidu);
        tv_quxiao = view.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

                if (MapUtil.isGdMapInstalled()) {
                    // Gaode receives the coordinates unchanged.
                    MapUtil.openGaoDeNavi(getActivity(),  Double.parseDouble(lat), Double.parseDouble(logs), title,Double.parseDouble(lat1), Double.parseDouble(logs1), title1);

                } else {
                    Toast.makeText(getActivity(), "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

                if (MapUtil.isBaiduMapInstalled()) {
                    // The Baidu path first converts both points with MapUtil.gaoDeToBaidu, which
                    // returns latitude at index 0 and longitude at index 1.
                    double[] MyLoacte = MapUtil.gaoDeToBaidu(  Double.parseDouble(lat),  Double.parseDouble(logs));
                    double my_la=MyLoacte[0];
                    double my_lo=MyLoacte[1];

                    double[] otherLocate = MapUtil.gaoDeToBaidu( Double.parseDouble(lat1), Double.parseDouble(logs1));
                    double ot_la=otherLocate[0];
                    double ot_lo=otherLocate[1];


                    MapUtil.openBaiDuNavi(getActivity(),  my_la, my_lo, title,  ot_la,  ot_lo, title1);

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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        qiShiDaiQuHuoFrgAdapter.addData(dataDT1List);
        getData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so the fragment stops receiving FreshMsg
        // before its views are unbound.
        EventBus.getDefault().unregister(QiShiDaiQuHuoFrg.this);

        unbinder.unbind();
    }
}
