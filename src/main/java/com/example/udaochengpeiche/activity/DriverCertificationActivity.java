/*
 * Shows three cards that each open a separate certification screen (ChangTuActivity,
 * DuanTuActivity, QiShiActivity), and asks the server for the user info at MyUrl.userinfo as soon
 * as it is created. A response with code 1 has its vehicle status, type and id written through
 * SharedPreferenceUtil under keys from MyUrl. A failed request is only logged. The activity
 * registers itself on the default EventBus in onCreate, unregisters in onDestroy, and closes
 * itself whenever a FinishMsg is posted.
 */
package com.example.udaochengpeiche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.UserBean;
import com.example.udaochengpeiche.busmsg.FinishMsg;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DriverCertificationActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    /**
     * Set in onCreate from UtilBox. The spacer view is resized only when this is above zero.
     */
    int statusBarHeight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.card_changtu)
    CardView cardChangtu;
    @BindView(R.id.card_duantu)
    CardView cardDuantu;
    @BindView(R.id.card_qishi)
    CardView cardQishi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_certification);
        ButterKnife.bind(this);
        // EventBus rejects registering the same subscriber twice, so registration is guarded by
        // isRegistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Resizes the spacer view to the status bar height so the content starts below it. A
        // reported height of zero or less keeps the layout's own height. LinearLayout params are
        // used, so views is expected to sit inside a LinearLayout.
        if ((statusBarHeight = UtilBox.getStatusBarHeight(DriverCertificationActivity.this)) > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // The request is asynchronous: the saved values arrive after onCreate has returned, not
        // before the cards can be tapped.
        getUser_2();
    }

    @OnClick({R.id.iv_back, R.id.card_changtu, R.id.card_duantu, R.id.card_qishi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.card_changtu:
                startActivity(new Intent(DriverCertificationActivity.this, ChangTuActivity.class));
                break;
            case R.id.card_duantu:
                startActivity(new Intent(DriverCertificationActivity.this, DuanTuActivity.class));
                break;
            case R.id.card_qishi:
                startActivity(new Intent(DriverCertificationActivity.this, QiShiActivity.class));

                break;
        }
    }

    private void getUser_2() {
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.normalRequest(MyUrl.userinfo, DriverCertificationActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取用户信息成功" + response.body());
                UserBean userBean = new Gson().fromJson(response.body(), UserBean.class);
                // Only code 1 counts as success. Any other code leaves the values saved earlier as
                // they were. Each value is stored as text by string concatenation, so a vehicle
                // type of 2 is saved as "2".
                if (userBean.getCode() == 1) {
                    SharedPreferenceUtil.SaveData(MyUrl.userAuthenticationType,
                            "" + userBean.getData().getVehicle_status());
                    SharedPreferenceUtil.SaveData(MyUrl.carType, "" + userBean.getData().getVehicle_type());
                    SharedPreferenceUtil.SaveData(MyUrl.vehicle_id, "" + userBean.getData().getVehicle_id());

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取用户信息失败" + response.body());
            }
        });
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * FinishMsg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FinishMsg finishMsg) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from holding the destroyed activity and delivering
        // further FinishMsg events to it.
        EventBus.getDefault().unregister(this);
    }
}
