/*
 * Binds the views of EditOrderActivity's layout into the activity's fields and routes clicks on 24
 * of those views to the activity's single onClick method. Construction does all the binding at
 * once. Each lookup resolves a resource id against a root view, casts the result to the field's
 * declared type and assigns it to the target. For clickable views, a wrapper listener is attached
 * and the view is also kept in a private field of this class. unbind must be called at most once
 * after construction: it nulls the activity's fields, detaches every listener it attached, and
 * then drops its own references.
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

public class EditOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private EditOrderActivity target;

  /**
   * This and the other private View fields keep the views that received click listeners. They are
   * separate from the activity's fields because unbind nulls the target's fields first and still
   * needs these references afterwards to remove the listeners.
   */
  private View ivBackView;

  private View llZhongdianView;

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

  private View ivZhongdianView;

  private View ivShifaView;

  private View tvBudaBiaoqianView;

  private View tvBudaYundanView;

  private View tvBudaCungenView;

  private View rlMainView;

  private View llWangdianView;

  private View ivWangdianView;

  private View llKaidanView;

  private View ivWenhaoView;

  private View llZitiView;

  private View llSonghuoView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs. Otherwise no ids resolve and the first required lookup fails.
   */
  public EditOrderActivity_ViewBinding(EditOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every id is looked up under. Bindings run in a fixed order, and the
   * first lookup that fails throws, leaving the target with only the fields bound before it.
   */
  public EditOrderActivity_ViewBinding(final EditOrderActivity target, View source) {
    this.target = target;

    // Bound as a plain View with no cast, so any view type under R.id.views is accepted.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    View view;
    // Clickable views follow a three-step pattern: findRequiredView, then castView to the field's
    // type, then keeping the uncast View for unbind. The description string names both the field
    // and the onClick method, so a missing id reports both in its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener calls the same target.onClick with the clicked view, so the activity has to
    // tell sources apart from the view itself, for example by its id. The debouncing base class
    // drops a second click that arrives before the first has been handled, until the library
    // re-enables clicks on its next main-thread post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for fields that
    // get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Same lookup, cast, keep and listen sequence as ivBack, with a LinearLayout cast.
    view = Utils.findRequiredView(source, R.id.ll_zhongdian, "field 'llZhongdian' and method 'onClick'");
    target.llZhongdian = Utils.castView(view, R.id.ll_zhongdian, "field 'llZhongdian'", LinearLayout.class);
    llZhongdianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two fields above the next tvTongxun1 binding are plain typed lookups with no click
    // handling.
    target.etFahuoName = Utils.findRequiredViewAsType(source, R.id.et_fahuo_name, "field 'etFahuoName'", EditText.class);
    target.etFahuoPhone = Utils.findRequiredViewAsType(source, R.id.et_fahuo_phone, "field 'etFahuoPhone'", EditText.class);
    // tvTongxun1 and, below, tvTongxun2 each sit after a pair of EditText fields and are both
    // routed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_tongxun1, "field 'tvTongxun1' and method 'onClick'");
    target.tvTongxun1 = Utils.castView(view, R.id.tv_tongxun1, "field 'tvTongxun1'", TextView.class);
    tvTongxun1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // ll1 is only read into a field; it receives no listener here.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // Despite its tv prefix, this field is cast to EditText, so the view under R.id.tv_huoming
    // must be an EditText or a subclass of it, or castView throws.
    target.tvHuoming = Utils.findRequiredViewAsType(source, R.id.tv_huoming, "field 'tvHuoming'", EditText.class);
    // ivHuoming and the RelativeLayout rlHuoming below both forward to onClick. A click on either
    // one reaches the activity with a different view argument.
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
    // tv1 is display-only here.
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
    // The group of EditText fields from here through etYunfeiFangshi's neighbours are bound
    // without listeners. Their content is read by the activity, not by this class.
    target.etJianshu = Utils.findRequiredViewAsType(source, R.id.et_jianshu, "field 'etJianshu'", EditText.class);
    target.etZhongliang = Utils.findRequiredViewAsType(source, R.id.et_zhongliang, "field 'etZhongliang'", EditText.class);
    target.etTiji = Utils.findRequiredViewAsType(source, R.id.et_tiji, "field 'etTiji'", EditText.class);
    // tvYunfeiFangshi is a TextView with no listener; clicks are taken by its container
    // rlYunfeiFangshi below.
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
    // The six EditText fields from here to etHuikou are bound without listeners.
    target.etYunfei = Utils.findRequiredViewAsType(source, R.id.et_yunfei, "field 'etYunfei'", EditText.class);
    target.etSonghuofei = Utils.findRequiredViewAsType(source, R.id.et_songhuofei, "field 'etSonghuofei'", EditText.class);
    target.etZhongzhuanfei = Utils.findRequiredViewAsType(source, R.id.et_zhongzhuanfei, "field 'etZhongzhuanfei'", EditText.class);
    target.etDaishouHuokuan = Utils.findRequiredViewAsType(source, R.id.et_daishou_huokuan, "field 'etDaishouHuokuan'", EditText.class);
    target.etBaojia = Utils.findRequiredViewAsType(source, R.id.et_baojia, "field 'etBaojia'", EditText.class);
    target.etHuikou = Utils.findRequiredViewAsType(source, R.id.et_huikou, "field 'etHuikou'", EditText.class);
    // tvBeizhu has no listener of its own, while llTianxieBeizhu below takes clicks.
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu' and method 'onClick'");
    target.llTianxieBeizhu = Utils.castView(view, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu'", LinearLayout.class);
    llTianxieBeizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlBeizhu, etBeizhu and later llBeizhu are bound without listeners; only ivBeizhu among them
    // is clickable.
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
    // The RecyclerView is bound as-is. Its adapter and layout manager are not set here.
    target.reclHuidan = Utils.findRequiredViewAsType(source, R.id.recl_huidan, "field 'reclHuidan'", RecyclerView.class);
    // etBaozhuang is a plain EditText; its image ivBaozhuang below and the container rlBaozhuang
    // above both route to onClick.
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
    // Although named with an iv prefix, this field is cast to TextView, so R.id.iv_baocun must
    // resolve to a TextView or subclass.
    target.ivBaocun = Utils.castView(view, R.id.iv_baocun, "field 'ivBaocun'", TextView.class);
    ivBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to TextView, not EditText, despite the et prefix; the layout element must match that
    // type.
    target.etZhongdian = Utils.findRequiredViewAsType(source, R.id.et_zhongdian, "field 'etZhongdian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zhongdian, "field 'ivZhongdian' and method 'onClick'");
    target.ivZhongdian = Utils.castView(view, R.id.iv_zhongdian, "field 'ivZhongdian'", ImageView.class);
    ivZhongdianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAllPrice and rlBottom are bound without listeners.
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // etShouhuoDizhi, etShifa and llShifa are plain lookups; ivShifa below is the clickable view
    // in that group.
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
    // The three tvBuda views each get their own listener, but all end in the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_buda_biaoqian, "field 'tvBudaBiaoqian' and method 'onClick'");
    target.tvBudaBiaoqian = Utils.castView(view, R.id.tv_buda_biaoqian, "field 'tvBudaBiaoqian'", TextView.class);
    tvBudaBiaoqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buda_yundan, "field 'tvBudaYundan' and method 'onClick'");
    target.tvBudaYundan = Utils.castView(view, R.id.tv_buda_yundan, "field 'tvBudaYundan'", TextView.class);
    tvBudaYundanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buda_cungen, "field 'tvBudaCungen' and method 'onClick'");
    target.tvBudaCungen = Utils.castView(view, R.id.tv_buda_cungen, "field 'tvBudaCungen'", TextView.class);
    tvBudaCungenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlMain is also routed to onClick, so taps on that container itself reach the activity like
    // any other clickable view.
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onClick'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    rlMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cast to TextView despite the et prefix; clicks are handled by llWangdian and ivWangdian
    // below.
    target.etWangdian = Utils.findRequiredViewAsType(source, R.id.et_wangdian, "field 'etWangdian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wangdian, "field 'llWangdian' and method 'onClick'");
    target.llWangdian = Utils.castView(view, R.id.ll_wangdian, "field 'llWangdian'", LinearLayout.class);
    llWangdianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wangdian, "field 'ivWangdian' and method 'onClick'");
    target.ivWangdian = Utils.castView(view, R.id.iv_wangdian, "field 'ivWangdian'", ImageView.class);
    ivWangdianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llKaidan and ivWenhao are clickable views with no related non-clickable field bound next to
    // them.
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
    // The field is typed as NestedScrollView, so R.id.ll_nest must be a NestedScrollView despite
    // its ll prefix.
    target.llNest = Utils.findRequiredViewAsType(source, R.id.ll_nest, "field 'llNest'", NestedScrollView.class);
    // ivZiti gets no listener; a tap on it reaches onClick only if the click is handled by the
    // enclosing llZiti bound below. This depends on the layout, not on this class.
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
    // Same arrangement as ivZiti: the image is bound without a listener and llSonghuo takes the
    // clicks.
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
    // This is the final binding. Reaching the end of the constructor means every required id
    // resolved with the expected type.
    target.etWaizhuanfei = Utils.findRequiredViewAsType(source, R.id.et_waizhuanfei, "field 'etWaizhuanfei'", EditText.class);
  }

  /**
   * Releases everything the constructor set up, so the activity no longer points at its views and
   * the views no longer point at listeners that capture the activity.
   */
  @Override
  public void unbind() {
    EditOrderActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so a later call sees the cleared state through
    // the guard above.
    this.target = null;

    // Every field the constructor assigned on the target is set back to null, 60 in all. Code in
    // the activity that touches these fields after unbind will get null.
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
    target.tvBudaBiaoqian = null;
    target.tvBudaYundan = null;
    target.tvBudaCungen = null;
    target.rlMain = null;
    target.etWangdian = null;
    target.llWangdian = null;
    target.ivWangdian = null;
    target.llKaidan = null;
    target.ivWenhao = null;
    target.llNest = null;
    target.ivZiti = null;
    target.llZiti = null;
    target.ivSonghuo = null;
    target.llSonghuo = null;
    target.etWaizhuanfei = null;

    // Each anonymous listener captures target, so removing the listener breaks the chain from the
    // view back to the activity. The stored View is then nulled so this object no longer holds the
    // view either. All 24 views that got a listener in the constructor are handled the same way
    // below.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llZhongdianView.setOnClickListener(null);
    llZhongdianView = null;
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
    ivZhongdianView.setOnClickListener(null);
    ivZhongdianView = null;
    ivShifaView.setOnClickListener(null);
    ivShifaView = null;
    tvBudaBiaoqianView.setOnClickListener(null);
    tvBudaBiaoqianView = null;
    tvBudaYundanView.setOnClickListener(null);
    tvBudaYundanView = null;
    tvBudaCungenView.setOnClickListener(null);
    tvBudaCungenView = null;
    rlMainView.setOnClickListener(null);
    rlMainView = null;
    llWangdianView.setOnClickListener(null);
    llWangdianView = null;
    ivWangdianView.setOnClickListener(null);
    ivWangdianView = null;
    llKaidanView.setOnClickListener(null);
    llKaidanView = null;
    ivWenhaoView.setOnClickListener(null);
    ivWenhaoView = null;
    llZitiView.setOnClickListener(null);
    llZitiView = null;
    // This is the last of the clickable views. After this line, this binding holds no references
    // to views or to the activity.
    llSonghuoView.setOnClickListener(null);
    llSonghuoView = null;
  }
}
