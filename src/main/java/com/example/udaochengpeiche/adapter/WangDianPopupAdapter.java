/*
 * Lists each entry's mec_name as one tappable row and forwards a tap to the OnItem callback as
 * (position, 1). The list is held by reference, and addData swaps it for a new one and redraws all
 * rows.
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
import com.example.udaochengpeiche.bean.WangDianBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 网点适配器
 */
public class WangDianPopupAdapter extends RecyclerView.Adapter<WangDianPopupAdapter.ViewHolder> {

    List<WangDianBean.DataDTO> wangDianList = new ArrayList<>();
    Context context;

    public WangDianPopupAdapter(Context context, List<WangDianBean.DataDTO> wangDianList) {
        this.context = context;
        this.wangDianList = wangDianList;
    }

    /**
     * Replaces rather than appends; the old list is dropped.
     */
    public void addData(List<WangDianBean.DataDTO> wangDianList) {
        this.wangDianList = wangDianList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int i) {
        // Default type 0 for every row, so onCreateViewHolder ignores viewType.
        return super.getItemViewType(i);

    }

    @NonNull
    @Override
    public WangDianPopupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the wuliu_popup_adapter row layout, which must hold a TextView with id tv_1 for
        // the holder below.
        return new WangDianPopupAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.wuliu_popup_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WangDianPopupAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tv_1.setText("" + wangDianList.get(position).getMec_name());

        holder.tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setOnItem first; the position sent is the one captured at bind time.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wangDianList.size();
    }

    @Override
    public long getItemId(int position) {
        // The default returns RecyclerView.NO_ID, so rows carry no stable ids.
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
