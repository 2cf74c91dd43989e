// Stand-in for NDialog (com.necer.ndialog.NDialog): only the members this app calls.
package com.necer.ndialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

/**
 * Base of a custom dialog. create() makes an AlertDialog, lets the subclass fill it in
 * setDialogDetails() (its content view and the settings below), then applies the settings to the
 * dialog's window. The caller shows the returned dialog.
 */
public abstract class NDialog {
    private final Context context;
    private boolean canceledOnTouchOutside = true;
    private float dimAmount = 0.5f;
    private int dialogGravity = Gravity.CENTER;

    public NDialog(Context context) {
        this.context = context;
    }

    /** Puts the content into the dialog. */
    protected abstract void setDialogDetails(Context context, AlertDialog alertDialog);

    public NDialog setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public NDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /** The app always passes false: the dialog appears in place, at its gravity. */
    public NDialog setIsFromBottom(boolean isFromBottom) {
        return this;
    }

    public NDialog setDialogGravity(int gravity) {
        this.dialogGravity = gravity;
        return this;
    }

    public AlertDialog create() {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // Builds the dialog's own views first, so the content set in setDialogDetails replaces
        // them and is not replaced when the dialog shows.
        alertDialog.create();
        setDialogDetails(context, alertDialog);
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = alertDialog.getWindow();
        window.setDimAmount(dimAmount);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(dialogGravity);
        // The content spans the screen's width, so top-anchored forms read as a panel.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return alertDialog;
    }
}
