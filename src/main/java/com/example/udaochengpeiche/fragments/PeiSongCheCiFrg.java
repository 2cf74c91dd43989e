/*
 * Shows a paged list of delivery trips from the server and lets the driver filter it, navigate to
 * a trip, copy a trip number and take the selected trips. getData builds each query from the page
 * number, the filter fields and the stored location, appends the rows to dataDT1List and hands
 * that list to the adapter again. Pull-to-refresh, search and FreshMsg all reset to page 1 and
 * clear the list before requesting; load-more advances the page first. requestSeq lets a newer
 * page-1 request discard the answer to an older one. Taking trips goes through chengJie, whose
 * success posts FreshMsg and so reloads this list.
 */
package com.example.udaochengpeiche.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.example.udaochengpeiche.activity.DriverCertificationActivity;
import com.example.udaochengpeiche.activity.LoginActivity;
import com.example.udaochengpeiche.activity.YunDanListActivity;
import com.example.udaochengpeiche.adapter.PeiSongCheCiAdapter;
import com.example.udaochengpeiche.bean.PeiSongCheCiBean;
import com.example.udaochengpeiche.bean.SucessBean;
import com.example.udaochengpeiche.bean.UserBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.busmsg.RenZhengMsg;
import com.example.udaochengpeiche.dialogs.CheCiDialog;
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
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PeiSongCheCiFrg extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_yuchengjie)
    TextView tvYuchengjie;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    PeiSongCheCiAdapter peiSongCheCiAdapter;
    /**
     * One-based page sent to the server. Load-more raises it before the request, and a failed page
     * above 1 lowers it again.
     */
    int page = 1;
    /**
     * Generation counter. Each page-1 request increments it, while load-more requests reuse the
     * current value. A response whose captured seq no longer matches is ignored: if a refresh sent
     * as seq 3 is still pending when a search starts as seq 4, the refresh's rows are dropped.
     */
    int requestSeq;
    /**
     * Rows on screen. The same list instance is passed to the adapter at construction and in every
     * addData call.
     */
    List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    CheCiDialog cheCiDialog;
    /**
     * Filters read from CheCiDialog on search. They stay null until the first search and are sent
     * as they are by getData.
     */
    String wuliu, sf, dd;
    /**
     * Loading indicator shown while chengJie submits.
     */
    ZLoadingDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container plays no part in resolving the root's
        // layout parameters.
        View view = inflater.inflate(R.layout.peisong_checi_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // The guard matters because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(getContext());
        // Fields outlive the view, so page and rows are reset each time the view is built.
        page = 1;
        dataDT1List.clear();
        peiSongCheCiAdapter = new PeiSongCheCiAdapter(getContext(), dataDT1List);
        //初始化RecyclerView  LinearLayoutManager :线性布局管理器
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        recl.setAdapter(peiSongCheCiAdapter);
        // A zero change duration makes rebound rows redraw without the change fade.
        recl.getItemAnimator().setChangeDuration(0);
        // The adapter reports a row position and an action type: 0 opens the waybill list, 2
        // starts navigation and 4 copies the trip number. Any other type does nothing.
        peiSongCheCiAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 0://运单列表
                        Intent intent = new Intent(getContext(), YunDanListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataDT1List.get(position).getId());
                        bundle.putString("types", "1");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 2://导航
                        // Null and empty coordinates are caught separately, and both cases show
                        // the same toast.
                        if (dataDT1List.get(position).getLat() != null && dataDT1List.get(position).getLng() != null) {
                            if (!TextUtils.isEmpty(dataDT1List.get(position).getLat()) && !TextUtils.isEmpty(dataDT1List.get(position).getLng())) {
                                // The start point is the device location stored in shared
                                // preferences; the destination is the row's lat/lng, titled with
                                // mec_detailed. Appending "" turns a null title into the text
                                // "null".
                                daoHang(SharedPreferenceUtil.getStringData(MyUrl.LAT), SharedPreferenceUtil.getStringData(MyUrl.LON), SharedPreferenceUtil.getStringData(MyUrl.addresss)
                                        , dataDT1List.get(position).getLat(), dataDT1List.get(position).getLng(), dataDT1List.get(position).getMec_detailed() + "");
                            } else {
                                ToastUtils.showShortToast(getContext(), "地址经纬度为空，不能导航");
                            }


                        } else {
                            ToastUtils.showShortToast(getContext(), "地址经纬度为空，不能导航");
                        }
                        break;
                    case 4://复制车次号
                        ClipboardManager clipboardManager1 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Appending "" means a null trip number is copied as the text "null".
                        ClipData mClipData1 = ClipData.newPlainText("Name", dataDT1List.get(position).getTra_number() + "");
                        clipboardManager1.setPrimaryClip(mClipData1);
                        ToastUtils.showShortToast(getContext(), "复制成功");

                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after 500 ms, whatever the request does.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                // Handing over the now-empty list clears the rows on screen before page 1 arrives.
                peiSongCheCiAdapter.addData(dataDT1List);
                getData();
            }
        });

        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more indicator closes after 200 ms, separately from the request.
                smartrefresh.finishLoadMore(200);
                // The page number moves forward before the request and steps back if the request
                // fails.
                page++;
                getData();
            }
        });
        // First load: page 1 with all filters null.
        getData();
        return view;
    }

    @OnClick({R.id.ll_content, R.id.tv_yuchengjie})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_content:
                // A new dialog is built on every tap, and its fields are read only when it reports
                // type 3.
                cheCiDialog = new CheCiDialog(getContext());
                cheCiDialog.create().show();
                cheCiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {
                            case 3://搜索

                                wuliu = cheCiDialog.getWuliu();
                                sf = cheCiDialog.getShifa();
                                dd = cheCiDialog.getZhongdian();

                                // A search starts over from page 1 with the new filters, and
                                // getData gives it a new requestSeq.
                                page = 1;
                                dataDT1List.clear();
                                peiSongCheCiAdapter.addData(dataDT1List);
                                getData();
                                break;

                        }
                    }
                });
                break;
            case R.id.tv_yuchengjie:
                // The tap is skipped while UtilBox.isFastClick returns true.
                if (!UtilBox.isFastClick()) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        // Rows whose getB() is 1 count as selected.
                        if (dataDT1List.get(i).getB() == 1) {
                            stringList.add(dataDT1List.get(i).getId());
                        }
                    }
                    if (stringList.size() == 0) {
                        ToastUtils.showShortToast(getContext(), "请选择配送车次");
                        return;
                    }
                    // The selected ids are joined with commas and no trailing separator, e.g. "7",
                    // "9", "12" become "7,9,12".
                    String id = null;
                    for (int i = 0; i < stringList.size(); i++) {
                        if (i == 0) {
                            id = stringList.get(i);
                        } else {
                            id = id + "," + stringList.get(i);
                        }
                    }

                    // Stored authentication types 4, 1 and 3 each open the certification popup
                    // with that value and stop there. Only other types go on to the vehicle check.
                    if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("4")) {
                        renZhengPopup("4");
                    } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("1")) {
                        renZhengPopup("1");
                    } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("3")) {
                        renZhengPopup("3");
                    } else {
                        // Vehicle type "3" may not take trips; every other type submits the joined
                        // ids.
                        if (SharedPreferenceUtil.getStringData(MyUrl.carType).equals("3")) {
                            ToastUtils.showShortToast(getContext(), "骑士不可以接单~");
                        } else {
                            chengJie(id);
                        }
                    }
                }
                break;
        }
    }

    //刷新配送车次列表数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        // Same reset as pull-to-refresh; chengJie posts this message after a successful
        // submission.
        page = 1;
        dataDT1List.clear();
        peiSongCheCiAdapter.addData(dataDT1List);
        getData();
    }

    //刷新用户数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RenZhengMsg message) {
        // Reloads the profile so the authentication and vehicle type checks in onClick use fresh
        // values.
        getUser();
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration and view binding made in onCreateView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    private void getData() {
        // Sends sf, dd and wl_name as filters, num = 10 rows per page, type = 2, and the stored
        // lng/lat.
        HttpParams params = new HttpParams();
        params.put("sf", sf);
        params.put("dd", dd);
        params.put("page", page + "");
        params.put("num", "10");
        params.put("type", "2");
        params.put("wl_name", wuliu);
        params.put("lng", SharedPreferenceUtil.getStringData(MyUrl.LON));
        params.put("lat", SharedPreferenceUtil.getStringData(MyUrl.LAT));
        // Captured once per request so the callback can tell whether a newer page-1 request has
        // started since.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.wlctrains_lists, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "配送车次列表成功" + response.body());
                // The response is logged before the staleness check, so stale answers still show
                // up in the log.
                if (seq != requestSeq) {
                    return;
                }
                PeiSongCheCiBean beanListBean = new Gson().fromJson(response.body(), PeiSongCheCiBean.class);
                // Rows are appended only when code == 1. Any other code leaves the list unchanged,
                // and a load-more page steps back.
                if (beanListBean.getCode() == 1) {

                    // Appends to the current rows, so page 2 lands after page 1, then passes the
                    // whole list again.
                    dataDT1List.addAll(beanListBean.getData().getData());
                    peiSongCheCiAdapter.addData(dataDT1List);

                } else if (page > 1) {
                    // A rejected load-more page steps back, so the next load-more asks for the
                    // same page again.
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "配送车次列表失败" + response.body());
                // This path does not compare seq, and page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });

    }

    /**
     * The selected ids go out as one comma-joined id parameter, with the stored location.
     */
    private void chengJie(String id) {
        // The indicator is configured and shown before the request and can't be closed by touching
        // outside it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("lng", SharedPreferenceUtil.getStringData(MyUrl.LON));
        params.put("lat", SharedPreferenceUtil.getStringData(MyUrl.LAT));
        OkGoUtils.normalRequest(MyUrl.wlcqrcj, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "车次承接成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    ToastUtils.showShortToast(getContext(), sucessBean.getMsg());
                    // Any registered FreshMsg subscriber reloads, including this fragment's own
                    // Event handler.
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {
                    ToastUtils.showShortToast(getContext(), sucessBean.getMsg());
                }

                // The indicator closes once the server replies, whatever the code; onError closes
                // it too.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "车次承接失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * lata/logs/tita give the start and latr/logr/titr the destination. Only the start is checked
     * here; the caller checked the destination.
     */
    private void daoHang(String lata, String logs, String tita, String latr, String logr, String titr) {
        if (TextUtils.isEmpty(lata) || TextUtils.isEmpty(logs)) {
            ToastUtils.showShortToast(getContext(), "当前位置经纬度为空，不能导航");
            return;
        }


        // A bottom sheet offers Gaode, Baidu or cancel, and each choice first closes the sheet.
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
                //判断是否安装了高德地图
                if (MapUtil.isGdMapInstalled()) {
                    // Every coordinate is parsed here. An empty stored device location is
                    // rejected at the start of daoHang.
                    MapUtil.openGaoDeNavi(getActivity(), Double.parseDouble(lata), Double.parseDouble(logs),
                            tita, Double.parseDouble(latr), Double.parseDouble(logr), titr);
                } else {
                    Toast.makeText(getActivity(), "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                //判断是否安装了百度地图
                if (MapUtil.isBaiduMapInstalled()) {
                    // Both points are converted with gaoDeToBaidu before calling Baidu; index 0 is
                    // used as latitude and index 1 as longitude.
                    double[] MyLoacte = MapUtil.gaoDeToBaidu(Double.parseDouble(lata), Double.parseDouble(logs));//比如自己的定位
                    double my_la = MyLoacte[0];
                    double my_lo = MyLoacte[1];

                    double[] otherLocate = MapUtil.gaoDeToBaidu(Double.parseDouble(latr), Double.parseDouble(logr));//比如对方-目的地的坐标 ，都是高德坐标
                    double ot_la = otherLocate[0];
                    double ot_lo = otherLocate[1];

                    MapUtil.openBaiDuNavi(getActivity(), my_la, my_lo, tita, ot_la, ot_lo, titr);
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

    private void renZhengPopup(String t) {
        // t is the stored authentication type that onClick matched, passed on to the popup.
        RenZhengPopup renZhengPopup = new RenZhengPopup(getContext(), t);
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)// 是否自动打开输入法
                .asCustom(renZhengPopup)
                .show();
        renZhengPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 1 opens driver certification and closes the popup; type 2 only closes it.
                switch (type) {
                    case 1://确定
                        Intent intent = new Intent(getContext(), DriverCertificationActivity.class);
                        startActivity(intent);
                        renZhengPopup.dismiss();
                        break;
                    case 2://取消
                        renZhengPopup.dismiss();
                        break;
                }
            }
        });

    }

    //获取用户数据
    public void getUser() {
        // The only parameter sent is an empty key with an empty value.
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.normalRequest(MyUrl.userinfo, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取用户信息成功" + response.body());
                UserBean userBean = new Gson().fromJson(response.body(), UserBean.class);
                // On code 1 the profile fields are cached as strings, and appending "" stores
                // nulls as "null". Any exception is swallowed, so keys written before a failure
                // stay saved.
                if (userBean.getCode() == 1) {
                    try {
                        SharedPreferenceUtil.SaveData(MyUrl.userAuthenticationType, userBean.getData().getVehicle_status() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.carType, userBean.getData().getVehicle_type() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.vehicle_id, userBean.getData().getVehicle_id() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.jiGouDianHua, userBean.getData().getSjh() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.printerTitle, userBean.getData().getWlmc() + "");
                        SharedPreferenceUtil.SaveData(MyUrl.printerPersonal, userBean.getData().getXm() + "");

                    } catch (Exception e) {

                    }
                } else if (userBean.getCode() == 401) {
                    // Code 401 clears userId and token and opens login with NEW_TASK and
                    // CLEAR_TASK, which replaces the current task.
                    ToastUtils.showShortToast(getContext(), userBean.getMsg());
                    SharedPreferenceUtil.SaveData("userId", "");
                    SharedPreferenceUtil.SaveData("token", "");
                    Intent intent1 = new Intent(getContext(), LoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取用户信息失败" + response.body());
            }
        });
    }
}
