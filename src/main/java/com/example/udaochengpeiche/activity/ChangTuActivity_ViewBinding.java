/*
 * Binds the views of a ChangTuActivity layout to the activity's fields and routes clicks on
 * fourteen of them to the activity's single onClick(View) method. The constructor runs once: it
 * looks up each id under a root view, checks its type, and stores it on the target. For clickable
 * views it also keeps its own reference and attaches a debouncing listener. unbind() undoes all of
 * this and may run only once. After it runs, the activity's 44 bound fields are null and the
 * fourteen listeners are detached.
 */
package com.example.udaochengpeiche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;

/**
 * Holds the target and the fourteen clickable views between construction and unbind(), so the
 * listeners attached here can be removed later.
 */
public class ChangTuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect that
   * bindings were already cleared.
   */
  private ChangTuActivity target;

  /**
   * Each of the fourteen *View fields keeps the same object that was assigned to the matching
   * target field, because unbind() nulls the target field before it detaches the listener from
   * this copy.
   */
  private View ivBackView;

  private View ivFahuoView;

  private View ivShouhuoView;

  private View rlShenfenzhengZhengView;

  private View rlShenfenzhengFanView;

  private View rlJiashizhengZhengView;

  private View rlJiashizhengFanView;

  private View rlXingchebenZhengView;

  private View rlXingchebenFanView;

  private View ivQuerenView;

  private View tvGuishuWuliuView;

  private View ivClearView;

  private View tvDuantuView;

  private View tvQishiView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content can be
   * found; the window must already have a decor view.
   */
  public ChangTuActivity_ViewBinding(ChangTuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order, and any missing id or wrong type throws. That leaves every
   * target field before the failing one already assigned and the rest unset.
   */
  public ChangTuActivity_ViewBinding(final ChangTuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source; the quoted
    // text names the field in that error message.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    // The local view is reused for each clickable binding: found untyped first, then cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout change to another widget
    // type fails here at bind time instead of later at use.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier click from any
    // debouncing listener is still being handled, which guards against double taps firing onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same onClick(View), so the activity must branch on p0's
        // id; adding a new clickable id here needs a matching branch there.
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etXingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etXingming'", EditText.class);
    target.etDianhua = Utils.findRequiredViewAsType(source, R.id.et_dianhua, "field 'etDianhua'", EditText.class);
    target.etJinjiName = Utils.findRequiredViewAsType(source, R.id.et_jinji_name, "field 'etJinjiName'", EditText.class);
    target.etJinjiPhone = Utils.findRequiredViewAsType(source, R.id.et_jinji_phone, "field 'etJinjiPhone'", EditText.class);
    target.etShenfenzheng = Utils.findRequiredViewAsType(source, R.id.et_shenfenzheng, "field 'etShenfenzheng'", EditText.class);
    target.etZigezheng = Utils.findRequiredViewAsType(source, R.id.et_zigezheng, "field 'etZigezheng'", EditText.class);
    target.etFahuo = Utils.findRequiredViewAsType(source, R.id.et_fahuo, "field 'etFahuo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_fahuo, "field 'ivFahuo' and method 'onClick'");
    target.ivFahuo = Utils.castView(view, R.id.iv_fahuo, "field 'ivFahuo'", ImageView.class);
    ivFahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etShouhuo = Utils.findRequiredViewAsType(source, R.id.et_shouhuo, "field 'etShouhuo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_shouhuo, "field 'ivShouhuo' and method 'onClick'");
    target.ivShouhuo = Utils.castView(view, R.id.iv_shouhuo, "field 'ivShouhuo'", ImageView.class);
    ivShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etChepai = Utils.findRequiredViewAsType(source, R.id.et_chepai, "field 'etChepai'", EditText.class);
    target.etChexing = Utils.findRequiredViewAsType(source, R.id.et_chexing, "field 'etChexing'", EditText.class);
    target.etChangdu = Utils.findRequiredViewAsType(source, R.id.et_changdu, "field 'etChangdu'", EditText.class);
    // Bound as a RecyclerView with no listener; any adapter or layout manager has to be supplied
    // by the activity.
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    // The two image views of each pair get no listener; taps for that group reach the activity
    // only through the RelativeLayout bound next.
    target.ivShenfenzhengZheng1 = Utils.findRequiredViewAsType(source, R.id.iv_shenfenzheng_zheng1, "field 'ivShenfenzhengZheng1'", ImageView.class);
    target.ivShenfenzhengZheng2 = Utils.findRequiredViewAsType(source, R.id.iv_shenfenzheng_zheng2, "field 'ivShenfenzhengZheng2'", ImageView.class);
    // Each of the six RelativeLayouts (shenfenzheng, jiashizheng, xingcheben, each front/back) is
    // bound with a listener, and its view is kept so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.rl_shenfenzheng_zheng, "field 'rlShenfenzhengZheng' and method 'onClick'");
    target.rlShenfenzhengZheng = Utils.castView(view, R.id.rl_shenfenzheng_zheng, "field 'rlShenfenzhengZheng'", RelativeLayout.class);
    rlShenfenzhengZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShenfenzhengFan1 = Utils.findRequiredViewAsType(source, R.id.iv_shenfenzheng_fan1, "field 'ivShenfenzhengFan1'", ImageView.class);
    target.ivShenfenzhengFan2 = Utils.findRequiredViewAsType(source, R.id.iv_shenfenzheng_fan2, "field 'ivShenfenzhengFan2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shenfenzheng_fan, "field 'rlShenfenzhengFan' and method 'onClick'");
    target.rlShenfenzhengFan = Utils.castView(view, R.id.rl_shenfenzheng_fan, "field 'rlShenfenzhengFan'", RelativeLayout.class);
    rlShenfenzhengFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivJiashizhengZheng1 = Utils.findRequiredViewAsType(source, R.id.iv_jiashizheng_zheng1, "field 'ivJiashizhengZheng1'", ImageView.class);
    target.ivJiashizhengZheng2 = Utils.findRequiredViewAsType(source, R.id.iv_jiashizheng_zheng2, "field 'ivJiashizhengZheng2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_jiashizheng_zheng, "field 'rlJiashizhengZheng' and method 'onClick'");
    target.rlJiashizhengZheng = Utils.castView(view, R.id.rl_jiashizheng_zheng, "field 'rlJiashizhengZheng'", RelativeLayout.class);
    rlJiashizhengZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivJiashizhengFan1 = Utils.findRequiredViewAsType(source, R.id.iv_jiashizheng_fan1, "field 'ivJiashizhengFan1'", ImageView.class);
    target.ivJiashizhengFan2 = Utils.findRequiredViewAsType(source, R.id.iv_jiashizheng_fan2, "field 'ivJiashizhengFan2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_jiashizheng_fan, "field 'rlJiashizhengFan' and method 'onClick'");
    target.rlJiashizhengFan = Utils.castView(view, R.id.rl_jiashizheng_fan, "field 'rlJiashizhengFan'", RelativeLayout.class);
    rlJiashizhengFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivXingchebenZheng1 = Utils.findRequiredViewAsType(source, R.id.iv_xingcheben_zheng1, "field 'ivXingchebenZheng1'", ImageView.class);
    target.ivXingchebenZheng2 = Utils.findRequiredViewAsType(source, R.id.iv_xingcheben_zheng2, "field 'ivXingchebenZheng2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xingcheben_zheng, "field 'rlXingchebenZheng' and method 'onClick'");
    target.rlXingchebenZheng = Utils.castView(view, R.id.rl_xingcheben_zheng, "field 'rlXingchebenZheng'", RelativeLayout.class);
    rlXingchebenZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivXingchebenFan1 = Utils.findRequiredViewAsType(source, R.id.iv_xingcheben_fan1, "field 'ivXingchebenFan1'", ImageView.class);
    target.ivXingchebenFan2 = Utils.findRequiredViewAsType(source, R.id.iv_xingcheben_fan2, "field 'ivXingchebenFan2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xingcheben_fan, "field 'rlXingchebenFan' and method 'onClick'");
    target.rlXingchebenFan = Utils.castView(view, R.id.rl_xingcheben_fan, "field 'rlXingchebenFan'", RelativeLayout.class);
    rlXingchebenFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the remaining clickable bindings are mixed ImageViews and TextViews; the castView
    // class must match the widget in the layout, or binding throws.
    view = Utils.findRequiredView(source, R.id.iv_queren, "field 'ivQueren' and method 'onClick'");
    target.ivQueren = Utils.castView(view, R.id.iv_queren, "field 'ivQueren'", ImageView.class);
    ivQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etZaizhong = Utils.findRequiredViewAsType(source, R.id.et_zaizhong, "field 'etZaizhong'", EditText.class);
    target.ivRenzheng = Utils.findRequiredViewAsType(source, R.id.iv_renzheng, "field 'ivRenzheng'", ImageView.class);
    target.etMingcheng = Utils.findRequiredViewAsType(source, R.id.et_mingcheng, "field 'etMingcheng'", EditText.class);
    // A TextView bound with a click listener; its own text is not read or changed here.
    view = Utils.findRequiredView(source, R.id.tv_guishu_wuliu, "field 'tvGuishuWuliu' and method 'onClick'");
    target.tvGuishuWuliu = Utils.castView(view, R.id.tv_guishu_wuliu, "field 'tvGuishuWuliu'", TextView.class);
    tvGuishuWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duantu, "field 'tvDuantu' and method 'onClick'");
    target.tvDuantu = Utils.castView(view, R.id.tv_duantu, "field 'tvDuantu'", TextView.class);
    tvDuantuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qishi, "field 'tvQishi' and method 'onClick'");
    target.tvQishi = Utils.castView(view, R.id.tv_qishi, "field 'tvQishi'", TextView.class);
    tvQishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding. Reaching this line means all 45 lookups succeeded, including the views field
    // that is bound but not nulled as one of the 44.
    target.reclWangdian = Utils.findRequiredViewAsType(source, R.id.recl_wangdian, "field 'reclWangdian'", RecyclerView.class);
  }

  /**
   * Not idempotent: a second call throws instead of being ignored, so callers must unbind exactly
   * once, usually when the activity is destroyed.
   */
  @Override
  public void unbind() {
    ChangTuActivity target = this.target;
    // The same exception type and message as ButterKnife's other bindings, so a double unbind is
    // reported the same way everywhere.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step threw, a retry would fail at the
    // check above instead of repeating half the work.
    this.target = null;

    // Nulling all 44 target fields, views included, means any use of a bound view after unbind()
    // fails with a NullPointerException instead of touching a stale view.
    target.views = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.etXingming = null;
    target.etDianhua = null;
    target.etJinjiName = null;
    target.etJinjiPhone = null;
    target.etShenfenzheng = null;
    target.etZigezheng = null;
    target.etFahuo = null;
    target.ivFahuo = null;
    target.etShouhuo = null;
    target.ivShouhuo = null;
    target.etChepai = null;
    target.etChexing = null;
    target.etChangdu = null;
    target.recl = null;
    target.ivShenfenzhengZheng1 = null;
    target.ivShenfenzhengZheng2 = null;
    target.rlShenfenzhengZheng = null;
    target.ivShenfenzhengFan1 = null;
    target.ivShenfenzhengFan2 = null;
    target.rlShenfenzhengFan = null;
    target.ivJiashizhengZheng1 = null;
    target.ivJiashizhengZheng2 = null;
    target.rlJiashizhengZheng = null;
    target.ivJiashizhengFan1 = null;
    target.ivJiashizhengFan2 = null;
    target.rlJiashizhengFan = null;
    target.ivXingchebenZheng1 = null;
    target.ivXingchebenZheng2 = null;
    target.rlXingchebenZheng = null;
    target.ivXingchebenFan1 = null;
    target.ivXingchebenFan2 = null;
    target.rlXingchebenFan = null;
    target.ivQueren = null;
    target.etZaizhong = null;
    target.ivRenzheng = null;
    target.etMingcheng = null;
    target.tvGuishuWuliu = null;
    target.ivClear = null;
    target.tvDuantu = null;
    target.tvQishi = null;
    target.reclWangdian = null;

    // Each anonymous listener holds a reference to target. Removing it from all fourteen views
    // keeps the views from pinning the activity, and nulling the field then drops this object's
    // own reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFahuoView.setOnClickListener(null);
    ivFahuoView = null;
    ivShouhuoView.setOnClickListener(null);
    ivShouhuoView = null;
    rlShenfenzhengZhengView.setOnClickListener(null);
    rlShenfenzhengZhengView = null;
    rlShenfenzhengFanView.setOnClickListener(null);
    rlShenfenzhengFanView = null;
    rlJiashizhengZhengView.setOnClickListener(null);
    rlJiashizhengZhengView = null;
    rlJiashizhengFanView.setOnClickListener(null);
    rlJiashizhengFanView = null;
    rlXingchebenZhengView.setOnClickListener(null);
    rlXingchebenZhengView = null;
    rlXingchebenFanView.setOnClickListener(null);
    rlXingchebenFanView = null;
    ivQuerenView.setOnClickListener(null);
    ivQuerenView = null;
    tvGuishuWuliuView.setOnClickListener(null);
    tvGuishuWuliuView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvDuantuView.setOnClickListener(null);
    tvDuantuView = null;
    tvQishiView.setOnClickListener(null);
    // After this line the binding holds no references; it cannot be rebound and has to be
    // recreated for a new target.
    tvQishiView = null;
  }
}
