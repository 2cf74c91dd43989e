/*
 * Shows a list of SongHuoFrgBean.DataDTO.DataDT1 records in a RecyclerView, with one inflated
 * jiehuo_frg_adapter row per record. The adapter keeps a reference to the caller's list, and
 * addData swaps in a new list and redraws every row. onBindViewHolder copies each record's fields
 * into the views cached by a ViewHolder. It also wires three tappable areas to the OnItem
 * callback, passing the row position and a code of 1, 2 or 3, so setOnItem has to be called before
 * the first tap.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.SongHuoFrgBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class JieHuoFrgAdapter extends RecyclerView.Adapter<JieHuoFrgAdapter.ViewHolder> {
    /**
     * The constructor always overwrites this initial empty list with the list it is given.
     */
    List<SongHuoFrgBean.DataDTO.DataDT1>dataDT1List=new ArrayList<>();
    Context context;

    public JieHuoFrgAdapter(Context context,List<SongHuoFrgBean.DataDTO.DataDT1>dataDT1List) {
        this.context=context;
        this.dataDT1List=dataDT1List;
    }
    /*添加数据*/
    public void addData(List<SongHuoFrgBean.DataDTO.DataDT1>dataDT1List){
        // Swaps in the whole list rather than appending to it, and notifyDataSetChanged rebinds
        // every visible row because no finer change is reported.
        this.dataDT1List=dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.jiehuo_frg_adapter, viewGroup, false);
        ViewHolder mViewHolder =new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // Concatenating with an empty string turns any getter result into text, so a null field
        // shows up as the word null.
        viewHolder.tv_danhao.setText(""+dataDT1List.get(i).getCpydh());
        viewHolder.tv_name.setText(""+dataDT1List.get(i).getFhr());
        viewHolder.tv_daoda.setText(""+dataDT1List.get(i).getDd());
        // The count gets the 件 suffix appended directly, so a count of 3 shows as 3件.
        viewHolder.tv_jianshu.setText(""+dataDT1List.get(i).getJs()+"件");
        viewHolder.tv_huoming.setText(""+dataDT1List.get(i).getHm());
        // Only this value is turned into a string and then passed through UtilBox.removeZero2; the
        // other fields are shown as returned.
        viewHolder.tv_yunfei.setText(UtilBox.removeZero2(dataDT1List.get(i).getHj()+""));
        viewHolder.tv_huokuan.setText(""+dataDT1List.get(i).getDshk());
        // The position i is captured when the row is bound, so the callback receives the position
        // as it was at that bind.
        viewHolder.tv_qianshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(i,1);
            }
        });
        viewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(i,2);
            }
        });
        viewHolder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(i,3);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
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
        TextView tv_name,tv_daoda,tv_jianshu,tv_huoming,tv_yunfei,tv_huokuan,tv_danhao;
        TextView tv_qianshou;
        LinearLayout ll_danhao,ll_main;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_danhao=itemView.findViewById(R.id.tv_danhao);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_daoda=itemView.findViewById(R.id.tv_daoda);
            tv_jianshu=itemView.findViewById(R.id.tv_jianshu);
            tv_huoming=itemView.findViewById(R.id.tv_huoming);
            tv_yunfei=itemView.findViewById(R.id.tv_yunfei);
            tv_huokuan=itemView.findViewById(R.id.tv_huokuan);
            tv_qianshou=itemView.findViewById(R.id.tv_qianshou);
            ll_danhao=itemView.findViewById(R.id.ll_danhao);
            ll_main=itemView.findViewById(R.id.ll_main);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
