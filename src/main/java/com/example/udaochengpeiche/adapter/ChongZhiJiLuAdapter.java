/*
 * Renders recharge history rows from ChongZhiJiLuBean.DataDTO entries: order number, amount with a
 * leading plus sign, payment method, formatted time and recharge category. The list is held by
 * reference and replaced whole through addData, which redraws everything, and the rows have no
 * click handling.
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
import com.example.udaochengpeiche.bean.ChongZhiJiLuBean;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录的适配器
 */
public class ChongZhiJiLuAdapter extends RecyclerView.Adapter<ChongZhiJiLuAdapter.ViewHolder> {
    Context context;
    List<ChongZhiJiLuBean.DataDTO> dataDTOList = new ArrayList<>();

    public ChongZhiJiLuAdapter(Context context, List<ChongZhiJiLuBean.DataDTO> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }

    /**
     * Replaces rather than appends; the caller's list object becomes the adapter's backing list.
     */
    public void addData(List<ChongZhiJiLuBean.DataDTO> dataDTOList) {
        this.dataDTOList = dataDTOList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChongZhiJiLuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChongZhiJiLuAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.chongzhi_jilu_adapter, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ChongZhiJiLuAdapter.ViewHolder holder, int position) {
        holder.tv_danhao.setText("" + dataDTOList.get(position).getNumber());
        // The plus sign is added as text, so an amount of 50 shows as "+50".
        holder.tv_jine.setText("+" + dataDTOList.get(position).getMoney());
        // Type "1" picks the first payment label, and any other value gets the second.
        if (dataDTOList.get(position).getType().equals("1")) {
            holder.tv_1.setText("充值方式：微信");
        } else {
            holder.tv_1.setText("充值方式：支付宝");
        }
        // Time arrives in seconds. Casting to long before multiplying keeps the product in 64-bit
        // arithmetic, so 60 seconds becomes 60000 milliseconds without int overflow for large
        // timestamps.
        long timestamp_long = (long) dataDTOList.get(position).getTime() * 1000;
        holder.tv_time.setText(UtilBox.getDataStr(timestamp_long, "yyyy-MM-dd HH:mm"));
        // Appending "" turns the category into a string so it can be switched on whatever its
        // type. A value outside 1 to 5 matches no case and leaves tv_lexing with the text it
        // already had.
        switch (dataDTOList.get(position).getCz_type() + "") {
            case "1"://余额
                holder.tv_lexing.setText("充值类型：余额");
                break;
            case "2"://保证金
                holder.tv_lexing.setText("充值类型：保证金");
                break;
            case "3"://在线
                holder.tv_lexing.setText("充值类型：在线支付");
                break;
            case "4"://奖励金
                holder.tv_lexing.setText("充值类型：奖励金");
                break;
            case "5"://短信
                holder.tv_lexing.setText("充值类型：短信充值");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataDTOList.size();
    }

    /**
     * This override and the next only defer to RecyclerView defaults: no stable ids and a single
     * view type.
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

        TextView tv_danhao, tv_jine, tv_1, tv_time, tv_lexing;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_jine = itemView.findViewById(R.id.tv_jine);
            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_lexing = itemView.findViewById(R.id.tv_lexing);
        }
    }

}
