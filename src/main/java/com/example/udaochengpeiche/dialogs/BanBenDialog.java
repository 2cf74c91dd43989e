/*
 * Shows a centered, dimmed update prompt that outside taps don't close. The setDialogDetails
 * override inflates the layout, fills in the version, size and notes text, and wires two controls.
 * The close icon only dismisses, while the update button reports to the listener and then
 * dismisses.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.necer.ndialog.NDialog;

/**
 * 发现新版本：版本号、安装包大小、更新内容；“立即更新”回调 1 并关闭
 */
public class BanBenDialog extends NDialog {
    TextView tv_banben, tv_tiji, tv_content, tv_gengxin;
    ImageView iv_close;
    String banBen, tiJi, content;
    OnItem onItem;

    public BanBenDialog(Context context, String banBen, String tiJi, String content) {
        super(context);
        this.banBen = banBen;
        this.tiJi = tiJi;
        this.content = content;
    }

    @Override
    protected void setDialogDetails(Context context, AlertDialog alertDialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.banben_dialog, null);
        alertDialog.setContentView(view);
        // Outside taps are ignored, so the prompt closes through its own controls.
        setCanceledOnTouchOutside(false);
        setDimAmount(0.6f);
        setIsFromBottom(false);
        setDialogGravity(Gravity.CENTER);
        tv_banben = (TextView) view.findViewById(R.id.tv_banben);
        tv_tiji = (TextView) view.findViewById(R.id.tv_tiji);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_gengxin = (TextView) view.findViewById(R.id.tv_gengxin);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        // The prefixes are fixed text; a null banBen or tiJi shows as "null" after the prefix,
        // through string concatenation.
        tv_banben.setText("发现新版本：" + banBen);
        tv_tiji.setText("安装包大小：" + tiJi);
        tv_content.setText(content);
        tv_gengxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes position 0 and value 1, so the listener gets the same pair on
                // every tap; it runs before dismiss.
                onItem.onitemclick(0, 1);
                alertDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Must be set before the user taps update, since that handler calls onItem directly.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
