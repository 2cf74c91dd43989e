/*
 * Shows a list of order records as rows, each with a selection icon, order fields and action
 * buttons. The owning screen supplies the list through the constructor or addData and registers an
 * OnItem callback with setOnItem. Each tap is forwarded as onitemclick(position, code), where code
 * 1, 2, 3, 4 or 99 depends on which view was pressed. Selection state lives in each record's isB
 * value, which the icon click flips in place, so the adapter and its caller share and mutate the
 * same record objects.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.MyOrderBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {
    /**
     * Rows are drawn from this list. The constructor and addData replace the reference, so the
     * caller's list object is the one that is read and mutated.
     */
    List<MyOrderBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;
    OnItem onItem;

    public MyOrderAdapter(Context context, List<MyOrderBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces the held list with the given one instead of appending to it, then redraws every
     * row. Passing the same list again just refreshes the rows after outside edits.
     */
    public void addData(List<MyOrderBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.my_order_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An isB of 0 means unselected, and any other value draws the selected icon.
        if (dataDT1List.get(position).isB() == 0) {
            holder.iv_1.setImageResource(R.mipmap.select_no);
        } else {
            holder.iv_1.setImageResource(R.mipmap.select);
        }

        if (dataDT1List.get(position).getType() == 1) {//修改和作废只在类型1时显示
            holder.tv_xiugai.setVisibility(View.VISIBLE);
            holder.tv_zuofei.setVisibility(View.VISIBLE);
        } else {
            holder.tv_xiugai.setVisibility(View.GONE);
            holder.tv_zuofei.setVisibility(View.GONE);
        }

        // All listeners call onItem without a null check, so setOnItem must run before the user
        // can tap a row.
        holder.tv_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.tv_zuofei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 2);
            }
        });
        holder.tv_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 3);
            }
        });
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before the toggle, so it sees the old isB value. For example,
                // with isB 0 the caller is notified while the value is still 0, then isB becomes 1
                // and the full redraw shows the select icon.
                onItem.onitemclick(position, 4);
                if (dataDT1List.get(position).isB() == 0) {
                    dataDT1List.get(position).setB(1);
                } else {
                    dataDT1List.get(position).setB(0);
                }

                // Redraws every row, not only this one, so the icon is rebound from the new isB
                // value.
                notifyDataSetChanged();
            }
        });
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 99);
            }
        });

        //赋值
        holder.tv_danhao.setText("" + dataDT1List.get(position).getCpydh());
        // Prefixing "" turns each getter result into text, so a null field is shown as the word
        // null.
        holder.tv_fa_name.setText("" + dataDT1List.get(position).getFhr());
        holder.tv_daoda.setText("" + dataDT1List.get(position).getDd());
        holder.tv_jianshu.setText("" + dataDT1List.get(position).getJs());
        holder.tv_huoming.setText("" + dataDT1List.get(position).getHm());
        holder.tv_yunfei.setText(UtilBox.removeZero2("" + dataDT1List.get(position).getHj()));
        holder.tv_shou_name.setText("" + dataDT1List.get(position).getShr());
        holder.tv_shifa.setText("" + dataDT1List.get(position).getSf());
        // createtime is taken as seconds and multiplied up to milliseconds before formatting, so
        // 1700000000 becomes 1700000000000. A null or non-numeric value makes parseLong throw and
        // stops the bind.
        holder.tv_shijian.setText(UtilBox.getDataStr(Long.parseLong("" + dataDT1List.get(position).getCreatetime()) * 1000, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    /**
     * Delegates to the default, so rows report no stable id and all share one view type.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Looks up each child view once when a row is inflated, so binding only sets values on the
     * cached references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_xiugai, tv_zuofei, tv_xiangqing, tv_danhao, tv_fa_name, tv_daoda, tv_jianshu, tv_huoming, tv_yunfei, tv_shou_name, tv_shifa, tv_shijian;
        ImageView iv_1;
        LinearLayout ll_danhao;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_xiugai = itemView.findViewById(R.id.tv_xiugai);
            tv_zuofei = itemView.findViewById(R.id.tv_zuofei);
            tv_xiangqing = itemView.findViewById(R.id.tv_xiangqing);
            iv_1 = itemView.findViewById(R.id.iv_1);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_fa_name = itemView.findViewById(R.id.tv_fa_name);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_shou_name = itemView.findViewById(R.id.tv_shou_name);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
