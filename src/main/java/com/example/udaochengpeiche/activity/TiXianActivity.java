/*
 * Lets the user withdraw account balance to a bank card. onCreate sets up the status bar spacer
 * and fetches the fee rate once. onResume refetches the withdrawable balance into yue and the
 * receiving card into bankId each time the screen shows. The withdraw button checks the typed
 * amount against yue and requires a non-empty bankId, both filled by those requests. tiXian then
 * posts the withdrawal and, on success, clears the input and reloads the balance. Every request
 * sends the stored user_id and mec_id with lx "2".
 */
package com.example.udaochengpeiche.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.ShouXuFeiBean;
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
 * 提现：把余额提到默认银行卡（tx，tx_type 1 余额，type 3 银行卡），显示可提现余额（hqzhye）和手续费率（getSystemCost），
 * 右上角进提现记录。
 */
public class TiXianActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_jilu)
    TextView tvJilu;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.ll_yinhangka)
    LinearLayout llYinhangka;
    @BindView(R.id.tv_yinhangka)
    TextView tvYinhangka;
    @BindView(R.id.et_jine)
    EditText etJine;
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    int statusBarHeight;
    ZLoadingDialog dialog;
    /**
     * Starts at "0", so until the balance request succeeds any positive amount fails the balance
     * check. It is kept as text and parsed on each submit.
     */
    String yue = "0";//可提现余额
    /**
     * An empty value blocks submitting. getYinHangKa resets it to "" whenever the list yields no
     * card.
     */
    String bankId = "";//到账银行卡（默认卡）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);

        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer view is set to exactly the status bar height; when the measured height is 0
        // or less, the layout's own height is kept.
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

        // The fee rate is loaded only here. Unlike the balance and card, it is not refreshed when
        // the screen resumes.
        getShouXuFei();
    }

    /**
     * 从银行卡页回来时默认卡可能换了，所以余额和银行卡每次回到本页都重新取
     */
    @Override
    protected void onResume() {
        super.onResume();
        getYuE();
        getYinHangKa();
    }

    @OnClick({R.id.iv_back, R.id.tv_jilu, R.id.ll_yinhangka, R.id.tv_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jilu:
                startActivity(new Intent(TiXianActivity.this, TiXianJiLuActivity.class));
                break;
            case R.id.ll_yinhangka:
                startActivity(new Intent(TiXianActivity.this, YinHangKaActivity.class));
                break;
            case R.id.tv_tixian:
                String jine = etJine.getText().toString().trim();
                // String.matches must match the whole text. "12", "12.", "12.5" and ".5" pass,
                // while "-3", "1.2.3" or "abc" fail, so the parseDouble calls below cannot throw
                // on the typed amount.
                if (TextUtils.isEmpty(jine) || !jine.matches("\\d+\\.?\\d*|\\.\\d+")) {
                    ToastUtils.showShortToast(TiXianActivity.this, "请输入提现金额");
                    return;
                }
                // Amounts are compared as doubles. With yue "100.5", input "100.50" or "100.5"
                // passes and "100.51" is rejected; an amount equal to the balance is allowed.
                if (Double.parseDouble(jine) > Double.parseDouble(yue)) {
                    ToastUtils.showShortToast(TiXianActivity.this, "提现金额不能大于可提现余额");
                    return;
                }
                // This check runs after the amount checks, so a bad amount is reported before a
                // missing card.
                if (TextUtils.isEmpty(bankId)) {
                    ToastUtils.showShortToast(TiXianActivity.this, "请先添加银行卡");
                    return;
                }
                // The request is sent only when UtilBox.isFastClick() returns false. Otherwise the
                // tap is dropped with no message.
                if (!UtilBox.isFastClick()) {
                    tiXian(jine);
                }
                break;
        }
    }

    private void getYuE() {
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "2");
        OkGoUtils.normalRequest(MyUrl.hqzhye, TiXianActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取余额成功" + response.body());
                YuEBean yuEBean = new Gson().fromJson(response.body(), YuEBean.class);
                // On any other code, or on a network error, yue and the label keep their previous
                // values.
                if (yuEBean.getCode() == 1) {
                    // yue keeps the raw text for parsing on submit. Only the displayed copy goes
                    // through removeZero2.
                    yue = yuEBean.getData().getMoney() + "";
                    tvYue.setText(UtilBox.removeZero2(yue));
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取余额失败" + response.body());
            }
        });
    }

    private void getShouXuFei() {
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "2");
        OkGoUtils.normalRequest(MyUrl.getSystemCost, TiXianActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取手续费成功" + response.body());
                ShouXuFeiBean shouXuFeiBean = new Gson().fromJson(response.body(), ShouXuFeiBean.class);
                if (shouXuFeiBean.getCode() == 1) {
                    // The cost is shown as returned with a percent sign appended. Nothing on this
                    // screen uses it in a calculation.
                    tvShouxufei.setText("提现手续费：" + shouXuFeiBean.getData().getCost() + "%");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取手续费失败" + response.body());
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
        OkGoUtils.normalRequest(MyUrl.bank_lists, TiXianActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "银行卡列表成功" + response.body());
                YinHangKaBean yinHangKaBean = new Gson().fromJson(response.body(), YinHangKaBean.class);
                if (yinHangKaBean.getCode() == 1) {
                    YinHangKaBean.DataDTO ka = yinHangKaBean.defaultCard();
                    // A null card clears bankId and puts the prompt in the card label, which keeps
                    // submit blocked.
                    if (ka == null) {
                        bankId = "";
                        tvYinhangka.setText("请先添加银行卡");
                    } else {
                        // This id is what tiXian later sends as bank_id. The label shows the bank
                        // name followed by the card number.
                        bankId = ka.getId();
                        tvYinhangka.setText(ka.getBank_name() + " " + ka.getBank_card());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On error bankId keeps whatever the last successful call set, which is "" on
                // first entry.
                LogUtils.d("ssssss", "银行卡列表失败" + response.body());
            }
        });
    }

    private void tiXian(String money) {
        // The dialog cannot be closed by touching outside it. Both callbacks dismiss it.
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
        // The amount is sent exactly as typed after trimming, for example ".5" or "12.", with no
        // reformatting.
        params.put("money", money);
        params.put("tx_type", "1");//1 余额 2 保证金
        params.put("type", "3");//1 微信 2 支付宝 3 银行卡
        params.put("bank_id", bankId);
        OkGoUtils.normalRequest(MyUrl.tx, TiXianActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "提现成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                // The server message is shown whether or not the code is 1, so failures are
                // reported through the same toast.
                ToastUtils.showShortToast(TiXianActivity.this, sucessBean.getMsg());
                if (sucessBean.getCode() == 1) {
                    // The input is cleared and the balance reloaded only on success. yue changes
                    // when that request returns, not right away.
                    etJine.setText("");
                    getYuE();
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "提现失败" + response.body());
                dialog.dismiss();
            }
        });
    }
}
