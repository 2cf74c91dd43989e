/*
 * Shows grouped members: each MemberListBase becomes a member_list_adapter row with a title and a
 * nested RecyclerView. That nested list is driven by a MemberListItemAdapter over the group's
 * getMyItemList entries, and the types string is passed to it unchanged. Taps inside a nested list
 * arrive as a child position and a code. This adapter forwards them to its OnItem1 callback
 * together with the group position, so setOnItem must be called before any nested row can be
 * tapped.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.MemberListBase;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.OnItem1;

import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {
    List<MemberListBase> memberListBasesList=new ArrayList<>();
    Context context;
    /**
     * Only passed through to each nested MemberListItemAdapter; this class never reads it itself.
     */
    String types;

    public MemberListAdapter(Context context,List<MemberListBase> memberListBasesList,String types) {
        this.context=context;
        this.memberListBasesList=memberListBasesList;
        this.types=types;
    }
    /*添加数据*/
    public void addData(List<MemberListBase> memberListBasesList){
        this.memberListBasesList=memberListBasesList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.member_list_adapter,viewGroup,false);
        ViewHolder mViewHolder =new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // A group with no items hides ll_main, the title, the nested list and the view field
        // together, so an empty group takes no visible space.
        if (memberListBasesList.get(i).getMyItemList().size()==0){
            viewHolder.ll_main.setVisibility(View.GONE);
            viewHolder.tv_aspg.setVisibility(View.GONE);
            viewHolder.recl.setVisibility(View.GONE);
            viewHolder.view.setVisibility(View.GONE);
        }else {
            // Every view is made visible again here because a holder that was hidden for an empty
            // group can be recycled for a non-empty one.
            viewHolder.ll_main.setVisibility(View.VISIBLE);
            viewHolder.tv_aspg.setVisibility(View.VISIBLE);
            viewHolder.recl.setVisibility(View.VISIBLE);
            viewHolder.view.setVisibility(View.VISIBLE);
            viewHolder.tv_aspg.setText(""+memberListBasesList.get(i).getName());
            // A new nested adapter and layout manager are created on each bind, so the nested list
            // reflects the group now bound to this holder rather than the one bound before.
            final MemberListItemAdapter memberListItemAdapter = new MemberListItemAdapter(context,memberListBasesList.get(i).getMyItemList(),types);
            viewHolder.recl.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.recl.setAdapter(memberListItemAdapter);
            memberListItemAdapter.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int positions, int type) {
                    // Codes other than 1 and 2 are dropped. For example, tapping tv_yichu of the
                    // second member in the first group calls onitemclick(0, 1, 2).
                    switch (type){
                        case 1:
                            onItem.onitemclick(i,positions,1);
                            break;
                        case 2:
                            onItem.onitemclick(i,positions,2);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return memberListBasesList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recl;
        TextView tv_aspg;
        View view;
        LinearLayout ll_main;
        public ViewHolder(View itemView) {
            super(itemView);
            ll_main=itemView.findViewById(R.id.ll_main);
            tv_aspg=itemView.findViewById(R.id.tv_aspg);
            recl=itemView.findViewById(R.id.recl);
            view=itemView.findViewById(R.id.view);
        }
    }

    OnItem1 onItem;

    public void setOnItem(OnItem1 onItem) {
        this.onItem = onItem;
    }
}
