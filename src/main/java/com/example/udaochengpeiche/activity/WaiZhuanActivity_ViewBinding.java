/*
 * Binds WaiZhuanActivity's annotated fields and click handler. It looks up each view by id under a
 * root view and assigns it to the activity's fields. Five clickable views get debounced listeners
 * that forward to target.onClick, which switches on the view id. unbind undoes this exactly once:
 * it nulls the fields, detaches the listeners and drops the saved views.
 */
package com.example.udaochengpeiche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;

public class WaiZhuanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private WaiZhuanActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View ivBackView;

  private View ivXiaView;

  private View llTianxieBeizhuView;

  private View ivBeizhuView;

  private View ivQuedingView;

  public WaiZhuanActivity_ViewBinding(WaiZhuanActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    // WaiZhuanActivity calls ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WaiZhuanActivity_ViewBinding(final WaiZhuanActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the layout, so the layout must contain
    // every bound id.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Forwards the clicked view to target.onClick. Debouncing drops a repeat click that arrives
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are only looked up, cast and assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_xia, "field 'ivXia' and method 'onClick'");
    target.ivXia = Utils.castView(view, R.id.iv_xia, "field 'ivXia'", ImageView.class);
    ivXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu' and method 'onClick'");
    target.llTianxieBeizhu = Utils.castView(view, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu'", LinearLayout.class);
    llTianxieBeizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBeizhu = Utils.findRequiredViewAsType(source, R.id.rl_beizhu, "field 'rlBeizhu'", RelativeLayout.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_beizhu, "field 'ivBeizhu' and method 'onClick'");
    target.ivBeizhu = Utils.castView(view, R.id.iv_beizhu, "field 'ivBeizhu'", ImageView.class);
    ivBeizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_queding, "field 'ivQueding' and method 'onClick'");
    target.ivQueding = Utils.castView(view, R.id.iv_queding, "field 'ivQueding'", ImageView.class);
    ivQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only assigned, with no listeners. Their types must match the layout,
    // or the cast check fails.
    target.etChengyun = Utils.findRequiredViewAsType(source, R.id.et_chengyun, "field 'etChengyun'", EditText.class);
    target.etChengyunXingming = Utils.findRequiredViewAsType(source, R.id.et_chengyun_xingming, "field 'etChengyunXingming'", EditText.class);
    target.etChengyunDianhua = Utils.findRequiredViewAsType(source, R.id.et_chengyun_dianhua, "field 'etChengyunDianhua'", EditText.class);
    target.etShouru = Utils.findRequiredViewAsType(source, R.id.et_shouru, "field 'etShouru'", EditText.class);
    target.etZhichu = Utils.findRequiredViewAsType(source, R.id.et_zhichu, "field 'etZhichu'", EditText.class);
    target.reclWaizhuan = Utils.findRequiredViewAsType(source, R.id.recl_waizhuan, "field 'reclWaizhuan'", RecyclerView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    target.tvXianfu = Utils.findRequiredViewAsType(source, R.id.tv_xianfu, "field 'tvXianfu'", TextView.class);
    target.tvDaofu = Utils.findRequiredViewAsType(source, R.id.tv_daofu, "field 'tvDaofu'", TextView.class);
    target.tvJs = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
  }

  @Override
  public void unbind() {
    WaiZhuanActivity target = this.target;
    // A second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references its views.
    target.views = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivXia = null;
    target.tvBeizhu = null;
    target.llTianxieBeizhu = null;
    target.rlBeizhu = null;
    target.etBeizhu = null;
    target.ivBeizhu = null;
    target.llBeizhu = null;
    target.ivQueding = null;
    target.etChengyun = null;
    target.etChengyunXingming = null;
    target.etChengyunDianhua = null;
    target.etShouru = null;
    target.etZhichu = null;
    target.reclWaizhuan = null;
    target.tvPs = null;
    target.tvXianfu = null;
    target.tvDaofu = null;
    target.tvJs = null;

    // The listeners are removed through the saved views, because the matching target fields were
    // cleared above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivXiaView.setOnClickListener(null);
    ivXiaView = null;
    llTianxieBeizhuView.setOnClickListener(null);
    llTianxieBeizhuView = null;
    ivBeizhuView.setOnClickListener(null);
    ivBeizhuView = null;
    ivQuedingView.setOnClickListener(null);
    ivQuedingView = null;
  }
}
