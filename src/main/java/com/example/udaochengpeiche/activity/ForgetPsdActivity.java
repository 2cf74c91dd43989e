/*
 * Resets a password by phone number. The user requests an SMS code, which starts a 60-second
 * countdown that disables the request button. The user then submits the phone number, the new
 * password twice and the code. Input is checked locally in a fixed order, and each failing check
 * shows a toast and stops. The reset request posts through OkGoUtils behind a loading dialog. On a
 * success code, the app restarts at the login screen with a cleared back stack.
 */
package com.example.udaochengpeiche.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.CodeBean;
import com.example.udaochengpeiche.bean.ResetPsdBean;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SoftHideKeyBoardUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.views.ClearEditText;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class ForgetPsdActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_huoqu)
    TextView tvHuoqu;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.et_zc_psd)
    ClearEditText etZcPsd;
    @BindView(R.id.et_yzm)
    ClearEditText etYzm;
    @BindView(R.id.btn_zhuce)
    Button btnZhuce;
    /**
     * Created once in onCreate. Each resetPsd call configures and shows it, and both resetPsd
     * callbacks dismiss it.
     */
    ZLoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psd);
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        dialog = new ZLoadingDialog(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_huoqu, R.id.btn_zhuce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The phone number must be non-empty and pass UtilBox.isMobileNO before a code is
            // sent. The timer starts before the request, so the button stays disabled for 60 s
            // even if the request fails.
            case R.id.tv_huoqu:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(etPhone.getText().toString())) {
                    ToastUtils.showShortToast(this, "手机号格式不正确");
                    return;
                }
                if (!UtilBox.isFastClick()) {
                    timer.start();
                    getCode(etPhone.getText().toString());
                }
                break;
            // The checks run in order: phone present, phone format, password present, trimmed
            // length from 6 to 16 inclusive, confirmation present, both trimmed values equal, code
            // present. For example, "  12345 " trims to 5 characters and is rejected as too short.
            case R.id.btn_zhuce:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(etPhone.getText().toString())) {
                    ToastUtils.showShortToast(this, "手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(etPsd.getText())) {
                    ToastUtils.showShortToast(this, "请输入新密码");
                    return;
                }
                if (etPsd.getText().toString().trim().length() < 6) {
                    ToastUtils.showShortToast(this, "密码长度不能小于六位");
                    return;
                }
                if (etPsd.getText().toString().trim().length() > 16) {
                    ToastUtils.showShortToast(this, "密码长度不能大于十六位");
                    return;
                }
                if (TextUtils.isEmpty(etZcPsd.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "请再次输入密码");
                    return;
                }
                if (!etPsd.getText().toString().trim().equals(etZcPsd.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "两次输入密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(etYzm.getText())) {
                    ToastUtils.showShortToast(this, "请输入验证码");
                    return;
                }
                // The isFastClick guard drops a quick second tap, so one press sends at most one
                // reset request.
                if (!UtilBox.isFastClick())
                    resetPsd();

                break;
        }
    }

    /**
     * Counts down 60000 ms, ticking every 1000 ms. Integer division turns the remaining time into
     * whole seconds, so 45300 ms shows as 45s. The view stays disabled until onFinish restores the
     * label and re-enables it.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvHuoqu.setText("重新发送" + millisUntilFinished / 1000 + "s");
            tvHuoqu.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvHuoqu.setText("获取验证码");
            tvHuoqu.setEnabled(true);
        }
    };

    private void resetPsd() {
        // The dialog is shown before the request and cannot be dismissed by touching outside,
        // which blocks input until a callback dismisses it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)//设置字体大小
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5)//设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) //设置背景色
                .show();
        HttpParams s2 = new HttpParams();
        // The reset is sent as type "mobile" with an empty email. Phone, password and code are
        // sent trimmed, matching what the checks validated.
        s2.put("type", "mobile");
        s2.put("mobile", etPhone.getText().toString().trim());
        s2.put("email", "");
        s2.put("newpassword", etPsd.getText().toString().trim());
        s2.put("captcha", etYzm.getText().toString().trim());
        OkGoUtils.normalRequest(MyUrl.resetPwd, this, s2, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "忘记密码成功" + response.body());
                ResetPsdBean resetPsdBean = new Gson().fromJson(response.body(), ResetPsdBean.class);
                // Only code 1 counts as success. NEW_TASK together with CLEAR_TASK finishes every
                // activity in the task, this one included, before LoginActivity starts. The server
                // message is toasted in every case.
                if (resetPsdBean.getCode() == 1) {
                    Intent intent = new Intent(ForgetPsdActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//关闭其他的Activity界面
                    startActivity(intent);
                }
                ToastUtils.showShortToast(ForgetPsdActivity.this, resetPsdBean.getMsg());
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // Errors are only logged and the dialog is closed; the user sees no toast.
                LogUtils.d("ssssss", "忘记密码失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Requests an SMS code for the "changepwd" event. On code 1 the user sees a fixed "sent"
     * toast, otherwise the server's message. An error is only logged, and the countdown keeps
     * running.
     */
    private void getCode(String phone) {
        HttpParams s2 = new HttpParams();
        s2.put("mobile", phone);
        s2.put("event", "changepwd");
        OkGoUtils.normalRequest1(MyUrl.getCode, this, s2, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取验证码成功" + response.body());
                CodeBean codeBean = new Gson().fromJson(response.body(), CodeBean.class);
                if (codeBean.getCode() == 1) {
                    ToastUtils.showShortToast(ForgetPsdActivity.this, "验证码已发送");
                } else {
                    ToastUtils.showShortToast(ForgetPsdActivity.this, codeBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取验证码失败" + response.body());
            }
        });
    }
}
