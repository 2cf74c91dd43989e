/*
 * Collects the orders passed in through the intent, totals their pieces, weight, volume, collected
 * payment and freight charges, and submits them as one posting to a chosen distribution center.
 * onCreate sums the order fields and starts two requests: fenBo fills the fee shown in tvFenbofei,
 * and fenBoZhongXin fills the center list that the picker popup shows. The confirm click checks
 * the form and adds waizhuanfei, shf and that fee into zhiFuJinE. If the total is zero it calls
 * upData at once; otherwise it first shows a fee breakdown popup. After a successful submit with a
 * nonzero amount, zhiFuBao asks for Alipay parameters for the returned order_number and doAlipay
 * starts the payment, with one loading dialog shared across these steps.
 */
package com.example.udaochengpeiche.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.FenBoZhongXinAdapter;
import com.example.udaochengpeiche.bean.FaBuHuoYuanBean;
import com.example.udaochengpeiche.bean.FenBoZhongXinBean;
import com.example.udaochengpeiche.bean.JiSuanYunFeiBean;
import com.example.udaochengpeiche.bean.MyOrderBean;
import com.example.udaochengpeiche.bean.ZhiFuBaoBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.dialogs.FaBuHuoYuanZhiFuPopup;
import com.example.udaochengpeiche.dialogs.FenBoPoPup;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.views.HeightLimitRecyclerView;
import com.example.udaochengpeiche.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tsy.sdk.pay.alipay.Alipay;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class FaBuHuoYuan1Activity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Measured in onCreate and used as the height of the views spacer, so the content starts below
     * the status bar; a value of 0 or less leaves the spacer at its layout height.
     */
    int statusBarHeight;
    @BindView(R.id.tv_xianfu_yunfei)
    TextView tvXianfuYunfei;
    @BindView(R.id.tv_daofu_yunfei)
    TextView tvDaofuYunfei;
    @BindView(R.id.tv_fenbo_zhongxin)
    TextView tvFenboZhongxin;
    @BindView(R.id.ll_fenbo_zhongxin)
    LinearLayout llFenboZhongxin;
    @BindView(R.id.et_daoda)
    EditText etDaoda;
    @BindView(R.id.et_shifa)
    EditText etShifa;
    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.et_shoujihao)
    EditText etShoujihao;
    @BindView(R.id.et_chepaihao)
    EditText etChepaihao;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.views)
    View views;
    /**
     * Replaced by the "data" extra in onCreate, so it stays empty when the activity starts without
     * extras; its order sets the order of the ydh list built in upData.
     */
    List<MyOrderBean.DataDTO.DataDT1> dataDT1List1 = new ArrayList<>();
    @BindView(R.id.tv_piaoshu)
    EditText tvPiaoshu;
    @BindView(R.id.tv_jianshu)
    EditText tvJianshu;
    @BindView(R.id.tv_zhongliang)
    EditText tvZhongliang;
    @BindView(R.id.tv_tiji)
    EditText tvTiji;
    @BindView(R.id.et_huokuan)
    TextView etHuokuan;
    @BindView(R.id.et_waizhuanfei)
    TextView etWaizhuanfei;
    @BindView(R.id.et_zhuandanfei)
    TextView etZhuandanfei;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    /**
     * Filled asynchronously by fenBoZhongXin; the picker adapter wraps this same list, so opening
     * the picker before that request returns shows no items.
     */
    List<FenBoZhongXinBean.DataDTO> dataDTOList = new ArrayList<>();
    @BindView(R.id.tv_fenbofei)
    TextView tvFenbofei;


    /**
     * Totals computed once in onCreate. fenBo sends these fields, while upData sends the text of
     * the matching EditTexts, which the user may have changed.
     */
    int jianShu = 0;
    double zl = 0;
    double tj = 0;
    int ps = 0;
    @BindView(R.id.rl_fenbo_zhongxin)
    RelativeLayout rlFenboZhongxin;
    /**
     * Set only by picking an item in the center popup; while it is empty, confirming stops at the
     * first check.
     */
    String fbzx_id;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    /**
     * onCreate sets this to 3 right after checking rbZhifubao, and upData sends it as zf_type.
     */
    int zhifuType = 1;
    @BindView(R.id.rg_3)
    RadioGroup rg3;
    /**
     * Sums of hj split by freight_type: orders of type 1 add to daofu, every other type adds to
     * xianfu.
     */
    double daofu = 0;
    double xianfu = 0;
    /**
     * Integer sum taken only from orders whose freight_type is not 1; it is part of the amount
     * charged at confirm time.
     */
    int waizhuanfei = 0;
    @BindView(R.id.tv_songhuofei)
    TextView tvSonghuofei;
    /**
     * Sum of zdf over orders of freight_type 1; upData sends it truncated to an int.
     */
    double zhuandanfei = 0;
    /**
     * Amount to pay, computed when confirming. Zero means the posting is submitted without
     * payment; the tv_zhifu button reuses the last value.
     */
    int zhiFuJinE = 0;
    int hk;
    int kfwfwzf;
    int kfwfzdf;
    int shf;
