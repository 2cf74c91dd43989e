/*
 * Lets the user type an address or copy in the last located address, which MainActivity's location
 * callback stores under MyUrl.addresss. Confirming hands the trimmed text back to the caller, and
 * the caller must check for resultCode 2.
 */
package com.example.udaochengpeiche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/*
 * 选择地址：输入地址或使用当前位置，确定后以 resultCode 2 和 "address" 返回
 * */
public class ChooseAddressActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_dangqian)
    TextView tvDangqian;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // An empty stored address means no location fix has been saved yet.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.addresss))) {
            tvDangqian.setText("当前位置：未获取到定位");
        } else {
            tvDangqian.setText("当前位置：" + SharedPreferenceUtil.getStringData(MyUrl.addresss));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_dangqian, R.id.tv_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_dangqian:
                // When no address is stored, tapping the current-position line does nothing.
                if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.addresss))) {
                    etAddress.setText(SharedPreferenceUtil.getStringData(MyUrl.addresss));
                }
                break;
            case R.id.tv_queding:
                // Trimming means input made only of spaces counts as empty.
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "请输入地址");
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("address", etAddress.getText().toString().trim());
                intent.putExtras(bundle);
                // The result code is 2, not RESULT_OK, so callers must compare against 2.
                setResult(2, intent);
                finish();
                break;
        }
    }
}
