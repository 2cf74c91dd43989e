/*
 * Displays one cell per ImgBean plus a single extra cell at the end, and reports taps to an OnItem
 * callback as a position and an action code. The owner supplies the list through the constructor
 * or addData, registers the callback with setOnItem, and handles code 1 for the extra cell, 2 for
 * a picture and 3 for the iv_shanchu icon. The adapter keeps the caller's list object, not a copy.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.ImgBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.JSONEncodeUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceiptPicAdapter extends RecyclerView.Adapter<ReceiptPicAdapter.ViewHolder> {

    List<ImgBean> imgBeanList = new ArrayList<>();
    Context context;

    public ReceiptPicAdapter(Context context, List<ImgBean> imgBeanList) {
        this.context = context;
        this.imgBeanList = imgBeanList;


    }

    /**
     * Swaps in the given list and redraws every row; nothing from the previous list is kept or
     * merged.
     */
    public void addData(List<ImgBean> imgBeanList){
        this.imgBeanList =imgBeanList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.receipt_pic_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The index one past the last image is the extra cell: with 2 images, positions 0 and 1
        // show pictures and position 2 shows only iv_1.
        if (position == imgBeanList.size()){
            // Each branch sets all three visibilities because a recycled holder keeps whatever its
            // previous row left visible.
            holder.iv_1.setVisibility(View.VISIBLE);
            holder.iv_shanchu.setVisibility(View.GONE);
            holder.iv_pic.setVisibility(View.GONE);
        }else {
            holder.iv_1.setVisibility(View.GONE);
            holder.iv_shanchu.setVisibility(View.VISIBLE);
            holder.iv_pic.setVisibility(View.VISIBLE);
            // The stored path is passed through JSONEncodeUtil.getDecodeJSONStr before Glide loads
            // it.
            Glide.with(context).load(JSONEncodeUtil.getDecodeJSONStr(imgBeanList.get(position).getPathUrl())).into(holder.iv_pic);
        }

        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItem must be called before any tap, since every listener calls onItem
                // directly.
                onItem.onitemclick(position,1);
            }
        });
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,2);
            }
        });
        holder.iv_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,3);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds one for the trailing cell, so an empty list still yields a single cell.
        return imgBeanList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        ImageView iv_1;
        ImageView iv_shanchu;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_1 = itemView.findViewById(R.id.iv_1);
            iv_shanchu = itemView.findViewById(R.id.iv_shanchu);

        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

}
