/*
 * Builds an NDialog at top gravity with two editable fields, two tappable time labels and confirm
 * and cancel buttons, all reporting to one OnItem callback. setDialogDetails inflates the layout,
 * looks up every view and wires the listeners. The setters write into those views, so they work
 * only after setDialogDetails has run. Tapping a time label only reports a code; the stored times
 * change only through their setters, while getShifa and getZhongdian read the fields' current
 * text.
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

public class YiFaBuFrgDialog extends NDialog {
    OnItem onItem;
    EditText tv_shifazhan, tv_zhongdianzhan;
    String kaishi_shijian, jieshu_shijian, shifa, zhongdian;
    TextView tv_kaishi_shijian, tv_jieshu_shijian, tv_quxiao, tv_queding;

    @Override
    protected void setDialogDetails(Context context, final AlertDialog alertDialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.yifabu_frg_top_dialog, null);
        alertDialog.setContentView(view);
        // Taps outside do not close the dialog; the confirm and cancel buttons dismiss it.
        setCanceledOnTouchOutside(false);
        setDimAmount(0.6f);
        setIsFromBottom(false);
        setDialogGravity(Gravity.TOP);
        // let the dialog's EditTexts take focus and show the soft keyboard
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tv_shifazhan = view.findViewById(R.id.tv_shifazhan);
        tv_zhongdianzhan = view.findViewById(R.id.tv_zhongdianzhan);
        tv_quxiao = view.findViewById(R.id.tv_quxiao);
        tv_queding = view.findViewById(R.id.tv_queding);
        tv_kaishi_shijian = view.findViewById(R.id.tv_kaishi_shijian);
        tv_jieshu_shijian = view.findViewById(R.id.tv_jieshu_shijian);

        tv_kaishi_shijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports code 1; the label keeps its text until setKaishi_shijian is called.
                onItem.onitemclick(0, 1);
            }
        });
        tv_jieshu_shijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 2);
            }
        });
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so code 3 is handled while the dialog is still
                // showing and its fields can still be read.
                onItem.onitemclick(0, 3);
                alertDialog.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 4 also dismisses; without a prior setOnItem, this line throws before
                // dismiss is reached.
                onItem.onitemclick(0, 4);
                alertDialog.dismiss();
            }
        });

    }

    public YiFaBuFrgDialog(Context context) {
        super(context);
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public String getKaishi_shijian() {
        return kaishi_shijian;
    }

    public void setKaishi_shijian(String kaishi_shijian) {
        this.kaishi_shijian = kaishi_shijian;
        // tv_kaishi_shijian stays null until setDialogDetails has looked it up, so an earlier call
        // throws NullPointerException.
        tv_kaishi_shijian.setText(kaishi_shijian);
    }

    public String getJieshu_shijian() {
        return jieshu_shijian;
    }

    public void setJieshu_shijian(String jieshu_shijian) {
        this.jieshu_shijian = jieshu_shijian;
        tv_jieshu_shijian.setText(jieshu_shijian);
    }

    public String getShifa() {
        // Reads the EditText on each call, so the result reflects what the user typed, not only
        // what setShifa stored.
        shifa = tv_shifazhan.getText().toString();
        return shifa;
    }

    public void setShifa(String shifa) {
        this.shifa = shifa;
        tv_shifazhan.setText(shifa);
    }

    public String getZhongdian() {
        zhongdian = tv_zhongdianzhan.getText().toString();
        return zhongdian;
    }

    public void setZhongdian(String zhongdian) {
        this.zhongdian = zhongdian;
        tv_zhongdianzhan.setText(zhongdian);
    }
}
