/*
 * Hosts two fragment tabs, PaiSongListWeiFrg and PaiSongListYiFrg, in a ViewPager with a
 * SlidingTabLayout strip above it. onCreate first sizes the status bar spacer and applies the
 * ImmersionBar styling. It then fills MyOrderVipAdapter with title and fragment pairs in index
 * order and hands the pager to the tab strip. The back icon closes the screen.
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
import com.example.udaochengpeiche.fragments.PaiSongListWeiFrg;
import com.example.udaochengpeiche.fragments.PaiSongListYiFrg;
import com.example.udaochengpeiche.utils.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

public class DuanTuSongHuoActivity extends AppCompatActivity {

    MyOrderVipAdapter myOrderVipAdapter;

    /**
     * title and fragments are paired by index, so both arrays must keep the same length. The loop
     * runs to title.length and would overrun fragments if title grew.
     */
    String[] title = {"未完成", "已完成"};
    Fragment[] fragments = new Fragment[2];
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;

    @BindView(R.id.views)
    View views;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_song_lie_biao);
        ButterKnife.bind(this);

        // Same spacer sizing as the other screens: only a positive status bar height replaces the
        // layout's height, and views must sit in a LinearLayout.
        if ((statusBarHeight = UtilBox.getStatusBarHeight(DuanTuSongHuoActivity.this)) > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();

        fragments[0] = new PaiSongListWeiFrg();
        fragments[1] = new PaiSongListYiFrg();
        myOrderVipAdapter = new MyOrderVipAdapter(getSupportFragmentManager());
        // Adds the pairs in array order, so tab 0 shows PaiSongListWeiFrg and tab 1 shows
        // PaiSongListYiFrg.
        for (int i = 0; i < title.length; i++) {
            myOrderVipAdapter.addTitleAndFrg(title[i], fragments[i]);
        }
        viewPaegr.setAdapter(myOrderVipAdapter);
        // The adapter must be set first, because the tab strip builds its tabs from the pager's
        // adapter and rejects a pager without one.
        st.setViewPager(viewPaegr);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
