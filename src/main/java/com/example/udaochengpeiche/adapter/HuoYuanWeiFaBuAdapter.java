/*
 * Binds MyOrderBean.DataDTO.DataDT1 waybill rows: a select icon driven by isB(), several text
 * fields, and an editable charge field. Edits in that field are written straight into the bound
 * item by a TextWatcher, which is kept in the EditText's tag. Taps on the row, the icon and the
 * number area go to OnItem with a code and the row position. The adapter never changes isB itself,
 * so the caller must update the item and refresh before the icon changes.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.MyOrderBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 未发布货源的运单：可选中（回调 4），点行看详情（2），点单号复制（99）；外转费可改，改后写回 way_other_charge1。
 */
public class HuoYuanWeiFaBuAdapter extends RecyclerView.Adapter<HuoYuanWeiFaBuAdapter.ViewHolder> {
    Context context;
    List<MyOrderBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    OnItem onItem;

    public HuoYuanWeiFaBuAdapter(Context context, List<MyOrderBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Swaps the list reference, not a copy, and redraws every row. Later edits in the charge field
     * then write into items of the new list.
     */
    public void addData(List<MyOrderBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.huoyuan_wei_fabu_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyOrderBean.DataDTO.DataDT1 dataDT1 = dataDT1List.get(position);
        // isB() is compared with 1: a value of 1 shows the selected image, and any other value
        // shows the unselected one.
        holder.iv_1.setImageResource(dataDT1.isB() == 1 ? R.mipmap.select : R.mipmap.select_no);
        holder.tv_danhao.setText("" + dataDT1.getCpydh());
        holder.tv_shifa.setText("" + dataDT1.getSf());
        holder.tv_daoda.setText("" + dataDT1.getDd());
        holder.tv_huoming.setText("" + dataDT1.getHm());
        // Count, weight and volume get their units appended; for example, a js of 3 shows as 3件.
        holder.tv_jianshu.setText(dataDT1.getJs() + "件");
        holder.tv_zhongliang.setText(dataDT1.getZl() + "kg");
        holder.tv_tiji.setText(dataDT1.getTj() + "m³");
        // 复用的行先摘掉上次的监听，再填值，免得把值写进别的运单
        if (holder.et_waizhuanfei.getTag() instanceof TextWatcher) {
            holder.et_waizhuanfei.removeTextChangedListener((TextWatcher) holder.et_waizhuanfei.getTag());
        }
        // The field is filled while no watcher is attached, so showing the stored value writes
        // nothing back. The new watcher is added only after this line.
        holder.et_waizhuanfei.setText(dataDT1.getWay_other_charge1());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes into dataDT1, the item captured at bind time, so each keystroke updates
                // that waybill's way_other_charge1 as a string.
                dataDT1.setWay_other_charge1(s.toString());
            }
        };
        holder.et_waizhuanfei.addTextChangedListener(textWatcher);
        // The tag holds this watcher so that the next bind of this holder can find it and remove
        // it.
        holder.et_waizhuanfei.setTag(textWatcher);
        // All three listeners use the position captured at this bind, and each one needs setOnItem
        // to have been called before any tap.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 2);
            }
        });
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 4);
            }
        });
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 99);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main, ll_danhao;
        ImageView iv_1;
        TextView tv_danhao, tv_shifa, tv_daoda, tv_huoming, tv_jianshu, tv_zhongliang, tv_tiji;
        EditText et_waizhuanfei;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            iv_1 = itemView.findViewById(R.id.iv_1);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_zhongliang = itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji = itemView.findViewById(R.id.tv_tiji);
            et_waizhuanfei = itemView.findViewById(R.id.et_waizhuanfei);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
