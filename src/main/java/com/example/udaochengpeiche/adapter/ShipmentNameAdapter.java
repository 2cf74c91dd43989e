/*
 * Only forwards its constructor to CargoPackingAdapter, so binding, the BaoZhuangBean.DataDTO list
 * and the callbacks all come from there.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;

import com.example.udaochengpeiche.bean.BaoZhuangBean;

import java.util.List;

/**
 * 货名选择框，每格一个货名，点击回调 1：与包装选择框（CargoPackingAdapter）相同。
 */
public class ShipmentNameAdapter extends CargoPackingAdapter {

    public ShipmentNameAdapter(Context context, List<BaoZhuangBean.DataDTO> dataDTOList) {
        super(context, dataDTOList);
    }
}
