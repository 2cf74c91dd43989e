/*
 * Binds a list of entries to rows, one row per element of the list held in dataDT1List. The list
 * comes from the constructor or from addData. onBindViewHolder fills each row from its element and
 * picks the title text and label by the element's type. A tap on a row's ll_main is passed to the
 * OnItem given through setOnItem, with the row position and action code 1.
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
import com.example.udaochengpeiche.bean.BaoJiaLaiYuanBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 报价来源适配器
 *
 */
public class BaoJiaLaiYuanAdapter extends RecyclerView.Adapter<BaoJiaLaiYuanAdapter.ViewHolder> {
    Context context;
    OnItem onItem;
    /**
     * Starts empty, but the constructor replaces it with the caller's list, and the adapter keeps
     * that same list reference.
     */
    List<BaoJiaLaiYuanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    public BaoJiaLaiYuanAdapter(Context context, List<BaoJiaLaiYuanBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }


    /**
     * Replaces the held list rather than appending to it. notifyDataSetChanged then rebinds every
     * row, so the positions captured by click handlers match the new list.
     */
    public void addData(List<BaoJiaLaiYuanBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.baojia_laiyuan_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Type "1" rows show getCph with the 车辆 label, and any other type shows getName with the
        // 物流 label. getType must not be null, since equals is called on it.
        if (dataDT1List.get(position).getType().equals("1")){
            holder.tv_name.setText(""+dataDT1List.get(position).getCph());
            holder.tv_type.setText("车辆");
        }else {
            holder.tv_name.setText(""+dataDT1List.get(position).getName());
            holder.tv_type.setText("物流");

            // Longer names get a smaller font: a 5-character name gets size 20 and a 6-character
            // name gets 16. A null name counts as the 4-character text null. Type "1" rows never
            // set a size, so they keep whatever size the reused view last had.
            if ((""+dataDT1List.get(position).getName()).length()<=5){
                holder.tv_name.setTextSize(20);
            }else {
                holder.tv_name.setTextSize(16);
            }

        }
        holder.tv_jianjie.setText(""+dataDT1List.get(position).getIntroduction());
        holder.tv_shouji.setText(""+dataDT1List.get(position).getSjh());

        // The handler captures the position from this bind and calls onItem without a check, so
        // setOnItem must be called before the first tap.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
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
     * These overrides defer to the RecyclerView defaults, which give no stable ids and a single
     * view type, so every row uses the one layout.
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

        TextView tv_name;
        TextView tv_type;
        TextView tv_jianjie;
        TextView tv_shouji;
        LinearLayout ll_main;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_jianjie = itemView.findViewById(R.id.tv_jianjie);
            tv_shouji = itemView.findViewById(R.id.tv_shouji);
            ll_main = itemView.findViewById(R.id.ll_main);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

}
