/*
 * Loads each string of stringList into one ImageView per cell with Glide, after passing it through
 * JSONEncodeUtil.getDecodeJSONStr. A tap on the image goes to OnItem as code 1 with the position.
 * addData swaps in the whole list and rebinds every cell.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.JSONEncodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 只看不改的图片九宫格：每格一张图（完整地址），点击回调 1 用于大图预览
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {

    Context context;
    List<String> stringList = new ArrayList<>();

    /**
     * Keeps the caller's list reference; the cell count is its size.
     */
    public PicAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
    }

    /**
     * 换成调用方的列表（不复制）并整体刷新
     */
    public void addData(List<String> stringList) {
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.pic_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide.with(context) ties the load to that context's lifecycle. Loading into the same
        // recycled ImageView replaces whatever request it still held from an earlier row.
        Glide.with(context).load(JSONEncodeUtil.getDecodeJSONStr(stringList.get(position))).into(holder.iv_pic);
        // onItem must be set before any tap on an image.
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list yields no cells.
        return stringList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_pic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
