/*
 * Fills each row with the lxr and lxdh values of a MailListBean.DataDTO and sends a tap on ll_1 to
 * OnItem as code 1 with the position. addData swaps in the caller's newest list, and the position
 * indexes the list that was bound last.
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
import com.example.udaochengpeiche.bean.MailListBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写发货人/收货人时弹出的通讯录联想列表：每行联系人和电话，点击回调 1
 */
public class TongXunPopupAdapter extends RecyclerView.Adapter<TongXunPopupAdapter.ViewHolder> {

    Context context;
    List<MailListBean.DataDTO> dataDTOList = new ArrayList<>();

    /**
     * Keeps the caller's list reference as it is.
     */
    public TongXunPopupAdapter(Context context, List<MailListBean.DataDTO> dataDTOList) {
        this.context = context;
        this.dataDTOList = dataDTOList;
    }

    /**
     * 换成调用方的列表（不复制）并整体刷新
     */
    public void addData(List<MailListBean.DataDTO> dataDTOList) {
        this.dataDTOList = dataDTOList;
        // notifyDataSetChanged rebinds every visible row, so the listeners pick up positions in
        // the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tongxun_popup_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both fields are prefixed with "" so that setText receives a String whatever the getters
        // return.
        holder.tv_name.setText("" + dataDTOList.get(position).getLxr());
        holder.tv_phone.setText("" + dataDTOList.get(position).getLxdh());
        // The listener is set on ll_1, and onItem must be set before any tap.
        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return dataDTOList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_1;
        TextView tv_name;
        TextView tv_phone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_1 = itemView.findViewById(R.id.ll_1);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
