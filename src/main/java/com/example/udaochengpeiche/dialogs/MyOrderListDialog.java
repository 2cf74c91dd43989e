/*
 * Order-filter dialog anchored to the top of the screen. It has pickers for origin and destination
 * station and for start and end time, plus text fields for order number and shipper name and
 * phone. The NDialog base calls setDialogDetails to bind the views. Each tappable view sends its
 * own code through OnItem. The picker views only send their code and leave the dialog open; the
 * caller then writes the chosen value back with the matching setter. Confirm and cancel also
 * dismiss the dialog. On confirm, the caller collects every criterion through the getters.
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

public class MyOrderListDialog extends NDialog {
    TextView tv_shifazhan,tv_zhongdianzhan,tv_quxiao,tv_queding,tv_kaishi_shijian,tv_jieshu_shijian;
    EditText et_danhao,et_fahuoren_name,et_fahuoren_phone;
    /**
     * The time fields hold only what the setters stored. The station, number and shipper fields
     * are refreshed from their views by their getters.
     */
    String dahao,kaishi_shijian,jieshu_shijian,shifa,zhongdian,fahuo_name,fahuo_phone;
    OnItem onItem;
    public MyOrderListDialog(Context context) {
        super(context);
    }

    @Override
    protected void setDialogDetails(Context context, AlertDialog alertDialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_order_list_dialog, null);
        alertDialog.setContentView(view);
        setCanceledOnTouchOutside(false);
        setDimAmount(0.6f);
        setIsFromBottom(false);
        // The dialog is top-anchored, closes only through its buttons or back, and dims the screen
        // behind it to 60%.
        setDialogGravity(Gravity.TOP);
        // Clearing these flags lets the three EditTexts take focus and raise the soft keyboard.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tv_shifazhan=(TextView)view.findViewById(R.id.tv_shifazhan);
        tv_zhongdianzhan=(TextView)view.findViewById(R.id.tv_zhongdianzhan);
        tv_quxiao=(TextView)view.findViewById(R.id.tv_quxiao);
        tv_queding=(TextView)view.findViewById(R.id.tv_queding);
        tv_kaishi_shijian=(TextView)view.findViewById(R.id.tv_kaishi_shijian);
        tv_jieshu_shijian=(TextView)view.findViewById(R.id.tv_jieshu_shijian);
        et_danhao=(EditText)view.findViewById(R.id.et_danhao);
        et_fahuoren_phone=(EditText)view.findViewById(R.id.et_fahuoren_phone);
        et_fahuoren_name=(EditText)view.findViewById(R.id.et_fahuoren_name);
        // Codes: 1 start time, 2 end time, 3 confirm, 4 cancel, 5 origin station, 6 destination
        // station. Only 3 and 4 close the dialog.
        tv_kaishi_shijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,1);
            }
        });
        tv_jieshu_shijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,2);
            }
        });
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the getters still see the entered values.
                onItem.onitemclick(0,3);
                alertDialog.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,4);
                alertDialog.dismiss();
            }
        });
        tv_shifazhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,5);
            }
        });
        tv_zhongdianzhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,6);
            }
        });
    }
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public String getKaishi_shijian() {
        // Returns the stored value, not the TextView text. It stays null until setKaishi_shijian
        // has been called at least once.
        return kaishi_shijian;
    }

    public void setKaishi_shijian(String kaishi_shijian) {
        this.kaishi_shijian = kaishi_shijian;
        // The dialog must already be built, because tv_kaishi_shijian is assigned only in
        // setDialogDetails.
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
        // Trimmed view text, so a station shown as " A " comes back as "A".
        shifa=tv_shifazhan.getText().toString().trim();
        return shifa;
    }

    public String getZhongdian() {
        zhongdian=tv_zhongdianzhan.getText().toString().trim();
        return zhongdian;
    }

    public void setShifa(String shifa) {
        this.shifa = shifa;
        tv_shifazhan.setText(shifa);
    }

    public void setZhongdian(String zhongdian) {
        this.zhongdian = zhongdian;
        tv_zhongdianzhan.setText(zhongdian);
    }

    public String getDahao() {
        // Reads the order number straight from the EditText, so the value stored by setDahao is
        // replaced on each call.
        dahao=et_danhao.getText().toString();
        return dahao;
    }

    public void setDahao(String dahao) {
        this.dahao = dahao;
    }

    public String getFahuo_name() {
        fahuo_name=et_fahuoren_name.getText().toString();
        return fahuo_name;
    }

    public void setFahuo_name(String fahuo_name) {
        this.fahuo_name = fahuo_name;
        // This also fills the EditText, so a prefilled name is what getFahuo_name returns until
        // the user edits it.
        et_fahuoren_name.setText(fahuo_name);
    }

    public String getFahuo_phone() {
        fahuo_phone=et_fahuoren_phone.getText().toString();

        return fahuo_phone;
    }

    public void setFahuo_phone(String fahuo_phone) {
        this.fahuo_phone = fahuo_phone;
        et_fahuoren_phone.setText(fahuo_phone);
    }
}
