/*
 * Hosts two tabbed pages for carrier lists. The tabs are labelled 物流车 and 专线 and backed by
 * WuLiuCheFrg and ZhuanXianFrg. onCreate pairs each title with the fragment at the same index in
 * MyOrderVipAdapter, attaches the adapter to the ViewPager and then binds the SlidingTabLayout to
 * the pager.
 */
package com.example.udaochengpeiche.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.MyOrderVipAdapter;
import com.example.udaochengpeiche.fragments.WuLiuCheFrg;
import com.example.udaochengpeiche.fragments.ZhuanXianFrg;
import com.example.udaochengpeiche.utils.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

public class ChengYunListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    @BindView(R.id.st)
    SlidingTabLayout st;

    int statusBarHeight;
    /**
     * Paired by index with fragments. The loop runs over title.length, so both arrays must keep
     * the same length.
     */
    String[] title = new String[]{"物流车","专线"};
    Fragment[] fragments = new Fragment[2];
    MyOrderVipAdapter myOrderVipAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheng_yun_list);
        ButterKnife.bind(this);
        //获取状态栏高度
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // A positive status bar height resizes the spacer view so the header sits below the status
        // bar.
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
        // Both slots are filled before the loop pairs them with titles; an empty slot would be
        // handed to the adapter as null.
        fragments[0] = new WuLiuCheFrg();
        fragments[1] = new ZhuanXianFrg();
        myOrderVipAdapter = new MyOrderVipAdapter(getSupportFragmentManager());
        for (int i = 0; i < title.length; i++) {
            myOrderVipAdapter.addTitleAndFrg(title[i],fragments[i]);
        }
        viewPaegr.setAdapter(myOrderVipAdapter);
        // Runs after setAdapter because the tab layout reads the pager's adapter when it binds,
        // and it needs the adapter already attached.
        st.setViewPager(viewPaegr);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
