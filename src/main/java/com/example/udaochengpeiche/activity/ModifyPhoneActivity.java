/*
 * Changes the logged-in user's phone number in two steps: first request a verification code for
 * the new number, then submit the number and the code. The code button checks the number, starts a
 * 60-second countdown that blocks repeat requests, and calls getCode. The submit button checks
 * both fields and calls xgSJH, which shows a loading dialog during the request. A successful
 * change clears the saved login values and opens the login screen on a fresh task.
 */
package com.example.udaochengpeiche.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.ChangePsdBean;
import com.example.udaochengpeiche.bean.CodeBean;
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
 * 修改手机号界面
 */
public class ModifyPhoneActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.iv_xiugai)
    ImageView ivXiugai;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Sixty-second countdown ticking once per second; each tick keeps the code button disabled and
     * shows the seconds left, and onFinish restores the label and enables the button again.
     * Integer division truncates, so 45999 ms left shows "重新发送45s".
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long arg) {
            tvYzm.setText("重新发送" + arg / 1000 + "s");
            tvYzm.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvYzm.setText("获取验证码");
            tvYzm.setEnabled(true);
        }
    };
    /**
     * Loading dialog created once in onCreate and reused; xgSJH configures and shows it, and both
     * request callbacks dismiss it.
     */
    ZLoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        //解决界面状态栏重叠
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
//沉浸式状态栏
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
    }

    @OnClick({R.id.iv_back, R.id.iv_xiugai, R.id.tv_yzm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_xiugai:
                // The checks run in order and each stops at the first failure with its own toast:
                // empty phone, then phone format through UtilBox.isMobileNO, then empty code.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(etPhone.getText().toString())) {
                    ToastUtils.showShortToast(this, "手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(etYzm.getText())) {
                    ToastUtils.showShortToast(this, "请输入验证码");
                    return;
                }
                // The request is sent only when isFastClick returns false, so a rapid second tap
                // sends nothing.
                if (!UtilBox.isFastClick()) {//防止狂点
                    xgSJH();
                }
                break;
            case R.id.tv_yzm:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShortToast(this, "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(etPhone.getText().toString())) {
                    ToastUtils.showShortToast(this, "手机号格式不正确");
                    return;
                }
                if (!UtilBox.isFastClick()) {//防止狂点

                    // The countdown starts before the code request is sent, so the button stays
                    // disabled for the full 60 s whether or not the request succeeds.
                    timer.start();
                    getCode(etPhone.getText().toString());
                }
                break;
        }
    }


    private void xgSJH() {
        // The dialog is shown before the request and ignores taps outside it, so it stays on
        // screen until a callback dismisses it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams httpParams = new HttpParams();
        // Sends the new number and the code, each trimmed of surrounding spaces.
        httpParams.put("mobile", etPhone.getText().toString().trim(), new boolean[0]);
        httpParams.put("captcha", etYzm.getText().toString().trim(), new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.changemobile, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "修改手机号成功" + response.body());
                ChangePsdBean changePsdBean = new Gson().fromJson(response.body(), ChangePsdBean.class);
                // Code 1 means the number was changed: the stored userId, token and MyUrl.arrive
                // values are blanked, and LoginActivity starts with NEW_TASK and CLEAR_TASK, which
                // removes every existing activity so the user has to log in again.
                if (changePsdBean.getCode() == 1) {
                    SharedPreferenceUtil.SaveData("userId", "");
                    SharedPreferenceUtil.SaveData("token", "");
                    SharedPreferenceUtil.SaveData(MyUrl.arrive, "");
                    Intent intent = new Intent(ModifyPhoneActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                // The server message is shown as a toast for success and failure codes alike, and
                // the dialog is dismissed on every path through onSuccess.
                ToastUtils.showShortToast(ModifyPhoneActivity.this, changePsdBean.getMsg());
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "修改手机号失败" + response.body());
                // Dismissed here too, so a failed request does not leave the loading dialog on
                // screen.
                dialog.dismiss();
            }
        });
    }

    //获取验证码
    private void getCode(String phone) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", phone, new boolean[0]);
        // Sends the phone with the event value "changemobile", through normalRequest1 rather than
        // the normalRequest used for the change itself.
        httpParams.put("event", "changemobile", new boolean[0]);
        OkGoUtils.normalRequest1(MyUrl.getCode, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取验证码成功" + response.body());
                CodeBean codeBean = new Gson().fromJson(response.body(), CodeBean.class);
                // Only code 1 shows the fixed "sent" message; any other code shows the server's
                // msg, and a network error is only logged, with no toast.
                if (codeBean.getCode() == 1) {
                    ToastUtils.showShortToast(ModifyPhoneActivity.this, "验证码已发送");
                } else {
                    ToastUtils.showShortToast(ModifyPhoneActivity.this, codeBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取验证码失败" + response.body());
            }
        });
    }

}
