/*
 * Shows the user's consumption records as a paged list that grows on pull-up and restarts on
 * pull-down. Each load goes through xiaoFeiJiLu, which requests the current page of 20 rows and
 * appends the rows not yet listed. page and requestSeq are shared between the listeners and the
 * response callbacks, so a refresh makes the app ignore answers to earlier requests, and a failed
 * later page steps page back for a retry.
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
import com.example.udaochengpeiche.adapter.XiaoFeiJiLuAdapter;
import com.example.udaochengpeiche.bean.XiaoFeiJiLuBean;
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

//消费记录
public class XiaoFeiJiLuActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;
    /**
     * Page number of the last request: starts at 1, is raised before each load-more, and is
     * lowered again when that load fails.
     */
    int page = 1;
    /**
     * Generation counter, raised only when page 1 is requested, so each response can be matched to
     * the generation it belongs to.
     */
    int requestSeq;
    List<XiaoFeiJiLuBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    XiaoFeiJiLuAdapter xiaoFeiJiLuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_fei_ji_lu);
        ButterKnife.bind(this);

        statusBarHeight = UtilBox.getStatusBarHeight(this);//沉浸式布局：占位视图高度设为状态栏高度
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();

        xiaoFeiJiLuAdapter = new XiaoFeiJiLuAdapter(this, dataDT1List);
        recl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(xiaoFeiJiLuAdapter);

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 500 ms, whatever the request does.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Empties the list on screen before the new first page arrives.
                dataDT1List.clear();
                xiaoFeiJiLuAdapter.addData(dataDT1List);
                xiaoFeiJiLu();
            }
        });
        //上拉加载
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends the load-more animation after 200 ms; page is raised before xiaoFeiJiLu
                // reads it for the request.
                smartrefresh.finishLoadMore(200);
                page++;
                xiaoFeiJiLu();
            }
        });

        xiaoFeiJiLu();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * 取一页消费记录（每页 20 条），按 id 去重后追加到列表
     */
    private void xiaoFeiJiLu() {
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "2");
        params.put("page", page + "");
        params.put("num", "20");
        // A page-1 request starts a new generation, and later pages join the current one. For
        // example, with page 3 in flight under generation 1, a pull-down sets generation 2, and
        // the page-3 answer is dropped at the check below.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.xfjl, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取消费记录成功" + response.body());
                if (seq != requestSeq) {
                    return;
                }
                XiaoFeiJiLuBean xiaoFeiJiLuBean = new Gson().fromJson(response.body(), XiaoFeiJiLuBean.class);
                // Only code 1 adds rows, and only rows whose id is not listed yet, so a row that
                // shows up again on a later page is listed once; the adapter then gets the whole
                // list.
                if (xiaoFeiJiLuBean.getCode() == 1) {
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < xiaoFeiJiLuBean.getData().getData().size(); i++) {
                        if (!stringList.contains(xiaoFeiJiLuBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(xiaoFeiJiLuBean.getData().getData().get(i));
                        }
                    }
                    xiaoFeiJiLuAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    // A refused or failed page is stepped back, so the next pull-up asks for the
                    // same page again; page 1 is never lowered.
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取消费记录失败" + response.body());
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
