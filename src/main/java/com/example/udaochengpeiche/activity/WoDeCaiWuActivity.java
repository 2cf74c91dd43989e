/*
 * Shows the account balance, bond amount and bond state from one balance request made in onCreate
 * with the stored user_id, mec_id and lx "2". Nothing reloads the data when the screen is shown
 * again; the back button only closes it.
 */
package com.example.udaochengpeiche.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.YuEBean;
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

/**
 * 我的财务：服务器没有单独的统计接口，这里显示查询余额（hqzhye）给出的账户余额、保证金和保证金状态。
 */
public class WoDeCaiWuActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_baozhengjin)
    TextView tvBaozhengjin;
    @BindView(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_de_cai_wu);
        ButterKnife.bind(this);

        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer view is set to the status bar height so the header clears the bar. When the
        // height is 0 or less, the layout height is kept.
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

        getYuE();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private void getYuE() {
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "2");
        OkGoUtils.normalRequest(MyUrl.hqzhye, WoDeCaiWuActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取余额成功" + response.body());
                YuEBean yuEBean = new Gson().fromJson(response.body(), YuEBean.class);
                // On any other code, or on a network error, the labels keep whatever text the
                // layout gave them.
                if (yuEBean.getCode() == 1) {
                    // Only the balance goes through removeZero2. The bond is shown as its raw
                    // concatenated value.
                    tvYue.setText(UtilBox.removeZero2(yuEBean.getData().getMoney() + ""));
                    tvBaozhengjin.setText(yuEBean.getData().getBond() + "");
                    // 1 已缴纳，2 退还中，其他未缴纳（与充值页的判断相同）
                    if ("1".equals(yuEBean.getData().getBzj_state())) {
                        tvZhuangtai.setText("已缴纳");
                    } else if ("2".equals(yuEBean.getData().getBzj_state())) {
                        tvZhuangtai.setText("退还中");
                    } else {
                        // Because the constant comes first in equals, a null bzj_state also lands
                        // here and shows 未缴纳 instead of throwing.
                        tvZhuangtai.setText("未缴纳");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取余额失败" + response.body());
            }
        });
    }
}
