/*
 * Lets the user ask for the deposit back. Each time the page resumes it sends two independent
 * requests. One fills bond with the deposit amount, and the other fills bankId with the card that
 * receives it. The refund button needs both values to be non-empty. It then posts them to the
 * withdrawal endpoint and closes the page when the server reports success. The two fields are the
 * only state shared between the network callbacks and the click handler.
 */
package com.example.udaochengpeiche.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.udaochengpeiche.bean.SucessBean;
import com.example.udaochengpeiche.bean.YinHangKaBean;
import com.example.udaochengpeiche.bean.YuEBean;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

/**
 * 申请退还保证金：充值页在保证金已缴纳（bzj_state 1）时打开。MyUrl 没有单独的退还接口，退还走提现接口 tx，
 * tx_type 2（保证金，提现记录里显示为"提现类型：保证金"），金额是全部保证金，退到默认银行卡。
 * 成功后回到充值页，充值页重新取余额时显示"退还中"。
 */
public class BaoZhengJinTuiHuanActivity extends AppCompatActivity {

    /**
     * Spacer resized to the status bar height in onCreate, so the title bar sits below the status
     * bar.
     */
    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_baozhengjin)
    TextView tvBaozhengjin;
    @BindView(R.id.ll_yinhangka)
    LinearLayout llYinhangka;
    @BindView(R.id.tv_yinhangka)
    TextView tvYinhangka;
    @BindView(R.id.tv_tuihuan)
    TextView tvTuihuan;
    int statusBarHeight;
    ZLoadingDialog dialog;
    /**
     * Empty means nothing is refundable: it is filled only when bzj_state is "1" and is reset to
     * empty otherwise.
     */
    String bond = "";//保证金
    /**
     * Empty while no card has been found; the refund click is blocked until it is set.
     */
    String bankId = "";//到账银行卡（默认卡）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_zheng_jin_tui_huan);
        ButterKnife.bind(this);
        // One dialog instance is reused by every tuiHuan call.
        dialog = new ZLoadingDialog(this);

        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // When the reported height is 0 or less, the spacer keeps its layout height.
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running both loads in onResume refreshes bankId when the user comes back from adding a
        // card in YinHangKaActivity.
        getYuE();
        getYinHangKa();
    }

    @OnClick({R.id.iv_back, R.id.ll_yinhangka, R.id.tv_tuihuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_yinhangka:
                startActivity(new Intent(BaoZhengJinTuiHuanActivity.this, YinHangKaActivity.class));
                break;
            case R.id.tv_tuihuan:
                // Checks run in order: deposit first, then card, then the fast-click guard, so
                // each failure shows only its own toast.
                if (TextUtils.isEmpty(bond)) {
                    ToastUtils.showShortToast(BaoZhengJinTuiHuanActivity.this, "没有可退还的保证金");
                    return;
                }
                if (TextUtils.isEmpty(bankId)) {
                    ToastUtils.showShortToast(BaoZhengJinTuiHuanActivity.this, "请先添加银行卡");
                    return;
                }
                // The request is sent only when UtilBox.isFastClick returns false.
                if (!UtilBox.isFastClick()) {
                    tuiHuan();
                }
                break;
        }
    }

    private void getYuE() {
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "2");
        OkGoUtils.normalRequest(MyUrl.hqzhye, BaoZhengJinTuiHuanActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取余额成功" + response.body());
                YuEBean yuEBean = new Gson().fromJson(response.body(), YuEBean.class);
                // A non-1 code leaves bond and the shown amount as they were.
                if (yuEBean.getCode() == 1) {
                    // 只有已缴纳（1）的保证金可以退还
                    if ("1".equals(yuEBean.getData().getBzj_state())) {
                        // Concatenating with "" turns getBond's value into the string sent as
                        // money; for example, bzj_state "0" clears bond and the shown text.
                        bond = yuEBean.getData().getBond() + "";
                    } else {
                        bond = "";
                    }
                    tvBaozhengjin.setText(bond);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取余额失败" + response.body());
            }
        });
    }

    /**
     * 取银行卡列表，用默认卡（没有默认卡时用第一张）作到账卡
     */
    private void getYinHangKa() {
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "2");
        OkGoUtils.normalRequest(MyUrl.bank_lists, BaoZhengJinTuiHuanActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "银行卡列表成功" + response.body());
                YinHangKaBean yinHangKaBean = new Gson().fromJson(response.body(), YinHangKaBean.class);
                if (yinHangKaBean.getCode() == 1) {
                    // The card choice is made by YinHangKaBean.defaultCard; this page only reads
                    // its id, bank name and card number.
                    YinHangKaBean.DataDTO ka = yinHangKaBean.defaultCard();
                    if (ka == null) {
                        // Clearing bankId blocks the refund click until a card exists.
                        bankId = "";
                        tvYinhangka.setText("请先添加银行卡");
                    } else {
                        bankId = ka.getId();
                        tvYinhangka.setText(ka.getBank_name() + " " + ka.getBank_card());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "银行卡列表失败" + response.body());
            }
        });
    }

    private void tuiHuan() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "2");
        // The whole deposit is requested; the user cannot enter a partial amount.
        params.put("money", bond);
        params.put("tx_type", "2");//1 余额 2 保证金
        params.put("type", "3");//1 微信 2 支付宝 3 银行卡
        params.put("bank_id", bankId);
        OkGoUtils.normalRequest(MyUrl.tx, BaoZhengJinTuiHuanActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "退还保证金成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                // The server's msg is shown whether or not the request succeeded, and the dialog
                // is closed before the code is checked.
                ToastUtils.showShortToast(BaoZhengJinTuiHuanActivity.this, sucessBean.getMsg());
                dialog.dismiss();
                if (sucessBean.getCode() == 1) {
                    // Only code 1 closes the page; on any other code the user stays here and can
                    // tap again.
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "退还保证金失败" + response.body());
                // Network errors only close the dialog, with no toast.
                dialog.dismiss();
            }
        });
    }
}
