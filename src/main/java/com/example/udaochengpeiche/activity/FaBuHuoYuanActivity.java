/*
 * Shows the user's freight listings in four swipeable tabs, with one fragment per listing state.
 * Titles and fragments are paired by index and given to a MyOrderVipAdapter. The sliding tab bar
 * is then bound to the pager, so tapping a title and swiping stay in step.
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
import com.example.udaochengpeiche.fragments.HuoYuanDaiXieCheFrg;
import com.example.udaochengpeiche.fragments.HuoYuanWeiFaBuFrg;
import com.example.udaochengpeiche.fragments.HuoYuanWeiZhiFuFrg;
import com.example.udaochengpeiche.fragments.HuoYuanYiWanChengFrg;
import com.example.udaochengpeiche.utils.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

/*
 * 发布货源
 * */
public class FaBuHuoYuanActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    /**
     * title and fragments are paired by index, and the loop below runs over title.length, so both
     * must hold four entries.
     */
    String[] title = new String[]{"未发布", "未支付", "待卸车", "已完成"};
    Fragment[] fragments = new Fragment[4];
    int statusBarHeight;
    MyOrderVipAdapter myOrderVipAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_huo_yuan);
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

        fragments[0] = new HuoYuanWeiFaBuFrg();
        fragments[1] = new HuoYuanWeiZhiFuFrg();
        fragments[2] = new HuoYuanDaiXieCheFrg();
        fragments[3] = new HuoYuanYiWanChengFrg();
        // The adapter receives the pairs in array order, which fixes the tab order shown.
        myOrderVipAdapter = new MyOrderVipAdapter(getSupportFragmentManager());
        for (int i = 0; i < title.length; i++) {
            myOrderVipAdapter.addTitleAndFrg(title[i], fragments[i]);
        }
        viewPaegr.setAdapter(myOrderVipAdapter);
        // The tab bar takes its titles from the pager's adapter, so setAdapter must come first.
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
