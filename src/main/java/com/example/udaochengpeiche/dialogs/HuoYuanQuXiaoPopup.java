/*
 * Centered yes/no popup with a fixed layout and no data of its own. Tapping tv_fou reports code 1
 * and tapping tv_shi reports code 2 to the OnItem listener. The popup closes itself after each
 * callback, so the caller only reacts to the code.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.View;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class HuoYuanQuXiaoPopup extends CenterPopupView {
    public HuoYuanQuXiaoPopup(Context cc) {
        super(cc);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.huoyuan_quxiao_popup;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_fou).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItem must be set through setOnItem beforehand, since neither handler checks it
                // for null.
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
