/*
 * Shows a paged list of trip records requested with tra_state 1 for the stored user, fetched ten
 * at a time from MyUrl.wlccclbsj. onCreateView wires the list, the item clicks and pull-to-refresh
 * and load-more, then makes the first getData call; each later call comes from the refresh layout.
 * The shared state is page, requestSeq and dataDT1List, which is the same list object handed to
 * the adapter. getData appends only ids not already in that list, so a refresh must reset page and
 * clear the list before it requests.
 */
package com.example.udaochengpeiche.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

public class YiZhuangCheFrg extends Fragment {

    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    ZhuangCheAdapter zhuangCheAdapter;
    /**
     * 1-based page number sent with each request. It moves forward on load-more and back when a
     * later page fails or returns a non-1 code, but it never goes below 1.
     */
    int page = 1;
    /**
     * Generation counter for page-1 requests. Each page-1 call increments it and later pages reuse
     * its current value, so responses from before the latest refresh can be recognised and
     * dropped.
     */
    int requestSeq;
    /**
     * Backing rows for the adapter, accumulated across pages and cleared on refresh; item clicks
     * index into it by adapter position.
     */
    List<YiZhuangcheFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yizhuangche_frg, null);
        unbinder = ButterKnife.bind(this,view);
        // The adapter is given the same list instance that getData later fills, so both work on
        // one set of rows.
        zhuangCheAdapter = new ZhuangCheAdapter(getContext(),dataDT1List,1);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(zhuangCheAdapter);
        // Change animations take zero time, so rows redrawn after addData switch without the
        // default cross-fade.
        recl.getItemAnimator().setChangeDuration(0);
        zhuangCheAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type){
                    case 0://复制车次
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Concatenating with an empty string turns the trip number into a String
                        // whatever its type; "Name" is only the clip's label.
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getTraNumber()+"");
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(),"复制成功");
                        break;
                    case 1://进入车次详情
                        Intent intent = new Intent(getActivity(), CheCiXiangQingActivity.class);
                        Bundle bundle = new Bundle();
                        // The detail screen receives the row id as a String extra under the key
                        // id.
                        bundle.putString("id",""+dataDT1List.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after 500 ms whether or not the request has returned; the
                // rows update only when the response arrives.
                smartrefresh.finishRefresh(500);
                page=1;
                // Clearing first matters: getData skips ids already in dataDT1List, so without it
                // stale rows would stay and returned rows already present would not be re-added.
                dataDT1List.clear();
                zhuangCheAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // The page advances before the request and steps back if the request fails.
                page++;
                getData();
            }
        });
        // Initial load with page 1, which also opens the first requestSeq generation.
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void getData(){
        HttpParams params = new HttpParams();
        // All values go as strings: the page, a fixed page size of 10, the stored user id and
        // tra_state 1.
        params.put("page",page+"");
        params.put("num","10");
        params.put("user_id",SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("tra_state","1");
        // Example: the first load has page 1, so requestSeq becomes 1 and seq is 1. Load-more
        // sends page 2 still tagged 1. A refresh then sends page 1 with seq 2. When the page-2
        // reply arrives, 1 != 2 and it is ignored.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.wlccclbsj, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","已装车列表成功"+response.body());
                // Drops a response older than the newest page-1 request, so it cannot append rows
                // to a list a refresh has already cleared.
                if (seq != requestSeq) {
                    return;
                }
                YiZhuangcheFrgBean yiZhuangcheFrgBean = new Gson().fromJson(response.body(), YiZhuangcheFrgBean.class);
                if (yiZhuangcheFrgBean.getCode()==1){
                    // Ids of the rows already shown. A returned row is appended only if its id is
                    // absent, which keeps overlapping pages from duplicating rows.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < yiZhuangcheFrgBean.getData().getData().size(); i++) {
                        if (!stringList.contains(yiZhuangcheFrgBean.getData().getData().get(i).getId())){
                            dataDT1List.add(yiZhuangcheFrgBean.getData().getData().get(i));
                        }
                    }
                    // The whole accumulated list is handed back to the adapter after each page,
                    // not just the new rows.
                    zhuangCheAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    // A non-1 code on a later page undoes the page++ from load-more, so the next
                    // attempt asks for the same page again.
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","已装车列表失败"+response.body());
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
