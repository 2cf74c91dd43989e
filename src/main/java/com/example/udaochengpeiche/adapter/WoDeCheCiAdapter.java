/*
 * Binds each trip entry to a card showing route, totals, freight, address, distance, phone and an
 * optional to-door time window, and routes every tap to one OnItem callback as a (position, code)
 * pair from 0 to 6. The entry's state string decides which action view is visible: ll_daizhuangche
 * for "2", tv_queding for "3", tv_xieche for "4", and the tv_yixieche label for "5" and everything
 * else. Whether ll_1 appears depends on lat being non-null. addData replaces the held list and
 * redraws every row.
 */
package com.example.udaochengpeiche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.PeiSongCheCiBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的车次
 */
public class WoDeCheCiAdapter extends RecyclerView.Adapter<WoDeCheCiAdapter.ViewHolder> {

    List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    Context context;

    public WoDeCheCiAdapter(Context context, List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Swaps in the new list wholesale and rebinds all rows; nothing is merged with the previous
     * entries.
     */
    public void addData(List<PeiSongCheCiBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @NonNull
    @Override
    public WoDeCheCiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WoDeCheCiAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.wode_checi_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WoDeCheCiAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.tv_name.setText("" + dataDT1List.get(position).getWl_name());
        holder.tv_daoda.setText("" + dataDT1List.get(position).getDd());
        holder.tv_shifa.setText("" + dataDT1List.get(position).getSf());
        // Joins four totals into one line; for example, ps 3, js 12, zl 40 and tj 2 give 票数:3 |
        // 件数:12 | 重量:40 | 体积:2.
        holder.tv_piaoshu.setText("票数:" + dataDT1List.get(position).getPs() + " | " +
                "件数:" + dataDT1List.get(position).getJs() + " | " +
                "重量:" + dataDT1List.get(position).getZl() + " | " +
                "体积:" + dataDT1List.get(position).getTj());

        // yj is shown unless UtilBox.removeZero2 turns it into exactly "0", in which case yf is
        // shown instead; both values pass through removeZero2 before display.
        if (UtilBox.removeZero2(dataDT1List.get(position).getYj()).equals("0")) {
            holder.tv_yunfei.setText(UtilBox.removeZero2("" + dataDT1List.get(position).getYf()));
        } else {
            holder.tv_yunfei.setText(UtilBox.removeZero2("" + dataDT1List.get(position).getYj()));
        }

        // A null lat hides ll_1 and with it the only way to fire code 1; any non-null value shows
        // it.
        if (dataDT1List.get(position).getLat() == null) {
            holder.ll_1.setVisibility(View.GONE);
        } else {
            holder.ll_1.setVisibility(View.VISIBLE);
        }
        holder.tv_huoyuanhao.setText("" + dataDT1List.get(position).getTra_number());

        // Each branch sets all four action views, so a recycled row never keeps visibility left
        // over from another state; getState() must not be null, since equals is called on it.
        if (dataDT1List.get(position).getState().equals("2")) {
            holder.ll_daizhuangche.setVisibility(View.VISIBLE);
            holder.tv_yixieche.setVisibility(View.GONE);
            holder.tv_queding.setVisibility(View.GONE);
            holder.tv_xieche.setVisibility(View.GONE);
        } else if (dataDT1List.get(position).getState().equals("3")) {
            holder.ll_daizhuangche.setVisibility(View.GONE);
            holder.tv_yixieche.setVisibility(View.GONE);
            holder.tv_queding.setVisibility(View.VISIBLE);
            holder.tv_xieche.setVisibility(View.GONE);
        } else if (dataDT1List.get(position).getState().equals("4")) {
            holder.ll_daizhuangche.setVisibility(View.GONE);
            holder.tv_yixieche.setVisibility(View.GONE);
            holder.tv_queding.setVisibility(View.GONE);
            holder.tv_xieche.setVisibility(View.VISIBLE);
        } else if (dataDT1List.get(position).getState().equals("5")) {
            holder.ll_daizhuangche.setVisibility(View.GONE);
            holder.tv_yixieche.setVisibility(View.VISIBLE);
            holder.tv_queding.setVisibility(View.GONE);
            holder.tv_xieche.setVisibility(View.GONE);
            holder.tv_yixieche.setText("卸车待确认");
        } else {
            holder.ll_daizhuangche.setVisibility(View.GONE);
            holder.tv_yixieche.setVisibility(View.VISIBLE);
            holder.tv_queding.setVisibility(View.GONE);
            holder.tv_xieche.setVisibility(View.GONE);
            holder.tv_yixieche.setText("已完成");
        }

        holder.tv_dizhi.setText("" + dataDT1List.get(position).getMec_detailed());
        // distance is shown as given with km appended; no rounding happens here.
        holder.tv_juli.setText(dataDT1List.get(position).getDistance() + "km");
        holder.tv_dianhua.setText("联系电话: " + dataDT1List.get(position).getMec_tel());


        // A start of "0" hides the window; otherwise both start and end must parse as whole
        // seconds, since each is multiplied by 1000 into milliseconds ("60" becomes 60000) before
        // being formatted as MM-dd HH:mm. A non-numeric value throws NumberFormatException.
        if (!dataDT1List.get(position).getTodoor_time_start().equals("0")) {
            holder.tv_shangmen_shijian.setVisibility(View.VISIBLE);
            holder.tv_shangmen_shijian.setText(UtilBox.getDataStr((Long.parseLong(dataDT1List.get(position).getTodoor_time_start()) * 1000), "MM-dd HH:mm") + "~" + UtilBox.getDataStr((Long.parseLong(dataDT1List.get(position).getTodoor_time_end()) * 1000), "MM-dd HH:mm"));
        } else {
            holder.tv_shangmen_shijian.setVisibility(View.GONE);
        }

        // Code 0 covers the whole card and the other listeners use 1 to 6, so each code names one
        // control; all of them require setOnItem to have been called.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 0);
            }
        });

        holder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.iv_fa_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 2);
            }
        });

        // tv_quxiao gets code 3, but no visibility is set for it here, so it shows whatever the
        // layout gives it in every state.
        holder.tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 3);
            }
        });
        // tv_queding and tv_xieche are visible only in states "3" and "4", so codes 4 and 5 can
        // only be fired from those states.
        holder.tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 4);
            }
        });
        holder.tv_xieche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 5);
            }
        });
        // Code 6 comes from ll_huoyuanhao, while tv_huoyuanhao only shows tra_number.
        holder.ll_huoyuanhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 6);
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

    /**
     * Views are resolved once when the row is inflated; an id missing from wode_checi_adapter
     * leaves its field null, and binding that field then throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main;
        TextView tv_name, tv_type, tv_time;
        TextView tv_daoda, tv_jianshu, tv_zhongliang, tv_tiji, tv_piaoshu, tv_yunfei;
        TextView tv_shifa;
        TextView tv_juli;
        LinearLayout ll_1;
        RelativeLayout rl_dianhua;
        TextView tv_dianhua;
        TextView tv_quxiao, tv_queding, tv_xieche;
        TextView tv_dizhi;
        TextView tv_yixieche;
        LinearLayout ll_daizhuangche;
        TextView tv_huokuan;
        TextView tv_shangmen_shijian;
        LottieAnimationView iv_fa_phone;
        TextView tv_huoyuanhao;
        LinearLayout ll_huoyuanhao;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_name = itemView.findViewById(R.id.tv_name);

            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_piaoshu = itemView.findViewById(R.id.tv_piaoshu);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);

            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_juli = itemView.findViewById(R.id.tv_juli);
            ll_1 = itemView.findViewById(R.id.ll_1);
            rl_dianhua = itemView.findViewById(R.id.rl_dianhua);
            tv_dianhua = itemView.findViewById(R.id.tv_dianhua);
            tv_quxiao = itemView.findViewById(R.id.tv_quxiao);
            tv_queding = itemView.findViewById(R.id.tv_queding);
            tv_xieche = itemView.findViewById(R.id.tv_xieche);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
            tv_yixieche = itemView.findViewById(R.id.tv_yixieche);
            ll_daizhuangche = itemView.findViewById(R.id.ll_daizhuangche);
            tv_shangmen_shijian = itemView.findViewById(R.id.tv_shangmen_shijian);
            // The phone control is a LottieAnimationView, yet here it is used only as a click
            // target for code 2.
            iv_fa_phone = itemView.findViewById(R.id.iv_fa_phone);
            tv_huoyuanhao = itemView.findViewById(R.id.tv_huoyuanhao);
            ll_huoyuanhao = itemView.findViewById(R.id.ll_huoyuanhao);
        }
    }

    OnItem onItem;

    /**
     * Read at tap time, so it can be set after binding, but it must be set before the first tap.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
