/*
 * Connects the activity's annotated fields to views in the inflated layout and routes taps on the
 * back and save views to the activity's onClick. The constructor looks up each view by ID, checks
 * its type, assigns it to the matching field, and keeps the two clickable views so their listeners
 * can be removed later. unbind nulls every field it set and detaches those listeners, and it may
 * run only once per instance.
 */
package com.example.udaochengpeiche.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;

/**
 * ButterKnife.bind in the activity's onCreate produces one instance of this class per activity
 * instance.
 */
public class DianZiDanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind; its being null is how a second unbind is detected.
   */
  private DianZiDanActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivBackView;

  private View tvBaocunView;

  /**
   * With no source given, lookups start at the window's decor view, which contains the content set
   * by setContentView.
   */
  public DianZiDanActivity_ViewBinding(DianZiDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DianZiDanActivity_ViewBinding(final DianZiDanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description when the ID is not
    // in the hierarchy.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    // The description names both the field and the method, so a failed lookup says which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one's frame
    // has finished, so a quick double tap on save does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onClick'");
    target.tvBaocun = Utils.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    tvBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looks up the view and casts it in one step, failing with the description if the view is
    // missing or of another type.
    target.tvErweima = Utils.findRequiredViewAsType(source, R.id.tv_erweima, "field 'tvErweima'", ImageView.class);
    target.tvPrintTitle = Utils.findRequiredViewAsType(source, R.id.tv_print_title, "field 'tvPrintTitle'", TextView.class);
    target.tvYudanhao = Utils.findRequiredViewAsType(source, R.id.tv_yudanhao, "field 'tvYudanhao'", TextView.class);
    target.tvZhidanren = Utils.findRequiredViewAsType(source, R.id.tv_zhidanren, "field 'tvZhidanren'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvShifa = Utils.findRequiredViewAsType(source, R.id.tv_shifa, "field 'tvShifa'", TextView.class);
    target.tvDaoda = Utils.findRequiredViewAsType(source, R.id.tv_daoda, "field 'tvDaoda'", TextView.class);
    target.tvFahuoName = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_name, "field 'tvFahuoName'", TextView.class);
    target.tvFahuoPhone = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_phone, "field 'tvFahuoPhone'", TextView.class);
    target.tvShouhuoName = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_name, "field 'tvShouhuoName'", TextView.class);
    target.tvShouhuoPhone = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_phone, "field 'tvShouhuoPhone'", TextView.class);
    target.tvHuoming = Utils.findRequiredViewAsType(source, R.id.tv_huoming, "field 'tvHuoming'", TextView.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianshu'", TextView.class);
    target.tvBaozhuang = Utils.findRequiredViewAsType(source, R.id.tv_baozhuang, "field 'tvBaozhuang'", TextView.class);
    target.tvZhongliang = Utils.findRequiredViewAsType(source, R.id.tv_zhongliang, "field 'tvZhongliang'", TextView.class);
    target.tvTiji = Utils.findRequiredViewAsType(source, R.id.tv_tiji, "field 'tvTiji'", TextView.class);
    target.tvYunfeiFangshi = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_fangshi, "field 'tvYunfeiFangshi'", TextView.class);
    target.tvYunfeiFangshi1 = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_fangshi1, "field 'tvYunfeiFangshi1'", TextView.class);
    target.tvZhongzhuan = Utils.findRequiredViewAsType(source, R.id.tv_zhongzhuan, "field 'tvZhongzhuan'", TextView.class);
    target.tvDaishou = Utils.findRequiredViewAsType(source, R.id.tv_daishou, "field 'tvDaishou'", TextView.class);
    target.tvSonghuo = Utils.findRequiredViewAsType(source, R.id.tv_songhuo, "field 'tvSonghuo'", TextView.class);
    target.tvBaojia = Utils.findRequiredViewAsType(source, R.id.tv_baojia, "field 'tvBaojia'", TextView.class);
    target.tvZongji = Utils.findRequiredViewAsType(source, R.id.tv_zongji, "field 'tvZongji'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.llNest = Utils.findRequiredViewAsType(source, R.id.ll_nest, "field 'llNest'", NestedScrollView.class);
    target.tvWaizhuanfei = Utils.findRequiredViewAsType(source, R.id.tv_waizhuanfei, "field 'tvWaizhuanfei'", TextView.class);
    target.tvFuhuoFangshi = Utils.findRequiredViewAsType(source, R.id.tv_fuhuo_fangshi, "field 'tvFuhuoFangshi'", TextView.class);
  }

  @Override
  public void unbind() {
    DianZiDanActivity target = this.target;
    // A second call throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails fast.
    this.target = null;

    target.views = null;
    target.ivBack = null;
    target.tvBaocun = null;
    target.tvErweima = null;
    target.tvPrintTitle = null;
    target.tvYudanhao = null;
    target.tvZhidanren = null;
    target.tvShijian = null;
    target.tvShifa = null;
    target.tvDaoda = null;
    target.tvFahuoName = null;
    target.tvFahuoPhone = null;
    target.tvShouhuoName = null;
    target.tvShouhuoPhone = null;
    target.tvHuoming = null;
    target.tvJianshu = null;
    target.tvBaozhuang = null;
    target.tvZhongliang = null;
    target.tvTiji = null;
    target.tvYunfeiFangshi = null;
    target.tvYunfeiFangshi1 = null;
    target.tvZhongzhuan = null;
    target.tvDaishou = null;
    target.tvSonghuo = null;
    target.tvBaojia = null;
    target.tvZongji = null;
    target.tvBeizhu = null;
    target.tvKefu = null;
    target.ll1 = null;
    target.llNest = null;
    target.tvWaizhuanfei = null;
    target.tvFuhuoFangshi = null;

    // Detaching the listeners drops their references to the activity, so the views no longer hold
    // it after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBaocunView.setOnClickListener(null);
    tvBaocunView = null;
  }
}
