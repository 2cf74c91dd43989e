/*
 * Shows a paged list of orders loaded from the wlcshkdlb endpoint, with summary totals in a bottom
 * bar, a search on cpydh, and row actions that open the edit, detail or sign-for screens.
 * onCreateView wires the adapter, pull-to-refresh, load-more, the text watcher and the EventBus
 * subscription, then loads the first page. Every load goes through getData, which reads the shared
 * page, cpydh and requestSeq fields and appends each successful page to dataDT1List, the list the
 * adapter was built on. Paths that restart the list set page to 1 and clear dataDT1List before
 * calling getData. Load-more only raises page. Positions reported by the adapter index straight
 * into dataDT1List.
 */
package com.example.udaochengpeiche.fragments;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.udaochengpeiche.activity.EditOrderActivity;
import com.example.udaochengpeiche.activity.OrderDetailActivity;
import com.example.udaochengpeiche.activity.SignForActivity;
import com.example.udaochengpeiche.adapter.TongHangOrderAdapter;
import com.example.udaochengpeiche.bean.MyOrderBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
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

public class TongHangFrg extends Fragment {

    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_piaoshu)
    TextView tvPiaoshu;
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;
    @BindView(R.id.tv_xianfu)
    TextView tvXianfu;
    @BindView(R.id.tv_tifu)
    TextView tvTifu;
    @BindView(R.id.tv_zhongliang)
    TextView tvZhongliang;
    @BindView(R.id.tv_tiji)
    TextView tvTiji;
    @BindView(R.id.tv_daishou)
    TextView tvDaishou;
    @BindView(R.id.tv_huishou)
    TextView tvHuishou;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Released in onDestroy; the binding throws if unbind is called a second time.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.iv_qianshou)
    TextView ivQianshou;
    ZLoadingDialog dialog;
    TongHangOrderAdapter tongHangOrderAdapter;
    /**
     * Backing list given to the adapter; it is cleared and refilled in place and never reassigned,
     * so the adapter and this fragment always share the same instance.
     */
    List<MyOrderBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1; each request asks for 10 rows.
     */
    int page = 1;
    /**
     * Generation counter for first-page loads. It rises each time getData runs with page 1, and a
     * reply whose captured value no longer matches is dropped, so a reply to an older refresh or
     * search cannot append into a list that has since been restarted.
     */
    int requestSeq;
    /**
     * Filter last submitted with the search button and sent as cpydh; it stays null until the
     * first search, and edits to the field don't change it until the button is pressed again.
     */
    String cpydh;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tonghang_frg, null);
        // The @BindView fields are null until this call, so it must come before any of them is
        // used below.
        unbinder = ButterKnife.bind(this, view);
        dialog = new ZLoadingDialog(getActivity());
        // The check avoids a second register, which EventBus rejects, when the view is recreated
        // while this instance, unregistered only in onDestroy, is still subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reset so a recreated view starts from page 1 with an empty list instead of keeping rows
        // from the earlier view.
        page = 1;
        dataDT1List.clear();
        tongHangOrderAdapter = new TongHangOrderAdapter(getActivity(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(tongHangOrderAdapter);
        // The adapter reports a row position and an action code: 1 opens the editor, 2, 3, 5, 6
        // and 7 open the detail screen with types "2", "1", "5", "6" and "3", and 99 copies the
        // row's cpydh. For example, code 3 on row 4 sends the id of dataDT1List.get(4) with types
        // "1". Codes not listed do nothing.
        tongHangOrderAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int pos, int anInt) {
                switch (anInt) {
                    case 1:
                        Intent intent = new Intent(getActivity(), EditOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + dataDT1List.get(pos).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 2:
                        jumActOrderDetail("2",pos);
                        break;
                    case 3:
                        jumActOrderDetail("1",pos);
                        break;
                    case 5:
                        jumActOrderDetail("5",pos);
                        break;
                    case 6:
                        jumActOrderDetail("6",pos);
                        break;
                    case 7:
                        jumActOrderDetail("3",pos);
                        break;
                    case 99:
                        // The row's cpydh is copied as plain text and confirmed with a toast.
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", "" + dataDT1List.get(pos).getCpydh());
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                }
            }
        });
        // Pull-to-refresh starts over: the header closes after 500 ms whatever the request does,
        // the emptied list is passed to the adapter so the screen clears at once, and page 1 is
        // fetched, which also raises requestSeq.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                tongHangOrderAdapter.addData(dataDT1List);
                getData();
            }
        });

        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The footer closes after 200 ms whatever the request result.
                smartrefresh.finishLoadMore(200);
                // The page number goes up before the request is sent, whether or not that page has
                // any rows. A failed request steps it back.
                page++;
                getData();
            }
        });
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // The clear icon shows only while the field has text; tapping it empties the field,
            // which brings it back to GONE.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
        // Loads page 1 with the current cpydh.
        getData();
        return view;
    }



    /**
     * Runs once per fragment instance, while onCreateView can run several times.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Clicks reach this through the binding's listeners; iv_saoma has no action here.
     */
    @OnClick({R.id.iv_saoma, R.id.iv_qianshou, R.id.tv_sousuo,R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_saoma:

                break;
            case R.id.iv_qianshou:
                jumpAct(SignForActivity.class);
                break;
            case R.id.tv_sousuo:
                // A search restarts the list: the field's text becomes the filter, page returns to
                // 1 and the list is emptied first, so results for the new filter aren't appended
                // after the old rows.
                if (!UtilBox.isFastClick()) {
                    cpydh = tvContent.getText().toString();
                    page = 1;
                    dataDT1List.clear();
                    getData();
                }
                break;
            case R.id.iv_clear:
                tvContent.setText("");
                break;
        }
    }

    /**
     * Opens the detail screen for row pos with extras "id" and "types"; pos must be a valid index
     * into dataDT1List.
     */
    public void jumActOrderDetail(String status,int pos){
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", "" + dataDT1List.get(pos).getId());
        bundle.putString("types", status);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Treats rows whose isB() is 1 as the selection. With none it shows a toast and returns.
     * Otherwise it starts clas with the joined ids, the first selected row's shr and shrdh, and
     * the sum of hj over selected rows whose freight_type is 1. Example: ids 12 (freight_type 1,
     * hj 30) and 15 (freight_type 2, hj 20) give ids "12,15" and jine "30.0".
     */
    public void jumpAct(Class<?> clas) {
        List<String> strlist = new ArrayList<>();
        List<MyOrderBean.DataDTO.DataDT1> orderList = new ArrayList<>();
        if (dataDT1List.size() > 0) {
            for (int i = 0; i < dataDT1List.size(); i++) {
                if (dataDT1List.get(i).isB() == 1) {
                    strlist.add("" + dataDT1List.get(i).getId());
                    orderList.add(dataDT1List.get(i));
                }
            }
        }
        if (strlist.size() == 0) {
            ToastUtils.showShortToast(getActivity(), "请选择运单");
            return;
        }
        // Name and phone come only from the first selected row.
        String shr = "", shrdh = "";
        double jine = 0.0;
        if (orderList.size() > 0) {
            shr = "" + orderList.get(0).getShr();
            shrdh = "" + orderList.get(0).getShrdh();
            for (int i = 0; i < orderList.size(); i++) {
                // hj is read through its string form, so it must parse as a double or parseDouble
                // throws.
                if (orderList.get(i).getFreight_type() == 1) {
                    jine = jine + Double.parseDouble("" + orderList.get(i).getHj());
                }

            }
        }
        // Joins ids with commas, with no leading or trailing separator; a single id is passed
        // unchanged.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < strlist.size(); i++) {
            if (i == 0) {
                ids = new StringBuilder(strlist.get(i));
            } else {
                ids.append(",").append(strlist.get(i));
            }
        }
        Intent intent = new Intent(getActivity(), clas);
        Bundle bundle = new Bundle();
        bundle.putString("ids", ids.toString());
        bundle.putString("name", shr);
        bundle.putString("phone", shrdh);
        bundle.putString("jine", "" + jine);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Posts one page request. On success it appends the rows and sets the totals; on a code other
     * than 1 or an error it steps page back when page is above 1, so the next load-more asks for
     * the same page again.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("cpydh", cpydh);
        params.put("page", "" + page);
        params.put("num", "10");
        params.put("type", "4");
        // seq is captured because requestSeq can move on before the reply arrives. Example: a
        // refresh sends page 1 with seq 3, then a search sends page 1 with seq 4; when the first
        // reply arrives, 3 != 4 and it is dropped. Load-more requests reuse the current value, so
        // they are dropped too once a newer page-1 load has started.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.wlcshkdlb, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "我的运单同行列表成功" + response.body());
                if (seq != requestSeq) {
                    return;
                }
                MyOrderBean myorderBean = new Gson().fromJson(response.body(), MyOrderBean.class);
                // Only code 1 counts as success; the totals are shown as the response gives them,
                // not computed from dataDT1List.
                if (myorderBean.getCode() == 1) {
                    try {
                        dataDT1List.addAll(myorderBean.getData().getData());
                        // The whole accumulated list is passed, not just the new page.
                        tongHangOrderAdapter.addData(dataDT1List);
                        tvPiaoshu.setText(myorderBean.getData().getPs() + "票");
                        tvJianshu.setText(myorderBean.getData().getJs() + "件");
                        tvXianfu.setText(myorderBean.getData().getXf() + "元");
                        tvTifu.setText(myorderBean.getData().getTf() + "元");
                        tvZhongliang.setText(myorderBean.getData().getZl() + "KG");
                        tvTiji.setText(myorderBean.getData().getTj() + "m³");
                        tvDaishou.setText(myorderBean.getData().getDshk() + "元");
                        tvHuishou.setText(myorderBean.getData().getHk() + "元");
                    } catch (Exception e) {
                    }
                } else if (page > 1) {
                    page--;
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "我的运单同行列表失败" + response.body());
                if (page > 1) {
                    page--;
                }
            }
        });
    }


    /**
     * Runs on the main thread for FreshMsg posts; only the string "yundan" reloads, resetting to
     * page 1 with an empty list the same way pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        if (message.getStr().equals("yundan")) {
            page = 1;
            dataDT1List.clear();
            tongHangOrderAdapter.addData(dataDT1List);
            getData();

        }
    }
}
