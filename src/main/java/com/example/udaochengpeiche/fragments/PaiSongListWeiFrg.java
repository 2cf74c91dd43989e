/*
 * Shows a paged, searchable list of delivery records for one state, "1", and opens
 * PaiSongJieSuanActivity for a tapped record. getData sends the page number, a page size of 10,
 * the search filters, the state and the user id. On success it appends only records whose id is
 * not already in dataDT1s and gives the whole list to the adapter. Pull-to-refresh, a FreshMsg
 * event and a search from the dialog each reset page to 1 and clear the list before fetching.
 * Load-more moves to the next page. requestSeq lets a newer first-page request make older
 * responses be ignored.
 */
package com.example.udaochengpeiche.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.udaochengpeiche.activity.PaiSongJieSuanActivity;
import com.example.udaochengpeiche.adapter.PaiSongQianShouAdapter;
import com.example.udaochengpeiche.bean.PaiSongLieBiaoBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.dialogs.PaiSongJiLuDialog;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaiSongListWeiFrg extends Fragment {
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    Unbinder unbinder;
    PaiSongQianShouAdapter paiSongQianShouAdapter;
    PaiSongJiLuDialog paiSongJiLuDialog;
    /**
     * The page number is 1-based and is sent as a string.
     */
    int page = 1;
    /**
     * Incremented only when a page-1 request starts. For example, two quick refreshes take seq 1
     * and 2; if the response for seq 1 arrives last, requestSeq is 2 and that response is dropped.
     */
    int requestSeq;
    /** 1 未完成; PaiSongListYiFrg shows 2 已完成 */
    String state = "1";
    /**
     * The filters stay null until the first search from the dialog; refresh and load-more then
     * keep reusing them.
     */
    String xingMing, shouJi, chePai, ydh;
    /**
     * This same list is given to the adapter in its constructor and in every addData call, so item
     * positions index into it.
     */
    List<PaiSongLieBiaoBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.paisong_list_wei_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // The check keeps the fragment from being registered twice if onCreateView runs again for
        // the same instance, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        paiSongQianShouAdapter = new PaiSongQianShouAdapter(getActivity(), dataDT1s);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(paiSongQianShouAdapter);
        paiSongQianShouAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int pos, int typ) {
                Intent intent = new Intent(getActivity(), PaiSongJieSuanActivity.class);
                Bundle bundle = new Bundle();
                // pos is used as an index into dataDT1s, so it matches the row only while the
                // adapter shows this same list.
                bundle.putString("apply_id", dataDT1s.get(pos).getId());
                // Passes this tab's state, so the opened activity receives "1" from this list.
                bundle.putString("type", state);
                // Concatenating with "" turns a null field into the text "null".
                bundle.putString("name", "" + dataDT1s.get(pos).getDeliverer());
                bundle.putString("chepai", "" + dataDT1s.get(pos).getCar_number());
                bundle.putString("guchefei", "" + dataDT1s.get(pos).getVehicle_fee());
                bundle.putString("phone", "" + dataDT1s.get(pos).getTel());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator closes after 500 ms whether or not the request has
                // finished.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1s.clear();
                // Passing the emptied list clears the old rows at once, before the new page
                // arrives.
                paiSongQianShouAdapter.addData(dataDT1s);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more indicator likewise closes on a timer, not when the request ends.
                smartrefresh.finishLoadMore(200);
                // page is increased before the request and steps back if it fails.
                page = page + 1;
                getData();
            }
        });
        getData();
        return view;
    }

    /**
     * Runs on the main thread, so the list and the adapter change on the UI thread, as the other
     * reloads do.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg messageFlagEvent) {
        page = 1;
        dataDT1s.clear();
        paiSongQianShouAdapter.addData(dataDT1s);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick(R.id.ll_content)
    public void onClick() {
        // A new dialog is built on each tap, so no filter text is carried over in the dialog
        // itself.
        paiSongJiLuDialog = new PaiSongJiLuDialog(getActivity());
        paiSongJiLuDialog.create().show();
        paiSongJiLuDialog.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int pos, int typ) {
                // Only typ 2 starts a search; any other callback type is ignored.
                if (typ == 2) {
                    // A fast repeat tap returns early, so one confirmation does not start two
                    // reloads.
                    if (UtilBox.isFastClick()) {
                        return;
                    }
                    xingMing = paiSongJiLuDialog.getXingMing();
                    shouJi = paiSongJiLuDialog.getShouJi();
                    chePai = paiSongJiLuDialog.getChePai();
                    ydh = paiSongJiLuDialog.getDanHao();
                    page = 1;
                    dataDT1s.clear();
                    paiSongQianShouAdapter.addData(dataDT1s);
                    getData();
                }

            }
        });
    }

    /**
     * 获取未完成的派送列表
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        // Page size is 10.
        params.put("num", "10");
        params.put("car_number", chePai);
        params.put("tel", shouJi);
        params.put("deliverer", xingMing);
        params.put("ydh", ydh);
        // The "state" and "zt" values select the set this tab shows ("1" not completed).
        params.put("state", state);
        params.put("zt", state);
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        // Load-more requests reuse the current sequence, so a later refresh also supersedes them.
        // For example, page 2 sent with seq 3 is dropped if a refresh has moved requestSeq to 4.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.waybilldeliver_index2, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取派送列表未完成成功" + response.body());
                // A stale response is dropped before parsing, and page is not rolled back on this
                // path.
                if (seq != requestSeq) {
                    return;
                }
                PaiSongLieBiaoBean paiSongLieBiaoBean = new Gson().fromJson(response.body(), PaiSongLieBiaoBean.class);
                if (paiSongLieBiaoBean.getCode() == 1) {
                    // Ids already shown are collected so records repeated across pages are
                    // skipped. For example, with A and B shown and a response of A and C, only C
                    // is appended.
                    List<String> orderIds = new ArrayList<>();
                    for (int i = 0; i < dataDT1s.size(); i++) {
                        orderIds.add(dataDT1s.get(i).getId());
                    }
                    for (int i = 0; i < paiSongLieBiaoBean.getData().getData().size(); i++) {
                        if (!orderIds.contains(paiSongLieBiaoBean.getData().getData().get(i).getId())){
                            dataDT1s.add(paiSongLieBiaoBean.getData().getData().get(i));
                        }
                    }
                    // The adapter always receives the full merged list, not just the new page.
                    paiSongQianShouAdapter.addData(dataDT1s);
                } else if (page > 1) {
                    page--;
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取派送列表未完成失败" + response.body());
                // Unlike the success path, this rollback does not check the sequence, so a stale
                // failure still decrements page.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
