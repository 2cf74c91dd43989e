/*
 * Lays out one detail response from a single CheCiXiangQingBean as a list with two kinds of rows.
 * Position 0 is a header filled from getData().getDetail(), and the other rows are filled from
 * getData().getWaybill(). getItemViewType returns Head for position 0 and BODY for the rest, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then branches on the holder
 * class to fill it. The row count equals the waybill list size, so the header stands at index 0
 * and each body row reads the waybill entry at its own position.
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
import com.example.udaochengpeiche.bean.CheCiXiangQingBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.UtilBox;

/**
 * Uses the raw adapter type so that one adapter can return two holder classes. onBindViewHolder
 * casts the holder back after an instanceof check.
 */
public class CheCiXiangQingNewAdapter extends RecyclerView.Adapter {
    /**
     * 车次详情
     */
    Context context;
    OnItem onItem;
    /**
     * The only data source for both kinds of rows. getData(), getDetail() and getWaybill() must
     * all be non-null, because binding and getItemCount call through them with no checks.
     */
    CheCiXiangQingBean cheCiXiangQingBean;

    public CheCiXiangQingNewAdapter(Context context,CheCiXiangQingBean cheCiXiangQingBean){
        this.context=context;
        this.cheCiXiangQingBean = cheCiXiangQingBean;
    }

