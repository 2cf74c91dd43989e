/*
 * Looks up YiQianShouFrg's recl and smartrefresh views by id in the given root and stores them in
 * its fields, then clears both on unbind.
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

public class YiQianShouFrg_ViewBinding implements Unbinder {
  private YiQianShouFrg target;

  @UiThread
  public YiQianShouFrg_ViewBinding(YiQianShouFrg target, View source) {
    this.target = target;

    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiQianShouFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target before clearing the fields makes any repeat call fail the null check
    // above.
    this.target = null;

    target.recl = null;
    target.smartrefresh = null;
  }
}
