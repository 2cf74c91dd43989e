/*
 * Renders order entries as cards whose buttons all report through one OnItem callback as
 * (position, code) pairs, leaving the handling to whoever calls setOnItem. Each entry's sfcj picks
 * one of two button groups: "1" shows ll_weichuli plus a selection image driven by the entry's b
 * flag, and any other value shows ll_waizhuan. The list is held by reference and swapped wholesale
 * by addData. The only state the adapter changes itself is b, which is toggled by tapping the
 * selection image.
 */
package com.example.udaochengpeiche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.MyOrderBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class TongHangOrderAdapter extends RecyclerView.Adapter<TongHangOrderAdapter.ViewHolder> {

    List<MyOrderBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;

    public TongHangOrderAdapter(Context context, List<MyOrderBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces the whole list instead of appending to it, then redraws every row; passing the same
     * list object again simply refreshes after the caller has edited it.
     */
    public void addData(List<MyOrderBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @NonNull
    @Override
    public TongHangOrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TongHangOrderAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.tonghang_order_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TongHangOrderAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Only the exact string "1" picks the first group; every other value falls through to the
        // else branch.
        if (dataDT1List.get(position).getSfcj().equals("1")) {
            holder.iv_1.setVisibility(View.VISIBLE);
            holder.ll_weichuli.setVisibility(View.VISIBLE);
            holder.ll_waizhuan.setVisibility(View.GONE);
            // A b of 0 shows select_no; any other value, such as 1 or 2, shows select.
            if (dataDT1List.get(position).isB() == 0) {
                holder.iv_1.setImageResource(R.mipmap.select_no);
            } else {
                holder.iv_1.setImageResource(R.mipmap.select);
            }
            // Codes 1 to 4 belong to this group and 5 to 7 to the other, so the receiver can tell
            // which button of which group fired; onItem must be set before any tap or the call
            // throws a NullPointerException.
            holder.tv_xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 1);
                }
            });
            holder.tv_zuofei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 2);
                }
            });
            holder.tv_xiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 3);
                }
            });
            holder.iv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before b is flipped, so it still sees the old value; with
                    // b at 0 the receiver reads 0, and the row then redraws with b at 1.
                    onItem.onitemclick(position, 4);

                    // Toggle rule: 0 becomes 1 and anything else becomes 0, so a stray 2 also
                    // resets to 0.
                    if (dataDT1List.get(position).isB() == 0) {
                        dataDT1List.get(position).setB(1);
                    } else {
                        dataDT1List.get(position).setB(0);
                    }
                    // Rebinding every row is what swaps between the select and select_no images
                    // for the tapped entry.
                    notifyDataSetChanged();
                }
            });

        } else {
            holder.iv_1.setVisibility(View.INVISIBLE);
            holder.ll_weichuli.setVisibility(View.GONE);
            holder.ll_waizhuan.setVisibility(View.VISIBLE);

            holder.tv_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 5);
                }
            });
            holder.tv_chengjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 6);
                }
            });
            holder.tv_waizhuan_xiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 7);
                }
            });
        }

        // Code 99 fires from every row whatever sfcj says, and it stays distinct from the group
        // codes 1 to 7.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 99);
            }
        });

        // The "" prefix turns each value into text, and a null field shows as the word null rather
        // than throwing.
        holder.tv_danhao.setText("" + dataDT1List.get(position).getCpydh());

        holder.tv_name.setText("" + dataDT1List.get(position).getFhr());
        holder.tv_daoda.setText("" + dataDT1List.get(position).getDd());
        // The piece count gets the 件 suffix, so a js of 5 shows as 5件.
        holder.tv_jianshu.setText(dataDT1List.get(position).getJs() + "件");
        holder.tv_huoming.setText("" + dataDT1List.get(position).getHm());
        holder.tv_yunfei.setText("" + dataDT1List.get(position).getYf());
        holder.tv_huokuan.setText("" + dataDT1List.get(position).getDshk());
    }

    @Override
    public int getItemCount() {
        // One row per entry with no cap; the list must not be null, since its size is read
        // directly.
        return dataDT1List.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_xiugai, tv_zuofei, tv_xiangqing;
        ImageView iv_1;
        TextView tv_danhao;
        TextView tv_name;
        TextView tv_daoda;
        TextView tv_jianshu;
        TextView tv_huoming;
        TextView tv_yunfei;
        TextView tv_huokuan;
        LinearLayout ll_danhao;
        LinearLayout ll_weichuli, ll_waizhuan;
        TextView tv_quxiao, tv_chengjie, tv_waizhuan_xiangqing;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_xiugai = itemView.findViewById(R.id.tv_xiugai);
            tv_zuofei = itemView.findViewById(R.id.tv_zuofei);
            tv_xiangqing = itemView.findViewById(R.id.tv_xiangqing);
            iv_1 = itemView.findViewById(R.id.iv_1);

            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_weichuli = itemView.findViewById(R.id.ll_weichuli);
            ll_waizhuan = itemView.findViewById(R.id.ll_waizhuan);
            tv_quxiao = itemView.findViewById(R.id.tv_quxiao);
            tv_chengjie = itemView.findViewById(R.id.tv_chengjie);
            tv_waizhuan_xiangqing = itemView.findViewById(R.id.tv_waizhuan_xiangqing);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);

            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
        }
    }

    OnItem onItem;

    /**
     * Must be called before rows can be tapped; the field is read at click time, so replacing it
     * later also redirects rows already bound.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
