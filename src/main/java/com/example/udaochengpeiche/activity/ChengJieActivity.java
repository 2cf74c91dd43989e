/*
 * Shows one waybill's details, fetched by id, and lets the user act on it; the intent extra "type"
 * ("1" to "9") decides which sections show and what the bottom button sends. onCreate uses that
 * type to hide or show sections and build the four photo grids, then calls getData or getData1.
 * Their callbacks fill every view and keep phones, coordinates, the raw JSON and the fee fuwu in
 * fields for later taps. Photos picked through photoDialog return in onActivityResult, are
 * compressed, stamped and uploaded through upFile into the grid chosen by photoType. A location
 * client started in onCreate saves the current place to shared preferences, which the navigation
 * sheet and the photo stamp read.
 */
package com.example.udaochengpeiche.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.EditPicAdapter;
import com.example.udaochengpeiche.bean.ImgBean;
import com.example.udaochengpeiche.bean.OrderDetailBean;
import com.example.udaochengpeiche.bean.UpFileBean;
import com.example.udaochengpeiche.bean.YuChengJieBean;
import com.example.udaochengpeiche.bean.YuEBean;
import com.example.udaochengpeiche.bean.ZhiFuBaoBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.dialogs.BaoZhengJinPopup;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.interfaces.onUploadFileListener;
import com.example.udaochengpeiche.utils.AnimationUtil;
import com.example.udaochengpeiche.utils.GlideEngine;
import com.example.udaochengpeiche.utils.JSONEncodeUtil;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MapUtil;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.SoftHideKeyBoardUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.nanchen.compresshelper.CompressHelper;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements AMapLocationListener so initMap can register the activity itself as the listener;
 * every location result arrives in onLocationChanged.
 */
