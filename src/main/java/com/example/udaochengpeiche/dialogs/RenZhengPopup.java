/*
 * Shows a centered dialog about verification status, with its text chosen by the status code
 * passed to the constructor. onCreate binds the views and rewrites the title and buttons for codes
 * "1", "3" and "4". It then wires tv_shi to report (0, 1) and tv_fou to report (0, 2) through
 * OnItem; neither button dismisses.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class RenZhengPopup extends CenterPopupView {
    TextView tv_title;
    TextView tv_shi;
    TextView tv_fou;
    View view1;
    OnItem onItem;
    /**
     * Status code from the constructor; it must not be null, because switching on a null String
     * throws NullPointerException.
     */
    String t;

    public RenZhengPopup(Context context,String t) {
        super(context);
        this.t = t;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.renzheng_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_title = findViewById(R.id.tv_title);
        tv_shi = findViewById(R.id.tv_shi);
        tv_fou = findViewById(R.id.tv_fou);
        view1 = findViewById(R.id.view1);
        // Any other code, such as "2", leaves the layout's own title and button text untouched.
        switch (t){
            case "1":
                tv_title.setText("请认证信息,通过后才可进行操作");
                break;
            case "3"://审核失败
                tv_title.setText("认证信息未通过,需重新认证并通过后才可进行操作");
                // Only in the failed case is the confirm button relabelled.
                tv_shi.setText("重新认证");
                break;

            case "4"://审核中
                tv_title.setText("认证信息正在审核中,通过后才可进行操作");
                // Hides the confirm button and its divider, leaving only tv_fou, so only (0, 2)
                // can be reported while review is pending.
                view1.setVisibility(View.GONE);
                tv_shi.setVisibility(View.GONE);
                break;
        }
        tv_shi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,1);
            }
        });
        tv_fou.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,2);
            }
        });
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
