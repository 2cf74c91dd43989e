/*
 * Shows recharge amounts as a list of strings, where the last entry is the custom-amount option
 * and every earlier entry is a selectable preset. The selected row index is kept in the field p.
 * onBindViewHolder paints the row at p as selected. A tap on any row is first forwarded to the
 * OnItem listener with code 1, and a tap on a preset also stores its position in p and redraws all
 * rows. setOnItem has to be called before the first tap.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值的适配器
 */
public class ChongZhiAdapter extends RecyclerView.Adapter<ChongZhiAdapter.ViewHolder> {
    Context context;
    List<String> stringList = new ArrayList<>();

    public ChongZhiAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    /**
     * Replaces the backing list by reference instead of appending to it, then redraws every row; p
     * keeps its old value.
     */
    public void addData(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChongZhiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChongZhiAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.chongzhi_adapter, parent, false));
    }

    /**
     * Index of the selected preset. Java starts an int field at 0, so the first row shows as
     * selected until another preset is tapped, and only positions below size-1 are ever stored
     * here.
     */
    int p;

    @Override
    public void onBindViewHolder(@NonNull ChongZhiAdapter.ViewHolder holder, int position) {
        holder.tv_1.setText(stringList.get(position));
        // Both branches set background and text colour because a recycled holder keeps whatever
        // styling the previous row gave it.
        if (position != stringList.size() - 1) {
            //普通充值选项
            holder.tv_1.setTextSize(20);
            if (p == position) {
                holder.rl_1.setBackgroundResource(R.drawable.chongzhi_select);
                holder.tv_1.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.rl_1.setBackgroundResource(R.drawable.chongzhi_select_no);
                holder.tv_1.setTextColor(Color.parseColor("#999999"));
            }
        } else {
            //自定义充值的选项
            holder.tv_1.setTextSize(16);
            holder.rl_1.setBackgroundResource(R.drawable.chongzhi_select_no);
            holder.tv_1.setTextColor(Color.parseColor("#999999"));
        }
        holder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
                // A tap on the custom option only notifies the listener, so the highlight stays on
                // the last chosen preset.
                if (position != stringList.size() - 1) {
                    p = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_1;
        RelativeLayout rl_1;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rl_1 = itemView.findViewById(R.id.rl_1);
            tv_1 = itemView.findViewById(R.id.tv_1);

        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
