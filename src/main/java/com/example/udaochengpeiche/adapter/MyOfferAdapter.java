/*
 * Shows offers from MyOfferListBean.DataDTO.DataDT1 in my_offer_adapter rows. A row is labelled 车辆
 * with its getCph value when the type is "1", and 物流 with its getGs_name value otherwise, followed
 * by route, prices, phone and delivery address. The buttons tv_zhengche and tv_lingdan are
 * highlighted only for the row whose id matches the wuliuId stored through SharedPreferenceUtil,
 * and the stored ys_type decides which of the two is highlighted. Taps on those buttons and on
 * ll_1 report codes 1, 2 and 3 with the row position to the OnItem set by setOnItem, so it must be
 * set before any tap.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.MyOfferListBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MyOfferAdapter extends RecyclerView.Adapter<MyOfferAdapter.ViewHolder> {
    List<MyOfferListBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;

    public MyOfferAdapter(Context context, List<MyOfferListBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /*添加数据*/
    public void addData(List<MyOfferListBean.DataDTO.DataDT1> dataDT1List) {
        // Replaces the held list by reference and redraws every row.
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_offer_adapter, viewGroup, false);
        ViewHolder mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        // getType must not return null, since equals is called on it; any value other than "1"
        // falls into the 物流 branch.
        if (dataDT1List.get(i).getType().equals("1")) {
            viewHolder.tv_type.setText("车辆");
            viewHolder.tv_name.setText(dataDT1List.get(i).getCph() + "");
        } else {
            viewHolder.tv_type.setText("物流");
            String gs = dataDT1List.get(i).getGs_name() + "";
            viewHolder.tv_name.setText(gs);
            // Text size is in scaled pixels: a name of 5 characters or fewer gets 20 and a longer
            // one gets 16, so a 6-character name drops to 16. A null getGs_name becomes the
            // 4-character text null and gets 20.
            if (gs.length() <= 5) {
                viewHolder.tv_name.setTextSize(20);
            } else {
                viewHolder.tv_name.setTextSize(16);
            }
        }
        // Both preferences are read on every bind, so a change saved to wuliuId or ys_type shows
        // only after the rows are rebound.
        if (SharedPreferenceUtil.getStringData(MyUrl.wuliuId).equals(dataDT1List.get(i).getId())) {
            // A ys_type of "1" gives tv_zhengche lan_bg5 with white text, and "2" does the same
            // for tv_lingdan; the other button gets huikuang6 with #333333 text. Any other value
            // restyles neither button.
            if (SharedPreferenceUtil.getStringData(MyUrl.ys_type).equals("1")) {
                viewHolder.tv_zhengche.setBackgroundResource(R.drawable.lan_bg5);
                viewHolder.tv_zhengche.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.tv_lingdan.setBackgroundResource(R.drawable.huikuang6);
                viewHolder.tv_lingdan.setTextColor(Color.parseColor("#333333"));
            } else if (SharedPreferenceUtil.getStringData(MyUrl.ys_type).equals("2")) {
                viewHolder.tv_lingdan.setBackgroundResource(R.drawable.lan_bg5);
                viewHolder.tv_lingdan.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.tv_zhengche.setBackgroundResource(R.drawable.huikuang6);
                viewHolder.tv_zhengche.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            // Rows that do not match reset both buttons to the plain style, which also clears any
            // highlight left on a recycled holder.
            viewHolder.tv_zhengche.setBackgroundResource(R.drawable.huikuang6);
            viewHolder.tv_zhengche.setTextColor(Color.parseColor("#333333"));
            viewHolder.tv_lingdan.setBackgroundResource(R.drawable.huikuang6);
            viewHolder.tv_lingdan.setTextColor(Color.parseColor("#333333"));
        }
        viewHolder.tv_shifa.setText(dataDT1List.get(i).getSf() + "");
        viewHolder.tv_daoda.setText(dataDT1List.get(i).getDd() + "");
        viewHolder.tv_qibu.setText("￥" + dataDT1List.get(i).getStartingPrice());
        viewHolder.tv_danjia.setText("￥" + dataDT1List.get(i).getGls());
        // getPrice_5 must be a numeric string, since Double.parseDouble throws on null or
        // non-numeric text. The value is multiplied by 1000 as a BigDecimal and intValue drops any
        // fraction, so "0.25" shows as ￥250 and "0.0125" shows as ￥12.
        viewHolder.tv_dun.setText("￥" + BigDecimal.valueOf(Double.parseDouble(dataDT1List.get(i).getPrice_5())).multiply(BigDecimal.valueOf(1000)).intValue());
        viewHolder.tv_fang.setText("￥" + dataDT1List.get(i).getPrice_volume());
        viewHolder.tv_shouji.setText(dataDT1List.get(i).getSjh() + "");
        viewHolder.tv_dizhi.setText("到货地址：" + dataDT1List.get(i).getDh_address());
        // Each listener captures the position from this bind and is replaced the next time the
        // holder is bound.
        viewHolder.tv_zhengche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(i, 1);
            }
        });
        viewHolder.tv_lingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(i, 2);
            }
        });
        viewHolder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(i, 3);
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
        TextView tv_name, tv_shifa, tv_daoda, tv_qibu, tv_danjia, tv_dun, tv_fang, tv_shouji, tv_type, tv_dizhi;
        TextView tv_zhengche, tv_lingdan;
        LinearLayout ll_1;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_1 = itemView.findViewById(R.id.ll_1);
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
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
        }
    }


    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
