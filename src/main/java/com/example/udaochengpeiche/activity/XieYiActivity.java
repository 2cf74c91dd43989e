/*
 * Shows the user agreement as a fixed screen. onCreate inflates the layout and binds the views,
 * sizes the placeholder view to the status bar, and sets up ImmersionBar. It then writes the title
 * and the full agreement text straight into the TextViews; tapping the back icon finishes the
 * activity.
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

//用户协议
public class XieYiActivity extends AppCompatActivity {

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
        setContentView(R.layout.activity_xie_yi);
        // Binding has to follow setContentView, because ButterKnife finds the annotated views in
        // the layout that was just inflated. Called earlier, the fields would stay null.
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);//沉浸式布局：占位视图高度设为状态栏高度
        // Only a positive height replaces the placeholder's LayoutParams: full width and exactly
        // the status bar height, for example 72 px. A result of 0 or less leaves the layout's own
        // height.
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
        tvTitle.setText("用户协议");
        tvContent.setText("易行宝用户协议\n\n欢迎使用本软件。本协议是您与本平台之间关于注册、登录和使用本软件各项服务所订立的协议。请您在注册或使用前仔细阅读本协议，您注册、登录或使用本软件即视为已阅读并同意本协议的全部内容。");
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
