/*
 * Fills the fragment's recl and smartrefresh fields from views found by id in the inflated layout,
 * and nulls them on unbind. A missing view or one of the wrong type fails with the quoted field
 * description.
 */
package com.example.udaochengpeiche.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QiShiDaiQuHuoFrg_ViewBinding implements Unbinder {
  private QiShiDaiQuHuoFrg target;

  public QiShiDaiQuHuoFrg_ViewBinding(QiShiDaiQuHuoFrg target, View source) {
    this.target = target;

    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QiShiDaiQuHuoFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.recl = null;
    target.smartrefresh = null;
  }
}
