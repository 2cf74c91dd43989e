/*
 * Shows invited users in a RecyclerView with name, phone, a status label, a platform label, a
 * reward amount in yuan and a date. The list comes in through the constructor or addData, which
 * replaces it and refreshes all rows; rows have no tap callbacks. onBindViewHolder chooses the
 * status and platform text from string codes, each by comparing to "1" and falling back to a
 * second label for any other value.
 */
package com.example.udaochengpeiche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.YaoQingRenBean;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

//邀请人
public class YaoQingRenAdapter extends RecyclerView.Adapter<YaoQingRenAdapter.ViewHolder> {
    //定义上下文
    Context context;
    /**
     * Empty by default, but both the constructor and addData overwrite it with the caller's list.
     */
    List<YaoQingRenBean.DataDTO> dataDTOList = new ArrayList<>();

    //传递上下文和列表
    public YaoQingRenAdapter(Context context, List<YaoQingRenBean.DataDTO> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }

    /**
     * Replaces the list instead of appending, then rebinds every visible row.
     */
    public void addData(List<YaoQingRenBean.DataDTO> dataDTOList) {
        this.dataDTOList = dataDTOList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定适配器布局
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yaoqingren_adapter, parent, false));
        return viewHolder;
    }

    /**
     * ctime is turned into text and parsed as a long, so a non-numeric value throws
     * NumberFormatException; the seconds are multiplied by 1000, e.g. 1,600,000,000 becomes
     * 1,600,000,000,000 ms, before formatting as a year-month-day date.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //名称
        holder.tv_name.setText(""+dataDTOList.get(position).getName());
        //手机号
        holder.tv_phone.setText(""+dataDTOList.get(position).getMobile());
        //状态
        if (dataDTOList.get(position).getState().equals("1")){
            // State "1" gives the registered label and any other state gives the used label, each
            // with its own text color; both branches set the color because a reused holder would
            // otherwise keep the previous row's color. A null state throws at equals.
            holder.tv_shiyong.setText("已注册");
            holder.tv_shiyong.setTextColor(Color.parseColor("#0066B8"));
        }else {
            holder.tv_shiyong.setText("已使用");
            holder.tv_shiyong.setTextColor(Color.parseColor("#FEBF00"));
        }
        //类型
        if (dataDTOList.get(position).getPlat().equals("1")){
            // Only plat "1" maps to the first label; every other value, including an empty string,
            // maps to the second.
            holder.tv_leixing.setText("驿联达");
        }else {
            holder.tv_leixing.setText("速派客");
        }
        //金额
        holder.tv_jine.setText(UtilBox.removeZero2(""+dataDTOList.get(position).getMoney())+"元");
        //加工时间
        long  data=Long.parseLong(""+dataDTOList.get(position).getCtime())*1000L;
        //将时间戳转换为时间
        String dataStr = UtilBox.getDataStr(data, "yyyy-MM-dd");
        //时间
        holder.tv_shijian.setText(dataStr);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return dataDTOList.size();
    }

    //初始化适配器
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once in the constructor so binding does not search the view tree each time.
         */
        TextView tv_name;
        TextView tv_phone;
        TextView tv_shiyong;
        TextView tv_jine;
        TextView tv_leixing;
        TextView tv_shijian;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_shiyong = itemView.findViewById(R.id.tv_shiyong);
            tv_jine = itemView.findViewById(R.id.tv_jine);
            tv_leixing = itemView.findViewById(R.id.tv_leixing);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
        }
    }
}
