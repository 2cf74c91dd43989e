/*
 * Binds a list of order records to RecyclerView rows. Each row shows the origin, destination,
 * addresses, run fee and an optional remark. When the origin coordinates and a stored latitude
 * exist, the row shows the straight-line distance from the stored position to the origin. The
 * record's distance field then decides whether the navigation entry is visible. Data arrives
 * through the constructor or addData, and taps are sent to an OnItem callback as the position plus
 * a code: 1 for ll_daohang, 2 for ll_queren_shouhuo, 3 for ll_quxiao_dingdan and 4 for the whole
 * row.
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
import com.example.udaochengpeiche.bean.DaiShouHuoFrgBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.UtilBox;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class QiShiDaiQuHuoFrgAdapter extends RecyclerView.Adapter<QiShiDaiQuHuoFrgAdapter.ViewHolder> {
    /**
     * Holds the caller's list after construction; the empty list created here is always replaced
     * by the constructor.
     */
    List<DaiShouHuoFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;

    public QiShiDaiQuHuoFrgAdapter(Context context, List<DaiShouHuoFrgBean.DataDTO.DataDT1> dataDT11) {
        this.context = context;
        this.dataDT1List = dataDT11;
    }

    /**
     * Swaps in the new list reference and refreshes all rows; nothing is merged with the previous
     * contents.
     */
    public void addData(List<DaiShouHuoFrgBean.DataDTO.DataDT1> dataDT1List){
        this.dataDT1List=dataDT1List;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.qishi_daiquhuo_frg_adapter, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Concatenating with "" makes a null field appear as the text "null" rather than failing.
        holder.tv_shifa.setText(dataDT1List.get(position).getSf() + "");
        holder.tv_daoda.setText(dataDT1List.get(position).getDd() + "");
        holder.tv_paotuifei.setText(UtilBox.removeZero2(dataDT1List.get(position).getRunfree() + ""));
        // The first guard covers null coordinates and a missing stored latitude, and hides both
        // the distance text and the navigation entry.
        if (dataDT1List.get(position).getSfLat() == null || dataDT1List.get(position).getSfLng() == null || TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.LAT))) {
            holder.tv_juli.setText("");
            holder.ll_daohang.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(dataDT1List.get(position).getSfLat()) || TextUtils.isEmpty(dataDT1List.get(position).getSfLng())) {
            holder.tv_juli.setText("");
            holder.ll_daohang.setVisibility(View.GONE);
        } else {
            // A latitude of exactly "0" is treated as no location; a value such as "0.0" does not
            // match and is parsed.
            if (!dataDT1List.get(position).getSfLat().equals("0")){
                LatLng latLng0 = new LatLng(Double.parseDouble(SharedPreferenceUtil.getStringData(MyUrl.LAT)), Double.parseDouble(SharedPreferenceUtil.getStringData(MyUrl.LON)));
                LatLng latLng1 = new LatLng(Double.parseDouble(dataDT1List.get(position).getSfLat()), Double.parseDouble(dataDT1List.get(position).getSfLng()));
                // AMapUtils returns the result in metres as a float.
                float calculateLineDistance2 = AMapUtils.calculateLineDistance(latLng0, latLng1);
                DecimalFormat df = new DecimalFormat("0.00");
                // Distances of 1000 m or more are shown in kilometres with two decimals, for
                // example 2468.9 m gives "2.47km"; shorter ones stay in metres, for example 75.3 m
                // gives "75.30m".
                if (calculateLineDistance2 >= 1000) {
                    calculateLineDistance2 = calculateLineDistance2 / 1000f;
                    holder.tv_juli.setText(df.format(calculateLineDistance2) + "km");
                } else {
                    holder.tv_juli.setText(df.format(calculateLineDistance2) + "m");
                }
                holder.ll_daohang.setVisibility(View.VISIBLE);
            }else {
                holder.tv_juli.setText("");
                holder.ll_daohang.setVisibility(View.GONE);
            }

        }

        holder.tv_shifa_dizhi.setText(dataDT1List.get(position).getFhrAddress() + "");
        holder.tv_daoda_dizhi.setText(dataDT1List.get(position).getShrAddress() + "");
        // A null or empty remark hides tv_beizhu, and the empty case still sets the prefixed text;
        // a non-empty remark is shown after "备注：".
        if (dataDT1List.get(position).getRemarks()!=null){
            if (TextUtils.isEmpty(dataDT1List.get(position).getRemarks())){
                holder.tv_beizhu.setVisibility(View.GONE);
                holder.tv_beizhu.setText("备注："+dataDT1List.get(position).getRemarks());
            }else {
                holder.tv_beizhu.setVisibility(View.VISIBLE);
                holder.tv_beizhu.setText("备注："+dataDT1List.get(position).getRemarks());
            }
        }else {
            holder.tv_beizhu.setVisibility(View.GONE);
        }

        // This check runs after the coordinate branches, so it has the final say on ll_daohang. A
        // distance of exactly "0" hides it and any other value shows it, even where the branches
        // above hid it. getDistance() must be non-null here.
        if (dataDT1List.get(position).getDistance().equals("0")){
            holder.ll_daohang.setVisibility(View.GONE);
        }else {
            holder.ll_daohang.setVisibility(View.VISIBLE);
        }

        // Each bind replaces the listeners and captures the position at bind time; onItem must
        // already be set because it is invoked directly.
        holder.ll_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 1);
            }
        });

        holder.ll_queren_shouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 2);
            }
        });
        holder.ll_quxiao_dingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 3);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(position, 4);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    /**
     * Caches the row views once per inflated layout; this layout has no separator view to toggle.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_shifa, tv_juli, tv_shifa_dizhi, tv_daoda, tv_daoda_dizhi, tv_paotuifei,tv_beizhu;
        LinearLayout ll_daohang, ll_queren_shouhuo, ll_quxiao_dingdan,ll_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_juli = itemView.findViewById(R.id.tv_juli);
            tv_shifa_dizhi = itemView.findViewById(R.id.tv_shifa_dizhi);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_daoda_dizhi = itemView.findViewById(R.id.tv_daoda_dizhi);
            tv_paotuifei = itemView.findViewById(R.id.tv_paotuifei);
            ll_daohang = itemView.findViewById(R.id.ll_daohang);
            ll_queren_shouhuo = itemView.findViewById(R.id.ll_queren_shouhuo);
            ll_quxiao_dingdan = itemView.findViewById(R.id.ll_quxiao_dingdan);
            tv_beizhu = itemView.findViewById(R.id.tv_beizhu);
            ll_main = itemView.findViewById(R.id.ll_main);
        }
    }
    /**
     * Receives every tap from every row, keyed by the action codes set in onBindViewHolder.
     */
    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
