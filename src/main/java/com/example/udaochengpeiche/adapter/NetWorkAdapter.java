/*
 * Shows quote entries as rows, each with a type label, a name, the route, several prices, a phone
 * number and a delivery address. The caller provides the list through the constructor or addData
 * and sets an OnItem callback. Taps on four views are passed on as onitemclick(position, code)
 * with codes 1 to 4. The adapter only reads the entries and never changes them.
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
import com.example.udaochengpeiche.bean.BaoJiaLaiYuanXiangQingBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NetWorkAdapter extends RecyclerView.Adapter<NetWorkAdapter.ViewHolder> {
    /**
     * Rows are drawn from this list, which the constructor and addData replace by reference.
     */
    List<BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1> baoJiaList = new ArrayList<>();
    Context context;
    OnItem onItem;

    public NetWorkAdapter(Context context, List<BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1> baoJiaList) {
        this.context = context;
        this.baoJiaList = baoJiaList;
    }

    /**
     * Swaps in the given list instead of appending to it, then redraws every row.
     */
    public void addData(List<BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1> baoJiaList) {
        this.baoJiaList = baoJiaList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.network_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the exact string "1" takes the first branch, which shows getCph as the name. Any
        // other type shows the company name from getGs_name instead. A null type throws here.
        if (baoJiaList.get(position).getType().equals("1")) {
            holder.tv_type.setText("车辆");
            holder.tv_name.setText("" + baoJiaList.get(position).getCph());
        } else {
            holder.tv_type.setText("物流");
            String name = "" + baoJiaList.get(position).getGs_name();
            holder.tv_name.setText(name);
            // Names of up to five characters use 20sp and longer ones use 16sp. For example, a
            // six-character name drops to 16.
            if (name.length() <= 5) {
                holder.tv_name.setTextSize(20);
            } else {
                holder.tv_name.setTextSize(16);
            }
        }
        holder.tv_shifa.setText("" + baoJiaList.get(position).getSf());
        holder.tv_daoda.setText("" + baoJiaList.get(position).getDd());
        holder.tv_qibu.setText("￥" + baoJiaList.get(position).getStartingPrice());
        holder.tv_danjia.setText("￥" + baoJiaList.get(position).getGls());
        // price_5 is parsed as a double, multiplied by 1000 with BigDecimal and truncated by
        // intValue. For example, "0.35" gives 350, and "0.3456" gives 345.6, which is shown as
        // 345. A null or non-numeric string makes parseDouble throw.
        holder.tv_dun.setText("￥" + BigDecimal.valueOf(Double.parseDouble(baoJiaList.get(position).getPrice_5())).multiply(BigDecimal.valueOf(1000)).intValue());
        holder.tv_fang.setText("￥" + baoJiaList.get(position).getPrice_volume());
        holder.tv_shouji.setText("" + baoJiaList.get(position).getSjh());
        holder.tv_dizhi.setText("到货地址：" + baoJiaList.get(position).getDh_address());

        // Codes by view: 1 for tv_zhengche, 2 for tv_lingdan, 3 for the ll_1 area and 4 for the
        // ll_phone area. The listeners call onItem directly, so setOnItem must run before any tap.
        holder.tv_zhengche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.tv_lingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 2);
            }
        });
        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 3);
            }
        });
        holder.ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 4);
            }
        });
    }

    @Override
    public int getItemCount() {
        return baoJiaList.size();
    }

    /**
     * Delegates to the default, so ids are not stable and every row shares one view type.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Caches the child views found once at inflation, so binding only writes to these references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_shifa, tv_daoda, tv_qibu, tv_danjia, tv_dun, tv_fang, tv_shouji, tv_zhengche, tv_lingdan, tv_type, tv_dizhi;
        ImageView iv_fangxiang, iv_car;
        LinearLayout ll_1, ll_phone;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_qibu = itemView.findViewById(R.id.tv_qibu);
            tv_danjia = itemView.findViewById(R.id.tv_danjia);
            tv_dun = itemView.findViewById(R.id.tv_dun);
            tv_fang = itemView.findViewById(R.id.tv_fang);
            tv_shouji = itemView.findViewById(R.id.tv_shouji);
            tv_zhengche = itemView.findViewById(R.id.tv_zhengche);
            tv_lingdan = itemView.findViewById(R.id.tv_lingdan);
            iv_fangxiang = itemView.findViewById(R.id.iv_fangxiang);
            iv_car = itemView.findViewById(R.id.iv_car);
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_1 = itemView.findViewById(R.id.ll_1);
            ll_phone = itemView.findViewById(R.id.ll_phone);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
