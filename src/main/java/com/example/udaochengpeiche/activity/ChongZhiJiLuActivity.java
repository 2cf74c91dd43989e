/*
 * Shows a paged list of records fetched from the server in a RecyclerView inside a pull-to-refresh
 * layout. onCreate sizes the status-bar spacer, wires the adapter to the shared dataDTOList,
 * installs the refresh and load-more listeners, then requests page 1. Refresh resets page to 1 and
 * empties the list, and load-more advances page; both go through chongZhiJiLu. Each successful
 * response appends only items whose id is not already listed, then hands the whole list to the
 * adapter. requestSeq tags each request so that responses from before the latest page-1 request
 * are dropped.
 */
package com.example.udaochengpeiche.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.ChongZhiJiLuAdapter;
import com.example.udaochengpeiche.bean.ChongZhiJiLuBean;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChongZhiJiLuActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Height of the system status bar, used to size the spacer view so content starts below it.
     */
    int statusBarHeight;

    ChongZhiJiLuAdapter chongZhiJiLuAdapter;
    /**
     * One-based page number sent with each request. Load-more increments it before sending,
     * refresh resets it to 1, and a failed load-more steps it back.
     */
    int page = 1;
    /**
     * Request generation counter. It is bumped only when a page-1 request is sent, so a response
     * carrying an older value belongs to a list that has since been cleared.
     */
    int requestSeq;

    /**
     * Accumulated rows from every loaded page. The adapter is given this same list, and duplicates
     * by id are kept out when responses are merged.
     */
    List<ChongZhiJiLuBean.DataDTO> dataDTOList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi_ji_lu);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer is resized only when a positive height was read; otherwise it keeps its
        // layout height.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this) //为导航栏着色
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();

         chongZhiJiLuAdapter=new ChongZhiJiLuAdapter(ChongZhiJiLuActivity.this,dataDTOList);

        recl.setLayoutManager(new MyLinearLayoutManager(ChongZhiJiLuActivity.this,LinearLayoutManager.VERTICAL,false));
        recl.setAdapter(chongZhiJiLuAdapter);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after 500 ms whether or not the response has arrived.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDTOList.clear();
                // Passing the now-empty list clears the visible rows before the new page 1
                // arrives.
                chongZhiJiLuAdapter.addData(dataDTOList);
                chongZhiJiLu();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more footer closes after 200 ms regardless of the response; page is
                // advanced before the request and steps back if the request fails.
                smartrefresh.finishLoadMore(200);
                page++;
                chongZhiJiLu();
            }
        });
        chongZhiJiLu();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private void chongZhiJiLu() {
        /**
         * page	页码，从1开始
         * num	每页请求数量
         * user_id	用户id
         * mec_id	商户id
         */
        HttpParams params = new HttpParams();
        params.put("page", "" + page);
        params.put("num", "20");
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "2");
        // Page 1 starts a new generation and later pages share the current one. Example:
        // requestSeq is 3, refresh sends page 1 with seq 4, and any pending page-2 response tagged
        // 3 is then ignored.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.czjl, ChongZhiJiLuActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "充值记录成功" + response.body());
                // Drops a response that a newer page-1 request has superseded, so stale rows are
                // not merged into the refreshed list.
                if (seq != requestSeq) {
                    return;
                }
                ChongZhiJiLuBean chongZhiJiLuBean = new Gson().fromJson(response.body(),ChongZhiJiLuBean.class);
                // Only code 1 is treated as success; any other code leaves the list unchanged and
                // steps a load-more page back.
                if (chongZhiJiLuBean.getCode()==1){

                    // Ids already shown are collected so the loop below can skip rows a previous
                    // page already delivered.
                    List<String>stringList=new ArrayList<>();
                    for (int i=0;i<dataDTOList.size();i++){
                        stringList.add(dataDTOList.get(i).getId());
                    }

                    for (int i=0;i<chongZhiJiLuBean.getData().size();i++){
                        // Example: the list holds ids a and b, and the response brings b and c.
                        // Only c is appended, giving a, b, c.
                        if (!stringList.contains(chongZhiJiLuBean.getData().get(i).getId())){
                            dataDTOList.add(chongZhiJiLuBean.getData().get(i));
                        }
                    }

                    // The adapter receives the full merged list, not just the new rows.
                    chongZhiJiLuAdapter.addData(dataDTOList);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "充值记录失败" + response.body());
                // Unlike onSuccess, this path does not check seq. A failed load-more moves page
                // back so the next load-more asks for the same page again.
                if (page > 1) {
                    page--;
                }
            }
        });

    }
}
