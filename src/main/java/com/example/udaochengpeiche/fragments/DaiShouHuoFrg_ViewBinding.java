/*
 * Finds the RecyclerView and SmartRefreshLayout by id in the given root view and stores them in
 * the fragment's recl and smartrefresh fields; unbind drops the held fragment first and then
 * clears both fields.
 */
package com.example.udaochengpeiche.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaiShouHuoFrg_ViewBinding implements Unbinder {
    private DaiShouHuoFrg target;

    public DaiShouHuoFrg_ViewBinding(DaiShouHuoFrg target, View source) {
        this.target = target;
        target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
        target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DaiShouHuoFrg target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recl = null;
        target.smartrefresh = null;
    }
}
