/*
 * Lists distribution centers to choose from. Each row shows the center's mec_name and
 * mec_detailed, and tapping anywhere in ll_main reports (position, 1) to the OnItem set by
 * setOnItem. The adapter keeps the caller's list, so refreshing means changing that list and
 * notifying the adapter; there is no addData.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.FenBoZhongXinBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 分拨中心选择，点行回调 (位置, 1)。
 */
public class FenBoZhongXinAdapter extends RecyclerView.Adapter<FenBoZhongXinAdapter.ViewHolder> {
    Context context;
    /**
     * The initial empty list is always replaced by the caller's list in the constructor.
     */
    List<FenBoZhongXinBean.DataDTO> dataDTOList = new ArrayList<>();
    /**
     * Set through setOnItem and called directly on a tap, so it must be set before any row can be
     * tapped.
     */
    OnItem onItem;

    public FenBoZhongXinAdapter(Context context, List<FenBoZhongXinBean.DataDTO> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fenbo_zhongxin_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText("" + dataDTOList.get(position).getMec_name());
        // Both fields are concatenated with "" to make the text passed to setText.
        holder.tv_dizhi.setText("" + dataDTOList.get(position).getMec_detailed());
        // The whole row layout is the tap target, so tapping the address also selects the center.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound. It points at the right item only
                // while the list matches what was last bound and notified.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDTOList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main;
        TextView tv_name, tv_dizhi;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
