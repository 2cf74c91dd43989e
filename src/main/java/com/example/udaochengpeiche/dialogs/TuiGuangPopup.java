/*
 * Shows a centered referral dialog with the stored referral code, a QR code image and a copy
 * button. onCreate fills the code text from SharedPreferenceUtil, then builds the QR bitmap on a
 * background thread and posts it to the ImageView on the UI thread. The close icon dismisses the
 * popup, and the copy row puts the displayed code on the clipboard.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.utils.DisplayUtil;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.utils.HttpUtils;

public class TuiGuangPopup extends CenterPopupView {
    ImageView iv_1;
    LinearLayout ll_fuzhi;
    TextView tv_tuiguangma;
    /**
     * Set by the constructor: "1" selects the first download address and any other value the
     * second; a null value throws at equals inside the worker thread.
     */
    String type;

    public TuiGuangPopup(Context context,String t) {
        super(context);
        type = t;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.tuiguang_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        iv_1 = findViewById(R.id.iv_1);
        ll_fuzhi = findViewById(R.id.ll_fuzhi);
        tv_tuiguangma = findViewById(R.id.tv_tuiguangma);
        // The code is read once here, so it does not change while the popup is open.
        tv_tuiguangma.setText(SharedPreferenceUtil.getStringData(MyUrl.referral_code));
        new Thread(new Runnable(){
            @Override
            public void run() {
                // The stored loadUrl only gates the work: when it is empty or absent, no QR is
                // drawn and iv_1 keeps its layout image. The encoded text is always one of the two
                // fixed addresses below, never the stored value.
                if(!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.loadUrl))){
                    String url = "";
                    if(type.equals("1")){
                        url = "https://www.downloads.example/app_one.apk";
                    }else{
                        url = "https://www.downloads.example/app_two.apk";
                    }
                    // Encoding is done on this worker thread to keep it off the main thread; the
                    // edge length comes from DisplayUtil.dip2px(320, ...).
                    Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(url, DisplayUtil.dip2px(320,getContext()));
                    // Views may only be changed on the main thread, so the finished bitmap is
                    // handed back there.
                    HttpUtils.runOnUiThread(() -> iv_1.setImageBitmap(bitmap));
                }
            }
        }).start();
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ll_fuzhi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the TextView currently shows, under the clip label "Name", and
                // then confirms with a short toast.
                ClipData mClipData = ClipData.newPlainText("Name",  tv_tuiguangma.getText().toString());
                cmb.setPrimaryClip(mClipData);
                ToastUtils.showShortToast(getContext(), "复制成功");
            }
        });
    }
}
