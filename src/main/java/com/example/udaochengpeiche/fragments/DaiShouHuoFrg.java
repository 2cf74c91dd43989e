/*
 * Shows a paged list of orders waiting for pickup, loaded from the server, and turns taps on each
 * row into map navigation, rider calls, fee edits, cancellations or a jump to ChengJieActivity.
 * getData fetches ten rows per page and appends them to dataDT1List, which is the one list shared
 * with the adapter. The page field tracks which page is wanted, and requestSeq tracks which full
 * reload is current. Each of the five action requests posts a FreshMsg when the server returns
 * code 1, and Event answers by clearing the list and loading page 1 again. The fragment registers
 * with EventBus in onCreateView and unregisters in onDestroy.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.activity.ChengJieActivity;
import com.example.udaochengpeiche.adapter.DaiShouHuoFrgAdapter;
import com.example.udaochengpeiche.bean.DaiShouHuoFrgBean;
import com.example.udaochengpeiche.bean.YuChengJieBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.dialogs.PaoTuiPopup;
import com.example.udaochengpeiche.dialogs.QuXiaoQiShiPopup;
import com.example.udaochengpeiche.dialogs.ShouHuoJingGaoPopup;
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

public class DaiShouHuoFrg extends Fragment {

    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recl)
    RecyclerView recl;
    Unbinder unbinder;
    /**
     * One-based page number sent as the page parameter. Every full reload resets it to 1,
     * load-more raises it, and failed loads lower it again.
     */
    int page = 1;
    /**
     * Counts full reloads. It goes up only when a page-1 request starts, so a response that
     * carries an older value belongs to a list that has since been cleared.
     */
    int requestSeq;
    DaiShouHuoFrgAdapter daiShouHuoFrgAdapter;
    /**
     * This same list object is given to the adapter when the adapter is built and again on every
     * addData call. Refreshes clear it in place and getData appends to it.
     */
    List<DaiShouHuoFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    /**
     * Builds the list, wires the row, refresh and load-more handlers, and starts the first page-1
     * load before returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daishouhuo_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check matters because onCreateView can run again on the same fragment
        // instance, and EventBus throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        daiShouHuoFrgAdapter = new DaiShouHuoFrgAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(daiShouHuoFrgAdapter);

        // recl-item监听
        daiShouHuoFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // The type codes come from the adapter: 1 navigate, 2 call a rider or cancel one,
                // 3 take over the order, 4 cancel the order, 5 edit the fee, 6 choose a carrier.
                switch (type) {
                    case 1:
                        // 导航
                        if (dataDT1List.get(position).getSfLat() != null && dataDT1List.get(position).getSfLng() != null) {
                            if (!TextUtils.isEmpty(dataDT1List.get(position).getSfLat()) && !TextUtils.isEmpty(dataDT1List.get(position).getSfLng())) {
                                // The start point is the device position and address saved in
                                // preferences. The end point is the row's sender coordinates and
                                // address, and "" + turns a null address into the text null.
                                daoHang(SharedPreferenceUtil.getStringData(MyUrl.LAT),
                                        SharedPreferenceUtil.getStringData(MyUrl.LON),
                                        SharedPreferenceUtil.getStringData(MyUrl.addresss),
                                        dataDT1List.get(position).getSfLat(),
                                        dataDT1List.get(position).getSfLng(),
                                        "" + dataDT1List.get(position).getFhrAddress());

                            } else {
                                ToastUtils.showShortToast(getContext(), "发货地址经纬度为空，不能导航");
                            }
                        } else {
                            ToastUtils.showShortToast(getContext(), "发货地址经纬度为空，不能导航");
                        }
                        break;
                    case 2:
                        // State is compared as a string. In state "3" a rider has already been
                        // called, so the button cancels that rider. States "4" and "5" do nothing,
                        // and any other state opens the fee popup in call-rider mode "1".
                        if (dataDT1List.get(position).getState().equals("3")) {
                            quXiaoQiShiPoPuP(dataDT1List.get(position).getId());
                        } else if (dataDT1List.get(position).getState().equals("4") || dataDT1List.get(position).getState().equals("5")) {
                            // 选择承接的和已结束的 不能修改跑腿费
                        } else {
                            paoTuiFeiPopuP("1", "" + dataDT1List.get(position).getId(), "" + dataDT1List.get(position).getRunfree(), dataDT1List.get(position).getFhrAddress());
                        }
                        break;
                    case 3:
                        // A row in state "4" first shows a warning dialog, and confirming it opens
                        // the same ChengJieActivity screen with type "2" that other states open
                        // directly.
                        if (dataDT1List.get(position).getState().equals("4")) {
                            jingGao("" + dataDT1List.get(position).getId());
                        } else {
                            Intent intent1 = new Intent(getActivity(), ChengJieActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("type", "2");
                            bundle1.putString("id", "" + dataDT1List.get(position).getId());
                            intent1.putExtras(bundle1);
                            startActivity(intent1);
                        }
                        break;
                    case 4:
                        // The cancel runs only when UtilBox.isFastClick returns false.
                        if (!UtilBox.isFastClick()) {
                            // Rows of type "1" use waiZhuanQuXiao and all other rows use quXiao.
                            // The two differ only in the endpoint they call.
                            if (dataDT1List.get(position).getType().equals("1")) {
                                waiZhuanQuXiao("" + dataDT1List.get(position).getId());
                            } else {
                                quXiao("" + dataDT1List.get(position).getId());
                            }
                        }
                        break;
                    case 5:
                        if (dataDT1List.get(position).getState().equals("4") || dataDT1List.get(position).getState().equals("5")) {
                            // 选择承接的和已结束的 不能修改跑腿费
                        } else {
                            // This uses the same fee popup as case 2 but in mode "2", so a
                            // confirmed amount goes to xiuGaiPaoTui instead of calling a rider.
                            paoTuiFeiPopuP("2", "" + dataDT1List.get(position).getId(), "" + dataDT1List.get(position).getRunfree(), dataDT1List.get(position).getFhrAddress());
                        }

                        break;
                    case 6:
                        // 选择承接
                        Intent inten3 = new Intent(getActivity(), ChengJieActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("id", "" + dataDT1List.get(position).getId());
                        bundle3.putString("type", "3");
                        inten3.putExtras(bundle3);
                        startActivity(inten3);
                        break;
                }
            }
        });

        //下拉刷新
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh spinner closes 500 ms later whether or not the request has answered.
                smartrefresh.finishRefresh(500);

                // Reset the page, empty the shared list and pass it to the adapter before
                // fetching, so that page 1 is appended to an empty list.
                page = 1;
                dataDT1List.clear();
                daiShouHuoFrgAdapter.addData(dataDT1List);
                getData();
            }
        });

        //上拉加载更多
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer is closed after 200 ms, regardless of when the response arrives.
                smartrefresh.finishLoadMore(200);
                // The page number goes up before the request is sent. An empty load still leaves it
                // advanced, and the next pull asks for the page after that; a failed one steps it
                // back.
                page = page + 1;
                getData();
            }
        });

        // The first load uses the same reset steps as a pull-to-refresh.
        page = 1;
        dataDT1List.clear();
        daiShouHuoFrgAdapter.addData(dataDT1List);
        getData();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreateView, and unbinding releases
        // the ButterKnife view bindings.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Requests page `page` with ten rows, an empty cpydh and the saved longitude and latitude. The
     * parsed rows are merged into dataDT1List.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        params.put("num", "10");
        params.put("cpydh", "");
        params.put("lng", SharedPreferenceUtil.getStringData(MyUrl.LON));
        params.put("lat", SharedPreferenceUtil.getStringData(MyUrl.LAT));
        // A page-1 call starts a new generation, while a load-more call joins the current one.
        // Example: the first load sets requestSeq to 1 and seq to 1, and load-more for page 2 also
        // gets seq 1. A pull-to-refresh then raises requestSeq to 2, so the late page-2 reply with
        // seq 1 is ignored.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.dshyd_lists, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "待收货列表成功" + response.body());
                // A stale reply returns before parsing, so it neither appends rows to the cleared
                // list nor lowers page.
                if (seq != requestSeq) {
                    return;
                }
                DaiShouHuoFrgBean daiShouHuoFrgBean = new Gson().fromJson(response.body(), DaiShouHuoFrgBean.class);
                if (daiShouHuoFrgBean.getCode() == 1) {
                    // The ids already in the list are collected before this reply is merged. A row
                    // whose id is already present is skipped, so overlapping pages do not show the
                    // same order twice.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < daiShouHuoFrgBean.getData().getData().size(); i++) {
                        if (!stringList.contains(daiShouHuoFrgBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(daiShouHuoFrgBean.getData().getData().get(i));
                        }
                    }
                    daiShouHuoFrgAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "待收货列表失败" + response.body());
                // This path has no seq check. It lowers page whenever page is above 1 and the
                // request fails.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    // 取消(非外转)
    private void quXiao(String id) {
        // Cancels an order that is not an external transfer. As in the other action requests, code
        // 1 shows the server message and posts FreshMsg to reload the list, other codes only show
        // the message, and a network error is only logged.
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.wlczxjdqx, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "取消成功" + response.body());
                YuChengJieBean yuChengJieBean = new Gson().fromJson(response.body(), YuChengJieBean.class);
                if (yuChengJieBean.getCode() == 1) {
                    ToastUtils.showShortToast(getActivity(), yuChengJieBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {
                    ToastUtils.showShortToast(getActivity(), yuChengJieBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "取消失败" + response.body());
            }
        });
    }

    // 取消(外转)
    private void waiZhuanQuXiao(String id) {
        // This cancel is for rows of type "1". It follows the same response handling as quXiao and
        // uses the wlcydwz_qx endpoint.
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.wlcydwz_qx, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "取消成功" + response.body());
                YuChengJieBean yuChengJieBean = new Gson().fromJson(response.body(), YuChengJieBean.class);
                if (yuChengJieBean.getCode() == 1) {
                    ToastUtils.showShortToast(getActivity(), yuChengJieBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {
                    ToastUtils.showShortToast(getActivity(), yuChengJieBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "取消失败" + response.body());
            }
        });
    }


    // 跳转到地图导航
    private void daoHang(String lat, String logs, String title, String lat1, String logs1, String title1) {
        // Only the current position is checked here, because the caller has already checked the
        // destination. Both coordinate pairs must be decimal strings, since they are parsed only
        // after a map is picked.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(logs)) {
            ToastUtils.showShortToast(getContext(), "当前位置经纬度为空，不能导航");
            return;
        }
        // A bottom sheet offers two map apps and a close button, and each button dismisses the
        // sheet first.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.daohang_dialog, null);
        TextView tv_gaode = view1.findViewById(R.id.tv_gaode);
        TextView tv_baidu = view1.findViewById(R.id.tv_baidu);
        TextView tv_quxiao = view1.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // The coordinates go to the first map app unchanged.
                if (MapUtil.isGdMapInstalled()) {
                    //起点终点经纬度是高德地图的经纬度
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
                if (MapUtil.isBaiduMapInstalled()) {
                    //因为高德 百度的经纬度并不同 所以要进行转化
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

    // 修改跑腿费/呼叫骑士
    private void paoTuiFeiPopuP(String t, String id, String runfree, String weizhi) {

        // The popup is filled with the current fee and the sender address. The mode t decides the
        // action: "1" calls a rider with the entered fee, and any other value edits the fee.
        PaoTuiPopup paoTuiPopup = new PaoTuiPopup(getContext(), runfree, weizhi);

        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(true)
                .asCustom(paoTuiPopup)
                .show();

        paoTuiPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        // An empty amount keeps the popup open and shows a toast. A non-empty
                        // amount sends the request and then closes the popup.
                        if (TextUtils.isEmpty(paoTuiPopup.getNum())) {
                            ToastUtils.showShortToast(getContext(), "请输入跑腿费");
                        } else {
                            if (t.equals("1")) {
                                huJiaoQiShi(id, paoTuiPopup.getNum());
                            } else {
                                xiuGaiPaoTui(id, paoTuiPopup.getNum());
                            }
                            paoTuiPopup.dismiss();
                        }
                        break;
                    case 2:
                        paoTuiPopup.dismiss();
                        break;
                }
            }
        });
    }

    // 呼叫骑士接口
    private void huJiaoQiShi(String id, String runfree) {
        // Calls a rider for the order at the given fee. A code-1 reply posts FreshMsg, so the
        // row's new state comes from the reload.
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("runfree", runfree);
        OkGoUtils.normalRequest(MyUrl.callKnight, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "呼叫骑士成功" + response.body());
                YuChengJieBean yuChengJieBean = new Gson().fromJson(response.body(), YuChengJieBean.class);
                if (yuChengJieBean.getCode() == 1) {
                    ToastUtils.showShortToast(getActivity(), yuChengJieBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {
                    ToastUtils.showShortToast(getActivity(), yuChengJieBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "呼叫骑士失败" + response.body());
            }
        });
    }

    /**
     * Changes the fee for an existing order. The response handling is the same as in huJiaoQiShi,
     * but it calls the runfree_edit endpoint.
     */
    private void xiuGaiPaoTui(String id, String runfree) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("runfree", runfree);
        OkGoUtils.normalRequest(MyUrl.runfree_edit, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "修改跑腿费成功" + response.body());
                YuChengJieBean yuChengJieBean = new Gson().fromJson(response.body(), YuChengJieBean.class);
                if (yuChengJieBean.getCode() == 1) {
                    ToastUtils.showShortToast(getActivity(), yuChengJieBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {
                    ToastUtils.showShortToast(getActivity(), yuChengJieBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "修改跑腿费失败" + response.body());
            }
        });
    }

    // 取消骑士
    private void quXiaoQiShiPoPuP(String id) {
        // Asks for confirmation before cancelling the rider. Type 1 only closes the dialog, and
        // type 2 closes it and sends the cancel.
        QuXiaoQiShiPopup quXiaoQiShiPopup = new QuXiaoQiShiPopup(getContext());

        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(quXiaoQiShiPopup)
                .show();

        quXiaoQiShiPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        quXiaoQiShiPopup.dismiss();
                        break;
                    case 2:
                        quXiaoQiShiPopup.dismiss();
                        quXiaoQiShi(id);
                        break;
                }
            }
        });
    }

    /**
     * Cancels the rider call through callKnight_qx. On code 1 the reload returns the row to a
     * state where a rider can be called again.
     */
    private void quXiaoQiShi(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.callKnight_qx, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "取消呼叫骑士成功" + response.body());
                YuChengJieBean yuChengJieBean = new Gson().fromJson(response.body(), YuChengJieBean.class);
                if (yuChengJieBean.getCode() == 1) {
                    ToastUtils.showShortToast(getActivity(), yuChengJieBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {
                    ToastUtils.showShortToast(getActivity(), yuChengJieBean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "取消呼叫骑士失败" + response.body());
            }
        });
    }

    // 选择承接警告
    private void jingGao(String id) {
        // Shows a warning before taking over a row in state "4". Only type 2 goes on to
        // ChengJieActivity, and it passes the id the caller gave.
        ShouHuoJingGaoPopup shouHuoJingGaoPopup = new ShouHuoJingGaoPopup(getContext());
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(shouHuoJingGaoPopup)
                .show();

        shouHuoJingGaoPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        shouHuoJingGaoPopup.dismiss();
                        break;
                    case 2:
                        shouHuoJingGaoPopup.dismiss();
                        Intent intent1 = new Intent(getActivity(), ChengJieActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("type", "2");
                        bundle1.putString("id", id);
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                }
            }
        });
    }

    /**
     * Runs on the main thread for every FreshMsg posted on the default bus, including this
     * fragment's own action replies. Each call starts a new page-1 generation, so any reply still
     * pending from an earlier load is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        daiShouHuoFrgAdapter.addData(dataDT1List);
        getData();
    }
}
