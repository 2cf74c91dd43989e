/*
 * Shows a centered, read-only summary popup. The constructor stores nine strings, and onCreate
 * puts each into its TextView with a fixed suffix appended. A close button dismisses the popup.
 * The values are read only in onCreate, so they must be final before the popup is created.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.udaochengpeiche.R;
import com.lxj.xpopup.core.CenterPopupView;

public class YunDanTongJiPoPup extends CenterPopupView {
    TextView tv_title, tv_piaoshu, tv_jianshu, tv_xianfu, tv_tifu, tv_zhongliang, tv_tiji, tv_daishou, tv_huishou, tv_guanbi;
    String title, piaoshu, jianshu, xianfu1, tifu1, zhongliang1, tiji, daishou1, huikou;

    /**
     * Values are kept exactly as passed; a null argument is shown as the text "null" followed by
     * its unit, because Java string concatenation converts null that way.
     */
    public YunDanTongJiPoPup(@NonNull Context context, String title, String piaoshu, String jianshu,
                             String xianfu1, String tifu1, String zhongliang1, String tiji, String daishou1, String huikou) {
        super(context);
        this.title = title;
        this.piaoshu = piaoshu;
        this.jianshu = jianshu;
        this.xianfu1 = xianfu1;
        this.tifu1 = tifu1;
        this.zhongliang1 = zhongliang1;
        this.tiji = tiji;
        this.daishou1 = daishou1;
        this.huikou = huikou;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.yundan_tongji_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title = findViewById(R.id.tv_title);
        tv_piaoshu = findViewById(R.id.tv_piaoshu);
        tv_jianshu = findViewById(R.id.tv_jianshu);
        tv_xianfu = findViewById(R.id.tv_xianfu);
        tv_tifu = findViewById(R.id.tv_tifu);
        tv_zhongliang = findViewById(R.id.tv_zhongliang);
        tv_tiji = findViewById(R.id.tv_tiji);
        tv_daishou = findViewById(R.id.tv_daishou);
        tv_huishou = findViewById(R.id.tv_huishou);
        tv_guanbi = findViewById(R.id.tv_guanbi);
        tv_title.setText(title+"运单统计");
        // For piaoshu "12" this shows "12票"; each line only appends its unit, and no number
        // formatting happens here.
        tv_piaoshu.setText(piaoshu + "票");
        tv_jianshu.setText(jianshu + "件");
        tv_xianfu.setText(xianfu1 + "元");
        tv_tifu.setText(tifu1 + "元");
        tv_zhongliang.setText(zhongliang1 + "KG");
        tv_tiji.setText(tiji + "m³");
        tv_daishou.setText(daishou1 + "元");
        tv_huishou.setText(huikou + "元");
        tv_guanbi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
