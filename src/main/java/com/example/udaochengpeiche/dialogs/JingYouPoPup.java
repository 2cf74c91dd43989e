package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.example.udaochengpeiche.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Same behaviour as FeiYongPoPup, but it loads jingyou_popup.
 */
public class JingYouPoPup extends BasePopupWindow {
    public JingYouPoPup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.jingyou_popup);
    }

    protected Animation onCreateShowAnimation() {
        // Only the Y axis scales, from 0 to 1 over 100 ms, so the width stays fixed while it
        // opens.
        ScaleAnimation showAnimation=new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
        showAnimation.setDuration(100);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Y scales from 1 to 0 over 100 ms, reversing the show animation.
        ScaleAnimation showAnimation=new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f);
        showAnimation.setDuration(100);
        return showAnimation;
    }
}
