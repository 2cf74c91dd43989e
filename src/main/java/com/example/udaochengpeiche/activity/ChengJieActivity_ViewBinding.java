/*
 * Connects an activity's layout to that activity's fields and click handler. Every view is looked
 * up by resource id under one root view, checked against the expected type, and stored straight
 * into a field of the activity. The lookups run in a fixed order, and the first one that fails
 * stops the whole binding. Twenty-one of the views get a click listener, and each of these
 * listeners forwards to the activity's one onClick method. unbind reverses all of this once: it
 * nulls the activity's fields, then detaches every listener it attached, and refuses to run a
 * second time.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.udaochengpeiche.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the activity while it is bound and keeps its own reference to each view that got a
 * listener. It does this so unbind can still reach those views after the activity's fields have
 * been set to null.
 */
public class ChengJieActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. A null value here marks the bindings as
   * already cleared.
   */
  private ChengJieActivity target;

  /**
   * Kept apart from target.ivBack because unbind nulls that field before it detaches the
   * listeners. The other View fields that end in "View" follow the same pattern, one for each view
   * that got a click listener.
   */
  private View ivBackView;

  private View llTianxieBeizhuView;

  private View ivBeizhuView;

  private View ivBaocunView;

  private View llDanhaoView;

  private View tvWaizhuanZhedieView;

  private View tvQianshouZhedieView;

  private View tvQishiZhedieView;

  private View tvJibenZhedieView;

  private View tvTuoyunZhedieView;

  private View llGuijiView;

  private View llDianzidanView;

  private View llFahuoView;

  private View llShouhuoView;

  private View ivFaPhoneView;

  private View ivShouPhoneView;

  private View tvWuliucheZhedieView;

  private View ivWuliuchePhoneView;

  private View ivWaizhuanPhoneView;

  private View ivQianshouPhoneView;

  private View ivQishiPhoneView;

  /**
   * Uses the window's decor view as the lookup root. The activity's content view must already be
   * set when this runs, or the first required lookup finds nothing and throws.
   */
  public ChengJieActivity_ViewBinding(ChengJieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that contains all the listed ids. Binding is all-or-nothing only up
   * to the first failure: if a lookup or cast throws partway through, the fields and listeners set
   * before it stay in place and no Unbinder is returned to clear them.
   */
  public ChengJieActivity_ViewBinding(final ChengJieActivity target, View source) {
    this.target = target;

    // Stored as a plain View with no type check, so any widget type at R.id.views is accepted.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    // Reused for every view that needs a listener. Each value is copied into its dedicated field
    // before the local is overwritten by the next lookup.
    View view;
    // The description string is only used in the exception message. If R.id.iv_back is missing
    // under source, findRequiredView throws an IllegalStateException that names field 'ivBack' and
    // method 'onClick'.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the view against ImageView. If the id points at a widget of some other
    // class, it throws an IllegalStateException instead of failing later with a
    // ClassCastException.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener swallows further clicks until a re-enable step posted to the main
    // thread has run. That state is shared by every such listener, so two taps in the same frame,
    // even on two different bound views, produce only one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the clicked view. onClick therefore has to
        // tell the twenty-one sources apart from that view argument alone.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. A missing id or a wrong widget
    // class throws IllegalStateException with this field's description.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llZhongdian = Utils.findRequiredViewAsType(source, R.id.ll_zhongdian, "field 'llZhongdian'", LinearLayout.class);
    // The required type is TextView even though the field name starts with "et". An EditText in
    // the layout still passes, because EditText extends TextView.
    target.etFahuoName = Utils.findRequiredViewAsType(source, R.id.et_fahuo_name, "field 'etFahuoName'", TextView.class);
    target.etFahuoPhone = Utils.findRequiredViewAsType(source, R.id.et_fahuo_phone, "field 'etFahuoPhone'", TextView.class);
    target.etShouhuoName = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_name, "field 'etShouhuoName'", TextView.class);
    target.etShouhuoPhone = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_phone, "field 'etShouhuoPhone'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // Requires EditText here, so a plain TextView placed at R.id.tv_huoming would fail the cast.
    // For example, swapping the widget class in the layout raises an IllegalStateException that
    // names field 'tvHuoming'.
    target.tvHuoming = Utils.findRequiredViewAsType(source, R.id.tv_huoming, "field 'tvHuoming'", EditText.class);
    target.ivHuoming = Utils.findRequiredViewAsType(source, R.id.iv_huoming, "field 'ivHuoming'", ImageView.class);
    target.rlHuoming = Utils.findRequiredViewAsType(source, R.id.rl_huoming, "field 'rlHuoming'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.rlBaozhuang = Utils.findRequiredViewAsType(source, R.id.rl_baozhuang, "field 'rlBaozhuang'", RelativeLayout.class);
    target.etJianshu = Utils.findRequiredViewAsType(source, R.id.et_jianshu, "field 'etJianshu'", EditText.class);
    target.etZhongliang = Utils.findRequiredViewAsType(source, R.id.et_zhongliang, "field 'etZhongliang'", EditText.class);
    target.etTiji = Utils.findRequiredViewAsType(source, R.id.et_tiji, "field 'etTiji'", EditText.class);
    target.tvYunfeiFangshi = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_fangshi, "field 'tvYunfeiFangshi'", TextView.class);
    target.rlYunfeiFangshi = Utils.findRequiredViewAsType(source, R.id.rl_yunfei_fangshi, "field 'rlYunfeiFangshi'", RelativeLayout.class);
    target.etYunfei = Utils.findRequiredViewAsType(source, R.id.et_yunfei, "field 'etYunfei'", EditText.class);
    target.etSonghuofei = Utils.findRequiredViewAsType(source, R.id.et_songhuofei, "field 'etSonghuofei'", EditText.class);
    target.etZhongzhuanfei = Utils.findRequiredViewAsType(source, R.id.et_zhongzhuanfei, "field 'etZhongzhuanfei'", EditText.class);
    target.etDaishouHuokuan = Utils.findRequiredViewAsType(source, R.id.et_daishou_huokuan, "field 'etDaishouHuokuan'", EditText.class);
    target.etBaojia = Utils.findRequiredViewAsType(source, R.id.et_baojia, "field 'etBaojia'", EditText.class);
    target.etHuikou = Utils.findRequiredViewAsType(source, R.id.et_huikou, "field 'etHuikou'", EditText.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    // A layout container gets a click listener too. Taps anywhere on it reach onClick with the
    // container itself as v, unless a child view consumes the tap first.
    view = Utils.findRequiredView(source, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu' and method 'onClick'");
    target.llTianxieBeizhu = Utils.castView(view, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu'", LinearLayout.class);
    llTianxieBeizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBeizhu = Utils.findRequiredViewAsType(source, R.id.rl_beizhu, "field 'rlBeizhu'", RelativeLayout.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_beizhu, "field 'ivBeizhu' and method 'onClick'");
    target.ivBeizhu = Utils.castView(view, R.id.iv_beizhu, "field 'ivBeizhu'", ImageView.class);
    ivBeizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
    target.etBaozhuang = Utils.findRequiredViewAsType(source, R.id.et_baozhuang, "field 'etBaozhuang'", EditText.class);
    target.ivBaozhuang = Utils.findRequiredViewAsType(source, R.id.iv_baozhuang, "field 'ivBaozhuang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_baocun, "field 'ivBaocun' and method 'onClick'");
    // Cast to TextView, not ImageView, despite the "iv" prefix. The widget at R.id.iv_baocun must
    // be a TextView or one of its subclasses.
    target.ivBaocun = Utils.castView(view, R.id.iv_baocun, "field 'ivBaocun'", TextView.class);
    ivBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etZhongdian = Utils.findRequiredViewAsType(source, R.id.et_zhongdian, "field 'etZhongdian'", EditText.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.etShouhuoDizhi = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_dizhi, "field 'etShouhuoDizhi'", TextView.class);
    target.tvFuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'tvFuwu'", TextView.class);
    target.llFuwufei = Utils.findRequiredViewAsType(source, R.id.ll_fuwufei, "field 'llFuwufei'", LinearLayout.class);
    target.etTihuo = Utils.findRequiredViewAsType(source, R.id.et_tihuo, "field 'etTihuo'", EditText.class);
    target.etZhuangxie = Utils.findRequiredViewAsType(source, R.id.et_zhuangxie, "field 'etZhuangxie'", EditText.class);
    target.etShifa = Utils.findRequiredViewAsType(source, R.id.et_shifa, "field 'etShifa'", EditText.class);
    target.tvFahuoDizhi = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_dizhi, "field 'tvFahuoDizhi'", TextView.class);
    // Only the RecyclerView is bound here. Any adapter or layout manager must be set elsewhere
    // before the list shows anything.
    target.reclShouhuo = Utils.findRequiredViewAsType(source, R.id.recl_shouhuo, "field 'reclShouhuo'", RecyclerView.class);
    target.tvFa = Utils.findRequiredViewAsType(source, R.id.tv_fa, "field 'tvFa'", TextView.class);
    target.tvDanhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tvDanhao'", TextView.class);
    // Same pattern as the other clickable views: the lookup, the cast, the saved reference and the
    // listener all happen together. That way unbind can always find the view to detach.
    view = Utils.findRequiredView(source, R.id.ll_danhao, "field 'llDanhao' and method 'onClick'");
    target.llDanhao = Utils.castView(view, R.id.ll_danhao, "field 'llDanhao'", LinearLayout.class);
    llDanhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHeji = Utils.findRequiredViewAsType(source, R.id.ll_heji, "field 'llHeji'", LinearLayout.class);
    target.tvPaotuifei = Utils.findRequiredViewAsType(source, R.id.tv_paotuifei, "field 'tvPaotuifei'", TextView.class);
    target.llPaotui = Utils.findRequiredViewAsType(source, R.id.ll_paotui, "field 'llPaotui'", LinearLayout.class);
    target.reclQishiShouhuo = Utils.findRequiredViewAsType(source, R.id.recl_qishi_shouhuo, "field 'reclQishiShouhuo'", RecyclerView.class);
    target.tvQishiName = Utils.findRequiredViewAsType(source, R.id.tv_qishi_name, "field 'tvQishiName'", TextView.class);
    target.tvQishiPhone = Utils.findRequiredViewAsType(source, R.id.tv_qishi_phone, "field 'tvQishiPhone'", TextView.class);
    target.reclWaizhuan = Utils.findRequiredViewAsType(source, R.id.recl_waizhuan, "field 'reclWaizhuan'", RecyclerView.class);
    target.reclQianshou = Utils.findRequiredViewAsType(source, R.id.recl_qianshou, "field 'reclQianshou'", RecyclerView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    target.tvPaotuifei1 = Utils.findRequiredViewAsType(source, R.id.tv_paotuifei1, "field 'tvPaotuifei1'", TextView.class);
    target.llPaotuifei1 = Utils.findRequiredViewAsType(source, R.id.ll_paotuifei1, "field 'llPaotuifei1'", LinearLayout.class);
    target.llWuliuPic = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_pic, "field 'llWuliuPic'", LinearLayout.class);
    target.llQishi = Utils.findRequiredViewAsType(source, R.id.ll_qishi, "field 'llQishi'", LinearLayout.class);
    target.tvQianshouren = Utils.findRequiredViewAsType(source, R.id.tv_qianshouren, "field 'tvQianshouren'", TextView.class);
    target.tvQianshouDianhua = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_dianhua, "field 'tvQianshouDianhua'", TextView.class);
    target.tvShenfenzheng = Utils.findRequiredViewAsType(source, R.id.tv_shenfenzheng, "field 'tvShenfenzheng'", TextView.class);
    target.tvQianshouZhifu = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_zhifu, "field 'tvQianshouZhifu'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.tvLianxiren = Utils.findRequiredViewAsType(source, R.id.tv_lianxiren, "field 'tvLianxiren'", TextView.class);
    target.tvWaizhuanDianhua = Utils.findRequiredViewAsType(source, R.id.tv_waizhuan_dianhua, "field 'tvWaizhuanDianhua'", TextView.class);
    target.tvWaizhuanBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_waizhuan_beizhu, "field 'tvWaizhuanBeizhu'", TextView.class);
    target.tvWaizhuanShouru = Utils.findRequiredViewAsType(source, R.id.tv_waizhuan_shouru, "field 'tvWaizhuanShouru'", TextView.class);
    target.tvWaizhuanZhichu = Utils.findRequiredViewAsType(source, R.id.tv_waizhuan_zhichu, "field 'tvWaizhuanZhichu'", TextView.class);
    target.tvQianshouYingshou = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_yingshou, "field 'tvQianshouYingshou'", TextView.class);
    target.tvQianshouShishou = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_shishou, "field 'tvQianshouShishou'", TextView.class);
    // The click listeners on the views whose names end in "Zhedie" are attached right before the
    // matching LinearLayout is bound. Each such pair is bound back to back.
    view = Utils.findRequiredView(source, R.id.tv_waizhuan_zhedie, "field 'tvWaizhuanZhedie' and method 'onClick'");
    target.tvWaizhuanZhedie = Utils.castView(view, R.id.tv_waizhuan_zhedie, "field 'tvWaizhuanZhedie'", TextView.class);
    tvWaizhuanZhedieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llWaizhuanXinxi = Utils.findRequiredViewAsType(source, R.id.ll_waizhuan_xinxi, "field 'llWaizhuanXinxi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_qianshou_zhedie, "field 'tvQianshouZhedie' and method 'onClick'");
    target.tvQianshouZhedie = Utils.castView(view, R.id.tv_qianshou_zhedie, "field 'tvQianshouZhedie'", TextView.class);
    tvQianshouZhedieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llQianshouXinxi = Utils.findRequiredViewAsType(source, R.id.ll_qianshou_xinxi, "field 'llQianshouXinxi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_qishi_zhedie, "field 'tvQishiZhedie' and method 'onClick'");
    target.tvQishiZhedie = Utils.castView(view, R.id.tv_qishi_zhedie, "field 'tvQishiZhedie'", TextView.class);
    tvQishiZhedieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llQishiXinxi = Utils.findRequiredViewAsType(source, R.id.ll_qishi_xinxi, "field 'llQishiXinxi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jiben_zhedie, "field 'tvJibenZhedie' and method 'onClick'");
    target.tvJibenZhedie = Utils.castView(view, R.id.tv_jiben_zhedie, "field 'tvJibenZhedie'", TextView.class);
    tvJibenZhedieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llJibenXinxi = Utils.findRequiredViewAsType(source, R.id.ll_jiben_xinxi, "field 'llJibenXinxi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tuoyun_zhedie, "field 'tvTuoyunZhedie' and method 'onClick'");
    target.tvTuoyunZhedie = Utils.castView(view, R.id.tv_tuoyun_zhedie, "field 'tvTuoyunZhedie'", TextView.class);
    tvTuoyunZhedieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both containers are bound without listeners, so clicks on them never reach onClick.
    target.llShouhuoPic = Utils.findRequiredViewAsType(source, R.id.ll_shouhuo_pic, "field 'llShouhuoPic'", LinearLayout.class);
    target.llTuoyunXinxi = Utils.findRequiredViewAsType(source, R.id.ll_tuoyun_xinxi, "field 'llTuoyunXinxi'", LinearLayout.class);
    target.tvShangmenShijian = Utils.findRequiredViewAsType(source, R.id.tv_shangmen_shijian, "field 'tvShangmenShijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_guiji, "field 'llGuiji' and method 'onClick'");
    target.llGuiji = Utils.castView(view, R.id.ll_guiji, "field 'llGuiji'", LinearLayout.class);
    llGuijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianzidan, "field 'llDianzidan' and method 'onClick'");
    target.llDianzidan = Utils.castView(view, R.id.ll_dianzidan, "field 'llDianzidan'", LinearLayout.class);
    llDianzidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fahuo, "field 'llFahuo' and method 'onClick'");
    target.llFahuo = Utils.castView(view, R.id.ll_fahuo, "field 'llFahuo'", LinearLayout.class);
    llFahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlFahuo = Utils.findRequiredViewAsType(source, R.id.rl_fahuo, "field 'rlFahuo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shouhuo, "field 'llShouhuo' and method 'onClick'");
    target.llShouhuo = Utils.castView(view, R.id.ll_shouhuo, "field 'llShouhuo'", LinearLayout.class);
    llShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlShouhuo = Utils.findRequiredViewAsType(source, R.id.rl_shouhuo, "field 'rlShouhuo'", RelativeLayout.class);
    // The required type is LottieAnimationView. The Lottie library must be on the classpath and
    // the layout must use that class at R.id.iv_fa_phone, otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.iv_fa_phone, "field 'ivFaPhone' and method 'onClick'");
    target.ivFaPhone = Utils.castView(view, R.id.iv_fa_phone, "field 'ivFaPhone'", LottieAnimationView.class);
    ivFaPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shou_phone, "field 'ivShouPhone' and method 'onClick'");
    target.ivShouPhone = Utils.castView(view, R.id.iv_shou_phone, "field 'ivShouPhone'", LottieAnimationView.class);
    ivShouPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout must contain every id in this list. A layout variant that leaves out any of them,
    // such as R.id.tv_wuliuche_zhedie, makes binding throw rather than skip the view.
    view = Utils.findRequiredView(source, R.id.tv_wuliuche_zhedie, "field 'tvWuliucheZhedie' and method 'onClick'");
    target.tvWuliucheZhedie = Utils.castView(view, R.id.tv_wuliuche_zhedie, "field 'tvWuliucheZhedie'", TextView.class);
    tvWuliucheZhedieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWuliuChepai = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_chepai, "field 'tvWuliuChepai'", TextView.class);
    target.tvWuliucheLianxiren = Utils.findRequiredViewAsType(source, R.id.tv_wuliuche_lianxiren, "field 'tvWuliucheLianxiren'", TextView.class);
    target.tvWuliucheDianhua = Utils.findRequiredViewAsType(source, R.id.tv_wuliuche_dianhua, "field 'tvWuliucheDianhua'", TextView.class);
    target.llWuliucheXinxi = Utils.findRequiredViewAsType(source, R.id.ll_wuliuche_xinxi, "field 'llWuliucheXinxi'", LinearLayout.class);
    target.llWuliuche = Utils.findRequiredViewAsType(source, R.id.ll_wuliuche, "field 'llWuliuche'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_wuliuche_phone, "field 'ivWuliuchePhone' and method 'onClick'");
    target.ivWuliuchePhone = Utils.castView(view, R.id.iv_wuliuche_phone, "field 'ivWuliuchePhone'", LottieAnimationView.class);
    ivWuliuchePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_waizhuan_phone, "field 'ivWaizhuanPhone' and method 'onClick'");
    target.ivWaizhuanPhone = Utils.castView(view, R.id.iv_waizhuan_phone, "field 'ivWaizhuanPhone'", LottieAnimationView.class);
    ivWaizhuanPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qianshou_phone, "field 'ivQianshouPhone' and method 'onClick'");
    target.ivQianshouPhone = Utils.castView(view, R.id.iv_qianshou_phone, "field 'ivQianshouPhone'", LottieAnimationView.class);
    ivQianshouPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qishi_phone, "field 'ivQishiPhone' and method 'onClick'");
    target.ivQishiPhone = Utils.castView(view, R.id.iv_qishi_phone, "field 'ivQishiPhone'", LottieAnimationView.class);
    ivQishiPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A LottieAnimationView bound without a listener. Only the five phone views of this type are
    // clickable.
    target.hamAnimaImg = Utils.findRequiredViewAsType(source, R.id.hamAnimaImg, "field 'hamAnimaImg'", LottieAnimationView.class);
    target.ivZiti = Utils.findRequiredViewAsType(source, R.id.iv_ziti, "field 'ivZiti'", ImageView.class);
    target.llZiti = Utils.findRequiredViewAsType(source, R.id.ll_ziti, "field 'llZiti'", LinearLayout.class);
    target.ivSonghuo = Utils.findRequiredViewAsType(source, R.id.iv_songhuo, "field 'ivSonghuo'", ImageView.class);
    target.llSonghuo = Utils.findRequiredViewAsType(source, R.id.ll_songhuo, "field 'llSonghuo'", LinearLayout.class);
    target.rlFuhuoFangshi = Utils.findRequiredViewAsType(source, R.id.rl_fuhuo_fangshi, "field 'rlFuhuoFangshi'", RelativeLayout.class);
    target.etWaizhuanfei = Utils.findRequiredViewAsType(source, R.id.et_waizhuanfei, "field 'etWaizhuanfei'", EditText.class);
    target.etZhuandanfei = Utils.findRequiredViewAsType(source, R.id.et_zhuandanfei, "field 'etZhuandanfei'", EditText.class);
    // TextInputLayout comes from the Material Components library. The layout must use that class,
    // or a subclass, at R.id.ti_zhuandanfei.
    target.tiZhuandanfei = Utils.findRequiredViewAsType(source, R.id.ti_zhuandanfei, "field 'tiZhuandanfei'", TextInputLayout.class);
    // The last lookup. Like views at the start, it is stored as a plain View without any cast, so
    // the widget class at this id is not checked.
    target.viewZhuandanfei = Utils.findRequiredView(source, R.id.view_zhuandanfei, "field 'viewZhuandanfei'");
  }

  /**
   * Must be called at most once for each binding. After it returns, every bound field of the
   * activity is null, so any later access to those fields throws NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be set to null right away, while the rest of the method
    // keeps working on the activity.
    ChengJieActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException. Calling unbind
    // twice is therefore an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before any other cleanup. This marks the binding as spent even if a later step
    // throws.
    this.target = null;

    // The activity's fields are cleared in the same order they were bound. Both lists must hold
    // the same set of fields, or a field bound in the constructor would keep its view after
    // unbind.
    target.views = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llZhongdian = null;
    target.etFahuoName = null;
    target.etFahuoPhone = null;
    target.etShouhuoName = null;
    target.etShouhuoPhone = null;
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
    target.etBaozhuang = null;
    target.ivBaozhuang = null;
    target.ivBaocun = null;
    target.etZhongdian = null;
    target.tvAllPrice = null;
    target.rlBottom = null;
    target.etShouhuoDizhi = null;
    target.tvFuwu = null;
    target.llFuwufei = null;
    target.etTihuo = null;
    target.etZhuangxie = null;
    target.etShifa = null;
    target.tvFahuoDizhi = null;
    target.reclShouhuo = null;
    target.tvFa = null;
    target.tvDanhao = null;
    target.llDanhao = null;
    target.llHeji = null;
    target.tvPaotuifei = null;
    target.llPaotui = null;
    target.reclQishiShouhuo = null;
    target.tvQishiName = null;
    target.tvQishiPhone = null;
    target.reclWaizhuan = null;
    target.reclQianshou = null;
    target.tvShijian = null;
    target.tvPaotuifei1 = null;
    target.llPaotuifei1 = null;
    target.llWuliuPic = null;
    target.llQishi = null;
    target.tvQianshouren = null;
    target.tvQianshouDianhua = null;
    target.tvShenfenzheng = null;
    target.tvQianshouZhifu = null;
    target.tvChepai = null;
    target.tvLianxiren = null;
    target.tvWaizhuanDianhua = null;
    target.tvWaizhuanBeizhu = null;
    target.tvWaizhuanShouru = null;
    target.tvWaizhuanZhichu = null;
    target.tvQianshouYingshou = null;
    target.tvQianshouShishou = null;
    target.tvWaizhuanZhedie = null;
    target.llWaizhuanXinxi = null;
    target.tvQianshouZhedie = null;
    target.llQianshouXinxi = null;
    target.tvQishiZhedie = null;
    target.llQishiXinxi = null;
    target.tvJibenZhedie = null;
    target.llJibenXinxi = null;
    target.tvTuoyunZhedie = null;
    target.llShouhuoPic = null;
    target.llTuoyunXinxi = null;
    target.tvShangmenShijian = null;
    target.llGuiji = null;
    target.llDianzidan = null;
    target.llTop = null;
    target.llFahuo = null;
    target.rlFahuo = null;
    target.llShouhuo = null;
    target.rlShouhuo = null;
    target.ivFaPhone = null;
    target.ivShouPhone = null;
    target.tvWuliucheZhedie = null;
    target.tvWuliuChepai = null;
    target.tvWuliucheLianxiren = null;
    target.tvWuliucheDianhua = null;
    target.llWuliucheXinxi = null;
    target.llWuliuche = null;
    target.ivWuliuchePhone = null;
    target.ivWaizhuanPhone = null;
    target.ivQianshouPhone = null;
    target.ivQishiPhone = null;
    target.hamAnimaImg = null;
    target.ivZiti = null;
    target.llZiti = null;
    target.ivSonghuo = null;
    target.llSonghuo = null;
    target.rlFuhuoFangshi = null;
    target.etWaizhuanfei = null;
    target.etZhuandanfei = null;
    target.tiZhuandanfei = null;
    target.viewZhuandanfei = null;

    // Removes each listener before its reference is dropped. The anonymous listeners capture the
    // activity, so a view that outlives the binding would otherwise keep the activity reachable
    // and could still call its onClick.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTianxieBeizhuView.setOnClickListener(null);
    llTianxieBeizhuView = null;
    ivBeizhuView.setOnClickListener(null);
    ivBeizhuView = null;
    ivBaocunView.setOnClickListener(null);
    ivBaocunView = null;
    llDanhaoView.setOnClickListener(null);
    llDanhaoView = null;
    tvWaizhuanZhedieView.setOnClickListener(null);
    tvWaizhuanZhedieView = null;
    tvQianshouZhedieView.setOnClickListener(null);
    tvQianshouZhedieView = null;
    tvQishiZhedieView.setOnClickListener(null);
    tvQishiZhedieView = null;
    tvJibenZhedieView.setOnClickListener(null);
    tvJibenZhedieView = null;
    tvTuoyunZhedieView.setOnClickListener(null);
    tvTuoyunZhedieView = null;
    llGuijiView.setOnClickListener(null);
    llGuijiView = null;
    llDianzidanView.setOnClickListener(null);
    llDianzidanView = null;
    llFahuoView.setOnClickListener(null);
    llFahuoView = null;
    llShouhuoView.setOnClickListener(null);
    llShouhuoView = null;
    ivFaPhoneView.setOnClickListener(null);
    ivFaPhoneView = null;
    ivShouPhoneView.setOnClickListener(null);
    ivShouPhoneView = null;
    tvWuliucheZhedieView.setOnClickListener(null);
    tvWuliucheZhedieView = null;
    ivWuliuchePhoneView.setOnClickListener(null);
    ivWuliuchePhoneView = null;
    ivWaizhuanPhoneView.setOnClickListener(null);
    ivWaizhuanPhoneView = null;
    ivQianshouPhoneView.setOnClickListener(null);
    ivQianshouPhoneView = null;
    ivQishiPhoneView.setOnClickListener(null);
    // Clearing the last saved view finishes the teardown. This object then holds no reference to
    // the activity or to its views.
    ivQishiPhoneView = null;
  }
}
