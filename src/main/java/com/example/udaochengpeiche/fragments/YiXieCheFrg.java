/*
 * Lists the current user's trips with tra_state 3 in a paged, pull-to-refresh RecyclerView.
 * onCreateView wires the adapter to dataDT1List, sets up the refresh and load-more handlers and
 * the row actions, then loads page 1. getData requests ten rows per page, drops replies that
 * belong to an earlier reset, and merges new rows by id before updating the adapter. Row taps
 * either copy the trip number or open CheCiXiangQingActivity for that row's id. The fragment has
 * no EventBus subscriptions, so it reloads only through its own gestures.
 */
package com.example.udaochengpeiche.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.activity.CheCiXiangQingActivity;
import com.example.udaochengpeiche.adapter.ZhuangCheAdapter;
import com.example.udaochengpeiche.bean.YiZhuangcheFrgBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.views.MyLinearLayoutManager;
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

public class YiXieCheFrg extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    ZhuangCheAdapter zhuangCheAdapter;
    int page = 1;
    /**
     * Reset generation counter, bumped by each page-1 request in getData.
     */
    int requestSeq;
    /**
     * Rows from every loaded page, emptied whenever page goes back to 1.
     */
    List<YiZhuangcheFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yizhuangche_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // The same list object goes to the adapter, which is refreshed with addData after each
        // change.
        zhuangCheAdapter = new ZhuangCheAdapter(getContext(), dataDT1List,3);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(zhuangCheAdapter);
        // Zero change-animation time, so rows updated through addData are redrawn at once instead
        // of cross-faded.
        recl.getItemAnimator().setChangeDuration(0);
        zhuangCheAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // position indexes dataDT1List; type 0 copies, type 1 opens details, and other
                // types are ignored.
                switch (type) {
                    case 0://复制
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getTraNumber() + "");
                        // 将ClipData内容放到系统剪贴板里。
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                    case 1://详情
                        Intent intent = new Intent(getActivity(), CheCiXiangQingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataDT1List.get(position).getId() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Hides the header after 500 ms, independent of when the reply comes.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                // Clears the rows on screen before the reload.
                zhuangCheAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // Raised before the request; getData lowers it again if the page fails.
                page++;
                getData();
            }
        });
        getData();
        return view;
    }

    /**
     * Only the view bindings need releasing, since nothing is registered with EventBus here.
     */
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    private void getData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page + "");
        httpParams.put("num", 10 + "");
        // The user id saved in SharedPreferences under MyUrl.userId limits the list to that user.
        httpParams.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        httpParams.put("tra_state", 3 + "");

        // Same generation scheme as the page-1 reset: a slow reply sent before a newer reset fails
        // the check below and is discarded.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.wlccclbsj, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "已卸车列表成功" + response.body());
                if (seq != requestSeq) {
                    return;
                }
                YiZhuangcheFrgBean yiZhuangcheFrgBean = new Gson().fromJson(response.body(), YiZhuangcheFrgBean.class);
                if (yiZhuangcheFrgBean.getCode() == 1) {
                    // getId already returns a String here, so ids are compared as stored, and a
                    // row already shown is skipped.
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        strings.add(dataDT1List.get(i).getId());
                    }
                    for (int i =0;i<yiZhuangcheFrgBean.getData().getData().size();i++){
                        if (!strings.contains(yiZhuangcheFrgBean.getData().getData().get(i).getId())){
                            dataDT1List.add(yiZhuangcheFrgBean.getData().getData().get(i));
                        }
                    }
                    // The adapter receives the full merged list.
                    zhuangCheAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    // Undo the load-more increment so the same page is requested again next time.
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "已卸车列表失败" + response.body());
                // Errors roll back a later page the same way.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
