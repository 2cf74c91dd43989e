/*
 * Shows one trip's waybills under a single header row. getItemViewType picks the header for
 * position 0 and a body row for every other position. The header reads mec_info, and body rows
 * read getYd() at the same position, so the item count equals the yd list size. Every click
 * forwards its position and an action code to the OnItem set through setOnItem, and types decides
 * whether the header's phone view is shown.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.YunDanListBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.UtilBox;

/**
 * 车次运单列表。位置 0 是机构头部（运单列表第 0 项是调用方插入的空行），其余位置是运单。
 * 回调：1 拨打电话，2 导航，3 复制运单号，4 查看详情，5 复制车次号。
 */
public class YunDanListNewAdapter extends RecyclerView.Adapter {
    Context context;
    OnItem onItem;
    /**
     * getItemCount and every bind dereference getData() and getYd(), so both must be non-null
     * whenever the RecyclerView asks for rows.
     */
    YunDanListBean yunDanListBean;
    /**
     * Compared as types.equals("1"), so it must be non-null.
     */
    String types;

    public YunDanListNewAdapter(Context context, YunDanListBean yunDanListBean, String types) {
        this.context = context;
        this.yunDanListBean = yunDanListBean;
        this.types = types;
    }

    /**
     * The view-type values only need to differ from each other; onCreateViewHolder and
     * getItemViewType are what tie them to layouts.
     */
    private static final int Head = 1;
    private static final int BODY = 2;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than Head gets the waybill row layout.
        if (viewType == Head) {
            return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.yundan_list_head_adapter, parent, false));
        } else {
            return new BodyViewHolder(LayoutInflater.from(context).inflate(R.layout.xieche_adapter, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class rather than the position. This matches getItemViewType
        // because each holder was created for that type.
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            // The header is filled from mec_info only, so yd entry 0 is never displayed.
            YunDanListBean.DataDTO.MecInfoDTO mecInfo = yunDanListBean.getData().getMec_info();
            headViewHolder.tv_checi.setText("" + mecInfo.getTra_number());
            headViewHolder.tv_wangdian.setText("" + mecInfo.getFbzx_name());
            headViewHolder.tv_dizhi.setText("" + mecInfo.getMec_detailed());
            headViewHolder.tv_dianhua.setText("" + mecInfo.getMec_tel());
            // 阅读模式（types "1"）不提供拨号
            headViewHolder.tv_dianhua.setVisibility(types.equals("1") ? View.GONE : View.VISIBLE);
            // The listener is attached even when the phone view is GONE, but a view that is not
            // shown cannot receive the tap.
            headViewHolder.tv_dianhua.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header only ever sits at position 0, so this and the next two callbacks
                    // always report position 0.
                    onItem.onitemclick(position, 1);
                }
            });
            headViewHolder.tv_daohang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 2);
                }
            });
            headViewHolder.ll_checi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 5);
                }
            });
        } else {
            BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
            // Uses the position as the yd index with no offset. For example, position 3 reads
            // yd.get(3), the third real waybill after the leading blank entry.
            YunDanListBean.DataDTO.YdDTO ydDTO = yunDanListBean.getData().getYd().get(position);
            bodyViewHolder.tv_danhao.setText("" + ydDTO.getWay_number());
            bodyViewHolder.tv_fa_name.setText("" + ydDTO.getWay_consignor());
            bodyViewHolder.tv_shou_name.setText("" + ydDTO.getWay_shr());
            bodyViewHolder.tv_shifa.setText("" + ydDTO.getWay_receiving());
            bodyViewHolder.tv_daoda.setText("" + ydDTO.getWay_unload());
            // "" + makes a String whatever footing's type is, and a null becomes "null" before it
            // reaches UtilBox.removeZero2.
            bodyViewHolder.tv_yunfei.setText(UtilBox.removeZero2("" + ydDTO.getFooting()));
            bodyViewHolder.tv_waizhuanfei.setText("" + ydDTO.getWay_other_charge());
            bodyViewHolder.tv_huokuan.setText("" + ydDTO.getWay_cod());
            bodyViewHolder.ll_danhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 3);
                }
            });
            // The details text and the whole row both report type 4, so either tap triggers the
            // same action.
            bodyViewHolder.tv_xiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 4);
                }
            });
            bodyViewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position, 4);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the blank entry as a row. For example, a blank plus 4 waybills gives 5 rows: the
        // header and 4 waybill rows.
        return yunDanListBean.getData().getYd().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, even when yd has a single entry.
        if (position == 0) {
            return Head;
        }
        return BODY;
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_checi;
        TextView tv_checi, tv_wangdian, tv_dizhi, tv_dianhua, tv_daohang;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_checi = itemView.findViewById(R.id.ll_checi);
            tv_checi = itemView.findViewById(R.id.tv_checi);
            tv_wangdian = itemView.findViewById(R.id.tv_wangdian);
            tv_dizhi = itemView.findViewById(R.id.tv_dizhi);
            tv_dianhua = itemView.findViewById(R.id.tv_dianhua);
            tv_daohang = itemView.findViewById(R.id.tv_daohang);
        }
    }

    /**
     * 运单行用卸车页的行布局 xieche_adapter（同一种运单数据）。
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_main, ll_danhao;
        TextView tv_xiangqing, tv_danhao, tv_fa_name, tv_shou_name, tv_shifa, tv_daoda, tv_yunfei, tv_waizhuanfei, tv_huokuan;

        public BodyViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_xiangqing = itemView.findViewById(R.id.tv_xiangqing);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_fa_name = itemView.findViewById(R.id.tv_fa_name);
            tv_shou_name = itemView.findViewById(R.id.tv_shou_name);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_waizhuanfei = itemView.findViewById(R.id.tv_waizhuanfei);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
        }
    }

    /**
     * Every click listener reads onItem at tap time, so this must be called before any row is
     * tapped.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
