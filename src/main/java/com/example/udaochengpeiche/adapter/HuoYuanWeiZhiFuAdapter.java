/*
 * Binds HuoYuanDaiXieCheListBean.DataDTO.DataDT1 rows showing the train number, route, phone and
 * three amounts, and forwards five tap targets to OnItem as codes 1 to 5. The quXiao and zhiFu
 * flags decide at bind time whether the cancel and pay buttons appear. Subclasses reuse the same
 * layout and listeners by clearing those flags in their constructors. Listeners are attached to
 * hidden buttons too, but a GONE view receives no taps.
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
import com.example.udaochengpeiche.bean.HuoYuanDaiXieCheListBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.UtilBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 未支付货源：点行看详情（1），取消（2），复制车次号（3），拨打司机电话（4），支付（5）。
 */
public class HuoYuanWeiZhiFuAdapter extends RecyclerView.Adapter<HuoYuanWeiZhiFuAdapter.ViewHolder> {
    Context context;
    List<HuoYuanDaiXieCheListBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    OnItem onItem;
    /** 待卸车、已完成的列表用同一行布局，只少几个按钮 */
    boolean quXiao = true, zhiFu = true;

    public HuoYuanWeiZhiFuAdapter(Context context, List<HuoYuanDaiXieCheListBean.DataDTO.DataDT1> dataDT1List) {
        this.context = context;
        this.dataDT1List = dataDT1List;
    }

    /**
     * Replaces the list reference and rebinds every row; nothing is merged.
     */
    public void addData(List<HuoYuanDaiXieCheListBean.DataDTO.DataDT1> dataDT1List) {
        this.dataDT1List = dataDT1List;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.huoyuan_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HuoYuanDaiXieCheListBean.DataDTO.DataDT1 dataDT1 = dataDT1List.get(position);
        // Prefixing "" makes setText receive a String whatever type each getter returns.
        holder.tv_danhao.setText("" + dataDT1.getTra_number());
        holder.tv_shifa.setText("" + dataDT1.getSf());
        holder.tv_daoda.setText("" + dataDT1.getDd());
        holder.tv_dianhua.setText("" + dataDT1.getWlcsjh());
        // Each amount is turned into text first and then passed through UtilBox.removeZero2 before
        // it is shown.
        holder.tv_yunfei.setText(UtilBox.removeZero2("" + dataDT1.getFb_money()));
        holder.tv_waizhuanfei.setText(UtilBox.removeZero2("" + dataDT1.getWzf()));
        holder.tv_fuwufei.setText(UtilBox.removeZero2("" + dataDT1.getShf()));
        // Set on every bind from the adapter-wide flags, so every row of one adapter shows the
        // same buttons. For example, HuoYuanYiWanChengAdapter hides both, which leaves only codes
        // 1, 3 and 4 reachable.
        holder.tv_quxiao.setVisibility(quXiao ? View.VISIBLE : View.GONE);
        holder.tv_zhifu.setVisibility(zhiFu ? View.VISIBLE : View.GONE);
        // Every listener captures this bind's position, and each one needs setOnItem to have been
        // called first.
        holder.tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 2);
            }
        });
        holder.tv_zhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 5);
            }
        });
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 1);
            }
        });
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 3);
            }
        });
        // Tapping the phone text sends code 4. The caller reads the number from the item at that
        // position.
        holder.tv_dianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(position, 4);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDT1List.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main, ll_danhao;
        TextView tv_danhao, tv_shifa, tv_daoda, tv_dianhua, tv_yunfei, tv_waizhuanfei, tv_fuwufei, tv_quxiao, tv_zhifu;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_dianhua = itemView.findViewById(R.id.tv_dianhua);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_waizhuanfei = itemView.findViewById(R.id.tv_waizhuanfei);
            tv_fuwufei = itemView.findViewById(R.id.tv_fuwufei);
            tv_quxiao = itemView.findViewById(R.id.tv_quxiao);
            tv_zhifu = itemView.findViewById(R.id.tv_zhifu);
        }
    }

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
