/*
 * Shows three tab pages in a ViewPager under a sliding tab strip, each page a separate fragment.
 * onCreate binds views, sizes a spacer view to the status bar height, sets up ImmersionBar, and
 * then pairs each title with its fragment in the adapter. The back icon closes the activity.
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
import com.example.udaochengpeiche.fragments.YiFaCheFrg;
import com.example.udaochengpeiche.fragments.YiXieCheFrg;
import com.example.udaochengpeiche.fragments.YiZhuangCheFrg;
import com.example.udaochengpeiche.utils.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

public class ChangTuYunShuActivity extends AppCompatActivity {
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;

    /**
     * The fragments array takes its size from title, and the loop below pairs them by index, so a
     * title added here needs a fragment at the same index.
     */
    String[] title = {"已装车", "已发车", "已卸车"};
    Fragment[] fragments = new Fragment[title.length];

    MyOrderVipAdapter myOrderVipAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che_ci_lie_biao);
        ButterKnife.bind(this);
        //状态栏高度
        statusBarHeight = UtilBox.getStatusBarHeight(ChangTuYunShuActivity.this);
        //动态设置虚拟控件的高度
        if (statusBarHeight > 0) {
            // The spacer gets the status bar's height so content starts below the bar; when the
            // height reported is 0 or less, the layout's own size is kept.
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // Uses light status bar text and the primary colour for the navigation bar;
        // keyboardEnable(false) leaves soft keyboard resizing to the system.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)       //底部导航bar
                .init();
        // The order here must match title: index 0 pairs with the first title, 1 with the second,
        // 2 with the third.
        fragments[0] = new YiZhuangCheFrg();
        fragments[1] = new YiFaCheFrg();
        fragments[2] = new YiXieCheFrg();
        myOrderVipAdapter = new MyOrderVipAdapter(getSupportFragmentManager());
        for (int i = 0; i < title.length; i++) {
            //标题和页面放入适配器
            myOrderVipAdapter.addTitleAndFrg(title[i], fragments[i]);
        }
        viewPaegr.setAdapter(myOrderVipAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter is set on the
        // pager before this call.
        st.setViewPager(viewPaegr);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Only iv_back is bound to a click, so this no-argument handler needs no id check.
        finish();
    }
}
