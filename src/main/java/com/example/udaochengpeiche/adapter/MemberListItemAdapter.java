/*
 * Binds a group's MemberListBase.MyItem entries to member_list_item_adapter rows that show the
 * name, the phone and the address prefixed with 地址：. MemberListAdapter creates a new instance on
 * each bind with a fixed list, and this class has no addData method. Tapping the row area reports
 * code 1 and tapping tv_yichu reports code 2, each with the row position, to the OnItem registered
 * through setOnItem.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.MemberListBase;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class MemberListItemAdapter extends RecyclerView.Adapter<MemberListItemAdapter.ViewHolder> {
    List<MemberListBase.MyItem> myItemList = new ArrayList<>();
    Context context;
    /**
     * Must not be null, because onBindViewHolder calls equals on it; only the value "1" makes
     * tv_yichu visible.
     */
    String types;

    public MemberListItemAdapter(Context context, List<MemberListBase.MyItem> myItemList, String types) {
        this.context = context;
        this.myItemList = myItemList;
        this.types = types;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.member_list_item_adapter, viewGroup, false);
        ViewHolder mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Visibility is set in both branches because a recycled holder keeps whatever visibility
        // its previous bind left.
        if (types.equals("1")) {
            viewHolder.tv_yichu.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_yichu.setVisibility(View.GONE);
        }
        // Unlike the other adapters, this one passes the name and phone to setText as returned,
        // with no empty-string concatenation.
        viewHolder.tv_name.setText(myItemList.get(i).getName());
        viewHolder.tv_phone.setText(myItemList.get(i).getPhone());
        viewHolder.tv_dizhi.setText("地址：" + myItemList.get(i).getAddress());
        viewHolder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(i, 1);
            }
        });
        // tv_yichu gets its listener even when it is hidden, but a gone view receives no taps, so
        // code 2 can only come from taps made while types is "1".
        viewHolder.tv_yichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(i, 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_phone, tv_yichu, tv_dizhi;
        RelativeLayout ll_1;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_1 = itemView.findViewById(R.id.ll_1);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_yichu = itemView.findViewById(R.id.tv_yichu);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
