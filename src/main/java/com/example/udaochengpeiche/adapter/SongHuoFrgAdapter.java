/*
 * Renders SongHuoFrgBean.DataDTO.DataDT1 items as rows of text fields and sends taps to an OnItem
 * callback as a row position with an action code. The caller provides the list through the
 * constructor or addData and registers the callback with setOnItem; tv_qianshou produces code 1,
 * the whole row ll_main code 2, and ll_danhao code 3. The adapter holds the caller's list object
 * rather than a copy, so later changes to that list appear on the next rebind.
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

public class SongHuoFrgAdapter extends RecyclerView.Adapter<SongHuoFrgAdapter.ViewHolder> {

    List<SongHuoFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;

    public SongHuoFrgAdapter(Context context, List<SongHuoFrgBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List =dataDT1List;


    }

    /**
     * Replaces the list reference and rebinds all rows; it does not append to the existing items.
     */
    public void addData(List<SongHuoFrgBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List =dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.songhuo_frg_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An empty string prefix converts each value to text regardless of its type.
        holder.tv_danhao.setText(""+dataDT1List.get(position).getCpydh());
        holder.tv_name.setText(""+dataDT1List.get(position).getShr());
        holder.tv_daoda.setText(""+dataDT1List.get(position).getDd());
        // Unlike the other fields, the getJs count is shown with a fixed unit suffix appended.
        holder.tv_jianshu.setText(dataDT1List.get(position).getJs()+"件");
        holder.tv_huoming.setText(""+dataDT1List.get(position).getHm());
        // The getHj value passes through UtilBox.removeZero2 before it is displayed.
        holder.tv_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHj()));
        holder.tv_huokuan.setText(""+dataDT1List.get(position).getDshk());
        holder.tv_qianshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItem is called directly from each listener, so setOnItem must be called before
                // any row can be tapped.
                onItem.onitemclick(position,1);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 is sent for a tap on the row container ll_main.
                onItem.onitemclick(position,2);
            }
        });
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 3 is sent for a tap on the ll_danhao area.
                onItem.onitemclick(position,3);
            }
        });



    }


    @Override
    public int getItemCount() {
        // The row count equals the list size, with no extra rows.
        return dataDT1List.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Finds the eight text views and two containers once when a row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao,tv_name,tv_daoda,tv_jianshu,tv_huoming,tv_yunfei,tv_huokuan,tv_qianshou;
        LinearLayout ll_main,ll_danhao;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_qianshou = itemView.findViewById(R.id.tv_qianshou);
            ll_main = itemView.findViewById(R.id.ll_main);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

}
