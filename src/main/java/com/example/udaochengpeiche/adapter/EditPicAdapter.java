/*
 * Shows an image grid in one of two modes. When editable it adds a final add cell and a delete
 * icon on each picture; otherwise it shows pictures only. getItemCount and onBindViewHolder
 * together decide where the add cell goes, and each tap reports the cell position and a type code
 * to OnItem. addData swaps in a new image list by reference and redraws every cell.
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
import com.example.udaochengpeiche.bean.ImgBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.JSONEncodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片九宫格，editType 1 可编辑：最后多一格添加（回调 1），每张图带删除（回调 3）；
 * editType 0 只看：只有图片。点图片回调 2 用于大图预览。
 */
public class EditPicAdapter extends RecyclerView.Adapter<EditPicAdapter.ViewHolder> {

    Context context;
    List<ImgBean> imgBeanList = new ArrayList<>();
    /**
     * The value 1 means editable. Any other value shows pictures only, because getItemCount and
     * the delete icon both test only for 1.
     */
    int editType;

    public EditPicAdapter(Context context, List<ImgBean> imgBeanList, int editType) {
        this.context = context;
        this.imgBeanList = imgBeanList;
        this.editType = editType;
    }

    /**
     * 换成调用方的列表（不复制）并整体刷新
     */
    public void addData(List<ImgBean> imgBeanList) {
        this.imgBeanList = imgBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.edit_pic_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only edit mode reaches this branch, because only then does the count include an extra
        // cell. With 3 images, positions 0 to 2 are pictures and position 3 is the add cell.
        if (position == imgBeanList.size()) {
            // 可编辑时最后一格是添加
            holder.iv_1.setVisibility(View.VISIBLE);
            holder.iv_shanchu.setVisibility(View.GONE);
            holder.iv_pic.setVisibility(View.GONE);
        } else {
            holder.iv_1.setVisibility(View.GONE);
            holder.iv_shanchu.setVisibility(editType == 1 ? View.VISIBLE : View.GONE);
            holder.iv_pic.setVisibility(View.VISIBLE);
            // The stored path is passed through JSONEncodeUtil.getDecodeJSONStr before Glide loads
            // it into the cell.
            Glide.with(context).load(JSONEncodeUtil.getDecodeJSONStr(imgBeanList.get(position).getPathUrl())).into(holder.iv_pic);
        }
        // Listeners are set on all three views in every cell, but views set to GONE receive no
        // taps. So the add cell can send only type 1, and a picture cell only type 2 or 3.
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 2);
            }
        });
        holder.iv_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 3);
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 4 images give 5 cells when editable and 4 cells otherwise, so an empty
        // editable grid still shows the add cell.
        if (editType == 1) {
            return imgBeanList.size() + 1;
        }
        return imgBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_pic;
        ImageView iv_1;
        ImageView iv_shanchu;

        public ViewHolder(@NonNull View itemView) {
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
