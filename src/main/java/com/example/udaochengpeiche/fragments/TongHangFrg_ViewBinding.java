/*
 * Attaches the views of a TongHangFrg layout to the fragment's fields and routes clicks to its
 * onClick, then undoes all of it in unbind. The constructor looks up each id in source, casts it
 * to the field's type and stores it on target. The four clickable views are also kept here so
 * unbind can remove their listeners. A missing id or a view of the wrong type makes the lookup
 * throw, with the quoted field name in the message.
 */
package com.example.udaochengpeiche.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TongHangFrg_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TongHangFrg target;

  /**
   * The clickable views are kept apart from target's fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View ivSaomaView;

  private View tvSousuoView;

  private View ivQianshouView;

  private View ivClearView;

  @UiThread
  public TongHangFrg_ViewBinding(final TongHangFrg target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_saoma, "field 'ivSaoma' and method 'onClick'");
    target.ivSaoma = Utils.castView(view, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
    ivSaomaView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.tvPiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_piaoshu, "field 'tvPiaoshu'", TextView.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianshu'", TextView.class);
    target.tvXianfu = Utils.findRequiredViewAsType(source, R.id.tv_xianfu, "field 'tvXianfu'", TextView.class);
    target.tvTifu = Utils.findRequiredViewAsType(source, R.id.tv_tifu, "field 'tvTifu'", TextView.class);
    target.tvZhongliang = Utils.findRequiredViewAsType(source, R.id.tv_zhongliang, "field 'tvZhongliang'", TextView.class);
    target.tvTiji = Utils.findRequiredViewAsType(source, R.id.tv_tiji, "field 'tvTiji'", TextView.class);
    target.tvDaishou = Utils.findRequiredViewAsType(source, R.id.tv_daishou, "field 'tvDaishou'", TextView.class);
    target.tvHuishou = Utils.findRequiredViewAsType(source, R.id.tv_huishou, "field 'tvHuishou'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onClick'");
    target.tvSousuo = Utils.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    tvSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qianshou, "field 'ivQianshou' and method 'onClick'");
    target.ivQianshou = Utils.castView(view, R.id.iv_qianshou, "field 'ivQianshou'", TextView.class);
    ivQianshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TongHangFrg target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so the fragment must not touch them once
    // unbind has run.
    target.tvContent = null;
    target.llContent = null;
    target.ivSaoma = null;
    target.recl = null;
    target.tvPiaoshu = null;
    target.tvJianshu = null;
    target.tvXianfu = null;
    target.tvTifu = null;
    target.tvZhongliang = null;
    target.tvTiji = null;
    target.tvDaishou = null;
    target.tvHuishou = null;
    target.llBottom = null;
    target.smartrefresh = null;
    target.tvSousuo = null;
    target.ivQianshou = null;
    target.ivClear = null;

    // Removing the listeners drops their references to target, so these views no longer keep the
    // fragment reachable.
    ivSaomaView.setOnClickListener(null);
    ivSaomaView = null;
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
    ivQianshouView.setOnClickListener(null);
    ivQianshouView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
