/*
 * Centered popup that asks for a count and shows a destination label. The two strings given to the
 * constructor are applied in onCreate. Tapping tv_shi reports code 1 and tapping tv_fou reports
 * code 2 through OnItem. Neither button closes the popup, so the listener must dismiss it. The
 * listener reads the entered count with getNum.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class PaoTuiPopup extends CenterPopupView {
    public PaoTuiPopup(Context cc,String num,String weizhi) {
        super(cc);
        this.num=num;
        this.weizhi=weizhi;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.paotui_popup;
    }
    EditText et_num;
    TextView tv_shi,tv_fou,tv_weizhi;
    String num,weizhi;
    @Override
    public void onCreate() {
        super.onCreate();
        et_num=(EditText)findViewById(R.id.et_num);
        tv_shi=(TextView)findViewById(R.id.tv_shi);
        tv_fou=(TextView)findViewById(R.id.tv_fou);
        tv_weizhi=(TextView)findViewById(R.id.tv_weizhi);
        // A count of "0" is shown as an empty box, so the user types over nothing; "5" is shown as
        // 5. num must not be null, because equals is called on it.
        if(num.equals("0")){
            et_num.setText("");
        }else{
            et_num.setText(num);
        }
        // The destination is shown after a fixed prefix; a null weizhi would display as "null".
        tv_weizhi.setText("前往："+weizhi);
        tv_shi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 1);
            }
        });
        tv_fou.setOnClickListener(new OnClickListener() {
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
    public String getNum() {
        // Returns whatever is in the box, "" if the user cleared it. This replaces the constructor
        // value, so a popup opened with "0" and left untouched returns "".
        num=et_num.getText().toString();
        return num;
    }
}
