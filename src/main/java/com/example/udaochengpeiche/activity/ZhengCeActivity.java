/*
 * Shows the privacy policy as a fixed screen. After the layout is bound, the placeholder view
 * takes the status bar height and ImmersionBar styles the bars. The title and the policy text are
 * then written into the TextViews; the back icon simply finishes the activity.
 */
package com.example.udaochengpeiche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.utils.UtilBox;
import com.gyf.barlibrary.ImmersionBar;

//隐私政策
public class ZhengCeActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zheng_ce);
        // ButterKnife looks up the bound views in the inflated layout, so it must run after
        // setContentView or the fields stay null.
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);//沉浸式布局：占位视图高度设为状态栏高度
        // The placeholder's LayoutParams are replaced only for a positive height, for example 72
        // px giving a 72 px tall full-width strip. Otherwise the height from the layout stays.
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
        tvTitle.setText("隐私政策");
        tvContent.setText("隐私政策\n\n本政策说明我们如何收集、使用和保护您的个人信息，包括手机号、定位信息和您录入的运单信息。这些信息仅用于为您提供物流服务，未经您同意不会提供给第三方。请您在使用本软件前仔细阅读本政策。");
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
