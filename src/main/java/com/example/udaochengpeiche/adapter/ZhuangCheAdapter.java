/*
 * Lists YiZhuangcheFrgBean.DataDTO.DataDT1 loading records in zhuangche_adapter rows. Each row
 * shows the number, route, driver, plate, phone, piece, weight and volume counts, the order count
 * and a formatted creation time. The constructor's t picks one status label and colour, which is
 * the same for every row for the adapter's whole life. Taps on the number area and on the whole
 * row go to the OnItem listener with codes 0 and 1, so setOnItem must be called first.
 */
package com.example.udaochengpeiche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.YiZhuangcheFrgBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

public class ZhuangCheAdapter extends RecyclerView.Adapter<ZhuangCheAdapter.ViewHolder> {

    List<YiZhuangcheFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;
    OnItem onItem;
    /**
     * Status selector shared by all rows: 1, 2 or any other value, each handled in
     * onBindViewHolder.
     */
    int t;

    public ZhuangCheAdapter(Context context, List<YiZhuangcheFrgBean.DataDTO.DataDT1> dataDT1List,int t) {
        this.context = context;
        this.dataDT1List = dataDT1List;
        this.t=t;
    }


    /**
     * Replaces the held list rather than appending to it, and triggers a full rebind.
     */
    public void addData(List<YiZhuangcheFrgBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ZhuangCheAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZhuangCheAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.zhuangche_adapter, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ZhuangCheAdapter.ViewHolder holder, int position) {
        holder.tv_danhao.setText(dataDT1List.get(position).getTraNumber() + "");
        holder.tv_luxian.setText(dataDT1List.get(position).getTraRoute() + "");
        holder.tv_siji.setText(dataDT1List.get(position).getTraDriver() + "");
        holder.tv_chepai.setText(dataDT1List.get(position).getTraLicenseplate() + "");
        // The freight text is always cleared, so no data value reaches tv_yunfei.
        holder.tv_yunfei.setText("");
        holder.tv_zhuangche_jianshu.setText(dataDT1List.get(position).getJsNum() + "");
        holder.tv_zhongliang.setText(dataDT1List.get(position).getJlNum() + "");
        holder.tv_tiji.setText(dataDT1List.get(position).getTjNum() + "");
        holder.tv_dianhua.setText(dataDT1List.get(position).getTraTel() + "");
        // The creation time is multiplied by 1000 before it is formatted as yyyy-MM-dd HH:mm. The
        // 1000L literal keeps the product in long arithmetic, so 3000000 becomes 3000000000, past
        // the int maximum of 2147483647, without overflowing.
        long data = dataDT1List.get(position).getCreatetime() * 1000L;
        holder.tv_shijian.setText(UtilBox.getDataStr(data, "yyyy-MM-dd HH:mm"));
        holder.tv_zongdanshu.setText(dataDT1List.get(position).getDsNum() + "");


        // t == 1 shows 已装车 in #FCC524 and t == 2 shows 已发车 in #0064B1. Any other value, such as 0
        // or 3, falls through to 已卸车 in #999999.
        if (t == 1) {
            holder.tv_zhuangtai.setText("已装车");
            holder.tv_zhuangtai.setTextColor(Color.parseColor("#FCC524"));
        } else if (t == 2) {
            holder.tv_zhuangtai.setText("已发车");
            holder.tv_zhuangtai.setTextColor(Color.parseColor("#0064B1"));
        } else {
            holder.tv_zhuangtai.setText("已卸车");
            holder.tv_zhuangtai.setTextColor(Color.parseColor("#999999"));
        }

        // Code 0 marks a tap on ll_danhao and code 1 a tap on ll_main. Both send the position
        // captured when the row was bound.
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 0);
            }
        });

        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    /**
     * Plain delegation gives one view type for all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Plain delegation to the base class, which reports no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_danhao, tv_luxian, tv_siji, tv_chepai, tv_yunfei, tv_zhuangche_jianshu, tv_zhongliang, tv_tiji, tv_shijian, tv_dianhua, tv_zongdanshu, tv_zhuangtai;
        ImageView iv_1;
        LinearLayout ll_danhao, ll_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_luxian = itemView.findViewById(R.id.tv_luxian);
            tv_siji = itemView.findViewById(R.id.tv_siji);
            tv_chepai = itemView.findViewById(R.id.tv_chepai);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_zhuangche_jianshu = itemView.findViewById(R.id.tv_zhuangche_jianshu);
            tv_zhongliang = itemView.findViewById(R.id.tv_zhongliang);
            tv_tiji = itemView.findViewById(R.id.tv_tiji);
            tv_shijian = itemView.findViewById(R.id.tv_shijian);
            tv_dianhua = itemView.findViewById(R.id.tv_dianhua);
            tv_zongdanshu = itemView.findViewById(R.id.tv_zongdanshu);
            tv_zhuangtai = itemView.findViewById(R.id.tv_zhuangtai);

            ll_danhao = itemView.findViewById(R.id.ll_danhao);

            ll_main = itemView.findViewById(R.id.ll_main);

            iv_1 = itemView.findViewById(R.id.iv_1);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
