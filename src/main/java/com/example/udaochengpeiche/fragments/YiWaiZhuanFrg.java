/*
 * Shows a paged, pull-to-refresh list of orders fetched with type 2, optionally filtered by the
 * cpydh value that a SearchMsg of type "1" supplies. getData is the single loader. A refresh, a
 * FreshMsg or a search resets page to 1 and empties dataDT1List before calling it, while load-more
 * only advances page. Each reply is merged into dataDT1List without repeating ids, passed to the
 * adapter, and its totals are broadcast as a TongJiMsg2. Row taps open ChengJieActivity, copy the
 * cpydh, or cancel through waiZhuanQuXiao, whose success posts a FreshMsg that this fragment also
 * receives, so the list reloads.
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
import com.example.udaochengpeiche.activity.ChengJieActivity;
import com.example.udaochengpeiche.adapter.YiWaiZhuanAdapter;
import com.example.udaochengpeiche.bean.MyOrderBean;
import com.example.udaochengpeiche.bean.YuChengJieBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.busmsg.SearchMsg;
import com.example.udaochengpeiche.busmsg.TongJiMsg2;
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

public class YiWaiZhuanFrg extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Rows from every loaded page in arrival order, emptied by each reset to page 1; after each
     * change the whole list is handed to the adapter with addData.
     */
    List<MyOrderBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    YiWaiZhuanAdapter yiWaiZhuanAdapter;
    /**
     * 1-based page sent to the server; load-more raises it before requesting, and a failed later
     * page lowers it again.
     */
    int page = 1;
    /**
     * Counts resets to page 1; getData tags each request with this value so replies from before
     * the latest reset can be dropped.
     */
    int requestSeq;
    String cpydh;
    ZLoadingDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yi_waizhuan_frg, null);
        unbinder = ButterKnife.bind(this, view);
        dialog = new ZLoadingDialog(getActivity());
        // EventBus register throws if this subscriber is already registered, so the check matters
        // when the view is recreated while the fragment instance stays alive.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加上判断
            EventBus.getDefault().register(this);
        }
        // A recreated view keeps the fragment's old fields, so the list restarts from page 1 here.
        page = 1;
        dataDT1List.clear();
        yiWaiZhuanAdapter = new YiWaiZhuanAdapter(getActivity(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(yiWaiZhuanAdapter);
        yiWaiZhuanAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // position indexes dataDT1List and type is chosen by the adapter; any other type
                // does nothing.
                switch (type) {
                    case 1://承揽
                        Intent intent3 = new Intent(getActivity(), ChengJieActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("type", "3");
                        bundle3.putString("id", dataDT1List.get(position).getId() + "");
                        intent3.putExtras(bundle3);
                        startActivity(intent3);
                        break;
                    case 2://取消
                        // The list is not touched here; it reloads only after the cancel succeeds
                        // and a FreshMsg comes back.
                        waiZhuanQuXiao(dataDT1List.get(position).getId() + "");
                        break;
                    case 99://复制
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getCpydh() + "");
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Hides the refresh header after 500 ms whether or not the request has answered;
                // the rows update separately when the reply arrives.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                // Passing the now-empty list clears the rows on screen before the new first page
                // arrives.
                yiWaiZhuanAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The header is closed after 200 ms; page is raised first so getData asks for the
                // next page.
                smartrefresh.finishLoadMore(200);
                page++;
                getData();
            }
        });
        getData();
        return view;
    }

    /**
     * Unregisters the EventBus subscriber and releases the ButterKnife bindings, which nulls recl
     * and smartrefresh.
     */
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    private void getData() {
        HttpParams httpParams = new HttpParams();
        // cpydh stays null until a SearchMsg sets it, and the filter then stays in place for
        // refreshes and load-more.
        httpParams.put("cpydh", cpydh);
        httpParams.put("page", page + "");
        // Ten rows per page.
        httpParams.put("num", 10 + "");
        httpParams.put("type", 2 + "");

        // A page-1 request starts a new generation, while later pages join the current one.
        // Example: a search sends page 1 with seq 1, then a pull-to-refresh sends page 1 with seq
        // 2; when the seq-1 reply lands, 1 != 2, so it is ignored and old results never mix into
        // the new list.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.wlcshkdlb, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "我的运单已外转列表成功" + response.body());
                if (seq != requestSeq) {
                    return;
                }
                MyOrderBean myOrderBean = new Gson().fromJson(response.body(), MyOrderBean.class);
                if (myOrderBean.getCode() == 1) {
                    try {
                        // Ids already in the list, as strings, so a row the server returns again
                        // on a later page is not added twice.
                        List<String> strings = new ArrayList<>();
                        for (int i = 0; i < dataDT1List.size(); i++) {
                            strings.add(dataDT1List.get(i).getId() + "");
                        }
                        for (int i = 0; i < myOrderBean.getData().getData().size(); i++) {
                            if (!strings.contains(myOrderBean.getData().getData().get(i).getId() + "")) {
                                dataDT1List.add(myOrderBean.getData().getData().get(i));
                            }
                        }
                        // The adapter gets the full merged list, not only the new rows.
                        yiWaiZhuanAdapter.addData(dataDT1List);
                        // Publishes the reply's summary figures to TongJiMsg2 subscribers after
                        // every accepted page, later pages included.
                        EventBus.getDefault().post(new TongJiMsg2(myOrderBean.getData().getPs(), myOrderBean.getData().getJs(), myOrderBean.getData().getXf(),
                                myOrderBean.getData().getTf(), myOrderBean.getData().getZl(), myOrderBean.getData().getTj(), myOrderBean.getData().getDshk(), myOrderBean.getData().getHk()));
                    } catch (Exception e) {
                    }
                } else if (page > 1) {
                    // A rejected reply for a later page undoes the increment so the next load-more
                    // asks for that page again; page 1 is never lowered.
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "我的运单未处理列表失败" + response.body());
                // Network or server errors roll page back the same way.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Sends only the row id to the cancel endpoint and shows the server's msg as a toast either
     * way.
     */
    private void waiZhuanQuXiao(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        OkGoUtils.normalRequest(MyUrl.wlcydwz_qx, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "取消成功" + response.body());
                YuChengJieBean yuChengJieBean = new Gson().fromJson(response.body(), YuChengJieBean.class);
                if (yuChengJieBean.getCode() == 1) {
                    ToastUtils.showShortToast(getActivity(), yuChengJieBean.getMsg());
                    // Causes a full reload here through Event(FreshMsg) and in any other FreshMsg
                    // subscriber.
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

    /**
     * Delivered on the main thread, so the list and adapter are changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg event) {
        page = 1;
        dataDT1List.clear();
        yiWaiZhuanAdapter.addData(dataDT1List);
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchMsg event) {
        // Only type "1" searches apply to this list; the string becomes the cpydh filter and
        // loading restarts at page 1.
        if (event.getType().equals("1")) {
            cpydh = event.getStr();
            page = 1;
            dataDT1List.clear();
            yiWaiZhuanAdapter.addData(dataDT1List);
            getData();
        }
    }
}
