/*
 * Registration screen that checks a phone number, name, a password entered twice, an SMS
 * verification code and an optional referral code on the device, then posts them to the
 * registration endpoint. Tapping the code link checks the phone, starts a sixty-second countdown
 * that disables the link, and asks the server to send a code for the register event. A successful
 * registration passes the trimmed phone back to the calling screen under result code 112 and
 * closes. The loading dialog created in onCreate is reused by each registration request and
 * dismissed when the server answers.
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
import com.example.udaochengpeiche.bean.RegisterBean;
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

public class RegisterActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.btn_zhuce)
    Button btnZhuce;
    @BindView(R.id.tv_huoqu)
    TextView tvHuoqu;
    @BindView(R.id.et_yzm)
    ClearEditText etYzm;
    /**
     * Created once in onCreate, then configured and shown on each zhuCe call; the request
     * callbacks dismiss it, so it must exist before any request starts.
     */
    ZLoadingDialog dialog;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_zc_psd)
    ClearEditText etZcPsd;
    @BindView(R.id.et_yaoqingma)
    ClearEditText etYaoqingma;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        dialog = new ZLoadingDialog(RegisterActivity.this);
    }

    @OnClick({R.id.iv_back, R.id.tv_huoqu, R.id.btn_zhuce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_huoqu:
                // The code request and the registration both check that the phone is not empty
                // before UtilBox.isMobileNO runs, so an empty field gets its own message ahead of
                // the format message.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShortToast(RegisterActivity.this, "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(etPhone.getText().toString())) {
                    ToastUtils.showShortToast(RegisterActivity.this, "手机号格式不正确");
                    return;
                }
                // The countdown and the request run only when UtilBox.isFastClick() returns false;
                // the timer starts before the network call, so the link is already disabled while
                // the request is in flight.
                if (!UtilBox.isFastClick()){
                    timer.start();
                    getCode(etPhone.getText().toString().trim());
                }
                break;
            case R.id.btn_zhuce:
                // Checks run in a fixed order and stop at the first failure: name, phone present,
                // phone format, password present, password length, confirmation present, match,
                // then verification code; the referral code is optional and never checked.
                if (TextUtils.isEmpty(etName.getText())) {
                    ToastUtils.showShortToast(RegisterActivity.this, "请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShortToast(RegisterActivity.this, "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(etPhone.getText().toString())) {
                    ToastUtils.showShortToast(RegisterActivity.this, "手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(etPsd.getText())) {
                    ToastUtils.showShortToast(RegisterActivity.this, "请输入新密码");
                    return;
                }
                // Length is measured after trim, so 6 to 16 characters inclusive are accepted; for
                // example "  abc12 " trims to "abc12", length 5, and is rejected.
                if (etPsd.getText().toString().trim().length() < 6) {
                    ToastUtils.showShortToast(RegisterActivity.this, "密码长度不能小于六位");
                    return;
                }
                if (etPsd.getText().toString().trim().length() > 16) {
                    ToastUtils.showShortToast(RegisterActivity.this, "密码长度不能大于十六位");
                    return;
                }
                if (TextUtils.isEmpty(etZcPsd.getText().toString().trim())) {
                    ToastUtils.showShortToast(RegisterActivity.this, "请再次输入密码");
                    return;
                }
                // Both fields are trimmed before comparing, so "abc123 " and "abc123" count as a
                // match; the trimmed value is also what zhuCe sends.
                if (!etPsd.getText().toString().trim().equals(etZcPsd.getText().toString().trim())) {
                    ToastUtils.showShortToast(RegisterActivity.this, "两次输入密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(etYzm.getText())) {
                    ToastUtils.showShortToast(RegisterActivity.this, "请输入验证码");
                    return;
                }
                if (!UtilBox.isFastClick()) {
                    zhuCe();
                }
                break;
        }
    }

    /**
     * 注册
     */
    public void zhuCe() {
        // The dialog does not close on an outside touch, so it stays up until one of the request
        // callbacks dismisses it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在注册...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))//设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("username", etName.getText().toString().trim());
        params.put("password", etPsd.getText().toString().trim());
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("code", etYzm.getText().toString().trim());
        params.put("user_type", "1");
        // Unlike the other fields, the referral code is sent untrimmed and may be empty.
        params.put("referral_code", etYaoqingma.getText().toString());
        OkGoUtils.normalRequest1(MyUrl.Register, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "注册成功" + response.body());
                RegisterBean registerBean = new Gson().fromJson(response.body(), RegisterBean.class);
                // A response code of 1 means success; any other code shows the server's message
                // and leaves the form open for another attempt.
                if (registerBean.getCode() == 1) {
                    ToastUtils.showShortToast(RegisterActivity.this, registerBean.getMsg());
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    //数据放到Budle中
                    b.putString("phone", etPhone.getText().toString().trim());
                    //把Budle扔到Intent中
                    intent.putExtras(b);
                    // The caller receives result code 112 with the trimmed phone under the "phone"
                    // extra.
                    setResult(112, intent);
                    finish();
                } else {
                    ToastUtils.showShortToast(RegisterActivity.this, registerBean.getMsg());
                }
                // Runs after both branches, so the loading dialog closes whatever code the server
                // returned.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "注册失败" + response.body());
                // A network failure only logs and closes the dialog; no message is shown to the
                // user.
                dialog.dismiss();
            }
        });
    }

    /**
     * Counts down 60 seconds in one-second steps. onTick shows the remaining whole seconds by
     * integer division, so 59980 ms left shows as 59, and keeps the link disabled until onFinish
     * restores its text and enables it again.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            tvHuoqu.setText("重新发送" + l / 1000 + "s");
            tvHuoqu.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvHuoqu.setText("获取验证码");
            tvHuoqu.setEnabled(true);
        }
    };

    /**
     * 获取验证码
     */
    private void getCode(String phone) {
        // Posts the phone with the fixed event value register; the countdown that onClick already
        // started runs on its own, whatever this request returns.
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("event", "register");
        OkGoUtils.normalRequest1(MyUrl.getCode, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取验证码成功" + response.body());
                CodeBean codeBean = new Gson().fromJson(response.body(), CodeBean.class);
                // Code 1 means the SMS request was accepted; otherwise the server's message is
                // shown, and the countdown keeps running in both cases.
                if (codeBean.getCode() == 1) {
                    ToastUtils.showShortToast(RegisterActivity.this, "验证码已发送");
                } else {
                    ToastUtils.showShortToast(RegisterActivity.this, codeBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures are only logged, with no toast.
                LogUtils.d("ssssss", "获取验证码失败" + response.body());
            }
        });
    }
}
