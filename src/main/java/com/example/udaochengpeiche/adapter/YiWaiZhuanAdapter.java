/*
 * Lists orders in a RecyclerView, each row showing the order number, consignor, destination, piece
 * count, goods name, freight, a further amount, consignee, a creation time with minutes, and a
 * cancel text shown for every state except 7. Taps go to the OnItem set with setOnItem as the row
 * position plus an action code: 1 for details, 2 for cancel, 99 for the number area. addData
 * replaces the list and refreshes all rows, and the holder caches every child view once.
 */
package com.example.udaochengpeiche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.MyOrderBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list, the context for inflating rows and the tap callback, all set from outside.
 */
public class YiWaiZhuanAdapter extends RecyclerView.Adapter<YiWaiZhuanAdapter.ViewHolder> {
    //定义数组
    List<MyOrderBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    //上下文
    Context context;
    //接口
    OnItem onItem;

    /**
     * Keeps both references as given, so the caller's list is read directly at bind time.
     */
    public YiWaiZhuanAdapter(Context context, List<MyOrderBean.DataDTO.DataDT1> dataDT1List) {
        //引用上下文
        this.context = context;
        //引用数组
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces the list instead of appending, so a caller loading more pages has to pass the full
     * combined list.
     */
    public void addData(List<MyOrderBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        //刷新数据
        notifyDataSetChanged();
    }

    //选择布局
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定适配器布局
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yiwaizhuan_adapter, parent, false));
        // Inflates with the parent but attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView attaches it.
        return viewHolder;
    }

    //绑定数据
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //单号
        holder.tv_danhao.setText("" + dataDT1List.get(position).getCpydh());
        //发货人
        holder.tv_fa_name.setText("" + dataDT1List.get(position).getFhr());
        //到达地
        holder.tv_daoda.setText("" + dataDT1List.get(position).getDd());
        //件数
        holder.tv_jianshu.setText("" + dataDT1List.get(position).getJs());
        //货名
        holder.tv_huoming.setText("" + dataDT1List.get(position).getHm());
        //运费
        holder.tv_yunfei.setText(UtilBox.removeZero2("" + dataDT1List.get(position).getHj()));
        // Concatenating with "" turns any value into text, null included, which appears as the
        // word null.
        holder.tv_shifa.setText("" + dataDT1List.get(position).getSf());
        //收货人
        holder.tv_shou_name.setText("" + dataDT1List.get(position).getShr());
        //时间戳要乘以1000
        long createtime = Long.parseLong("" + dataDT1List.get(position).getCreatetime()) * 1000L;
        // Parsing "" + createtime as a long throws NumberFormatException on non-digits;
        // 1,600,000,000 seconds times 1000 gives 1,600,000,000,000 ms, formatted with hours and
        // minutes.
        String timedata = UtilBox.getDataStr(createtime, "yyyy-MM-dd HH:mm");
        holder.tv_shijian.setText(timedata);
        //状态为7的时候隐藏取消按钮
        int state = dataDT1List.get(position).getState();
        // State 7 hides the cancel text with GONE, which also frees its layout space; the else
        // branch has to set VISIBLE again because a reused holder that showed a state-7 row would
        // otherwise stay hidden. For example, state 3 shows it and state 7 hides it.
        if (state == 7) {
            holder.tv_quxiao.setVisibility(View.GONE);
        } else {
            holder.tv_quxiao.setVisibility(View.VISIBLE);
        }
        //详情点击事件
        holder.tv_xiangqing.setOnClickListener(new View.OnClickListener() {
            // Code 1 marks the details text; each bind replaces the listener and captures this
            // position.
            @Override
            public void onClick(View v) {
                //点击后回调
                onItem.onitemclick(position, 1);
            }
        });
        //取消点击事件
        holder.tv_quxiao.setOnClickListener(new View.OnClickListener() {
            // Code 2 can only arrive while the cancel text is visible, that is for a state other
            // than 7, since a GONE view takes no clicks.
            @Override
            public void onClick(View v) {
                //点击后回调
                onItem.onitemclick(position, 2);
            }
        });
        //单号点击事件
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            // Code 99 marks the number area, apart from the details and cancel codes.
            @Override
            public void onClick(View v) {
                //点击后回调
                onItem.onitemclick(position, 99);
            }
        });
    }

    //计算列表的长度
    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return dataDT1List.size();
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the base class, which reports no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the base class, so every row uses one view type and one layout.
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //控件
        TextView tv_xiangqing;
        LinearLayout ll_danhao;
        TextView tv_danhao;
        TextView tv_fa_name;
        TextView tv_daoda;
        TextView tv_jianshu;
        TextView tv_huoming;
        TextView tv_yunfei;
        TextView tv_shifa;
        TextView tv_shou_name;
        TextView tv_quxiao;
        TextView tv_shijian;

        /**
         * Each child is found once here, so binding only sets text, visibility and listeners.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_xiangqing = itemView.findViewById(R.id.tv_xiangqing);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_fa_name = itemView.findViewById(R.id.tv_fa_name);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_shou_name = itemView.findViewById(R.id.tv_shou_name);
            tv_quxiao = itemView.findViewById(R.id.tv_quxiao);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
        }
    }

    //设置点击回调
    public void setOnItem(OnItem onItem) {
        // Stores the one callback shared by all rows; listeners read this field at tap time, so it
        // has to be set before the first tap.
        this.onItem = onItem;
    }
}
