/*
 * Finds WeiChuLiFrg's views in an inflated layout, assigns them to its fields and routes taps on
 * the two text buttons to its onClick; unbind undoes all of this. The two clickable views are also
 * kept here so their listeners can be cleared later. unbind works once: it nulls the target first,
 * so a second call throws IllegalStateException.
 */
package com.example.udaochengpeiche.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeiChuLiFrg_ViewBinding implements Unbinder {
  private WeiChuLiFrg target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  private View view7f0801cb;

  private View view7f0801e9;

  @UiThread
  public WeiChuLiFrg_ViewBinding(final WeiChuLiFrg target, View source) {
    this.target = target;

    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_qianshou, "field 'ivQianshou' and method 'onClick'");
    target.ivQianshou = Utils.castView(view, R.id.iv_qianshou, "field 'ivQianshou'", TextView.class);
    view7f0801cb = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous click has been
    // handled, so a quick double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_waizhuan, "field 'ivWaizhuan' and method 'onClick'");
    target.ivWaizhuan = Utils.castView(view, R.id.iv_waizhuan, "field 'ivWaizhuan'", TextView.class);
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiChuLiFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recl = null;
    target.ivQianshou = null;
    target.ivWaizhuan = null;
    target.smartrefresh = null;

    view7f0801cb.setOnClickListener(null);
    view7f0801cb = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
  }
}
