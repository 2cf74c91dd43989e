/*
 * Shows the same rows as HuoYuanWeiZhiFuAdapter with the cancel and pay buttons hidden, leaving
 * only codes 1, 3 and 4. Both flags are cleared after super returns and before any bind.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;

import com.example.udaochengpeiche.bean.HuoYuanDaiXieCheListBean;

import java.util.List;

/**
 * 已完成货源：点行看详情（1），复制车次号（3），拨打司机电话（4）。
 */
public class HuoYuanYiWanChengAdapter extends HuoYuanWeiZhiFuAdapter {

    public HuoYuanYiWanChengAdapter(Context context, List<HuoYuanDaiXieCheListBean.DataDTO.DataDT1> dataDT1List) {
        super(context, dataDT1List);
        quXiao = false;
        zhiFu = false;
    }
}
