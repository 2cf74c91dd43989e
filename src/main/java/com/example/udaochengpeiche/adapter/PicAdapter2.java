/*
 * Only forwards its constructor to PicAdapter1, giving a separate type with identical behaviour.
 */
package com.example.udaochengpeiche.adapter;

import android.content.Context;

import com.example.udaochengpeiche.bean.ImgBean;

import java.util.List;

/**
 * 只读图片列表，点图片回调 (位置, 1)：与 PicAdapter1 相同。
 */
public class PicAdapter2 extends PicAdapter1 {

    public PicAdapter2(Context context, List<ImgBean> imgBeanList) {
        super(context, imgBeanList);
    }
}
