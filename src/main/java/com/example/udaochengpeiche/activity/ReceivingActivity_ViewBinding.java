/*
 * Connects ReceivingActivity's view fields to the widgets of its layout and sends clicks on
 * selected widgets to the activity's single onClick method, under ButterKnife's Unbinder contract.
 * The constructor finds each widget by resource id under a root view, checks it against the
 * field's declared type and stores it on the activity. Widgets that also take clicks get a
 * debouncing listener and are kept in this object's own fields. unbind later nulls each activity
 * field it set and detaches each listener, and may run only once per instance.
 */
package com.example.udaochengpeiche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.views.HeightLimitRecyclerView;

/**
 * Each instance holds the activity it was built for until unbind runs. The constructor must finish
 * before unbind is called, since unbind dereferences the listener-holding fields the constructor
 * sets.
 */
public class ReceivingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released, which is how a second unbind call is detected.
   */
  private ReceivingActivity target;

  /**
   * Holds the clickable back widget apart from target.ivBack, so unbind can still remove its
   * listener after the activity's field has been nulled. The other View fields below follow the
   * same pattern for their widgets.
   */
  private View ivBackView;

  private View tvTongxun1View;

  private View tvTongxun2View;

  private View ivHuomingView;

  private View rlHuomingView;

  private View rlBaozhuangView;

  private View rlYunfeiFangshiView;

  private View llTianxieBeizhuView;

  private View ivBeizhuView;

  private View ivBaozhuangView;

  private View ivBaocunView;

  private View ivShifaView;

  private View rlMainView;

  private View llMainView;

  private View llKaidanView;

  private View ivWenhaoView;

  private View rlZhongdianView;

  private View rlWangdianView;

  private View llZitiView;

  private View llSonghuoView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set. If
   * it is not, the required lookups cannot find the layout's widgets and throw.
   */
  public ReceivingActivity_ViewBinding(ReceivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root for every lookup. Each required lookup throws
   * IllegalStateException naming the field when its id is absent, so a layout that drops one of
   * these ids fails here rather than later with a null field. Steps run in order and stop at the
   * first failure, which leaves earlier fields of the activity already assigned.
   */
  public ReceivingActivity_ViewBinding(final ReceivingActivity target, View source) {
    this.target = target;

    // Bound as a plain View, so any widget type at this id satisfies the binding.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    // Scratch variable, reused for each widget that both fills a field and receives clicks.
    View view;
    // The description string only feeds the exception message when the id is missing, naming both
    // the field and the onClick method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field description if
    // the layout holds another type, instead of leaving a ClassCastException to surface later.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept here so unbind can clear the listener even after target.ivBack is set to null.
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a double tap does not run the handler twice. The guard is
    // shared by all such listeners, so a quick tap on a second widget is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable widget calls the same target.onClick with the clicked view, so the
        // activity has to tell widgets apart by the view it receives. A new click target here also
        // needs a matching case there.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check in one call. It is used for
    // widgets that only fill a field and take no clicks.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llZhongdian = Utils.findRequiredViewAsType(source, R.id.ll_zhongdian, "field 'llZhongdian'", LinearLayout.class);
    target.etFahuoName = Utils.findRequiredViewAsType(source, R.id.et_fahuo_name, "field 'etFahuoName'", EditText.class);
    target.etFahuoPhone = Utils.findRequiredViewAsType(source, R.id.et_fahuo_phone, "field 'etFahuoPhone'", EditText.class);
    // Same sequence as the back widget: look up, cast, remember and attach a listener. It repeats
    // for each clickable widget below.
    view = Utils.findRequiredView(source, R.id.tv_tongxun1, "field 'tvTongxun1' and method 'onClick'");
    target.tvTongxun1 = Utils.castView(view, R.id.tv_tongxun1, "field 'tvTongxun1'", TextView.class);
    tvTongxun1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No binding depends on another, so entries can be reordered or removed as long as unbind is
    // changed to match.
    target.etShouhuoName = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_name, "field 'etShouhuoName'", EditText.class);
    target.etShouhuoPhone = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_phone, "field 'etShouhuoPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tongxun2, "field 'tvTongxun2' and method 'onClick'");
    target.tvTongxun2 = Utils.castView(view, R.id.tv_tongxun2, "field 'tvTongxun2'", TextView.class);
    tvTongxun2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // Checked against EditText, so the widget at tv_huoming must be an EditText or a subclass of
    // it.
    target.tvHuoming = Utils.findRequiredViewAsType(source, R.id.tv_huoming, "field 'tvHuoming'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_huoming, "field 'ivHuoming' and method 'onClick'");
    target.ivHuoming = Utils.castView(view, R.id.iv_huoming, "field 'ivHuoming'", ImageView.class);
    ivHuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huoming, "field 'rlHuoming' and method 'onClick'");
    target.rlHuoming = Utils.castView(view, R.id.rl_huoming, "field 'rlHuoming'", RelativeLayout.class);
    rlHuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_baozhuang, "field 'rlBaozhuang' and method 'onClick'");
    target.rlBaozhuang = Utils.castView(view, R.id.rl_baozhuang, "field 'rlBaozhuang'", RelativeLayout.class);
    rlBaozhuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These input fields are only looked up and stored. This class never reads or checks their
    // text.
    target.etJianshu = Utils.findRequiredViewAsType(source, R.id.et_jianshu, "field 'etJianshu'", EditText.class);
    target.etZhongliang = Utils.findRequiredViewAsType(source, R.id.et_zhongliang, "field 'etZhongliang'", EditText.class);
    target.etTiji = Utils.findRequiredViewAsType(source, R.id.et_tiji, "field 'etTiji'", EditText.class);
    target.tvYunfeiFangshi = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_fangshi, "field 'tvYunfeiFangshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yunfei_fangshi, "field 'rlYunfeiFangshi' and method 'onClick'");
    target.rlYunfeiFangshi = Utils.castView(view, R.id.rl_yunfei_fangshi, "field 'rlYunfeiFangshi'", RelativeLayout.class);
    rlYunfeiFangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etYunfei = Utils.findRequiredViewAsType(source, R.id.et_yunfei, "field 'etYunfei'", EditText.class);
    target.etSonghuofei = Utils.findRequiredViewAsType(source, R.id.et_songhuofei, "field 'etSonghuofei'", EditText.class);
    target.etZhongzhuanfei = Utils.findRequiredViewAsType(source, R.id.et_zhongzhuanfei, "field 'etZhongzhuanfei'", EditText.class);
    target.etDaishouHuokuan = Utils.findRequiredViewAsType(source, R.id.et_daishou_huokuan, "field 'etDaishouHuokuan'", EditText.class);
    target.etBaojia = Utils.findRequiredViewAsType(source, R.id.et_baojia, "field 'etBaojia'", EditText.class);
    target.etHuikou = Utils.findRequiredViewAsType(source, R.id.et_huikou, "field 'etHuikou'", EditText.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    // ll_tianxie_beizhu forwards clicks, while rl_beizhu and et_beizhu just below are bound for
    // reference only.
    view = Utils.findRequiredView(source, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu' and method 'onClick'");
    target.llTianxieBeizhu = Utils.castView(view, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu'", LinearLayout.class);
    llTianxieBeizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBeizhu = Utils.findRequiredViewAsType(source, R.id.rl_beizhu, "field 'rlBeizhu'", RelativeLayout.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_beizhu, "field 'ivBeizhu' and method 'onClick'");
    target.ivBeizhu = Utils.castView(view, R.id.iv_beizhu, "field 'ivBeizhu'", ImageView.class);
    ivBeizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
    // Checked against RecyclerView, so any RecyclerView subclass placed at recl_huidan is
    // accepted.
    target.reclHuidan = Utils.findRequiredViewAsType(source, R.id.recl_huidan, "field 'reclHuidan'", RecyclerView.class);
    target.etBaozhuang = Utils.findRequiredViewAsType(source, R.id.et_baozhuang, "field 'etBaozhuang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_baozhuang, "field 'ivBaozhuang' and method 'onClick'");
    target.ivBaozhuang = Utils.castView(view, R.id.iv_baozhuang, "field 'ivBaozhuang'", ImageView.class);
    ivBaozhuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_baocun, "field 'ivBaocun' and method 'onClick'");
    // Checked against TextView although the field name starts with iv. A layout that puts an
    // ImageView at iv_baocun fails this cast, with the field description in the message.
    target.ivBaocun = Utils.castView(view, R.id.iv_baocun, "field 'ivBaocun'", TextView.class);
    ivBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Likewise checked only against TextView, so the widget at et_zhongdian need not be an
    // EditText.
    target.etZhongdian = Utils.findRequiredViewAsType(source, R.id.et_zhongdian, "field 'etZhongdian'", TextView.class);
    target.ivZhongdian = Utils.findRequiredViewAsType(source, R.id.iv_zhongdian, "field 'ivZhongdian'", ImageView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.etShouhuoDizhi = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_dizhi, "field 'etShouhuoDizhi'", EditText.class);
    target.etShifa = Utils.findRequiredViewAsType(source, R.id.et_shifa, "field 'etShifa'", EditText.class);
    target.llShifa = Utils.findRequiredViewAsType(source, R.id.ll_shifa, "field 'llShifa'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shifa, "field 'ivShifa' and method 'onClick'");
    target.ivShifa = Utils.castView(view, R.id.iv_shifa, "field 'ivShifa'", ImageView.class);
    ivShifaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both lists must be HeightLimitRecyclerView instances in the layout. A plain RecyclerView at
    // recl_fa or recl_shou fails the cast.
    target.reclFa = Utils.findRequiredViewAsType(source, R.id.recl_fa, "field 'reclFa'", HeightLimitRecyclerView.class);
    target.reclShou = Utils.findRequiredViewAsType(source, R.id.recl_shou, "field 'reclShou'", HeightLimitRecyclerView.class);
    // rl_main and ll_main both forward to the same onClick, which receives whichever view handled
    // the tap.
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onClick'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    rlMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain' and method 'onClick'");
    target.llMain = Utils.castView(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    llMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as TextView, like et_zhongdian, so the widget at et_wangdian need not be editable.
    target.etWangdian = Utils.findRequiredViewAsType(source, R.id.et_wangdian, "field 'etWangdian'", TextView.class);
    target.llWangdian = Utils.findRequiredViewAsType(source, R.id.ll_wangdian, "field 'llWangdian'", LinearLayout.class);
    target.ivWangdian = Utils.findRequiredViewAsType(source, R.id.iv_wangdian, "field 'ivWangdian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_kaidan, "field 'llKaidan' and method 'onClick'");
    target.llKaidan = Utils.castView(view, R.id.ll_kaidan, "field 'llKaidan'", LinearLayout.class);
    llKaidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'ivWenhao' and method 'onClick'");
    target.ivWenhao = Utils.castView(view, R.id.iv_wenhao, "field 'ivWenhao'", ImageView.class);
    ivWenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as androidx NestedScrollView. The type check also accepts subclasses of it.
    target.llNest = Utils.findRequiredViewAsType(source, R.id.ll_nest, "field 'llNest'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhongdian, "field 'rlZhongdian' and method 'onClick'");
    target.rlZhongdian = Utils.castView(view, R.id.rl_zhongdian, "field 'rlZhongdian'", RelativeLayout.class);
    rlZhongdianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wangdian, "field 'rlWangdian' and method 'onClick'");
    target.rlWangdian = Utils.castView(view, R.id.rl_wangdian, "field 'rlWangdian'", RelativeLayout.class);
    rlWangdianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivZiti and ivSonghuo get no listener. Only llZiti and llSonghuo forward their clicks.
    target.ivZiti = Utils.findRequiredViewAsType(source, R.id.iv_ziti, "field 'ivZiti'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ziti, "field 'llZiti' and method 'onClick'");
    target.llZiti = Utils.castView(view, R.id.ll_ziti, "field 'llZiti'", LinearLayout.class);
    llZitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSonghuo = Utils.findRequiredViewAsType(source, R.id.iv_songhuo, "field 'ivSonghuo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_songhuo, "field 'llSonghuo' and method 'onClick'");
    target.llSonghuo = Utils.castView(view, R.id.ll_songhuo, "field 'llSonghuo'", LinearLayout.class);
    llSonghuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // When adding a binding, also add a matching null assignment in unbind. A clickable widget
    // also needs a View field here and a listener removal there.
    target.rlFuhuoFangshi = Utils.findRequiredViewAsType(source, R.id.rl_fuhuo_fangshi, "field 'rlFuhuoFangshi'", RelativeLayout.class);
    target.etWaizhuanfei = Utils.findRequiredViewAsType(source, R.id.et_waizhuanfei, "field 'etWaizhuanfei'", EditText.class);
  }

  /**
   * Releases the activity's widget references and detaches the click listeners, so the widgets no
   * longer call into the activity. A second call throws instead of quietly doing nothing.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the statements below can still reach the
    // activity.
    ReceivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so a repeated call hits the check above even if a
    // later statement throws.
    this.target = null;

    // Nulls each field the constructor set on the activity, matching the constructor's list. A
    // field bound there but left out here would keep its widget reachable through the activity
    // after unbind.
    target.views = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llZhongdian = null;
    target.etFahuoName = null;
    target.etFahuoPhone = null;
    target.tvTongxun1 = null;
    target.etShouhuoName = null;
    target.etShouhuoPhone = null;
    target.tvTongxun2 = null;
    target.ll1 = null;
    target.tvHuoming = null;
    target.ivHuoming = null;
    target.rlHuoming = null;
    target.tv1 = null;
    target.rlBaozhuang = null;
    target.etJianshu = null;
    target.etZhongliang = null;
    target.etTiji = null;
    target.tvYunfeiFangshi = null;
    target.rlYunfeiFangshi = null;
    target.etYunfei = null;
    target.etSonghuofei = null;
    target.etZhongzhuanfei = null;
    target.etDaishouHuokuan = null;
    target.etBaojia = null;
    target.etHuikou = null;
    target.tvBeizhu = null;
    target.llTianxieBeizhu = null;
    target.rlBeizhu = null;
    target.etBeizhu = null;
    target.ivBeizhu = null;
    target.llBeizhu = null;
    target.reclHuidan = null;
    target.etBaozhuang = null;
    target.ivBaozhuang = null;
    target.ivBaocun = null;
    target.etZhongdian = null;
    target.ivZhongdian = null;
    target.tvAllPrice = null;
    target.rlBottom = null;
    target.etShouhuoDizhi = null;
    target.etShifa = null;
    target.llShifa = null;
    target.ivShifa = null;
    target.reclFa = null;
    target.reclShou = null;
    target.rlMain = null;
    target.llMain = null;
    target.etWangdian = null;
    target.llWangdian = null;
    target.ivWangdian = null;
    target.llKaidan = null;
    target.ivWenhao = null;
    target.llNest = null;
    target.rlZhongdian = null;
    target.rlWangdian = null;
    target.ivZiti = null;
    target.llZiti = null;
    target.ivSonghuo = null;
    target.llSonghuo = null;
    target.rlFuhuoFangshi = null;
    target.etWaizhuanfei = null;

    // Removing each listener also drops the anonymous instance that captured the final target
    // parameter, so the widget stops holding the activity through it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTongxun1View.setOnClickListener(null);
    tvTongxun1View = null;
    tvTongxun2View.setOnClickListener(null);
    tvTongxun2View = null;
    ivHuomingView.setOnClickListener(null);
    ivHuomingView = null;
    rlHuomingView.setOnClickListener(null);
    rlHuomingView = null;
    rlBaozhuangView.setOnClickListener(null);
    rlBaozhuangView = null;
    rlYunfeiFangshiView.setOnClickListener(null);
    rlYunfeiFangshiView = null;
    llTianxieBeizhuView.setOnClickListener(null);
    llTianxieBeizhuView = null;
    ivBeizhuView.setOnClickListener(null);
    ivBeizhuView = null;
    ivBaozhuangView.setOnClickListener(null);
    ivBaozhuangView = null;
    ivBaocunView.setOnClickListener(null);
    ivBaocunView = null;
    ivShifaView.setOnClickListener(null);
    ivShifaView = null;
    rlMainView.setOnClickListener(null);
    rlMainView = null;
    llMainView.setOnClickListener(null);
    llMainView = null;
    llKaidanView.setOnClickListener(null);
    llKaidanView = null;
    ivWenhaoView.setOnClickListener(null);
    ivWenhaoView = null;
    rlZhongdianView.setOnClickListener(null);
    rlZhongdianView = null;
    rlWangdianView.setOnClickListener(null);
    rlWangdianView = null;
    llZitiView.setOnClickListener(null);
    llZitiView = null;
    // Last of the listener-holding fields. Each one set in the constructor must be cleared here,
    // and none is null-checked, so unbind relies on the constructor having completed.
    llSonghuoView.setOnClickListener(null);
    llSonghuoView = null;
  }
}
