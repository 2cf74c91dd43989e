/*
 * Popup window that inflates fenbo_popup and opens and closes with a 100 ms vertical scale.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.example.udaochengpeiche.R;

import razerdp.basepopup.BasePopupWindow;

public class FenBoPoPup extends BasePopupWindow {
    public FenBoPoPup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.fenbo_popup);
    }

    protected Animation onCreateShowAnimation() {
        // Only the Y scale changes, from 0 to 1. With the default top-left pivot, the panel
        // unfolds downward from its top edge.
        ScaleAnimation showAnimation=new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
        showAnimation.setDuration(100);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // This mirrors the show animation: height collapses from 1 to 0 toward the top, and width
        // stays at 1.
        ScaleAnimation showAnimation=new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f);
        showAnimation.setDuration(100);
        return showAnimation;
    }
}