public class ChengJieActivity extends AppCompatActivity implements  AMapLocationListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_huoming)
    RelativeLayout rlHuoming;
    @BindView(R.id.rl_baozhuang)
    RelativeLayout rlBaozhuang;
    @BindView(R.id.rl_fuhuo_fangshi)
    RelativeLayout rlFuhuoFangshi;
    @BindView(R.id.rl_yunfei_fangshi)
    RelativeLayout rlYunfeiFangshi;
    @BindView(R.id.tv_jiben_zhedie)
    TextView tvJibenZhedie;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_fuwu)
    TextView tvFuwu;
    @BindView(R.id.ll_qishi_xinxi)
    LinearLayout llQishiXinxi;
    @BindView(R.id.ll_paotui)
    LinearLayout llPaotui;
    @BindView(R.id.tv_qishi_zhedie)
    TextView tvQishiZhedie;
    @BindView(R.id.tv_qianshou_zhedie)
    TextView tvQianshouZhedie;
    @BindView(R.id.ll_waizhuan_xinxi)
    LinearLayout llWaizhuanXinxi;
    @BindView(R.id.tv_waizhuan_zhedie)
    TextView tvWaizhuanZhedie;
    @BindView(R.id.ll_qianshou_xinxi)
    LinearLayout llQianshouXinxi;
    @BindView(R.id.ll_tuoyun_xinxi)
    LinearLayout llTuoyunXinxi;
    @BindView(R.id.tv_tuoyun_zhedie)
    TextView tvTuoyunZhedie;
    @BindView(R.id.view_zhuandanfei)
    View viewZhuandanfei;
    @BindView(R.id.recl_shouhuo)
    RecyclerView reclShouhuo;
    @BindView(R.id.recl_waizhuan)
    RecyclerView reclWaizhuan;
    @BindView(R.id.ll_shouhuo_pic)
    LinearLayout llShouhuoPic;
    @BindView(R.id.ll_wuliu_pic)
    LinearLayout llWuliuPic;
    /**
     * Spacer view whose height onCreate sets to the status bar height so content starts below the
     * bar.
     */
    @BindView(R.id.views)
    View views;
    @BindView(R.id.ti_zhuandanfei)
    TextInputLayout tiZhuandanfei;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_paotuifei1)
    LinearLayout llPaotuifei1;
    @BindView(R.id.ll_qishi)
    LinearLayout llQishi;
    @BindView(R.id.recl_qishi_shouhuo)
    RecyclerView reclQishiShouhuo;
    @BindView(R.id.ll_wuliuche)
    LinearLayout llWuliuche;
    @BindView(R.id.tv_paotuifei)
    TextView tvPaotuifei;
    @BindView(R.id.tv_paotuifei1)
    TextView tvPaotuifei1;
    @BindView(R.id.hamAnimaImg)
    LottieAnimationView hamAnimaImg;
    @BindView(R.id.iv_ziti)
    ImageView ivZiti;
    @BindView(R.id.iv_songhuo)
    ImageView ivSonghuo;
    @BindView(R.id.et_shifa)
    EditText etShifa;
    @BindView(R.id.et_zhongdian)
    EditText etZhongdian;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.tv_fahuo_dizhi)
    TextView tvFahuoDizhi;
    @BindView(R.id.et_fahuo_phone)
    TextView etFahuoPhone;
    @BindView(R.id.et_shouhuo_dizhi)
    TextView etShouhuoDizhi;
    @BindView(R.id.et_shouhuo_phone)
    TextView etShouhuoPhone;
    @BindView(R.id.tv_chepai)
    TextView tvChepai;
    @BindView(R.id.tv_wuliuche_lianxiren)
    TextView tvWuliucheLianxiren;
    @BindView(R.id.tv_wuliuche_dianhua)
    TextView tvWuliucheDianhua;
    @BindView(R.id.tv_fa)
    TextView tvFa;
    @BindView(R.id.iv_fa_phone)
    LottieAnimationView ivFaPhone;
    @BindView(R.id.iv_shou_phone)
    LottieAnimationView ivShouPhone;
    @BindView(R.id.tv_waizhuan_dianhua)
    TextView tvWaizhuanDianhua;
    @BindView(R.id.iv_waizhuan_phone)
    LottieAnimationView ivWaizhuanPhone;
    @BindView(R.id.tv_lianxiren)
    TextView tvLianxiren;
    @BindView(R.id.tv_waizhuan_shouru)
    TextView tvWaizhuanShouru;
    @BindView(R.id.tv_waizhuan_zhichu)
    TextView tvWaizhuanZhichu;
    @BindView(R.id.tv_wuliu_chepai)
    TextView tvWuliuChepai;
    @BindView(R.id.tv_qianshouren)
    TextView tvQianshouren;
    @BindView(R.id.tv_qianshou_dianhua)
    TextView tvQianshouDianhua;
    @BindView(R.id.iv_qianshou_phone)
    LottieAnimationView ivQianshouPhone;
    @BindView(R.id.tv_qianshou_zhifu)
    TextView tvQianshouZhifu;
    @BindView(R.id.tv_qianshou_yingshou)
    TextView tvQianshouYingshou;
    @BindView(R.id.tv_qianshou_shishou)
    TextView tvQianshouShishou;
    @BindView(R.id.tv_shenfenzheng)
    TextView tvShenfenzheng;
    @BindView(R.id.tv_wuliuche_zhedie)
    TextView tvWuliucheZhedie;
    @BindView(R.id.ll_ziti)
    LinearLayout llZiti;
    @BindView(R.id.ll_songhuo)
    LinearLayout llSonghuo;
    @BindView(R.id.ll_shouhuo)
    LinearLayout llShouhuo;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.tv_shangmen_shijian)
    TextView tvShangmenShijian;
    @BindView(R.id.et_zhuandanfei)
    EditText etZhuandanfei;
    @BindView(R.id.et_fahuo_name)
    TextView etFahuoName;
    @BindView(R.id.ll_guiji)
    LinearLayout llGuiji;
    @BindView(R.id.tv_huoming)
    EditText tvHuoming;
    @BindView(R.id.et_baozhuang)
    EditText etBaozhuang;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_baozhuang)
    ImageView ivBaozhuang;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.et_shouhuo_name)
    TextView etShouhuoName;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.ll_dianzidan)
    LinearLayout llDianzidan;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.iv_huoming)
    ImageView ivHuoming;
    @BindView(R.id.iv_beizhu)
    ImageView ivBeizhu;
    @BindView(R.id.tv_qishi_name)
    TextView tvQishiName;
    @BindView(R.id.tv_qishi_phone)
    TextView tvQishiPhone;
    @BindView(R.id.iv_qishi_phone)
    LottieAnimationView ivQishiPhone;
    @BindView(R.id.ll_heji)
    LinearLayout llHeji;
    @BindView(R.id.iv_baocun)
    TextView ivBaocun;
    @BindView(R.id.iv_wuliuche_phone)
    LottieAnimationView ivWuliuchePhone;
    @BindView(R.id.recl_qianshou)
    RecyclerView reclQianshou;
    @BindView(R.id.rl_shouhuo)
    RelativeLayout rlShouhuo;
    @BindView(R.id.ll_fahuo)
    LinearLayout llFahuo;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.et_zhuangxie)
    EditText etZhuangxie;
    @BindView(R.id.ll_jiben_xinxi)
    LinearLayout llJibenXinxi;
    @BindView(R.id.ll_danhao)
    LinearLayout llDanhao;
    @BindView(R.id.tv_danhao)
    TextView tvDanhao;
    @BindView(R.id.rl_fahuo)
    RelativeLayout rlFahuo;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.ll_fuwufei)
    LinearLayout llFuwufei;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_wuliuche_xinxi)
    LinearLayout llWuliucheXinxi;
    @BindView(R.id.ll_zhongdian)
    LinearLayout llZhongdian;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_waizhuan_beizhu)
    TextView tvWaizhuanBeizhu;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;

    /**
     * Read once in onCreate; only a positive value resizes the spacer.
     */
    int statusBarHeight;
    /**
     * Screen mode from the intent extras; onCreate, the bottom-button branch in onClick and both
     * load callbacks compare against it, so it must be non-null before any of them run.
     */
    String type;
    /**
     * Waybill id sent by the two detail loads and by upData, chengJie, qiShiQiangDan and
     * qiShiShouHuo; the balance, Alipay order and upload requests do not send it.
     */
    String id;
    /**
     * Last parsed detail response, replaced on each successful load.
     */
    OrderDetailBean orderDetailBean;
    /**
     * Raw JSON of the last detail reply with code 1. It stays empty until then, so taps on the
     * DianZiDanActivity and GuiJiActivity rows do nothing before data arrives.
     */
    String str = "";
    /**
     * Navigation targets and dial numbers, set only by the load callbacks; a number left null
     * makes its call button show the no-number toast.
     */
    String sf_lat, sf_lng,dd_lat, dd_lng,qishi_phone, qianshou_phone,shou_phone, fa_phone,waizhuan_phone,wuliuche_phone;
    /**
     * Destination titles that daoHang receives together with the matching sf_ or dd_ coordinates.
     */
    String sf, dd;
    /**
     * Fee computed in the load callbacks; zhifuDialog, doAlipay and doWXPay call fuwu.toString(),
     * so it is null until a load has succeeded.
     */
    BigDecimal fuwu;
    /**
     * Starts at 1 and is raised after the first location-off toast, which limits that toast to one
     * showing per activity.
     */
    int dingweiType = 1;
    /**
     * Set to 1 by the wuliu grid and 2 by the qishi grid just before photoDialog opens; upFile
     * reads it when each upload reply arrives to choose the list the image joins.
     */
    int photoType;


    /**
     * One loading dialog shared by every submit request and by uploads; each path configures and
     * shows it, and its callbacks dismiss it.
     */
    ZLoadingDialog dialog;
    /**
     * Optional extra that defaults to "". Only a non-empty value together with type "3" fills
     * etZhuandanfei during a load.
     */
    String khcklx = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views inside
        // it.
        setContentView(R.layout.activity_cheng_jie);
        ButterKnife.bind(this);
        // Created before any request can start, since every submit method and upFile call
        // setLoadingBuilder on it.
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer is resized only when the height is known. Example: a 72 px status bar gives a
        // full-width spacer 72 px tall; a result of 0 leaves the size from the layout.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // Location starts before the data request, so a position may already be saved by the time
        // the user opens navigation or takes a photo.
        initMap();
        // With no extras nothing below runs: no grid is built and no data is requested.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            type = b.getString("type");
            id = b.getString("id");
            // Bundle.getString returns null for a missing key, so khcklx keeps its "" default in
            // that case.
            if (b.getString("khcklx")!=null){
                khcklx = b.getString("khcklx");
            }
            // Each mode hides or shows sections and sets the bottom button, then builds all four
            // photo grids before requesting data. The grids must exist first, because the load
            // callback adds fetched images to their adapters. The int passed to each initPic
            // method is the adapter's editType: 1 only for the wuliu grid in mode "2" and the
            // qishi grid in mode "5", 0 everywhere else.
            switch (type) {
                // Mode "1" loads through getData1 and submits through the same deposit-checked
                // branch in onClick as mode "9"; only the button label differs.
                case "1":
                    ivBaocun.setText("抢单");
                    llWuliuche.setVisibility(View.GONE);
                    llShouhuoPic.setVisibility(View.GONE);
                    llWuliuPic.setVisibility(View.GONE);
                    llQishi.setVisibility(View.GONE);
                    ivBaocun.setVisibility(View.VISIBLE);
                    llFuwufei.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.GONE);
                    initPicWuLiu(0);
                    initPicQiShi(0);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);
                    getData1();
                    break;
                // Starts the qianshou and wuliuche sections folded and sets their flags to 1, so
                // the first tap on each toggle expands them instead of folding them again.
                case "2":
                    llTop.setVisibility(View.VISIBLE);
                    qianshou = 1;
                    tvQianshouZhedie.setText("展开");
                    llQianshouXinxi.setVisibility(View.GONE);
                    wuliuche = 1;
                    tvWuliucheZhedie.setText("展开");
                    llWuliucheXinxi.setVisibility(View.GONE);
                    ivBaocun.setText("确认收货");
                    ivBaocun.setVisibility(View.VISIBLE);
                    llFuwufei.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.GONE);
                    initPicWuLiu(1);
                    initPicQiShi(0);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);
                    getData();
                    break;
                // View-only mode: the button is hidden and every grid is read-only. It is the only
                // mode in which the etZhuandanfei input stays visible.
                case "3":

                    llTop.setVisibility(View.VISIBLE);
                    ivBaocun.setVisibility(View.GONE);
                    llFuwufei.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.GONE);
                    initPicWuLiu(0);
                    initPicQiShi(0);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);
                    getData();
                    break;
                // The button submits through qiShiQiangDan; llPaotui is shown and the total row
                // llHeji is hidden.
                case "4":
                    llShouhuoPic.setVisibility(View.GONE);
                    llWuliuPic.setVisibility(View.GONE);
                    llQishi.setVisibility(View.GONE);
                    ivBaocun.setText("抢单");
                    ivBaocun.setVisibility(View.VISIBLE);
                    llFuwufei.setVisibility(View.GONE);
                    llHeji.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.VISIBLE);
                    initPicWuLiu(0);
                    initPicQiShi(0);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);



                    getData();

                    break;
                // The button submits through qiShiShouHuo. The qishi grid gets editType 1 so
                // photos can be added for the qssh_photo parameter.
                case "5":
                    llShouhuoPic.setVisibility(View.GONE);
                    llWuliuPic.setVisibility(View.GONE);
                    ivBaocun.setText("确认收货");
                    ivBaocun.setVisibility(View.VISIBLE);
                    llFuwufei.setVisibility(View.GONE);
                    llHeji.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.VISIBLE);
                    initPicWuLiu(0);
                    initPicQiShi(1);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);

                    getData();

                    break;
                // View-only mode with the llPaotui block shown and the button hidden.
                case "6":
                    llShouhuoPic.setVisibility(View.GONE);
                    llWuliuPic.setVisibility(View.GONE);
                    ivBaocun.setVisibility(View.GONE);
                    llFuwufei.setVisibility(View.GONE);
                    llHeji.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.VISIBLE);
                    initPicWuLiu(0);
                    initPicQiShi(0);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);

                    getData();
                    break;
                // View-only mode that also hides the wuliuche and qishi sections, like mode "1"
                // without the button.
                case "7":
                    llWuliuche.setVisibility(View.GONE);
                    llShouhuoPic.setVisibility(View.GONE);
                    llWuliuPic.setVisibility(View.GONE);
                    llQishi.setVisibility(View.GONE);
                    ivBaocun.setVisibility(View.GONE);
                    llFuwufei.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.GONE);
                    initPicWuLiu(0);
                    initPicQiShi(0);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);
                    getData();
                    break;
                // View-only mode like "6", with the qishi section hidden as well.
                case "8":
                    llShouhuoPic.setVisibility(View.GONE);
                    llWuliuPic.setVisibility(View.GONE);
                    llQishi.setVisibility(View.GONE);
                    ivBaocun.setVisibility(View.GONE);
                    llFuwufei.setVisibility(View.GONE);
                    llHeji.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.VISIBLE);
                    initPicWuLiu(0);
                    initPicQiShi(0);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);

                    getData();
                    break;
                // Same layout and load as mode "1" with a different button label; onClick treats
                // both modes the same.
                case "9":
                    ivBaocun.setText("预承接");
                    llWuliuche.setVisibility(View.GONE);
                    llShouhuoPic.setVisibility(View.GONE);
                    llWuliuPic.setVisibility(View.GONE);
                    llQishi.setVisibility(View.GONE);
                    ivBaocun.setVisibility(View.VISIBLE);
                    llFuwufei.setVisibility(View.GONE);
                    llPaotui.setVisibility(View.GONE);
                    initPicWuLiu(0);
                    initPicQiShi(0);
                    initPicWaiZhuan(0);
                    initPicQianShou(0);
                    getData1();
                    break;
            }
            // For every mode except "3" the etZhuandanfei input and its divider are hidden. A type
            // value matched by no case still reaches this check.
            if (!type.equals("3")){
                tiZhuandanfei.setVisibility(View.GONE);
                viewZhuandanfei.setVisibility(View.GONE);
            }
        }
    }


    /**
     * ButterKnife routes taps on all listed ids here, and each id has its own case: six call
     * buttons share one pattern and six fold toggles share another.
     */
    @OnClick({R.id.iv_back, R.id.ll_danhao, R.id.ll_dianzidan, R.id.iv_wuliuche_phone, R.id.ll_shouhuo, R.id.iv_qishi_phone, R.id.ll_fahuo, R.id.tv_jiben_zhedie, R.id.tv_qianshou_zhedie, R.id.tv_qishi_zhedie, R.id.tv_waizhuan_zhedie, R.id.tv_wuliuche_zhedie, R.id.tv_tuoyun_zhedie, R.id.iv_baocun, R.id.ll_guiji, R.id.iv_qianshou_phone, R.id.iv_beizhu, R.id.ll_tianxie_beizhu, R.id.iv_fa_phone, R.id.iv_shou_phone, R.id.iv_waizhuan_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_baocun:
                // isFastClick drops a quick second tap so the same request is not sent twice.
                if (!UtilBox.isFastClick()) {
                    // Modes "1" and "9" submit only when t, the deposit state from getYuE, equals
                    // "1"; then upData goes out with "3" and money "0". Any other value opens the
                    // deposit popup instead, including the "" that t holds before the balance
                    // reply arrives.
                    if (type.equals("1") || type.equals("9")) {
                        if (!t.equals("1")) {
                            baoZhengJinDialog();
                        } else {
                            upData("3", "0");
                        }
                    } else if (type.equals("2")) {
                        chengJie();
                    } else if (type.equals("4")) {
                        qiShiQiangDan();
                    } else if (type.equals("5")) {
                        qiShiShouHuo();
                    }
                }
                break;
            case R.id.iv_beizhu:
                // Copies the typed remark into the read-only tvBeizhu, then swaps the edit row
                // llBeizhu back to the display row; a tap on ll_tianxie_beizhu does the reverse
                // swap.
                if (TextUtils.isEmpty(etBeizhu.getText())) {
                    tvBeizhu.setText("");
                } else {
                    tvBeizhu.setText("" + etBeizhu.getText().toString());
                }
                llTianxieBeizhu.setVisibility(View.VISIBLE);
                llBeizhu.setVisibility(View.GONE);
                break;
            case R.id.iv_fa_phone:
                // fa_phone is set only by loads in modes other than "1", "4", "7" and "8", so in
                // those four modes this tap always ends in the no-number toast.
                if (TextUtils.isEmpty(fa_phone)) {
                    ToastUtils.showShortToast(ChengJieActivity.this, "当前用户没有电话号码");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in; it needs no call
                // permission and the user still presses call.
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + fa_phone);
                intent2.setData(data);
                startActivity(intent2);
                break;
            case R.id.iv_qianshou_phone:
                if (TextUtils.isEmpty(qianshou_phone)) {
                    ToastUtils.showShortToast(ChengJieActivity.this, "当前用户没有电话号码");
                    return;
                }
                Intent intent6 = new Intent(Intent.ACTION_DIAL);
                Uri data4 = Uri.parse("tel:" + qianshou_phone);
                intent6.setData(data4);
                startActivity(intent6);
                break;
            // qishi_phone is stored by either load whenever the rider's mobile text is non-empty.
            case R.id.iv_qishi_phone:
                if (TextUtils.isEmpty(qishi_phone)) {
                    ToastUtils.showShortToast(ChengJieActivity.this, "当前用户没有电话号码");
                    return;
                }
                Intent intent7 = new Intent(Intent.ACTION_DIAL);
                Uri data5 = Uri.parse("tel:" + qishi_phone);
                intent7.setData(data5);
                startActivity(intent7);
                break;
            case R.id.iv_shou_phone:
                if (TextUtils.isEmpty(shou_phone)) {
                    ToastUtils.showShortToast(ChengJieActivity.this, "当前用户没有电话号码");
                    return;
                }
                Intent intent3 = new Intent(Intent.ACTION_DIAL);
                Uri data1 = Uri.parse("tel:" + shou_phone);
                intent3.setData(data1);
                startActivity(intent3);
                break;
            // waizhuan_phone is stored by either load whenever the getWzdh text is non-empty.
            case R.id.iv_waizhuan_phone:
                if (TextUtils.isEmpty(waizhuan_phone)) {
                    ToastUtils.showShortToast(ChengJieActivity.this, "当前用户没有电话号码");
                    return;
                }
                Intent intent5 = new Intent(Intent.ACTION_DIAL);
                Uri data3 = Uri.parse("tel:" + waizhuan_phone);
                intent5.setData(data3);
                startActivity(intent5);
                break;
            // wuliuche_phone is stored only when the mode is neither "4" nor "8".
            case R.id.iv_wuliuche_phone:
                if (TextUtils.isEmpty(wuliuche_phone)) {
                    ToastUtils.showShortToast(ChengJieActivity.this, "当前用户没有电话号码");
                    return;
                }
                Intent intent4 = new Intent(Intent.ACTION_DIAL);
                Uri data2 = Uri.parse("tel:" + wuliuche_phone);
                intent4.setData(data2);
                startActivity(intent4);
                break;
            case R.id.ll_danhao:
                // Copies the waybill number shown in tvDanhao to the clipboard; while the field is
                // still empty the tap does nothing.
                if (!TextUtils.isEmpty(tvDanhao.getText())) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Name", tvDanhao.getText().toString());
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShortToast(ChengJieActivity.this, "复制成功");
                }
                break;
            case R.id.ll_tianxie_beizhu:
                llTianxieBeizhu.setVisibility(View.GONE);
                llBeizhu.setVisibility(View.VISIBLE);
                break;
            // Navigates from the saved current position to the dd coordinates. The llShouhuo row
            // becomes visible only after the load has set dd_lat and dd_lng, and daoHang itself
            // declines while no position is saved.
            case R.id.ll_shouhuo:
                daoHang(SharedPreferenceUtil.getStringData(MyUrl.LAT), SharedPreferenceUtil.getStringData(MyUrl.LON), SharedPreferenceUtil.getStringData(MyUrl.addresss)
                        , dd_lat, dd_lng, dd);
                break;
            // Same as the row above, toward the sender coordinates sf_lat and sf_lng; llFahuo is
            // shown only when both were present.
            case R.id.ll_fahuo:
                daoHang(SharedPreferenceUtil.getStringData(MyUrl.LAT), SharedPreferenceUtil.getStringData(MyUrl.LON), SharedPreferenceUtil.getStringData(MyUrl.addresss)
                        , sf_lat, sf_lng, sf);
                break;
            // This row and the track row pass the raw detail JSON to the next activity instead of
            // an id, so they do nothing until a load has filled str.
            case R.id.ll_dianzidan:
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                Intent intent = new Intent(this, DianZiDanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("str", str);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_guiji:
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                Intent intent1 = new Intent(this, GuiJiActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("str", str);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            // Each fold toggle keeps an int flag, 0 for expanded and 1 for folded. The flag, the
            // toggle text and the section visibility change together, and the AnimationUtil call
            // runs after the visibility change.
            case R.id.tv_jiben_zhedie:
                if (jiben == 0) {
                    jiben = 1;
                    tvJibenZhedie.setText("展开");
                    llJibenXinxi.setVisibility(View.GONE);
                    AnimationUtil.invisibleAnimator(llJibenXinxi);
                } else {
                    jiben = 0;
                    tvJibenZhedie.setText("折叠");
                    llJibenXinxi.setVisibility(View.VISIBLE);
                    AnimationUtil.visibleAnimator(llJibenXinxi);
                }
                break;
            case R.id.tv_qianshou_zhedie:
                if (qianshou == 0) {
                    qianshou = 1;
                    tvQianshouZhedie.setText("展开");
                    llQianshouXinxi.setVisibility(View.GONE);
                    AnimationUtil.invisibleAnimator(llQianshouXinxi);
                } else {
                    qianshou = 0;
                    tvQianshouZhedie.setText("折叠");
                    llQianshouXinxi.setVisibility(View.VISIBLE);
                    AnimationUtil.visibleAnimator(llQianshouXinxi);
                }
                break;
            case R.id.tv_qishi_zhedie:
                if (qishi == 0) {
                    qishi = 1;
                    tvQishiZhedie.setText("展开");
                    llQishiXinxi.setVisibility(View.GONE);
                    AnimationUtil.invisibleAnimator(llQishiXinxi);
                } else {
                    qishi = 0;
                    tvQishiZhedie.setText("折叠");
                    llQishiXinxi.setVisibility(View.VISIBLE);
                    AnimationUtil.visibleAnimator(llQishiXinxi);
                }
                break;
            case R.id.tv_tuoyun_zhedie:
                if (tuoyun == 0) {
                    tuoyun = 1;
                    tvTuoyunZhedie.setText("展开");
                    llTuoyunXinxi.setVisibility(View.GONE);
                    AnimationUtil.invisibleAnimator(llTuoyunXinxi);
                } else {
                    tuoyun = 0;
                    tvTuoyunZhedie.setText("折叠");
                    llTuoyunXinxi.setVisibility(View.VISIBLE);
                    AnimationUtil.visibleAnimator(llTuoyunXinxi);
                }
                break;
            case R.id.tv_waizhuan_zhedie:
                if (waizhuan == 0) {
                    waizhuan = 1;
                    tvWaizhuanZhedie.setText("展开");
                    llWaizhuanXinxi.setVisibility(View.GONE);
                    AnimationUtil.invisibleAnimator(llWaizhuanXinxi);
                } else {
                    waizhuan = 0;
                    tvWaizhuanZhedie.setText("折叠");
                    llWaizhuanXinxi.setVisibility(View.VISIBLE);
                    AnimationUtil.visibleAnimator(llWaizhuanXinxi);
                }
                break;
            case R.id.tv_wuliuche_zhedie:
                if (wuliuche == 0) {
                    wuliuche = 1;
                    tvWuliucheZhedie.setText("展开");
                    llWuliucheXinxi.setVisibility(View.GONE);
                    AnimationUtil.invisibleAnimator(llWuliucheXinxi);
                } else {
                    wuliuche = 0;
                    tvWuliucheZhedie.setText("折叠");
                    llWuliucheXinxi.setVisibility(View.VISIBLE);
                    AnimationUtil.visibleAnimator(llWuliucheXinxi);
                }
                break;
        }
    }

    /**
     * Payment choice in the fee sheet: 1, 2 or 3 for the three rows, reset to 1 each time the
     * sheet opens.
     */
    int zhifuType;

    /**
     * Needs fuwu from a successful load, because its text is read as soon as the sheet is built.
     * The balance shown is yue from the last getYuE reply, or "0" before any reply.
     */
    private void zhifuDialog() {
        zhifuType = 1;
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.fuwufei_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        final ImageView iv_wiexin = view1.findViewById(R.id.iv_wiexin);
        final ImageView iv_zhifubao = view1.findViewById(R.id.iv_zhifubao);
        final ImageView iv_yue = view1.findViewById(R.id.iv_yue);
        LinearLayout ll_weixin = view1.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = view1.findViewById(R.id.ll_zhifubao);
        LinearLayout ll_yue = view1.findViewById(R.id.ll_yue);
        TextView tv_quding = view1.findViewById(R.id.tv_quding);
        TextView tv_fuwufei = view1.findViewById(R.id.tv_fuwufei);
        TextView tv_yue = view1.findViewById(R.id.tv_yue);

        tv_fuwufei.setText(fuwu.toString());
        tv_yue.setText(yue);

        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // The three row listeners move the selected icon and set zhifuType; the icon shown
        // selected at first must match the default of 1.
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifuType = 1;
                iv_wiexin.setImageResource(R.mipmap.select);
                iv_zhifubao.setImageResource(R.mipmap.select_no);
                iv_yue.setImageResource(R.mipmap.select_no);
            }
        });
        ll_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifuType = 2;
                iv_wiexin.setImageResource(R.mipmap.select_no);
                iv_zhifubao.setImageResource(R.mipmap.select);
                iv_yue.setImageResource(R.mipmap.select_no);
            }
        });
        ll_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhifuType = 3;
                iv_wiexin.setImageResource(R.mipmap.select_no);
                iv_zhifubao.setImageResource(R.mipmap.select_no);
                iv_yue.setImageResource(R.mipmap.select);
            }
        });
        // Only choices 2 and 3 send anything. Choice 2 requests an Alipay order and choice 3 pays
        // from the balance through upData with "3" and the fee; choice 1 only closes the sheet.
        tv_quding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zhifuType == 2) {
                    if (!UtilBox.isFastClick()) {
                        zhiFuBao();
                    }
                } else if (zhifuType == 3) {
                    if (!UtilBox.isFastClick()) {
                        // Balance check. Example: yue "8.5" against fuwu 10.00 compares 8.5 <
                        // 10.0, so the toast shows and the early return leaves the sheet open; yue
                        // "12" passes and the fee is submitted.
                        if (Double.parseDouble(yue) < fuwu.doubleValue()) {
                            ToastUtils.showShortToast(ChengJieActivity.this, "余额不足，请充值");
                            return;
                        }
                        upData("3", fuwu.toString());
                    }
                }
                // Reached after choices 1 and 2, after choice 3 when the balance covers the fee,
                // and after a fast second tap that sent nothing.
                bottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * Loads the detail for modes "1" and "9" from MyUrl.wlczxjdxq_djd. getData loads the other
     * modes from MyUrl.wlczxjdxq and fills the views the same way, so a change to the filling here
     * usually belongs there too.
     */
    private void getData1() {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.wlczxjdxq_djd, ChengJieActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取详情成功" + response.body());

                try {
                    // Any exception thrown while parsing or filling lands in the catch below and
                    // shows the missing-waybill toast. Views set before the throw keep their new
                    // values.
                    orderDetailBean = new Gson().fromJson(response.body(), OrderDetailBean.class);
                    // A code other than 1 leaves every view and field untouched and shows no
                    // message.
                    if (orderDetailBean.getCode() == 1) {
                        str = response.body();
                        tvDanhao.setText(orderDetailBean.getData().getCpydh() + "");
                        etShifa.setText(orderDetailBean.getData().getSf() + "");
                        etZhongdian.setText(orderDetailBean.getData().getDd() + "");
                        // A way_delivery_type of "1" marks the songhuo option and shows getShf in
                        // etSonghuofei. Any other value marks ziti and clears that field.
                        if (orderDetailBean.getData().getWay_delivery_type().equals("1")) {
                            ivZiti.setImageResource(R.mipmap.select_no);
                            ivSonghuo.setImageResource(R.mipmap.select);

                            etSonghuofei.setText(orderDetailBean.getData().getShf() + "");
                        } else {
                            ivZiti.setImageResource(R.mipmap.select);
                            ivSonghuo.setImageResource(R.mipmap.select_no);
                            etSonghuofei.setText("");
                        }

                        // Times are multiplied by a long 1000 before formatting, so the product is
                        // a long. The range is written only when at least one end is non-zero;
                        // start 0 and end 0 leave the text from the layout.
                        if (orderDetailBean.getData().getTodoor_time_start() != 0 || orderDetailBean.getData().getTodoor_time_end() != 0) {
                            tvShangmenShijian.setText(UtilBox.getDataStr(orderDetailBean.getData().getTodoor_time_start() * 1000l, "MM-dd HH:mm") + "至" + UtilBox.getDataStr(orderDetailBean.getData().getTodoor_time_end() * 1000l, "MM-dd HH:mm"));
                        }
                        tvShijian.setText(UtilBox.getDataStr(orderDetailBean.getData().getCreatetime() * 1000l, "yyyy-MM-dd HH:mm"));

                        // An empty sender address hides the whole sender block. With an address
                        // and both coordinates, llFahuo is shown and the coordinates are kept for
                        // daoHang; with a coordinate missing, only that row is hidden.
                        if (TextUtils.isEmpty(orderDetailBean.getData().getFhr_address())) {
                            rlFahuo.setVisibility(View.GONE);
                            tvFahuoDizhi.setVisibility(View.GONE);
                        } else {
                            rlFahuo.setVisibility(View.VISIBLE);
                            tvFahuoDizhi.setVisibility(View.VISIBLE);
                            tvFahuoDizhi.setText(orderDetailBean.getData().getFhr_address() + "");
                            if (!TextUtils.isEmpty(orderDetailBean.getData().getSf_lat())
                                    && !TextUtils.isEmpty(orderDetailBean.getData().getSf_lng())) {
                                llFahuo.setVisibility(View.VISIBLE);
                                sf_lat = orderDetailBean.getData().getSf_lat();
                                sf_lng = orderDetailBean.getData().getSf_lng();
                                sf = orderDetailBean.getData().getFhr_address() + "";
                            } else {
                                llFahuo.setVisibility(View.GONE);
                            }
                        }

                        // In modes "1", "4", "7" and "8" sender and receiver pass through
                        // UtilBox.chineseName and UtilBox.hidePhone and no number is kept for
                        // dialing. The other modes show both raw and fill fa_phone and shou_phone
                        // for the call buttons.
                        if (type.equals("1")
                                || type.equals("4")
                                || type.equals("7")
                                || type.equals("8")) {
                            etFahuoName.setText(UtilBox.chineseName(orderDetailBean.getData().getFhr() + ""));
                            etFahuoPhone.setText(UtilBox.hidePhone(orderDetailBean.getData().getFhrdh() + ""));
                            etShouhuoName.setText(UtilBox.chineseName(orderDetailBean.getData().getShr() + ""));
                            etShouhuoPhone.setText(UtilBox.hidePhone(orderDetailBean.getData().getShrdh() + ""));
                        } else {
                            etFahuoName.setText(orderDetailBean.getData().getFhr() + "");
                            etFahuoPhone.setText(orderDetailBean.getData().getFhrdh() + "");
                            etShouhuoName.setText(orderDetailBean.getData().getShr() + "");
                            etShouhuoPhone.setText(orderDetailBean.getData().getShrdh() + "");

                            ivFaPhone.setVisibility(View.VISIBLE);
                            ivShouPhone.setVisibility(View.VISIBLE);
                            fa_phone = orderDetailBean.getData().getFhrdh() + "";
                            shou_phone = orderDetailBean.getData().getShrdh() + "";
                        }
                        // llPaotuifei1 shows getRunfree only outside modes "1", "4", "7", "8" and
                        // "9".
                        if (type.equals("1") || type.equals("4") || type.equals("7") || type.equals("8") || type.equals("9")) {
                            llPaotuifei1.setVisibility(View.GONE);
                        } else {
                            llPaotuifei1.setVisibility(View.VISIBLE);
                            tvPaotuifei1.setText(UtilBox.removeZero2(orderDetailBean.getData().getRunfree() + ""));
                        }

                        // Receiver address handled the same way as the sender's, storing dd_lat,
                        // dd_lng and dd for the llShouhuo row.
                        if (TextUtils.isEmpty(orderDetailBean.getData().getShr_address())) {
                            rlShouhuo.setVisibility(View.GONE);
                            etShouhuoDizhi.setVisibility(View.GONE);
                        } else {
                            rlShouhuo.setVisibility(View.VISIBLE);
                            etShouhuoDizhi.setVisibility(View.VISIBLE);
                            etShouhuoDizhi.setText(orderDetailBean.getData().getShr_address() + "");
                            if (!TextUtils.isEmpty(orderDetailBean.getData().getDd_lat())
                                    && !TextUtils.isEmpty(orderDetailBean.getData().getDd_lng())) {
                                llShouhuo.setVisibility(View.VISIBLE);
                                dd_lat = orderDetailBean.getData().getDd_lat();
                                dd_lng = orderDetailBean.getData().getDd_lng();
                                dd = orderDetailBean.getData().getShr_address();
                            } else {
                                llShouhuo.setVisibility(View.GONE);
                            }
                        }

                        tvHuoming.setText(orderDetailBean.getData().getHm() + "");
                        etBaozhuang.setText(orderDetailBean.getData().getBz() + "");
                        etJianshu.setText(orderDetailBean.getData().getJs() + "");
                        etZhongliang.setText(orderDetailBean.getData().getZl() + "");
                        etTiji.setText(orderDetailBean.getData().getTj() + "");
                        etYunfei.setText(UtilBox.removeZero2(orderDetailBean.getData().getYf() + ""));
                        etZhongzhuanfei.setText(orderDetailBean.getData().getZzyf() + "");
                        etDaishouHuokuan.setText(orderDetailBean.getData().getDshk() + "");
                        etBaojia.setText(orderDetailBean.getData().getBj() + "");
                        etHuikou.setText(orderDetailBean.getData().getHk() + "");
                        etBeizhu.setText(orderDetailBean.getData().getRemarks() + "");
                        tvBeizhu.setText(orderDetailBean.getData().getRemarks() + "");
                        etTihuo.setText(orderDetailBean.getData().getThf() + "");
                        etZhuangxie.setText(orderDetailBean.getData().getZxf() + "");

                        // Each photo field is a comma-separated list of server paths. Example:
                        // "a.jpg,b.jpg" yields two ImgBeans, the first with path "a.jpg" and
                        // pathUrl MyUrl.fileBaseUrl + "a.jpg". They are appended to the list that
                        // the grid's adapter was built with, and the whole list is then passed to
                        // addData.
                        if (orderDetailBean.getData().getShpz() != null && !TextUtils.isEmpty(orderDetailBean.getData().getShpz())) {
                            String[] img = orderDetailBean.getData().getShpz().split(",");
                            for (int i = 0; i < img.length; i++) {
                                ImgBean imgBean = new ImgBean();
                                imgBean.setPath(img[i]);
                                imgBean.setPathUrl(MyUrl.fileBaseUrl + img[i]);
                                imgBeanList.add(imgBean);
                            }
                            editPicAdapter.addData(imgBeanList);
                        }
                        // The same split fills the read-only waizhuan grid from getWzpz.
                        if (orderDetailBean.getData().getWzpz() != null && !TextUtils.isEmpty(orderDetailBean.getData().getWzpz() + "")) {
                            String[] img = (orderDetailBean.getData().getWzpz() + "").split(",");
                            for (int i = 0; i < img.length; i++) {
                                ImgBean imgBean = new ImgBean();
                                imgBean.setPath(img[i]);
                                imgBean.setPathUrl(MyUrl.fileBaseUrl + img[i]);
                                waiZhuanImgBeanList.add(imgBean);
                            }
                            waiZhuanPicAdapter.addData(waiZhuanImgBeanList);
                        }
                        // The same split fills the read-only qianshou grid from getQszpimg.
                        if (orderDetailBean.getData().getQszpimg() != null && !TextUtils.isEmpty(orderDetailBean.getData().getQszpimg() + "")) {
                            String[] img = (orderDetailBean.getData().getQszpimg() + "").split(",");
                            for (int i = 0; i < img.length; i++) {
                                ImgBean imgBean = new ImgBean();
                                imgBean.setPath(img[i]);
                                imgBean.setPathUrl(MyUrl.fileBaseUrl + img[i]);
                                qianShouImgBeanList.add(imgBean);
                            }
                            qianShouPicAdapter.addData(qianShouImgBeanList);
                        }
                        // The rider's name and number come from getUsername and getMobile; the
                        // number is kept for the qishi call button only when its text is
                        // non-empty.
                        tvQishiName.setText(orderDetailBean.getData().getUsername() + "");
                        tvQishiPhone.setText(orderDetailBean.getData().getMobile() + "");
                        if (TextUtils.isEmpty(orderDetailBean.getData().getMobile() + "")) {
                            ivQishiPhone.setVisibility(View.GONE);
                        } else {
                            ivQishiPhone.setVisibility(View.VISIBLE);
                            qishi_phone = orderDetailBean.getData().getMobile() + "";
                        }
                        // getQssh_photo fills the qishi grid, the same list that qiShiShouHuo
                        // later joins back into the qssh_photo parameter.
                        if (orderDetailBean.getData().getQssh_photo() != null && !TextUtils.isEmpty(orderDetailBean.getData().getQssh_photo() + "")) {
                            String[] img = (orderDetailBean.getData().getQssh_photo()).split(",");
                            for (int i = 0; i < img.length; i++) {
                                ImgBean imgBean = new ImgBean();
                                imgBean.setPath(img[i]);
                                imgBean.setPathUrl(MyUrl.fileBaseUrl + img[i]);
                                qiShiImgBeanList.add(imgBean);
                            }
                            qiShiPicAdapter.addData(qiShiImgBeanList);
                        }
                        etWaizhuanfei.setText(orderDetailBean.getData().getWay_other_charge() + "");
                        // etZhuandanfei is filled only in mode "3" and only when the khcklx extra
                        // was given.
                        if (type.equals("3")&& !TextUtils.isEmpty(khcklx)){
                            etZhuandanfei.setText(orderDetailBean.getData().getZdf() + "");
                        }
                        // Freight types "1" to "6" each map to a fixed label; any other value
                        // leaves tvYunfeiFangshi unchanged.
                        switch (orderDetailBean.getData().getFreight_type()) {
                            case "1":
                                tvYunfeiFangshi.setText("到付");
                                break;
                            case "2":
                                tvYunfeiFangshi.setText("现付");
                                break;
                            case "3":
                                tvYunfeiFangshi.setText("月结");
                                break;
                            case "4":
                                tvYunfeiFangshi.setText("回单付");
                                break;
                            case "5":
                                tvYunfeiFangshi.setText("款扣");
                                break;
                            case "6":
                                tvYunfeiFangshi.setText("提货现付");
                                break;
                        }
                        tvAllPrice.setText(UtilBox.removeZero2(orderDetailBean.getData().getHj() + ""));
                        // service fee: total times the stored percentage
                        fuwu = new BigDecimal(orderDetailBean.getData().getHj() + "").multiply(new BigDecimal(SharedPreferenceUtil.getStringData(MyUrl.jiedan_shouxufei))).multiply(new BigDecimal("0.01"));
                        // Example: hj 200 with a stored rate of "5" gives 200 × 5 × 0.01 = 10.00,
                        // the scale of 2 coming from the 0.01 factor; that string goes to
                        // removeZero2. A stored rate that is not a number makes the BigDecimal
                        // constructor throw into the catch below.
                        tvFuwu.setText(UtilBox.removeZero2(fuwu.toString()));
                        tvPaotuifei.setText(UtilBox.removeZero2(orderDetailBean.getData().getRunfree() + ""));

                        // Waizhuan details: carrier, phone, contact, income and expense are shown
                        // as text, and the phone is kept only when non-empty.
                        tvChepai.setText(orderDetailBean.getData().getWzcys() + "");
                        tvWaizhuanDianhua.setText(orderDetailBean.getData().getWzdh() + "");
                        if (TextUtils.isEmpty(orderDetailBean.getData().getWzdh() + "")) {
                            ivWaizhuanPhone.setVisibility(View.GONE);
                        } else {
                            ivWaizhuanPhone.setVisibility(View.VISIBLE);
                            waizhuan_phone = orderDetailBean.getData().getWzdh() + "";
                        }
                        tvLianxiren.setText(orderDetailBean.getData().getWzlxr() + "");
                        tvWaizhuanShouru.setText(orderDetailBean.getData().getWzsr() + "");
                        tvWaizhuanZhichu.setText(orderDetailBean.getData().getWzzc() + "");
                        tvQianshouren.setText(orderDetailBean.getData().getQsr() + "");
                        tvQianshouDianhua.setText(orderDetailBean.getData().getQsdh() + "");
                        if (TextUtils.isEmpty(orderDetailBean.getData().getQsdh() + "")) {
                            ivQianshouPhone.setVisibility(View.GONE);
                        } else {
                            qianshou_phone = orderDetailBean.getData().getQsdh() + "";
                            ivQianshouPhone.setVisibility(View.VISIBLE);
                        }
                        tvShenfenzheng.setText(orderDetailBean.getData().getQssfzh() + "");
                        // Payment ways "1" to "3" get fixed labels; other values leave
                        // tvQianshouZhifu unchanged.
                        switch (orderDetailBean.getData().getQszffs()) {
                            case "1":
                                tvQianshouZhifu.setText("现金");
                                break;
                            case "2":
                                tvQianshouZhifu.setText("微信");
                                break;
                            case "3":
                                tvQianshouZhifu.setText("支付宝");
                                break;
                        }
                        tvQianshouYingshou.setText(orderDetailBean.getData().getQsys() + "");
                        tvQianshouShishou.setText(orderDetailBean.getData().getQsss() + "");

                        // In mode "2" the waizhuan section opens only when wz_state is "2" and
                        // folds otherwise. Its flag is set to match, so the next tap on the toggle
                        // flips it the right way.
                        if (type.equals("2")) {
                            if (orderDetailBean.getData().getWz_state().equals("2")) {
                                waizhuan = 0;
                                tvWaizhuanZhedie.setText("折叠");
                                llWaizhuanXinxi.setVisibility(View.VISIBLE);
                            } else {
                                waizhuan = 1;
                                tvWaizhuanZhedie.setText("展开");
                                llWaizhuanXinxi.setVisibility(View.GONE);
                            }
                        }


                        // Modes "4" and "8" mask the wuliuche contact and hide its call button.
                        // Elsewhere the raw number is shown and kept for iv_wuliuche_phone.
                        if (type.equals("4") || type.equals("8")) {
                            tvWuliuChepai.setText(orderDetailBean.getData().getWlc_cph() + "");
                            tvWuliucheLianxiren.setText(UtilBox.chineseName(orderDetailBean.getData().getWlc_username() + ""));
                            tvWuliucheDianhua.setText(UtilBox.hidePhone(orderDetailBean.getData().getWlc_mobile() + ""));
                            ivWuliuchePhone.setVisibility(View.GONE);
                        } else {
                            tvWuliuChepai.setText(orderDetailBean.getData().getWlc_cph() + "");
                            tvWuliucheLianxiren.setText(orderDetailBean.getData().getWlc_username() + "");
                            tvWuliucheDianhua.setText(orderDetailBean.getData().getWlc_mobile() + "");
                            wuliuche_phone = orderDetailBean.getData().getWlc_mobile() + "";
                            ivWuliuchePhone.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Also reached when a code-1 reply has fields the filling cannot handle.
                    // Unlike onError, the screen stays open.
                    ToastUtils.showLongToast(ChengJieActivity.this, "运单不存在");
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A failed request shows the toast, posts a FreshMsg so listeners refresh, and
                // closes the screen.
                LogUtils.d("ssssss", "获取详情失败" + response.body());
                ToastUtils.showLongToast(ChengJieActivity.this, "运单不存在");
                EventBus.getDefault().post(new FreshMsg(""));
                finish();
            }

        });

    }

    /**
     * Detail loader for every mode except "1" and "9". It mirrors getData1 step for step,
     * including the mode checks for "1" and "9" that can never match on this path.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.wlczxjdxq, ChengJieActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取详情成功" + response.body());
                try {
                    // Parsing and view filling follow the same order and rules as in getData1, and
                    // all of it is inside one try.
                    orderDetailBean = new Gson().fromJson(response.body(), OrderDetailBean.class);
                    if (orderDetailBean.getCode() == 1) {
                        str = response.body();
                        tvDanhao.setText(orderDetailBean.getData().getCpydh() + "");
                        etShifa.setText(orderDetailBean.getData().getSf() + "");
                        etZhongdian.setText(orderDetailBean.getData().getDd() + "");
                        if (orderDetailBean.getData().getWay_delivery_type().equals("1")) {
                            ivZiti.setImageResource(R.mipmap.select_no);
                            ivSonghuo.setImageResource(R.mipmap.select);

                            etSonghuofei.setText(orderDetailBean.getData().getShf() + "");
                        } else {
                            ivZiti.setImageResource(R.mipmap.select);
                            ivSonghuo.setImageResource(R.mipmap.select_no);
                            etSonghuofei.setText("");
                        }

                        // Same long millisecond conversion as getData1; the start-to-end text is
                        // set only when an end is non-zero.
                        if (orderDetailBean.getData().getTodoor_time_start() != 0 || orderDetailBean.getData().getTodoor_time_end() != 0) {
                            tvShangmenShijian.setText(UtilBox.getDataStr(orderDetailBean.getData().getTodoor_time_start() * 1000l, "MM-dd HH:mm") + "至" + UtilBox.getDataStr(orderDetailBean.getData().getTodoor_time_end() * 1000l, "MM-dd HH:mm"));
                        }
                        tvShijian.setText(UtilBox.getDataStr(orderDetailBean.getData().getCreatetime() * 1000l, "yyyy-MM-dd HH:mm"));

                        if (TextUtils.isEmpty(orderDetailBean.getData().getFhr_address())) {
                            rlFahuo.setVisibility(View.GONE);
                            tvFahuoDizhi.setVisibility(View.GONE);
                        } else {
                            rlFahuo.setVisibility(View.VISIBLE);
                            tvFahuoDizhi.setVisibility(View.VISIBLE);
                            tvFahuoDizhi.setText(orderDetailBean.getData().getFhr_address() + "");
                            if (!TextUtils.isEmpty(orderDetailBean.getData().getSf_lat())
                                    && !TextUtils.isEmpty(orderDetailBean.getData().getSf_lng())) {
                                llFahuo.setVisibility(View.VISIBLE);
                                sf_lat = orderDetailBean.getData().getSf_lat();
                                sf_lng = orderDetailBean.getData().getSf_lng();
                                sf = orderDetailBean.getData().getFhr_address() + "";
                            } else {
                                llFahuo.setVisibility(View.GONE);
                            }
                        }

                        // Masking and dial numbers follow the same mode list as getData1.
                        if (type.equals("1")
                                || type.equals("4")
                                || type.equals("7")
                                || type.equals("8")) {
                            etFahuoName.setText(UtilBox.chineseName(orderDetailBean.getData().getFhr() + ""));
                            etFahuoPhone.setText(UtilBox.hidePhone(orderDetailBean.getData().getFhrdh() + ""));
                            etShouhuoName.setText(UtilBox.chineseName(orderDetailBean.getData().getShr() + ""));
                            etShouhuoPhone.setText(UtilBox.hidePhone(orderDetailBean.getData().getShrdh() + ""));
                        } else {
                            etFahuoName.setText(orderDetailBean.getData().getFhr() + "");
                            etFahuoPhone.setText(orderDetailBean.getData().getFhrdh() + "");
                            etShouhuoName.setText(orderDetailBean.getData().getShr() + "");
                            etShouhuoPhone.setText(orderDetailBean.getData().getShrdh() + "");

                            ivFaPhone.setVisibility(View.VISIBLE);
                            ivShouPhone.setVisibility(View.VISIBLE);
                            fa_phone = orderDetailBean.getData().getFhrdh() + "";
                            shou_phone = orderDetailBean.getData().getShrdh() + "";
                        }

                        if (type.equals("1") || type.equals("4") || type.equals("7") || type.equals("8") || type.equals("9")) {
                            llPaotuifei1.setVisibility(View.GONE);
                        } else {
                            llPaotuifei1.setVisibility(View.VISIBLE);
                            tvPaotuifei1.setText(UtilBox.removeZero2(orderDetailBean.getData().getRunfree() + ""));
                        }


                        if (TextUtils.isEmpty(orderDetailBean.getData().getShr_address())) {
                            rlShouhuo.setVisibility(View.GONE);
                            etShouhuoDizhi.setVisibility(View.GONE);
                        } else {
                            rlShouhuo.setVisibility(View.VISIBLE);
                            etShouhuoDizhi.setVisibility(View.VISIBLE);
                            etShouhuoDizhi.setText(orderDetailBean.getData().getShr_address() + "");
                            if (!TextUtils.isEmpty(orderDetailBean.getData().getDd_lat())
                                    && !TextUtils.isEmpty(orderDetailBean.getData().getDd_lng())) {
                                llShouhuo.setVisibility(View.VISIBLE);
                                dd_lat = orderDetailBean.getData().getDd_lat();
                                dd_lng = orderDetailBean.getData().getDd_lng();
                                dd = orderDetailBean.getData().getShr_address();
                            } else {
                                llShouhuo.setVisibility(View.GONE);
                            }
                        }

                        tvHuoming.setText(orderDetailBean.getData().getHm() + "");
                        etBaozhuang.setText(orderDetailBean.getData().getBz() + "");
                        etJianshu.setText(orderDetailBean.getData().getJs() + "");
                        etZhongliang.setText(orderDetailBean.getData().getZl() + "");
                        etTiji.setText(orderDetailBean.getData().getTj() + "");
                        etYunfei.setText(UtilBox.removeZero2(orderDetailBean.getData().getYf() + ""));
                        etZhongzhuanfei.setText(orderDetailBean.getData().getZzyf() + "");
                        etDaishouHuokuan.setText(orderDetailBean.getData().getDshk() + "");
                        etBaojia.setText(orderDetailBean.getData().getBj() + "");
                        etHuikou.setText(orderDetailBean.getData().getHk() + "");
                        etBeizhu.setText(orderDetailBean.getData().getRemarks() + "");
                        tvBeizhu.setText(orderDetailBean.getData().getRemarks() + "");
                        etTihuo.setText(orderDetailBean.getData().getThf() + "");
                        etZhuangxie.setText(orderDetailBean.getData().getZxf() + "");

                        // Server paths are split on commas and appended to each grid's list
                        // exactly as in getData1; a second successful load would append the same
                        // images again.
                        if (orderDetailBean.getData().getShpz() != null && !TextUtils.isEmpty(orderDetailBean.getData().getShpz())) {
                            String[] img = orderDetailBean.getData().getShpz().split(",");
                            for (int i = 0; i < img.length; i++) {
                                ImgBean imgBean = new ImgBean();
                                imgBean.setPath(img[i]);
                                imgBean.setPathUrl(MyUrl.fileBaseUrl + img[i]);
                                imgBeanList.add(imgBean);
                            }
                            editPicAdapter.addData(imgBeanList);
                        }
                        if (orderDetailBean.getData().getWzpz() != null && !TextUtils.isEmpty(orderDetailBean.getData().getWzpz() + "")) {
                            String[] img = (orderDetailBean.getData().getWzpz() + "").split(",");
                            for (int i = 0; i < img.length; i++) {
                                ImgBean imgBean = new ImgBean();
                                imgBean.setPath(img[i]);
                                imgBean.setPathUrl(MyUrl.fileBaseUrl + img[i]);
                                waiZhuanImgBeanList.add(imgBean);
                            }
                            waiZhuanPicAdapter.addData(waiZhuanImgBeanList);
                        }
                        if (orderDetailBean.getData().getQszpimg() != null && !TextUtils.isEmpty(orderDetailBean.getData().getQszpimg() + "")) {
                            String[] img = (orderDetailBean.getData().getQszpimg() + "").split(",");
                            for (int i = 0; i < img.length; i++) {
                                ImgBean imgBean = new ImgBean();
                                imgBean.setPath(img[i]);
                                imgBean.setPathUrl(MyUrl.fileBaseUrl + img[i]);
                                qianShouImgBeanList.add(imgBean);
                            }
                            qianShouPicAdapter.addData(qianShouImgBeanList);
                        }
                        tvQishiName.setText(orderDetailBean.getData().getUsername() + "");
                        tvQishiPhone.setText(orderDetailBean.getData().getMobile() + "");
                        if (TextUtils.isEmpty(orderDetailBean.getData().getMobile() + "")) {
                            ivQishiPhone.setVisibility(View.GONE);
                        } else {
                            ivQishiPhone.setVisibility(View.VISIBLE);
                            qishi_phone = orderDetailBean.getData().getMobile() + "";
                        }
                        if (orderDetailBean.getData().getQssh_photo() != null && !TextUtils.isEmpty(orderDetailBean.getData().getQssh_photo())) {
                            String[] img = (orderDetailBean.getData().getQssh_photo()).split(",");
                            for (int i = 0; i < img.length; i++) {
                                ImgBean imgBean = new ImgBean();
                                imgBean.setPath(img[i]);
                                imgBean.setPathUrl(MyUrl.fileBaseUrl + img[i]);
                                qiShiImgBeanList.add(imgBean);
                            }
                            qiShiPicAdapter.addData(qiShiImgBeanList);
                        }
                        etWaizhuanfei.setText(orderDetailBean.getData().getWay_other_charge() + "");
                        if (type.equals("3")&& !TextUtils.isEmpty(khcklx)){
                            etZhuandanfei.setText(orderDetailBean.getData().getZdf() + "");
                        }
                        switch (orderDetailBean.getData().getFreight_type()) {
                            case "1":
                                tvYunfeiFangshi.setText("到付");
                                break;
                            case "2":
                                tvYunfeiFangshi.setText("现付");
                                break;
                            case "3":
                                tvYunfeiFangshi.setText("月结");
                                break;
                            case "4":
                                tvYunfeiFangshi.setText("回单付");
                                break;
                            case "5":
                                tvYunfeiFangshi.setText("款扣");
                                break;
                            case "6":
                                tvYunfeiFangshi.setText("提货现付");
                                break;
                        }
                        tvAllPrice.setText(UtilBox.removeZero2(orderDetailBean.getData().getHj() + ""));
                        // service fee: total times the stored percentage
                        fuwu = new BigDecimal(orderDetailBean.getData().getHj() + "").multiply(new BigDecimal(SharedPreferenceUtil.getStringData(MyUrl.jiedan_shouxufei))).multiply(new BigDecimal("0.01"));
                        // Same fee formula as getData1; with hj 0 the fee is 0.00 whatever the
                        // stored rate.
                        tvFuwu.setText(UtilBox.removeZero2(fuwu.toString()));
                        tvPaotuifei.setText(UtilBox.removeZero2(orderDetailBean.getData().getRunfree() + ""));

                        tvChepai.setText(orderDetailBean.getData().getWzcys() + "");
                        tvWaizhuanDianhua.setText(orderDetailBean.getData().getWzdh() + "");
                        if (TextUtils.isEmpty(orderDetailBean.getData().getWzdh() + "")) {
                            ivWaizhuanPhone.setVisibility(View.GONE);
                        } else {
                            ivWaizhuanPhone.setVisibility(View.VISIBLE);
                            waizhuan_phone = orderDetailBean.getData().getWzdh() + "";
                        }
                        tvLianxiren.setText(orderDetailBean.getData().getWzlxr() + "");
                        tvWaizhuanShouru.setText(orderDetailBean.getData().getWzsr() + "");
                        tvWaizhuanZhichu.setText(orderDetailBean.getData().getWzzc() + "");
                        tvQianshouren.setText(orderDetailBean.getData().getQsr() + "");
                        tvQianshouDianhua.setText(orderDetailBean.getData().getQsdh() + "");

                        if (TextUtils.isEmpty(orderDetailBean.getData().getQsdh() + "")) {
                            ivQianshouPhone.setVisibility(View.GONE);
                        } else {
                            qianshou_phone = orderDetailBean.getData().getQsdh() + "";
                            ivQianshouPhone.setVisibility(View.VISIBLE);
                        }
                        tvShenfenzheng.setText(orderDetailBean.getData().getQssfzh() + "");
                        switch (orderDetailBean.getData().getQszffs()) {
                            case "1":
                                tvQianshouZhifu.setText("现金");
                                break;
                            case "2":
                                tvQianshouZhifu.setText("微信");
                                break;
                            case "3":
                                tvQianshouZhifu.setText("支付宝");
                                break;
                        }
                        tvQianshouYingshou.setText(orderDetailBean.getData().getQsys() + "");
                        tvQianshouShishou.setText(orderDetailBean.getData().getQsss() + "");


                        // In mode "2" wz_state "2" opens the waizhuan section, and any other value
                        // folds it.
                        if (type.equals("2")) {
                            if (orderDetailBean.getData().getWz_state().equals("2")) {
                                waizhuan = 0;
                                tvWaizhuanZhedie.setText("折叠");
                                llWaizhuanXinxi.setVisibility(View.VISIBLE);
                            } else {
                                waizhuan = 1;
                                tvWaizhuanZhedie.setText("展开");
                                llWaizhuanXinxi.setVisibility(View.GONE);
                            }
                        }


                        // Modes "4" and "8" mask the wuliuche contact; other modes keep the raw
                        // number for dialing.
                        if (type.equals("4") || type.equals("8")) {
                            tvWuliuChepai.setText(orderDetailBean.getData().getWlc_cph() + "");
                            tvWuliucheLianxiren.setText(UtilBox.chineseName(orderDetailBean.getData().getWlc_username() + ""));
                            tvWuliucheDianhua.setText(UtilBox.hidePhone(orderDetailBean.getData().getWlc_mobile() + ""));
                            ivWuliuchePhone.setVisibility(View.GONE);
                        } else {
                            tvWuliuChepai.setText(orderDetailBean.getData().getWlc_cph() + "");
                            tvWuliucheLianxiren.setText(orderDetailBean.getData().getWlc_username() + "");
                            tvWuliucheDianhua.setText(orderDetailBean.getData().getWlc_mobile() + "");
                            wuliuche_phone = orderDetailBean.getData().getWlc_mobile() + "";
                            ivWuliuchePhone.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while filling ends here with the toast, and the screen stays
                    // open.
                    ToastUtils.showLongToast(ChengJieActivity.this, "运单不存在");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // As in getData1, an error closes the screen after posting FreshMsg.
                LogUtils.d("ssssss", "获取详情失败" + response.body());
                ToastUtils.showLongToast(ChengJieActivity.this, "运单不存在");
                EventBus.getDefault().post(new FreshMsg(""));
                finish();
            }

        });

    }

    /**
     * Inside this method the parameter type hides the activity's type field, so the request
     * carries the caller's code ("3" from the balance and deposit paths, "2" after Alipay, "1"
     * after WeChat), not the screen mode. money is fuwu as a string, or "0" from the
     * deposit-checked button path.
     */
    private void upData(String type, String money) {
        // The shared loading dialog is configured and shown before the request goes out; both
        // callbacks dismiss it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();


        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("id", id);
        params.put("type", type);
        params.put("money", money);
        OkGoUtils.normalRequest(MyUrl.wlczxjdycj, ChengJieActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "预承接成功" + response.body());
                YuChengJieBean yuChengJieBean = new Gson().fromJson(response.body(), YuChengJieBean.class);
                // With code 1 the server message is shown, a FreshMsg tells other screens to
                // refresh, and the activity finishes. Any other code only shows the message and
                // keeps the screen open.
                if (yuChengJieBean.getCode() == 1) {
                    ToastUtils.showShortToast(ChengJieActivity.this, yuChengJieBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                } else {
                    ToastUtils.showShortToast(ChengJieActivity.this, yuChengJieBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // An error only logs and closes the loading dialog, so the button can be pressed
                // again.
                LogUtils.d("ssssss", "预承接失败" + response.body());
                dialog.dismiss();
            }

        });

    }

    /**
     * Mode "2" submit: sends the waybill id and the paths from the wuliu grid.
     */
    private void chengJie() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();


        // Joins paths with commas, the same format the loads split. Example: ["a.jpg", "b.jpg"]
        // gives "a.jpg,b.jpg"; one item gives its path alone; an empty list sends "".
        String shpz = "";
        for (int i = 0; i < imgBeanList.size(); i++) {
            if (i == 0) {
                shpz = imgBeanList.get(i).getPath();
            } else {
                shpz = shpz + "," + imgBeanList.get(i).getPath();

            }
        }

        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("shpz", shpz);
        OkGoUtils.normalRequest(MyUrl.wlczxjqrcj, ChengJieActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "承接成功" + response.body());
                YuChengJieBean yuChengJieBean = new Gson().fromJson(response.body(), YuChengJieBean.class);
                if (yuChengJieBean.getCode() == 1) {
                    ToastUtils.showShortToast(ChengJieActivity.this, yuChengJieBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                } else {
                    ToastUtils.showShortToast(ChengJieActivity.this, yuChengJieBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "预承接失败" + response.body());
                dialog.dismiss();
            }

        });

    }

    /**
     * Mode "4" submit: sends the waybill id and the saved user id to MyUrl.knight_single and
     * handles the reply like upData.
     */
    private void qiShiQiangDan() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();


        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        OkGoUtils.normalRequest(MyUrl.knight_single, ChengJieActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "骑士抢单成功" + response.body());
                YuChengJieBean yuChengJieBean = new Gson().fromJson(response.body(), YuChengJieBean.class);
                if (yuChengJieBean.getCode() == 1) {
                    ToastUtils.showShortToast(ChengJieActivity.this, yuChengJieBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                } else {
                    ToastUtils.showShortToast(ChengJieActivity.this, yuChengJieBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "骑士抢单失败" + response.body());
                dialog.dismiss();
            }

        });

    }

    /**
     * Mode "5" submit: joins the qishi grid paths the same way as chengJie and sends them as
     * qssh_photo; an empty grid sends "".
     */
    private void qiShiShouHuo() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();


        String qszpimg = "";
        for (int i = 0; i < qiShiImgBeanList.size(); i++) {
            if (i == 0) {
                qszpimg = qiShiImgBeanList.get(i).getPath();
            } else {
                qszpimg = qszpimg + "," + qiShiImgBeanList.get(i).getPath();
            }
        }


        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("qssh_photo", qszpimg);
        OkGoUtils.normalRequest(MyUrl.knight_pickup, ChengJieActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "骑士收货成功" + response.body());
                YuChengJieBean yuChengJieBean = new Gson().fromJson(response.body(), YuChengJieBean.class);
                if (yuChengJieBean.getCode() == 1) {
                    ToastUtils.showShortToast(ChengJieActivity.this, yuChengJieBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                } else {
                    ToastUtils.showShortToast(ChengJieActivity.this, yuChengJieBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "骑士收货失败" + response.body());
                dialog.dismiss();
            }

        });

    }

    /**
     * Balance text from getYuE; starting at "0" lets the fee sheet and the balance comparison work
     * before a reply.
     */
    String yue = "0";
    /**
     * Deposit state from getYuE; the button branch for modes "1" and "9" submits only when it
     * equals "1".
     */
    String t = "";

    /**
     * Called from onResume, so both values refresh on first show and again after returning from
     * ChongZhiActivity. A reply with another code, or an error, keeps the previous values.
     */
    private void getYuE() {
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "2");
        OkGoUtils.normalRequest(MyUrl.hqzhye, ChengJieActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取余额成功" + response.body());

                YuEBean yuEBean = new Gson().fromJson(response.body(), YuEBean.class);
                if (yuEBean.getCode() == 1) {
                    yue = yuEBean.getData().getMoney() + "";
                    t = yuEBean.getData().getBzj_state();
                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取余额失败" + response.body());

            }

        });

    }

    /**
     * Requests an Alipay order string and, on code 1, hands getData().getUrl() to doAlipay. The
     * loading dialog closes when this reply arrives, before the Alipay flow itself ends.
     */
    private void zhiFuBao() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();

        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.normalRequest(MyUrl.zfb, ChengJieActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "支付宝成功" + response.body());
                ZhiFuBaoBean zhiFuBaoBean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                if (zhiFuBaoBean.getCode() == 1) {
                    doAlipay(zhiFuBaoBean.getData().getUrl());
                } else {
                    ToastUtils.showShortToast(ChengJieActivity.this, zhiFuBaoBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "支付宝失败" + response.body());
                dialog.dismiss();
            }

        });
    }

    /**
     * Only onSuccess submits, by calling upData with "2" and the fee; dealing, error and cancel
     * show a toast and nothing else.
     */
    private void doAlipay(String pay_param) {
        Alipay alipay = new Alipay(this, pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                upData("2", fuwu.toString());
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Error codes 1 to 3 from the Alipay callback get their own toasts; any other code
                // gets the generic one.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
        alipay.doPay();
    }

    /**
     * Initialises the WeChat pay helper with MyUrl.app_ids on every call, then pays. Success
     * submits through upData with "1"; error codes outside 1 to 3 show nothing, since that switch
     * has no default.
     */
    private void doWXPay(String pay_param) {
        String wx_appid = MyUrl.app_ids;
        WXPay.init(getApplicationContext(), wx_appid);
        WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                upData("1", fuwu.toString());
            }

            @Override
            public void onError(int error_code) {
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        // getYuE is wrapped in a try so an exception while building the request does not stop
        // onResume; its callbacks run later, outside this try.
        super.onResume();
        try {
            getYuE();
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Camera and album both start with request code 101, which onActivityResult handles the same
     * way; the album allows up to 9 picks and the camera returns one photo.
     */
    private void photoDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view1 = getLayoutInflater().inflate(R.layout.photo_dialog, null);
        TextView tv_paizhao = view1.findViewById(R.id.tv_paizhao);
        TextView tv_xiangce = view1.findViewById(R.id.tv_xiangce);
        TextView tv_quxiao = view1.findViewById(R.id.tv_quxiao);

        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // The authority string names the FileProvider through which the camera writes its
                // output.
                EasyPhotos.createCamera(ChengJieActivity.this, false)
                        .setFileProviderAuthority("com.example.udaochengpeiche.fileProvider")
                        .start(101);

            }
        });
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                EasyPhotos.createAlbum(ChengJieActivity.this, false, false, GlideEngine.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * pendingUploads counts requests in flight: the dialog is shown only when the count goes from
     * 0 to 1 and dismissed only when a reply brings it back to 0. Example: three photos show it on
     * the first call, count 1, 2, 3, then 2, 1, 0 as replies arrive, and close it after the last.
     */
    private void upFile(File file) {
        if (pendingUploads++ == 0) {
            dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                    .setLoadingColor(Color.parseColor("#9F5BFF"))
                    .setHintText("正在上传文件...")
                    .setCanceledOnTouchOutside(false)
                    .setHintTextSize(16)
                    .setHintTextColor(Color.parseColor("#9F5BFF"))
                    .setDurationTime(0.5)
                    .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                    .show();
        }
        HttpParams params = new HttpParams();
        params.put("", "");
        // Each file goes under the "image" field; the reply's data is the stored server path.
        OkGoUtils.upLoadFile(MyUrl.upFiles, ChengJieActivity.this, params, "image", file, new onUploadFileListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "上传图片成功1" + response.body());
                UpFileBean upFileBean = new Gson().fromJson(response.body(), UpFileBean.class);
                if (upFileBean.getCode() == 1) {
                    // The new image keeps the returned path for later submits and
                    // MyUrl.fileBaseUrl plus that path for display.
                    ImgBean imgBean = new ImgBean();
                    imgBean.setPathUrl(MyUrl.fileBaseUrl + upFileBean.getData());
                    imgBean.setPath(upFileBean.getData());
                    // photoType is read when each reply arrives, not when its request starts;
                    // values other than 1 and 2 add the image to no list.
                    switch (photoType) {
                        case 1:
                            imgBeanList.add(imgBean);
                            editPicAdapter.addData(imgBeanList);
                            break;
                        case 2:
                            qiShiImgBeanList.add(imgBean);
                            qiShiPicAdapter.addData(qiShiImgBeanList);
                            break;
                    }

                } else {
                    ToastUtils.showShortToast(ChengJieActivity.this, upFileBean.getMsg());
                }
                // The count is decremented on success and on error, so it returns to 0 and the
                // dialog closes either way.
                if (--pendingUploads == 0) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传图片失败1" + response.body());
                if (--pendingUploads == 0) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Holds only the latest pick; it is cleared on each result before the new photos are added.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Starts at 0 and is changed only by upFile and its callbacks.
     */
    private int pendingUploads;

    /**
     * Only RESULT_OK with request code 101 is handled; a cancelled pick does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 101:
                    // Every picked file is compressed to JPEG at quality 100 under a name taken
                    // from the current millisecond time, and all are collected before any stamping
                    // starts.
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    selectedPhotoList.clear();
                    selectedPhotoList.addAll(resultPhotos);
                    List<File> fileList = new ArrayList<>();
                    for (int i = 0; i < selectedPhotoList.size(); i++) {

                        File newFile = new File(selectedPhotoList.get(i).path);
                        newFile = new CompressHelper.Builder(this)
                                .setQuality(100)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setFileName(System.currentTimeMillis() + "")
                                .build()
                                .compressToFile(newFile);
                        fileList.add(newFile);

                    }
                    // stamp each photo with the logo and the current address before uploading
                    for (int i = 0; i < fileList.size(); i++) {
                        // The decoded photo is copied as a mutable ARGB_8888 bitmap so the
                        // watermark can be drawn onto it; the logo is decoded and copied the same
                        // way, then scaled to 60 × 60 by zoomImg.
                        Bitmap bitmap = BitmapFactory.decodeFile(fileList.get(i).getPath()).copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap c = BitmapFactory.decodeResource(getResources(),
                                R.mipmap.logo2).copy(Bitmap.Config.ARGB_8888, true);
                        c = zoomImg(c, 60, 60);
                        // The text is the address the location callback saved. The photo width and
                        // the offsets 20 and 20 go to EasyPhotos.addWatermarkWithText,
                        // UtilBox.getFile turns the result into a file, and each file is uploaded
                        // at once, one request per photo.
                        File file = UtilBox.getFile(EasyPhotos.addWatermarkWithText(c, bitmap, bitmap.getWidth(), SharedPreferenceUtil.getStringData(MyUrl.addresss), 20, 20, true, 0));
                        upFile(file);
                    }


                    break;
            }
        }
    }

    /**
     * Adapter for the wuliu grid; its list imgBeanList is what chengJie joins on submit.
     */
    EditPicAdapter editPicAdapter;
    List<ImgBean> imgBeanList = new ArrayList<>();
    /**
     * editType goes to EditPicAdapter unchanged. Item callback types: 1 sets photoType to 1 and
     * opens the picker, 2 previews, 3 removes the tapped image and passes the list back to the
     * adapter.
     */
    private void initPicWuLiu(int editType) {
        editPicAdapter = new EditPicAdapter(this, imgBeanList, editType);
        reclShouhuo.setLayoutManager(new GridLayoutManager(this, 3));
        reclShouhuo.setAdapter(editPicAdapter);
        editPicAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        photoType = 1;
                        photoDialog();
                        break;
                    case 2:
                        // The preview list is rebuilt from the whole grid on each tap and opens at
                        // the tapped position; origin and thumbnail both use the decoded pathUrl
                        // with the AlwaysThumb strategy.
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int i = 0; i < imgBeanList.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList.get(i).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList.get(i).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        ImagePreview
                                .getInstance()
                                .setContext(ChengJieActivity.this)
                                .setIndex(position)
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                        break;
                    case 3:
                        // position is an int, so remove(int) deletes by index; it must be a valid
                        // index into imgBeanList.
                        imgBeanList.remove(position);
                        editPicAdapter.addData(imgBeanList);
                        break;
                }
            }
        });
    }

    /**
     * Preview-only grid: its callback handles type 2 alone, so add and delete callbacks do nothing
     * here.
     */
    EditPicAdapter waiZhuanPicAdapter;
    List<ImgBean> waiZhuanImgBeanList = new ArrayList<>();

    private void initPicWaiZhuan(int editType) {
        waiZhuanPicAdapter = new EditPicAdapter(this, waiZhuanImgBeanList, editType);
        reclWaizhuan.setLayoutManager(new GridLayoutManager(this, 3));
        reclWaizhuan.setAdapter(waiZhuanPicAdapter);
        waiZhuanPicAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 2:
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int i = 0; i < waiZhuanImgBeanList.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(waiZhuanImgBeanList.get(i).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(waiZhuanImgBeanList.get(i).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        ImagePreview
                                .getInstance()
                                .setContext(ChengJieActivity.this)
                                .setIndex(position)
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                        break;
                }
            }
        });
    }

    /**
     * Preview-only grid filled from getQszpimg; only type 2 callbacks are handled.
     */
    EditPicAdapter qianShouPicAdapter;
    List<ImgBean> qianShouImgBeanList = new ArrayList<>();

    private void initPicQianShou(int editType) {
        qianShouPicAdapter = new EditPicAdapter(this, qianShouImgBeanList, editType);
        reclQianshou.setLayoutManager(new GridLayoutManager(this, 3));
        reclQianshou.setAdapter(qianShouPicAdapter);
        qianShouPicAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 2:
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int i = 0; i < qianShouImgBeanList.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(qianShouImgBeanList.get(i).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(qianShouImgBeanList.get(i).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        ImagePreview
                                .getInstance()
                                .setContext(ChengJieActivity.this)
                                .setIndex(position)
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                        break;
                }
            }
        });
    }

    /**
     * Rider grid with the same callbacks as the wuliu grid but photoType 2; qiShiShouHuo joins its
     * list into qssh_photo.
     */
    EditPicAdapter qiShiPicAdapter;
    List<ImgBean> qiShiImgBeanList = new ArrayList<>();

    private void initPicQiShi(int editType) {
        qiShiPicAdapter = new EditPicAdapter(this, qiShiImgBeanList, editType);
        reclQishiShouhuo.setLayoutManager(new GridLayoutManager(this, 3));
        reclQishiShouhuo.setAdapter(qiShiPicAdapter);
        qiShiPicAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        photoType = 2;
                        photoDialog();
                        break;
                    case 2:
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int i = 0; i < qiShiImgBeanList.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(qiShiImgBeanList.get(i).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(qiShiImgBeanList.get(i).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        ImagePreview
                                .getInstance()
                                .setContext(ChengJieActivity.this)
                                .setIndex(position)
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                        break;
                    case 3:
                        qiShiImgBeanList.remove(position);
                        qiShiPicAdapter.addData(qiShiImgBeanList);
                        break;
                }
            }
        });
    }

    /**
     * Popup item 1 only closes it. Item 2 opens ChongZhiActivity and then closes, and onResume
     * re-reads the deposit state when the user comes back.
     */
    private void baoZhengJinDialog() {
        BaoZhengJinPopup baoZhengJinPopup = new BaoZhengJinPopup(this);

        new XPopup.Builder(ChengJieActivity.this)
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .asCustom(baoZhengJinPopup)
                .show();
        // The listener is attached after show(); it only has to be in place before the user taps
        // an item.
        baoZhengJinPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:

                        baoZhengJinPopup.dismiss();
                        break;
                    case 2:
                        startActivity(new Intent(ChengJieActivity.this, ChongZhiActivity.class));
                        baoZhengJinPopup.dismiss();
                        break;
                }

            }
        });

    }


    /**
     * Scales each axis separately to exactly newWidth × newHeight, without keeping the aspect
     * ratio. Example: a 120 × 240 logo taken to 60 × 60 uses scales 0.5 and 0.25. The true
     * argument turns on filtering for a smoother result.
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {


        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                true);
        return newbm;
    }
    /**
     * Fold state for each toggle, 0 expanded and 1 folded; all start expanded except the two that
     * onCreate folds in mode "2".
     */
    int jiben = 0;
    int qianshou = 0;
    int waizhuan = 0;
    int wuliuche = 0;
    int qishi = 0;
    int tuoyun = 0;

    /**
     * If the client cannot be constructed, the exception is printed, location is skipped and
     * mlocationClient stays null. Otherwise addresses are requested, the activity becomes the
     * listener, high-accuracy mode is set and updates repeat every 30000 ms until
     * onLocationChanged stops them.
     */
    private void initMap() {
        try {
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setInterval(30000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * Client and options created by initMap; the client stays null when construction failed.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Parts of the last good location, kept so onLocationChanged can save them.
     */
    String province = "";
    String city = "";
    String district = "";
    String street = "";
    String sreetNum = "";
    String cityCode = "";
    String logs = "";
    String lat = "";

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                province = aMapLocation.getProvince();
                city = aMapLocation.getCity();
                district = aMapLocation.getDistrict();
                street = aMapLocation.getStreet();
                sreetNum = aMapLocation.getStreetNum();
                cityCode = aMapLocation.getCityCode();
                logs = aMapLocation.getLongitude() + "";
                lat = aMapLocation.getLatitude() + "";

                SharedPreferenceUtil.SaveData(MyUrl.Province, province);
                SharedPreferenceUtil.SaveData(MyUrl.City, city);
                SharedPreferenceUtil.SaveData(MyUrl.District, district);
                SharedPreferenceUtil.SaveData(MyUrl.LON, logs);
                SharedPreferenceUtil.SaveData(MyUrl.LAT, lat);
                // The address is a plain concatenation with no separators. Example: province "A",
                // city "B", district "C", street "D" and number "5" give "ABCD5".
                SharedPreferenceUtil.SaveData(MyUrl.addresss, province + city + district + street + sreetNum);
                SharedPreferenceUtil.SaveData(MyUrl.CityCode, cityCode);

                mlocationClient.stopLocation();
            } else {
                if (aMapLocation.getErrorCode() == 12) {
                    if (dingweiType == 1) {
                        ToastUtils.showShortToast(this, "定位服务没有开启，请在设置中打开定位服务开关");
                        dingweiType++;
                    }
                }
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * The first three arguments describe the start (saved latitude, longitude and address), the
     * last three the destination. Only the start is checked here; both points are parsed with
     * Double.parseDouble once a map option is chosen.
     */
    private void daoHang(String lat, String logs, String title, String lat1, String logs1, String title1) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(logs)) {
            ToastUtils.showShortToast(ChengJieActivity.this, "正在定位，请稍后再试");
            return;
        }
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.daohang_dialog, null);
        TextView tv_gaode = view1.findViewById(R.id.tv_gaode);
        TextView tv_baidu = view1.findViewById(R.id.tv_baidu);
        TextView tv_quxiao = view1.findViewById(R.id.tv_quxiao);

        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // The AMap app receives the coordinates exactly as stored.
                if (MapUtil.isGdMapInstalled()) {
                    MapUtil.openGaoDeNavi(ChengJieActivity.this, Double.parseDouble(lat), Double.parseDouble(logs), title,
                            Double.parseDouble(lat1), Double.parseDouble(logs1), title1);
                } else {
                    Toast.makeText(ChengJieActivity.this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Baidu needs its own coordinate system, so both points go through
                // MapUtil.gaoDeToBaidu first; index 0 of each result is the latitude and index 1
                // the longitude.
                if (MapUtil.isBaiduMapInstalled()) {
                    double[] MyLoacte = MapUtil.gaoDeToBaidu(
                            Double.parseDouble(lat), Double.parseDouble(logs));
                    double my_la = MyLoacte[0];
                    double my_lo = MyLoacte[1];

                    double[] otherLocate = MapUtil.gaoDeToBaidu(
                            Double.parseDouble(lat1), Double.parseDouble(logs1));
                    double ot_la = otherLocate[0];
                    double ot_lo = otherLocate[1];

                    MapUtil.openBaiDuNavi(ChengJieActivity.this,
                            my_la, my_lo, title, ot_la, ot_lo, title1);

                } else {
                    Toast.makeText(ChengJieActivity.this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

    }

}
