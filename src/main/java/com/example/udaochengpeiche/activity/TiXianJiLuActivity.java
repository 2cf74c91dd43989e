/*
 * Shows a paged list of records fetched from MyUrl.txjl for the stored user, twenty per page.
 * Pull-to-refresh resets to page 1 and empties the list, and load-more raises page; both then call
 * tiXianJiLu, which posts the page and merges new rows into dataDT1List, the list the adapter
 * shows. requestSeq lets a fresh page-1 load discard replies to requests sent before it. page is
 * lowered again when a later page fails.
 */
package com.example.udaochengpeiche.activity;

import android.os.Bundle;
import android.view.View;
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
import com.example.udaochengpeiche.adapter.TiXianJiLuAdapter;
import com.example.udaochengpeiche.bean.TiXianJiLuBean;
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

//提现记录
public class TiXianJiLuActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recl)
    RecyclerView recl;
    /**
     * Next page to request, starting at 1. Load-more raises it, refresh resets it, and a failed
     * later page lowers it.
     */
    int page = 1;
    /**
     * Generation counter for page-1 loads; replies tagged with an older value are ignored.
     */
    int requestSeq;
    List<TiXianJiLuBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    TiXianJiLuAdapter tiXianJiLuAdapter;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_ji_lu);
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


        tiXianJiLuAdapter = new TiXianJiLuAdapter(this, dataDT1List);
        recl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(tiXianJiLuAdapter);

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after 500 ms on its own, without waiting for the reply.
                smartrefresh.finishRefresh(500);

                page = 1;
                // The list is cleared before the request, so it shows empty until page 1 arrives,
                // and the id check in onSuccess starts from nothing.
                dataDT1List.clear();
                tiXianJiLuAdapter.addData(dataDT1List);

                tiXianJiLu();
            }
        });

        //上拉加载
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);

                // page is raised before the request and rolled back in onError if the request
                // fails.
                page++;
                tiXianJiLu();
            }
        });

        tiXianJiLu();

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private void tiXianJiLu() {

        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id), new boolean[0]);
        params.put("lx", "2", new boolean[0]);
        // Captured so onError can tell whether page has moved since this request was sent.
        final int requestPage = page;
        params.put("page", requestPage + "", new boolean[0]);
        params.put("num", "20", new boolean[0]);

        // Only page-1 requests start a new generation; later pages join the current one. Example:
        // page 2 goes out with seq 1, then a refresh sends page 1 with seq 2, and the late page-2
        // reply sees 1 ≠ 2 and is dropped.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.txjl, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取提现记录成功" + response.body());
                if (seq != requestSeq) {
                    return;
                }

                TiXianJiLuBean tiXianJiLuBean = new Gson().fromJson(response.body(), TiXianJiLuBean.class);

                if (tiXianJiLuBean.getCode() == 1) {

                    // Collects the ids already shown, so a row whose id is already in the list is
                    // skipped and only rows with unseen ids are appended.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add(dataDT1List.get(i).getId());
                    }


                    for (int i = 0; i < tiXianJiLuBean.getData().getData().size(); i++) {
                        if (!stringList.contains(tiXianJiLuBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(tiXianJiLuBean.getData().getData().get(i));
                        }
                    }

                    tiXianJiLuAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    page--;
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取提现记录失败" + response.body());
                // Rolls back only if no other request has changed page since this one was sent,
                // and never below 1, so a failed page 1 leaves page at 1.
                if (page == requestPage && page > 1) {
                    page--;
                }

            }
        });

    }
}
