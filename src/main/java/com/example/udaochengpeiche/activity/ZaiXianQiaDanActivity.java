/*
 * Hosts the online order-grabbing tabs. After the status bar setup, onCreate reads the saved car
 * type and chooses three tab titles with three matching fragments. It adds them in pairs to
 * MyOrderVipAdapter, sets that adapter on the ViewPager, and then links the pager to the
 * SlidingTabLayout. Car type "3" gets the three QiShi fragments; any other value gets DaiJieDan,
 * ZhiDingJieDan and DaiShouHuo.
 */
package com.example.udaochengpeiche.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.MyOrderVipAdapter;
import com.example.udaochengpeiche.fragments.DaiJieDanFrg;
import com.example.udaochengpeiche.fragments.DaiShouHuoFrg;
import com.example.udaochengpeiche.fragments.QiShiDaiJieDanFrg;
import com.example.udaochengpeiche.fragments.QiShiDaiQuHuoFrg;
import com.example.udaochengpeiche.fragments.QiShiYiShouHuoFrg;
import com.example.udaochengpeiche.fragments.ZhiDingJieDanFrg;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

/*
 * 在线抢单：骑士（车辆类型 3）看骑士的三个列表，其他车辆看待接单、指定接单、待收货
 * */
public class ZaiXianQiaDanActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    /**
     * title and fragments are parallel arrays: entry i of one belongs with entry i of the other.
     * Both are filled in onCreate before the adapter is built.
     */
    String[] title;
    Fragment[] fragments;
    int statusBarHeight;
    MyOrderVipAdapter myOrderVipAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zai_xian_qia_dan);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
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

        // The car type is read once, so the tabs do not change while this screen is open. equals
        // is called on the stored value, so a car type must already be saved.
        if (SharedPreferenceUtil.getStringData(MyUrl.carType).equals("3")) {
            title = new String[]{"待接单", "待取货", "已收货"};
            fragments = new Fragment[]{new QiShiDaiJieDanFrg(), new QiShiDaiQuHuoFrg(), new QiShiYiShouHuoFrg()};
        } else {
            title = new String[]{"待接单", "指定接单", "待收货"};
            fragments = new Fragment[]{new DaiJieDanFrg(), new ZhiDingJieDanFrg(), new DaiShouHuoFrg()};
        }
        myOrderVipAdapter = new MyOrderVipAdapter(getSupportFragmentManager());
        // The loop is bounded by title.length but also indexes fragments with the same i, so the
        // two arrays must have the same length. Both branches here build three of each.
        for (int i = 0; i < title.length; i++) {
            myOrderVipAdapter.addTitleAndFrg(title[i], fragments[i]);
        }
        viewPaegr.setAdapter(myOrderVipAdapter);
        // setViewPager needs the adapter already set on the pager, because the tab strip builds
        // its tabs from the adapter's pages; that is why this call comes last.
        st.setViewPager(viewPaegr);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
