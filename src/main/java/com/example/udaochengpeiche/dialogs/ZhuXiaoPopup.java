/*
 * A centered two-button popup: tv_shi passes 0 and 1 and tv_fou passes 0 and 2 to the OnItem from
 * setOnItem, without dismissing. setOnItem must come first, because the listeners use onItem
 * unchecked.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class ZhuXiaoPopup extends CenterPopupView {
    TextView tv_shi, tv_fou;
    OnItem onItem;

    public ZhuXiaoPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.zhuxiao_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_shi = findViewById(R.id.tv_shi);
        tv_fou = findViewById(R.id.tv_fou);
        tv_shi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 1);
            }
        });
        tv_fou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 2);
            }
        });
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
