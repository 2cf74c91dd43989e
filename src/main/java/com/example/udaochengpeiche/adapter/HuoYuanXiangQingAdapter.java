/*
 * Shows one train record from HuoYuanXiangQingCheDataBean as a header row followed by its waybill
 * rows, all read through getData(). getItemViewType marks position 0 as the header and every other
 * position as a body row. A body row at position p shows getYd().get(p), so entry 0 of yd is never
 * drawn, and the row count equals yd's size. Taps go to OnItem: code 1 comes from the header, and
 * codes 3 and 4 come from body rows.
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
import com.example.udaochengpeiche.bean.HuoYuanXiangQingCheDataBean;
import com.example.udaochengpeiche.interfaces.OnItem;

/**
 * 货源详情。位置 0 是车次头部（运单列表第 0 项是调用方插入的空行），其余是运单。
 * 回调：1 复制车次号，3 复制运单号，4 查看运单。
 */
public class HuoYuanXiangQingAdapter extends RecyclerView.Adapter {
    Context context;
    OnItem onItem;
    /**
     * Held by reference and read on every bind and count, so changes to it appear only after the
     * adapter is notified.
     */
    HuoYuanXiangQingCheDataBean huoYuanXiangQingCheDataBean;

    public HuoYuanXiangQingAdapter(Context context, HuoYuanXiangQingCheDataBean huoYuanXiangQingCheDataBean) {
        this.context = context;
        this.huoYuanXiangQingCheDataBean = huoYuanXiangQingCheDataBean;
    }

    /**
     * Returned by getItemViewType and checked in onCreateViewHolder to pick the layout.
     */
    private static final int Head = 1;
    private static final int BODY = 2;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Head) {
            return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.huoyuan_xiangqing_head_adapter, parent, false));
        } else {
            return new BodyViewHolder(LayoutInflater.from(context).inflate(R.layout.huoyuan_xiangqing_adapter, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, chosen by onCreateViewHolder from the view type, decides the branch,
        // so the header branch runs only at position 0.
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // Header fields come from getData() itself, not from any yd entry.
            headViewHolder.tv_checi.setText("" + huoYuanXiangQingCheDataBean.getData().getTra_number());
            headViewHolder.tv_shifa.setText("" + huoYuanXiangQingCheDataBean.getData().getSf());
            headViewHolder.tv_daoda.setText("" + huoYuanXiangQingCheDataBean.getData().getDd());
            headViewHolder.ll_checi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 1 is always sent with position 0, since only the header sends it.
                    onItem.onitemclick(position, 1);
                }
            });
        } else {
            BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
            // Uses the adapter position directly as the yd index; for example, position 2 shows yd
            // item 2, and the header takes the place of item 0.
            HuoYuanXiangQingCheDataBean.DataDTO.YdDTO ydDTO = huoYuanXiangQingCheDataBean.getData().getYd().get(position);
            bodyViewHolder.tv_danhao.setText("" + ydDTO.getCpydh());
            bodyViewHolder.tv_shifa.setText("" + ydDTO.getSf());
            bodyViewHolder.tv_daoda.setText("" + ydDTO.getDd());
            bodyViewHolder.tv_huoming.setText("" + ydDTO.getHm());
            bodyViewHolder.tv_jianshu.setText(ydDTO.getJs() + "件");
            bodyViewHolder.ll_danhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Codes 3 and 4 arrive with the yd index of the tapped waybill.
                    onItem.onitemclick(position, 3);
                }
            });
            bodyViewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 4);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The header is counted within yd's size: if yd holds 1 placeholder and 3 waybills, 4 rows
        // appear. An empty yd shows nothing, not even the header.
        return huoYuanXiangQingCheDataBean.getData().getYd().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return Head;
        }
        return BODY;
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_checi;
        TextView tv_checi, tv_shifa, tv_daoda;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_checi = itemView.findViewById(R.id.ll_checi);
            tv_checi = itemView.findViewById(R.id.tv_checi);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
        }
    }

    public class BodyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main, ll_danhao;
        TextView tv_danhao, tv_shifa, tv_daoda, tv_huoming, tv_jianshu;

        public BodyViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
