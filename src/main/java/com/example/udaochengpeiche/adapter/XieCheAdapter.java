/*
 * Lists waybills in a RecyclerView, each row showing the number, consignor, destination, several
 * money fields and the consignee. addData swaps in a new list and redraws all rows. The owning
 * screen registers an OnItem through setOnItem, and every row forwards taps to it as the row
 * position plus an action code: 0 for the details text, 1 for the number area, 2 for the whole
 * row. setOnItem has to be called before the first tap, since the listeners call onItem directly.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list, the context used to inflate rows and the tap callback, all three set from
 * outside.
 */
public class XieCheAdapter extends RecyclerView.Adapter<XieCheAdapter.ViewHolder> {
    //列表
    List<YunDanListBean.DataDTO.YdDTO> ydDTOList = new ArrayList<>();
    //上下文
    Context context;
    //接口
    OnItem onItem;

    //构造函数
    public XieCheAdapter(Context context, List<YunDanListBean.DataDTO.YdDTO> ydDTOList) {
        this.context = context;
        this.ydDTOList = ydDTOList;
    }

    //添加列表
    public void addData(List<YunDanListBean.DataDTO.YdDTO> ydDTOList) {
        // Replaces the reference instead of appending, so a caller loading more pages has to pass
        // the full combined list.
        this.ydDTOList = ydDTOList;
        notifyDataSetChanged();


    }

    /**
     * Inflates with the parent but attachToRoot false, so the row gets the parent's layout params
     * while RecyclerView attaches it.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //将适配器布局添加到容器里面
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.xieche_adapter, parent, false));
        return viewHolder;
    }

    /**
     * Each bind sets fresh listeners on the reused holder, replacing those from the row it showed
     * before, and each listener captures this call's position.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //添加运单号到界面
        holder.tv_danhao.setText("" + ydDTOList.get(position).getWay_number());
        //添加发货人到界面
        holder.tv_fa_name.setText("" + ydDTOList.get(position).getWay_consignor());
        //添加到达地到界面
        holder.tv_daoda.setText("" + ydDTOList.get(position).getWay_unload());
        //添加运费到界面,并去掉小数点后面的0
        holder.tv_yunfei.setText(UtilBox.removeZero2("" + ydDTOList.get(position).getFooting()));
        //添加外转运费到界面
        holder.tv_waizhuanfei.setText("" + ydDTOList.get(position).getWay_other_charge());
        //添加货款金额到界面
        holder.tv_huokuan.setText("" + ydDTOList.get(position).getWay_cod());
        // Concatenating with "" turns any value into text, null included, which appears as the
        // word null.
        holder.tv_shifa.setText("" + ydDTOList.get(position).getWay_receiving());
        //添加收货人到界面
        holder.tv_shou_name.setText("" + ydDTOList.get(position).getWay_shr());
        //给详情设置点击事件
        holder.tv_xiangqing.setOnClickListener(new View.OnClickListener() {
            // Action code 0 tells the callback the details text was tapped.
            @Override
            public void onClick(View v) {
                //点击后返回点击的位置
                onItem.onitemclick(position,0);
            }
        });
        //给运单号设置点击事件
        holder.ll_danhao.setOnClickListener(new View.OnClickListener() {
            // Action code 1 marks a tap on the number area.
            @Override
            public void onClick(View v) {
                //点击后返回点击的位置
                onItem.onitemclick(position,1);
            }
        });
        //给整体设置点击事件
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            // Action code 2 marks a tap on the row's main layout.
            @Override
            public void onClick(View v) {
                //点击后返回点击的位置
                onItem.onitemclick(position,2);
            }
        });



    }

    @Override
    public int getItemCount() {

        // The row count is the list size, so an empty list shows no rows.
        return ydDTOList.size();
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the base class, which reports no stable ids; getItemViewType also
        // delegates, so every row uses one view type and one layout.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //定义控件
        TextView tv_xiangqing;

        LinearLayout ll_danhao;
        TextView tv_danhao;
        TextView tv_fa_name;
        TextView tv_daoda;
        TextView tv_yunfei;
        TextView tv_huokuan;
        TextView tv_shifa;
        TextView tv_shou_name;
        LinearLayout ll_main;
        TextView tv_waizhuanfei;

        /**
         * Each child is found once here, so binding only sets text and listeners.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            //绑定控件
            tv_xiangqing = itemView.findViewById(R.id.tv_xiangqing);
            ll_danhao = itemView.findViewById(R.id.ll_danhao);
            tv_danhao = itemView.findViewById(R.id.tv_danhao);
            tv_fa_name = itemView.findViewById(R.id.tv_fa_name);
            tv_daoda = itemView.findViewById(R.id.tv_daoda);
            tv_yunfei = itemView.findViewById(R.id.tv_yunfei);
            tv_huokuan = itemView.findViewById(R.id.tv_huokuan);
            tv_shifa = itemView.findViewById(R.id.tv_shifa);
            tv_shou_name = itemView.findViewById(R.id.tv_shou_name);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_waizhuanfei = itemView.findViewById(R.id.tv_waizhuanfei);
        }
    }
    //设置点击回调
    public void setOnItem(OnItem onItem) {
        // Stores the one callback shared by all rows; because listeners read this field at tap
        // time, a later call also takes effect for rows bound earlier.
        this.onItem = onItem;
    }
}
