/*
 * Shows a read-only detail view of one waybill. onCreate reads the waybill number from the intent
 * extras, sets up two three-column photo grids and calls getData, which posts that number to the
 * order-detail endpoint behind a loading dialog. On a success code the response is parsed with
 * Gson and copied into the bound views and several string fields, and its comma-separated photo
 * paths fill the two image lists behind the grids. getData also starts jiGouXiangQingDao with the
 * unload organisation id; that second request fills zhongDao, which the question-mark icon shows
 * in a popup from onClick. Tapping a photo opens a full-screen preview of every photo in its grid,
 * starting at the tapped one.
 */
package com.example.udaochengpeiche.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.example.udaochengpeiche.adapter.PicAdapter2;
import com.example.udaochengpeiche.bean.ImgBean;
import com.example.udaochengpeiche.bean.JiGouXiangQingBean;
import com.example.udaochengpeiche.bean.OrderDetailsBean;
import com.example.udaochengpeiche.dialogs.JingYouPoPup;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.JSONEncodeUtil;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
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

import razerdp.basepopup.BasePopupWindow;

public class OrderDetailsActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_chepai)
    TextView etChepai;
    @BindView(R.id.tv_checi)
    TextView tvCheci;
    @BindView(R.id.tv_kaidanren)
    TextView tvKaidanren;
    @BindView(R.id.tv_kaidan_shijian)
    TextView tvKaidanShijian;
    @BindView(R.id.iv_huidan)
    ImageView ivHuidan;
    @BindView(R.id.et_huidan)
    EditText etHuidan;
    @BindView(R.id.ll_dianzidan)
    LinearLayout llDianzidan;
    @BindView(R.id.ll_fahuo)
    LinearLayout llFahuo;
    @BindView(R.id.ll_shouhuo)
    LinearLayout llShouhuo;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_huoming)
    TextView tvHuoming;
    @BindView(R.id.rl_huoming)
    RelativeLayout rlHuoming;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.rl_baozhuang)
    RelativeLayout rlBaozhuang;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.recl_shouhuo)
    RecyclerView reclShouhuo;
    @BindView(R.id.recl_huidan)
    RecyclerView reclHuidan;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.iv_beizhu)
    ImageView ivBeizhu;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.et_shouhuo_name)
    TextView etShouhuoName;
    @BindView(R.id.iv_wenhao)
    ImageView ivWenhao;
    @BindView(R.id.ll_zhongdian)
    LinearLayout llZhongdian;
    @BindView(R.id.et_shouhuo_phone)
    TextView etShouhuoPhone;
    @BindView(R.id.iv_shou_phone)
    LottieAnimationView ivShouPhone;
    @BindView(R.id.tv_fahuo_dizhi)
    TextView tvFahuoDizhi;
    @BindView(R.id.rl_fuhuo_fangshi)
    RelativeLayout rlFuhuoFangshi;
    @BindView(R.id.rl_yunfei_fangshi)
    RelativeLayout rlYunfeiFangshi;
    @BindView(R.id.tv_fuhuo_fangshi)
    TextView tvFuhuoFangshi;
    @BindView(R.id.et_yunfei)
    TextView etYunfei;
    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.et_duanbo)
    EditText etDuanbo;
    @BindView(R.id.et_zhuandanfei)
    EditText etZhuandanfei;
    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.et_xieche)
    EditText etXieche;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;
    @BindView(R.id.ll_yixingjian)
    LinearLayout llYixingjian;
    @BindView(R.id.iv_yixing)
    ImageView ivYixing;
    @BindView(R.id.rl_fahuo)
    RelativeLayout rlFahuo;
    @BindView(R.id.rl_shouhuo)
    RelativeLayout rlShouhuo;
    @BindView(R.id.et_fahuo_name)
    TextView etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    TextView etFahuoPhone;
    @BindView(R.id.iv_fa_phone)
    LottieAnimationView ivFaPhone;
    @BindView(R.id.et_shouhuo_dizhi)
    TextView etShouhuoDizhi;
    @BindView(R.id.tv_zhongdian)
    TextView tvZhongdian;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_mian_yunfei)
    ImageView ivMianYunfei;
    @BindView(R.id.tv_fa)
    TextView tvFa;
    @BindView(R.id.ll_mian_yunfei)
    LinearLayout llMianYunfei;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.ll_qita_xinxi)
    LinearLayout llQitaXinxi;
    @BindView(R.id.rl_qita_xinxi)
    RelativeLayout rlQitaXinxi;
    @BindView(R.id.tv_qita_xinxi)
    TextView tvQitaXinxi;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_siji)
    TextView etSiji;
    @BindView(R.id.et_shouji)
    TextView etShouji;
    @BindView(R.id.ll_qita)
    LinearLayout llQita;
    @BindView(R.id.hamAnimaImg)
    LottieAnimationView hamAnimaImg;
    @BindView(R.id.tv_huowu_fangshi)
    TextView tvHuowuFangshi;
    @BindView(R.id.ll_guiji)
    LinearLayout llGuiji;
    @BindView(R.id.ll_jingyou)
    LinearLayout llJingyou;
    /**
     * Waybill number taken from the extras; it is the only parameter sent to the order-detail
     * endpoint.
     */
    String way_number = "";

    String way_route_id = "";//途经路线
    String way_network_id = "";//目的网点
    String way_unload_id = "";//卸货机构
    String way_unload = "";//卸货机构
    /**
     * Receipt flag kept as text and overwritten from the response: "1" shows the checked icon with
     * way_numbes in etHuidan, and "2" shows the unchecked icon with an empty field.
     */
    String is_receipt = "2";
    String way_delivery = "";//收货机构
    /**
     * Overwritten from the response; "1" selects the delivery label and fills the delivery fee,
     * and "2" selects the self-pickup label.
     */
    String way_delivery_type = "2";
    String way_freight_type = "1";//运费方式
    String way_name = "";//货物名称
    String way_packing = "";//货物包装
    String way_fhrhyh = "";
    String way_address = "";//发货地址
    String way_fhrsfz = "";
    String way_shrhyh = "";
    String way_shaddress = "";//收货地址
    String way_shrsfzh = "";
    /**
     * Created in onCreate, configured and shown in getData, and dismissed by both of its
     * callbacks.
     */
    ZLoadingDialog dialog;
    /**
     * picAdapter1 backs reclShouhuo over imgBeanList1, and picAdapter2 backs reclHuidan over
     * imgBeanList2.
     */
    PicAdapter2 picAdapter1, picAdapter2;
    /**
     * Read once in onCreate and used only to size the spacer view.
     */
    int statusBarHeight;
    int luYouType = 0;
    String baoJiaBiLi = "1";
    String snshf = "0";
    /**
     * Taken from the response's num field and shown in etHuidan only when is_receipt is "1".
     */
    String way_numbes = "";//单号
    /**
     * These lists are shared by the adapters and the preview listeners, so the index a listener
     * receives refers to the same order; getData only appends to them.
     */
    List<ImgBean> imgBeanList1 = new ArrayList<>();
    List<ImgBean> imgBeanList2 = new ArrayList<>();
    String str;
    /**
     * Stays "" unless the extras carry the key; a non-empty value enables the zdf line in getData.
     */
    String khcklx = "";
    /**
     * Null until jiGouXiangQingDao succeeds; the iv_wenhao click does nothing while it is empty.
     */
    String zhongDao;//卸货机构详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Binding has to follow setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);

        dialog = new ZLoadingDialog(this);

        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Only a positive height resizes the spacer; with 0 the spacer keeps the height from the
        // layout.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary).init();

        Bundle b = this.getIntent().getExtras();
        // Without extras no adapter is created and no request is sent, so the grids have no
        // adapter and every field keeps its layout text.
        if (b != null) {
            way_number = b.getString("way_number");
            // The value is copied only when present, so a missing key leaves khcklx at "" rather
            // than null.
            if (b.getString("khcklx") != null) {
                khcklx = b.getString("khcklx");
            }
            // Each adapter receives the list instance that getData later appends to.
            picAdapter1 = new PicAdapter2(this, imgBeanList1);
            picAdapter2 = new PicAdapter2(this, imgBeanList2);
            reclShouhuo.setLayoutManager(new GridLayoutManager(this, 3));
            reclShouhuo.setAdapter(picAdapter1);
            // On a tap, build a preview of the whole receiving-photo list and open it at the
            // tapped position.
            picAdapter1.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int position, int type) {
                    // The list is rebuilt on every tap so the preview can page through every photo
                    // currently in the grid.
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    for (int i = 0; i < imgBeanList1.size(); i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        // Origin and thumbnail get the same decoded URL, so the AlwaysThumb
                        // strategy loads the same address the full image would use.
                        imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                        imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                        imageInfoList.add(imageInfo);
                    }
                    ImagePreview.getInstance()
                            .setIndex(position)//点开的图片下标
                            .setContext(OrderDetailsActivity.this)
                            .setImageInfoList(imageInfoList)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .setShowDownButton(false)
                            .setShowIndicator(true)
                            .start();
                }
            });

            // The receipt grid is set up like the receiving grid but reads imgBeanList2 in its
            // listener.
            reclHuidan.setLayoutManager(new GridLayoutManager(this, 3));
            reclHuidan.setAdapter(picAdapter2);
            picAdapter2.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int position, int type) {
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    for (int i = 0; i < imgBeanList2.size(); i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(i).getPathUrl()));
                        imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(i).getPathUrl()));
                        imageInfoList.add(imageInfo);
                    }
                    ImagePreview.getInstance()
                            .setIndex(position)//点开的图片下标
                            .setContext(OrderDetailsActivity.this)
                            .setImageInfoList(imageInfoList)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                            .setEnableDragClose(true)
                            .setEnableUpDragClose(true)
                            .setShowDownButton(false)
                            .setShowIndicator(true)
                            .start();
                }
            });

            // The request is sent last so both adapters exist before its response appends to their
            // lists.
            getData(way_number);
        }

    }

    /**
     * Clicks whose view id matches none of the four cases below pass through the switch with no
     * effect.
     */
    @OnClick({2131231135, 2131231336, 2131231139, 2131231289, 2131231280, 2131231215})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_beizhu:
                // An empty note sets "" explicitly so that earlier text does not stay in the
                // display row; the editor is then hidden and the display row shown.
                if (TextUtils.isEmpty(etBeizhu.getText())) {
                    tvBeizhu.setText("");
                } else {
                    tvBeizhu.setText(etBeizhu.getText().toString());
                }
                llTianxieBeizhu.setVisibility(View.VISIBLE);
                llBeizhu.setVisibility(View.GONE);
                break;
            case R.id.ll_tianxie_beizhu:
                // Reverses the iv_beizhu step by reopening the editor; etBeizhu keeps whatever it
                // last held.
                llTianxieBeizhu.setVisibility(View.GONE);
                llBeizhu.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_wenhao:
                // No popup appears until the organisation-detail response has stored a non-empty
                // zhongDao.
                if (TextUtils.isEmpty(zhongDao)) {
                    return;
                }
                JingYouPoPup jingYouPoPup = new JingYouPoPup(this);
                jingYouPoPup.setBackground(0);
                TextView tv_text = jingYouPoPup.findViewById(R.id.tv_text);
                tv_text.setText(zhongDao);
                // The popup is anchored to ivWenhao and placed above it.
                jingYouPoPup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP).showPopupWindow(ivWenhao);
                break;
        }
    }

    /**
     * Loads one waybill by number and fills the screen; the dialog blocks the screen until either
     * callback dismisses it.
     */
    private void getData(String way_number) {
        // Touching outside cannot cancel the dialog, so it stays up until the request finishes.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("way_number", way_number);
        OkGoUtils.normalRequest(MyUrl.getBywaynumberinfo, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "运单详情成功" + response.body());
                OrderDetailsBean orderDetailsBean = new Gson().fromJson(response.body(), OrderDetailsBean.class);
                // Only code 1 fills the views; any other code skips straight to dismissing the
                // dialog and leaves the views as inflated.
                if (orderDetailsBean.getCode() == 1) {
                    // The raw response body is kept in str.
                    str = response.body();
                    // A successful load swaps the other-info sections, showing llQitaXinxi and
                    // hiding llQita.
                    llQitaXinxi.setVisibility(View.VISIBLE);
                    llQita.setVisibility(View.GONE);
                    tvCheci.setText("" + orderDetailsBean.getData().getInfo().getCcxx());
                    tvKaidanren.setText("" + orderDetailsBean.getData().getInfo().getWay_drawer());
                    // createtime is multiplied by 1000 to turn seconds into milliseconds for
                    // formatting; for example, 60 becomes 60000. The 1000L literal keeps the
                    // product in long arithmetic.
                    long creatTime = orderDetailsBean.getData().getInfo().getCreatetime() * 1000L;
                    tvKaidanShijian.setText(UtilBox.getDataStr(creatTime, "yyyy-MM-dd HH:mm"));
                    way_numbes = orderDetailsBean.getData().getInfo().getNum() + "";
                    way_network_id = orderDetailsBean.getData().getInfo().getWay_network_id() + "";
                    way_route_id = orderDetailsBean.getData().getInfo().getWay_route_id() + "";
                    is_receipt = orderDetailsBean.getData().getInfo().getIs_receipt() + "";
                    // Starts the separate organisation request with the unload id; its callback
                    // may arrive after this one has finished, so zhongDao is filled later.
                    jiGouXiangQingDao(orderDetailsBean.getData().getInfo().getWay_unload_id());
                    // Values other than "1" and "2" leave the receipt icon and etHuidan as they
                    // were.
                    switch (is_receipt) {
                        case "1":
                            ivHuidan.setImageResource(R.mipmap.checked);
                            etHuidan.setEnabled(false);
                            etHuidan.setText(way_numbes);
                            break;
                        case "2":
                            is_receipt = "2";
                            ivHuidan.setImageResource(R.mipmap.unchecked);
                            etHuidan.setEnabled(false);
                            etHuidan.setText("");
                            break;
                    }
                    way_name = orderDetailsBean.getData().getInfo().getWay_name() + "";
                    tvHuoming.setText(way_name);
                    way_packing = orderDetailsBean.getData().getInfo().getWay_packing() + "";
                    tvHuowuFangshi.setText(way_packing);
                    etFahuoName.setText(orderDetailsBean.getData().getInfo().getWay_consignor());
                    etFahuoPhone.setText(orderDetailsBean.getData().getInfo().getWay_delivery_tel());
                    etShouhuoName.setText(orderDetailsBean.getData().getInfo().getWay_shr());
                    etShouhuoPhone.setText(orderDetailsBean.getData().getInfo().getWay_consignee_tel());
                    way_fhrhyh = orderDetailsBean.getData().getInfo().getWay_fhrsfz();
                    way_address = orderDetailsBean.getData().getInfo().getWay_address();
                    way_fhrsfz = orderDetailsBean.getData().getInfo().getWay_fhrsfz();
                    way_shrhyh = orderDetailsBean.getData().getInfo().getWay_shrhyh() + "";
                    way_shaddress = orderDetailsBean.getData().getInfo().getWay_shaddress();
                    // Each address row is hidden only when its text is empty; otherwise the row is
                    // shown and filled.
                    if (TextUtils.isEmpty("" + orderDetailsBean.getData().getInfo().getWay_address())) {
                        rlFahuo.setVisibility(View.GONE);
                    } else {
                        rlFahuo.setVisibility(View.VISIBLE);
                        tvFahuoDizhi.setText("" + orderDetailsBean.getData().getInfo().getWay_address());
                    }
                    if (TextUtils.isEmpty("" + orderDetailsBean.getData().getInfo().getWay_shaddress())) {
                        rlShouhuo.setVisibility(View.GONE);
                    } else {
                        rlShouhuo.setVisibility(View.VISIBLE);
                        etShouhuoDizhi.setText("" + orderDetailsBean.getData().getInfo().getWay_shaddress());
                    }
                    way_shrsfzh = orderDetailsBean.getData().getInfo().getWay_shrsfzh();
                    way_delivery = orderDetailsBean.getData().getInfo().getWay_delivery();
                    tvZhongdian.setText(orderDetailsBean.getData().getInfo().getWay_delivery());

                    way_unload = orderDetailsBean.getData().getInfo().getWay_unload();
                    tvJingyou.setText(orderDetailsBean.getData().getInfo().getWay_unload());
                    way_unload_id = orderDetailsBean.getData().getInfo().getWay_unload_id() + "";
                    // Each amount field is passed through UtilBox.removeZero before it is
                    // displayed.
                    etYunfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_freight()));
                    etHuikou.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_rebates()));
                    etDaishouHuokuan.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_cod()));
                    etZhongzhuanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_transit()));
                    etDuanbo.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_dropoff_charge()));
                    etTihuo.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_pickup_charge()));
                    etXieche.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_unloading_charge()));
                    etBaojia.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_insurance()));
                    etBaojiafei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_insurance_charge()));
                    // The zdf value is written only when khcklx is non-empty and way_freight_type
                    // holds "1" at this point.
                    if (!TextUtils.isEmpty(khcklx)) {
                        if (way_freight_type.equals("1")) {
                            etZhuandanfei.setText(UtilBox.removeZero("" + orderDetailsBean.getData().getInfo().getZdf()));
                        }
                    }
                    etWaizhuanfei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_other_charge()));
                    way_delivery_type = orderDetailsBean.getData().getInfo().getWay_delivery_type() + "";
                    // Both known delivery types disable the fee field, but only "1" fills it from
                    // snshf; any other code leaves the label and field unchanged.
                    switch (way_delivery_type) {
                        case "1":
                            tvFuhuoFangshi.setText("送货");
                            etSonghuofei.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getSnshf()));
                            etSonghuofei.setEnabled(false);
                            break;
                        case "2":
                            tvFuhuoFangshi.setText("自提");
                            etSonghuofei.setEnabled(false);
                            break;
                    }
                    way_freight_type = orderDetailsBean.getData().getInfo().getWay_freight_type() + "";
                    // Codes 1 to 6 each map to one fixed label; any other code leaves
                    // tvYunfeiFangshi with its previous text.
                    switch (way_freight_type) {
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
                    etSiji.setText("" + orderDetailsBean.getData().getInfo().getThsjxm());
                    etChepai.setText("" + orderDetailsBean.getData().getInfo().getThsjch());
                    etShouji.setText("" + orderDetailsBean.getData().getInfo().getThsjsjh());
                    etJianshu.setText("" + orderDetailsBean.getData().getInfo().getWay_num());
                    // Weight is shown as it arrives, while volume goes through UtilBox.removeZero.
                    etZhongliang.setText(orderDetailsBean.getData().getInfo().getWay_weight() + "");
                    etTiji.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getWay_volume() + ""));
                    etBeizhu.setText(orderDetailsBean.getData().getInfo().getRemark());
                    // After a load the note editor block is visible and the display row is hidden,
                    // until the user taps iv_beizhu.
                    llTianxieBeizhu.setVisibility(View.GONE);
                    llBeizhu.setVisibility(View.VISIBLE);
                    tvAllPrice.setText(UtilBox.removeZero(orderDetailsBean.getData().getInfo().getFooting()));
                    etZhuandanfei.setText(UtilBox.removeZero("" + orderDetailsBean.getData().getInfo().getTransfer_fee()));
                    // Java matches case "2" even though default is written first; for example,
                    // "1", "0" or "null" all show select_no.
                    switch ("" + orderDetailsBean.getData().getInfo().getIs_myf()) {
                        default:
                            ivMianYunfei.setImageResource(R.mipmap.select_no);
                            break;
                        case "2":
                            ivMianYunfei.setImageResource(R.mipmap.select);
                            break;
                    }
                    // A value such as "a.jpg,b.jpg" splits into two ImgBeans; each keeps the raw
                    // path and gets a pathUrl prefixed with MyUrl.fileBaseUrl.
                    if (orderDetailsBean.getData().getInfo().getPhoto_path() != null
                            && !TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getPhoto_path())) {//回单
                        String photo_path = orderDetailsBean.getData().getInfo().getPhoto_path();
                        String[] file = photo_path.split(",");
                        for (int i = 0; i < file.length; i++) {
                            ImgBean imgBean = new ImgBean();
                            imgBean.setPath(file[i]);
                            imgBean.setPathUrl(MyUrl.fileBaseUrl + file[i]);
                            imgBeanList2.add(imgBean);
                        }
                        // The adapter is handed the same list instance it was built with.
                        picAdapter2.addData(imgBeanList2);
                    }
                    // Receiving photos follow the same split into imgBeanList1 and picAdapter1.
                    if (orderDetailsBean.getData().getInfo().getShouhuo_img() != null
                            && !TextUtils.isEmpty(orderDetailsBean.getData().getInfo().getShouhuo_img())) {//收货
                        String shouhuo_img = orderDetailsBean.getData().getInfo().getShouhuo_img();
                        String[] files = shouhuo_img.split(",");
                        for (int i = 0; i < files.length; i++) {
                            ImgBean imgBean = new ImgBean();
                            imgBean.setPath(files[i]);
                            imgBean.setPathUrl(MyUrl.fileBaseUrl + files[i]);
                            imgBeanList1.add(imgBean);
                        }
                        picAdapter1.addData(imgBeanList1);
                    }
                }
                // The dialog is dismissed whether or not the code was 1.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only logs the body and closes the dialog; no view is changed.
                LogUtils.d("ssssss", "运单详情失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the organisation detail for the given id, stores it in zhongDao and shows or hides
     * ivWenhao to match.
     */
    private void jiGouXiangQingDao(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情成功" + response.body());
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                // For any other code, zhongDao and the icon's visibility stay as they were.
                if (jiGouXiangQingBean.getCode() == 1) {
                    zhongDao = "" + jiGouXiangQingBean.getData().getMec_detailed();
                    if (TextUtils.isEmpty(zhongDao)) {
                        ivWenhao.setVisibility(View.GONE);
                    } else {
                        ivWenhao.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failure is only logged; zhongDao keeps its previous value, so the icon click
                // still does nothing while it is empty.
                LogUtils.d("ssssss", "获取机构详情失败" + response.body());
            }
        });

    }
}
