/*
 * Shows the delivery list fetched from MyUrl.wlcyd_lists with sfcj set to 1, in a single request
 * without paging, and lets the user act on each item or on all of them. onCreateView sets up the
 * adapter, item actions and pull-to-refresh, then loads. Refresh and any FreshMsg event clear
 * dataDT1List in place and call getData again, which appends only items whose id is not shown yet.
 * The bottom buttons either open DaoHangActivity or send one request to MyUrl.wlcydjd_songhuo_all
 * and show the server's message.
 */
package com.example.udaochengpeiche.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.example.udaochengpeiche.activity.DaoHangActivity;
import com.example.udaochengpeiche.activity.SignForActivity;
import com.example.udaochengpeiche.adapter.SongHuoFrgAdapter;
import com.example.udaochengpeiche.bean.SongHuoFrgBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongHuoFrg extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recl)
    RecyclerView recl;
    SongHuoFrgAdapter songHuoFrgAdapter;
    /**
     * Backing list shared with the adapter by reference. It is cleared and appended to in place,
     * never replaced.
     */
    List<SongHuoFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    @BindView(R.id.tv_daohang)
    TextView tvDaohang;
    @BindView(R.id.tv_wancheng)
    TextView tvWancheng;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.songhuo_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // The guard avoids a second EventBus registration, which would throw, if onCreateView runs
        // again for the same instance before onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        songHuoFrgAdapter = new SongHuoFrgAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recl.setAdapter(songHuoFrgAdapter);
        songHuoFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 1 opens SignForActivity, type 2 opens ChengJieActivity with type "3", and
                // type 3 copies a field to the clipboard; other types are ignored.
                switch (type) {
                    case 1:
                        Intent intent = new Intent(getActivity(), SignForActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("ids", dataDT1List.get(position).getId());
                        bundle.putString("name", dataDT1List.get(position).getShr() + "");
                        bundle.putString("phone", dataDT1List.get(position).getShrdh() + "");
                        // The amount passed on is hj only when freight_type is exactly "1"; any
                        // other value sends "0". Example: freight_type "1" with hj 35 gives jine
                        // "35", while freight_type "2" gives "0".
                        if (dataDT1List.get(position).getFreight_type().equals("1")) {
                            bundle.putString("jine", "" + dataDT1List.get(position).getHj());
                        } else {
                            bundle.putString("jine", "0");
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent3 = new Intent(getActivity(), ChengJieActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("id", dataDT1List.get(position).getId() + "");
                        bundle3.putString("type", "3");
                        intent3.putExtras(bundle3);
                        startActivity(intent3);
                        break;
                    case 3:
                        // Copies the item's cpydh value as plain text and confirms with a toast.
                        ClipboardManager clipboardManager = (ClipboardManager) (getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getCpydh() + "");
                        // 将ClipData内容放到系统剪贴板里。
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;

                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes on a 500 ms timer. The list is emptied before getData so the
                // reply fills it afresh, and there is no page state to reset.
                smartrefresh.finishRefresh(500);
                dataDT1List.clear();
                songHuoFrgAdapter.addData(dataDT1List);
                getData();
            }
        });
        getData();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration made in onCreateView and releases the ButterKnife
        // binding.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.tv_daohang, R.id.tv_wancheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_daohang:
                // Navigation needs a stored current latitude; only LAT is checked here.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.LAT))) {
                    ToastUtils.showShortToast(getActivity(), "未获取当前地理位置");
                    return;
                }
                Intent intent = new Intent(getActivity(), DaoHangActivity.class);
                Bundle bundle = new Bundle();
                // DaoHangActivity is told type "2"; no item data is passed.
                bundle.putString("type", "2");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_wancheng:
                // Returns without sending a request when UtilBox.isFastClick() returns true.
                if (UtilBox.isFastClick()) {
                    return;
                }
                wanCheng();
                break;
        }

    }

    /**
     * One request with only sfcj set. On code 1 it appends unseen ids to dataDT1List and hands the
     * list to the adapter. Other codes and errors leave the list as it was.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("sfcj", "1", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.wlcyd_lists, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "送货列表成功" + response.body());
                Gson gson = new Gson();
                SongHuoFrgBean songHuoFrgBean = gson.fromJson(response.body(), SongHuoFrgBean.class);
                if (songHuoFrgBean.getCode() == 1) {
                    // Ids already shown are gathered first, and only items with new ids are
                    // appended. Example: the list holds A and B, the reply carries A and C, and
                    // only C is added.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < songHuoFrgBean.getData().getData().size(); i++) {
                        if (!stringList.contains(songHuoFrgBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(songHuoFrgBean.getData().getData().get(i));
                        }
                    }
                    songHuoFrgAdapter.addData(dataDT1List);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "送货列表失败" + response.body());

            }
        });
    }

    /**
     * Sends one completion request covering the list. Both outcomes only toast the server's msg,
     * and the list is not reloaded here, so rows change only on a later refresh or FreshMsg.
     */
    private void wanCheng() {
        HttpParams params = new HttpParams();
        params.put("", "", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.wlcydjd_songhuo_all, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "送货完成成功" + response.body());
                Gson gson = new Gson();
                ShouHuoWanChengBean shouHuoWanChengBean = gson.fromJson(response.body(), ShouHuoWanChengBean.class);
                if (shouHuoWanChengBean.getCode() == 1) {

                    ToastUtils.showShortToast(getActivity(), shouHuoWanChengBean.getMsg());

                } else {
                    ToastUtils.showShortToast(getActivity(), shouHuoWanChengBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "送货完成失败" + response.body());

            }
        });
    }


    /**
     * Any FreshMsg on the default EventBus, delivered on the main thread, empties the list and
     * fetches it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        dataDT1List.clear();
        songHuoFrgAdapter.addData(dataDT1List);
        getData();
    }
}
