// Plain stand-in for the WeChat payment SDK (com.tsy.sdk.pay), a billing service that can't be had here:
// doPay answers on the main thread that the user left unpaid (onCancel). Only a test's own call to
// setNextResultForTest(true) makes the next payment succeed; nothing in the app sets it.
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WXPay {
    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private static WXPay instance;
    private static boolean nextPaid;

    public static void init(Context context, String appId) {
        if (instance == null) {
            instance = new WXPay();
        }
    }

    public static WXPay getInstance() {
        return instance;
    }

    /** For tests only: whether the next payment is paid. */
    public static void setNextResultForTest(boolean paid) {
        nextPaid = paid;
    }

    /**
     * payParam is ignored; unlike the SDK, this never opens WeChat or calls onError.
     */
    public void doPay(String payParam, final WXPayResultCallBack callback) {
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
