/*
 * Shows each ZhuanXianBean.DataDTO as one zhuanxian_adapter row, whose single text line joins
 * name, people and phone. Taps on ll_1 go to the OnItem listener with code 1, so setOnItem must
 * run before a row is tapped. addData swaps in a whole new list and redraws.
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
import com.example.udaochengpeiche.bean.ZhuanXianBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class ZhuanXianAdapter extends RecyclerView.Adapter<ZhuanXianAdapter.ViewHolder> {

    List<ZhuanXianBean.DataDTO> dataDTOList = new ArrayList<>();
    Context context;
    OnItem onItem;

    public ZhuanXianAdapter(Context context, List<ZhuanXianBean.DataDTO> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }

    /**
     * Replaces the held list rather than appending to it, then binds every row again.
     */
    public void addData(List<ZhuanXianBean.DataDTO> dataDTOList) {
        this.dataDTOList = dataDTOList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ZhuanXianAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZhuanXianAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.zhuanxian_adapter, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ZhuanXianAdapter.ViewHolder holder, int position) {
        // The three fields are joined by two spaces. String concatenation turns a null field into
        // the text null.
        holder.tv_chepai.setText(dataDTOList.get(position).getMec_name() + "" + "  " + dataDTOList.get(position).getMec_people() + "" + "  " + dataDTOList.get(position).getMec_tel() + "");
        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is what the listener receives, together with
                // the fixed code 1.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDTOList.size();
    }

    /**
     * This override and getItemId only delegate to the base class, so every row has view type 0
     * and no stable ids are reported.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_chepai;
        LinearLayout ll_1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_1 = itemView.findViewById(R.id.ll_1);
            tv_chepai = itemView.findViewById(R.id.tv_chepai);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
