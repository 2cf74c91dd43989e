/*
 * Lists the people the user has referred, 20 per page, with pull-down to start over and pull-up
 * for the next page. yaoQingRen sends the user id and page number, and its callback adds the
 * returned rows whose id is not yet shown. requestSeq lets the callback ignore answers from before
 * the latest restart, and page is lowered again when a later page fails, so that page is requested
 * again.
 */
package com.example.udaochengpeiche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.YaoQingRenAdapter;
import com.example.udaochengpeiche.bean.YaoQingRenBean;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.UtilBox;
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

//我的邀请人
public class YaoQingRenActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    int statusBarHeight;
    /**
     * Current page: 1 after a refresh, raised by each pull-up.
     */
    int page = 1;
    /**
     * Counts restarts from page 1; a response is used only if it was requested under the current
     * count.
     */
    int requestSeq;
    List<YaoQingRenBean.DataDTO> dataDTOList = new ArrayList<>();
    YaoQingRenAdapter yaoQingRenAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_qing_ren);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);//沉浸式布局：占位视图高度设为状态栏高度
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)  //状态栏字体不使用深色
                .navigationBarColor(R.color.colorPrimary)    //设置导航栏颜色
                .init();

        yaoQingRenAdapter = new YaoQingRenAdapter(this, dataDTOList);
        recl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(yaoQingRenAdapter);

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stops the refresh spinner after 500 ms without waiting for the answer.
                smartrefresh.finishRefresh(500);
                page = 1;
                // The list is cleared and handed to the adapter, so the old rows vanish at once.
                dataDTOList.clear();
                yaoQingRenAdapter.addData(dataDTOList);
                yaoQingRen();
            }
        });

        //上拉加载
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // page is raised before yaoQingRen reads it for the request.
                page++;
                yaoQingRen();
            }
        });

        yaoQingRen();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * 获取我推荐的人，每页 20 条
     */
    private void yaoQingRen() {
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        params.put("page", page + "", new boolean[0]);
        params.put("num", "20", new boolean[0]);
        // Example: a pull-up sends page 2 with seq 1; if a pull-down happens before the answer,
        // requestSeq becomes 2, so the page-2 rows are not mixed into the fresh list.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.tjlb, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取邀请人成功" + response.body());
                if (seq != requestSeq) {
                    return;
                }
                YaoQingRenBean yaoQingRenBean = new Gson().fromJson(response.body(), YaoQingRenBean.class);
                // Here getData() is the row list itself, with no inner page object. Rows whose id
                // is already listed are skipped: with ids 5 and 6 listed, a reply holding 6 and 7
                // adds only 7.
                if (yaoQingRenBean.getCode() == 1) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDTOList.size(); i++) {
                        stringList.add(dataDTOList.get(i).getId());
                    }
                    for (int i = 0; i < yaoQingRenBean.getData().size(); i++) {
                        if (!stringList.contains(yaoQingRenBean.getData().get(i).getId())) {
                            dataDTOList.add(yaoQingRenBean.getData().get(i));
                        }
                    }
                    yaoQingRenAdapter.addData(dataDTOList);
                } else if (page > 1) {
                    // A non-1 code on a later page undoes the pull-up's increment, as an error
                    // does below.
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取邀请人失败" + response.body());
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
