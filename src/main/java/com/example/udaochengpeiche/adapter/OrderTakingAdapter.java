/*
 * Shows order rows with the route, the freight, an optional remark and, when both positions are
 * known, the straight-line distance from the user's saved location to the order's start point. On
 * each bind, the distance is computed from the LAT and LON strings read through
 * SharedPreferenceUtil, using the AMap line-distance helper. The caller supplies the list through
 * the constructor or addData and sets an OnItem callback. Taps are forwarded as
 * onitemclick(position, code) with code 1, 2 or 3.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.ZaiXianJieDanBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.UtilBox;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderTakingAdapter extends RecyclerView.Adapter<OrderTakingAdapter.ViewHolder> {
    /**
     * Rows are drawn from this list, which the constructor and addData replace by reference.
     */
    List<ZaiXianJieDanBean.DataDTO.DataDT1> dataArrayList = new ArrayList<>();
    Context context;
    OnItem onItem;

    public OrderTakingAdapter(Context context, List<ZaiXianJieDanBean.DataDTO.DataDT1> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    /**
     * Replaces the held list with the given one instead of appending to it, then redraws every
     * row.
     */
    public void addData(List<ZaiXianJieDanBean.DataDTO.DataDT1> dataArrayList) {
        this.dataArrayList = dataArrayList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.order_taking_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_shifa.setText("" + dataArrayList.get(position).getWay_receiving());
        holder.tv_daoda.setText("" + dataArrayList.get(position).getWay_unload());
        holder.tv_yunfei.setText(UtilBox.removeZero2("" + dataArrayList.get(position).getFooting()));
        // A distance is shown only if the order's sf_lat and sf_lng are non-null and non-empty,
        // sf_lat is not the string "0", and a saved LAT exists. Every other case clears tv_juli
        // and hides ll_daohang, so a recycled row never keeps an old distance.
        if (dataArrayList.get(position).getSf_lat() != null && dataArrayList.get(position).getSf_lng() != null && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.LAT))) {//计算距离
            if (!TextUtils.isEmpty(dataArrayList.get(position).getSf_lat()) && !TextUtils.isEmpty(dataArrayList.get(position).getSf_lng())) {
                if (!dataArrayList.get(position).getSf_lat().equals("0")) {
                    // The saved strings and the order strings are all parsed as doubles, so a
                    // non-numeric value makes parseDouble throw.
                    LatLng latLng1 = new LatLng(Double.parseDouble(SharedPreferenceUtil.getStringData(MyUrl.LAT)), Double.parseDouble(SharedPreferenceUtil.getStringData(MyUrl.LON)));
                    LatLng latLng2 = new LatLng(Double.parseDouble(dataArrayList.get(position).getSf_lat()), Double.parseDouble(dataArrayList.get(position).getSf_lng()));
                    // AMapUtils.calculateLineDistance returns the straight-line distance in metres
                    // as a float.
                    float juli = AMapUtils.calculateLineDistance(latLng1, latLng2);
                    DecimalFormat df = new DecimalFormat("0.00");
                    // From 1000 metres upward the value is shown in kilometres, and below that in
                    // metres, both to two decimals. For example, 2500 becomes 2.50km and 850.5
                    // becomes 850.50m.
                    if (juli >= 1000) {
                        juli = juli / 1000;
                        holder.tv_juli.setText(df.format(juli) + "km");
                    } else {
                        holder.tv_juli.setText(df.format(juli) + "m");
                    }
                    // The navigation area is visible only when a distance could be computed, so
                    // code 2 can only be reported for rows that have coordinates.
                    holder.ll_daohang.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_juli.setText("");
                    holder.ll_daohang.setVisibility(View.GONE);
                }
            } else {
                holder.tv_juli.setText("");
                holder.ll_daohang.setVisibility(View.GONE);
            }
        } else {
            holder.tv_juli.setText("");
            holder.ll_daohang.setVisibility(View.GONE);
        }

        holder.tv_shifa_dizhi.setText("" + dataArrayList.get(position).getWay_address());
        holder.tv_daoda_dizhi.setText("" + dataArrayList.get(position).getWay_shaddress());

        // A remark that is null or empty hides tv_beizhu, and only a non-empty remark is shown,
        // after a label prefix. The empty case still sets the text, which has no visible effect
        // while the view is hidden.
        if (dataArrayList.get(position).getRemark() != null) {
            if (TextUtils.isEmpty(dataArrayList.get(position).getRemark())) {//不显示备注
                holder.tv_beizhu.setVisibility(View.GONE);
                holder.tv_beizhu.setText("备注：" + dataArrayList.get(position).getRemark());
            } else {
                holder.tv_beizhu.setVisibility(View.VISIBLE);
                holder.tv_beizhu.setText("备注：" + dataArrayList.get(position).getRemark());
            }
        } else {
            holder.tv_beizhu.setVisibility(View.GONE);
        }

        // Codes by view: 1 for tv_qiangdan, 2 for ll_daohang and 3 for ll_main. The listeners call
        // onItem without a null check, so setOnItem must run before any tap.
        holder.tv_qiangdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);//抢单
            }
        });
        holder.ll_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 2);//导航
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 3);//详情
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    /**
     * Finds each child view once when a row is inflated, so onBindViewHolder only writes to these
     * cached references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_shifa, tv_juli, tv_shifa_dizhi, tv_daoda, tv_daoda_dizhi, tv_yunfei, tv_qiangdan, tv_beizhu;
        LinearLayout ll_daohang, ll_main;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_juli = itemView.findViewById(R.id.tv_juli);
            tv_shifa_dizhi = itemView.findViewById(R.id.tv_shifa_dizhi);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_daoda_dizhi = itemView.findViewById(R.id.tv_daoda_dizhi);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_qiangdan = itemView.findViewById(R.id.tv_qiangdan);
            ll_daohang = itemView.findViewById(R.id.ll_daohang);
            tv_beizhu = itemView.findViewById(R.id.tv_beizhu);
            ll_main = itemView.findViewById(R.id.ll_main);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
