/*
 * Shows a top-anchored, dimmed filter dialog with three text inputs and search and cancel buttons.
 * The setDialogDetails override inflates the layout, clears window flags so the inputs can take
 * focus and raise the keyboard, finds the views and wires the buttons. Search reports value 3 at
 * position 0 and then dismisses, while cancel only dismisses; the getters read each input's
 * current text.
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

/**
 * 车次筛选：物流名称、始发站、终点站。搜索回调 3，调用方在回调里读取三个值。
 */
public class CheCiDialog extends NDialog {
    EditText et_wuliu, et_shifa, et_zhongdian;
    TextView tv_quxiao, tv_sousuo;
    OnItem onItem;

    /**
     * Valid only after setDialogDetails has run; before that the field is null and this throws.
     */
    public String getWuliu() {
        return et_wuliu.getText().toString();
    }

    public String getShifa() {
        return et_shifa.getText().toString();
    }

    public String getZhongdian() {
        return et_zhongdian.getText().toString();
    }

    public CheCiDialog(Context context) {
        super(context);
    }

    @Override
    protected void setDialogDetails(Context context, AlertDialog alertDialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.checi_dialog, null);
        alertDialog.setContentView(view);
        setCanceledOnTouchOutside(false);
        setDimAmount(0.6f);
        setIsFromBottom(false);
        setDialogGravity(Gravity.TOP);
        // Clearing these flags lets the EditText inputs gain focus and show the soft keyboard
        // inside the dialog window.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        et_wuliu = (EditText) view.findViewById(R.id.et_wuliu);
        et_shifa = (EditText) view.findViewById(R.id.et_shifa);
        et_zhongdian = (EditText) view.findViewById(R.id.et_zhongdian);
        tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        tv_sousuo = (TextView) view.findViewById(R.id.tv_sousuo);
        tv_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the inputs still hold their text when it
                // calls the three getters.
                onItem.onitemclick(0, 3);
                alertDialog.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Must be set before search is tapped, since that handler calls onItem without a check.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
