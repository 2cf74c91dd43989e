/*
 * Shows spending records in a RecyclerView, one row per record, with a waybill number, spending
 * type, date, amount with a minus sign and a payment-method label. The list comes in through the
 * constructor, and addData later replaces it and refreshes every row. onCreateViewHolder inflates
 * one row layout, its ViewHolder caches the five text views, and onBindViewHolder fills them from
 * the record at the given position. The adapter reads the caller's own list, not a copy.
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
import com.example.udaochengpeiche.bean.XiaoFeiJiLuBean;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

//消费记录
public class XiaoFeiJiLuAdapter extends RecyclerView.Adapter<XiaoFeiJiLuAdapter.ViewHolder> {
    //定义上下文
    Context context;
    //定义列表
    List<XiaoFeiJiLuBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    //传递上下文和列表
    public XiaoFeiJiLuAdapter(Context context, List<XiaoFeiJiLuBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces the whole list instead of appending to it, then notifyDataSetChanged makes every
     * visible row rebind from the new list.
     */
    public void addData(List<XiaoFeiJiLuBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    /**
     * Passes the parent but attachToRoot false, so the row gets the parent's layout params while
     * RecyclerView attaches the view itself.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定适配器布局
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.xiaofei_jilu_adapter, parent, false));
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //设置运单编号
        holder.tv_yundanhao.setText("" + dataDT1List.get(position).getWay_number());
        //设置消费类型
        holder.tv_fuwu_leixing.setText("消费类型：" + dataDT1List.get(position).getMemo());
        //设置时间，时间戳要乘以1000
        long createtime = dataDT1List.get(position).getCreatetime() * 1000L;
        // The seconds become milliseconds, e.g. 1,600,000,000 times 1000 = 1,600,000,000,000, and
        // are shown as a date with no time of day; the long literal keeps the product in long
        // arithmetic.
        String timedata = UtilBox.getDataStr(createtime, "yyyy-MM-dd");
        holder.tv_time.setText(timedata);
        //设置金额
        holder.tv_jine.setText("-" + dataDT1List.get(position).getMoney());
        //设置支付方式，1:微信 2:支付宝 3:银行卡 4:余额
        String lx = dataDT1List.get(position).getLx();
        //判断支付方式
        switch (lx) {
            // Only the codes "1" to "4" set a label; for any other code no case matches and
            // setText is not called, and a null code makes the switch throw a
            // NullPointerException.
            case "1":
                holder.tv_zhifu_fangshi.setText("支付方式：微信");
                break;
            case "2":
                holder.tv_zhifu_fangshi.setText("支付方式：支付宝");
                break;
            case "3":
                holder.tv_zhifu_fangshi.setText("支付方式：银行卡");
                break;
            case "4":
                holder.tv_zhifu_fangshi.setText("支付方式：余额");
                break;
        }
    }

    @Override
    public int getItemCount() {

        // The row count is the list size, so an empty list shows no rows.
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

    //初始化适配器
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once in the constructor, so binding does not search the row's view tree each time.
         */
        TextView tv_yundanhao;
        TextView tv_fuwu_leixing;
        TextView tv_jine;
        TextView tv_zhifu_fangshi;
        TextView tv_time;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_yundanhao = itemView.findViewById(R.id.tv_yundanhao);
            tv_fuwu_leixing = itemView.findViewById(R.id.tv_fuwu_leixing);
            tv_jine = itemView.findViewById(R.id.tv_jine);
            tv_zhifu_fangshi = itemView.findViewById(R.id.tv_zhifu_fangshi);
            tv_time = itemView.findViewById(R.id.tv_time);

        }
    }
}
