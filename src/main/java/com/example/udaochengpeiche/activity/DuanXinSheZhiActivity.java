/*
 * Lets the user choose how SMS notifications go out (automatic or manual) and who gets them
 * (everyone, sender or receiver), kept as number codes in shared preferences. onCreate reads the
 * stored codes, ticks the matching radio buttons and copies the codes into two fields. Each radio
 * click updates one field, and the confirm button writes both fields back, shows a toast and
 * closes the screen. The fields survive recreation through onSaveInstanceState.
 */
package com.example.udaochengpeiche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.gyf.barlibrary.ImmersionBar;

public class DuanXinSheZhiActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;

    /**
     * Send-mode code: 1 for automatic, 2 for manual.
     */
    int duanXinLeiXing;
    /**
     * Recipient code: 1 for everyone, 2 for sender, 3 for receiver.
     */
    int duanXinRenQun;
    @BindView(R.id.rb_zidong)
    RadioButton rbZidong;
    @BindView(R.id.rb_shoudong)
    RadioButton rbShoudong;
    @BindView(R.id.rb_quanbu)
    RadioButton rbQuanbu;
    @BindView(R.id.rb_fahuoren)
    RadioButton rbFahuoren;
    @BindView(R.id.rb_shouhuoren)
    RadioButton rbShouhuoren;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duan_xin_she_zhi);
        ButterKnife.bind(this);

        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer view takes the status bar's height so the title bar sits below the immersive
        // status bar; when the height is 0 or less, the spacer keeps its layout height.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();

        String duanXinLeiXingStr = SharedPreferenceUtil.getStringData(MyUrl.duanXinLeiXing);
        // Only "2" selects manual mode; any other stored value, such as "1" or "5", falls to
        // default, giving code 1 and ticking rbZidong.
        switch (duanXinLeiXingStr) {
            default:
                duanXinLeiXing = 1;
                rbZidong.setChecked(true);
                break;
            case "2":
                duanXinLeiXing = 2;
                rbShoudong.setChecked(true);
                break;
        }

        String duanXinRenQunStr = SharedPreferenceUtil.getStringData(MyUrl.duanXinRenQun);
        // Same pattern: "2" picks sender and "3" picks receiver, while any other value means
        // everyone, code 1.
        switch (duanXinRenQunStr) {
            default:
                duanXinRenQun = 1;
                rbQuanbu.setChecked(true);
                break;
            case "2":
                duanXinRenQun = 2;
                rbFahuoren.setChecked(true);
                break;
            case "3":
                duanXinRenQun = 3;
                rbShouhuoren.setChecked(true);
                break;
        }
        // A recreated screen keeps the choices that its restored buttons show.
        if (savedInstanceState != null) {
            // These overwrite the codes just read from preferences, so clicks made before
            // recreation but never confirmed are not lost.
            duanXinLeiXing = savedInstanceState.getInt("duanXinLeiXing");
            duanXinRenQun = savedInstanceState.getInt("duanXinRenQun");
        }
    }


    @OnClick({R.id.rb_zidong, R.id.rb_shoudong, R.id.rb_quanbu, R.id.rb_fahuoren, R.id.rb_shouhuoren, R.id.tv_queren, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back: //返回
                finish();
                break;
            // Clicks only change the fields; nothing is stored until confirm is pressed.
            case R.id.rb_zidong: //自动发送
                duanXinLeiXing = 1;
                break;
            case R.id.rb_shoudong: //手动发送
                duanXinLeiXing = 2;
                break;
            case R.id.rb_quanbu: //全部
                duanXinRenQun = 1;
                break;
            case R.id.rb_fahuoren: //发货人
                duanXinRenQun = 2;
                break;
            case R.id.rb_shouhuoren: //收货人
                duanXinRenQun = 3;
                break;
            case R.id.tv_queren: //确认
                // Both codes are written together before the screen closes; leaving by the back
                // button skips this, so unconfirmed changes are dropped.
                SharedPreferenceUtil.SaveData(MyUrl.duanXinLeiXing, duanXinLeiXing);
                SharedPreferenceUtil.SaveData(MyUrl.duanXinRenQun, duanXinRenQun);
                ToastUtils.showShortToast(this,"保存成功");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putInt("duanXinLeiXing", duanXinLeiXing);
        outState.putInt("duanXinRenQun", duanXinRenQun);
    }
}
