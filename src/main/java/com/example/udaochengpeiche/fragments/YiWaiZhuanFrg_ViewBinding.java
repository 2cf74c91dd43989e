/*
 * Fills YiWaiZhuanFrg's recl and smartrefresh fields with views looked up by id in the inflated
 * layout, and nulls them again on unbind.
 */
package com.example.udaochengpeiche.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiWaiZhuanFrg_ViewBinding implements Unbinder {
  private YiWaiZhuanFrg target;

  public YiWaiZhuanFrg_ViewBinding(YiWaiZhuanFrg target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another class; the quoted text names the field in
    // that error.
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YiWaiZhuanFrg target = this.target;
    // target is nulled on the first call, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recl = null;
    target.smartrefresh = null;
  }
}
