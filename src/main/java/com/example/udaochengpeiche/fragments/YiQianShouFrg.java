/*
 * Shows a paged list of records fetched from MyUrl.wlcshkdlb with type 3 and filtered by a cpydh
 * term, and republishes each reply's totals as a TongJiMsg3 event. Besides refresh and load-more,
 * it listens on EventBus: FreshMsg reloads from page 1, and a SearchMsg of type "2" sets the term
 * and reloads. Every reload resets page and empties dataDT1List, which the adapter shares, before
 * getData runs. getData uses requestSeq to drop replies to superseded first-page requests and
 * skips rows already listed by id. Registration happens in onCreateView and is undone in
 * onDestroy.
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
import com.example.udaochengpeiche.activity.ChengJieActivity;
import com.example.udaochengpeiche.adapter.YiQianShouAdapter;
import com.example.udaochengpeiche.bean.MyOrderBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.busmsg.SearchMsg;
import com.example.udaochengpeiche.busmsg.TongJiMsg3;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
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
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiQianShouFrg extends Fragment {
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    YiQianShouAdapter yiQianShouAdapter;
    List<MyOrderBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Search term from the last SearchMsg of type "2". It is null until one arrives and is kept
     * for load-more pages.
     */
    String cpydh;
    int page = 1;
    /**
     * Generation number raised by each page-1 request so older replies can be recognised and
     * ignored.
     */
    int requestSeq;
    ZLoadingDialog dialog;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.yi_qianshou_frg,null);
        unbinder = ButterKnife.bind(this, view);
        dialog = new ZLoadingDialog(getActivity());
        // EventBus throws if one subscriber registers twice, and onCreateView can run again on the
        // same fragment instance when its view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Fields outlive the view, so paging restarts here whenever the view is created.
        page = 1;
        dataDT1List.clear();
        yiQianShouAdapter = new YiQianShouAdapter(getActivity(),dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(yiQianShouAdapter);
        yiQianShouAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position,int type) {
                // Type 1 opens ChengJieActivity with type "3" and the row id. Type 99 copies the
                // row's cpydh to the clipboard. Any other value is ignored.
                switch (type) {
                    case 1:
                        Intent intent3 = new Intent(getActivity(), ChengJieActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("type","3");
                        bundle3.putString("id",""+dataDT1List.get(position).getId());
                        intent3.putExtras(bundle3);
                        startActivity(intent3);
                        break;
                    case 99:
                        ClipboardManager clipboardManager = (ClipboardManager) YiQianShouFrg.this.getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", ""+ dataDT1List.get(position).getCpydh());
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(YiQianShouFrg.this.getActivity(),"复制成功");
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                // Passing the cleared list empties the screen right away.
                yiQianShouAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // page rises before the request, and the callbacks lower it again if that page
                // fails.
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
        // Pairs with the registration in onCreateView so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
    /**
     * Asks for ten rows of the current page for the current cpydh with type 3.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("cpydh",cpydh);
        params.put("page",""+page);
        params.put("num","10");
        params.put("type","3");
        // Example: the first load gets seq 1 and a load-more keeps seq 1. A FreshMsg then starts
        // seq 2, and the late load-more reply carrying seq 1 is discarded.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.wlcshkdlb, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
             LogUtils.d("ssssss","我的运单已签收列表成功" + response.body());
             if (seq != requestSeq) {
                 return;
             }
                MyOrderBean myOrderBean = new Gson().fromJson(response.body(),MyOrderBean.class);
                if (myOrderBean.getCode() == 1) {
                    // Any exception thrown while merging or posting ends this block silently, and
                    // page is not stepped back in that case.
                    try {
                        // Ids are compared as text built with "" +. Example: with ids 3 and 4
                        // listed and a reply of 4 and 5, only 5 is added.
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < dataDT1List.size(); i++) {
                            stringList.add("" + dataDT1List.get(i).getId());
                        }
                        for (int i = 0; i < myOrderBean.getData().getData().size(); i++) {
                            if(!stringList.contains("" + myOrderBean.getData().getData().get(i).getId())) {
                                dataDT1List.add(myOrderBean.getData().getData().get(i));
                            }
                        }
                        yiQianShouAdapter.addData(dataDT1List);
                        // The totals of each accepted reply are posted as received, once per page
                        // loaded.
                        EventBus.getDefault().post(new TongJiMsg3(myOrderBean.getData().getPs(),myOrderBean.getData().getJs(),myOrderBean.getData().getXf(),myOrderBean.getData().getTf(),myOrderBean.getData().getZl(),myOrderBean.getData().getTj(),myOrderBean.getData().getDshk(),myOrderBean.getData().getHk()));
                    }catch (Exception e) {

                    }
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request steps page back as well.
                if (page > 1) {
                    page--;
                }
                LogUtils.d("ssssss","我的运单未处理列表失败" + response.body());
            }
        });
    }
        /**
         * Runs on the main thread because it touches the adapter. Every FreshMsg reloads from page
         * 1, keeping the current search term.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        yiQianShouAdapter.addData(dataDT1List);
        getData();
        }

    /**
     * Only type "2" messages apply here. Their text becomes the cpydh filter for this and later
     * page requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchMsg message) {
        if (message.getType().equals("2")) {
            cpydh = message.getStr();
            page = 1;
            dataDT1List.clear();
            yiQianShouAdapter.addData(dataDT1List);
            getData();
        }

    }
}
