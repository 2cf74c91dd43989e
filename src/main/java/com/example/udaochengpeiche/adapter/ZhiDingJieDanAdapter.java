/*
 * Binds a list of ZaiXianJieDanBean.DataDTO.DataDT1 orders to RecyclerView rows inflated from
 * zhiding_jiedan_adapter. Each row shows the start and arrival places, the footing, both addresses
 * and an optional remark. When the coordinates allow, it also shows the straight-line distance
 * from the location stored in SharedPreferenceUtil under MyUrl.LAT and MyUrl.LON. Four clickable
 * areas per row pass the row position and a code from 1 to 4 to the one OnItem listener, so
 * setOnItem must be called before any row is tapped.
 */
package com.example.udaochengpeiche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ZhiDingJieDanAdapter extends RecyclerView.Adapter<ZhiDingJieDanAdapter.ViewHolder> {

    /**
     * The constructor and addData both assign the caller's list reference here, so the adapter
     * reads the caller's own list rather than a copy.
     */
    List<ZaiXianJieDanBean.DataDTO.DataDT1> dataArrayList = new ArrayList<>();

    Context context;
    OnItem onItem;

    public ZhiDingJieDanAdapter(Context context, List<ZaiXianJieDanBean.DataDTO.DataDT1> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    /**
     * Swaps in the given list instead of appending to it, then reports a full data change so every
     * visible row binds again.
     */
    public void addData(List<ZaiXianJieDanBean.DataDTO.DataDT1> dataArrayList) {
        this.dataArrayList = dataArrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ZhiDingJieDanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZhiDingJieDanAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.zhiding_jiedan_adapter, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ZhiDingJieDanAdapter.ViewHolder holder, int t) {
        holder.tv_shifa.setText(dataArrayList.get(t).getWay_receiving() + "");
        holder.tv_daoda.setText(dataArrayList.get(t).getWay_unload() + "");
        holder.tv_yunfei.setText(UtilBox.removeZero2(dataArrayList.get(t).getFooting() + ""));
        // Distance and the navigation area appear only when the order has both coordinates and a
        // latitude is stored. A null or empty value, or an order latitude of exactly "0", hides
        // the navigation area and clears the distance text. Only the order latitude is compared
        // with "0", and only the stored LAT is checked for emptiness.
        if (dataArrayList.get(t).getSf_lat() == null || dataArrayList.get(t).getSf_lng() == null || TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.LAT))) {
            holder.tv_juli.setText("");
            holder.ll_daohang.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(dataArrayList.get(t).getSf_lat()) || TextUtils.isEmpty(dataArrayList.get(t).getSf_lng())) {
            holder.tv_juli.setText("");
            holder.ll_daohang.setVisibility(View.GONE);
        } else if (dataArrayList.get(t).getSf_lat().equals("0")) {
            holder.tv_juli.setText("");
            holder.ll_daohang.setVisibility(View.GONE);
        } else {
            // Both the stored and the order coordinates are strings parsed to doubles here.
            // AMapUtils.calculateLineDistance returns the straight-line distance between the two
            // points in metres.
            LatLng nowLatlon = new LatLng(Double.parseDouble(SharedPreferenceUtil.getStringData(MyUrl.LAT)), Double.parseDouble(SharedPreferenceUtil.getStringData(MyUrl.LON)));
            LatLng thatlatlon = new LatLng(Double.parseDouble(dataArrayList.get(t).getSf_lat()), Double.parseDouble(dataArrayList.get(t).getSf_lng()));
            float metreDistance = AMapUtils.calculateLineDistance(nowLatlon, thatlatlon);
            DecimalFormat myFormat = new DecimalFormat("0.00");
            // From 1000 m up, the distance is shown in km with two decimals, so 2345.6 m becomes
            // 2.35km. Below 1000 m it stays in metres, so 850 becomes 850.00m.
            if (metreDistance >= 1000) {
                float klometerDistance = metreDistance / 1000;
                holder.tv_juli.setText(myFormat.format(klometerDistance) + "km");
            } else {
                holder.tv_juli.setText(myFormat.format(metreDistance) + "m");
            }
            holder.ll_daohang.setVisibility(View.VISIBLE);
        }
        holder.tv_shifa_dizhi.setText(dataArrayList.get(t).getWay_address() + "");
        holder.tv_daoda_dizhi.setText(dataArrayList.get(t).getWay_shaddress() + "");
        // A null remark hides the label. An empty remark also hides it but still sets the prefixed
        // text, while a non-empty remark is shown after the 备注： prefix.
        if (dataArrayList.get(t).getRemark() != null
        ) {
            if (TextUtils.isEmpty(dataArrayList.get(t).getRemark())) {
                holder.tv_beizhu.setVisibility(View.GONE);
                holder.tv_beizhu.setText("备注：" + dataArrayList.get(t).getRemark());
            } else {
                holder.tv_beizhu.setVisibility(View.VISIBLE);
                holder.tv_beizhu.setText("备注：" + dataArrayList.get(t).getRemark());
            }
        } else {
            holder.tv_beizhu.setVisibility(View.GONE);
        }

        // Each listener captures the bound position t and sends code 1 for ll_yuchengjie, 2 for
        // ll_daohang, 3 for the whole row and 4 for ll_quxiao_dingdan. The receiver tells the
        // tapped area apart by that second argument.
        holder.ll_yuchengjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(t, 1);
            }
        });
        holder.ll_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(t, 2);
            }
        });

        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(t, 3);
            }
        });

        holder.ll_quxiao_dingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(t, 4);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets text, visibility and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_shifa, tv_juli, tv_shifa_dizhi, tv_daoda, tv_daoda_dizhi, tv_yunfei, tv_beizhu;
        LinearLayout ll_daohang, ll_main, ll_yuchengjie, ll_quxiao_dingdan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_juli = itemView.findViewById(R.id.tv_juli);
            tv_shifa_dizhi = itemView.findViewById(R.id.tv_shifa_dizhi);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_daoda_dizhi = itemView.findViewById(R.id.tv_daoda_dizhi);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            ll_daohang = itemView.findViewById(R.id.ll_daohang);
            tv_beizhu = itemView.findViewById(R.id.tv_beizhu);
            ll_main = itemView.findViewById(R.id.ll_main);
            ll_yuchengjie = itemView.findViewById(R.id.ll_yuchengjie);
            ll_quxiao_dingdan = itemView.findViewById(R.id.ll_quxiao_dingdan);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
