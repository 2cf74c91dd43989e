/*
 * Dialog with two editable station fields and confirm/cancel buttons. The NDialog base calls
 * setDialogDetails to build the content. Tapping tv_queding reports code 1 and tapping tv_quxiao
 * reports code 2 through OnItem. After each callback the dialog dismisses itself. The caller reads
 * the entered text with getShifa and getDaoda, typically inside the code-1 callback.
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

public class JieDanDialog extends NDialog {
    EditText et_shifazhan,et_zhongdianzhan;
    TextView tv_queding,tv_quxiao;
    /**
     * Reads the live EditText text on every call. It works only after setDialogDetails has bound
     * the view; before that the field is null.
     */
    public String getShifa() {
        return et_shifazhan.getText().toString();
    }
    public String getDaoda() {
        return et_zhongdianzhan.getText().toString();
    }
    OnItem onItem;
    public JieDanDialog(Context context) {
        super(context);
    }

    @Override
    protected void setDialogDetails(Context context, AlertDialog alertDialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.jiedan_dialog, null);
        alertDialog.setContentView(view);
        // The dialog can only be closed through its buttons or the back key, is pinned to the top
        // of the screen and dims the activity behind it to 60%.
        setCanceledOnTouchOutside(false);
        setDimAmount(0.6f);
        setIsFromBottom(false);
        setDialogGravity(Gravity.TOP);
        // Clearing these window flags lets the EditTexts take focus and bring up the soft
        // keyboard, which a plain AlertDialog window can otherwise block.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        et_shifazhan=(EditText)view.findViewById(R.id.et_shifazhan);
        et_zhongdianzhan=(EditText)view.findViewById(R.id.et_zhongdianzhan);
        tv_quxiao=(TextView)view.findViewById(R.id.tv_quxiao);
        tv_queding=(TextView)view.findViewById(R.id.tv_queding);
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the listener can still read both fields.
                onItem.onitemclick(0,1);
                alertDialog.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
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
