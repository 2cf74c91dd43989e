/*
 * Binds quote detail entries to rows that show the start and end points, prices, phone and
 * address, with a title and label chosen by the entry's type. The adapter holds no selection state
 * of its own. For each row, the values stored under MyUrl.wuliuId and MyUrl.ys_type through
 * SharedPreferenceUtil decide whether tv_zhengche or tv_lingdan looks highlighted. A change to
 * those stored values therefore shows only when rows are bound again, for example after addData.
 * Taps on the two toggles, on ll_1 and on ll_phone go to the OnItem set through setOnItem, with
 * codes 1 to 4.
 */
package com.example.udaochengpeiche.adapter;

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
import com.example.udaochengpeiche.bean.BaoJiaLaiYuanXiangQingBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 报价详情适配器
 *
 */
public class BaoJiaXiangQingAdapter extends RecyclerView.Adapter<BaoJiaXiangQingAdapter.ViewHolder> {
    Context context;
    OnItem onItem;
    List<BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    public BaoJiaXiangQingAdapter(Context context, List<BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }


    /**
     * Replaces the held list rather than appending to it, then rebinds all rows. Rebinding
     * re-reads the stored selection and refreshes each click handler's captured position.
     */
    public void addData(List<BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.baojia_xiangqing_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Type "1" rows show getCph with the 车辆 label. Any other type shows getGs_name with the 物流
        // label. getType must not be null here.
        if (dataDT1List.get(position).getType().equals("1")){
            holder.tv_type.setText("车辆");
            holder.tv_name.setText(""+dataDT1List.get(position).getCph());
        }else {
            holder.tv_type.setText("物流");
            String pNam = ""+dataDT1List.get(position).getGs_name();
            holder.tv_name.setText(pNam);
            // Font size follows the name length: "ABCDE" (5 characters) gets size 20 and "ABCDEF"
            // gets 16. Type "1" rows keep the size of the reused view.
            if (pNam.length()<=5){
                holder.tv_name.setTextSize(20);
            }else {
                holder.tv_name.setTextSize(16);
            }
        }

        // Only the row whose id equals the stored id can show a highlighted toggle. Every other
        // row resets both toggles to the plain look, which is needed because row views are reused.
        String id = SharedPreferenceUtil.getStringData(MyUrl.wuliuId);
        String id2 = dataDT1List.get(position).getId();
        // For the matching row, a stored ys_type other than "1" or "2" runs neither branch, so
        // both toggles keep the styling the reused view already had.
        if (id.equals(id2)){
            if (SharedPreferenceUtil.getStringData(MyUrl.ys_type).equals("1")){
                // 整车选中样式，零担普通样式
                holder.tv_zhengche.setBackgroundResource(R.drawable.lan_bg5);
                holder.tv_zhengche.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_lingdan.setBackgroundResource(R.drawable.huikuang6);
                holder.tv_lingdan.setTextColor(Color.parseColor("#333333"));

            }else if(SharedPreferenceUtil.getStringData(MyUrl.ys_type).equals("2")){
                // 零担选中样式，整车普通样式
                holder.tv_lingdan.setBackgroundResource(R.drawable.lan_bg5);
                holder.tv_lingdan.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_zhengche.setBackgroundResource(R.drawable.huikuang6);
                holder.tv_zhengche.setTextColor(Color.parseColor("#333333"));

            }
        }else {
            // 整车、零担均为普通样式
            holder.tv_zhengche.setBackgroundResource(R.drawable.huikuang6);
            holder.tv_zhengche.setTextColor(Color.parseColor("#333333"));
            holder.tv_lingdan.setBackgroundResource(R.drawable.huikuang6);
            holder.tv_lingdan.setTextColor(Color.parseColor("#333333"));
        }




        holder.tv_shifa.setText(""+dataDT1List.get(position).getSf());
        holder.tv_daoda.setText(""+dataDT1List.get(position).getDd());
        // These prices are shown as the entry returns them, after the ￥ sign. tv_dun is the only
        // one that is recomputed.
        holder.tv_qibu.setText("￥"+dataDT1List.get(position).getStartingPrice());
        holder.tv_danjia.setText("￥"+dataDT1List.get(position).getGls());
        // price_5 must be numeric text, or parseDouble throws. The value is multiplied by 1000 and
        // intValue drops the fraction: "0.35" gives 350, and "0.1234" gives 123.4, which is shown
        // as 123.
        double price_type = Double.parseDouble(dataDT1List.get(position).getPrice_5());
        holder.tv_dun.setText("￥"+BigDecimal.valueOf(price_type).multiply(BigDecimal.valueOf(1000)).intValue());
        holder.tv_fang.setText("￥"+dataDT1List.get(position).getPrice_volume());

        holder.tv_shouji.setText(""+dataDT1List.get(position).getSjh());
        holder.tv_dizhi.setText("到货地址："+dataDT1List.get(position).getDh_address());

        // Each handler captures the position from this bind. The codes are 1 for tv_zhengche, 2
        // for tv_lingdan, 3 for ll_1 and 4 for ll_phone, and the receiver can tell the taps apart
        // only by that number.
        holder.tv_zhengche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,1);
            }
        });

        holder.tv_lingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,2);
            }
        });

        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,3);
            }
        });

        holder.ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position,4);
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

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tv_name;
        TextView tv_shifa;
        TextView tv_daoda;

        TextView tv_qibu;
        TextView tv_danjia;

        TextView tv_dun;
        TextView tv_fang;
        TextView tv_shouji;

        TextView tv_zhengche;
        TextView tv_lingdan;

        ImageView iv_fangxiang;
        TextView tv_type;

        LinearLayout ll_1;
        LinearLayout ll_phone;
        TextView tv_dizhi;
        public ViewHolder(@NonNull View itemView) {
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
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_1 = itemView.findViewById(R.id.ll_1);
            ll_phone = itemView.findViewById(R.id.ll_phone);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);

        }
    }

    /**
     * Must be called before any of the four tappable views is clicked, since their handlers call
     * onItem directly.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }

}
