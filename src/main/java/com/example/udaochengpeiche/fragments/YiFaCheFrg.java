/*
 * Lists the current user's records with tra_state 2, ten per page, from MyUrl.wlccclbsj. Each row
 * can either copy its number to the clipboard or open its detail screen. onCreateView builds the
 * adapter on dataDT1List and wires refresh and load-more to getData. getData captures a request
 * generation in seq so only replies to the latest first-page request are merged, and the merge
 * skips rows whose id is already listed. page is shared by the listeners and getData's callbacks,
 * which step it back when a load fails.
 */
package com.example.udaochengpeiche.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class YiFaCheFrg extends Fragment {
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;

    ZhuangCheAdapter zhuangCheAdapter;

    /**
     * Next 1-based page to fetch. getData's callbacks step it back when a load fails.
     */
    int page = 1;
    /**
     * Raised by each page-1 request. Replies carrying an older value are discarded.
     */
    int requestSeq;
    /**
     * Merged rows of all loaded pages, shared by reference with the adapter.
     */
    List<YiZhuangcheFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.yizhuangche_frg,null);
        unbinder = ButterKnife.bind(this, view);
        zhuangCheAdapter = new ZhuangCheAdapter(getContext(),dataDT1List,2);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(zhuangCheAdapter);
        // A zero change duration removes the cross-fade the default item animator plays when a row
        // is redrawn.
        recl.getItemAnimator().setChangeDuration(0);
        zhuangCheAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position,int type) {
                // Type 0 copies the row's tra number to the clipboard and shows a toast. Type 1
                // opens CheCiXiangQingActivity with the row id as a string extra. Any other value
                // is ignored.
                switch (type) {
                    case 0:
                        ClipboardManager clipboardManager = (ClipboardManager) YiFaCheFrg.this.getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", ""+ dataDT1List.get(position).getTraNumber());
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(YiFaCheFrg.this.getActivity(),"复制成功");
                        break;
                    case 1:
                        Intent intent1 = new Intent(YiFaCheFrg.this.getActivity(), CheCiXiangQingActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id",""+dataDT1List.get(position).getId());
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after a fixed 500 ms.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                // Handing the emptied list to the adapter clears the screen before the first page
                // is fetched again.
                zhuangCheAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer closes after 200 ms, whatever the request does.
                smartrefresh.finishLoadMore(200);
                // The page number goes up before the request and steps back if it fails.
                page++;
                getData();
            }
        });
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the recl and smartrefresh fields through the binding created in onCreateView.
        unbinder.unbind();
    }

    /**
     * Builds the query from the current page and the user id stored under MyUrl.userId, then
     * merges the reply into dataDT1List.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page",""+page);
        params.put("num","10");
        params.put("user_id",SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("tra_state","2");
        // Only first-page requests start a new generation. Load-more replies are accepted as long
        // as no refresh has started since they were sent.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.wlccclbsj, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
             LogUtils.d("ssssss","已发车列表成功" + response.body());
             if (seq != requestSeq) {
                 return;
             }
                YiZhuangcheFrgBean yiZhuangcheFrgBean;
                yiZhuangcheFrgBean = new Gson().fromJson(response.body(),YiZhuangcheFrgBean.class);
                // 加载更多数据去重
                if (yiZhuangcheFrgBean.getCode() == 1) {
                    // Example: if the listed ids are 5 and 6 and the reply holds 6 and 7, row 6 is
                    // skipped and only 7 is appended after the existing rows.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < yiZhuangcheFrgBean.getData().getData().size(); i++) {
                        if (!stringList.contains(yiZhuangcheFrgBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(yiZhuangcheFrgBean.getData().getData().get(i));
                        }
                    }
                    // The whole list, not just the new rows, is handed to the adapter.
                    zhuangCheAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","已发车列表失败" + response.body());
                // Errors undo the step too, and page never goes below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

}
