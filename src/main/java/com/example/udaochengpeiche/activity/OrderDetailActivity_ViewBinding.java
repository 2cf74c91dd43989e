/*
 * Finds the activity's views in a layout tree, stores them in the activity's fields and, on
 * release, gives them back. The two-argument constructor looks up every required view by its R.id,
 * checks its type and assigns it to the matching field on OrderDetailActivity. Seven of these
 * views also get a click listener that forwards to the activity's single onClick method. The
 * constructor must run after the layout exists, and unbind must run once, later, to clear both the
 * fields and the listeners.
 */
package com.example.udaochengpeiche.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaochengpeiche.R;

/**
 * Each instance binds exactly one activity. Its state runs from bound (target set) to cleared
 * (target null), and it never goes back.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Its null state is the only record that the
   * bindings were already cleared.
   */
  private OrderDetailActivity target;

  /**
   * This field and the six that follow keep the seven views that got a click listener. They are
   * kept only so that unbind can detach those listeners again. All seven are non-null from the end
   * of the constructor until unbind runs.
   */
  private View view2131296620;

  private View view2131297766;

  private View view2131297789;

  private View view2131297982;

  private View view2131298033;

  private View view2131298044;

  private View view2131298263;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content layout. Otherwise the first required lookup fails.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in the order the views are listed. A lookup that fails throws and stops the binding
   * partway, so the fields set before it stay assigned while the rest stay unset.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped view long enough to cast it, store it
    // and attach its listener.
    View view;
    // Stored as a plain View, with no type check. Any kind of view with this id will do.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    // The description string only feeds the exception message that is raised when the id is not
    // found under source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is stored here as well as in the activity field because unbind clears the activity
    // field before it detaches the listener.
    view2131296620 = view;
    // A DebouncingOnClickListener drops a click that comes right after an earlier one. A fast
    // double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the seven listeners calls this same method with the clicked view. onClick has to
        // tell them apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. It throws if the view is missing or
    // is not the requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etZhongdian = Utils.findRequiredViewAsType(source, R.id.et_zhongdian, "field 'etZhongdian'", TextView.class);
    target.llZhongdian = Utils.findRequiredViewAsType(source, R.id.ll_zhongdian, "field 'llZhongdian'", LinearLayout.class);
    target.etFahuoName = Utils.findRequiredViewAsType(source, R.id.et_fahuo_name, "field 'etFahuoName'", TextView.class);
    target.etFahuoPhone = Utils.findRequiredViewAsType(source, R.id.et_fahuo_phone, "field 'etFahuoPhone'", TextView.class);
    target.etShouhuoName = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_name, "field 'etShouhuoName'", TextView.class);
    target.etShouhuoPhone = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_phone, "field 'etShouhuoPhone'", TextView.class);
    target.etShouhuoDizhi = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_dizhi, "field 'etShouhuoDizhi'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvHuoming = Utils.findRequiredViewAsType(source, R.id.tv_huoming, "field 'tvHuoming'", TextView.class);
    target.rlHuoming = Utils.findRequiredViewAsType(source, R.id.rl_huoming, "field 'rlHuoming'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.etBaozhuang = Utils.findRequiredViewAsType(source, R.id.et_baozhuang, "field 'etBaozhuang'", TextView.class);
    target.rlBaozhuang = Utils.findRequiredViewAsType(source, R.id.rl_baozhuang, "field 'rlBaozhuang'", RelativeLayout.class);
    target.etJianshu = Utils.findRequiredViewAsType(source, R.id.et_jianshu, "field 'etJianshu'", TextView.class);
    target.etZhongliang = Utils.findRequiredViewAsType(source, R.id.et_zhongliang, "field 'etZhongliang'", TextView.class);
    target.etTiji = Utils.findRequiredViewAsType(source, R.id.et_tiji, "field 'etTiji'", TextView.class);
    target.tvYunfeiFangshi = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_fangshi, "field 'tvYunfeiFangshi'", TextView.class);
    target.rlYunfeiFangshi = Utils.findRequiredViewAsType(source, R.id.rl_yunfei_fangshi, "field 'rlYunfeiFangshi'", RelativeLayout.class);
    target.etYunfei = Utils.findRequiredViewAsType(source, R.id.et_yunfei, "field 'etYunfei'", TextView.class);
    // This view and etZhongzhuanfei, etDaishouHuokuan, etWaizhuanBeizhu and etWaizhuanfei are the
    // only ones bound as EditText. The other "et" fields are bound as TextView, so the activity
    // can use editing calls only on these five.
    target.etSonghuofei = Utils.findRequiredViewAsType(source, R.id.et_songhuofei, "field 'etSonghuofei'", EditText.class);
    target.etZhongzhuanfei = Utils.findRequiredViewAsType(source, R.id.et_zhongzhuanfei, "field 'etZhongzhuanfei'", EditText.class);
    target.etDaishouHuokuan = Utils.findRequiredViewAsType(source, R.id.et_daishou_huokuan, "field 'etDaishouHuokuan'", EditText.class);
    target.etBaojia = Utils.findRequiredViewAsType(source, R.id.et_baojia, "field 'etBaojia'", TextView.class);
    target.etHuikou = Utils.findRequiredViewAsType(source, R.id.et_huikou, "field 'etHuikou'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    // Same pattern as the back button: the field is typed as LinearLayout and the raw view is kept
    // so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu' and method 'onClick'");
    target.llTianxieBeizhu = Utils.castView(view, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu'", LinearLayout.class);
    view2131297766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBeizhu = Utils.findRequiredViewAsType(source, R.id.rl_beizhu, "field 'rlBeizhu'", RelativeLayout.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_beizhu, "field 'ivBeizhu' and method 'onClick'");
    target.ivBeizhu = Utils.castView(view, R.id.iv_beizhu, "field 'ivBeizhu'", ImageView.class);
    view2131297789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
    // RecyclerView fields are only looked up here. Their adapters and layout managers are not set
    // in this class.
    target.reclHuidan = Utils.findRequiredViewAsType(source, R.id.recl_huidan, "field 'reclHuidan'", RecyclerView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.etShifa = Utils.findRequiredViewAsType(source, R.id.et_shifa, "field 'etShifa'", TextView.class);
    target.llShifa = Utils.findRequiredViewAsType(source, R.id.ll_shifa, "field 'llShifa'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_zuofei, "field 'ivZuofei' and method 'onClick'");
    // The cast requires this view to be a TextView, and a mismatch throws at bind time rather than
    // on first use.
    target.ivZuofei = Utils.castView(view, R.id.iv_zuofei, "field 'ivZuofei'", TextView.class);
    view2131297982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etXingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etXingming'", TextView.class);
    target.etDianhua = Utils.findRequiredViewAsType(source, R.id.et_dianhua, "field 'etDianhua'", TextView.class);
    target.etShenfenzheng = Utils.findRequiredViewAsType(source, R.id.et_shenfenzheng, "field 'etShenfenzheng'", TextView.class);
    target.etYingshou = Utils.findRequiredViewAsType(source, R.id.et_yingshou, "field 'etYingshou'", TextView.class);
    target.etShishou = Utils.findRequiredViewAsType(source, R.id.et_shishou, "field 'etShishou'", TextView.class);
    target.tvZhifuType = Utils.findRequiredViewAsType(source, R.id.tv_zhifu_type, "field 'tvZhifuType'", TextView.class);
    target.reclQianshou = Utils.findRequiredViewAsType(source, R.id.recl_qianshou, "field 'reclQianshou'", RecyclerView.class);
    target.llQianshou = Utils.findRequiredViewAsType(source, R.id.ll_qianshou, "field 'llQianshou'", LinearLayout.class);
    target.etChengyun = Utils.findRequiredViewAsType(source, R.id.et_chengyun, "field 'etChengyun'", TextView.class);
    target.etChengyunXingming = Utils.findRequiredViewAsType(source, R.id.et_chengyun_xingming, "field 'etChengyunXingming'", TextView.class);
    target.etChengyunDianhua = Utils.findRequiredViewAsType(source, R.id.et_chengyun_dianhua, "field 'etChengyunDianhua'", TextView.class);
    target.etShouru = Utils.findRequiredViewAsType(source, R.id.et_shouru, "field 'etShouru'", TextView.class);
    target.etZhichu = Utils.findRequiredViewAsType(source, R.id.et_zhichu, "field 'etZhichu'", TextView.class);
    target.tvWaizhuanBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_waizhuan_beizhu, "field 'tvWaizhuanBeizhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_waizhuan_tianxie_beizhu, "field 'llWaizhuanTianxieBeizhu' and method 'onClick'");
    target.llWaizhuanTianxieBeizhu = Utils.castView(view, R.id.ll_waizhuan_tianxie_beizhu, "field 'llWaizhuanTianxieBeizhu'", LinearLayout.class);
    view2131298033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlWaizhuanBeizhu = Utils.findRequiredViewAsType(source, R.id.rl_waizhuan_beizhu, "field 'rlWaizhuanBeizhu'", RelativeLayout.class);
    // Bound as EditText, so text the user types here can be read back through the activity's
    // field.
    target.etWaizhuanBeizhu = Utils.findRequiredViewAsType(source, R.id.et_waizhuan_beizhu, "field 'etWaizhuanBeizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_waizhuan_beizhu, "field 'ivWaizhuanBeizhu' and method 'onClick'");
    target.ivWaizhuanBeizhu = Utils.castView(view, R.id.iv_waizhuan_beizhu, "field 'ivWaizhuanBeizhu'", ImageView.class);
    view2131298044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reclWaizhuan = Utils.findRequiredViewAsType(source, R.id.recl_waizhuan, "field 'reclWaizhuan'", RecyclerView.class);
    target.llYiwaizhuan = Utils.findRequiredViewAsType(source, R.id.ll_yiwaizhuan, "field 'llYiwaizhuan'", LinearLayout.class);
    target.llWaizhuanBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_waizhuan_beizhu, "field 'llWaizhuanBeizhu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'ivWenhao' and method 'onClick'");
    target.ivWenhao = Utils.castView(view, R.id.iv_wenhao, "field 'ivWenhao'", ImageView.class);
    view2131298263 = view;
    // Last of the seven click bindings. The order in which listeners are attached has no effect,
    // because each one only forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the end the views get no listener, so their click handling, if any, belongs to
    // the activity.
    target.ivZiti = Utils.findRequiredViewAsType(source, R.id.iv_ziti, "field 'ivZiti'", ImageView.class);
    target.llZiti = Utils.findRequiredViewAsType(source, R.id.ll_ziti, "field 'llZiti'", LinearLayout.class);
    target.ivSonghuo = Utils.findRequiredViewAsType(source, R.id.iv_songhuo, "field 'ivSonghuo'", ImageView.class);
    target.llSonghuo = Utils.findRequiredViewAsType(source, R.id.ll_songhuo, "field 'llSonghuo'", LinearLayout.class);
    target.rlFuhuoFangshi = Utils.findRequiredViewAsType(source, R.id.rl_fuhuo_fangshi, "field 'rlFuhuoFangshi'", RelativeLayout.class);
    // Last lookup. Reaching the end of the constructor means every field listed in unbind has been
    // assigned.
    target.etWaizhuanfei = Utils.findRequiredViewAsType(source, R.id.et_waizhuanfei, "field 'etWaizhuanfei'", EditText.class);
  }

  /**
   * Releases the bindings so that the views and listeners no longer link the activity and the
   * layout. It is meant to be called once, after the views are no longer needed.
   */
  @Override
  public void unbind() {
    // The local copy lets the fields be cleared through it after this.target has already been
    // nulled.
    OrderDetailActivity target = this.target;
    // A second call finds target null and throws. Calling unbind twice is treated as an error, not
    // as a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a call that throws later in the method still leaves this
    // binder marked as cleared.
    this.target = null;

    // Nulling every field means that code in the activity which touches a view after unbind sees
    // null rather than a detached view.
    target.views = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.etZhongdian = null;
    target.llZhongdian = null;
    target.etFahuoName = null;
    target.etFahuoPhone = null;
    target.etShouhuoName = null;
    target.etShouhuoPhone = null;
    target.etShouhuoDizhi = null;
    target.ll1 = null;
    target.tvHuoming = null;
    target.rlHuoming = null;
    target.tv1 = null;
    target.etBaozhuang = null;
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
    target.tvAllPrice = null;
    target.rlBottom = null;
    target.etShifa = null;
    target.llShifa = null;
    target.ivZuofei = null;
    target.etXingming = null;
    target.etDianhua = null;
    target.etShenfenzheng = null;
    target.etYingshou = null;
    target.etShishou = null;
    target.tvZhifuType = null;
    target.reclQianshou = null;
    target.llQianshou = null;
    target.etChengyun = null;
    target.etChengyunXingming = null;
    target.etChengyunDianhua = null;
    target.etShouru = null;
    target.etZhichu = null;
    target.tvWaizhuanBeizhu = null;
    target.llWaizhuanTianxieBeizhu = null;
    target.rlWaizhuanBeizhu = null;
    target.etWaizhuanBeizhu = null;
    target.ivWaizhuanBeizhu = null;
    target.reclWaizhuan = null;
    target.llYiwaizhuan = null;
    target.llWaizhuanBeizhu = null;
    target.ivWenhao = null;
    target.ivZiti = null;
    target.llZiti = null;
    target.ivSonghuo = null;
    target.llSonghuo = null;
    target.rlFuhuoFangshi = null;
    target.etWaizhuanfei = null;

    // Each listener is an anonymous class that holds the final target. Removing it keeps the views
    // from holding on to the activity through the listener.
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
    view2131297789.setOnClickListener(null);
    view2131297789 = null;
    view2131297982.setOnClickListener(null);
    view2131297982 = null;
    view2131298033.setOnClickListener(null);
    view2131298033 = null;
    view2131298044.setOnClickListener(null);
    view2131298044 = null;
    // After this line every field of both the binder and the activity's bound views is null. The
    // binder cannot be reused.
    view2131298263.setOnClickListener(null);
    view2131298263 = null;
  }
}
