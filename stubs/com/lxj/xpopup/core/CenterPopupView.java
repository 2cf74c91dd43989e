// Stand-in for XPopup (com.lxj.xpopup.core.CenterPopupView): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * A popup in the middle of the screen, 85% of the screen wide.
 */
public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
