/*
 * Shows a list of arrival outlet names followed by one extra row that works as an add button.
 * getItemCount reports one more row than the list holds, and onBindViewHolder recognises that
 * extra row by position equal to the list size, showing tv_add there instead of a name and delete
 * icon. Taps go to OnItem as code 1 for add and code 2 for delete, carrying the row position.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 到达网点的适配器
 */
public class DaoDaWangDianAdapter extends RecyclerView.Adapter<DaoDaWangDianAdapter.ViewHolder> {
    Context context;
    List<String> stringList = new ArrayList<>();

    public DaoDaWangDianAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    /**
     * Replaces the backing list by reference and redraws every row, including the trailing add
     * row.
     */
    public void addData(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DaoDaWangDianAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DaoDaWangDianAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.dao_da_wang_dian_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DaoDaWangDianAdapter.ViewHolder holder, int position) {

        // With 3 names, rows 0 to 2 show names and row 3 is the add row; an empty list gives a
        // single add row at position 0. stringList.get is only reached for positions below the
        // size.
        if (position == stringList.size()) {
            // 到达最后一位
            holder.tv_1.setVisibility(View.GONE);
            holder.tv_add.setVisibility(View.VISIBLE);
            holder.iv_shanchu.setVisibility(View.GONE);
        } else {
            holder.tv_1.setVisibility(View.VISIBLE);
            holder.iv_shanchu.setVisibility(View.VISIBLE);
            holder.tv_add.setVisibility(View.GONE);
            holder.tv_1.setText(stringList.get(position));
        }
        // Both listeners are set on every row, but the hidden one is GONE and gets no taps, so add
        // fires only from the last row and delete only from name rows.
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.iv_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra row is the add button, which onBindViewHolder detects by position equal to the
        // size.
        return stringList.size() +1;
    }

    /**
     * This override and the next only defer to RecyclerView defaults: no stable ids and one view
     * type.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_1, tv_add;
        ImageView iv_shanchu;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_add = itemView.findViewById(R.id.tv_add);
            iv_shanchu = itemView.findViewById(R.id.iv_shanchu);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
