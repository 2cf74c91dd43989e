/*
 * Binds the fragment's list and refresh-layout fields to views in the inflated layout, and clears
 * them again on unbind.
 */
package com.example.udaochengpeiche.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiZhuangCheFrg_ViewBinding implements Unbinder {
  private YiZhuangCheFrg target;

  @UiThread
  public YiZhuangCheFrg_ViewBinding(YiZhuangCheFrg target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YiZhuangCheFrg target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recl = null;
    target.smartrefresh = null;
  }
}
