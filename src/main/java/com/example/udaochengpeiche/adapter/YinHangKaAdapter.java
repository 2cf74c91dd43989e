/*
 * Renders bank cards, showing bank name, card number and holder on each row, plus a default-card
 * label. Each row has three tap targets, and each reports its position and an action type to the
 * OnItem set through setOnItem. Data comes from the constructor or from addData, which replaces
 * the list reference and refreshes every row. A card's is_default value chooses both the label
 * text and its colour.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.YinHangKaBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表。点击回调 type：1 设为默认，2 编辑，3 删除。
 */
public class YinHangKaAdapter extends RecyclerView.Adapter<YinHangKaAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller and the adapter share one list.
     */
    List<YinHangKaBean.DataDTO> dataDTOList = new ArrayList<>();
    Context context;

    public YinHangKaAdapter(Context context, List<YinHangKaBean.DataDTO> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }

    /*添加数据*/
    public void addData(List<YinHangKaBean.DataDTO> dataDTOList) {
        this.dataDTOList = dataDTOList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.yinhangka_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // "" + turns a null bank name or card number into the text "null" rather than passing null
        // to setText.
        viewHolder.tv_bank_name.setText(dataDTOList.get(i).getBank_name() + "");
        viewHolder.tv_bank_card.setText(dataDTOList.get(i).getBank_card() + "");
        viewHolder.tv_name.setText("持卡人：" + dataDTOList.get(i).getName());
        // Putting the constant first means a null is_default takes the else branch without
        // throwing. For example, "1" gives a green 默认卡, while "0" or null gives a grey 设为默认. Both
        // branches set text and colour because holders are recycled. Setting only one would leave
        // another card's label on the reused row.
        if ("1".equals(dataDTOList.get(i).getIs_default())) {
            viewHolder.tv_moren.setText("默认卡");
            viewHolder.tv_moren.setTextColor(Color.parseColor("#21BB7E"));
        } else {
            viewHolder.tv_moren.setText("设为默认");
            viewHolder.tv_moren.setTextColor(Color.parseColor("#333333"));
        }
        // Listeners are reassigned on every bind, so a recycled holder reports the newly bound
        // position i and not its old one.
        viewHolder.tv_moren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fires type 1 even when the card is already the default, so the listener decides
                // whether anything needs to change.
                onItem.onitemclick(i, 1);
            }
        });
        viewHolder.tv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(i, 2);
            }
        });
        viewHolder.tv_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(i, 3);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDTOList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder, so binding only sets text, colour and listeners.
         */
        TextView tv_bank_name, tv_bank_card, tv_name, tv_moren, tv_bianji, tv_shanchu;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_bank_name = itemView.findViewById(R.id.tv_bank_name);
            tv_bank_card = itemView.findViewById(R.id.tv_bank_card);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_moren = itemView.findViewById(R.id.tv_moren);
            tv_bianji = itemView.findViewById(R.id.tv_bianji);
            tv_shanchu = itemView.findViewById(R.id.tv_shanchu);
        }
    }

    /**
     * Read inside each click listener at tap time, so it must be set before the user taps any of
     * the three targets.
     */
    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
