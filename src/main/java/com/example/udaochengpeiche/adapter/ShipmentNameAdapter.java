package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.BaoZhuangBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 货名选择框，每格一个货名，点击回调 1
 */
public class ShipmentNameAdapter extends RecyclerView.Adapter<ShipmentNameAdapter.ViewHolder> {

    Context context;
    List<BaoZhuangBean.DataDTO> dataDTOList = new ArrayList<>();

    public ShipmentNameAdapter(Context context, List<BaoZhuangBean.DataDTO> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shipment_name_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText("" + dataDTOList.get(position).getName());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDTOList.size();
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
