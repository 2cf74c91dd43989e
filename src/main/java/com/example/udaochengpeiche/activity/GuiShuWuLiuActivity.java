/*
 * Shows a searchable list of logistics companies and hands the chosen one back to the calling
 * screen. onCreate sizes the status-bar spacer, builds the adapter and a text watcher, then starts
 * the request in wuLiuMingCheng. A successful reply fills both the full list and the shown list.
 * The text watcher and the clear icon rebuild the shown list from the full one. Tapping a row
 * returns that row's id and name under result code 10085 and closes the screen.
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
import com.example.udaochengpeiche.adapter.GuiShuWuLiuAdapter;
import com.example.udaochengpeiche.bean.WuLiuBean;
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

import java.util.ArrayList;
import java.util.List;

/*
 * 物流公司名称
 *
 * */
public class GuiShuWuLiuActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    int statusBarHeight;
    /**
     * The full set of companies from the server. Only the success callback adds to it; filtering
     * reads it without changing it.
     */
    List<WuLiuBean.DataDTO> wuLiuList = new ArrayList<>();
    /**
     * The rows currently shown. The adapter is built on this same list, so it is cleared and
     * refilled in place rather than replaced.
     */
    List<WuLiuBean.DataDTO> wuLiuList1 = new ArrayList<>();
    GuiShuWuLiuAdapter guiShuWuLiuAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gui_shu_wu_liu);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer view is sized to the status bar height so content starts below the bar; when
        // the height is 0 the layout's own size is kept.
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

        guiShuWuLiuAdapter = new GuiShuWuLiuAdapter(this,wuLiuList1);
        recl.setLayoutManager(new MyLinearLayoutManager(this,MyLinearLayoutManager.VERTICAL,false));
        recl.setAdapter(guiShuWuLiuAdapter);
        guiShuWuLiuAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int int_p, int type) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // int_p indexes the filtered list, not the full one, so a row picked after a
                // search maps to the company actually displayed.
                bundle.putString("mec_id",wuLiuList1.get(int_p).getId());
                bundle.putString("mec_g_name",wuLiuList1.get(int_p).getMec_name());
                intent.putExtras(bundle);
                // The caller reads mec_id and mec_g_name from the result delivered with code
                // 10085.
                setResult(10085,intent);
                finish();
            }
        });
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                wuLiuList1.clear();

                // An empty query restores every company and hides the clear icon.
                if(TextUtils.isEmpty(s)){
                   wuLiuList1.addAll(wuLiuList);
                   ivClear.setVisibility(View.GONE);
                   }else{
                  for(int i = 0; i<wuLiuList.size();i++){
                      // Matching is a case-sensitive substring test on mec_name. With the text ab,
                      // a name containing xab stays and one containing only AB is dropped.
                      if(wuLiuList.get(i).getMec_name().contains(s.toString())){
                          wuLiuList1.add(wuLiuList.get(i));
                      }
                  }
                    ivClear.setVisibility(View.VISIBLE);
                }
                guiShuWuLiuAdapter.addData(wuLiuList1);

            }
        });
        wuLiuMingCheng();
    }

    @OnClick({R.id.iv_back, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text also runs the watcher's empty-query branch; the explicit reset
                // below leaves the same state.
                tvContent.setText("");
                wuLiuList1.clear();
                wuLiuList1.addAll(wuLiuList);
                guiShuWuLiuAdapter.addData(wuLiuList1);
                ivClear.setVisibility(View.GONE);
                break;
        }
    }

    private void wuLiuMingCheng() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("", "", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.wlmc_lists, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "物流列表成功" + response.body());
                WuLiuBean wuLiuBean = new Gson().fromJson(response.body(), WuLiuBean.class);
                // Only code 1 counts as success. Any other code leaves both lists unchanged, and a
                // failed request is only logged.
                if (wuLiuBean.getCode() == 1) {
                    wuLiuList.addAll(wuLiuBean.getData());
                    // The shown list receives every entry, so it starts unfiltered whatever text
                    // was typed before the reply arrived.
                    wuLiuList1.addAll(wuLiuBean.getData());
                    guiShuWuLiuAdapter.addData(wuLiuList1);

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "物流列表失败" + response.body());
            }
        });
    }
}