    /**
     * Two distinct view-type values. onCreateViewHolder treats any value other than Head as a body
     * row.
     */
    private static final int Head=1; //头部
    private static final int BODY=2; //身体

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==Head){
            View view= LayoutInflater.from(context).inflate(R.layout.checi_xiangqing_head_new_adapter,parent,false);
            return new HeadViewHolder(view);
        }else {
            View view=LayoutInflater.from(context).inflate(R.layout.checi_xiangqing_adapter,parent,false);
            return new BodyViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the position, selects the branch. The two always agree because
        // onCreateViewHolder built the holder for the type that getItemViewType gave.
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.tv_cheliang_luxian.setText("" + cheCiXiangQingBean.getData().getDetail().getTra_route());
            headViewHolder.tv_siji.setText("" + cheCiXiangQingBean.getData().getDetail().getTra_driver());
            headViewHolder.tv_chepai.setText("" + cheCiXiangQingBean.getData().getDetail().getTra_licenseplate());
            headViewHolder.tv_shouji.setText("" + cheCiXiangQingBean.getData().getDetail().getTra_tel());

            // getCost_type decides which pair of amounts fills the shared tv_1/tv_zhuangchefei and
            // tv_2/tv_xianfu_chefei slots. "1" shows getDeparturestation and getCashfreight, and
            // "2" shows getArriveatastation and getArrivalfreight, each pair under its own labels.
            // A null value makes the switch throw. Any other value leaves these four views with
            // the text from the layout.
            String ys_type = cheCiXiangQingBean.getData().getDetail().getCost_type();
            switch (ys_type) {
                case "1":
                    headViewHolder.tv_1.setText("装车费：");
                    headViewHolder.tv_2.setText("现付车费：");
                    headViewHolder.tv_zhuangchefei.setText("" + cheCiXiangQingBean.getData().getDetail().getDeparturestation());
                    headViewHolder.tv_xianfu_chefei.setText("" + cheCiXiangQingBean.getData().getDetail().getCashfreight());
                    break;
                case "2":
                    headViewHolder.tv_1.setText("卸车费：");
                    headViewHolder.tv_2.setText("到付车费：");
                    headViewHolder.tv_zhuangchefei.setText("" + cheCiXiangQingBean.getData().getDetail().getArriveatastation());
                    headViewHolder.tv_xianfu_chefei.setText("" + cheCiXiangQingBean.getData().getDetail().getArrivalfreight());

                    break;

            }
            // These three fields are filled whatever the cost type is.
            headViewHolder.tv_guchefei.setText("" + cheCiXiangQingBean.getData().getDetail().getHire_vehicle_cost());

            headViewHolder.tv_huifu_chefei.setText("" + cheCiXiangQingBean.getData().getDetail().getHfcf());
            headViewHolder.tv_beizhu.setText("备注：" + cheCiXiangQingBean.getData().getDetail().getTra_remarks());
        }else {
            BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
            // Body rows index the waybill list directly with the adapter position, without any
            // offset for the header.
            bodyViewHolder.tv_danhao.setText(""+cheCiXiangQingBean.getData().getWaybill().get(position).getWay_number());
            // The amount is turned into text before UtilBox.removeZero gets it, so a null amount
            // arrives as the text null.
            bodyViewHolder.tv_huokuan.setText(UtilBox.removeZero(""+cheCiXiangQingBean.getData().getWaybill().get(position).getWay_cod()));
            bodyViewHolder.tv_name.setText(""+cheCiXiangQingBean.getData().getWaybill().get(position).getWay_shr());
            bodyViewHolder.tv_jianshu.setText(cheCiXiangQingBean.getData().getWaybill().get(position).getWay_num() + "件");
            bodyViewHolder.tv_dianhua.setText(""+cheCiXiangQingBean.getData().getWaybill().get(position).getWay_consignee_tel());
            bodyViewHolder.tv_huoming.setText(""+cheCiXiangQingBean.getData().getWaybill().get(position).getWay_name());
            // tv_yunfei is cleared on every body bind, so it never shows a value.
            bodyViewHolder.tv_yunfei.setText("");
            // Both handlers capture the position from this bind. Code 2 means the row body was
            // tapped and code 3 means the ll_danhao area was tapped.
            bodyViewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position,2);
                }
            });
            bodyViewHolder.ll_danhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItem.onitemclick(position,3);
                }
            });


        }




    }

    @Override
    public int getItemCount() {
        // The header and the body rows share this count. An empty waybill list shows nothing, not
        // even the header, and a list with one entry shows only the header.
        return cheCiXiangQingBean.getData().getWaybill().size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return Head;
        }
        return BODY;
    }


    public class HeadViewHolder extends RecyclerView.ViewHolder{
        TextView tv_cheliang_luxian;
        TextView tv_siji;
        TextView tv_chepai;
        TextView tv_shouji;

        TextView tv_1;
        TextView tv_zhuangchefei;
        TextView tv_2;
        TextView tv_xianfu_chefei;

        TextView tv_guchefei;
        TextView tv_beizhu;
        TextView tv_huifu_chefei;


        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_cheliang_luxian = itemView.findViewById(R.id.tv_cheliang_luxian);
            tv_siji = itemView.findViewById(R.id.tv_siji);
            tv_chepai = itemView.findViewById(R.id.tv_chepai);
            tv_shouji = itemView.findViewById(R.id.tv_shouji);


            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_zhuangchefei = itemView.findViewById(R.id.tv_zhuangchefei);
            tv_2 = itemView.findViewById(R.id.tv_2);
            tv_xianfu_chefei = itemView.findViewById(R.id.tv_xianfu_chefei);

            tv_guchefei = itemView.findViewById(R.id.tv_guchefei);
            tv_beizhu = itemView.findViewById(R.id.tv_beizhu);
            tv_huifu_chefei = itemView.findViewById(R.id.tv_huifu_chefei);

        }

    }

    public class BodyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_danhao;
        TextView tv_huokuan;

        TextView tv_name;
        LinearLayout ll_main;

        TextView tv_jianshu;
        TextView tv_dianhua;
        TextView tv_huoming;
        TextView tv_yunfei;

        LinearLayout ll_danhao;

        public BodyViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_jianshu = itemView.findViewById(R.id.tv_jianshu);
            tv_dianhua = itemView.findViewById(R.id.tv_dianhua);
            tv_huoming = itemView.findViewById(R.id.tv_huoming);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);


        }
    }


    /**
     * Must be called before a body row is tapped, since both body handlers call onItem without a
     * check.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
