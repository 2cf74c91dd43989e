/*
 * Contact-entry dialog with name, phone and address fields plus cancel and save buttons. The
 * NDialog base calls setDialogDetails to inflate the content and bind the views. Tapping tv_quxiao
 * reports code 1 and tapping tv_baocun reports code 2 through OnItem. Neither button dismisses the
 * dialog, so the listener decides when to close it, for example after checking the fields through
 * the getters.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.necer.ndialog.NDialog;

public class LianXiRenDialog extends NDialog {
    EditText et_xingming,et_dianhua,et_dizhi;
    TextView tv_baocun,tv_quxiao;
    OnItem onItem;
    /**
     * These cached values are overwritten by the matching getter, which always reloads them from
     * its EditText.
     */
    String xingming,dianhua,dizhi;

    public String getXingming() {
        // Reads the current field text each time. The value from setXingming is replaced here and
        // never reaches the screen.
        xingming=et_xingming.getText().toString();
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getDianhua() {
        dianhua=et_dianhua.getText().toString();
        return dianhua;
    }

    public void setDianhua(String dianhua) {
        this.dianhua = dianhua;
    }

    public LianXiRenDialog(Context context) {
        super(context);
    }

    public String getDizhi() {
        dizhi=et_dizhi.getText().toString();
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    @Override
    protected void setDialogDetails(Context context, AlertDialog alertDialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.lianxiren_dialog, null);
        alertDialog.setContentView(view);
        // Touching outside does not close the dialog. It sits centered, unlike the top-anchored
        // dialogs in this package, and dims the screen behind it to 60%.
        setCanceledOnTouchOutside(false);
        setDimAmount(0.6f);
        setIsFromBottom(false);
        setDialogGravity(Gravity.CENTER);
        // Clearing these flags allows the three EditTexts to gain focus and show the keyboard
        // inside the dialog window.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        et_xingming=(EditText)view.findViewById(R.id.et_xingming);
        et_dianhua=(EditText)view.findViewById(R.id.et_dianhua);
        et_dizhi=(EditText)view.findViewById(R.id.et_dizhi);
        tv_quxiao=(TextView)view.findViewById(R.id.tv_quxiao);
        tv_baocun=(TextView)view.findViewById(R.id.tv_baocun);
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss follows, so a cancel leaves the dialog open unless the listener
                // closes it.
                onItem.onitemclick(0,1);
            }
        });
        tv_baocun.setOnClickListener(new View.OnClickListener() {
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
