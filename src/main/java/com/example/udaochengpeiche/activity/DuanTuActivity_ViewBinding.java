/*
 * Connects a DuanTuActivity to its layout. The constructor looks up every view by id and stores it
 * in the matching activity field. For each clickable view it also installs a listener that
 * forwards the click to the activity's single onClick(View). Those clickable views are kept in
 * this object's own fields so that unbind can later detach their listeners. The two steps pair up:
 * construct once after the activity's layout exists, and call unbind once when the views are no
 * longer used, after which every field set here is null.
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
 * Implements Unbinder so the owner can release all of these bindings through one unbind call.
 */
public class DuanTuActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private DuanTuActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove the listener set on it. Views
   * bound without a listener are not kept here.
   */
  private View ivBackView;
  private View ivShangquanView;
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
  private View tvChangtuView;
  private View tvQishiView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the first required lookup fails.
   */
  public DuanTuActivity_ViewBinding(DuanTuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view containing these ids. target is final so the anonymous listeners below
   * can reach it.
   */
  public DuanTuActivity_ViewBinding(final DuanTuActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when the id is not found under source. The
    // quoted text names the field in that error message.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    View view;
    // Clickable views are first fetched as a plain View, so one object can be both cast into the
    // typed field and given a listener. castView throws IllegalStateException if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the re-enable
    // step it posts, so a fast double tap on any bound view reaches onClick once. Every listener
    // passes the clicked view through, which lets the single onClick tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and type check in one call. It is used for views that
    // need a field but no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etXingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etXingming'", EditText.class);
    target.etDianhua = Utils.findRequiredViewAsType(source, R.id.et_dianhua, "field 'etDianhua'", EditText.class);
    target.etShenfenzheng = Utils.findRequiredViewAsType(source, R.id.et_shenfenzheng, "field 'etShenfenzheng'", EditText.class);
    target.etShangquan = Utils.findRequiredViewAsType(source, R.id.et_shangquan, "field 'etShangquan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_shangquan, "field 'ivShangquan' and method 'onClick'");
    target.ivShangquan = Utils.castView(view, R.id.iv_shangquan, "field 'ivShangquan'", ImageView.class);
    ivShangquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // recl is bound only as a RecyclerView field. No adapter or layout manager is set here.
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.ivShenfenzhengZheng1 = Utils.findRequiredViewAsType(source, R.id.iv_shenfenzheng_zheng1, "field 'ivShenfenzhengZheng1'", ImageView.class);
    target.ivShenfenzhengZheng2 = Utils.findRequiredViewAsType(source, R.id.iv_shenfenzheng_zheng2, "field 'ivShenfenzhengZheng2'", ImageView.class);
    // Each pair of numbered image views is followed by a RelativeLayout with the same prefix, and
    // that layout, not the images, receives the click listener. The same pattern repeats for the
    // five pairs below.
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
    view = Utils.findRequiredView(source, R.id.iv_queren, "field 'ivQueren' and method 'onClick'");
    target.ivQueren = Utils.castView(view, R.id.iv_queren, "field 'ivQueren'", ImageView.class);
    ivQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etShouhuo = Utils.findRequiredViewAsType(source, R.id.et_shouhuo, "field 'etShouhuo'", EditText.class);
    target.etZaizhong = Utils.findRequiredViewAsType(source, R.id.et_zaizhong, "field 'etZaizhong'", EditText.class);
    target.ivRenzheng = Utils.findRequiredViewAsType(source, R.id.iv_renzheng, "field 'ivRenzheng'", ImageView.class);
    target.etMingcheng = Utils.findRequiredViewAsType(source, R.id.et_mingcheng, "field 'etMingcheng'", EditText.class);
    // TextViews can be click targets too. castView checks the type against TextView here.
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
    view = Utils.findRequiredView(source, R.id.tv_changtu, "field 'tvChangtu' and method 'onClick'");
    target.tvChangtu = Utils.castView(view, R.id.tv_changtu, "field 'tvChangtu'", TextView.class);
    tvChangtuView = view;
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
    // Last lookup. If any earlier lookup threw, the activity is left with only the fields assigned
    // before that point, and no listeners after it.
    target.reclWangdian = Utils.findRequiredViewAsType(source, R.id.recl_wangdian, "field 'reclWangdian'", RecyclerView.class);
  }

  /**
   * Must be called at most once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    DuanTuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before any field is touched.
    this.target = null;

    // Nulls every activity field the constructor assigned, in the same order, so the activity no
    // longer points at its views.
    target.views = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.etXingming = null;
    target.etDianhua = null;
    target.etShenfenzheng = null;
    target.etShangquan = null;
    target.ivShangquan = null;
    target.etFahuo = null;
    target.ivFahuo = null;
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
    target.etShouhuo = null;
    target.etZaizhong = null;
    target.ivRenzheng = null;
    target.etMingcheng = null;
    target.tvGuishuWuliu = null;
    target.ivClear = null;
    target.tvChangtu = null;
    target.tvQishi = null;
    target.reclWangdian = null;

    // Removing each listener drops the anonymous object that captured target, so the views stop
    // referring to the activity. Each kept view field is then cleared as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShangquanView.setOnClickListener(null);
    ivShangquanView = null;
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
    tvChangtuView.setOnClickListener(null);
    tvChangtuView = null;
    tvQishiView.setOnClickListener(null);
    tvQishiView = null;
  }
}
