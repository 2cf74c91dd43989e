/*
 * Links WoDeCheCiFrg's view fields to views found by id in the inflated layout. Taps on ll_content
 * are routed to the fragment's onClick through a debouncing listener. Every lookup is required, so
 * a missing id fails at bind time. unbind nulls each assigned field and removes the listener.
 */
package com.example.udaochengpeiche.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WoDeCheCiFrg_ViewBinding implements Unbinder {
  private WoDeCheCiFrg target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View llContentView;

  public WoDeCheCiFrg_ViewBinding(final WoDeCheCiFrg target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivSaoma = Utils.findRequiredViewAsType(source, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WoDeCheCiFrg target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.llContent = null;
    target.ivSaoma = null;
    target.recl = null;
    target.smartrefresh = null;

    llContentView.setOnClickListener(null);
    llContentView = null;
  }
}
