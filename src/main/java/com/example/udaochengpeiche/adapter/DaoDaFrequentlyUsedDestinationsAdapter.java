/*
 * Lists frequently used destination names from DaoDaBean.DataDTO, one tappable TextView per row,
 * and forwards taps to the OnItem listener as the row index with code 1. There is no addData here;
 * the list passed to the constructor is the one shown.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.DaoDaBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class DaoDaFrequentlyUsedDestinationsAdapter extends RecyclerView.Adapter<DaoDaFrequentlyUsedDestinationsAdapter.ViewHolder> {

    Context context;
    List<DaoDaBean.DataDTO> daDaoListBean = new ArrayList<>();

    public DaoDaFrequentlyUsedDestinationsAdapter(Context context, List<DaoDaBean.DataDTO> daDaoListBean) {
        this.context = context;
        this.daDaoListBean = daDaoListBean;
    }

    @NonNull

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.frequently_used_destinations_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tv_name.setText("" + daDaoListBean.get(i).getMec_name());
        // Only the name text is clickable. The reported index i matches the backing list, so the
        // host can read the same entry with it.
        viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(i,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at 200, so a list of 350 entries shows only the first 200, and
        // entries past index 199 are never bound.
        if (daDaoListBean.size() > 200) {
            return 200;
        } else {
            return daDaoListBean.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // tv_name is the only view this row needs.
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
