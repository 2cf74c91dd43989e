/*
 * Renders TiXianJiLuBean.DataDTO.DataDT1 records as read-only rows: each string code from a record
 * is mapped to a fixed label, the time is formatted as a date, and the amount is shown with a
 * leading minus sign. The list comes from the constructor or addData; no click callback is set up,
 * so rows only display data. Each getTx_type, getType and getState value must be non-null, because
 * equals is called on it.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.TiXianJiLuBean;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class TiXianJiLuAdapter extends RecyclerView.Adapter<TiXianJiLuAdapter.ViewHolder> {
    List<TiXianJiLuBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;

    public TiXianJiLuAdapter(Context context, List<TiXianJiLuBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;


    }

    /**
     * Uses the given list object directly and redraws every row.
     */
    public void addData(List<TiXianJiLuBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tixian_jilu_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tv_danhao.setText("" + dataDT1List.get(position).getNumber());
        // Only "1" selects the first label; every other value, including an unknown one, shows the
        // second.
        if (dataDT1List.get(position).getTx_type().equals("1")) {
            holder.tv_leixing.setText("提现类型：余额");
        } else {
            holder.tv_leixing.setText("提现类型：保证金");
        }
        // "1" and "2" each pick their own label and any other value falls through to the third.
        if (dataDT1List.get(position).getType().equals("1")) {
            holder.tv_fangshi.setText("提现方式：微信");
        } else if (dataDT1List.get(position).getType().equals("2")) {
            holder.tv_fangshi.setText("提现方式：支付宝");
        } else {
            holder.tv_fangshi.setText("提现方式：银行卡");
        }
        // getTime is treated as seconds and multiplied by 1000L for milliseconds, so 86400 becomes
        // 86400000 before UtilBox.getDataStr formats it as year-month-day.
        long l = dataDT1List.get(position).getTime()*1000L;
        holder.tv_time.setText(UtilBox.getDataStr(l,"yyyy-MM-dd"));
        // State "0" and "1" each have their own text and colour; any other state gets the third
        // label in red, and setting the colour in every branch keeps recycled rows from showing a
        // stale colour.
        if (dataDT1List.get(position).getState().equals("0")) {
            holder.tv_type.setText("审核中");
            holder.tv_type.setTextColor(Color.parseColor("#21BB7E"));
        } else if (dataDT1List.get(position).getState().equals("1")){
            holder.tv_type.setText("提现成功");
            holder.tv_type.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.tv_type.setText("提现失败");
            holder.tv_type.setTextColor(Color.parseColor("#FF5656"));
        }
        // The amount is prefixed with a minus sign as text; the value itself is not changed.
        holder.tv_jine.setText("-"+dataDT1List.get(position).getMoney());


    }


    @Override
    public int getItemCount() {
        // One row per record; an empty list shows no rows.
        return dataDT1List.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holds the six text views that each row fills in.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao, tv_jine, tv_leixing, tv_fangshi, tv_type, tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_jine = itemView.findViewById(R.id.tv_jine);
            tv_leixing = itemView.findViewById(R.id.tv_leixing);
            tv_fangshi = itemView.findViewById(R.id.tv_fangshi);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }


}
