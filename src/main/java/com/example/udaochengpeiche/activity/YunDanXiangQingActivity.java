/*
 * Shows one waybill's details, read-only, and lets the user sign for it. onCreate reads the
 * waybill number and id from the Intent extras, sets up two three-column photo grids and calls
 * getData. getData posts both values to the detail endpoint, parses the JSON into
 * YunDanXiangQingBean and fills the views; it also stores the waybill's own id in yd_id. qianShou
 * sends that yd_id with the transport id to the sign-off endpoint, so it needs a successful
 * getData first. On success, qianShou posts a FreshMsg on EventBus and closes the screen. Both
 * requests reuse one loading dialog, which is dismissed on success and on error.
 */
package com.example.udaochengpeiche.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.airbnb.lottie.LottieAnimationView;
import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.PicAdapter1;
import com.example.udaochengpeiche.bean.ImgBean;
import com.example.udaochengpeiche.bean.SucessBean;
import com.example.udaochengpeiche.bean.YunDanXiangQingBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.JSONEncodeUtil;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YunDanXiangQingActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_huoming)
    TextView tvHuoming;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.et_fahuo_name)
    TextView etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    TextView etFahuoPhone;
    @BindView(R.id.et_shouhuo_name)
    TextView etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    TextView etShouhuoPhone;
    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.iv_beizhu)
    ImageView ivBeizhu;
    @BindView(R.id.rl_fahuo)
    RelativeLayout rlFahuo;
    @BindView(R.id.tv_fa)
    TextView tvFa;
    @BindView(R.id.tv_fahuo_dizhi)
    TextView tvFahuoDizhi;
    @BindView(R.id.rl_shouhuo)
    RelativeLayout rlShouhuo;
    @BindView(R.id.et_shouhuo_dizhi)
    TextView etShouhuoDizhi;
    @BindView(R.id.ll_zhongdian)
    LinearLayout llZhongdian;
    @BindView(R.id.tv_zhongdian)
    TextView tvZhongdian;
    @BindView(R.id.ll_jingyou)
    LinearLayout llJingyou;
    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;
    @BindView(R.id.et_yunfei)
    TextView etYunfei;

    @BindView(R.id.recl_shouhuo)
    RecyclerView reclShouhuo;
    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.et_duanbo)
    EditText etDuanbo;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.et_xieche)
    EditText etXieche;
    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;
    @BindView(R.id.et_siji)
    TextView etSiji;
    @BindView(R.id.et_chepai)
    TextView etChepai;
    @BindView(R.id.et_shouji)
    TextView etShouji;
    @BindView(R.id.iv_shou_phone)
    LottieAnimationView ivShouPhone;
    @BindView(R.id.iv_fa_phone)
    LottieAnimationView ivFaPhone;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_baozhuang)
    RelativeLayout rlBaozhuang;
    @BindView(R.id.rl_fuhuo_fangshi)
    RelativeLayout rlFuhuoFangshi;
    @BindView(R.id.rl_yunfei_fangshi)
    RelativeLayout rlYunfeiFangshi;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.tv_fuhuo_fangshi)
    TextView tvFuhuoFangshi;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    @BindView(R.id.et_zhuandanfei)
    EditText etZhuandanfei;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.recl_huidan)
    RecyclerView reclHuidan;
    @BindView(R.id.ll_shouhuo)
    LinearLayout llShouhuo;
    @BindView(R.id.ll_fahuo)
    LinearLayout llFahuo;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.hamAnimaImg)
    LottieAnimationView hamAnimaImg;
    @BindView(R.id.ll_qita_xinxi)
    LinearLayout llQitaXinxi;
    @BindView(R.id.ll_qita)
    LinearLayout llQita;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.rl_qita_xinxi)
    RelativeLayout rlQitaXinxi;
    @BindView(R.id.tv_qita_xinxi)
    TextView tvQitaXinxi;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_huidan)
    EditText etHuidan;
    @BindView(R.id.iv_huidan)
    ImageView ivHuidan;
    @BindView(R.id.iv_mian_yunfei)
    ImageView ivMianYunfei;
    @BindView(R.id.ll_mian_yunfei)
    LinearLayout llMianYunfei;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_huoming)
    RelativeLayout rlHuoming;
    @BindView(R.id.tv_huowu_fangshi)
    TextView tvHuowuFangshi;
    @BindView(R.id.tv_qianshou)
    TextView tvQianshou;
    @BindView(R.id.tv_waizhuan)
    TextView tvWaizhuan;
    /**
     * picAdapter1 draws imgBeanList1 in reclShouhuo and picAdapter2 draws imgBeanList2 in
     * reclHuidan; each adapter's tap handler opens a preview over its own list.
     */
    PicAdapter1 picAdapter1, picAdapter2;
    /**
     * Transport-sheet id taken from the "id" extra; it is sent both to the detail request and to
     * the sign-off request.
     */
    String id;
    /**
     * Waybill number taken from the "way_number" extra; only the detail request uses it.
     */
    String way_number;
    int statusBarHeight;
    ZLoadingDialog dialog;
    /**
     * Last parsed detail response; it is replaced on every successful getData.
     */
    YunDanXiangQingBean yunDanXiangQingBean;
    /**
     * Images parsed from shouhuo_img, split on commas; the list starts empty and is filled only by
     * getData.
     */
    List<ImgBean> imgBeanList1 = new ArrayList<>();
    /**
     * Images parsed from photo_path; they are shown in the reclHuidan grid, not in reclShouhuo.
     */
    List<ImgBean> imgBeanList2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_dan_xiang_qing);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        // A status bar height above zero resizes the "views" spacer to exactly that height. With
        // zero or less, the spacer keeps its layout height.
        statusBarHeight = UtilBox.getStatusBarHeight(YunDanXiangQingActivity.this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // Sets up the immersive bar with light status-bar text, keeps the keyboard from resizing
        // the layout, and tints the navigation bar with colorPrimary.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        Bundle extras = getIntent().getExtras();
        // Everything below runs only when the Intent carries extras. With none, the adapters stay
        // null and no data is loaded, so the screen remains empty.
        if (extras != null) {
            way_number = extras.getString("way_number");
            id = extras.getString("id");
            picAdapter1 = new PicAdapter1(YunDanXiangQingActivity.this, imgBeanList1);
            picAdapter2 = new PicAdapter1(YunDanXiangQingActivity.this, imgBeanList2);
            // Both grids are set to three cells per row before their adapters are attached.
            reclShouhuo.setLayoutManager(new GridLayoutManager(YunDanXiangQingActivity.this, 3)); //SpanCount 一行显示的图片数
            reclShouhuo.setAdapter(picAdapter1);
            // The tap callback gets the tapped position as updata. It rebuilds the whole preview
            // list from imgBeanList1, so the preview opens on that image and the user can swipe
            // through the rest.
            picAdapter1.setOnItem(new OnItem() {
                @Override
                public void onitemclick(final int updata, int viewid) {
                    List<ImageInfo> infoList = new ArrayList<>();
                    for (int i = 0; i < imgBeanList1.size(); i++) {
                        ImageInfo info = new ImageInfo();
                        // The same decoded URL is used as both the origin and the thumbnail. The
                        // AlwaysThumb strategy then loads that URL without a separate full-size
                        // step.
                        info.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                        info.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                        infoList.add(info);
                    }
                    ImagePreview.getInstance().setIndex(updata)
                            .setContext(YunDanXiangQingActivity.this)
                            .setImageInfoList(infoList)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .setShowDownButton(false)
                            .setShowIndicator(true).start();
                }
            });
            reclHuidan.setLayoutManager(new GridLayoutManager(YunDanXiangQingActivity.this, 3)); //SpanCount 一行显示的图片数
            reclHuidan.setAdapter(picAdapter2);
            // Same preview logic as the first grid, but built from imgBeanList2.
            picAdapter2.setOnItem(new OnItem() {
                @Override
                public void onitemclick(final int updata, int viewid) {
                    List<ImageInfo> infoList = new ArrayList<>();
                    for (int i = 0; i < imgBeanList2.size(); i++) {
                        ImageInfo info = new ImageInfo();
                        info.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(i).getPathUrl()));
                        info.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(i).getPathUrl()));
                        infoList.add(info);
                    }
                    ImagePreview.getInstance().setIndex(updata)
                            .setContext(YunDanXiangQingActivity.this)
                            .setImageInfoList(infoList)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .setShowDownButton(false)
                            .setShowIndicator(true).start();
                }
            });
            // Loading starts only after both adapters exist, because the success callback adds
            // images to them.
            getData();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_beizhu, R.id.ll_tianxie_beizhu, 2131231925, 2131231996})
    public void onClick(View view) {
        // iv_back closes the screen; tv_qianshou starts the sign-off. The two remark cases switch
        // between the edit panel llTianxieBeizhu and the display panel llBeizhu.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_qianshou:
                qianShou();
                break;
            case R.id.iv_beizhu:
                // Copies the edited remark into tvBeizhu. An empty field clears the text view, so
                // no stale value stays behind.
                if (TextUtils.isEmpty(etBeizhu.getText())) {
                    tvBeizhu.setText("");
                } else {
                    tvBeizhu.setText("" + etBeizhu.getText().toString());
                }
                // Clicking iv_beizhu shows the edit panel. Clicking ll_tianxie_beizhu reverses
                // this and shows the display panel again.
                llTianxieBeizhu.setVisibility(View.VISIBLE);
                llBeizhu.setVisibility(View.GONE);
                break;
            case R.id.ll_tianxie_beizhu:
                llTianxieBeizhu.setVisibility(View.GONE);
                llBeizhu.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void getData() {
        // The shared dialog is set up again before each request, so its hint text matches the
        // current action.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        // The detail endpoint takes way_number and id as form parameters.
        HttpParams params = new HttpParams();
        params.put("way_number", way_number);
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.wlctrainsydxq, YunDanXiangQingActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "运单详情成功" + response.body());
                // Code 1 means success. Any other code shows the server's msg as a toast and
                // leaves the views unchanged.
                yunDanXiangQingBean = new Gson().fromJson(response.body(), YunDanXiangQingBean.class);
                if (yunDanXiangQingBean.getCode() == 1) {
                    // Way_state "11" hides the sign-off button. In every other state, it keeps
                    // whatever visibility the layout gave it.
                    if (yunDanXiangQingBean.getData().getWay_state().equals("11")) {
                        tvQianshou.setVisibility(View.GONE);
                    }
                    llQitaXinxi.setVisibility(View.VISIBLE);
                    llQita.setVisibility(View.GONE);
                    // Keeps the waybill's own id for qianShou. Until this line runs, yd_id is
                    // null.
                    yd_id = yunDanXiangQingBean.getData().getId();
                    String number = "" + yunDanXiangQingBean.getData().getNum();
                    // The receipt flag is turned into text before the switch. "1" ticks the box
                    // and shows num; "2" unticks it and clears the field. Any other value leaves
                    // both views as they were, and the field is disabled only in these two cases.
                    String receipt = yunDanXiangQingBean.getData().getIs_receipt() + "";
                    switch (receipt) {
                        case "1":
                            ivHuidan.setImageResource(R.mipmap.checked);
                            etHuidan.setEnabled(false);
                            etHuidan.setText(number);
                            break;
                        case "2":
                            ivHuidan.setImageResource(R.mipmap.unchecked);
                            etHuidan.setEnabled(false);
                            etHuidan.setText("");
                            break;
                    }
                    tvHuoming.setText(yunDanXiangQingBean.getData().getWay_name() + "");
                    tvHuowuFangshi.setText(yunDanXiangQingBean.getData().getWay_packing() + "");
                    // Names and phone numbers are passed through UtilBox helpers before display;
                    // they are not shown raw.
                    etFahuoName.setText(UtilBox.chineseName(yunDanXiangQingBean.getData().getWay_consignor() + ""));
                    etFahuoPhone.setText(UtilBox.hidePhone(yunDanXiangQingBean.getData().getWay_delivery_tel() + ""));
                    etShouhuoName.setText(UtilBox.chineseName(yunDanXiangQingBean.getData().getWay_shr() + ""));
                    etShouhuoPhone.setText(UtilBox.hidePhone(yunDanXiangQingBean.getData().getWay_consignee_tel() + ""));
                    etZhidanfei.setText(yunDanXiangQingBean.getData().getZdf() + "");
                    // The check runs on the value with "" appended, so only an empty string hides
                    // the sender address row. The receiver address row below follows the same
                    // rule.
                    if (TextUtils.isEmpty(yunDanXiangQingBean.getData().getWay_address() + "")) {
                        rlFahuo.setVisibility(View.GONE);
                    } else {
                        rlFahuo.setVisibility(View.VISIBLE);
                        tvFahuoDizhi.setText(yunDanXiangQingBean.getData().getWay_address() + "");
                    }
                    if (TextUtils.isEmpty(yunDanXiangQingBean.getData().getWay_shaddress() + "")) {
                        rlShouhuo.setVisibility(View.GONE);
                    } else {
                        rlShouhuo.setVisibility(View.VISIBLE);
                        etShouhuoDizhi.setText(yunDanXiangQingBean.getData().getWay_shaddress() + "");
                    }

                    tvZhongdian.setText(yunDanXiangQingBean.getData().getWay_unload() + "");
                    tvJingyou.setText(yunDanXiangQingBean.getData().getWay_receiving() + "");
                    // Most money fields go through UtilBox.removeZero before display. Here and for
                    // the insurance fee, the "" is appended after the call, not before it.
                    etYunfei.setText(UtilBox.removeZero(yunDanXiangQingBean.getData().getWay_freight()) + "");
                    etHuikou.setText(UtilBox.removeZero(yunDanXiangQingBean.getData().getWay_rebates() + ""));
                    etDaishouHuokuan.setText(UtilBox.removeZero(yunDanXiangQingBean.getData().getWay_cod() + ""));
                    etZhongzhuanfei.setText(UtilBox.removeZero(yunDanXiangQingBean.getData().getWay_transit() + ""));
                    etWaizhuanfei.setText(UtilBox.removeZero(yunDanXiangQingBean.getData().getWay_other_charge() + ""));
                    etDuanbo.setText(UtilBox.removeZero(yunDanXiangQingBean.getData().getWay_dropoff_charge() + ""));
                    etTihuo.setText(UtilBox.removeZero(yunDanXiangQingBean.getData().getWay_pickup_charge() + ""));
                    etXieche.setText(UtilBox.removeZero(yunDanXiangQingBean.getData().getWay_unloading_charge() + ""));
                    etBaojia.setText(UtilBox.removeZero(yunDanXiangQingBean.getData().getWay_insurance() + ""));
                    etBaojiafei.setText(UtilBox.removeZero(yunDanXiangQingBean.getData().getWay_insurance_charge()) + "");
                    etSiji.setText(yunDanXiangQingBean.getData().getThsjxm() + "");
                    etChepai.setText(yunDanXiangQingBean.getData().getThsjch() + "");
                    etShouji.setText(yunDanXiangQingBean.getData().getThsjsjh() + "");
                    String is_myf = "" + yunDanXiangQingBean.getData().getIs_myf();
                    // Is_myf "2" shows the selected free-freight icon; every other value,
                    // including null, shows the unselected one.
                    switch (is_myf) {
                        case "2":
                            ivMianYunfei.setImageResource(R.mipmap.select);
                            break;
                        default:
                            ivMianYunfei.setImageResource(R.mipmap.select_no);
                            break;
                    }

                    String delivery = "" + yunDanXiangQingBean.getData().getWay_delivery_type();
                    // Delivery type "1" means 送货 and fills the delivery fee from snshf; "2" means
                    // 自提 and leaves the fee empty. Both cases lock the fee field. Any other value
                    // sets nothing.
                    switch (delivery) {
                        case "1":
                            tvFuhuoFangshi.setText("送货");
                            etSonghuofei.setText(UtilBox.removeZero(yunDanXiangQingBean.getData().getSnshf() + ""));
                            etSonghuofei.setEnabled(false);
                            break;
                        case "2":
                            tvFuhuoFangshi.setText("自提");
                            etSonghuofei.setEnabled(false);
                            break;
                    }
                    // Freight payment types 1 to 6 map to six fixed labels; any other value leaves
                    // the layout's text in place.
                    switch (yunDanXiangQingBean.getData().getWay_freight_type() + "") {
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
                    etZhuandanfei.setText(UtilBox.removeZero(yunDanXiangQingBean.getData().getTransfer_fee() + ""));
                    etJianshu.setText(yunDanXiangQingBean.getData().getWay_num() + "");
                    etZhongliang.setText(yunDanXiangQingBean.getData().getWay_weight() + "");
                    etTiji.setText(yunDanXiangQingBean.getData().getWay_volume() + "");
                    // The remark goes into the edit field, and the display panel is shown. Tapping
                    // iv_beizhu later copies it into tvBeizhu.
                    etBeizhu.setText(yunDanXiangQingBean.getData().getRemark() + "");
                    llTianxieBeizhu.setVisibility(View.GONE);
                    llBeizhu.setVisibility(View.VISIBLE);
                    // The total uses removeZero2, not the removeZero used by the other money
                    // fields.
                    tvAllPrice.setText(UtilBox.removeZero2(yunDanXiangQingBean.getData().getFooting() + ""));

                    // A comma list such as "a.jpg,b.jpg" gives two ImgBeans. Each keeps the raw
                    // name as path and fileBaseUrl plus that name as pathUrl, which the preview
                    // later decodes.
                    if (yunDanXiangQingBean.getData().getPhoto_path() != null && !TextUtils.isEmpty(yunDanXiangQingBean.getData().getPhoto_path())) {
                        String[] arr1 = yunDanXiangQingBean.getData().getPhoto_path().split(",");
                        for (int i = 0; i < arr1.length; i++) {
                            ImgBean imgBean = new ImgBean();
                            imgBean.setPath(arr1[i]);
                            imgBean.setPathUrl(MyUrl.fileBaseUrl + arr1[i]);
                            imgBeanList2.add(imgBean);
                        }
                        // The filled list is handed to the adapter only when photo_path is
                        // non-empty. Otherwise the grid keeps its empty list.
                        picAdapter2.addData(imgBeanList2);
                    }
                    // Same splitting as above, but shouhuo_img fills imgBeanList1 for the
                    // reclShouhuo grid.
                    if (yunDanXiangQingBean.getData().getShouhuo_img() != null && !TextUtils.isEmpty(yunDanXiangQingBean.getData().getShouhuo_img())) {
                        String[] arr2 = yunDanXiangQingBean.getData().getShouhuo_img().split(",");
                        for (int i = 0; i < arr2.length; i++) {
                            ImgBean imgBean = new ImgBean();
                            imgBean.setPath(arr2[i]);
                            imgBean.setPathUrl(MyUrl.fileBaseUrl + arr2[i]);
                            imgBeanList1.add(imgBean);
                        }
                        picAdapter1.addData(imgBeanList1);
                    }


                } else {
                    ToastUtils.showShortToast(YunDanXiangQingActivity.this, yunDanXiangQingBean.getMsg());
                }
                // Dismissed in both the success branch and the failure branch of the code check.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // A network or HTTP failure only logs and closes the dialog. Nothing is shown to
                // the user and no view changes.
                LogUtils.d("ssssss", "运单详情失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Waybill id from the last successful getData; qianShou sends it as yd_id.
     */
    String yd_id;

    /**
     * Sends the sign-off for the waybill now on screen, using id from the Intent and yd_id from
     * the detail response.
     */
    private void qianShou() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        // id identifies the transport sheet and yd_id identifies the waybill; the sign-off request
        // carries both.
        HttpParams params = new HttpParams();
        params.put("id", id); //运输单id
        params.put("yd_id", yd_id);  //运单ID
        OkGoUtils.normalRequest(MyUrl.qs, YunDanXiangQingActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "签收成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                // On code 1, the FreshMsg event lets subscribers refresh before this screen
                // finishes. Any other code keeps the screen open and shows the server message.
                if (sucessBean.getCode() == 1) {
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                } else {
                    ToastUtils.showShortToast(YunDanXiangQingActivity.this, sucessBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // Failure only logs the body and closes the dialog, so the user can tap sign-off
                // again.
                LogUtils.d("ssssss", "签收失败" + response.body());
                dialog.dismiss();
            }
        });
    }
}
