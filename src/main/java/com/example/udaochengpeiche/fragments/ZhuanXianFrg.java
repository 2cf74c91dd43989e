/*
 * Shows a searchable, paged list of carrier special-line entries loaded from the server, and lets
 * the user pick one to hand back to the calling activity. onCreateView wires the list,
 * pull-to-refresh and load-more, then loads the first page. Refresh, search and the first load all
 * reset to page 1 before calling getData, which sends the keyword, the page and a page size of 20.
 * dataDTOList is shared with the adapter and gathers every loaded page. requestSeq and the seq
 * each request captures keep stale responses out of a newer list.
 */
package com.example.udaochengpeiche.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.example.udaochengpeiche.adapter.ZhuanXianAdapter;
import com.example.udaochengpeiche.bean.ZhuanXianBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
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

/**
 * 承运商专线
 */
public class ZhuanXianFrg extends Fragment {


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Released in onDestroy.
     */
    Unbinder unbinder;
    ZhuanXianAdapter zhuanXianAdapter;
    ZhuanXianBean zhuanXianBean;
    /**
     * One-based number of the page to request next; on failure it is only stepped back while above
     * 1, so it never drops below 1.
     */
    int page = 1;
    /**
     * Stays null until the first search, so the first load and any refresh before a search send no
     * typed keyword.
     */
    String keyword;
    /**
     * Also the adapter's backing list; the click handler reads rows from it by position, so its
     * order must match the rows shown.
     */
    List<ZhuanXianBean.DataDTO> dataDTOList = new ArrayList<>();
    /**
     * Bumped whenever page 1 is requested; responses from an earlier list are dropped.
     */
    int requestSeq;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zhuanxian_frg, null);
        unbinder = ButterKnife.bind(this, view);
        zhuanXianAdapter = new ZhuanXianAdapter(getActivity(), dataDTOList);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(zhuanXianAdapter);
        zhuanXianAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Each field is concatenated with "", so a null field becomes the text "null"
                // rather than a null extra.
                bundle.putString("name", dataDTOList.get(position).getMec_people() + "");
                bundle.putString("phone", dataDTOList.get(position).getMec_tel() + "");
                bundle.putString("wz_id", dataDTOList.get(position).getId() + "");
                bundle.putString("cph", dataDTOList.get(position).getMec_name() + "");
                intent.putExtras(bundle);
                // The caller receives result code 889 with the extras name, phone, wz_id and cph,
                // and this activity closes.
                getActivity().setResult(889, intent);
                getActivity().finish();
            }
        });


        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed after 500 ms whatever the request's outcome.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Emptying the list before page 1 is requested makes the new page replace the old
                // rows instead of adding to them.
                dataDTOList.clear();
                zhuanXianAdapter.addData(dataDTOList);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closed after 200 ms, independent of the response.
                smartrefresh.finishLoadMore(200);
                // The page advances before the request and steps back if the request fails.
                ++page;
                getData();
            }
        });

        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_sousuo})
    public void onClick() {
        // Repeated quick taps are ignored, so one search fires one request.
        if (UtilBox.isFastClick()) {
            return;
        }
        // Kept in a field so later refresh and load-more requests reuse the same search text.
        keyword = etContent.getText().toString();
        page = 1;
        dataDTOList.clear();
        zhuanXianAdapter.addData(dataDTOList);
        getData();
    }

    private void getData() {
        HttpParams params = new HttpParams();
        params.put("keyword", keyword);
        params.put("page", page + "");
        params.put("num", "20");
        // Example: the first load sets requestSeq to 1. A load-more for page 2 also captures 1. A
        // search then requests page 1 and raises requestSeq to 2. When the page-2 response finally
        // arrives, its seq 1 no longer matches 2, so it is dropped and old rows are not appended
        // to the new results.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.zx_lists, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "承运商专线列表成功" + response.body());
                if (seq != requestSeq) {
                    return;
                }
                zhuanXianBean = new Gson().fromJson(response.body(), ZhuanXianBean.class);
                // A code of 1 means success; any other code on a later page rolls page back.
                // Example: page 3 fails, page returns to 2, and the next load-more asks for 3
                // again.
                if (zhuanXianBean.getCode() == 1) {
                    // New rows are appended, so pages build up in the order their responses
                    // arrive.
                    dataDTOList.addAll(zhuanXianBean.getData());
                    zhuanXianAdapter.addData(dataDTOList);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "承运商专线列表失败" + response.body());
                // Same rollback as for a non-1 code, so a failed load-more can be retried with the
                // same page number.
                if (page > 1) {
                    page--;
                }


            }
        });

    }
}
