/*
 * Centered popup with one text field and two buttons. Confirm reports (0, 1) and cancel reports
 * (0, 2) to the OnItem listener, and neither closes the popup. getWangdian and setWangdian let the
 * caller read or fill the field.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 添加到达网点：确定回调 1（弹窗不关，可连续添加），取消回调 2
 */
public class DaoDaWangDianPopup extends CenterPopupView {
    EditText et_wangdian;
    TextView tv_queding, tv_quxiao;
    OnItem onItem;

    public DaoDaWangDianPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.daoda_wangdian_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The views exist only after onCreate, so getWangdian and setWangdian must not be called
        // before the popup has been created.
        et_wangdian = findViewById(R.id.et_wangdian);
        tv_queding = findViewById(R.id.tv_queding);
        tv_quxiao = findViewById(R.id.tv_quxiao);
        tv_queding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 1);
            }
        });
        tv_quxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 2);
            }
        });
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public String getWangdian() {
        // Leading and trailing spaces are dropped, and an empty field gives an empty string.
        return et_wangdian.getText().toString().trim();
    }

    public void setWangdian(String wangdian) {
        et_wangdian.setText(wangdian);
    }
}
