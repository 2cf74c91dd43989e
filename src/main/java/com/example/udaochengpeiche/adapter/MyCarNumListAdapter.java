/*
 * Puts each string of carNumList into a row's tv_chepai and forwards a tap on tv_daka to OnItem as
 * code 1 with the row position.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 长途车次列表，点“打卡”回调 (位置, 1)。调用方不给数据，列表为空。
 */
public class MyCarNumListAdapter extends RecyclerView.Adapter<MyCarNumListAdapter.ViewHolder> {
    Context context;
    /**
     * Package-private and created empty; getItemCount returns its size, so that size alone sets
     * how many rows appear.
     */
    List<String> carNumList = new ArrayList<>();
    OnItem onItem;

    /**
     * Takes only the context; no list is passed in.
     */
    public MyCarNumListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.my_car_num_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_chepai.setText(carNumList.get(position));
        // onItem must be set before any tap. The position sent is the one captured when the row
        // was bound.
        holder.tv_daka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return carNumList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_chepai, tv_daka;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_chepai = itemView.findViewById(R.id.tv_chepai);
            tv_daka = itemView.findViewById(R.id.tv_daka);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
