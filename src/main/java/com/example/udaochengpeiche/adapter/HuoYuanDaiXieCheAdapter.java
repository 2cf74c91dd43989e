/*
 * Shows the same rows and callbacks as HuoYuanWeiZhiFuAdapter but hides the pay button. zhiFu is
 * cleared after super returns, which is enough because onBindViewHolder reads it on every bind.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;

import com.example.udaochengpeiche.bean.HuoYuanDaiXieCheListBean;

import java.util.List;

/**
 * 待卸车货源：点行看详情（1），取消（2），复制车次号（3），拨打司机电话（4）。
 */
public class HuoYuanDaiXieCheAdapter extends HuoYuanWeiZhiFuAdapter {

    public HuoYuanDaiXieCheAdapter(Context context, List<HuoYuanDaiXieCheListBean.DataDTO.DataDT1> dataDT1List) {
        super(context, dataDT1List);
        zhiFu = false;
    }
}
