/*
 * Shows a centered consent popup whose body is agreementText with two ranges turned into blue,
 * non-underlined links, each opening its own activity. onCreate runs once the layout from
 * getImplLayoutId exists; it finds the three TextViews, builds the styled text and wires the
 * buttons. The buttons pass 0 and a code of 1 or 2 to the OnItem set through setOnItem, and do not
 * dismiss the popup themselves.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.activity.XieYiActivity;
import com.example.udaochengpeiche.activity.ZhengCeActivity;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class XieYiPopup1 extends CenterPopupView {
    TextView tv_content, tv_butongyi, tv_tongyi;

    /**
     * The link ranges in onCreate are fixed character offsets into this text, so editing it moves
     * which characters become links and can push an end offset past the length, which makes
     * setSpan throw.
     */
    String agreementText = "请您务必审慎阅读，充分理解“云栈通用户协议”和“隐私政策”各项条约和惯例。\n" +
            "1.为识别您的设备ID并预防恶意程序及反作弊，提高平台安全和运营安全，我们会申请系统权限收集您的电话号码、设备名称、设备类型、设备型号和版本、系统属性、IP地址、运营商信息、设备识别符 (包含IMEI、IMSI、OAID、硬件序列号)、Wi-Fi状态/参数、基站，用于平台安全风控。\n" +
            "2.为确保消息推送的精准送达，我们会使用极光推送SDK (cn.jiguang) 收集了\n" +
            "(Mac地址、已安装APP信息、AndroidID)信息，通过识别设备信息来实现消息推送，获取地理位置和网络信息来实现区域、分群推送功能。3.为了基于您的所在位置用于运输、申报推送，获取地理位置和网络信息来实现区域、分群推送功能。\n" +
            "为了基于您的所在位置用于运输、申报等功能操作，我们会申请位置权限。您可阅读《易行宝用户协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。我们会尽全力保护您的个人信息安全。";
    String agreementTextExtended = "请您务必审慎阅读，充分理解“云栈通用户协议”和“隐私政策”各项条约和惯例。\n" +
            "1.为识别您的设备ID并预防恶意程序及反作弊，提高平台安全和运营安全，我们会申请系统权限收集您的电话号码、设备名称、设备类型、设备型号和版本、系统属性、IP地址、运营商信息、设备识别符 (包含IMEI、IMSI、OAID、硬件序列号)、Wi-Fi状态/参数、基站，用于平台安全风控。\n" +
            "2.为确保消息推送的精准送达，我们会使用极光推送SDK (cn.jiguang) 收集了\n" +
            "(Mac地址、已安装APP信息、AndroidID)信息，通过识别设备信息来实现消息推送，获取地理位置和网络信息来实现区域、分群推送功能。3.为了基于您的所在位置用于运输、申报推送，获取地理位置和网络信息来实现区域、分群推送功能。\n" +
            "为了基于您的所在位置用于运输、申报等功能操作，我们会申请位置权限。您可阅读";

    public XieYiPopup1(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xieyi_popup1;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tv_butongyi = findViewById(R.id.tv_butongyi);
        tv_tongyi = findViewById(R.id.tv_tongyi);

        // Offsets count Java chars, so each Chinese character, space and newline counts as one.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(agreementText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(), XieYiActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // super.updateDrawState applies the normal link styling; clearing the underline
                // afterwards keeps everything else.
                ds.setUnderlineText(false);
            }
        };
        // The end index is exclusive, so this link covers characters 378 through 386.
        spannableStringBuilder.setSpan(clickableSpan, 378, 387, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(), ZhengCeActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Starts at 388, one past the first link's exclusive end of 387, so the character at 387
        // stays plain.
        spannableStringBuilder.setSpan(clickableSpan1, 388, 394, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.BLUE);
        // The colour spans repeat the link ranges exactly; change both sets of offsets together or
        // the blue text and the tappable text drift apart.
        spannableStringBuilder.setSpan(foregroundColorSpan1, 378, 387, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
        spannableStringBuilder.setSpan(foregroundColorSpan, 388, 394, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, so the
        // links would show but open nothing.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannableStringBuilder);
        tv_butongyi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItem is used without a null check, so a tap before setOnItem throws
                // NullPointerException.
                onItem.onitemclick(0, 1);
            }
        });
        tv_tongyi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 2);
            }
        });
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }


}
