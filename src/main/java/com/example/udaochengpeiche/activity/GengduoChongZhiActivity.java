/*
 * Tops up the account balance by Alipay with an amount the user enters. A tap on the charge button
 * sends the amount to the server. The server returns an Alipay order string, which the Alipay SDK
 * wrapper pays. Only a successful payment closes the page. Cancellation, errors and pending
 * results leave it open so the user can try again.
 */
package com.example.udaochengpeiche.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.ZhiFuBaoBean;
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
import com.tsy.sdk.pay.alipay.Alipay;

/**
 * 更多面额：充值页最后一格打开，自己输入金额后用支付宝充值到余额（cz_type 1）。
 */
public class GengduoChongZhiActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * The amount is sent as typed; only emptiness is checked here.
     */
    @BindView(R.id.et_jine)
    EditText etJine;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gengduo_chong_zhi);
        ButterKnife.bind(this);

        statusBarHeight = UtilBox.getStatusBarHeight(GengduoChongZhiActivity.this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // Unlike most pages, this one asks for dark status bar text (true).
        ImmersionBar.with(GengduoChongZhiActivity.this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.colorPrimary).init();
    }

    @OnClick({R.id.iv_back, R.id.tv_chongzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_chongzhi:
                // Trimming makes input made only of spaces count as empty.
                String jine = etJine.getText().toString().trim();
                if (TextUtils.isEmpty(jine)) {
                    ToastUtils.showShortToast(GengduoChongZhiActivity.this, "请输入充值金额");
                    return;
                }
                if (!UtilBox.isFastClick()) {
                    // Fixed arguments: type "2" (Alipay) and cz_type "1" (top up the balance).
                    chongZhiZhiFuBao("2", jine, "1");
                }
                break;
        }
    }

    /**
     * 向服务器要支付宝订单：type 2 支付宝，cz_type 1 充值余额
     */
    private void chongZhiZhiFuBao(String type, String money, String cz_type) {
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "2");
        params.put("type", type);
        params.put("money", money);
        params.put("cz_type", cz_type);
        OkGoUtils.normalRequest(MyUrl.zfb, GengduoChongZhiActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "支付宝充值成功" + response.body());
                ZhiFuBaoBean zhiFuBaoBean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                // Only code 1 goes on to payment; other codes show the server's msg.
                if (zhiFuBaoBean.getCode() == 1) {
                    // The data.url field carries the order string that the Alipay wrapper pays.
                    doAlipay(zhiFuBaoBean.getData().getUrl());
                } else {
                    ToastUtils.showShortToast(GengduoChongZhiActivity.this, zhiFuBaoBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed order request is only logged, so the user gets no message.
                LogUtils.d("ssssss", "支付宝充值失败" + response.body());
            }
        });
    }

    /**
     * 付款成功后回到充值页，充值页 onResume 会重新取余额
     */
    private void doAlipay(String pay_param) {
        new Alipay(this, pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                // Toasts use the application context, so a toast raised just before finish still
                // shows.
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                // Only this branch closes the page; returning to the top-up page lets it reload
                // the balance.
                finish();
            }

            @Override
            public void onDealing() {
                // A pending payment leaves the page open, because its result is not known yet.
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 get their own text; any other code falls to the generic
                // message.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                // Cancelling keeps the entered amount, so the user can pay again straight away.
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        }).doPay();
    }
}
