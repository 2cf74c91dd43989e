/*
 * Shows a list of rows in a RecyclerView. Each row shows wl_name, dd, sf, a one-line summary of
 * ps/js/zl/tj, yf, distance, mec_detailed and tra_number, plus an optional door-time window. Each
 * row also has a selection icon driven by its B value, and the adapter itself flips B between 0
 * and 1 when the icon is tapped. Taps are reported through the OnItem set by setOnItem as
 * (position, code): 0 for ll_main, 1 for the icon, 2 for ll_1 and 4 for ll_huoyuanhao.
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
import com.example.udaochengpeiche.bean.PeiSongCheCiBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class PeiSongCheCiAdapter extends RecyclerView.Adapter<PeiSongCheCiAdapter.ViewHolder> {

    Context context;
    /**
     * Holds the caller's list object, so B flips made by this adapter are visible to the caller.
     */
    List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    OnItem onItem;
    public PeiSongCheCiAdapter(Context context, List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces the list reference rather than appending, then redraws every row.
     */
    public void addData(List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public PeiSongCheCiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PeiSongCheCiAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.peisong_checi_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(PeiSongCheCiAdapter.ViewHolder holder, int position) {
        holder.tv_name.setText(""+dataDT1List.get(position).getWl_name());
        holder.tv_daoda.setText(""+dataDT1List.get(position).getDd());
        holder.tv_shifa.setText(""+dataDT1List.get(position).getSf());
        // Builds the summary from four values. For example, ps 3, js 10, zl 2.5 and tj 1.2 give
        // "票数:3 | 件数:10 | 重量:2.5 | 体积:1.2".
        holder.tv_piaoshu.setText("票数:"+dataDT1List.get(position).getPs()+" | 件数:"+dataDT1List.get(position).getJs()+" | 重量:"+dataDT1List.get(position).getZl()+" | 体积:"+dataDT1List.get(position).getTj());
        holder.tv_yunfei.setText(UtilBox.removeZero2(""+dataDT1List.get(position).getYf()));
        // "km" is appended to whatever distance string is present, so a null value shows "nullkm".
        holder.tv_juli.setText(dataDT1List.get(position).getDistance()+"km");
        holder.tv_dizhi.setText(""+dataDT1List.get(position).getMec_detailed());
        holder.tv_huoyuanhao.setText(""+dataDT1List.get(position).getTra_number());
        // A start value of "0" hides the window. Any other start and end are parsed as seconds and
        // multiplied by 1000 to get milliseconds (for example "1700000000" becomes 1700000000000),
        // then formatted as MM-dd HH:mm and joined by "~". Non-numeric text throws
        // NumberFormatException, and a null start throws on equals.
        if(!dataDT1List.get(position).getTodoor_time_start().equals("0")){
            holder.tv_shangmen_shijian.setVisibility(View.VISIBLE);
            holder.tv_shangmen_shijian.setText(UtilBox.getDataStr(Long.parseLong(dataDT1List.get(position).getTodoor_time_start())*1000,"MM-dd HH:mm")+"~"+UtilBox.getDataStr(Long.parseLong(dataDT1List.get(position).getTodoor_time_end())*1000,"MM-dd HH:mm"));
        }else{
            holder.tv_shangmen_shijian.setVisibility(View.GONE);
        }
        // ll_1 is visible only when lat is non-null, so code 2 can only come from rows that have a
        // lat value.
        if(dataDT1List.get(position).getLat()==null){
            holder.ll_1.setVisibility(View.GONE);
        }else{
            holder.ll_1.setVisibility(View.VISIBLE);
        }
        // A B value of 0 shows select_no2, and any other value shows select2.
        if(dataDT1List.get(position).getB()==0){
            holder.iv_1.setImageResource(R.mipmap.select_no2);
        }else{
            holder.iv_1.setImageResource(R.mipmap.select2);
        }
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,0);
            }
        });
        holder.iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before B is flipped, so the listener still reads the old
                // value. notifyDataSetChanged then rebinds every row to redraw the icon.
                onItem.onitemclick(position,1);
                if(dataDT1List.get(position).getB()==0){
                    dataDT1List.get(position).setB(1);
                }else{
                    dataDT1List.get(position).setB(0);
                }
                notifyDataSetChanged();
            }
        });

        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,2);
            }
        });
        holder.ll_huoyuanhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,4);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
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

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main,ll_1,ll_huoyuanhao;
        TextView tv_name,tv_daoda,tv_shifa,tv_piaoshu,tv_time,tv_juli,tv_dizhi,tv_yunfei,tv_shangmen_shijian,tv_huoyuanhao;
        TextView tv_huokuan,tv_jianshu,tv_tiji,tv_zhongliang;
        ImageView iv_1;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_piaoshu = itemView.findViewById(R.id.tv_piaoshu);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            ll_1 = itemView.findViewById(R.id.ll_1);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_juli = itemView.findViewById(R.id.tv_juli);
            iv_1 = itemView.findViewById(R.id.iv_1);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
            tv_shangmen_shijian = itemView.findViewById(R.id.tv_shangmen_shijian);
            tv_huoyuanhao = itemView.findViewById(R.id.tv_huoyuanhao);
            ll_huoyuanhao = itemView.findViewById(R.id.ll_huoyuanhao);

        }
    }


}
