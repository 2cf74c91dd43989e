/*
 * Same consent popup pattern with a one-line body: agreementTextShort gets two blue,
 * non-underlined links that open separate activities. The two buttons pass 0 and code 1 or 2 to
 * the OnItem set through setOnItem, and do not dismiss the popup.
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

public class XieYiPopup2 extends CenterPopupView {
    TextView tv_content, tv_butongyi, tv_tongyi;

    /**
     * 23 characters, indices 0 to 22: the first bracketed title spans 7 to 15, one joining
     * character sits at 16, and the second bracketed title spans 17 to 22.
     */
    String agreementTextShort = "我已阅读并同意《易行宝用户协议》和《隐私政策》";

    public XieYiPopup2(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xieyi_popup2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tv_butongyi = findViewById(R.id.tv_butongyi);
        tv_tongyi = findViewById(R.id.tv_tongyi);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(agreementTextShort);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getContext().startActivity(new Intent(getContext(), XieYiActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // End 16 is exclusive, so the link covers indices 7 to 15, the first bracketed title
        // including both brackets.
        spannableStringBuilder.setSpan(clickableSpan, 7, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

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
        // End 23 equals the text's length, the largest end setSpan accepts; shortening the text
        // without moving this offset makes setSpan throw.
        spannableStringBuilder.setSpan(clickableSpan1, 17, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.BLUE);
        spannableStringBuilder.setSpan(foregroundColorSpan1, 7, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
        spannableStringBuilder.setSpan(foregroundColorSpan, 17, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // ClickableSpans only receive taps once this movement method is set.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannableStringBuilder);
        tv_butongyi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check, so setOnItem must be called before either button is tapped.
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
