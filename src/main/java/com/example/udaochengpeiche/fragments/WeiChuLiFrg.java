/*
 * Shows a paged list of orders fetched from MyUrl.wlcshkdlb with type 1. It lets the user open one
 * row, or send the rows marked by isB() == 1 to a sign-for or transfer screen. onCreateView sets
 * up the adapter, the row callbacks and the refresh/load-more listeners, then loads page 1 through
 * getData. page, cpydh and dataDT1List are shared by every path: a reset sets page to 1 and clears
 * the list, and getData appends server rows whose ids are not already present. EventBus
 * registration in onCreateView is paired with unregistration in onDestroy.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.activity.ChengJieActivity;
import com.example.udaochengpeiche.activity.EditOrderActivity;
import com.example.udaochengpeiche.activity.OrderDetailActivity;
import com.example.udaochengpeiche.activity.SignForActivity;
import com.example.udaochengpeiche.activity.WaiZhuanActivity;
import com.example.udaochengpeiche.adapter.MyOrderAdapter;
import com.example.udaochengpeiche.bean.MyOrderBean;
import com.example.udaochengpeiche.bean.YuChengJieBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.busmsg.SearchMsg;
import com.example.udaochengpeiche.busmsg.TongJiMsg1;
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

public class WeiChuLiFrg extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.iv_qianshou)
    TextView ivQianshou;
    @BindView(R.id.iv_waizhuan)
    TextView ivWaizhuan;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    MyOrderAdapter myOrderAdapter;
    ZLoadingDialog dialog;
    /**
     * Page number sent to the server, starting at 1. It is reset to 1 by pull-to-refresh, FreshMsg
     * and SearchMsg, and advanced by load-more.
     */
    int page = 1;
    /**
     * Sequence number of the latest reset; only page-1 requests increase it, so later pages carry
     * the value of the reset they belong to.
     */
    int requestSeq;
    /**
     * The same list object is given to the adapter's constructor and to every addData call, and
     * adapter positions index into it.
     */
    List<MyOrderBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Search filter sent as the cpydh parameter; it stays null until a SearchMsg of type "0" sets
     * it.
     */
    String cpydh;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wei_chuli_frg, null);
        unbinder = ButterKnife.bind(this, view);
        dialog = new ZLoadingDialog(getActivity());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Paging state lives on the fragment instance, so it is reset here in case the view is
        // recreated while the instance and its list survive.
        page = 1;
        dataDT1List.clear();
        myOrderAdapter = new MyOrderAdapter(getActivity(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(myOrderAdapter);
        // A zero change duration stops the default change animation from flashing rows that are
        // updated in place.
        recl.getItemAnimator().setChangeDuration(0);
        // Type codes from the adapter: 1 opens the editor, 2 the detail screen, 3 ChengJieActivity
        // with type "3", and 99 copies the row's cpydh to the clipboard; any other code does
        // nothing.
        myOrderAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        Intent intent2 = new Intent(getActivity(), EditOrderActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("id", "" + dataDT1List.get(position).getId());
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                        break;
                    case 2:
                        jumActOrderDetail("2", position);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getActivity(), ChengJieActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("type", "3");
                        bundle3.putString("id", "" + dataDT1List.get(position).getId());
                        intent3.putExtras(bundle3);
                        startActivity(intent3);
                        break;
                    case 99:
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", "" + dataDT1List.get(position).getCpydh());
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only schedules the spinner to close after 500 ms; it does not wait for getData's
                // reply.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                // Pushes the emptied list so the adapter drops the old rows before the new page 1
                // arrives.
                myOrderAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // The page is advanced before the request and rolled back in getData() if the
                // request fails, so the next pull asks for the same page again.
                page++;
                getData();
            }
        });
        getData();

        return view;
    }

    @OnClick({R.id.iv_qianshou, R.id.iv_waizhuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_qianshou:
                jumpAct(SignForActivity.class);
                break;
            case R.id.iv_waizhuan:
                jumpAct(WaiZhuanActivity.class);
                break;
        }
    }

    /**
     * Opens OrderDetailActivity for the row at position, passing its id as a string and the
     * caller's type under the key "types".
     */
    public void jumActOrderDetail(String type, int position) {
        Intent intent3 = new Intent(getActivity(), OrderDetailActivity.class);
        Bundle bundle3 = new Bundle();
        bundle3.putString("id", "" + dataDT1List.get(position).getId());
        bundle3.putString("types", type);
        intent3.putExtras(bundle3);
        startActivity(intent3);
    }

    /**
     * Gathers rows whose isB() is 1, totals them and opens mclass with the results as string
     * extras. If no row is marked, it shows a toast and opens nothing.
     */
    public void jumpAct(Class<?> mclass) {
        List<String> slist = new ArrayList<>();
        List<MyOrderBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
        if (dataDT1List.size() > 0) {
            for (int i = 0; i < dataDT1List.size(); i++) {
                if (dataDT1List.get(i).isB() == 1) {
                    slist.add("" + dataDT1List.get(i).getId());
                    dataDT1s.add(dataDT1List.get(i));
                }
            }
        }
        if (slist.size() == 0) {
            ToastUtils.showShortToast(getActivity(), "请选择运单");
            return;
        }
        String name = "";
        String phone = "";
        double jine = 0.0;
        double xf = 0.0;
        double df = 0.0;
        int js = 0;
        if (dataDT1s.size() > 0) {
            // Receiver name and phone come from the first marked row only, even when several rows
            // are marked.
            name = dataDT1s.get(0).getShr() + "";
            phone = dataDT1s.get(0).getShrdh() + "";
            for (int i = 0; i < dataDT1s.size(); i++) {
                // Freight type 1 adds hj to jine and yf to df; any other type adds yf to xf, and
                // js adds up across every marked row. E.g. rows (type 1, hj 30, yf 10, js 2) and
                // (type 2, yf 5, js 1) give jine 30.0, df 10.0, xf 5.0, js 3. Values are parsed
                // from their string forms, so a non-numeric one throws NumberFormatException.
                if (dataDT1s.get(i).getFreight_type() == 1) {
                    jine += Double.parseDouble("" + dataDT1s.get(i).getHj());
                    df += Double.parseDouble("" + dataDT1s.get(i).getYf());
                } else {
                    xf += Double.parseDouble("" + dataDT1s.get(i).getYf());
                }
                js += Integer.parseInt(dataDT1s.get(i).getJs());

            }
        }
        // Joins the marked ids with commas in list order, e.g. "12,15,20".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < slist.size(); i++) {
            if (i == 0) {
                ids = new StringBuilder(slist.get(i));
            } else {
                ids.append(",").append(slist.get(i));
            }
        }
        Intent intent = new Intent(getActivity(), mclass);
        Bundle bundle = new Bundle();
        bundle.putString("ids", ids.toString());
        bundle.putString("name", name);
        bundle.putString("phone", phone);
        // Amounts are sent as Double text such as "30.0", and ps is the count of marked rows.
        bundle.putString("jine", jine + "");
        bundle.putString("ps", slist.size() + "");
        bundle.putString("xf", xf + "");
        bundle.putString("df", df + "");
        bundle.putString("js", js + "");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void getData() {
        HttpParams params = new HttpParams();
        params.put("cpydh", cpydh, new boolean[0]);
        params.put("page", page + "", new boolean[0]);
        params.put("num", "10", new boolean[0]);
        params.put("type", "1", new boolean[0]);
        // A page-1 request claims a new number and later pages reuse it. E.g. a search starts seq
        // 3 and then a FreshMsg starts seq 4; the search's reply arrives with 3 != 4 and is
        // dropped.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.wlcshkdlb, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "我的运单未处理列表成功" + response.body());
                // Drops replies issued before the latest reset, so they cannot append stale rows
                // to the freshly cleared list.
                if (seq != requestSeq) {
                    return;
                }
                MyOrderBean myOrderBean = new Gson().fromJson(response.body(), MyOrderBean.class);
                if (myOrderBean.getCode() == 1) {
                    try {
                        List<String> list = new ArrayList<>();
                        // Ids already shown are collected so rows the server returns again are
                        // skipped, keeping each id in the list at most once.
                        for (int i = 0; i < dataDT1List.size(); i++) {
                            list.add("" + dataDT1List.get(i).getId());
                        }
                        for (int i = 0; i < myOrderBean.getData().getData().size(); i++) {
                            if (!list.contains("" + myOrderBean.getData().getData().get(i).getId())) {
                                dataDT1List.add(myOrderBean.getData().getData().get(i));
                            }
                        }
                        myOrderAdapter.addData(dataDT1List);
                        // The server's totals for the current query are broadcast as TongJiMsg1
                        // after each successful page.
                        EventBus.getDefault().post(new TongJiMsg1(myOrderBean.getData().getPs(), myOrderBean.getData().getJs(), myOrderBean.getData().getXf(),
                                myOrderBean.getData().getTf(), myOrderBean.getData().getZl(), myOrderBean.getData().getTj(),
                                myOrderBean.getData().getDshk(), myOrderBean.getData().getHk()));
                    } catch (Exception e) {

                    }
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "我的运单未处理列表失败" + response.body());
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    /**
     * Cancels the order with the given id and shows the server message either way. On code 1 it
     * posts FreshMsg("yundan"), which this fragment's own handler also receives, reloading the
     * list from page 1.
     */
    private void quXiao(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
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
                    EventBus.getDefault().post(new FreshMsg("yundan"));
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so the bus stops delivering events to this
        // instance.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Any FreshMsg, whatever its content, reloads the list from page 1 and keeps the current cpydh
     * filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        myOrderAdapter.addData(dataDT1List);
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SearchMsg message) {
        // Only search messages of type "0" apply here; their text becomes the cpydh filter before
        // reloading from page 1.
        if (message.getType().equals("0")) {
            cpydh = message.getStr();
            page = 1;
            dataDT1List.clear();
            myOrderAdapter.addData(dataDT1List);
            getData();
        }
    }
}