/**
 * Stays empty until upData succeeds with a nonzero amount. zhiFuBao always sends it, so a payment
 * request is only tied to an order after that point.
 */
String order_number="";
@BindView(R.id.ll_zhifu)
        LinearLayout llZhifu;
@BindView(R.id.tv_zhifu)
        TextView tvZhifu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_huo_yuan1);
        ButterKnife.bind(this);
        // Created before anything else because upData and zhiFuBao each reconfigure and show this
        // one instance.
        dialog = new ZLoadingDialog(FaBuHuoYuan1Activity.this);
        statusBarHeight = UtilBox.getStatusBarHeight(FaBuHuoYuan1Activity.this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataDT1List1 = (List<MyOrderBean.DataDTO.DataDT1>) bundle.getSerializable("data");
            // Each order is sorted by freight_type. For example, order A (type 1, hj 12.5, zdf 3)
            // and order B (type 2, hj 20, way_other_charge 4, shf 6) give daofu 12.5, zhuandanfei
            // 3, xianfu 20, waizhuanfei 4 and shf 6.
            for (int i = 0; i < dataDT1List1.size(); i++) {
                if (!TextUtils.isEmpty(dataDT1List1.get(i).getZl())) {
                    // zl is a double, so fractional weights are kept. For example, weights 2.7
                    // and 2.7 give 5.4.
                    zl += Double.parseDouble(dataDT1List1.get(i).getZl());
                }
                if (!TextUtils.isEmpty(dataDT1List1.get(i).getTj())) {
                    tj += Double.parseDouble(dataDT1List1.get(i).getTj());
                }
                // js and dshk are parsed without an empty check, so every order has to carry
                // integer text in both; an empty or decimal value throws NumberFormatException
                // here.
                jianShu += Integer.parseInt(dataDT1List1.get(i).getJs());
                hk += Integer.parseInt(dataDT1List1.get(i).getDshk());
                if (dataDT1List1.get(i).getFreight_type() == 1) {
                    daofu += Double.parseDouble(dataDT1List1.get(i).getHj());

                } else {
                    xianfu += Double.parseDouble(dataDT1List1.get(i).getHj());
                }

                // Empty charge fields are skipped here, but zdf and kfwfzdf below are parsed
                // unconditionally for type 1 orders.
                if (dataDT1List1.get(i).getFreight_type() != 1) {
                    if (!TextUtils.isEmpty(dataDT1List1.get(i).getWay_other_charge())) {
                        waizhuanfei += Integer.parseInt(dataDT1List1.get(i).getWay_other_charge());
                    }
                    if (!TextUtils.isEmpty(dataDT1List1.get(i).getKfwfwzf())) {
                        kfwfwzf += Integer.parseInt(dataDT1List1.get(i).getKfwfwzf());
                    }
                    if (!TextUtils.isEmpty(dataDT1List1.get(i).getShf())) {
                        shf += Integer.parseInt(dataDT1List1.get(i).getShf());
                    }

                }
                if (dataDT1List1.get(i).getFreight_type() == 1) {

                    zhuandanfei += Integer.parseInt(dataDT1List1.get(i).getZdf());
                    kfwfzdf += Integer.parseInt(dataDT1List1.get(i).getKfwfzdf());
                }
            }
            // The ticket count is simply the number of orders received.
            ps = dataDT1List1.size();
        }
        // Rounds to two decimals. Locale.US keeps a dot separator so Double.parseDouble can read
        // the text back; for example, 0.1 + 0.2 = 0.30000000000000004 becomes "0.30" and then 0.3.
        DecimalFormat decimalFormat2 = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        daofu = Double.parseDouble(decimalFormat2.format(daofu));
        xianfu = Double.parseDouble(decimalFormat2.format(xianfu));
        zhuandanfei = Double.parseDouble(decimalFormat2.format(zhuandanfei));
        // Name, phone and plate start from values stored in SharedPreferences, so the user usually
        // only needs to check them.
        etXingming.setText(SharedPreferenceUtil.getStringData(MyUrl.printerPersonal));
        etShoujihao.setText(SharedPreferenceUtil.getStringData(MyUrl.jiGouDianHua));
        etChepaihao.setText(SharedPreferenceUtil.getStringData(MyUrl.chePai));

        tvDaofuYunfei.setText(UtilBox.removeZero2(daofu + ""));
        tvXianfuYunfei.setText(UtilBox.removeZero2(xianfu + ""));
        tvPiaoshu.setText(ps + "");
        tvJianshu.setText(jianShu + "");
        tvZhongliang.setText(UtilBox.removeZero2(zl + ""));
        tvTiji.setText(UtilBox.removeZero2(tj + ""));
        etHuokuan.setText(UtilBox.removeZero2(hk + ""));
        etWaizhuanfei.setText(UtilBox.removeZero2(waizhuanfei + ""));
        etZhuandanfei.setText(UtilBox.removeZero2(zhuandanfei + ""));
        tvSonghuofei.setText(shf + "");
        // fenBo reads zl, jianShu and tj, so it must run after the loop above has finished summing
        // them.
        fenBo();
        // rbZhifubao is checked in code, and zhifuType is set to match it.
        rbZhifubao.setChecked(true);
        zhifuType = 3;
        fenBoZhongXin();
    }

    @OnClick({R.id.iv_back, R.id.rl_fenbo_zhongxin, R.id.rb_zhifubao, R.id.rb_weixin, R.id.tv_queren,R.id.tv_zhifu})
    public void onClick(View view) {
        switch (view.getId()) {
            // Retries payment using the zhiFuJinE and order_number left by the last successful
            // submit; isFastClick drops rapid repeat taps.
            case R.id.tv_zhifu:if(!UtilBox.isFastClick()){
                zhiFuBao(zhiFuJinE+"");
            }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_fenbo_zhongxin:


                // A new popup and adapter are built on every tap, each showing whatever
                // dataDTOList holds at that moment.
                FenBoPoPup fenBoPoPup = new FenBoPoPup(FaBuHuoYuan1Activity.this);
                HeightLimitRecyclerView recl = fenBoPoPup.findViewById(R.id.recl);
                FenBoZhongXinAdapter fenBoZhongXinAdapter = new FenBoZhongXinAdapter(FaBuHuoYuan1Activity.this, dataDTOList);
                recl.setLayoutManager(new MyLinearLayoutManager(FaBuHuoYuan1Activity.this,
                        LinearLayoutManager.VERTICAL, false));
                recl.setAdapter(fenBoZhongXinAdapter);
                fenBoZhongXinAdapter.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        tvFenboZhongxin.setText(dataDTOList.get(position).getMec_name() + "");
                        etDaoda.setText(dataDTOList.get(position).getMec_detailed() + "");
                        fbzx_id = dataDTOList.get(position).getId();
                        fenBoPoPup.dismiss();
                    }
                });
                fenBoPoPup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                        .showPopupWindow(rlFenboZhongxin);
                break;
            case R.id.tv_queren:
                // Checks run in a fixed order; the first empty field shows its toast and returns,
                // so only one message appears per tap.
                if (TextUtils.isEmpty(fbzx_id)) {
                    ToastUtils.showShortToast(FaBuHuoYuan1Activity.this, "请选择分拨中心");
                    return;
                }

                if (TextUtils.isEmpty(etShifa.getText())) {
                    ToastUtils.showShortToast(FaBuHuoYuan1Activity.this, "请填写始发地点");
                    return;
                }

                if (TextUtils.isEmpty(etDaoda.getText())) {
                    ToastUtils.showShortToast(FaBuHuoYuan1Activity.this, "请填写到达目的地");
                    return;
                }

                if (TextUtils.isEmpty(etXingming.getText())) {
                    ToastUtils.showShortToast(FaBuHuoYuan1Activity.this, "请填写姓名");
                    return;
                }

                if (TextUtils.isEmpty(etShoujihao.getText())) {
                    ToastUtils.showShortToast(FaBuHuoYuan1Activity.this, "请填写手机号");
                    return;
                }

                if (TextUtils.isEmpty(etChepaihao.getText())) {
                    ToastUtils.showShortToast(FaBuHuoYuan1Activity.this, "请填写车牌号");
                    return;
                }
                // The fee is read from its text. An empty text counts as 0, and the text has to be
                // an integer, such as the "0" that fenBo writes on a failed code.
                int fb_money=0;
                if(!TextUtils.isEmpty(tvFenbofei.getText().toString())){
                    fb_money = Integer.parseInt(tvFenbofei.getText().toString());
                }
                // For example, waizhuanfei 10, shf 5 and fee 20 give 35, which opens the breakdown
                // popup; 0 + 0 + 0 submits without it.
                zhiFuJinE = waizhuanfei + shf + fb_money;
                if (!UtilBox.isFastClick()) {
                    if (zhiFuJinE == 0) {
                        upData();
                    } else {
                        // The popup receives each part and the total as strings so it can show the
                        // breakdown.
                        FaBuHuoYuanZhiFuPopup faBuHuoYuanZhiFuPopup = new FaBuHuoYuanZhiFuPopup(FaBuHuoYuan1Activity.this,
                                waizhuanfei + "", shf + "", fb_money + "", zhiFuJinE + "","1");
                        new XPopup.Builder(FaBuHuoYuan1Activity.this).dismissOnTouchOutside(false)
                                .autoOpenSoftInput(false).asCustom(faBuHuoYuanZhiFuPopup)
                                .show();
                        faBuHuoYuanZhiFuPopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int position, int type) {
                                // Only type 2 from the popup submits, and the same fast-click
                                // guard applies again; other types leave the screen unchanged.
                                if (type == 2) {if (!UtilBox.isFastClick()){
                                    upData();
                                }

                                }
                            }
                        });

                    }
                }

                break;
        }
    }

    private void upData() {
        // Disabled here and enabled again only when the request fails or returns a non-1 code,
        // which blocks a second submit while one is running.
        tvQueren.setEnabled(false);
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)////设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))//设置背景色
                .show();
        String ydh = "";
        // Joins the cpydh values with commas in list order; for example, orders "A1" and "B2" give
        // "A1,B2".
        for (int i = 0; i < dataDT1List1.size(); i++) {
            if (i == 0) {

                ydh = dataDT1List1.get(i).getCpydh() + "";
            } else {
                ydh += ",";
                ydh += dataDT1List1.get(i).getCpydh();
            }
        }
        HttpParams params = new HttpParams();
        params.put("sf", etShifa.getText().toString(), new boolean[0]);
        params.put("dd", etDaoda.getText().toString(), new boolean[0]);
        params.put("zdwlcuser_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        params.put("user_name", etXingming.getText().toString(), new boolean[0]);
        params.put("wlccph", etChepaihao.getText().toString(), new boolean[0]);
        params.put("wlcsjh", etShoujihao.getText().toString(), new boolean[0]);
        params.put("yf", "0", new boolean[0]);
        params.put("dshk", etHuokuan.getText().toString(), new boolean[0]);
        params.put("js", tvJianshu.getText().toString(), new boolean[0]);
        params.put("zl", tvZhongliang.getText().toString(), new boolean[0]);
        params.put("tj", tvTiji.getText().toString(), new boolean[0]);
        params.put("ydh", ydh, new boolean[0]);
        params.put("bz", etBeizhu.getText().toString(), new boolean[0]);

        params.put("ps", ps + "", new boolean[0]);
        params.put("fb_type", 2 + "", new boolean[0]);
        // Sends the same text that fb_money was parsed from in onClick, so the server receives the
        // fee the user was charged.
        params.put("fb_money", tvFenbofei.getText().toString(), new boolean[0]);
        params.put("fbzx_id", fbzx_id, new boolean[0]);
        params.put("fbzx_name", tvFenboZhongxin.getText().toString(), new boolean[0]);


        params.put("zf_type", zhifuType+ "", new boolean[0]);
        // The (int) casts truncate. For example, daofu 12.75 is sent as "12", and zhuandanfei is
        // cut the same way.
        params.put("df_yf", (int)daofu + "", new boolean[0]);
        params.put("xf_yf", (int)xianfu + "", new boolean[0]);
        params.put("wzf", waizhuanfei + "", new boolean[0]);
        params.put("zdf", (int)zhuandanfei + "", new boolean[0]);
        params.put("kfwfwzf", kfwfwzf + "", new boolean[0]);
        params.put("kfwfzdf", kfwfzdf + "", new boolean[0]);
        params.put("shf", shf + "", new boolean[0]);

        OkGoUtils.normalRequest(MyUrl.wlcfbcytj, FaBuHuoYuan1Activity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "发布货源成功" + response.body());
                FaBuHuoYuanBean faBuHuoYuanBean = new Gson().fromJson(response.body(), FaBuHuoYuanBean.class);
                // On code 1, a FreshMsg event is posted so other screens listening on EventBus can
                // reload before this screen finishes or moves on to payment.
                if (faBuHuoYuanBean.getCode() == 1) {
                    EventBus.getDefault().post(new FreshMsg(""));
                    // A zero amount ends here. Otherwise the confirm button is swapped for the pay
                    // button, and order_number is saved before zhiFuBao runs, because that request
                    // sends it.
                    if(zhiFuJinE==0){
                        ToastUtils.showShortToast(FaBuHuoYuan1Activity.this, faBuHuoYuanBean.getMsg());
                        finish();
                    }else{
                        tvQueren.setVisibility(View.GONE);
                        tvZhifu.setVisibility(View.VISIBLE);
                        // Dismissed before zhiFuBao shows the same dialog again with its own
                        // settings.
                        dialog.dismiss();
order_number=faBuHuoYuanBean.getData().getOrder_number();
zhiFuBao(zhiFuJinE+"");
                    }

                } else {
                    // A non-1 code restores the confirm button and shows the server's message.
                    tvQueren.setEnabled(true);
                    dialog.dismiss();
                    ToastUtils.showShortToast(FaBuHuoYuan1Activity.this, faBuHuoYuanBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "发布货源失败" + response.body());
                // A network error only restores the button and hides the dialog, with no message
                // to the user.
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }

        });

    }

    private void fenBo() {
        HttpParams params = new HttpParams();
        // Weight goes through removeZero2, while volume is sent as the raw double text; for
        // example, tj 0.5 is sent as "0.5".
        params.put("weight", UtilBox.removeZero2(zl + ""), new boolean[0]);
        params.put("num", jianShu + "", new boolean[0]);
        params.put("volume", tj + "", new boolean[0]);


        OkGoUtils.normalRequest(MyUrl.distribution, FaBuHuoYuan1Activity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "计算分拨运费成功" + response.body());
                JiSuanYunFeiBean jiSuanYunFeiBean = new Gson().fromJson(response.body(), JiSuanYunFeiBean.class);
                // A code of 1 shows data as text. Any other code writes "0", so onClick reads a
                // zero fee. onError leaves the previous text in place.
                if (jiSuanYunFeiBean.getCode() == 1) {
                    try {
                        tvFenbofei.setText(jiSuanYunFeiBean.getData() + "");
                    } catch (Exception e) {
                    }
                } else {

                    tvFenbofei.setText("0");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "计算分拨运费失败" + response.body());
            }

        });

    }

    private void fenBoZhongXin() {
        HttpParams params = new HttpParams();
        // Sends an empty mec_name and adds whatever the server returns.
        params.put("mec_name", "", new boolean[0]);


        OkGoUtils.normalRequest(MyUrl.fbzx_lists, FaBuHuoYuan1Activity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "分拨中心成功" + response.body());
                FenBoZhongXinBean fenBoZhongXinBean = new Gson().fromJson(response.body(), FenBoZhongXinBean.class);
                if (fenBoZhongXinBean.getCode() == 1) {
                    // Appends rather than replaces; this method is called only from onCreate, so
                    // the list is filled once per activity.
                    dataDTOList.addAll(fenBoZhongXinBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "分拨中心失败" + response.body());
            }

        });

    }

    /**
     * Shared loading dialog; whichever of upData or zhiFuBao runs last sets its color and hint
     * text.
     */
    ZLoadingDialog dialog;

    private void zhiFuBao(String zhiFuJinE) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)////设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))//设置背景色
                .show();
        HttpParams params = new HttpParams();
        // The money parameter is the string passed in, which in every call here is zhiFuJinE.
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id), new boolean[0]);
        params.put("money", zhiFuJinE + "", new boolean[0]);
        params.put("cz_type", 3 + "", new boolean[0]);
        params.put("order_number", order_number, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.sparkPay, FaBuHuoYuan1Activity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "支付宝成功" + response.body());
                ZhiFuBaoBean zhiFuBaoBean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                // On code 1, the returned url is passed to doAlipay as the payment parameter
                // string. The dialog is dismissed after either branch, and also in onError.
                if (zhiFuBaoBean.getCode() == 1) {
                    doAlipay(zhiFuBaoBean.getData().getUrl());
                } else {
                    ToastUtils.showShortToast(FaBuHuoYuan1Activity.this, zhiFuBaoBean.getMsg());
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
     * Hands the parameter string to the Alipay wrapper; only one of the four callbacks below
     * decides whether the activity stays open.
     */
    private void doAlipay(String pay_param) {
        Alipay alipay = new Alipay(FaBuHuoYuan1Activity.this, pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                // After a successful payment, a refresh event is posted and the activity closes.
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new FreshMsg(""));
                FaBuHuoYuan1Activity.this.finish();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1, 2 and 3 each get their own toast text (result parse error, pay code
                // failure, network error); any other code shows a generic payment error.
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
                // A cancel still posts a refresh but keeps the activity open; the tv_zhifu button
                // stays visible, so the user can pay again for the same order_number.
                EventBus.getDefault().post(new FreshMsg(""));
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });

        alipay.doPay();
    }

}
