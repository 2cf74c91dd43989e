/*
 * Signs the user in either with a password or with an SMS code; loginType decides which input row
 * is visible, which field is checked and which endpoint is called. Before a request is sent, the
 * login click checks several things: the phone number, the credential for the current mode, the
 * locally stored list of deactivated numbers and the agreement box. If the box is not ticked, a
 * popup asks for consent and can carry on the login itself. A successful login stores the user's
 * details in shared preferences, which later pages read as request parameters. It then replaces
 * this page with MainActivity. Registration is started for a result so the new phone number can be
 * filled back in.
 */
package com.example.udaochengpeiche.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.MainActivity;
import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.CodeBean;
import com.example.udaochengpeiche.bean.LoginBean;
import com.example.udaochengpeiche.dialogs.XieYiPopup2;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.views.ClearEditText;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

//登录
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.et_yzm)
    ClearEditText etYzm;
    @BindView(R.id.tv_huoqu)
    TextView tvHuoqu;
    @BindView(R.id.ll_psd)
    LinearLayout llPsd;
    @BindView(R.id.ll_yzm)
    LinearLayout llYzm;
    @BindView(R.id.tv_qiehuan)
    TextView tvQiehuan;
    @BindView(R.id.cb_xieyi)
    CheckBox cbXieyi;
    @BindView(R.id.btn_denglu)
    Button btnDenglu;
    /**
     * Created once in onCreate and reused by every login call.
     */
    ZLoadingDialog dialog;
    /**
     * 1 密码登录，2 验证码登录
     */
    int loginType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        dialog = new ZLoadingDialog(LoginActivity.this);
    }

    @OnClick({R.id.tv_huoqu, R.id.tv_qiehuan, R.id.btn_denglu, R.id.tv_zhuce, R.id.tv_wangji, R.id.tv_xieyi, R.id.tv_zhengce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_qiehuan:
                // Each tap flips the mode; for example, going from 1 to 2 hides the password row,
                // shows the code row and relabels the toggle so it offers password login again.
                if (loginType == 1) {
                    loginType = 2;
                    llPsd.setVisibility(View.GONE);
                    llYzm.setVisibility(View.VISIBLE);
                    tvQiehuan.setText("密码登录");
                } else {
                    loginType = 1;
                    llPsd.setVisibility(View.VISIBLE);
                    llYzm.setVisibility(View.GONE);
                    tvQiehuan.setText("验证码登录");
                }
                break;
            case R.id.tv_huoqu:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShortToast(LoginActivity.this, "请输入手机号");
                    return;
                }
                // The raw text is checked here, but the request sends the trimmed number.
                if (!UtilBox.isMobileNO(etPhone.getText().toString())) {
                    ToastUtils.showShortToast(LoginActivity.this, "手机号格式不正确");
                    return;
                }
                if (!UtilBox.isFastClick()) {
                    // The countdown starts before the request is sent, so the button is disabled
                    // for 60 seconds even if sending fails.
                    timer.start();
                    getCode(etPhone.getText().toString().trim());
                }
                break;
            case R.id.btn_denglu:
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showShortToast(LoginActivity.this, "请输入手机号");
                    return;
                }
                if (!UtilBox.isMobileNO(etPhone.getText().toString())) {
                    ToastUtils.showShortToast(LoginActivity.this, "手机号格式不正确");
                    return;
                }
                // Only the field for the current mode must be filled; the hidden field is ignored.
                if (loginType == 1 && TextUtils.isEmpty(etPsd.getText())) {
                    ToastUtils.showShortToast(LoginActivity.this, "请输入密码");
                    return;
                }
                if (loginType == 2 && TextUtils.isEmpty(etYzm.getText())) {
                    ToastUtils.showShortToast(LoginActivity.this, "请输入验证码");
                    return;
                }
                //注销过的账号不能再登录
                if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.zhuXiao))
                        && UtilBox.stringToList(SharedPreferenceUtil.getStringData(MyUrl.zhuXiao)).contains(etPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast(LoginActivity.this, "该账号已注销");
                    return;
                }
                // An unticked box stops here; the popup's callback can tick it and call login
                // itself.
                if (!cbXieyi.isChecked()) {
                    xieYiPopup2();
                    return;
                }
                if (!UtilBox.isFastClick()) {
                    login();
                }
                break;
            case R.id.tv_zhuce:
                // Request code 111 is the one onActivityResult checks for the registration result.
                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), 111);
                break;
            case R.id.tv_wangji:
                startActivity(new Intent(LoginActivity.this, ForgetPsdActivity.class));
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(LoginActivity.this, XieYiActivity.class));
                break;
            case R.id.tv_zhengce:
                startActivity(new Intent(LoginActivity.this, ZhengCeActivity.class));
                break;
        }
    }

    /**
     * 未勾选协议时先请用户同意，同意后继续登录
     */
    private void xieYiPopup2() {
        XieYiPopup2 xieYiPopup2 = new XieYiPopup2(this);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(xieYiPopup2)
                .show();
        // The listener is attached after show, but it is in place before any button in the popup
        // can be tapped.
        xieYiPopup2.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                xieYiPopup2.dismiss();
                // Only type 2 ticks the box and logs in; any other type just closes the popup.
                if (type == 2) {
                    cbXieyi.setChecked(true);
                    login();
                }
            }
        });
    }

    /**
     * 登录：密码登录 account + password，验证码登录 mobile + captcha
     */
    private void login() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在登录...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))//设置背景色
                .show();
        String phone = etPhone.getText().toString().trim();
        HttpParams params = new HttpParams();
        String url;
        // Password mode posts account and password to Login; code mode posts mobile and captcha to
        // mobilelogin.
        if (loginType == 1) {
            url = MyUrl.Login;
            params.put("account", phone);
            params.put("password", etPsd.getText().toString().trim());
        } else {
            url = MyUrl.mobilelogin;
            params.put("mobile", phone);
            params.put("captcha", etYzm.getText().toString().trim());
        }
        OkGoUtils.normalRequest1(url, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "登录成功" + response.body());
                LoginBean loginBean = new Gson().fromJson(response.body(), LoginBean.class);
                if (loginBean.getCode() == 1) {
                    LoginBean.DataDTO.UserinfoDTO userinfo = loginBean.getData().getUserinfo();
                    // userId and mec_id saved here are the user_id and mec_id that later requests,
                    // such as the top-up and deposit pages, send.
                    SharedPreferenceUtil.SaveData(MyUrl.userId, "" + userinfo.getId());
                    SharedPreferenceUtil.SaveData("token", "" + userinfo.getToken());
                    SharedPreferenceUtil.SaveData(MyUrl.username, "" + userinfo.getUsername());
                    SharedPreferenceUtil.SaveData(MyUrl.mec_id, "" + userinfo.getMec_id());
                    SharedPreferenceUtil.SaveData(MyUrl.referral_code, "" + userinfo.getReferral_code());
                    SharedPreferenceUtil.SaveData(MyUrl.baozhengjin, "" + userinfo.getBaozhengjin());
                    SharedPreferenceUtil.SaveData(MyUrl.jiedan_shouxufei, "" + userinfo.getJiedan_shouxufei());
                    SharedPreferenceUtil.SaveData(MyUrl.loadUrl, "" + userinfo.getLoadurl());
                    // The stored account is the number the user typed, not the username returned
                    // by the server.
                    SharedPreferenceUtil.SaveData(MyUrl.zhangHu, phone);
                    // finish removes the login page, so going back from MainActivity does not
                    // return here.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    ToastUtils.showShortToast(LoginActivity.this, loginBean.getMsg());
                }
                // The dialog closes on both branches, after any navigation has started.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "登录失败" + response.body());
                // A network error only closes the dialog, with no toast.
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs 60000 ms with 1000 ms ticks; integer division shows whole seconds left, for example
     * 45500 ms left shows 45s.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            tvHuoqu.setText("重新发送" + l / 1000 + "s");
            // Disabling on every tick keeps the button inactive for the whole countdown.
            tvHuoqu.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvHuoqu.setText("获取验证码");
            // The button can be used again only once the countdown has finished.
            tvHuoqu.setEnabled(true);
        }
    };

    /**
     * 获取验证码
     */
    private void getCode(String phone) {
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        // The event value matches the code-login endpoint that the code is later sent to.
        params.put("event", "mobilelogin");
        OkGoUtils.normalRequest1(MyUrl.getCode, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取验证码成功" + response.body());
                CodeBean codeBean = new Gson().fromJson(response.body(), CodeBean.class);
                if (codeBean.getCode() == 1) {
                    ToastUtils.showShortToast(LoginActivity.this, "验证码已发送");
                } else {
                    // On failure the countdown keeps running even though no code was sent.
                    ToastUtils.showShortToast(LoginActivity.this, codeBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取验证码失败" + response.body());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //注册成功后带回手机号
        if (requestCode == 111 && resultCode == 112) {
            // Fills the phone field only when registration returned resultCode 112 with a phone
            // extra.
            etPhone.setText(data.getExtras().getString("phone"));
        }
    }
}
