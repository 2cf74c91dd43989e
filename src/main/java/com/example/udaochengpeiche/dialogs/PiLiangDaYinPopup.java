/*
 * Shows a centered batch-print dialog with two tap-to-toggle options and two buttons. Each option
 * row flips its int flag between 0 and 1 and swaps its icon, and the caller reads the flags
 * through getCungen and getKehu. Both buttons report through the OnItem callback, 1 for tv_fou and
 * 2 for tv_shi, and then dismiss the popup, so setOnItem must be called before the user can tap.
 */
package com.example.udaochengpeiche.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class PiLiangDaYinPopup extends CenterPopupView {
    ImageView iv_cungen;
    ImageView iv_kehu;
    LinearLayout ll_cungen;
    LinearLayout ll_kehu;
    /**
     * Starts at 0 unless setCungen is called first; onCreate does not match the icon to a preset
     * value, so only taps change the image.
     */
    int cungen;
    int kehu;
    OnItem onItem;

    public int getCungen() {
        return cungen;
    }

    public void setCungen(int cungen) {
        this.cungen = cungen;
    }

    public int getKehu() {
        return kehu;
    }

    public void setKehu(int kehu) {
        this.kehu = kehu;
    }

    public PiLiangDaYinPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.piliang_dayin_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ll_cungen = findViewById(R.id.ll_cungen);
        ll_kehu = findViewById(R.id.ll_kehu);
        iv_cungen = findViewById(R.id.iv_cungen);
        iv_kehu = findViewById(R.id.iv_kehu);
        findViewById(R.id.tv_fou).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller can still read both flags from
                // inside it.
                onItem.onitemclick(0,1);
                dismiss();
            }
        });
        findViewById(R.id.tv_shi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,2);
                dismiss();
            }
        });
        ll_cungen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the flag is 0 it becomes 1 and shows select_no; any other value becomes 0 and
                // shows select. A value preset to 5, for example, turns into 0 on the first tap.
                if(cungen==0){
                    cungen = 1;
                    iv_cungen.setImageResource(R.mipmap.select_no);
                }else{
                    cungen = 0;
                    iv_cungen.setImageResource(R.mipmap.select);

                }
            }
        });
        ll_kehu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle rule as the cungen row, kept independently for kehu.
                if(kehu==0){
                    kehu = 1;
                    iv_kehu.setImageResource(R.mipmap.select_no);
                }else{
                    kehu = 0;
                    iv_kehu.setImageResource(R.mipmap.select);

                }
            }
        });
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
