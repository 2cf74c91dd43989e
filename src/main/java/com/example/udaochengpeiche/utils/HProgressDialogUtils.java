/*
 * Keeps at most one horizontal progress dialog open at a time, held in a static field. show
 * creates it, setProgress updates it and cancel closes it.
 */
package com.example.udaochengpeiche.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 横向进度条对话框（版本更新下载进度）
 */
public class HProgressDialogUtils {

    public static ProgressDialog sHorizontalProgressDialog;

    public static void showHorizontalProgressDialog(Context context, String msg, boolean isShowSize) {
        cancel();
        sHorizontalProgressDialog = new ProgressDialog(context);
        sHorizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sHorizontalProgressDialog.setCanceledOnTouchOutside(false);
        // With a maximum of 100, setProgress takes a percentage; for example, 42 draws the bar at
        // 42%.
        sHorizontalProgressDialog.setMax(100);
        sHorizontalProgressDialog.setMessage(msg);
        if (!isShowSize) {
            // A null format hides the "current/max" count beside the bar.
            sHorizontalProgressDialog.setProgressNumberFormat(null);
        }
        sHorizontalProgressDialog.show();
    }

    public static void setProgress(int current) {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.setProgress(current);
        }
    }

    public static void cancel() {
        if (sHorizontalProgressDialog != null) {
            sHorizontalProgressDialog.dismiss();
            sHorizontalProgressDialog = null;
        }
    }
}
