/*
 * Shows a paged list of orders fetched from MyUrl.knight_index with state 5 for the stored user,
 * ten per page, with pull-to-refresh and load-more. onCreateView wires the adapter and listeners
 * and then loads page 1. Refresh, load-more and any FreshMsg event all go through getData, which
 * merges results into dataDT1List, the same list the adapter was built with. The page and
 * requestSeq fields are shared by these paths: page says which page to ask for, and requestSeq
 * lets getData drop replies that belong to a list that has since been reset. Tapping an item
 * either offers navigation to the sender address through a bottom sheet or opens ChengJieActivity.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.activity.ChengJieActivity;
import com.example.udaochengpeiche.adapter.QiShiYiShouHuoFrgAdapter;
import com.example.udaochengpeiche.bean.DaiShouHuoFrgBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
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

public class QiShiYiShouHuoFrg extends Fragment {


    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    QiShiYiShouHuoFrgAdapter qiShiYiShouHuoFrgAdapter;
    /**
     * 1-based page number sent with each request. It is reset to 1 on every reload, raised by
     * load-more and lowered again when that page fails.
     */
    int page = 1;
    /**
     * Generation counter for reloads. getData raises it only when asking for page 1, so a reply
     * tagged with an older value belongs to a list that was cleared since and is ignored.
     */
    int requestSeq;
    /**
     * Backing list shared with the adapter by reference. getData appends to it and reloads clear
     * it in place rather than replace it, which keeps the adapter pointing at the same object.
     */
    List<DaiShouHuoFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qishi_daishouhuo_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // The guard avoids a second registration, which EventBus rejects with an exception, if
        // onCreateView runs again for the same fragment instance; the registration lasts until
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        qiShiYiShouHuoFrgAdapter = new QiShiYiShouHuoFrgAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext()));
        recl.setAdapter(qiShiYiShouHuoFrgAdapter);
        qiShiYiShouHuoFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 1 starts navigation to the item's sender coordinates and type 2 opens
                // ChengJieActivity for the item; other types are ignored.
                switch (type) {
                    case 1:
                        // Null and empty coordinates end in the same toast, so navigation needs
                        // both sender latitude and longitude. The start point is read from
                        // SharedPreferenceUtil under MyUrl.LAT and MyUrl.LON, and daoHang checks
                        // it itself.
                        if (dataDT1List.get(position).getSfLat() != null && dataDT1List.get(position).getSfLng() != null) {
                            if (!TextUtils.isEmpty(dataDT1List.get(position).getSfLat()) && !TextUtils.isEmpty(dataDT1List.get(position).getSfLng())) {
                                daoHang(SharedPreferenceUtil.getStringData(MyUrl.LAT), SharedPreferenceUtil.getStringData(MyUrl.LON), SharedPreferenceUtil.getStringData(MyUrl.addresss), dataDT1List.get(position).getSfLat(), dataDT1List.get(position).getSfLng(), dataDT1List.get(position).getFhrAddress() + "");

                            } else {
                                ToastUtils.showShortToast(getContext(), "发货地址经纬度为空，不能导航");
                            }
                        } else {
                            ToastUtils.showShortToast(getContext(), "发货地址经纬度为空，不能导航");
                        }

                        break;
                    case 2:

                        // Passes the item id as a string plus the fixed type "6".
                        Intent intent3 = new Intent(getActivity(), ChengJieActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("id", dataDT1List.get(position).getId() + "");
                        bundle3.putString("type", "6");
                        intent3.putExtras(bundle3);
                        startActivity(intent3);
                        break;

                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes on a 500 ms timer, not when the request ends.
                smartrefresh.finishRefresh(500);
                // A refresh restarts from page 1 and empties the shared list in place before
                // getData, so the reply merges into an empty list.
                page = 1;
                dataDT1List.clear();
                qiShiYiShouHuoFrgAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The spinner stops after 200 ms on a timer; page advances before the request and
                // steps back if it fails.
                smartrefresh.finishLoadMore(200);
                page++;
                getData();
            }
        });
        // The initial load uses the same reset as a refresh.
        page = 1;
        dataDT1List.clear();
        qiShiYiShouHuoFrgAdapter.addData(dataDT1List);
        getData();
        return view;
    }

    /**
     * Any FreshMsg posted on the default EventBus reloads from page 1. MAIN delivery keeps the
     * list and adapter work on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        qiShiYiShouHuoFrgAdapter.addData(dataDT1List);
        getData();
    }

    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page", "" + page, new boolean[0]);
        params.put("num", "10", new boolean[0]);
        params.put("state", "5", new boolean[0]);
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        // A page-1 request takes a new sequence number, while later pages reuse the current one.
        // Example: load-more sends page 2 under seq 3, then a refresh raises it to 4 and sends
        // page 1. When the page-2 reply arrives, its 3 no longer matches 4, so it is dropped and
        // old rows do not come back into the fresh list.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.knight_index, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "骑士已收获列表成功" + response.body());
                // Stale replies return before parsing, so they neither add rows nor change page.
                if (seq != requestSeq) {
                    return;
                }
                Gson gson = new Gson();
                DaiShouHuoFrgBean daiShouHuoFrgBean = gson.fromJson(response.body(), DaiShouHuoFrgBean.class);
                if (daiShouHuoFrgBean.getCode() == 1) {
                    // Merges by id: ids already shown are collected first and only unseen ones are
                    // appended, so overlapping pages add no duplicates. Example: the list holds A
                    // and B, the reply carries B and C, and only C is added.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < daiShouHuoFrgBean.getData().getData().size(); i++) {
                        if (!stringList.contains(daiShouHuoFrgBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(daiShouHuoFrgBean.getData().getData().get(i));
                        }
                    }

                    qiShiYiShouHuoFrgAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "骑士已收获列表失败" + response.body());
                if (page > 1) {
                    page--;
                }

            }
        });
    }

    /**
     * lat, logs and title are the current position; lat1, logs1 and title1 are the destination.
     * Only the current position is checked here, because the caller checks the destination. The
     * strings are parsed to doubles only once a map is picked.
     */
    private void daoHang(String lat, String logs, String title, String lat1, String logs1, String title1) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(logs)) {
            ToastUtils.showShortToast(getContext(), "当前位置经纬度为空，不能导航");
            return;
        }
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.daohang_dialog, null);
        TextView tv_gaode = dialogView.findViewById(R.id.tv_gaode);
        TextView tv_baidu = dialogView.findViewById(R.id.tv_baidu);
        TextView tv_quxiao = dialogView.findViewById(R.id.tv_quxiao);
        mBottomSheetDialog.setContentView(dialogView);
        mBottomSheetDialog.show();

        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice dismisses the sheet first, whether or not that map app is installed.
                mBottomSheetDialog.dismiss();
                if (MapUtil.isGdMapInstalled()) {
                    // Gaode receives both points as stored, without conversion.
                    MapUtil.openGaoDeNavi(getActivity(), Double.parseDouble(lat), Double.parseDouble(logs), title, Double.parseDouble(lat1), Double.parseDouble(logs1), title1);
                } else {
                    Toast.makeText(getActivity(), "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                if (MapUtil.isBaiduMapInstalled()) {
                    // Baidu gets both points converted with MapUtil.gaoDeToBaidu first, and each
                    // result array is read as [latitude, longitude].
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
                mBottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; unbind then clears the bound view fields.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


}
