/*
 * Shows a centered confirmation popup with four fee amounts passed in as strings, and reports the
 * user's choice through an OnItem callback. The constructor stores the strings. The XPopup base
 * inflates the layout returned by getImplLayoutId. onCreate then binds the amount views and passes
 * each string through UtilBox.removeZero2 before display. Tapping tv_fou sends code 1 and tapping
 * tv_shi sends code 2; in both cases the popup dismisses itself after the callback.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.UtilBox;
import com.lxj.xpopup.core.CenterPopupView;

public class FaBuHuoYuanZhiFuPopup extends CenterPopupView {
    public FaBuHuoYuanZhiFuPopup(Context cc,String waizhuanfei,String songhuofei,String fenbofei,String heji,String type) {
        super(cc);
        this.waizhuanfei=waizhuanfei;
        this.songhuofei=songhuofei;
        this.fenbofei=fenbofei;
        this.heji=heji;
        this.type=type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fabu_huoyuan_popup;
    }
    TextView tv_fou,tv_shi,tv_fenbofei,tv_songhuofei,tv_waizhuanfei, tv_heji;
    /**
     * These strings are copied into the views only once, in onCreate, so changing them after the
     * popup is created does not update what is shown.
     */
    String waizhuanfei,songhuofei,fenbofei,heji,type;
    @Override
    public void onCreate() {
        super.onCreate();
        tv_waizhuanfei=(TextView)findViewById(R.id.tv_waizhuanfei);
        tv_songhuofei=(TextView)findViewById(R.id.tv_songhuofei);
        tv_fenbofei=(TextView)findViewById(R.id.tv_fenbofei);
        tv_heji=(TextView)findViewById(R.id.tv_heji);
        tv_fou=(TextView)findViewById(R.id.tv_fou);
        tv_shi=(TextView)findViewById(R.id.tv_shi);

        tv_waizhuanfei.setText(UtilBox.removeZero2(waizhuanfei));
        tv_songhuofei.setText(UtilBox.removeZero2(songhuofei));
        tv_fenbofei.setText(UtilBox.removeZero2(fenbofei));
        tv_heji.setText(UtilBox.removeZero2(heji));

        // setOnItem must be called before the popup is shown, because both handlers call onItem
        // without a null check.
        findViewById(R.id.tv_fou).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 1);
                dismiss();
            }
        });
        findViewById(R.id.tv_shi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 2);
                dismiss();
            }
        });
    }
    OnItem onItem;
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
