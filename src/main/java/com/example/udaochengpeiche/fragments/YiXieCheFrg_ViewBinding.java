/*
 * Fills YiXieCheFrg's recl and smartrefresh fields with views found by id in the inflated layout,
 * and nulls them on unbind.
 */
package com.example.udaochengpeiche.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiXieCheFrg_ViewBinding implements Unbinder {
  private YiXieCheFrg target;

  public YiXieCheFrg_ViewBinding(YiXieCheFrg target, View source) {
    this.target = target;

    // A missing id or wrong view class fails here, with the quoted field name in the error.
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YiXieCheFrg target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recl = null;
    target.smartrefresh = null;
  }
}
