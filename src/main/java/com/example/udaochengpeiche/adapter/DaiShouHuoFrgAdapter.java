/*
 * Binds pending-receipt orders from DaiShouHuoFrgBean.DataDTO.DataDT1 to cards showing origin and
 * destination, freight total, distance, addresses, remarks and a rider section. Which controls
 * appear depends on three string fields read in a fixed order: getType first, then getWzState,
 * then getState. Each of six tappable areas reports back through the single OnItem listener with
 * its own code from 1 to 6, so the host decides what each tap means. setOnItem has to run before
 * the first tap.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.DaiShouHuoFrgBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 待收货的适配器
 */
public class DaiShouHuoFrgAdapter extends RecyclerView.Adapter<DaiShouHuoFrgAdapter.ViewHolder> {
    Context context;
    List<DaiShouHuoFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    public DaiShouHuoFrgAdapter(Context context, List<DaiShouHuoFrgBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces rather than appends and redraws every card.
     */
    public void addData(List<DaiShouHuoFrgBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @NonNull

    @Override
    public DaiShouHuoFrgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DaiShouHuoFrgAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.daishouhuo_frg_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DaiShouHuoFrgAdapter.ViewHolder holder, int position) {
        holder.tv_shifa.setText("" + dataDT1List.get(position).getSf());
        holder.tv_daoda.setText("" + dataDT1List.get(position).getDd());
        holder.tv_yunfei.setText(UtilBox.removeZero2("" + dataDT1List.get(position).getHj()));
        // Distance is shown as the raw string with "km" appended, so "12.5" becomes "12.5km".
        holder.tv_juli.setText(dataDT1List.get(position).getDistance() + "km");
        holder.tv_shifa_dizhi.setText("" + dataDT1List.get(position).getFhrAddress());
        holder.tv_daoda_dizhi.setText("" + dataDT1List.get(position).getShrAddress());

        // Null or empty remarks hide tv_beizhu and show view in its place, and non-empty remarks
        // show the text and hide view, so exactly one of the two is visible.
        if (dataDT1List.get(position).getRemarks() != null) {
            if (TextUtils.isEmpty(dataDT1List.get(position).getRemarks())) {
                //备注为空
                holder.tv_beizhu.setVisibility(View.GONE);
                holder.view.setVisibility(View.VISIBLE);
                holder.tv_beizhu.setText("备注：" + dataDT1List.get(position).getRemarks());
            } else {
                holder.tv_beizhu.setVisibility(View.VISIBLE);
                holder.view.setVisibility(View.GONE);
                holder.tv_beizhu.setText("备注：" + dataDT1List.get(position).getRemarks());
            }
        } else {
            holder.tv_beizhu.setVisibility(View.GONE);
            holder.view.setVisibility(View.VISIBLE);
        }

        // Type "1" skips all rider logic. Pickup, errand and modify controls are hidden, cancel is
        // offered, and getState is never read.
        if (dataDT1List.get(position).getType().equals("1")) {
            //外转
            holder.ll_qishi_daishou.setVisibility(View.GONE);
            holder.ll_paotui.setVisibility(View.GONE);
            holder.tv_xiugai.setVisibility(View.GONE);
            holder.ll_quxiao_dingdan.setVisibility(View.VISIBLE);
            holder.tv_type.setText("外转");
        } else {
            // For any other type, wzState "2" relabels the card with the first label and hides
            // rider pickup; otherwise the card gets the second label and pickup is offered.
            if (dataDT1List.get(position).getWzState().equals("2")) {
                holder.tv_type.setText("外转");
                holder.ll_qishi_daishou.setVisibility(View.GONE);
            } else {
                holder.ll_qishi_daishou.setVisibility(View.VISIBLE);
                holder.tv_type.setText("货主");
            }
            //3：已呼叫骑士，4：骑士已接单，5：骑士已取货，其余：骑士代收
            if (dataDT1List.get(position).getState().equals("3")) {
                // In each rider state, wzState "2" keeps the errand block and modify hidden
                // whatever the state.
                if (dataDT1List.get(position).getWzState().equals("2")) {
                    holder.ll_paotui.setVisibility(View.GONE);
                    holder.tv_xiugai.setVisibility(View.GONE);
                } else {
                    holder.ll_paotui.setVisibility(View.VISIBLE);
                    holder.tv_xiugai.setVisibility(View.VISIBLE);

                }
                // While a rider has only been called, cancel stays available, and so does modify
                // unless wzState is "2".
                holder.ll_quxiao_dingdan.setVisibility(View.VISIBLE);
                holder.tv_paotuifei.setText("" + dataDT1List.get(position).getRunfree());
                holder.tv_qishi.setText("已呼叫骑士");
                holder.tv_qishi.setTextColor(Color.parseColor("#21BB7E"));
                holder.iv_qishi.setImageResource(R.mipmap.yihujiao_qishi);
            } else if (dataDT1List.get(position).getState().equals("4")) {
                if (dataDT1List.get(position).getWzState().equals("2")) {
                    holder.ll_paotui.setVisibility(View.GONE);
                    holder.tv_xiugai.setVisibility(View.GONE);
                } else {
                    holder.ll_paotui.setVisibility(View.VISIBLE);
                    holder.tv_xiugai.setVisibility(View.GONE);
                }
                // Once a rider has accepted, cancel and modify are hidden, and the errand block
                // with its fee stays visible unless wzState is "2".
                holder.ll_quxiao_dingdan.setVisibility(View.GONE);
                holder.tv_paotuifei.setText("" + dataDT1List.get(position).getRunfree());
                holder.tv_qishi.setText("骑士已接单");
                holder.tv_qishi.setTextColor(Color.parseColor("#999999"));
                holder.iv_qishi.setImageResource(R.mipmap.qishi_yishou);
            } else if (dataDT1List.get(position).getState().equals("5")) {
                if (dataDT1List.get(position).getWzState().equals("2")) {
                    holder.ll_paotui.setVisibility(View.GONE);
                    holder.tv_xiugai.setVisibility(View.GONE);
                } else {
                    holder.ll_paotui.setVisibility(View.VISIBLE);
                    holder.tv_xiugai.setVisibility(View.GONE);
                }
                // After pickup, the same hiding rules apply as for acceptance; only the rider text
                // differs.
                holder.ll_quxiao_dingdan.setVisibility(View.GONE);
                holder.tv_paotuifei.setText("" + dataDT1List.get(position).getRunfree());
                holder.tv_qishi.setText("骑士已取货");
                holder.tv_qishi.setTextColor(Color.parseColor("#999999"));
                holder.iv_qishi.setImageResource(R.mipmap.qishi_yishou);
            } else {
                holder.ll_paotui.setVisibility(View.GONE);
                holder.tv_xiugai.setVisibility(View.GONE);
                holder.ll_quxiao_dingdan.setVisibility(View.VISIBLE);
                holder.tv_paotuifei.setText("" + dataDT1List.get(position).getRunfree());
                holder.tv_qishi.setText("骑士代收");
                holder.tv_qishi.setTextColor(Color.parseColor("#5A83F3"));
                holder.iv_qishi.setImageResource(R.mipmap.qishi_daishou);
            }

        }

        // Distance is compared as text, so only the exact string "0" hides the ll_daohang area.
        if (dataDT1List.get(position).getDistance().equals("0")) {
            holder.ll_daohang.setVisibility(View.GONE);
        } else {
            holder.ll_daohang.setVisibility(View.VISIBLE);
        }

        // Each listener captures the position from this bind and reports it together with the code
        // of the tapped area.
        holder.ll_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });

