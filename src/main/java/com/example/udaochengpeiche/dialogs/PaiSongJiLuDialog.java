/*
 * Dialog for entering an order number, a person's name, a phone number and a plate number. Each
 * value is read back through a getter. The NDialog base calls setDialogDetails to inflate the
 * top-anchored layout and bind the four EditTexts. Tapping tv_quxiao reports code 1 and tapping
 * tv_queding reports code 2 through OnItem. In both cases the dialog dismisses itself after the
 * callback, so the listener can still read the fields during the code-2 call.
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

public class PaiSongJiLuDialog extends NDialog {
    EditText et_danhao,et_xingming,et_shouji,et_chepai;
    TextView tv_quxiao,tv_queding;
    OnItem onItem;
    /**
     * Each value is cached only by its getter. A value stored through a setter is replaced the
     * next time the getter reads the EditText.
     */
    String danHao,xingMing,shouJi,chePai;

    public String getDanHao() {
        // All four getters follow this pattern. Each requires setDialogDetails to have run, since
        // the EditText fields are null until then.
        danHao=et_danhao.getText().toString();
        return danHao;
    }

    public void setDanHao(String danHao) {
        // Only the field changes; the EditText on screen keeps its own text.
        this.danHao = danHao;
    }

    public String getXingMing() {
        xingMing=et_xingming.getText().toString();
        return xingMing;
    }

    public void setXingMing(String xingMing) {
        this.xingMing = xingMing;
    }

    public String getShouJi() {
        shouJi=et_shouji.getText().toString();
        return shouJi;
    }

    public void setShouJi(String shouJi) {
        this.shouJi = shouJi;
    }

    public String getChePai() {
        chePai=et_chepai.getText().toString();
        return chePai;
    }

    public void setChePai(String chePai) {
        this.chePai = chePai;
    }

    public PaiSongJiLuDialog(Context context) {
        super(context);
    }
    @Override
    protected void setDialogDetails(Context context, AlertDialog alertDialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.paisong_jilu_dialog, null);
        alertDialog.setContentView(view);
        // The dialog ignores outside touches, opens at the top and dims the background to 60%.
        setCanceledOnTouchOutside(false);
        setDimAmount(0.6f);
        setIsFromBottom(false);
        setDialogGravity(Gravity.TOP);
        // Clearing these flags lets the EditTexts receive focus and open the keyboard inside the
        // dialog window.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        et_danhao=(EditText)view.findViewById(R.id.et_danhao);
        et_xingming=(EditText)view.findViewById(R.id.et_xingming);
        et_shouji=(EditText)view.findViewById(R.id.et_shouji);
        et_chepai=(EditText)view.findViewById(R.id.et_chepai);
        tv_quxiao=(TextView)view.findViewById(R.id.tv_quxiao);
        tv_queding=(TextView)view.findViewById(R.id.tv_queding);
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listener first, then dismiss. This order is the same for cancel (1) and confirm
                // (2).
                onItem.onitemclick(0,1);
                alertDialog.dismiss();
            }
        });
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,2);
                alertDialog.dismiss();
            }
        });
    }
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
