/*
 * Shows the user's profile screen. Each time the fragment resumes it requests the user's info and
 * balance from the server. It fills the name, masked phone and balance views, and caches the
 * vehicle status, vehicle type and vehicle id through SharedPreferenceUtil. A single click handler
 * sends each tapped entry to an activity or an XPopup dialog. The certification entry reads the
 * status and type cached by getUser, so where it leads depends on the last user-info response that
 * was saved. ButterKnife binds the views in onCreateView, and onDestroy releases them.
 */
package com.example.udaochengpeiche.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.activity.ChangTuActivity;
import com.example.udaochengpeiche.activity.ChongZhiActivity;
import com.example.udaochengpeiche.activity.DriverCertificationActivity;
import com.example.udaochengpeiche.activity.DuanTuActivity;
import com.example.udaochengpeiche.activity.DuanXinSheZhiActivity;
import com.example.udaochengpeiche.activity.PrinterManagementActivity;
import com.example.udaochengpeiche.activity.QiShiActivity;
import com.example.udaochengpeiche.activity.SetActivity;
import com.example.udaochengpeiche.activity.TiXianActivity;
import com.example.udaochengpeiche.activity.WoDeCaiWuActivity;
import com.example.udaochengpeiche.activity.XiaoFeiJiLuActivity;
import com.example.udaochengpeiche.activity.YaoQingRenActivity;
import com.example.udaochengpeiche.activity.YinHangKaActivity;
import com.example.udaochengpeiche.bean.UserBean;
import com.example.udaochengpeiche.bean.YuEBean;
import com.example.udaochengpeiche.dialogs.TuiGuangPopup;
import com.example.udaochengpeiche.dialogs.XiaDanPopup;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public class MineFrg extends Fragment {
    @BindView(R.id.iv_shezhi)
    ImageView ivShezhi;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.ll_xiadan)
    LinearLayout llXiadan;
    @BindView(R.id.ll_tuiguang)
    LinearLayout llTuiguang;
    @BindView(R.id.ll_dayinji)
    LinearLayout llDayinji;
    @BindView(R.id.ll_renzheng)
    LinearLayout llRenzheng;
    @BindView(R.id.ll_duanxin_shezhi)
    LinearLayout llDuanxinShezhi;
    @BindView(R.id.ll_yinhangka)
    LinearLayout llYinhangka;
    @BindView(R.id.ll_caiwu_tongji)
    LinearLayout llCaiwuTongji;
    @BindView(R.id.ll_xiaofei_jilu)
    LinearLayout llXiaofeiJilu;
    @BindView(R.id.ll_tuiguang_yi)
    LinearLayout llTuiguangYi;
    /**
     * Holds the binding created in onCreateView; onDestroy calls unbind on it without a check, so
     * it expects onCreateView to have run.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.mine_frg, container, false);
        // The @BindView fields stay null until this call, so no view field may be touched earlier.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_shezhi, R.id.tv_tixian, R.id.tv_chongzhi, R.id.ll_xiadan, R.id.ll_tuiguang, R.id.ll_dayinji, R.id.ll_renzheng, R.id.ll_duanxin_shezhi, R.id.ll_yinhangka, R.id.ll_caiwu_tongji, R.id.ll_xiaofei_jilu, R.id.ll_yaoqingren, R.id.ll_tuiguang_yi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yaoqingren:
                startActivity(new Intent(getContext(), YaoQingRenActivity.class));
                break;
            case R.id.iv_shezhi:
                startActivity(new Intent(getContext(), SetActivity.class));
                break;
            case R.id.tv_tixian:
                startActivity(new Intent(getContext(), TiXianActivity.class));
                break;
            case R.id.tv_chongzhi:
                startActivity(new Intent(getContext(), ChongZhiActivity.class));
                break;
            case R.id.ll_xiadan:
                XiaDanPopup xiaDanPopup = new XiaDanPopup(getContext());
                // With dismissOnTouchOutside(false), a tap outside does not close the popup; only
                // the popup's own controls can close it.
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .asCustom(xiaDanPopup).show();
                break;
            case R.id.ll_tuiguang:
                // This entry and ll_tuiguang_yi build the same popup class and differ only in the
                // string argument, "1" here and "2" below.
                TuiGuangPopup tuiGuangPopup = new TuiGuangPopup(getContext(), "1");
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .asCustom(tuiGuangPopup).show();
                break;
            case R.id.ll_tuiguang_yi:
                TuiGuangPopup tuiGuangPopup1 = new TuiGuangPopup(getContext(), "2");
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .asCustom(tuiGuangPopup1).show();
                break;
            case R.id.ll_dayinji:
                startActivity(new Intent(getContext(), PrinterManagementActivity.class));
                break;
            case R.id.ll_renzheng:
                // The choice rests on the cached status string. "4" only shows a toast. "3" and
                // "2" route by the cached car type. "1" opens DriverCertificationActivity. Any
                // other value, such as "null" stored from a missing field, matches no branch, so
                // the tap does nothing.
                if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("4")) {
                    ToastUtils.showShortToast(getActivity(),"认证信息正在审核中");
                } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("3")) {
                    // Car type "3" opens QiShiActivity and "2" opens DuanTuActivity; anything else
                    // falls to ChangTuActivity. For example, status "3" with type "5" opens
                    // ChangTuActivity. The status "2" branch below repeats this same mapping.
                    if (SharedPreferenceUtil.getStringData(MyUrl.carType).equals("3")){
                        startActivity(new Intent(getContext(), QiShiActivity.class));
                    }else if (SharedPreferenceUtil.getStringData(MyUrl.carType).equals("2")) {
                        startActivity(new Intent(getContext(), DuanTuActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), ChangTuActivity.class));
                    }
                } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("2")) {
                    if (SharedPreferenceUtil.getStringData(MyUrl.carType).equals("3")){
                        startActivity(new Intent(getContext(), QiShiActivity.class));
                    } else if (SharedPreferenceUtil.getStringData(MyUrl.carType).equals("2")) {
                        startActivity(new Intent(getContext(), DuanTuActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), ChangTuActivity.class));
                    }
                } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("1")) {
                    //未认证车主
                    startActivity(new Intent(getContext(), DriverCertificationActivity.class));
                }
                break;
            case R.id.ll_duanxin_shezhi:
                startActivity(new Intent(getContext(), DuanXinSheZhiActivity.class));
                break;
            case R.id.ll_yinhangka:
                startActivity(new Intent(getContext(), YinHangKaActivity.class));//银行卡
                break;
            case R.id.ll_caiwu_tongji:
                startActivity(new Intent(getContext(), WoDeCaiWuActivity.class));
                break;
            case R.id.ll_xiaofei_jilu:
                startActivity(new Intent(getContext(), XiaoFeiJiLuActivity.class));
                break;
        }
    }

    /**
     * Runs on every resume, so coming back from any activity started above reloads the name, phone
     * and balance.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The catch only covers exceptions thrown while the requests are being sent; the callbacks
        // run later, outside this try.
        try {
            // Both requests are asynchronous, so their responses may arrive in either order;
            // neither one depends on the other.
            getUser();
            getYuE();
        } catch (Exception e) {

        }
    }

    private void getUser() {
        //获取用户信息
        HttpParams params = new HttpParams();
        // The params carry only an empty key and value, so this request sends no user fields of
        // its own.
        params.put("", "");
        OkGoUtils.normalRequest(MyUrl.userinfo, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取用户信息成功" + response.body());
                UserBean userBean = new Gson().fromJson(response.body(), UserBean.class);
                // Only code 1 is handled; any other code leaves the views and the cached values
                // unchanged.
                if (userBean.getCode() == 1) {
                    // The views are set before the values are saved, so if a setText throws (for
                    // example, on a null getData()), the swallowed exception also skips the three
                    // SaveData calls.
                    try {
                        tvName.setText("" + userBean.getData().getUsername());
                        // Concatenating with "" turns a null mobile into the text "null" before
                        // hidePhone receives it.
                        tvPhone.setText(UtilBox.hidePhone("" + userBean.getData().getMobile()));
                        // Saved as a string because the click handler compares strings; a null
                        // status is saved as "null".
                        SharedPreferenceUtil.SaveData(MyUrl.userAuthenticationType, "" + userBean.getData().getVehicle_status());
                        // A null vehicle type is saved as "null", which sends the certification
                        // tap to ChangTuActivity.
                        SharedPreferenceUtil.SaveData(MyUrl.carType, "" + userBean.getData().getVehicle_type());
                        SharedPreferenceUtil.SaveData(MyUrl.vehicle_id, "" + userBean.getData().getVehicle_id());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the views keep their earlier values and the cache is not changed.
                LogUtils.d("ssssss", "获取用户信息失败" + response.body());

            }
        });
    }

    private void getYuE() {
        //获取余额
        HttpParams params = new HttpParams();
        // Both ids come from preferences written elsewhere; if either was never stored, the
        // request uses whatever getStringData returns for it.
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "2");
        OkGoUtils.normalRequest(MyUrl.hqzhye, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取余额成功" + response.body());
                YuEBean yuEBean = new Gson().fromJson(response.body(), YuEBean.class);
                // The tvYue null check skips the update when the response arrives after the views
                // have been unbound.
                if (yuEBean.getCode() == 1 && tvYue != null) {
                    // The money value is turned into a string before UtilBox.removeZero2 formats
                    // it for display.
                    tvYue.setText(UtilBox.removeZero2("" + yuEBean.getData().getMoney()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request leaves the last balance shown.
                LogUtils.d("ssssss", "获取余额失败" + response.body());

            }
        });
    }
}
