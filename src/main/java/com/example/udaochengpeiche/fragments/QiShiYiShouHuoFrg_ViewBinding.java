/*
 * Binds the recl and smartrefresh fields of a QiShiYiShouHuoFrg to views found by id under the
 * given root view, and nulls them again on unbind.
 */
package com.example.udaochengpeiche.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QiShiYiShouHuoFrg_ViewBinding implements Unbinder {
  private QiShiYiShouHuoFrg target;

  public QiShiYiShouHuoFrg_ViewBinding(QiShiYiShouHuoFrg target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, with the field name in the message.
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QiShiYiShouHuoFrg target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recl = null;
    target.smartrefresh = null;
  }
}
