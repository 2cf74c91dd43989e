/*
 * Shows the user's orders in three swipeable tabs, each backed by its own fragment, with a shared
 * search box and a statistics popup. The ViewPager and SlidingTabLayout handle tab switching.
 * After setup, the activity keeps no reference to the fragments and exchanges data only through
 * EventBus messages. The search icon posts a SearchMsg tagged with the current tab index.
 * TongJiMsg1, 2 and 3 events fill per-tab totals, which the statistics button copies into a popup.
 * Registration lasts from onCreate to onDestroy, and totals only arrive while it holds.
 */
package com.example.udaochengpeiche.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.example.udaochengpeiche.busmsg.SearchMsg;
import com.example.udaochengpeiche.busmsg.TongJiMsg1;
import com.example.udaochengpeiche.busmsg.TongJiMsg2;
import com.example.udaochengpeiche.busmsg.TongJiMsg3;
import com.example.udaochengpeiche.dialogs.YunDanTongJiPoPup;
import com.example.udaochengpeiche.fragments.WeiChuLiFrg;
import com.example.udaochengpeiche.fragments.YiQianShouFrg;
import com.example.udaochengpeiche.fragments.YiWaiZhuanFrg;
import com.example.udaochengpeiche.utils.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单界面
 */
public class MyOrderActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.st)
    SlidingTabLayout stab;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    @BindView(R.id.iv_sousuo)
    ImageView ivSousuo;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_shuju_tongji)
    TextView tvShujuTongji;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;

    /**
     * Title and the eight values passed to the popup, filled from one of the per-tab sets just
     * before the popup opens.
     */
    String t;
    /**
     * Suffixes 1, 2 and 3 hold the values from TongJiMsg1, TongJiMsg2 and TongJiMsg3, which the
     * statistics button pairs with tabs 0, 1 and 2; each stays null until its message arrives.
     */
    String ps, ps1, ps2, ps3;
    String js, js1, js2, js3;
    String xianfu, xianfu1, xianfu2, xianfu3;
    String tifu, tifu1, tifu2, tifu3;
    String zhongliang, zhongliang1, zhongliang2, zhongliang3;
    String tiji, tiji1, tiji2, tiji3;
    String daishou, daishou1, daishou2, daishou3;
    String huikou, huikou1, huikou2, huikou3;

    MyOrderVipAdapter myOrderVipAdapter;
    /**
     * Titles and fragments share indexes, so tab i shows fragments[i], and the search and
     * statistics switches depend on this order.
     */
    String[] title = {"未处理", "已外转", "已签收"};
    Fragment[] fragments = new Fragment[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {

            // EventBus rejects a second registration of the same subscriber, so the call is
            // guarded by isRegistered.
            EventBus.getDefault().register(this);
        }

        //解决界面状态栏重叠
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
//沉浸式状态栏
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();

        fragments[0] = new WeiChuLiFrg();
        fragments[1] = new YiWaiZhuanFrg();
        fragments[2] = new YiQianShouFrg();
        myOrderVipAdapter = new MyOrderVipAdapter(getSupportFragmentManager());
        // Added in array order, so the page order matches the title order.
        for (int i = 0; i < title.length; i++) {
            myOrderVipAdapter.addTitleAndFrg(title[i], fragments[i]);
        }
        viewPaegr.setAdapter(myOrderVipAdapter);
        // SlidingTabLayout builds its tabs from the pager's adapter, so the adapter has to be set
        // on the pager first.
        stab.setViewPager(viewPaegr);

        //输入框文字监听事件，如果输入框内有文字才展示删除按钮，无文字隐藏删除按钮
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        //tab栏切换回调事件
        stab.setOnTabSelectListener(new OnTabSelectListener() {
            // Both tab callbacks are empty; the pager handles page changes, and the current tab is
            // read only when needed through getCurrentTab.
            @Override
            public void onTabSelect(int position) {
            }

            //再次点击当前已经选中的tab时走这个回调
            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_sousuo, R.id.iv_clear, R.id.tv_shuju_tongji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Emptying the text also hides the clear icon through the text watcher; no new
                // search is posted.
                tvContent.setText("");
                break;
            case R.id.iv_sousuo://根据当前页面发送对应的搜索消息
                // The tab index is sent as a string, "0", "1" or "2", together with the raw search
                // text, which may be empty.
                switch (stab.getCurrentTab()) {
                    case 0:
                        EventBus.getDefault().post(new SearchMsg("0", tvContent.getText().toString()));
                        break;
                    case 1:
                        EventBus.getDefault().post(new SearchMsg("1", tvContent.getText().toString()));
                        break;
                    case 2:
                        EventBus.getDefault().post(new SearchMsg("2", tvContent.getText().toString()));
                        break;
                }
                break;
            case R.id.tv_shuju_tongji://数据统计
                // Copies the selected tab's set into the shared fields; for example, tab 1 takes
                // ps2 through huikou2 under the title "已外转", and these are still null if
                // TongJiMsg2 has not arrived.
                switch (stab.getCurrentTab()) {
                    case 0:
                        t = "未处理";
                        ps = ps1;
                        js = js1;
                        xianfu = xianfu1;
                        tifu = tifu1;
                        zhongliang = zhongliang1;
                        tiji = tiji1;
                        daishou = daishou1;
                        huikou = huikou1;
                        break;
                    case 1:
                        t = "已外转";
                        ps = ps2;
                        js = js2;
                        xianfu = xianfu2;
                        tifu = tifu2;
                        zhongliang = zhongliang2;
                        tiji = tiji2;
                        daishou = daishou2;
                        huikou = huikou2;
                        break;
                    case 2:
                        t = "已签收";
                        ps = ps3;
                        js = js3;
                        xianfu = xianfu3;
                        tifu = tifu3;
                        zhongliang = zhongliang3;
                        tiji = tiji3;
                        daishou = daishou3;
                        huikou = huikou3;
                        break;
                }

                // A new popup is built on every click with the copied values; tapping outside
                // closes it.
                YunDanTongJiPoPup cityPicker = new YunDanTongJiPoPup(this, t, ps, js, xianfu, tifu, zhongliang, tiji, daishou, huikou);
                new XPopup.Builder(this).dismissOnTouchOutside(true)
                        .autoOpenSoftInput(false)//不自动打开输入法
                        .asCustom(cityPicker)
                        .show();
                break;
        }
    }

    /**
     * MAIN thread mode delivers these handlers on the UI thread, the same thread onClick reads
     * from; each message overwrites the earlier set for its tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TongJiMsg1 message) {
        ps1 = message.getPs();
        js1 = message.getJs();
        xianfu1 = message.getXf();
        tifu1 = message.getTf();
        zhongliang1 = message.getZl();
        tiji1 = message.getTj();
        daishou1 = message.getDshk();
        huikou1 = message.getHk();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TongJiMsg2 message) {
        ps2 = message.getPs();
        js2 = message.getJs();
        xianfu2 = message.getXf();
        tifu2 = message.getTf();
        zhongliang2 = message.getZl();
        tiji2 = message.getTj();
        daishou2 = message.getDshk();
        huikou2 = message.getHk();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(TongJiMsg3 message) {
        ps3 = message.getPs();
        js3 = message.getJs();
        xianfu3 = message.getXf();
        tifu3 = message.getTf();
        zhongliang3 = message.getZl();
        tiji3 = message.getTj();
        daishou3 = message.getDshk();
        huikou3 = message.getHk();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this destroyed activity and lets EventBus drop its
        // reference to it.
        EventBus.getDefault().unregister(this);
    }
}
