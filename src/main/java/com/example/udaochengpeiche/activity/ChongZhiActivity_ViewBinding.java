/*
 * Connects ChongZhiActivity's annotated fields and its onClick handler to the views of its layout.
 * The constructor looks up each id in the source view and assigns the matching field. For the five
 * clickable ids it also installs a DebouncingOnClickListener that forwards the view to
 * target.onClick, and it keeps each of those views in a field of its own. unbind clears every
 * bound field and removes those listeners; it may run only once after construction, because a
 * second call throws.
 */
package com.example.udaochengpeiche.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;

public class ChongZhiActivity_ViewBinding implements Unbinder {
  private ChongZhiActivity target;

  private View ivBackView;

  private View tvChongzhiView;

  private View tvMingxiView;

  private View tvTuihuanView;

  private View tvJiaonaView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; ChongZhiActivity calls ButterKnife.bind after setContentView.
   */
  public ChongZhiActivity_ViewBinding(ChongZhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChongZhiActivity_ViewBinding(final ChongZhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the given description, when the id is not found under
    // source; castView likewise reports a view of the wrong type.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable view is kept in its own field so that unbind can still detach its listener
    // after target.ivBack has been cleared.
    ivBackView = view;
    // The debouncing listener filters out rapid repeat clicks, then calls doClick, which forwards
    // to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler are fetched and cast in one step and are not kept here.
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'onClick'");
    target.tvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
    tvChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mingxi, "field 'tvMingxi' and method 'onClick'");
    target.tvMingxi = Utils.castView(view, R.id.tv_mingxi, "field 'tvMingxi'", TextView.class);
    tvMingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvBaozhengjin1 = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin1, "field 'tvBaozhengjin1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tuihuan, "field 'tvTuihuan' and method 'onClick'");
    target.tvTuihuan = Utils.castView(view, R.id.tv_tuihuan, "field 'tvTuihuan'", TextView.class);
    tvTuihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlYijiaona = Utils.findRequiredViewAsType(source, R.id.rl_yijiaona, "field 'rlYijiaona'", RelativeLayout.class);
    target.tvBaozhengjin2 = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin2, "field 'tvBaozhengjin2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiaona, "field 'tvJiaona' and method 'onClick'");
    target.tvJiaona = Utils.castView(view, R.id.tv_jiaona, "field 'tvJiaona'", TextView.class);
    tvJiaonaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlWeijiaona = Utils.findRequiredViewAsType(source, R.id.rl_weijiaona, "field 'rlWeijiaona'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChongZhiActivity target = this.target;
    // Clearing target first makes a second unbind fail at this null check instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;
    target.ivBack = null;
    target.recl = null;
    target.tvChongzhi = null;
    target.tvMingxi = null;
    target.tvYue = null;
    target.tvBaozhengjin1 = null;
    target.tvTuihuan = null;
    target.rlYijiaona = null;
    target.tvBaozhengjin2 = null;
    target.tvJiaona = null;
    target.rlWeijiaona = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChongzhiView.setOnClickListener(null);
    tvChongzhiView = null;
    tvMingxiView.setOnClickListener(null);
    tvMingxiView = null;
    tvTuihuanView.setOnClickListener(null);
    tvTuihuanView = null;
    tvJiaonaView.setOnClickListener(null);
    tvJiaonaView = null;
  }
}
