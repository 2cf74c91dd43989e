/*
 * Lets the user change their password. Tapping save runs the form checks in order and stops at the
 * first failure with a toast. If all pass, it sends the trimmed old and new passwords to the
 * server. A reply with code 1 clears the stored login values and restarts the app at the login
 * screen in a fresh task. One loading dialog is reused: it is shown before the request and
 * dismissed in both callbacks.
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
import com.example.udaochengpeiche.bean.ChangePsdBean;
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

public class ChangePasswordActivity extends AppCompatActivity {

    @BindView(R.id.edtOLDYZM)
    EditText edtOLDYZM;
    @BindView(R.id.edtYZM)
    EditText edtYZM;
    @BindView(R.id.edtZCYZM)
    EditText edtZCYZM;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_baocun)
    ImageView ivBaocun;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Status bar height in pixels; used to size the spacer view `views` so the title bar sits
     * below the status bar.
     */
    int statusBarHeight;
    ZLoadingDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        // Created here, before any click can reach xgPsd, because xgPsd configures and shows this
        // instance.
        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Only a positive height resizes the spacer; otherwise it keeps the height from the
        // layout.
        if (statusBarHeight > 0) {
            // Width fills the parent; the WRAP_CONTENT height is replaced by the status bar height
            // on the next line.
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

    /**
     * Back and save both land here and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_baocun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_baocun:
                // isEmpty sees the untrimmed text, so a field of only spaces passes this check.
                // For the new password it then fails the length check, because "   " trims to
                // length 0.
                if (TextUtils.isEmpty(edtOLDYZM.getText())) {
                    ToastUtils.showShortToast(this, "请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(edtYZM.getText())) {
                    ToastUtils.showShortToast(this, "请输入新密码");
                    return;
                }
                // Length is counted after trimming, e.g. "  abc12  " is 9 characters but trims to
                // 5 and is rejected as too short.
                if (edtYZM.getText().toString().trim().length() < 6) {
                    ToastUtils.showShortToast(this, "新密码长度不能低于6位");
                    return;
                }
                if (edtYZM.getText().toString().trim().length() > 16) {
                    ToastUtils.showShortToast(this, "新密码长度不能大于十六位");
                    return;
                }
                if (TextUtils.isEmpty(edtZCYZM.getText())) {
                    ToastUtils.showShortToast(this, "请再次输入密码");
                    return;
                }
                // Both sides are trimmed, so stray leading or trailing spaces in either field
                // don't cause a mismatch.
                if (!edtYZM.getText().toString().trim().equals(edtZCYZM.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "两次输入密码不一致");
                    return;
                }
                // The request is sent only when UtilBox.isFastClick() returns false.
                if (!UtilBox.isFastClick()) {
                    xgPsd();
                }
                break;
        }
    }

    /**
     * Shows the dialog, then posts oldpassword and newpassword to MyUrl.xgmm. Every callback path
     * dismisses the dialog.
     */
    private void xgPsd() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params = new HttpParams();
        params.put("oldpassword", edtOLDYZM.getText().toString().trim());
        params.put("newpassword", edtYZM.getText().toString().trim().trim());
        OkGoUtils.normalRequest(MyUrl.xgmm, ChangePasswordActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "修改密码成功" + response.body());
                // The body is parsed into ChangePsdBean. Code 1 is treated as success.
                ChangePsdBean changePsdBean = new Gson().fromJson(response.body(), ChangePsdBean.class);
                if (changePsdBean.getCode() == 1){
                    // Setting userId, token and the MyUrl.arrive entry to empty strings clears the
                    // stored session. The user has to log in again, now with the new password.
                    SharedPreferenceUtil.SaveData("userId", "");
                    SharedPreferenceUtil.SaveData("token", "");
                    SharedPreferenceUtil.SaveData(MyUrl.arrive, "");
                    Intent intent=new Intent(ChangePasswordActivity.this,LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK removes this and every other activity in the task,
                    // so Back can't return to logged-in screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                // The server's message is shown whatever the code, so failures such as a wrong old
                // password show the server's own text.
                ToastUtils.showShortToast(ChangePasswordActivity.this,changePsdBean.getMsg());
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // On a network or HTTP error, nothing is shown to the user; the body is only
                // logged.
                LogUtils.d("ssssss", "修改密码失败" + response.body());
                dialog.dismiss();
            }
        });
    }


}
