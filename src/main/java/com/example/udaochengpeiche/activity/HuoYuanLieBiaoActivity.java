/*
 * Hosts two tabs, a delivery list and the user's own cargo sources, as fragments in a ViewPager
 * with a sliding tab strip above it. onCreate pads the status-bar spacer, pairs each title with
 * its fragment in the adapter, and then links the tab strip to the pager. The back icon closes the
 * screen.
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
import com.example.udaochengpeiche.fragments.PeiSongCheCiFrg;
import com.example.udaochengpeiche.fragments.WoDeCheCiFrg;
import com.example.udaochengpeiche.utils.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

/*
 * 货源列表
 *
 * */
public class HuoYuanLieBiaoActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    /**
     * Titles and fragments are paired by index, so both arrays must have the same length: the loop
     * runs over title.length and reads fragments[i].
     */
    String[] title = new String[]{"配送列表", "我的货源"};
    Fragment[] fragments = new Fragment[2];
    int statusBarHeight;
    MyOrderVipAdapter myOrderVipAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_num_list);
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

        // Each fragment is created once here and handed to the adapter together with the title at
        // the same index.
        fragments[0] = new PeiSongCheCiFrg();
        fragments[1] = new WoDeCheCiFrg();
        myOrderVipAdapter = new MyOrderVipAdapter(getSupportFragmentManager());
        for (int i = 0; i < title.length; i++) {
            myOrderVipAdapter.addTitleAndFrg(title[i], fragments[i]);
        }
        viewPaegr.setAdapter(myOrderVipAdapter);
        // The pager gets its adapter before the tab strip is linked, because the strip builds its
        // tabs from the pager's adapter.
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
