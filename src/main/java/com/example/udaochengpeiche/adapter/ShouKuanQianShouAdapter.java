/*
 * Renders order rows from MyOrderBean.DataDTO.DataDT1 items, each with a selection icon and text
 * fields, and forwards taps to an OnItem callback as a position and an action code. The caller
 * supplies the list through the constructor or addData and sets the callback with setOnItem; a tap
 * on the whole row sends 3, on the selection icon 4, and on the ll_danhao area 99. Selection state
 * is read from each item's isB value, so the screen changes it on the item and rebinds to update
 * the icon.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.MyOrderBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ShouKuanQianShouAdapter extends RecyclerView.Adapter<ShouKuanQianShouAdapter.ViewHoler> {

    List<MyOrderBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;

    public ShouKuanQianShouAdapter(Context context, List<MyOrderBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List =dataDT1List;


    }

    /**
     * Takes the new list as is and redraws every row.
     */
    public void addData(List<MyOrderBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List =dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHoler(LayoutInflater.from(context).inflate(R.layout.shoukuan_qianshou_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHoler holder, int position) {
        // An isB value of 0 shows the select_no icon; any other value shows the select icon.
        if (dataDT1List.get(position).isB()==0){
            holder.iv_1.setImageResource(R.mipmap.select_no);
        }else {
            holder.iv_1.setImageResource(R.mipmap.select);
        }
        // Prefixing an empty string turns each value into text whatever its type.
        holder.tv_danhao.setText(""+dataDT1List.get(position).getCpydh());
        holder.tv_fa_name.setText(""+dataDT1List.get(position).getFhr());
        holder.tv_daoda.setText(""+dataDT1List.get(position).getDd());
        holder.tv_jianshu.setText(""+dataDT1List.get(position).getJs());
        holder.tv_huoming.setText(""+dataDT1List.get(position).getHm());
        // The getHj value is converted to text and passed through UtilBox.removeZero2 before
        // display.
        holder.tv_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getHj()));
        holder.tv_shou_name.setText(""+dataDT1List.get(position).getShr());
        holder.tv_shifa.setText(""+dataDT1List.get(position).getSf());
        // getCreatetime is parsed as whole seconds and multiplied by 1000 to give milliseconds,
        // for example 60 becomes 60000, which UtilBox.getDataStr formats as year-month-day
        // hour:minute; a value that is not a plain integer makes Long.parseLong throw
        // NumberFormatException.
        holder.tv_shijian.setText(UtilBox.getDataStr(Long.parseLong(""+dataDT1List.get(position).getCreatetime())*1000L,"yyyy-MM-dd HH:mm"));
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every listener calls onItem directly, so setOnItem must run before the first
                // tap.
                onItem.onitemclick(position,3);
            }
        });
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 4 comes from the selection icon, letting the caller change that item's isB
                // and rebind.
                onItem.onitemclick(position,4);
            }
        });
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 99 identifies a tap on the ll_danhao area of the row.
                onItem.onitemclick(position,99);
            }
        });
    }


    @Override
    public int getItemCount() {
        // One row per item; an empty list shows nothing.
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
     * Looks up the icon, the nine text fields and two tappable containers once per inflated row.
     */
    public class ViewHoler extends RecyclerView.ViewHolder {

        ImageView iv_1;
        TextView tv_danhao,tv_fa_name,tv_daoda,tv_jianshu,tv_huoming,tv_yunfei,tv_shou_name,tv_shifa,tv_shijian;
        LinearLayout ll_danhao,ll_main;
        public ViewHoler(View itemView) {
            super(itemView);
            iv_1 = itemView.findViewById(R.id.iv_1);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_fa_name = itemView.findViewById(R.id.tv_fa_name);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_shou_name = itemView.findViewById(R.id.tv_shou_name);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
            ll_main = itemView.findViewById(R.id.ll_main);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

}
