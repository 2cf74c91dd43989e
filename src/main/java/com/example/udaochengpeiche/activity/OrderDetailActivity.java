/*
 * Shows one order's details in read-only views, loaded from the server by the "id" extra, and
 * offers at most one server action chosen by the "types" extra. onCreate binds views, sizes the
 * status-bar spacer and sets up the receipt photo grid, then uses types to pick the visible
 * sections and build a second photo grid before calling getData. getData fills the fields, the
 * photo lists and the types-specific section, then chains jiGouXiangQing, whose address text backs
 * the question-mark popup. The action button runs zuoFei, quXiao or chengJie; on a success code
 * each posts FreshMsg("yundan") on EventBus and finishes. The fields id, types, daoZhanDiZhi and
 * the two URL lists are shared state between these steps.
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

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.PicAdapter;
import com.example.udaochengpeiche.bean.JiGouXiangQingBean;
import com.example.udaochengpeiche.bean.OrderDetailBean;
import com.example.udaochengpeiche.bean.SignForBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.dialogs.JingYouPoPup;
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

import razerdp.basepopup.BasePopupWindow;

public class OrderDetailActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_shifa)
    TextView etShifa;
    @BindView(R.id.iv_wenhao)
    ImageView ivWenhao;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_zhongdian)
    TextView etZhongdian;
    @BindView(R.id.et_fahuo_name)
    TextView etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    TextView etFahuoPhone;
    @BindView(R.id.et_shouhuo_name)
    TextView etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    TextView etShouhuoPhone;
    @BindView(R.id.et_shouhuo_dizhi)
    TextView etShouhuoDizhi;
    @BindView(R.id.ll_ziti)
    LinearLayout llZiti;
    @BindView(R.id.iv_ziti)
    ImageView ivZiti;
    @BindView(R.id.ll_songhuo)
    LinearLayout llSonghuo;
    @BindView(R.id.iv_songhuo)
    ImageView ivSonghuo;
    @BindView(R.id.rl_huoming)
    RelativeLayout rlHuoming;
    @BindView(R.id.tv_huoming)
    TextView tvHuoming;
    @BindView(R.id.rl_baozhuang)
    RelativeLayout rlBaozhuang;
    @BindView(R.id.et_baozhuang)
    TextView etBaozhuang;
    @BindView(R.id.et_jianshu)
    TextView etJianshu;
    @BindView(R.id.et_zhongliang)
    TextView etZhongliang;
    @BindView(R.id.et_tiji)
    TextView etTiji;
    @BindView(R.id.et_yunfei)
    TextView etYunfei;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.et_baojia)
    TextView etBaojia;
    @BindView(R.id.rl_yunfei_fangshi)
    RelativeLayout rlYunfeiFangshi;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.rl_fuhuo_fangshi)
    RelativeLayout rlFuhuoFangshi;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.et_chengyun)
    TextView etChengyun;
    @BindView(R.id.et_chengyun_xingming)
    TextView etChengyunXingming;
    @BindView(R.id.et_chengyun_dianhua)
    TextView etChengyunDianhua;
    @BindView(R.id.et_zhichu)
    TextView etZhichu;
    @BindView(R.id.et_shouru)
    TextView etShouru;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.ll_waizhuan_tianxie_beizhu)
    LinearLayout llWaizhuanTianxieBeizhu;
    @BindView(R.id.tv_waizhuan_beizhu)
    TextView tvWaizhuanBeizhu;
    @BindView(R.id.et_waizhuan_beizhu)
    EditText etWaizhuanBeizhu;
    @BindView(R.id.iv_waizhuan_beizhu)
    ImageView ivWaizhuanBeizhu;
    @BindView(R.id.ll_waizhuan_beizhu)
    LinearLayout llWaizhuanBeizhu;
    @BindView(R.id.recl_waizhuan)
    RecyclerView reclWaizhuan;
    @BindView(R.id.ll_yiwaizhuan)
    LinearLayout llYiwaizhuan;
    @BindView(R.id.et_xingming)
    TextView etXingming;
    @BindView(R.id.et_dianhua)
    TextView etDianhua;
    @BindView(R.id.et_shenfenzheng)
    TextView etShenfenzheng;
    @BindView(R.id.et_yingshou)
    TextView etYingshou;
    @BindView(R.id.et_shishou)
    TextView etShishou;
    @BindView(R.id.et_huikou)
    TextView etHuikou;
    @BindView(R.id.tv_zhifu_type)
    TextView tvZhifuType;
    @BindView(R.id.et_beizhu)
    TextView etBeizhu;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.iv_beizhu)
    ImageView ivBeizhu;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.recl_qianshou)
    RecyclerView reclQianshou;
    @BindView(R.id.ll_qianshou)
    LinearLayout llQianshou;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_zuofei)
    TextView ivZuofei;
    @BindView(R.id.recl_huidan)
    RecyclerView reclHuidan;
    @BindView(R.id.ll_shifa)
    LinearLayout llShifa;
    @BindView(R.id.rl_waizhuan_beizhu)
    RelativeLayout rlWaizhuanBeizhu;
    @BindView(R.id.views)
    View views;
    /**
     * Status bar height in pixels, read once in onCreate and used only to size the views spacer.
     */
    int statusBarHeight;
    @BindView(R.id.ll_zhongdian)
    LinearLayout llZhongdian;
    /**
     * One loading dialog shared by getData and the three action requests; each call reconfigures
     * and shows it, and each success or error callback dismisses it.
     */
    ZLoadingDialog dialog;

    /**
     * Order id from the extras, sent as the "id" parameter to the detail endpoint and to every
     * action endpoint.
     */
    String id;
    /**
     * Selects the visible sections in onCreate, the request the action button sends in onClick,
     * and which extra block getData fills; the code handles "1" to "6".
     */
    String types;

    /**
     * Parsed detail response, replaced each time getData succeeds in parsing.
     */
    OrderDetailBean orderDetailBean;
    /**
     * Backs the reclHuidan grid with stringList, the photos taken from the detail's getShpz value.
     */
    PicAdapter picAdapter;
    /**
     * Created only by picsWaiZhuan or picsQianShou, so it exists only for types "3" to "6"; it
     * backs whichever of reclWaizhuan or reclQianshou was set up, over stringList1.
     */
    PicAdapter picAdapter1;
    /**
     * Address text set by jiGouXiangQing; while it is null or empty, tapping iv_wenhao does
     * nothing.
     */
    String daoZhanDiZhi;
    /**
     * Full photo URLs, each MyUrl.fileBaseUrl plus one comma-separated name from getShpz.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Full photo URLs for the outsourcing or sign-for grid, built the same way from getWzpz or
     * getQszpimg.
     */
    List<String> stringList1 = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come before every view access below, including the spacer, the grids and
        // the visibility switch.
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        // Measured once here; the spacer below takes this height, e.g. 63 px gives a 63 px tall
        // spacer above the title bar.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // 动态设置控件的高度
        if (statusBarHeight > 0) {
            // When the height is zero or negative the spacer keeps the height it was inflated
            // with.
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);

        }
        // Light status bar icons (statusBarDarkFont false) and a primary-coloured navigation bar;
        // keyboardEnable(false) leaves keyboard resizing to the window's own settings.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // The adapter is built over the stringList field itself, so URLs later added by getData
        // belong to the same list object.
        picAdapter = new PicAdapter(this, stringList);
        // Three photos per row.
        reclHuidan.setLayoutManager(new GridLayoutManager(this, 3));
        reclHuidan.setAdapter(picAdapter);
        // A tap previews every photo in stringList, starting at the tapped position; the list is
        // read at tap time, so photos added by getData are included.
        picAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int pos, int index) {
                List<ImageInfo> imageInfoList = new ArrayList<>();
                for (int i = 0; i < stringList.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    // Origin and thumbnail get the same decoded URL, so the AlwaysThumb strategy
                    // below still loads the full image.
                    imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(stringList.get(i)));
                    imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(stringList.get(i)));
                    imageInfoList.add(imageInfo);
                }
                ImagePreview
                        .getInstance()
                        // 上下文
                        .setContext(OrderDetailActivity.this)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(pos)
                        // 第一步生成的imageInfo List
                        .setImageInfoList(imageInfoList)
                        // 加载策略：总是缩略图
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                        // 设置是否启用拖拽关闭
                        .setEnableDragClose(true)
                        // 设置是否启用上拉关闭
                        .setEnableUpDragClose(true)
                        // 设置是否显示下载按钮
                        .setShowDownButton(false)
                        // 设置是否显示indicator
                        .setShowIndicator(true)
                        // 开启预览
                        .start();
            }
        });
        // Without extras neither id nor types is set and no request is sent, so the screen keeps
        // its layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            id = bundle.getString("id");
            types = bundle.getString("types");
            // Each case sets the outsourcing section, the sign-for section and the action button
            // together; e.g. "5" shows the outsourcing section plus a 取消 button, "4" shows only
            // the sign-for section, and "1" hides all three.
            switch (types) {
                case "1":
                    llYiwaizhuan.setVisibility(View.GONE);
                    llQianshou.setVisibility(View.GONE);
                    ivZuofei.setVisibility(View.GONE);
                    break;
                case "2":
                    llYiwaizhuan.setVisibility(View.GONE);
                    llQianshou.setVisibility(View.GONE);
                    ivZuofei.setVisibility(View.VISIBLE);
                    ivZuofei.setText("作废");
                    break;
                case "3":
                    llYiwaizhuan.setVisibility(View.VISIBLE);
                    llQianshou.setVisibility(View.GONE);
                    ivZuofei.setVisibility(View.GONE);
                    // The grid adapter must exist before getData's response arrives, because that
                    // callback adds the outsourcing photos to picAdapter1.
                    picsWaiZhuan();
                    break;
                case "4":
                    llYiwaizhuan.setVisibility(View.GONE);
                    llQianshou.setVisibility(View.VISIBLE);
                    ivZuofei.setVisibility(View.GONE);
                    // Sets up picAdapter1 on the sign-for grid instead, for getData's case "4".
                    picsQianShou();
                    break;
                case "5":
                    llYiwaizhuan.setVisibility(View.VISIBLE);
                    llQianshou.setVisibility(View.GONE);
                    ivZuofei.setVisibility(View.VISIBLE);
                    ivZuofei.setText("取消");
                    picsWaiZhuan();
                    break;
                case "6": /*待承接*/
                    llYiwaizhuan.setVisibility(View.VISIBLE);
                    llQianshou.setVisibility(View.GONE);
                    ivZuofei.setVisibility(View.VISIBLE);
                    ivZuofei.setText("承接");
                    picsWaiZhuan();
                    break;
            }
            // Called after the switch so that picAdapter1 is already in place when the response
            // fills stringList1.
            getData(id);
        }

    }

    /**
     * The remark pairs toggle between an edit row and a read-only row; the other ids close the
     * screen, show the address popup, or send the action request for types.
     */
    @OnClick({R.id.iv_back, R.id.iv_wenhao, R.id.iv_beizhu, R.id.iv_waizhuan_beizhu, R.id.iv_zuofei, R.id.ll_tianxie_beizhu, R.id.ll_waizhuan_tianxie_beizhu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_beizhu:
                // Copies the remark entered so far into the read-only text, turning an empty field
                // into "" before switching rows.
                if (TextUtils.isEmpty(etBeizhu.getText())) {
                    tvBeizhu.setText("");
                } else {
                    tvBeizhu.setText(etBeizhu.getText().toString());
                }
                llTianxieBeizhu.setVisibility(View.VISIBLE);
                llBeizhu.setVisibility(View.GONE);
                break;
            case R.id.iv_waizhuan_beizhu:
                // Same toggle for the outsourcing remark pair.
                if (TextUtils.isEmpty(etWaizhuanBeizhu.getText())) {
                    tvWaizhuanBeizhu.setText("");
                } else {
                    tvWaizhuanBeizhu.setText(etWaizhuanBeizhu.getText().toString());
                }
                llWaizhuanTianxieBeizhu.setVisibility(View.VISIBLE);
                llWaizhuanBeizhu.setVisibility(View.GONE);
                break;
            case R.id.iv_wenhao:
                // Returns until jiGouXiangQing has stored a non-empty address.
                if (TextUtils.isEmpty(daoZhanDiZhi)){
                    return;
                }
                // The popup's tv_text shows the stored address, and the popup opens above the
                // iv_wenhao icon.
                JingYouPoPup jiGouPoPup = new JingYouPoPup(OrderDetailActivity.this);
                jiGouPoPup.setBackground(0);
                TextView tv_text = jiGouPoPup.findViewById(R.id.tv_text);
                tv_text.setText(daoZhanDiZhi);
                jiGouPoPup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP)
                        .showPopupWindow(ivWenhao);
                break;
            case R.id.iv_zuofei:
                // Skips the request when UtilBox.isFastClick() reports true, so a quick double tap
                // sends one request; types "2", "5" and "6" match the button labels set in
                // onCreate, and other values send nothing.
                if (!UtilBox.isFastClick()) {
                    if (types.equals("2")) {
                        zuoFei();
                    } else if (types.equals("5")) {
                        quXiao();
                    } else if (types.equals("6")) {
                        chengJie();
                    }
                }
                break;
            // Tapping the read-only remark row goes back to the edit row.
            case R.id.ll_tianxie_beizhu:
                llTianxieBeizhu.setVisibility(View.GONE);
                llBeizhu.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_waizhuan_tianxie_beizhu:
                llWaizhuanTianxieBeizhu.setVisibility(View.GONE);
                llWaizhuanBeizhu.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds picAdapter1 over stringList1 in the outsourcing grid, three per row, with the same
     * tap-to-preview behaviour as the receipt grid.
     */
    public void picsWaiZhuan(){

        picAdapter1 = new PicAdapter(this, stringList1);
        reclWaizhuan.setLayoutManager(new GridLayoutManager(this, 3));
        reclWaizhuan.setAdapter(picAdapter1);
        picAdapter1.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int pos, int index) {
                // Rebuilt on every tap from stringList1 as it is at that moment.
                List<ImageInfo> imageInfoList = new ArrayList<>();
                for (int i = 0; i < stringList1.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(stringList1.get(i)));
                    imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(stringList1.get(i)));
                    imageInfoList.add(imageInfo);
                }
                ImagePreview
                        .getInstance()
                        // 上下文
                        .setContext(OrderDetailActivity.this)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(pos)
                        // 第一步生成的imageInfo List
                        .setImageInfoList(imageInfoList)
                        // 加载策略：总是缩略图
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                        // 设置是否启用拖拽关闭
                        .setEnableDragClose(true)
                        // 设置是否启用上拉关闭
                        .setEnableUpDragClose(true)
                        // 设置是否显示下载按钮
                        .setShowDownButton(false)
                        // 设置是否显示indicator
                        .setShowIndicator(true)
                        // 开启预览
                        .start();
            }
        });

    }
    /**
     * Same as picsWaiZhuan but on the sign-for grid; both write the picAdapter1 field, and
     * onCreate calls only one of them per types value.
     */
    public void picsQianShou(){
        picAdapter1 = new PicAdapter(this, stringList1);
        reclQianshou.setLayoutManager(new GridLayoutManager(this, 3));
        reclQianshou.setAdapter(picAdapter1);
        picAdapter1.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int pos, int index) {
                // Rebuilt on every tap from stringList1 as it is at that moment.
                List<ImageInfo> imageInfoList = new ArrayList<>();
                for (int i = 0; i < stringList1.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(stringList1.get(i)));
                    imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(stringList1.get(i)));
                    imageInfoList.add(imageInfo);
                }
                ImagePreview
                        .getInstance()
                        // 上下文
                        .setContext(OrderDetailActivity.this)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(pos)
                        // 第一步生成的imageInfo List
                        .setImageInfoList(imageInfoList)
                        // 加载策略：总是缩略图
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                        // 设置是否启用拖拽关闭
                        .setEnableDragClose(true)
                        // 设置是否启用上拉关闭
                        .setEnableUpDragClose(true)
                        // 设置是否显示下载按钮
                        .setShowDownButton(false)
                        // 设置是否显示indicator
                        .setShowIndicator(true)
                        // 开启预览
                        .start();
            }
        });
    }

    /**
     * Sends the order id to MyUrl.wlcydzf behind the loading dialog; used for types "2".
     */
    public void zuoFei() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", id);
        // The anonymous listener receives the outcome; upload progress is ignored because the
        // request carries only the id.
        OkGoUtils.normalRequest(MyUrl.wlcydzf, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "运单作废成功" + response.body());
                // The response body is parsed as a SignForBean; its code decides success and its
                // msg is shown either way.
                SignForBean signForBean = new Gson().fromJson(response.body(), SignForBean.class);
                if (signForBean.getCode() == 1) {
                    ToastUtils.showShortToast(OrderDetailActivity.this, signForBean.getMsg());
                    // Subscribers receive FreshMsg("yundan") before this screen closes, so they
                    // can refresh.
                    EventBus.getDefault().post(new FreshMsg("yundan"));
                    finish();
                } else {
                    ToastUtils.showShortToast(OrderDetailActivity.this, signForBean.getMsg());
                }
                // Still runs after finish(), because finish() only asks the system to close the
                // activity later.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // A network or server error is only logged and the dialog closed; the user sees no
                // toast.
                LogUtils.d("ssssss", "运单作废失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Same flow as zuoFei but against MyUrl.wlcwzqx; used for types "5".
     */
    public void quXiao() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.wlcwzqx, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "物流车外转取消成功" + response.body());
                // Code 1 toasts, posts the refresh event and closes; any other code toasts the
                // server message and keeps the screen open.
                SignForBean signForBean = new Gson().fromJson(response.body(), SignForBean.class);
                if (signForBean.getCode() == 1) {
                    ToastUtils.showShortToast(OrderDetailActivity.this, signForBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg("yundan"));
                    finish();
                } else {
                    ToastUtils.showShortToast(OrderDetailActivity.this, signForBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "物流车外转取消失败" + response.body());
                dialog.dismiss();
            }
        });
    }


    /**
     * Same flow as zuoFei but against MyUrl.wlcwzqrc; used for types "6".
     */
    public void chengJie() {
        // The parameters are built before the dialog is shown; the order makes no difference
        // because the dialog does not read them.
        HttpParams params = new HttpParams();
        params.put("id", id);
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        OkGoUtils.normalRequest(MyUrl.wlcwzqrc, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "物流车外转确认承接成功" + response.body());
                SignForBean signForBean = new Gson().fromJson(response.body(), SignForBean.class);
                // Code 1 toasts, posts the refresh event and closes; any other code toasts the
                // server message and keeps the screen open.
                if (signForBean.getCode() == 1) {
                    ToastUtils.showShortToast(OrderDetailActivity.this, signForBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg("yundan"));
                    finish();
                } else {
                    ToastUtils.showShortToast(OrderDetailActivity.this, signForBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "物流车外转确认承接失败" + response.body());
                dialog.dismiss();
            }
        });
    }


    /**
     * Requests the detail for id from MyUrl.wlcydxq and fills the form from the response; onCreate
     * calls it after the types switch.
     */
    public void getData(String id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#5495E5"))
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.wlcydxq, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "运单详情成功" + response.body());
                String[] img1;
                // Kept in the orderDetailBean field as well as used below.
                orderDetailBean = new Gson().fromJson(response.body(), OrderDetailBean.class);
                // With any code other than 1 nothing is filled, but the dialog below is still
                // dismissed.
                if (orderDetailBean.getCode() == 1) {
                    // Appending "" turns each getter result into a String, so a non-string value
                    // still shows as text.
                    etShifa.setText(orderDetailBean.getData().getSf() + "");
                    etZhongdian.setText(orderDetailBean.getData().getDd() + "");
                    etFahuoName.setText(orderDetailBean.getData().getFhr() + "");
                    etFahuoPhone.setText(orderDetailBean.getData().getFhrdh() + "");
                    etShouhuoName.setText(orderDetailBean.getData().getShr() + "");
                    etShouhuoPhone.setText(orderDetailBean.getData().getShrdh() + "");
                    etShouhuoDizhi.setText(orderDetailBean.getData().getShr_address() + "");
                    // Delivery type "1" marks the songhuo option and shows the delivery fee; any
                    // other value marks ziti and clears the fee field.
                    if (orderDetailBean.getData().getWay_delivery_type().equals("1")) {
                        ivZiti.setImageResource(R.mipmap.select_no);
                        ivSonghuo.setImageResource(R.mipmap.select);
                        etSonghuofei.setText(orderDetailBean.getData().getShf() + "");
                    } else {
                        ivZiti.setImageResource(R.mipmap.select);
                        ivSonghuo.setImageResource(R.mipmap.select_no);
                        etSonghuofei.setText("");
                    }
                    etWaizhuanfei.setText(orderDetailBean.getData().getWay_other_charge() + "");
                    tvHuoming.setText(orderDetailBean.getData().getHm() + "");
                    etBaozhuang.setText(orderDetailBean.getData().getBz() + "");
                    etJianshu.setText(orderDetailBean.getData().getJs() + "");
                    etZhongliang.setText(orderDetailBean.getData().getZl() + "");
                    etTiji.setText(orderDetailBean.getData().getTj() + "");
                    etYunfei.setText(orderDetailBean.getData().getYf() + "");
                    etZhongzhuanfei.setText(orderDetailBean.getData().getZzyf() + "");
                    etDaishouHuokuan.setText(orderDetailBean.getData().getDshk() + "");
                    etBaojia.setText(orderDetailBean.getData().getBj() + "");
                    etHuikou.setText(orderDetailBean.getData().getHk() + "");
                    // The remark goes into both the edit field and the read-only text, so the row
                    // shows the same value whichever is visible.
                    etBeizhu.setText(orderDetailBean.getData().getRemarks() + "");
                    tvBeizhu.setText(orderDetailBean.getData().getRemarks() + "");

                    // A second, independent request for the unload institution; it shows no dialog
                    // and can finish before or after this one.
                    jiGouXiangQing(orderDetailBean.getData().getWay_unload_id() + "");
                    // Splits the comma-separated names, e.g. "a.jpg,b.jpg" adds
                    // fileBaseUrl+"a.jpg" and fileBaseUrl+"b.jpg" to stringList.
                    if (orderDetailBean.getData().getShpz() != null && !TextUtils.isEmpty(orderDetailBean.getData().getShpz())) {
                        img1 =orderDetailBean.getData().getShpz().split(",");
                        for (int i = 0; i < img1.length; i++) {
                            stringList.add(MyUrl.fileBaseUrl + img1[i]);
                        }
                        // stringList is the list the adapter was built over, so the new URLs are
                        // also handed to addData.
                        picAdapter.addData(stringList);
                    }
                    // Freight type codes "1" to "6" map to their labels; any other code leaves the
                    // label as it was.
                    switch (orderDetailBean.getData().getFreight_type()) {
                        case "1":/*到付*/
                            tvYunfeiFangshi.setText("到付");
                            break;
                        case "2":/*现付*/
                            tvYunfeiFangshi.setText("现付");
                            break;
                        case "3":/*月结*/
                            tvYunfeiFangshi.setText("月结");
                            break;
                        case "4":/*回单付*/
                            tvYunfeiFangshi.setText("回单付");
                            break;
                        case "5":/*款扣*/
                            tvYunfeiFangshi.setText("款扣");
                            break;
                        case "6":/*提货现付*/
                            tvYunfeiFangshi.setText("提货现付");
                            break;
                    }
                    // Total from the server, shown as sent; nothing is summed here.
                    tvAllPrice.setText(orderDetailBean.getData().getHj() + "");

                    // Branches on the same types value as onCreate; "1" and "2" fill nothing
                    // extra, and each branch writes to picAdapter1, which onCreate created for
                    // these values.
                    switch (types) {/*如果是外转单  需要显示外转中的数据*/
                        case "3":
                        case "5":
                        case "6":
                            // Outsourcing carrier, contact, phone, expense and income for types
                            // "3", "5" and "6".
                            etChengyun.setText(orderDetailBean.getData().getWzcys() + "");
                            etChengyunXingming.setText(orderDetailBean.getData().getWzlxr() + "");
                            etChengyunDianhua.setText(orderDetailBean.getData().getWzdh() + "");
                            etZhichu.setText(orderDetailBean.getData().getWzzc() + "");
                            etShouru.setText(orderDetailBean.getData().getWzsr() + "");

                            // As with the main remark, both outsourcing remark views get the same
                            // text.
                            etWaizhuanBeizhu.setText(orderDetailBean.getData().getWzbz() + "");
                            tvWaizhuanBeizhu.setText(orderDetailBean.getData().getWzbz() + "");
                            // Same split as for the receipt photos, from getWzpz into stringList1
                            // for the outsourcing grid.
                            if (orderDetailBean.getData().getWzpz() != null && !TextUtils.isEmpty(orderDetailBean.getData().getWzpz() + "")) {
                                img1 = (orderDetailBean.getData().getWzpz() + "").split(",");
                                for (int i = 0; i < img1.length; i++) {
                                    stringList1.add(MyUrl.fileBaseUrl + img1[i]);
                                }
                                picAdapter1.addData(stringList1);
                            }
                            break;
                        case "4":/*需要显示签收的数据*/
                            // Sign-for name, phone, id number, amount due and amount received,
                            // shown only for types "4".
                            etXingming.setText(orderDetailBean.getData().getQsr() + "");
                            etDianhua.setText(orderDetailBean.getData().getQsdh() + "");
                            etShenfenzheng.setText(orderDetailBean.getData().getQssfzh());
                            etYingshou.setText(orderDetailBean.getData().getQsys() + "");
                            etShishou.setText(orderDetailBean.getData().getQsss() + "");
                            // Payment codes "1" to "3" each set a fixed label; any other code
                            // leaves tvZhifuType unchanged.
                            switch (orderDetailBean.getData().getQszffs()) {
                                case "1":
                                    tvZhifuType.setText("现金");
                                    break;
                                case "2":
                                    tvZhifuType.setText("微信");
                                    break;
                                case "3":
                                    tvZhifuType.setText("支付宝");
                                    break;
                            }
                            // Same split as above, from getQszpimg into stringList1 for the
                            // sign-for grid.
                            if (orderDetailBean.getData().getQszpimg() != null && !TextUtils.isEmpty(orderDetailBean.getData().getQszpimg())) {
                                img1 = orderDetailBean.getData().getQszpimg().split(",");
                                for (int i = 0; i < img1.length; i++) {
                                    stringList1.add(MyUrl.fileBaseUrl + img1[i]);
                                }
                                picAdapter1.addData(stringList1);
                            }
                            break;
                    }
                }
                // Runs for both success and non-1 codes, after all views are filled.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // Errors are only logged; the form keeps its layout defaults.
                LogUtils.d("ssssss", "运单详情失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Loads the institution whose id is the detail's way_unload_id from MyUrl.jiGouXiangQing and
     * stores its detailed address for the iv_wenhao popup.
     */
    private void jiGouXiangQing(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情成功" + response.body());
                // On code 1 the address is stored and decides whether iv_wenhao is visible; any
                // other code changes nothing.
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {
                    daoZhanDiZhi =  jiGouXiangQingBean.getData().getMec_detailed() + "";
                    // Shows the icon only when there is address text to put in the popup, and
                    // hides it when the text is empty.
                    if (TextUtils.isEmpty(daoZhanDiZhi)){
                        ivWenhao.setVisibility(View.GONE);
                    }else {
                        ivWenhao.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failure is only logged, so daoZhanDiZhi keeps its earlier value and the icon
                // keeps its visibility.
                LogUtils.d("ssssss", "获取机构详情失败" + response.body());
            }
        });

    }
}
