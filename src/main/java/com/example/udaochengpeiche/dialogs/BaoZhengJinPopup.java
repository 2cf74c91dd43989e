/*
 * Shows a centered popup with two choices and forwards each tap to one listener as value 1 or 2,
 * both at position 0.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.View;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 保证金不足提示：tv_fou 回调 1（取消），tv_shi 回调 2（去充值）。弹窗不自己关闭，由调用方 dismiss。
 */
public class BaoZhengJinPopup extends CenterPopupView {
    OnItem onItem;

    public BaoZhengJinPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain tv_fou and tv_shi, or findViewById returns null and setting the
        // listener throws.
        return R.layout.baozhengjin_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_fou).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 1);
            }
        });
        findViewById(R.id.tv_shi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 2);
            }
        });
    }

    /**
     * Must be set before either choice is tapped, since both handlers call onItem directly.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
