/*
 * Shows a centered two-button dialog whose buttons only report through the OnItem callback, tv_fou
 * as (0, 1) and tv_shi as (0, 2). Neither button dismisses the popup, so the callback owner must
 * close it, and setOnItem must come before any tap.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.View;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class QuXiaoQiShiPopup extends CenterPopupView {
    OnItem onItem;

    public QuXiaoQiShiPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.quxiao_qishi_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_fou).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the choice; the dialog remains on screen until the caller dismisses
                // it.
                onItem.onitemclick(0,1);
            }
        });
        findViewById(R.id.tv_shi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,2);
            }
        });
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
