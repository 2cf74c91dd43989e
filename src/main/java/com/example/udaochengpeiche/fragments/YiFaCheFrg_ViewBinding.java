/*
 * Fills YiFaCheFrg's recl and smartrefresh fields from views found by id in the given root, and
 * clears both on unbind. A second unbind throws, because the target is forgotten on the first
 * call.
 */
package com.example.udaochengpeiche.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiFaCheFrg_ViewBinding implements Unbinder {
  private YiFaCheFrg target;

  @UiThread
  public YiFaCheFrg_ViewBinding(YiFaCheFrg target, View source) {
    this.target = target;

    // The quoted field name appears in the exception raised when the id is missing or the view has
    // another type.
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiFaCheFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recl = null;
    target.smartrefresh = null;
  }
}
