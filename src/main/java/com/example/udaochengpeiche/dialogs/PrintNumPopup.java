/*
 * Shows a centered dialog with a number field and one confirm button that reports (0, 0) through
 * the OnItem callback without dismissing, so the caller closes it. The caller reads the typed text
 * with getNum, which only works after onCreate has bound et_num.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class PrintNumPopup extends CenterPopupView {
    TextView tv_shi;
    EditText et_num;
    String num;
    OnItem onItem;

    public PrintNumPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.printnum_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        et_num = findViewById(R.id.et_num);
        tv_shi = findViewById(R.id.tv_shi);
        tv_shi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws if setOnItem was never called; the popup stays open after the tap.
                onItem.onitemclick(0,0);
            }
        });
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public String getNum() {
        // Re-reads the field on every call, so a value given to setNum is replaced by the current
        // text.
        num = et_num.getText().toString();
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
