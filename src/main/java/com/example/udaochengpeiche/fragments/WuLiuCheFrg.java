/*
 * Shows a searchable, paged list of records fetched from MyUrl.wlclb. When a row is tapped, it
 * returns that row's fields to the host activity as result 889 and closes it. onCreateView builds
 * the adapter on dataDT1List and wires pull-to-refresh and load-more to getData. getData reads the
 * shared page, cph and requestSeq fields and appends each accepted page to that same list. Refresh
 * and search reset page to 1 and empty the list first; load-more raises page first, and getData's
 * callbacks lower it again when a page fails.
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
import com.example.udaochengpeiche.adapter.ChengYunAdapter;
import com.example.udaochengpeiche.bean.ChengYunListBean;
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

public class WuLiuCheFrg extends Fragment {

    Unbinder unbinder;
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
    ChengYunAdapter chengYunAdapter;
    /**
     * Search text sent as the cph parameter of every request. It stays null until the search
     * button is used, and load-more pages of a search keep sending it.
     */
    String cph;

    /**
     * 1-based page for the next request. Refresh and search set it to 1 and load-more raises it.
     * Failed loads lower it again but never below 1.
     */
    int page = 1;
    /**
     * Generation counter for result sets. Each page-1 request raises it and later pages reuse it.
     * A reply whose captured value no longer matches is dropped.
     */
    int requestSeq;
    /**
     * Rows of every loaded page in order. The adapter holds this same list, so it is cleared and
     * refilled in place, never replaced.
     */
    List<ChengYunListBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    ChengYunListBean chengYunListBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // With a null parent the view comes back unattached, and its root layout attributes are
        // not resolved against a container.
        View view = inflater.inflate(R.layout.wuliuche_frg, null);
        unbinder = ButterKnife.bind(this, view);
        chengYunAdapter = new ChengYunAdapter(getActivity(),dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(chengYunAdapter);
        chengYunAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position,int type) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("chengyun","" + dataDT1List.get(position).getDhxxdz());
                bundle.putString("name","" + dataDT1List.get(position).getXm());
                bundle.putString("phone","" + dataDT1List.get(position).getSjh());
                bundle.putString("wz_id","" + dataDT1List.get(position).getId());
                bundle.putString("cph","" + dataDT1List.get(position).getCph());
                intent.putExtras(bundle);
                // Result code 889 plus these extras carry the choice back to the activity that
                // started this screen for a result. finish closes the screen at once.
                getActivity().setResult(889, intent);
                getActivity().finish();
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes on a fixed 500 ms timer, not when the reply arrives.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing first means the new page-1 rows go into an empty list. The adapter is
                // only told when the reply is handled.
                dataDT1List.clear();
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer likewise closes after 200 ms, whatever the request does.
                smartrefresh.finishLoadMore(200);
                // The page number goes up before the request is sent and steps back if it fails.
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
        // Releases the view fields that ButterKnife.bind filled in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_sousuo)
    public void onClick() {
        // The search runs only when UtilBox.isFastClick() returns false.
        if (!UtilBox.isFastClick()) {
           cph = etContent.getText().toString();
           page =1;
           dataDT1List.clear();
            // Handing the now-empty list to the adapter blanks the display before the new results
            // arrive.
            chengYunAdapter.addData(dataDT1List);
           getData();
        }
    }

    /**
     * Requests 20 rows of the current page filtered by cph. It appends the result only if no newer
     * first-page request has started meanwhile.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("cph",cph);
        params.put("page",""+page);
        params.put("num","20");
        // Example: the first load sends page 1 with seq 1, and a load-more sends page 2 still with
        // seq 1. A search then sends page 1 with seq 2, so the late page-2 reply carrying seq 1 is
        // ignored.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.wlclb, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
             LogUtils.d("ssssss","承运商物流车列表成功" + response.body());
             if (seq != requestSeq) {
                 return;
             }
                chengYunListBean = new Gson().fromJson(response.body(),ChengYunListBean.class);
                // Only a reply with code 1 supplies rows. They are appended without checking for
                // rows already shown.
                if (chengYunListBean.getCode() == 1) {
                    dataDT1List.addAll(chengYunListBean.getData().getData());
                    chengYunAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    page--;
                }
            }


            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","承运商物流车列表失败" + response.body());
                // A failed request undoes the page step the same way, and page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
            }
        });

    }
}
