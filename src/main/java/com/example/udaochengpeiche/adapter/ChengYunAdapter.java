/*
 * Binds carrier entries to rows that show getDhxxdz, getXm, getSjh and getCph as text. A tap on a
 * row's ll_1 is reported to the OnItem set through setOnItem, with the row's position and action
 * code 1. The list comes from the constructor or from addData, which replaces it and redraws every
 * row.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.ChengYunListBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 承运方适配器
 *
 */
public class ChengYunAdapter extends RecyclerView.Adapter<ChengYunAdapter.ViewHolder> {
    Context context;
    OnItem onItem;
    List<ChengYunListBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    public ChengYunAdapter(Context context, List<ChengYunListBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }


    /**
     * Swaps in the given list instead of merging it, then rebinds all rows so the click handlers
     * capture positions in the new list.
     */
    public void addData(List<ChengYunListBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chengyun_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Prepending "" turns each value into text, so a null field shows as the word null instead
        // of throwing.
        holder.tv_chengyunshang.setText(""+dataDT1List.get(position).getDhxxdz());
        holder.tv_name.setText(""+dataDT1List.get(position).getXm());
        holder.tv_dianhua.setText(""+dataDT1List.get(position).getSjh());
        holder.tv_chepai.setText(""+dataDT1List.get(position).getCph());
        // The handler captures the position from this bind and calls onItem unchecked, so
        // setOnItem must run before the first tap.
        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    /**
     * These overrides defer to the RecyclerView defaults: no stable ids and one view type for
     * every row.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_1;
        TextView tv_chengyunshang;
        TextView tv_name;
        TextView tv_dianhua;
        TextView tv_chepai;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_1 = itemView.findViewById(R.id.ll_1);
            tv_chengyunshang = itemView.findViewById(R.id.tv_chengyunshang);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_dianhua = itemView.findViewById(R.id.tv_dianhua);
            tv_chepai = itemView.findViewById(R.id.tv_chepai);

        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
