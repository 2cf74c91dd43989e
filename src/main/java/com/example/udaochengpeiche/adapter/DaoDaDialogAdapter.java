/*
 * Shows destination stations in the selection dialog. The adapter keeps the list it is given, and
 * addData swaps in another list reference (for example a name-filtered one) and redraws every row.
 * Each row shows mec_name, and a tap reports (position, 1) to OnItem. That position indexes the
 * list the adapter currently holds, so the caller must look the item up in that same list.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.DaoDaBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 终到站选择框里的终到站（可按名称筛选），每格一个机构名，点击回调 1
 */
public class DaoDaDialogAdapter extends RecyclerView.Adapter<DaoDaDialogAdapter.ViewHolder> {

    Context context;
    /**
     * The initial list here is always replaced in the constructor by the caller's list.
     */
    List<DaoDaBean.DataDTO> daoDaList = new ArrayList<>();

    public DaoDaDialogAdapter(Context context, List<DaoDaBean.DataDTO> daoDaList) {
        this.context = context;
        this.daoDaList = daoDaList;
    }

    /**
     * 换成调用方的列表（不复制）并整体刷新
     */
    public void addData(List<DaoDaBean.DataDTO> daoDaList) {
        // Only the reference is kept, so later changes the caller makes to this list appear after
        // the next notify.
        this.daoDaList = daoDaList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.daoda_dialog_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Concatenating with "" turns mec_name into text for setText.
        holder.tv_name.setText("" + daoDaList.get(position).getMec_name());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The registered OnItem is called directly, so setOnItem must come before the
                // first tap.
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return daoDaList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
