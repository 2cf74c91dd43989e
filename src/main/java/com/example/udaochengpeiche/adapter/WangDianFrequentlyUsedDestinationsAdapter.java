/*
 * Shows the net_name of each entry as one tappable line and passes each tap to an OnItem callback
 * as (position, 1); only the first 200 entries of the list can ever be shown.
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
import com.example.udaochengpeiche.bean.NetWorkBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用目的地
 */
public class WangDianFrequentlyUsedDestinationsAdapter extends RecyclerView.Adapter<WangDianFrequentlyUsedDestinationsAdapter.ViewHolder> {

    List<NetWorkBean.DataDTO.DataDT1> netWorkList = new ArrayList<>();
    Context context;

    public WangDianFrequentlyUsedDestinationsAdapter(Context context, List<NetWorkBean.DataDTO.DataDT1> netWorkList) {
        this.context = context;
        this.netWorkList = netWorkList;
    }

    @NonNull
    @Override
    public WangDianFrequentlyUsedDestinationsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WangDianFrequentlyUsedDestinationsAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.frequently_used_destinations_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WangDianFrequentlyUsedDestinationsAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The "" prefix turns a null name into the text null instead of an exception.
        holder.tv_name.setText("" + netWorkList.get(position).getNet_name());

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 is the only code this adapter sends; the callback must be set through
                // setOnItem before any tap.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count: a list of 350 entries yields 200 rows, so entries at index 200 and
        // above are never bound, while 120 entries yield 120 rows.
        if (netWorkList.size() > 200) {
            return 200;
        }
        return netWorkList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    OnItem onItem;

    /**
     * Read when a name is tapped, so a later call here also redirects rows already on screen.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
