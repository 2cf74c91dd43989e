/*
 * Shows a list of strings, one text row each, and reports a tap on a row's rl_1 area to an OnItem
 * callback as the row position with action code 1. The caller supplies the list through the
 * constructor or addData and must set the callback with setOnItem before rows can be tapped.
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
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class ShiFaAdapter extends RecyclerView.Adapter<ShiFaAdapter.ViewHolder> {

    List<String> stringList = new ArrayList<>();
    Context context;

    public ShiFaAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList =stringList;


    }

    /**
     * Replaces the list reference with the given one and rebinds all rows; the caller's list
     * object is used directly.
     */
    public void addData(List<String> stringList){
        this.stringList =stringList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.shifa_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each row's text is the string at the same index.
        holder.tv_name.setText(stringList.get(position));

        holder.rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 is the only action this adapter reports; onItem is called directly, so it
                // must be set first.
                onItem.onitemclick(position,1);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Row count matches the list exactly; an empty list shows no rows.
        return stringList.size();
    }



    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base value, so all rows share one view type and one layout.
        return super.getItemViewType(position);
    }



    /**
     * Caches the name text and the tappable container so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        RelativeLayout rl_1;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            rl_1 = itemView.findViewById(R.id.rl_1);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

}
