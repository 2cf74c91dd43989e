// Plain stand-in for the Alipay payment SDK (com.tsy.sdk.pay), a billing service that can't be had here:
// doPay answers on the main thread that the user left the cashier unpaid (onCancel). Only a test's own
// call to setNextResultForTest(true) makes the next payment succeed; nothing in the app sets it.
package com.tsy.sdk.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Alipay {
    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }

    private static boolean nextPaid;
    /** The order string of the last payment asked for, so a run can read it. */
    public static String lastPayInfo;

    private final String payInfo;
    private final AlipayResultCallBack callback;

    public Alipay(Context context, String payInfo, AlipayResultCallBack callback) {
        this.payInfo = payInfo;
        this.callback = callback;
    }

    /** For tests only: whether the next payment is paid. */
    public static void setNextResultForTest(boolean paid) {
        nextPaid = paid;
    }

    /**
     * Unlike the SDK, this never reaches Alipay and never calls onDealing or onError.
     */
    public void doPay() {
        lastPayInfo = payInfo;
        final boolean paid = nextPaid;
        nextPaid = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (paid) {
                    callback.onSuccess();
                } else {
                    callback.onCancel();
                }
            }
        });
    }
}