        holder.ll_qishi_daishou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 2);
            }
        });

        // ll_queren_shouhuo's visibility is never changed in this bind, so it stays as the layout
        // defines it and reports code 3.
        holder.ll_queren_shouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 3);
            }
        });
        holder.ll_quxiao_dingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 4);
            }
        });
        holder.ll_paotui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 5);
            }
        });

        // Taps on ll_main itself, outside the inner controls, send code 6.
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Looks up every view once per inflated card, so each bind only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_shifa, tv_juli, tv_shifa_dizhi, tv_daoda, tv_daoda_dizhi, tv_yunfei, tv_beizhu, tv_paotuifei, tv_xiugai, tv_qishi, tv_type;

        LinearLayout ll_daohang, ll_qishi_daishou, ll_queren_shouhuo, ll_quxiao_dingdan, ll_paotui, ll_main;

        ImageView iv_qishi;

        /**
         * Toggled opposite to tv_beizhu: visible exactly when no remark is shown.
         */
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_juli = itemView.findViewById(R.id.tv_juli);
            tv_shifa_dizhi = itemView.findViewById(R.id.tv_shifa_dizhi);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_daoda_dizhi = itemView.findViewById(R.id.tv_daoda_dizhi);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);


            ll_daohang = itemView.findViewById(R.id.ll_daohang);
            ll_qishi_daishou = itemView.findViewById(R.id.ll_qishi_daishou);
            ll_queren_shouhuo = itemView.findViewById(R.id.ll_queren_shouhuo);
            ll_quxiao_dingdan = itemView.findViewById(R.id.ll_quxiao_dingdan);
            tv_beizhu = itemView.findViewById(R.id.tv_beizhu);
            tv_paotuifei = itemView.findViewById(R.id.tv_paotuifei);
            ll_paotui = itemView.findViewById(R.id.ll_paotui);
            tv_xiugai = itemView.findViewById(R.id.tv_xiugai);
            tv_qishi = itemView.findViewById(R.id.tv_qishi);
            iv_qishi = itemView.findViewById(R.id.iv_qishi);
            ll_main = itemView.findViewById(R.id.ll_main);
            view = itemView.findViewById(R.id.view);

            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
