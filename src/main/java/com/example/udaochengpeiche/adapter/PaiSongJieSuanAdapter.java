/*
 * Shows a list of delivery-order rows in a RecyclerView. Each row shows its way number, way_shr,
 * way_unload, piece count, goods name and cod amount, plus an amount field whose text is copied
 * back into the row's footing. The type string passed to the constructor picks the layout: "1"
 * shows a selection icon and a sign-status label, and any other value hides both. Taps and
 * accepted edits go to the OnItem callback as (position, code): 1 for ll_danhao, 2 for the icon, 3
 * for an amount edit and 4 for ll_main. setOnItem must be called before any row can be tapped or
 * edited.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.PaiSongJieSuanBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class PaiSongJieSuanAdapter extends RecyclerView.Adapter<PaiSongJieSuanAdapter.ViewHolder> {
    Context context;
    /**
     * The empty ArrayList is replaced by the constructor's list, and the adapter keeps that same
     * list object. Amount edits therefore write into row objects the caller also holds.
     */
    List<PaiSongJieSuanBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    /**
     * Compared with equals in onBindViewHolder, so it must be non-null.
     */
    String type;
    OnItem onItem;
    public PaiSongJieSuanAdapter(Context context, List<PaiSongJieSuanBean.DataDTO.DataDT1> dataDT1s, String type) {
        this.context = context;
        this.dataDT1s = dataDT1s;
        this.type = type;
    }

    /**
     * Replaces the whole list reference rather than appending to it, then redraws every row, so
     * callers pass the complete list.
     */
    public void addData(List<PaiSongJieSuanBean.DataDTO.DataDT1> dataDT1s) {
        this.dataDT1s = dataDT1s;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.paisong_jiesuan_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Layout for type "1": the selection icon and the sign-status label are visible.
        if(type.equals("1")){
            holder.iv_1.setVisibility(View.VISIBLE);
            // A B value of 0 shows the select image, and any other value shows select_no.
            if(dataDT1s.get(position).getB()==0){
                holder.iv_1.setImageResource(R.mipmap.select);
            }else{
                holder.iv_1.setImageResource(R.mipmap.select_no);
            }
            // Both branches disable the amount field and give it the bai_bg background, so in this
            // adapter it displays the footing rather than taking typed input.
            holder.tv_yunfei.setEnabled(false);
            holder.tv_yunfei.setBackgroundResource(R.drawable.bai_bg);
            holder.tv_qianshou.setVisibility(View.VISIBLE);
            // getWay_state must be non-null. The value "11" shows 已签收 in grey (#cccccc), and any
            // other value shows 未签收 in blue (#5A83F3).
            if(dataDT1s.get(position).getWay_state().equals("11")){
                holder.tv_qianshou.setText("已签收");
                holder.tv_qianshou.setBackgroundResource(R.drawable.bai_bg);
                holder.tv_qianshou.setTextColor(Color.parseColor("#cccccc"));
            }else{
                holder.tv_qianshou.setText("未签收");
                holder.tv_qianshou.setBackgroundResource(R.drawable.bai_bg);
                holder.tv_qianshou.setTextColor(Color.parseColor("#5A83F3"));
            }
        }else{
            holder.iv_1.setVisibility(View.GONE);
            holder.tv_yunfei.setEnabled(false);
            holder.tv_yunfei.setBackgroundResource(R.drawable.bai_bg);
            holder.tv_qianshou.setVisibility(View.GONE);
        }
        // Concatenating with "" turns a null value into the text "null" instead of throwing.
        holder.tv_danhao.setText(""+dataDT1s.get(position).getWay_number());
        holder.tv_name.setText(""+dataDT1s.get(position).getWay_shr());
        holder.tv_daoda.setText(""+dataDT1s.get(position).getWay_unload());
        holder.tv_jianshu.setText(dataDT1s.get(position).getWay_num()+"件");
        holder.tv_huoming.setText(""+dataDT1s.get(position).getWay_name());
        holder.tv_huokuan.setText(UtilBox.removeZero(""+dataDT1s.get(position).getWay_cod()));

        // A recycled holder still carries the watcher from the row it showed before, kept in its
        // tag. Removing it first stops setText below from firing the old watcher and writing this
        // row's footing into the earlier row.
        if (holder.tv_yunfei.getTag() instanceof TextWatcher) {
            holder.tv_yunfei.removeTextChangedListener((TextWatcher) holder.tv_yunfei.getTag());
        }
        // The text is set before the new watcher is attached, so binding a row does not itself
        // report an edit.
        holder.tv_yunfei.setText(UtilBox.removeZero2(dataDT1s.get(position).getFooting()));

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." is ignored. A leading dot gets a 0 in front, so ".5" becomes "0.5";
                // the insert changes s, so the checks below see the fixed text. Text ending in a
                // dot, such as "12.", is not saved until a digit follows, as in "12.5".
                if (!s.toString().equals(".")) {
                    if (s.toString().startsWith(".")) {
                        s.insert(0, "0");
                    }
                    if (!s.toString().endsWith(".")) {
                        dataDT1s.get(position).setFooting(s.toString());
                        onItem.onitemclick(position,3);
                    }
                }
            }
        };
        holder.tv_yunfei.addTextChangedListener(textWatcher);
        // The tag keeps this watcher so that the next bind of this holder can find it and remove
        // it.
        holder.tv_yunfei.setTag(textWatcher);

        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,2);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,4);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null: a null list from the constructor or addData throws here.
        return dataDT1s.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_danhao,ll_main;
        ImageView iv_1;
        TextView tv_danhao,tv_name,tv_daoda,tv_jianshu,tv_huoming,tv_huokuan,tv_qianshou;
        EditText tv_yunfei;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            ll_main = itemView.findViewById(R.id.ll_main);
            iv_1 = itemView.findViewById(R.id.iv_1);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_qianshou = itemView.findViewById(R.id.tv_qianshou);
        }
    }


}
