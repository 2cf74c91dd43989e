/*
 * Shows each entry's mec_name as one tappable row and reports a tap to the OnItem callback as
 * (position, 1); it mirrors WangDianPopupAdapter, including the shared row layout, but over
 * WuLiuBean entries.
 */
package com.example.udaochengpeiche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.WuLiuBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流适配器
 */
public class WuLiuPopupAdapter extends RecyclerView.Adapter<WuLiuPopupAdapter.ViewHolder> {

    /**
     * Replaced by the constructor's argument, so the caller's own list object is what the rows
     * read.
     */
    List<WuLiuBean.DataDTO> wuLiuList = new ArrayList<>();
    Context context;

    public WuLiuPopupAdapter(Context context, List<WuLiuBean.DataDTO> wuLiuList) {
        this.context = context;
        this.wuLiuList = wuLiuList;
    }

    /**
     * Replaces the list outright and redraws all rows; earlier entries are not kept.
     */
    public void addData(List<WuLiuBean.DataDTO> wuLiuList) {
        this.wuLiuList = wuLiuList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);

    }

    @NonNull
    @Override
    public WuLiuPopupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same layout as WangDianPopupAdapter, so both rely on its tv_1 TextView.
        return new WuLiuPopupAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.wuliu_popup_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WuLiuPopupAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // A null mec_name shows as the text null because of the "" prefix.
        holder.tv_1.setText(""+wuLiuList.get(position).getMec_name());

        holder.tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only code 1 is sent; setOnItem must run before a tap.
                onItem.onitemclick(position,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike the destinations adapter, there is no 200-row cap here.
        return wuLiuList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_1;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_1 = itemView.findViewById(R.id.tv_1);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
