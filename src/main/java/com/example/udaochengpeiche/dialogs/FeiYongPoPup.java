/*
 * Popup window that inflates feiyong_popup and opens and closes with a 100 ms vertical scale.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.example.udaochengpeiche.R;

import razerdp.basepopup.BasePopupWindow;

public class FeiYongPoPup extends BasePopupWindow {
    public FeiYongPoPup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.feiyong_popup);
    }

    protected Animation onCreateShowAnimation() {
        // X stays at 1 while Y goes from 0 to 1. The pivot is ScaleAnimation's default top-left
        // corner, so the content grows downward from its top edge.
        ScaleAnimation showAnimation=new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
        showAnimation.setDuration(100);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // This reverses the show animation: Y shrinks from 1 to 0 toward the top edge, with width
        // unchanged.
        ScaleAnimation showAnimation=new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f);
        showAnimation.setDuration(100);
        return showAnimation;
    }
}
