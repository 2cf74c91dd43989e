/*
 * Lists WuLiuBean.DataDTO items, one mec_name per row, and sends a tap anywhere on a row to the
 * OnItem listener with code 1. addData swaps in a new list and redraws every row, so the caller
 * reads the chosen item from the list it passed in last.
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
 * 归属物流公司列表
 */
public class GuiShuWuLiuAdapter extends RecyclerView.Adapter<GuiShuWuLiuAdapter.ViewHolder> {

    List<WuLiuBean.DataDTO> wuLiuList = new ArrayList<>();
    Context context;

    public GuiShuWuLiuAdapter(Context context, List<WuLiuBean.DataDTO> wuLiuList) {
        this.context = context;
        this.wuLiuList = wuLiuList;
    }

    /**
     * Replaces the whole list reference and appends nothing. Passing the same list again after
     * changing it also works, because notifyDataSetChanged rebinds every visible row.
     */
    public void addData(List<WuLiuBean.DataDTO> wuLiuList) {
        this.wuLiuList = wuLiuList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GuiShuWuLiuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuiShuWuLiuAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.guishu_wuliu_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GuiShuWuLiuAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tv_name.setText("" + wuLiuList.get(position).getMec_name());
        // The click is set on itemView, so the whole row responds, not just the text. onItem must
        // be set before any tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wuLiuList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
