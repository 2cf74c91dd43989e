/*
 * Binds PeiSongCheCiFrg's views by id and routes taps on the filter row and the take button to its
 * onClick. The constructor looks up every required view, casting where needed, and attaches a
 * DebouncingOnClickListener to the two clickable views. unbind nulls the bound fields, detaches
 * those listeners and drops the target, so a second call throws.
 */
package com.example.udaochengpeiche.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PeiSongCheCiFrg_ViewBinding implements Unbinder {
  private PeiSongCheCiFrg target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View llContentView;

  private View tvYuchengjieView;

  @UiThread
  public PeiSongCheCiFrg_ViewBinding(final PeiSongCheCiFrg target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing from the
    // layout or has another type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentView = view;
    // Taps pass through ButterKnife's debouncing listener before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSaoma = Utils.findRequiredViewAsType(source, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yuchengjie, "field 'tvYuchengjie' and method 'onClick'");
    target.tvYuchengjie = Utils.castView(view, R.id.tv_yuchengjie, "field 'tvYuchengjie'", TextView.class);
    tvYuchengjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeiSongCheCiFrg target = this.target;
    // The null target marks bindings already cleared, so a repeated unbind fails here rather than
    // acting on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.llContent = null;
    target.ivSaoma = null;
    target.recl = null;
    target.smartrefresh = null;
    target.tvYuchengjie = null;
    target.rlBottom = null;

    // Removing the listeners keeps the views from holding on to the fragment.
    llContentView.setOnClickListener(null);
    llContentView = null;
    tvYuchengjieView.setOnClickListener(null);
    tvYuchengjieView = null;
  }
}
