/*
 * Centered popup that shows a QR code built from the current user's stored data and closes on its
 * close icon. On creation it reads four values from SharedPreferenceUtil and joins them into a
 * link as query parameters. It then encodes that link into a square bitmap and puts it in the
 * image view.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.utils.DisplayUtil;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.utils.HttpUtils;

/**
 * 货主下单：货主扫码后向当前用户下单
 */
public class XiaDanPopup extends CenterPopupView {
    ImageView iv_pic;

    public XiaDanPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xiadan_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        iv_pic = findViewById(R.id.iv_pic);
        // Each stored value is appended as it is stored. A missing key contributes an empty
        // string, since getStringData returns "" for it.
        String s = "https://qrcode-host.example/zzkd?id=" + SharedPreferenceUtil.getStringData(MyUrl.userId) + "&mec_name=" +
                SharedPreferenceUtil.getStringData(MyUrl.chePai) +
                "&souretype=3&username=" +
                SharedPreferenceUtil.getStringData(MyUrl.username) +
                "&printname=" + SharedPreferenceUtil.getStringData(MyUrl.printerTitle);
        // The side is 160 dp converted to pixels, so at density 3.0 it is 480 px.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(s, DisplayUtil.dip2px(160, getContext()));
        HttpUtils.runOnUiThread(() -> iv_pic.setImageBitmap(bitmap));
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
