/*
 * Shows JieHuoFrg and SongHuoFrg as two swipeable pages in a ViewPager, with a SlidingTabLayout
 * tab strip on top and a spacer view as tall as the status bar. onCreate binds the views, sizes
 * the spacer and applies ImmersionBar. It then fills the adapter so that title[i] pairs with
 * fragments[i], and attaches the adapter to the pager before linking the tab strip.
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
import com.example.udaochengpeiche.fragments.JieHuoFrg;
import com.example.udaochengpeiche.fragments.SongHuoFrg;
import com.example.udaochengpeiche.utils.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

public class LuXianGuiHuaActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    int statusBarHeight;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    MyOrderVipAdapter myOrderVipAdapter;
    /**
     * Tab labels matched by index to the fragments array, since the loop in onCreate pairs them by
     * position; both arrays must keep the same length and order.
     */
    String[] title = {"接货","送货"};
    Fragment[] fragments = new Fragment[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_che_dao_hang);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer is resized only when a positive height comes back; otherwise it keeps the
        // size set in the layout.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = (int) statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary)
                .init();

        fragments[0] = new JieHuoFrg();
        fragments[1] = new SongHuoFrg();


        myOrderVipAdapter = new MyOrderVipAdapter(getSupportFragmentManager());
        for (int i = 0;i<title.length;i++){
            myOrderVipAdapter.addTitleAndFrg(title[i], fragments[i]);
        }

        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // before st.setViewPager.
        viewPaegr.setAdapter(myOrderVipAdapter);
        st.setViewPager(viewPaegr);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
