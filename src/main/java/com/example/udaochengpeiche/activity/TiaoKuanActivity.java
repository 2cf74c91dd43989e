/*
 * A menu screen with a back button and two rows, each opening its own screen. onCreate only sizes
 * the status-bar placeholder and sets up ImmersionBar; no data is loaded.
 */
package com.example.udaochengpeiche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.utils.UtilBox;
import com.gyf.barlibrary.ImmersionBar;

//条款
public class TiaoKuanActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_zhengce)
    RelativeLayout rlZhengce;
    @BindView(R.id.rl_xieyi)
    RelativeLayout rlXieyi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiao_kuan);
        ButterKnife.bind(this);

        statusBarHeight = UtilBox.getStatusBarHeight(this);//沉浸式布局：占位视图高度设为状态栏高度
        // When no positive status-bar height is measured, the placeholder keeps the size its
        // layout gives it.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)  //状态栏字体不使用深色
                .navigationBarColor(R.color.colorPrimary)    //设置导航栏颜色
                .init();
    }

    /**
     * rl_zhengce opens ZhengCeActivity and rl_xieyi opens XieYiActivity on top of this screen.
     * Only the back button calls finish, so leaving either screen returns here.
     */
    @OnClick({R.id.iv_back, R.id.rl_zhengce, R.id.rl_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_zhengce:
                startActivity(new Intent(this, ZhengCeActivity.class));
                break;
            case R.id.rl_xieyi:
                startActivity(new Intent(this, XieYiActivity.class));
                break;
            default:
                break;
        }
    }
}
