/*
 * Hosts three tab fragments in one container and switches between them by hiding and showing, so
 * each tab keeps its state while another is shown. It also receives the scan result that MainFrg
 * starts through this activity. It looks the scanned waybill up on the server and opens
 * ChengJieActivity for it. At creation it starts one high-accuracy location client. The first
 * successful fix is written to shared preferences for other pages to read, and then the client
 * stops. fragments and tabs are index-aligned, and showTab relies on both arrays being filled
 * before its first call.
 */
package com.example.udaochengpeiche;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.udaochengpeiche.activity.ChengJieActivity;
import com.example.udaochengpeiche.bean.YunDanSearchBean;
import com.example.udaochengpeiche.fragments.MainFrg;
import com.example.udaochengpeiche.fragments.MineFrg;
import com.example.udaochengpeiche.fragments.TongHangFrg;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.king.zxing.CameraScan;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

//主页：首页 / 同行运单 / 我的
public class MainActivity extends AppCompatActivity implements AMapLocationListener {

    @BindView(R.id.tv_shouye)
    TextView tvShouye;
    @BindView(R.id.tv_tonghang)
    TextView tvTonghang;
    @BindView(R.id.tv_wode)
    TextView tvWode;
    /**
     * Index i here matches tabs[i], the fragment tag "tab" + i and the argument to showTab.
     */
    Fragment[] fragments;
    TextView[] tabs;
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide or grey out.
     */
    int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // Fresh instances are built on every creation; after a process restore they are replaced
        // below by the fragments the manager already holds.
        fragments = new Fragment[]{new MainFrg(), new TongHangFrg(), new MineFrg()};
        tabs = new TextView[]{tvShouye, tvTonghang, tvWode};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After recreation the fragment manager re-attaches the old fragments under their
            // tags, so reusing them keeps two copies of a tab from stacking in fl_content.
            Fragment restored = savedInstanceState == null ? null
                    : getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
                // Restored fragments come back with their old visibility, so each one is hidden
                // and only showTab decides which tab is visible.
                transaction.hide(restored);
            } else {
                transaction.add(R.id.fl_content, fragments[i], "tab" + i).hide(fragments[i]);
            }
        }
        // Transactions commit in order, so the show queued by showTab(0) runs after these adds and
        // hides.
        transaction.commit();
        // current is not saved, so after a restore the first tab is shown again rather than the
        // last one used.
        showTab(0);
        initMap();
    }

    @OnClick({R.id.tv_shouye, R.id.tv_tonghang, R.id.tv_wode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shouye:
                showTab(0);
                break;
            case R.id.tv_tonghang:
                showTab(1);
                break;
            case R.id.tv_wode:
                showTab(2);
                break;
        }
    }

    private void showTab(int index) {
        // Tapping the active tab returns early and skips an empty transaction.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: switching from tab 0 to tab 2 hides fragments[0], greys tabs[0], shows
        // fragments[2], colours tabs[2] blue and sets current to 2.
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setTextColor(Color.parseColor("#666666"));
        }
        transaction.show(fragments[index]);
        transaction.commit();
        tabs[index].setTextColor(Color.parseColor("#5495E5"));
        current = index;
    }

    /**
     * 首页扫码（MainFrg 通过本页启动扫码，结果回到这里）：按运单号查询后进入详情
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && requestCode == MainFrg.REQUEST_CODE_SCAN) {
            String result = CameraScan.parseScanResult(data);
            // The scanned text is sent unchanged as the waybill number cpydh.
            yunDanSearch(result + "");
        }
    }

    private void yunDanSearch(String cpydh) {
        HttpParams params = new HttpParams();
        params.put("cpydh", cpydh);
        OkGoUtils.normalRequest(MyUrl.ydh_search, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "运单查询成功" + response.body());
                YunDanSearchBean yunDanSearchBean = new Gson().fromJson(response.body(), YunDanSearchBean.class);
                // Only code 1 opens the detail page; any other code shows the server's msg as a
                // toast.
                if (yunDanSearchBean.getCode() == 1) {
                    Intent intent = new Intent(MainActivity.this, ChengJieActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", yunDanSearchBean.getData().getId());
                    // The found waybill's id and the fixed type "3" are the two extras
                    // ChengJieActivity receives from this path.
                    bundle.putString("type", "3");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast(MainActivity.this, yunDanSearchBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request is only logged, so the user gets no message.
                LogUtils.d("ssssss", "运单查询失败" + response.body());
            }
        });
    }

    /**
     * 定位一次，保存经纬度和地址供接单、导航等页面使用
     */
    private void initMap() {
        try {
            // If construction throws, the method returns and mlocationClient stays null, which
            // onDestroy checks for.
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Fixes repeat every 30000 ms, but onLocationChanged stops the client after the first good
        // fix, so the interval only matters while fixes keep failing.
        mLocationOption.setInterval(30000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void onDestroy() {
        // Null when the client could not be created in initMap.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is the success case; anything else is logged and the client keeps
            // running.
            if (aMapLocation.getErrorCode() == 0) {
                SharedPreferenceUtil.SaveData(MyUrl.Province, aMapLocation.getProvince());
                SharedPreferenceUtil.SaveData(MyUrl.City, aMapLocation.getCity());
                SharedPreferenceUtil.SaveData(MyUrl.District, aMapLocation.getDistrict());
                SharedPreferenceUtil.SaveData(MyUrl.LON, aMapLocation.getLongitude() + "");
                SharedPreferenceUtil.SaveData(MyUrl.LAT, aMapLocation.getLatitude() + "");
                // The parts are joined with no separators; ChooseAddressActivity shows this string
                // as the current position.
                SharedPreferenceUtil.SaveData(MyUrl.addresss, aMapLocation.getProvince() + aMapLocation.getCity()
                        + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum());
                SharedPreferenceUtil.SaveData(MyUrl.CityCode, aMapLocation.getCityCode());
                // Stopping here means all the stored keys come from the same single fix.
                mlocationClient.stopLocation();
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
