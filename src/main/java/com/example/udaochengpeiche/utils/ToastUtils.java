package com.example.udaochengpeiche.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        // This must run on a thread with a Looper, normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the number itself (e.g. an error code), not a string resource.
     */
    public static void showShortToast(Context context, int msg) {
        showShortToast(context, String.valueOf(msg));
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
