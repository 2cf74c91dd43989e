/*
 * Shows a searchable, paged list of quote sources fetched from the server, and opens a detail
 * screen for a tapped row. Rows accumulate in dataDT1List, which is given to the adapter at
 * construction and handed to it again after every change. page, name and requestSeq together
 * describe the current query. Pull-to-refresh and each edit of the search box go back to page 1
 * and clear the list before calling getData, while load-more advances page first. getData tags
 * each request with requestSeq so that only responses to the latest page-1 search are applied.
 */
package com.example.udaochengpeiche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.BaoJiaLaiYuanAdapter;
import com.example.udaochengpeiche.bean.BaoJiaLaiYuanBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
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

public class BaoJiaLaiYuanActivity extends AppCompatActivity {
    BaoJiaLaiYuanAdapter baoJiaLaiYuanAdapter;
    /**
     * 1-based page number sent as "page". Each request asks for 10 rows, so page 3 covers rows 21
     * to 30.
     */
    int page = 1;
    /**
     * All rows loaded so far for the current query. Each successful page is appended here, so the
     * list grows by up to 10 rows per page.
     */
    List<BaoJiaLaiYuanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    @BindView(R.id.views)
    View views;
    int statusBarHeight;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_wode_baojia)
    TextView tvWodeBaojia;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Search text sent as "name". It stays null until the search box first changes.
     */
    String name;
    /**
     * Bumped whenever page 1 is requested, so responses to older requests are dropped.
     */
    int requestSeq;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_jia_lai_yuan);
        ButterKnife.bind(this);

        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Only a positive status bar height resizes the spacer view; otherwise the spacer keeps
        // its layout height.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }


        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();

        baoJiaLaiYuanAdapter = new BaoJiaLaiYuanAdapter(this, dataDT1List);
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recl.setLayoutManager(linearLayoutManager);
        recl.setAdapter(baoJiaLaiYuanAdapter);
        // A tap opens the detail screen. For type "1" rows it passes the plate number (getCph) as
        // "name", and for any other type it passes the row name, together with the type itself.
        baoJiaLaiYuanAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                Intent intent = new Intent(BaoJiaLaiYuanActivity.this, BaoJiaXiangQingActivity.class);
                Bundle bundle = new Bundle();
                if (dataDT1List.get(position).getType().equals("1")) {
                    bundle.putString("name", dataDT1List.get(position).getCph() + "");
                } else {
                    bundle.putString("name", dataDT1List.get(position).getName() + "");
                }
                bundle.putString("type", dataDT1List.get(position).getType() + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator closes after 500 ms whatever the outcome of the request.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing before getData makes page 1 replace the old rows rather than append to
                // them.
                dataDT1List.clear();
                baoJiaLaiYuanAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // The page advances before the request and steps back if the request fails.
                page = page + 1;
                getData();
            }
        });
        //监听输入框
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断是否有值
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                // Each keystroke starts a new page-1 search with no debounce. Responses to
                // earlier queries are ignored once a newer search has started.
                name = s.toString();
                page = 1;
                dataDT1List.clear();
                baoJiaLaiYuanAdapter.addData(dataDT1List);
                getData();
            }
        });
        // First load: page 1 with no search text.
        getData();
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_wode_baojia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Setting empty text fires afterTextChanged, which hides the clear icon and
                // reloads page 1 with an empty name.
                tvContent.setText("");
                break;
            case R.id.tv_wode_baojia:
                Intent intent = new Intent(BaoJiaLaiYuanActivity.this, MyOfferActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void getData() {
        HttpParams params = new HttpParams();
        // Only page-1 requests take a new sequence number. Later pages reuse the current one, so
        // they stay valid until the next search. For example, a search takes seq 4 and loading
        // page 2 also sends seq 4. If the user types before that response returns, requestSeq
        // becomes 5 and the page-2 response is discarded.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        params.put("page", page + "");
        params.put("num", "10");//每页条数
        params.put("name", name);
        OkGoUtils.normalRequest(MyUrl.bjly_lists, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "报价来源成功" + response.body());
                // A stale response returns here before it touches the list or page.
                if (seq != requestSeq) {
                    return;
                }
                BaoJiaLaiYuanBean baoJiaLaiYuanBean = new Gson().fromJson(response.body(), BaoJiaLaiYuanBean.class);
                // A code of 1 marks success, and the rows under data.data are appended to the
                // list.
                if (baoJiaLaiYuanBean.getCode() == 1) {
                    dataDT1List.addAll(baoJiaLaiYuanBean.getData().getData());
                    baoJiaLaiYuanAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "报价来源失败" + response.body());
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
