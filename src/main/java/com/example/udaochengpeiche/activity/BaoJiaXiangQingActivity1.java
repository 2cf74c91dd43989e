/*
 * Fills a form of text fields from one quote-source record passed in the launching Intent as a
 * Serializable under the key "data". onCreate sizes the status bar spacer and applies the bar
 * style. It then copies each of the record's getters into its matching EditText. The back button
 * only finishes the screen, and nothing here is sent to the server or saved.
 */
package com.example.udaochengpeiche.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.BaoJiaLaiYuanXiangQingBean;
import com.example.udaochengpeiche.utils.UtilBox;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 报价详情
 */
public class BaoJiaXiangQingActivity1 extends AppCompatActivity {
    /**
     * Spacer at the top whose height is set to the status bar height.
     */
    @BindView(R.id.views)
    View views;
    int statusBarHeight;
    @BindView(R.id.ll_chepai)
    LinearLayout llChepai;
    @BindView(R.id.et_chepai)
    EditText etChepai;
    @BindView(R.id.ll_danjia)
    LinearLayout llDanjia;
    @BindView(R.id.et_danjia)
    EditText etDanjia;
    @BindView(R.id.ll_daoda)
    LinearLayout llDaoda;
    @BindView(R.id.et_daoda)
    EditText etDaoda;
    @BindView(R.id.ll_jiage1)
    LinearLayout llJiage1;
    @BindView(R.id.et_jiage1)
    EditText etJiage1;
    @BindView(R.id.ll_jiage2)
    LinearLayout llJiage2;
    @BindView(R.id.et_jiage2)
    EditText etJiage2;
    @BindView(R.id.ll_jiage3)
    LinearLayout llJiage3;
    @BindView(R.id.et_jiage3)
    EditText etJiage3;
    @BindView(R.id.ll_jiage4)
    LinearLayout llJiage4;
    @BindView(R.id.et_jiage4)
    EditText etJiage4;
    @BindView(R.id.ll_jiage5)
    LinearLayout llJiage5;
    @BindView(R.id.et_jiage5)
    EditText etJiage5;
    @BindView(R.id.ll_jiage6)
    LinearLayout llJiage6;
    @BindView(R.id.et_jiage6)
    EditText etJiage6;
    @BindView(R.id.ll_fang)
    LinearLayout llFang;
    @BindView(R.id.et_fang)
    EditText etFang;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_gongsi)
    LinearLayout llGongsi;
    @BindView(R.id.et_gongsi)
    EditText etGongsi;
    @BindView(R.id.et_jianjie)
    EditText etJianjie;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;
    @BindView(R.id.et_wuliu)
    EditText etWuliu;
    @BindView(R.id.ll_shouji)
    LinearLayout llShouji;
    @BindView(R.id.et_shouji)
    EditText etShouji;
    @BindView(R.id.ll_shifa)
    LinearLayout llShifa;
    @BindView(R.id.et_shifa)
    EditText etShifa;
    @BindView(R.id.ll_qibu)
    LinearLayout llQibu;
    @BindView(R.id.et_qibu)
    EditText etQibu;
    @BindView(R.id.et_wuliu_leixing)
    EditText etWuliuLeixing;
    @BindView(R.id.et_wangdian)
    EditText etWangdian;
    @BindView(R.id.et_dizhi)
    EditText etDizhi;
    @BindView(R.id.ll_wangdian)
    LinearLayout llWangdian;
    /**
     * Record being shown. It is read once in onCreate and set only when the launching Intent
     * carries extras.
     */
    BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1 dataDT1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_jia_xiang_qing1);
        ButterKnife.bind(this);

        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Only a positive status bar height resizes the spacer; otherwise it keeps its layout
        // height.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }


        // Keeps the status bar text light and tints the navigation bar with colorPrimary.
        // keyboardEnable(false) leaves soft-keyboard layout handling off in the library.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        Bundle bundle = getIntent().getExtras();
        // Without extras, every field keeps its layout text.
        if (bundle != null) {
            // The cast requires the sender to have put this exact bean type under "data"; any
            // other type throws ClassCastException.
            dataDT1 = (BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1) bundle.getSerializable("data");
            // Type "1" is shown as 物流车 and any other value as 物流专线.
            if (dataDT1.getType().equals("1")) {
                etWuliuLeixing.setText("物流车");
            } else {
                etWuliuLeixing.setText("物流专线");
            }
            // Each value is concatenated with "", so non-string getters become text and a null
            // value shows as the text "null".
            etWuliu.setText(dataDT1.getName() + "");
            etGongsi.setText(dataDT1.getGs_name() + "");
            etChepai.setText(dataDT1.getCph() + "");
            etShouji.setText(dataDT1.getSjh() + "");
            etShifa.setText(dataDT1.getSf() + "");
            etDaoda.setText(dataDT1.getDd() + "");
            etWangdian.setText(dataDT1.getDdwd() + "");
            // Field names do not all follow getter names: getGls fills etDanjia, getDdwd fills
            // etWangdian and getPrice_volume fills etFang.
            etDanjia.setText(dataDT1.getGls() + "");
            etQibu.setText(dataDT1.getStartingPrice() + "");
            // The six tier prices price_1 to price_6 map in order to etJiage1 to etJiage6.
            etJiage1.setText(dataDT1.getPrice_1() + "");
            etJiage2.setText(dataDT1.getPrice_2() + "");
            etJiage3.setText(dataDT1.getPrice_3() + "");
            etJiage4.setText(dataDT1.getPrice_4() + "");
            etJiage5.setText(dataDT1.getPrice_5() + "");
            etJiage6.setText(dataDT1.getPrice_6() + "");
            etFang.setText(dataDT1.getPrice_volume() + "");
            etJianjie.setText(dataDT1.getIntroduction() + "");
            etDizhi.setText(dataDT1.getDh_address() + "");
        }

    }

    /**
     * Only the back icon is bound; it closes this screen and returns to the activity that started
     * it.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
