/*
 * Loads a paged list of rows from MyUrl.wlctrains_lists, 10 per page, filtered by the CheCiDialog
 * values and the location stored in SharedPreferenceUtil. Each fetched page is appended to
 * dataDT1List, the same list the adapter was built with. Pull-to-refresh, a filter change and a
 * FreshMsg event all reset to page 1, clear the list and refetch. Row buttons are dispatched by a
 * type code to other activities, the map apps, the dialer, the clipboard or the cancel and confirm
 * requests. Cancel and confirm post FreshMsg on success, which this fragment receives itself, so a
 * successful action reloads the list.
 */
package com.example.udaochengpeiche.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.example.udaochengpeiche.activity.XieCheActivity;
import com.example.udaochengpeiche.activity.YunDanListActivity;
import com.example.udaochengpeiche.adapter.WoDeCheCiAdapter;
import com.example.udaochengpeiche.bean.PeiSongCheCiBean;
import com.example.udaochengpeiche.bean.SucessBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.dialogs.CheCiDialog;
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
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WoDeCheCiFrg extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.recl)
    RecyclerView recl;
    WoDeCheCiAdapter woDeCheCiAdapter;
    /**
     * The adapter is handed this same list instance in onCreateView. getData appends each fetched
     * page here, and every reset clears it before page 1 is fetched again.
     */
    List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1. It is reset to 1 on create, refresh, filter
     * change and FreshMsg, and load-more increments it.
     */
    int page = 1;
    /**
     * Generation counter for the list. It is bumped only when a page-1 request starts, so a reply
     * captured under an older value is ignored. Example: a refresh starts seq 4, then a filter
     * change starts seq 5; when the seq-4 reply arrives, 4 != 5 and it is dropped.
     */
    int requestSeq;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * One loading dialog is shared by quXiao and shouHuo. Each call reconfigures and shows it, and
     * that call's response callbacks dismiss it.
     */
    ZLoadingDialog dialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wode_checi_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again for the same instance when the view is recreated, but
        // unregister happens only in onDestroy. EventBus throws on a second register of the same
        // subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(getContext());
        // Resets paging so a recreated view starts from page 1 with an empty list instead of
        // appending to rows still held in the field.
        page = 1;
        dataDT1List.clear();
        woDeCheCiAdapter = new WoDeCheCiAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(woDeCheCiAdapter);
        // Row callbacks by type code: 0 opens YunDanListActivity, 1 offers navigation, 2 opens the
        // dialer, 3 cancels, 4 confirms, 5 opens XieCheActivity and 6 copies tra_number.
        woDeCheCiAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 0:
                        Intent intent = new Intent(getContext(), YunDanListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataDT1List.get(position).getId());
                        // YunDanListActivity receives the row id together with types "2".
                        bundle.putString("types", "2");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 1:
                        // Navigation needs four non-empty values: the row's lat and lng, and the
                        // device position stored under MyUrl.LAT and MyUrl.LON. If any one is
                        // missing, the same toast is shown. The stored address becomes the start
                        // title and the row's mec_detailed the destination title.
                        if (dataDT1List.get(position).getLat() != null && dataDT1List.get(position).getLng() != null) {
                            if (!TextUtils.isEmpty(dataDT1List.get(position).getLat()) && !TextUtils.isEmpty(dataDT1List.get(position).getLng())
                                    && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.LAT)) && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.LON))) {
                                daoHang(SharedPreferenceUtil.getStringData(MyUrl.LAT), SharedPreferenceUtil.getStringData(MyUrl.LON), SharedPreferenceUtil.getStringData(MyUrl.addresss), dataDT1List.get(position).getLat(), dataDT1List.get(position).getLng(), dataDT1List.get(position).getMec_detailed() + "");
                            } else {
                                ToastUtils.showShortToast(getContext(), "地址经纬度为空，不能导航");
                            }

                        } else {
                            ToastUtils.showShortToast(getContext(), "地址经纬度为空，不能导航");
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(dataDT1List.get(position).getMec_tel())) {
                            ToastUtils.showShortToast(getContext(), "当前用户没有电话号码");
                            return;
                        }
                        // ACTION_DIAL only opens the dialer with the number filled in. The user
                        // still places the call, so no call permission is needed here.
                        Intent intent2 = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + dataDT1List.get(position).getMec_tel());
                        intent2.setData(data);
                        startActivity(intent2);
                        break;
                    case 3:
                        // A tap that UtilBox.isFastClick reports as a fast repeat is ignored, so a
                        // double tap does not send a second cancel request for the same id.
                        if (!UtilBox.isFastClick()) {
                            quXiao(dataDT1List.get(position).getId());
                        }

                        break;
                    case 4:
                        if (!UtilBox.isFastClick()) {
                            shouHuo(dataDT1List.get(position).getId());
                        }
                        break;
                    case 5:
                        Intent intent1 = new Intent(getContext(), XieCheActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", dataDT1List.get(position).getId());
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                    case 6:
                        // Puts the row's tra_number on the clipboard as plain text under the label
                        // Name.
                        ClipboardManager clipboardManager1 = (ClipboardManager) getActivity().getSystemService(getContext().CLIPBOARD_SERVICE);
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
                // The refresh spinner closes on a 500 ms timer, independent of when the request
                // finishes.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                // The now-empty list is handed to the adapter so the old rows go away before the
                // new page 1 arrives.
                woDeCheCiAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more indicator closes on a 200 ms timer, not when the response comes
                // back.
                smartrefresh.finishLoadMore(200);
                // Page advances before the request and steps back if the request fails; with num
                // 10, page 3 asks for rows 21 to 30.
                page++;
                getData();
            }
        });
        // First load, for page 1 with no filters chosen yet.
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView. unbind clears the ButterKnife view fields.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Builds the list query from the current page, the filters and the stored location. On server
     * code 1 it appends the returned rows. Any other code, or a network error, undoes a
     * load-more's page++ so the next pull asks for the same page again; page 1 is never
     * decremented.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        // sf, dd and wuliu stay unset until a CheCiDialog filter is confirmed through onClick.
        params.put("sf", sf);
        params.put("dd", dd);
        params.put("page", page + "");
        params.put("num", "10");
        params.put("type", "3");
        params.put("wl_name", wuliu);
        params.put("lng", SharedPreferenceUtil.getStringData(MyUrl.LON));
        params.put("lat", SharedPreferenceUtil.getStringData(MyUrl.LAT));
        // Only a page-1 request starts a new generation. A load-more reuses the current one, so
        // its reply is dropped if a reset happens while it is in flight.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.wlctrains_lists, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "我的车次列表成功" + response.body());
                if (seq != requestSeq) {
                    return;
                }
                PeiSongCheCiBean peiSongCheCiBean = new Gson().fromJson(response.body(), PeiSongCheCiBean.class);
                if (peiSongCheCiBean.getCode() == 1) {
                    // Appends to the shared list and passes the whole list to the adapter, so
                    // pages accumulate in request order.
                    dataDT1List.addAll(peiSongCheCiBean.getData().getData());
                    woDeCheCiAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "我的车次列表失败" + response.body());
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Sends a cancel for the given id to MyUrl.wlccjqx while the loading dialog is shown and
     * cannot be dismissed by touching outside. The server's msg is toasted on either code, and
     * code 1 also posts FreshMsg to trigger a reload from page 1.
     */
    private void quXiao(String id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)//设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5)//设置动画时间
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) //设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.wlccjqx, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "取消车次成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    ToastUtils.showShortToast(getContext(), sucessBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {
                    ToastUtils.showShortToast(getContext(), sucessBean.getMsg());
                }
                // Dismissed on both success and error, so the dialog closes once the request
                // finishes either way.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "取消车次失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Same flow as quXiao but against MyUrl.wlcqrzc: show the loading dialog, post the id, toast
     * the server msg, and on code 1 post FreshMsg so the list reloads.
     */
    private void shouHuo(String id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)//设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5)//设置动画时间
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) //设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.wlcqrzc, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "确认收货成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    ToastUtils.showShortToast(getContext(), sucessBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {
                    ToastUtils.showShortToast(getContext(), sucessBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "确认收货失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs on the main thread for every FreshMsg, including those this fragment posts after a
     * cancel or confirmation. It clears the list and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        woDeCheCiAdapter.addData(dataDT1List);
        getData();

    }

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Filter values read from CheCiDialog, which getData sends as wl_name, sf and dd.
     */
    String wuliu, sf, dd;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    CheCiDialog cheCiDialog;

    /**
     * Each tap creates a new CheCiDialog. Only callback type 3 copies its three values into the
     * filters and reloads from page 1.
     */
    @OnClick(R.id.ll_content)
    public void onClick() {
        cheCiDialog = new CheCiDialog(getContext());
        cheCiDialog.create().show();
        cheCiDialog.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (type == 3) {
                    wuliu = cheCiDialog.getWuliu();
                    sf = cheCiDialog.getShifa();
                    dd = cheCiDialog.getZhongdian();
                    page = 1;
                    dataDT1List.clear();
                    woDeCheCiAdapter.addData(dataDT1List);
                    getData();
                }
            }
        });
    }

    /**
     * Shows a bottom sheet for choosing a map app. The start is (lat, logs, title) and the
     * destination is (lat1, logs1, title1); the coordinate strings are parsed to double only when
     * an option is tapped.
     */
    private void daoHang(String lat, String logs, String title, String lat1, String logs1, String title1) {
        final BottomSheetDialog bottomSheetDialog;
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.daohang_dialog, null);
        TextView tv_gaode = (TextView) view1.findViewById(R.id.tv_gaode);
        TextView tv_baidu = (TextView) view1.findViewById(R.id.tv_baidu);
        TextView tv_quxiao = (TextView) view1.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Each option dismisses the sheet first, then launches only if that map app is
                // installed; otherwise it shows a toast.
                if (MapUtil.isGdMapInstalled()) {
                    MapUtil.openGaoDeNavi(getActivity(),
                            Double.parseDouble(lat), Double.parseDouble(logs), title,
                            Double.parseDouble(lat1), Double.parseDouble(logs1), title1);
                } else {
                    Toast.makeText(getActivity(),
                            "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                if (MapUtil.isBaiduMapInstalled()) {
                    // Both points are passed through MapUtil.gaoDeToBaidu before the Baidu launch.
                    // Index 0 and index 1 of each result are then used as latitude and longitude.
                    double[] MyLoacte = MapUtil.gaoDeToBaidu(Double.parseDouble(lat), Double.parseDouble(logs));
                    double my_la = MyLoacte[0];
                    double my_lo = MyLoacte[1];
                    double[] otherLocate = MapUtil.gaoDeToBaidu(Double.parseDouble(lat1), Double.parseDouble(logs1));
                    double ot_la = otherLocate[0];
                    double ot_lo = otherLocate[1];
                    MapUtil.openBaiDuNavi(getActivity(), my_la, my_lo, title, ot_la, ot_lo, title1);
                } else {
                    Toast.makeText(getActivity(),
                            "尚未安装百度地图", Toast.LENGTH_SHORT).show();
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
}
