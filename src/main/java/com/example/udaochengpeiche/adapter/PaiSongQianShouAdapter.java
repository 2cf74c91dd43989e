/*
 * Shows a read-only list of rows in a RecyclerView. Each row shows deliverer and tel joined by a
 * colon, car number, ps and js counts, and the ccf, zxhf, slf, psf, dshk, dfyf, yj and vehicle_fee
 * amounts. The adapter never changes the data. Its only action is a tap on ll_main, which reports
 * (position, 1) through the OnItem set by setOnItem, so that callback must be in place before a
 * row is tapped.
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
import com.example.udaochengpeiche.bean.PaiSongLieBiaoBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class PaiSongQianShouAdapter extends RecyclerView.Adapter<PaiSongQianShouAdapter.ViewHolder> {

    Context context;
    /**
     * Replaced by the constructor's list, and that same object is kept without a copy. It must be
     * non-null because getItemCount reads its size.
     */
    List<PaiSongLieBiaoBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    OnItem onItem;
    public PaiSongQianShouAdapter(Context context, List<PaiSongLieBiaoBean.DataDTO.DataDT1> dataDT1s) {
        this.context = context;
        this.dataDT1s = dataDT1s;
    }

    /**
     * Swaps in a new list reference instead of appending, then redraws all rows.
     */
    public void addData(List<PaiSongLieBiaoBean.DataDTO.DataDT1> dataDT1s) {
        this.dataDT1s = dataDT1s;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.paisong_qianshou_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Joined as deliverer:tel. A null part shows as "null" through string concatenation, for
        // example "null:123".
        holder.tv_name.setText(""+dataDT1s.get(position).getDeliverer()+":"+dataDT1s.get(position).getTel());
        holder.tv_chepai.setText(""+dataDT1s.get(position).getCar_number());
        holder.tv_piaoshu.setText(""+dataDT1s.get(position).getPs());
        holder.tv_jianshu.setText(""+dataDT1s.get(position).getJs());
        holder.tv_cangchu.setText(""+dataDT1s.get(position).getCcf());
        holder.tv_xiehuo.setText(""+dataDT1s.get(position).getZxhf());
        holder.tv_shanglou.setText(""+dataDT1s.get(position).getSlf());
        holder.tv_paisong.setText(""+dataDT1s.get(position).getPsf());
        holder.tv_huokuan.setText(""+dataDT1s.get(position).getDshk());
        holder.tv_yunfei.setText(""+dataDT1s.get(position).getDfyf());
        // Only the yj and vehicle_fee amounts go through UtilBox.removeZero2. The other amounts
        // show the raw value's string form.
        holder.tv_yingjiao.setText(UtilBox.removeZero2(""+dataDT1s.get(position).getYj()));
        holder.tv_guchefei.setText(UtilBox.removeZero2(""+dataDT1s.get(position).getVehicle_fee()));
        // The position is captured when the row is bound and sent to the callback with code 1.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1s.size();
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

        LinearLayout ll_main;
        TextView tv_name,tv_chepai,tv_piaoshu,tv_jianshu,tv_cangchu;
        TextView tv_xiehuo,tv_shanglou,tv_paisong,tv_huokuan,tv_yunfei,tv_yingjiao,tv_guchefei;
        public ViewHolder(View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_chepai = itemView.findViewById(R.id.tv_chepai);
            tv_piaoshu = itemView.findViewById(R.id.tv_piaoshu);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_cangchu = itemView.findViewById(R.id.tv_cangchu);
            tv_xiehuo = itemView.findViewById(R.id.tv_xiehuo);
            tv_shanglou = itemView.findViewById(R.id.tv_shanglou);
            tv_paisong = itemView.findViewById(R.id.tv_paisong);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_yingjiao = itemView.findViewById(R.id.tv_yingjiao);
            tv_guchefei = itemView.findViewById(R.id.tv_guchefei);
        }
    }
}
