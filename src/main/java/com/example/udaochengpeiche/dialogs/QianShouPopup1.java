/*
 * Shows a centered two-button confirm dialog with no state of its own: tv_fou reports (0, 1) and
 * tv_shi reports (0, 2) through the OnItem set by setOnItem. Each button then dismisses the popup.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.View;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class QianShouPopup1 extends CenterPopupView {
    OnItem onItem;

    public QianShouPopup1(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.qianshou_popup1;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.tv_fou).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires before dismiss; if no OnItem was set, this line throws and
                // the popup stays open.
                onItem.onitemclick(0,1);
                dismiss();
            }
        });
        findViewById(R.id.tv_shi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,2);
                dismiss();
            }
        });
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
