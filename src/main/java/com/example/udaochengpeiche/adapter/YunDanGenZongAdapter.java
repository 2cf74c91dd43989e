/*
 * Lists waybill tracking entries, each row showing a description and a formatted time, with no
 * click handling. Entries come from the constructor or from addData, which replaces the list
 * reference and refreshes all rows. The item count follows the list size.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.GuiJiBean;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单跟踪记录：每行一条描述和时间。
 */
public class YunDanGenZongAdapter extends RecyclerView.Adapter<YunDanGenZongAdapter.ViewHolder> {
    Context context;
    List<GuiJiBean.DataDTO> dataDTOList = new ArrayList<>();

    public YunDanGenZongAdapter(Context context, List<GuiJiBean.DataDTO> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }

    public void addData(List<GuiJiBean.DataDTO> dataDTOList) {
        this.dataDTOList = dataDTOList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yundan_genzong_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // "" + shows a null description as the text "null" instead of passing null.
        holder.tv_content.setText("" + dataDTOList.get(position).getContent());
        // createtime is in seconds and is scaled to milliseconds before formatting with the
        // pattern yyyy-MM-dd HH:mm. For example, 60 s becomes 60000 ms. Both operands are long, so
        // the product cannot overflow int.
        holder.tv_shijian.setText(UtilBox.getDataStr(dataDTOList.get(position).getCreatetime() * 1000L, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        return dataDTOList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content, tv_shijian;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
        }
    }
}
