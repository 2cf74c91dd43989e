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

/**
 * 只读图片列表，点图片回调 (位置, 1)。
 */
public class PicAdapter2 extends RecyclerView.Adapter<PicAdapter2.ViewHolder> {

    List<ImgBean> imgBeanList = new ArrayList<>();
    Context context;

    public PicAdapter2(Context context, List<ImgBean> imgBeanList) {
        this.context = context;
        this.imgBeanList = imgBeanList;
    }

    public void addData(List<ImgBean> imgBeanList) {
        this.imgBeanList = imgBeanList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.pic_adapter1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(JSONEncodeUtil.getDecodeJSONStr(imgBeanList.get(position).getPathUrl())).into(holder.iv_pic);
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
