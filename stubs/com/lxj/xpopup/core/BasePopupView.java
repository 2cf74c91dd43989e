// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * A popup is this view holding the layout of getImplLayoutId(). show() inflates that layout into
 * it and calls onCreate() the first time, then shows it in an android.app.Dialog over the
 * screen; dismiss() closes that dialog.
 */
public abstract class BasePopupView extends FrameLayout {
    private boolean dismissOnTouchOutside = true;
    private boolean autoOpenSoftInput = false;
    private SimpleCallback callback;
    private Dialog dialog;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout shown in the popup. */
    protected abstract int getImplLayoutId();

    /** Called once, after the layout is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** Sets how the window is placed; the default leaves the dialog's own placement. */
    protected void placeWindow(Window window) {
    }

    public void setOptions(boolean dismissOnTouchOutside, boolean autoOpenSoftInput, SimpleCallback callback) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.autoOpenSoftInput = autoOpenSoftInput;
        this.callback = callback;
    }

    public BasePopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            dialog = new Dialog(getContext()) {
                @Override
                public void onBackPressed() {
                    if (callback != null && callback.onBackPressed(BasePopupView.this)) {
                        return;
                    }
                    BasePopupView.this.dismiss();
                }
            };
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            placeWindow(window);
        }
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.getWindow().setSoftInputMode(autoOpenSoftInput
                ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
