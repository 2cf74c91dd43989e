/*
 * Lists MailListBean.DataDTO contacts, binding each one to a mail_list_search_adapter row that
 * shows getLxr, getLxdh and getXxdz, with 地址： prefixed to the last. addData replaces the held list
 * and redraws all rows. A tap on a row's ll_1 area reports the row position with code 1 to the
 * OnItem set through setOnItem, so that callback has to be set before rows can be tapped.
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
import com.example.udaochengpeiche.bean.MailListBean;
import com.example.udaochengpeiche.interfaces.OnItem;

import java.util.ArrayList;
import java.util.List;

public class MailListSearchAdapter extends RecyclerView.Adapter<MailListSearchAdapter.ViewHolder> {
    List<MailListBean.DataDTO> dataDTOList=new ArrayList<>();
    Context context;

    public MailListSearchAdapter(Context context,List<MailListBean.DataDTO> dataDTOList) {
        this.context=context;
        this.dataDTOList=dataDTOList;
    }
    /*添加数据*/
    public void addData(List<MailListBean.DataDTO> dataDTOList){
        // Keeps the caller's list itself, so later changes made to that list reach the screen only
        // after another notify call.
        this.dataDTOList=dataDTOList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.mail_list_search_adapter,viewGroup,false);
        ViewHolder mViewHolder =new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        viewHolder.tv_name.setText(""+dataDTOList.get(i).getLxr());
        viewHolder.tv_phone.setText(""+dataDTOList.get(i).getLxdh());
        viewHolder.tv_dizhi.setText("地址："+dataDTOList.get(i).getXxdz());
        // A fresh listener is set on every bind and replaces the one from the holder's previous
        // record, so a recycled row never reports its old position.
        viewHolder.ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem.onitemclick(i,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataDTOList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both overrides just defer to RecyclerView.Adapter, which gives one view type and no
        // stable ids.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_phone,tv_dizhi;
        LinearLayout ll_1;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_phone=itemView.findViewById(R.id.tv_phone);
            ll_1=itemView.findViewById(R.id.ll_1);
            tv_dizhi=itemView.findViewById(R.id.tv_dizhi);
        }
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
