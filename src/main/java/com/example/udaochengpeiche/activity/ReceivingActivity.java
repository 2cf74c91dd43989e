/*
 * Builds a shipment waybill, submits it and prints it over Bluetooth. On start it restores the
 * last origin and destination from preferences. It then loads origins, destinations, networks,
 * contacts, goods names, packaging types and ad entries from the server. Pickers and text watchers
 * update the shared ids way_mec_id, way_unload_id and network_id; getLuYou then picks a route,
 * jiSuan requests a quote and writes it into etYunfei, and that field's watcher runs jiSuanAll to
 * refresh the total. Saving runs upData, which posts the form, fills a Yundan from the reply and
 * passes it to printorder, whose print paths end by opening a fresh copy of this activity.
 */
package com.example.udaochengpeiche.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.CargoPackingAdapter;
import com.example.udaochengpeiche.adapter.DaoDaDialogAdapter;
import com.example.udaochengpeiche.adapter.DaoDaFrequentlyUsedDestinationsAdapter;
import com.example.udaochengpeiche.adapter.DestinationsAdapter;
import com.example.udaochengpeiche.adapter.DestinationsSearchAdapter;
import com.example.udaochengpeiche.adapter.FeiYongPoPupAdapter;
import com.example.udaochengpeiche.adapter.FrequentlyUsedDestinationsAdapter;
import com.example.udaochengpeiche.adapter.ReceiptPicAdapter1;
import com.example.udaochengpeiche.adapter.ShipmentNameAdapter;
import com.example.udaochengpeiche.adapter.ShippingMethodAdapter;
import com.example.udaochengpeiche.adapter.TongXunPopupAdapter;
import com.example.udaochengpeiche.adapter.WangDianDialogAdapter;
import com.example.udaochengpeiche.adapter.WangDianFrequentlyUsedDestinationsAdapter;
import com.example.udaochengpeiche.bean.BaoZhuangBean;
import com.example.udaochengpeiche.bean.DaoDaBean;
import com.example.udaochengpeiche.bean.FeiYongPopupBean;
import com.example.udaochengpeiche.bean.GuangGaoBean;
import com.example.udaochengpeiche.bean.ImgBean;
import com.example.udaochengpeiche.bean.JiGouXiangQingBean;
import com.example.udaochengpeiche.bean.LuYouBean;
import com.example.udaochengpeiche.bean.MailListBean;
import com.example.udaochengpeiche.bean.NetWorkBean;
import com.example.udaochengpeiche.bean.ReceivingBean;
import com.example.udaochengpeiche.bean.ShiFaBean;
import com.example.udaochengpeiche.bean.UpFileBean;
import com.example.udaochengpeiche.dialogs.CunGenPopup;
import com.example.udaochengpeiche.dialogs.FeiYongPoPup;
import com.example.udaochengpeiche.dialogs.JingYouPoPup;
import com.example.udaochengpeiche.dialogs.PrintNumPopup;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.interfaces.onUploadFileListener;
import com.example.udaochengpeiche.utils.GlideEngine;
import com.example.udaochengpeiche.utils.HPRTPrinter;
import com.example.udaochengpeiche.utils.JSONEncodeUtil;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.PintOrderXp;
import com.example.udaochengpeiche.utils.PrintUtil;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.SoftHideKeyBoardUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.utils.Yundan;
import com.example.udaochengpeiche.utils.bluetooth.BtUtil;
import com.example.udaochengpeiche.views.HeightLimitRecyclerView;
import com.example.udaochengpeiche.views.MyLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.nanchen.compresshelper.CompressHelper;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import cpcl.PrinterHelper;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class ReceivingActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_huoming)
    ImageView ivHuoming;
    @BindView(R.id.tv_huoming)
    EditText tvHuoming;
    @BindView(R.id.rl_huoming)
    RelativeLayout rlHuoming;
    @BindView(R.id.iv_baozhuang)
    ImageView ivBaozhuang;
    @BindView(R.id.rl_baozhuang)
    RelativeLayout rlBaozhuang;
    @BindView(R.id.iv_beizhu)
    ImageView ivBeizhu;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.iv_baocun)
    TextView ivBaocun;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.iv_ziti)
    ImageView ivZiti;
    @BindView(R.id.ll_ziti)
    LinearLayout llZiti;
    @BindView(R.id.iv_songhuo)
    ImageView ivSonghuo;
    @BindView(R.id.ll_songhuo)
    LinearLayout llSonghuo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    @BindView(R.id.rl_yunfei_fangshi)
    RelativeLayout rlYunfeiFangshi;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_wangdian)
    TextView etWangdian;
    @BindView(R.id.rl_wangdian)
    RelativeLayout rlWangdian;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.et_shifa)
    EditText etShifa;
    @BindView(R.id.iv_shifa)
    ImageView ivShifa;
    @BindView(R.id.ll_shifa)
    LinearLayout llShifa;
    @BindView(R.id.iv_zhongdian)
    ImageView ivZhongdian;
    @BindView(R.id.et_fahuo_name)
    EditText etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    EditText etFahuoPhone;
    @BindView(R.id.tv_tongxun1)
    TextView tvTongxun1;
    @BindView(R.id.et_shouhuo_name)
    EditText etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    EditText etShouhuoPhone;
    @BindView(R.id.et_shouhuo_dizhi)
    EditText etShouhuoDizhi;
    @BindView(R.id.tv_tongxun2)
    TextView tvTongxun2;
    @BindView(R.id.ll_kaidan)
    LinearLayout llKaidan;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.et_baozhuang)
    EditText etBaozhuang;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.recl_huidan)
    RecyclerView reclHuidan;
    @BindView(R.id.et_zhongdian)
    TextView etZhongdian;
    @BindView(R.id.iv_wangdian)
    ImageView ivWangdian;
    @BindView(R.id.recl_fa)
    HeightLimitRecyclerView reclFa;
    @BindView(R.id.recl_shou)
    HeightLimitRecyclerView reclShou;
    @BindView(R.id.ll_zhongdian)
    LinearLayout llZhongdian;
    @BindView(R.id.rl_zhongdian)
    RelativeLayout rlZhongdian;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.iv_wenhao)
    ImageView ivWenhao;
    @BindView(R.id.ll_nest)
    NestedScrollView llNest;
    @BindView(R.id.rl_fuhuo_fangshi)
    RelativeLayout rlFuhuoFangshi;
    @BindView(R.id.views)
    View views;
    /**
     * Default Bluetooth adapter. It is checked with BtUtil.isOpen at start, and again after a
     * successful submit to choose between printing and simply reopening the form.
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Adapter over imgBeanList2 for the receipt-photo grid; photos2 creates it, and it is
     * refreshed after each upload or removal.
     */
    ReceiptPicAdapter1 receiptPicAdapter2;

    /**
     * Set by shipmentNameDialog; the submit sends tvHuoming's text, so this only mirrors the last
     * pick.
     */
    String way_name = "";
    /**
     * Set by cargoPackaging; the submit sends etBaozhuang's text instead.
     */
    String way_packing = "";
    /**
     * Payment option id, one of "1" to "6" from ShippingMethodDialog, and "1" is that list's first
     * entry. It is sent as freight_type, overwritten by the server's copy after a submit, and
     * mapped back to a label by each print method.
     */
    String way_freight_type = "1";
    @BindView(R.id.ll_wangdian)
    LinearLayout llWangdian;
    List<String> stringList = new ArrayList<>();
    /**
     * Payment label stored by xpF on its receipt path.
     */
    String finalYffss = "";


    /**
     * Goods names loaded by getHuoMing and listed by shipmentNameDialog.
     */
    List<BaoZhuangBean.DataDTO> dataDTOList1 = new ArrayList<>();
    /**
     * Packaging types loaded by getBaoZhuang and listed by cargoPackaging.
     */
    List<BaoZhuangBean.DataDTO> dataDTOList2 = new ArrayList<>();
    /**
     * Origin id. It is restored from preferences, set by the origin picker or by an exact name
     * match in etShifa, and emptied when the typed origin matches no entry. jiSuan does nothing
     * while it is empty.
     */
    String way_mec_id;


    /**
     * Full address book from getData, searched by the sender watchers.
     */
    List<MailListBean.DataDTO> tongXunFaList1 = new ArrayList<>();
    /**
     * Sender matches for the current text. The same list object is handed to
     * tongXunPopupAdapterFa, so the watchers clear and refill it rather than replacing it.
     */
    List<MailListBean.DataDTO> tongXunFaList2 = new ArrayList<>();
    /**
     * Receiver copy of the address book, filled from the same reply as tongXunFaList1.
     */
    List<MailListBean.DataDTO> tongXunShouList1 = new ArrayList<>();
    /**
     * Receiver matches shown by reclShou, reused in place like tongXunFaList2.
     */
    List<MailListBean.DataDTO> tongXunShouList2 = new ArrayList<>();
    TongXunPopupAdapter tongXunPopupAdapterFa;
    TongXunPopupAdapter tongXunPopupAdapterShou;
    /**
     * Focus flags, 1 while the matching field has focus. Each watcher only searches when its own
     * field is focused. The list click handlers use the flags to decide which field gets written
     * last.
     */
    int faNameJiao = 0;
    int faPhoneJiao = 0;
    int shouNameJiao = 0;
    int shouPhoneJiao = 0;
    /**
     * Destination id. It is restored from preferences or set by daoDaDialog, and emptied when a
     * typed destination matches nothing. It drives the network list, the route lookup and the
     * quote.
     */
    String way_unload_id;

    /**
     * Client for the printers that are not handled by HPRTPrinter. The print methods choose
     * between the two by the prefix of the saved printer name, often recreate this client before
     * connecting, and onDestroy disconnects it.
     */
    zpBluetoothPrinter zpSDK;
    /**
     * Chooses the print flow in printorder: "1" goes to xpF, "2" goes on to the paper type.
     */
    String daYinType;
    /**
     * Label count mode for bq and bqF: "1" prints one label per piece, "2" asks for a count in a
     * popup, "3" applies a capped count from preferences.
     */
    String labelNumType;
    String labelNumPrint;
    String labelNumOut;
    /**
     * Receipt printer address from preferences; it may be empty.
     */
    String xiaoPiao;
    /**
     * Label printer address from preferences. xp also sends receipts here, and it may be empty.
     */
    String biaoQian;
    /**
     * Loading dialog shared by the submit and the photo uploads.
     */
    ZLoadingDialog dialog;

    /**
     * Waybill built from the submit reply and handed to the print methods and popups.
     */
    Yundan yundan;
    String jiSuanType = "1";
    int dun = 0;
    int fang = 0;

    String price_1 = "";
    String price_2 = "";
    String price_3 = "";
    String price_4 = "";
    String price_5 = "";
    String price_6 = "";
    String wuliuId = "";

    String qibu = "";
    String shifa = "";
    String daoda = "";
    String wuliuId1 = "";
    /**
     * Origins from getShiFa, read by the etShifa watcher and by shiFaDialog.
     */
    List<ShiFaBean.DataDTO> shiFaListBean = new ArrayList<>();

    /**
     * Destinations from getDaoDa, listed by daoDaDialog.
     */
    List<DaoDaBean.DataDTO> daDaoListBean = new ArrayList<>();

    /**
     * Networks of the current destination. wangDianMingCheng replaces this list, and a typed
     * destination with no match clears it. Each entry carries a base delivery fee (getSnshf) and
     * six band prices.
     */
    List<NetWorkBean.DataDTO.DataDT1> netWorkList = new ArrayList<>();

    /**
     * Id of the selected network. It stays empty for a typed network name that matches nothing.
     */
    String network_id;
    /**
     * Delivery fee picked from a network's bands. While self-pickup is chosen it also holds the
     * fee field's last value, so switching back to delivery restores it.
     */
    String snshf;

    /**
     * Routes returned by getLuYou; only the first one is used.
     */
    List<LuYouBean.DataDTO> luYouBeanList = new ArrayList<>();
    /**
     * The first route's id path and label path. Both are split on '>' into routeWayIds and
     * routeLabel, and the fee popup pairs the two lists by index.
     */
    String route_way_ids;
    List<String> routeWayIds = new ArrayList<>();

    String route_label;
    List<String> routeLabel = new ArrayList<>();

    /**
     * Sent to the quote as pro_route_id. It is empty when no route was found or the lookup failed.
     */
    String way_route_id;
    /**
     * Platform fee from the latest quote. The fee popup shows it only when it is nonzero.
     */
    int pingtai = 0;
    /**
     * Ad entries from guangGao, passed to the customer receipt printers.
     */
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();


    /**
     * Photos returned by the last camera or album pick.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Number of uploads still waiting for a reply; the loading dialog stays up while it is above
     * zero.
     */
    private int pendingUploads;

    /**
     * Raw body of the latest accepted quote reply. When it is empty there is no valid quote, and
     * the fee popup refuses to open.
     */
    String jiSuanData;


    //配送方式参数    1送货  2自提
    String way_delivery_type = "2";
    /**
     * Raised on every quote request so that jiSuan can ignore replies that are no longer the
     * newest.
     */
    int requestSeq;
    /**
     * Sent as pswdgscs. If it is empty at submit it takes the destination text, and it keeps that
     * value for the rest of this screen's life.
     */
    String pswdgscs;

    int statusBarHeight;  //状态栏高度

    /**
     * Detailed address of the destination from jiGouXiangQing. The question-mark icon shows it and
     * is hidden while it is empty.
     */
    String daoZhanDiZhi;
    /**
     * Last total computed by jiSuanAll.
     */
    BigDecimal allPrice;


    /**
     * Binds the views, sizes the fake status bar, creates the printer client and reads printer
     * settings. It then restores the last origin and destination, starts the server loads and
     * attaches the watchers and focus listeners. The restored destination id immediately drives
     * jiGouXiangQing and wangDianMingCheng, and the network reply goes on to the route and the
     * quote.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiving);
        ButterKnife.bind(this);
        // Created before any request so that upData and upFile can show it.
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);

        // 1、获取到状态栏的高度
        statusBarHeight = UtilBox.getStatusBarHeight(ReceivingActivity.this);
        // 2、显示假的状态栏
        if (statusBarHeight > 0) {
            // Gives the placeholder view the status bar's height so the content starts below the
            // bar. When the height is 0 the view keeps its layout size.
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }


        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)  //导航栏颜色
                .init();

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A new client is created and disconnected straight away; the print methods connect it
        // when they need it.
        zpSDK = new zpBluetoothPrinter(ReceivingActivity.this);
        zpSDK.disconnect();


        daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);
        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
        xiaoPiao = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);
        labelNumType = SharedPreferenceUtil.getStringData(MyUrl.labelNumType);


        // These are only warnings. The form stays usable without Bluetooth; after a submit, a
        // closed adapter leads to reopening the form instead of printing.
        if (!BtUtil.isOpen(bluetoothAdapter)) {
            Toast.makeText(ReceivingActivity.this, "未连接蓝牙", Toast.LENGTH_SHORT).show();
        } else {

            if(TextUtils.isEmpty(biaoQian)&&TextUtils.isEmpty(xiaoPiao)){
                Toast.makeText(ReceivingActivity.this, "未连接蓝牙打印机", Toast.LENGTH_SHORT).show();
            }

        }

        // These setText calls run before the etShifa watcher is attached, so they start no quote.
        // way_mec_id is read straight from preferences because the origin list is still loading,
        // so no name match could work yet.
        etShifa.setText(SharedPreferenceUtil.getStringData(MyUrl.kaiDanShiFa));
        way_mec_id = SharedPreferenceUtil.getStringData(MyUrl.kaiDanShiFaId);
        etZhongdian.setText(SharedPreferenceUtil.getStringData(MyUrl.kaiDanZhongDao));
        way_unload_id = SharedPreferenceUtil.getStringData(MyUrl.kaiDanZhongDaoId);
        // Both lookups use the restored destination id. The network reply auto-selects the first
        // network and calls getLuYou.
        jiGouXiangQing(way_unload_id);
        wangDianMingCheng(way_unload_id);

        // The picker lists load asynchronously; each picker shows whatever has arrived by the time
        // it is opened.
        getShiFa();

        getDaoDa();


        // The dropdown adapters have to exist before the watchers below call addData on them.
        setFa();
        setShou();
        getData();
        guangGao();
        etShifa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Looks for an origin whose name equals the text exactly. On a match it takes the
                // id and requests a quote. Otherwise it clears the id and the stored quote, so
                // jiSuan stays idle and the fee popup stays closed until a listed origin is
                // entered again.
                boolean z = false;
                for (int i = 0; i < shiFaListBean.size(); i++) {
                    if (shiFaListBean.get(i).getMec_name().equals(etShifa.getText().toString())) {
                        way_mec_id = shiFaListBean.get(i).getId();
                        z = true;
                        jiSuan();
                    }

                }
                if (!z) {
                    way_mec_id = "";
                    jiSuanData="";
                }

            }
        });

        etYunfei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // jiSuan writes the quote into this field, so each new quote refreshes the total
                // through this watcher; manual edits do the same.
                jiSuanAll();

            }
        });
        etZhongliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Recomputes the delivery fee for the network whose name equals etWangdian's text
                // exactly. With no such network, snshf and the fee field keep their values.
                for (int i = 0; i < netWorkList.size(); i++) {
                    if (netWorkList.get(i).getNet_name().equals(etWangdian.getText().toString())) {
                        // An empty weight or volume counts as 0.
                        int zl1 = 0;
                        int zl2 = 0;
                        if (!TextUtils.isEmpty(etZhongliang.getText())) {
                            zl1 = Integer.parseInt(etZhongliang.getText().toString());
                        }

                        if (!TextUtils.isEmpty(etTiji.getText())) {

                            // Volume is turned into a weight equivalent at 250 per unit, and the
                            // product is truncated: "2.9" becomes 725.
                            zl2 = (int) (Double.parseDouble(etTiji.getText().toString()) * 250);
                        }

                        // The larger of entered weight and volume-weight picks the delivery-fee
                        // band. For example, weight 320 and volume 1.5 give max(320, 375) = 375,
                        // which falls in the Price1 band.
                        int zl = zl1 > zl2 ? zl1 : zl2;

                        // Bands by the larger value: below 300 uses the base fee, 300-499 Price1,
                        // 500-999 Price2, 1000-1999 Price3, 2000-2999 Price4, 3000-4999 Price5,
                        // and 5000 or more Price6. For example, weight 2500 with no volume picks
                        // Price4, and a result of 0 falls back to the base fee.
                        if (zl > 0) {
                            if (zl < 300) {
                                snshf = netWorkList.get(i).getSnshf() + "";
                            } else if (zl >= 300 && zl < 500) {
                                snshf = netWorkList.get(i).getPrice1() + "";
                            } else if (zl >= 500 && zl < 1000) {
                                snshf = netWorkList.get(i).getPrice2() + "";
                            } else if (zl >= 1000 && zl < 2000) {
                                snshf = netWorkList.get(i).getPrice3() + "";
                            } else if (zl >= 2000 && zl < 3000) {
                                snshf = netWorkList.get(i).getPrice4() + "";
                            } else if (zl >= 3000 && zl < 5000) {
                                snshf = netWorkList.get(i).getPrice5() + "";
                            } else {
                                snshf = netWorkList.get(i).getPrice6() + "";
                            }
                        } else {
                            snshf = netWorkList.get(i).getSnshf() + "";
                        }
                        // The fee field is filled only in delivery mode ("1"); in self-pickup mode
                        // the value waits in snshf.
                        if (way_delivery_type.equals("1")) {

                            etSonghuofei.setText(UtilBox.removeZero(snshf));
                        }
                    }
                }


                // Weight is a quote input, so a new quote is requested after the fee update.
                jiSuan();


            }
        });

        etTiji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Same band lookup as the weight watcher, run when the volume changes.
                for (int i = 0; i < netWorkList.size(); i++) {
                    if (netWorkList.get(i).getNet_name().equals(etWangdian.getText().toString())) {
                        int zl1 = 0;
                        int zl2 = 0;
                        if (!TextUtils.isEmpty(etZhongliang.getText())) {
                            zl1 = Integer.parseInt(etZhongliang.getText().toString());
                        }

                        if (!TextUtils.isEmpty(etTiji.getText())) {

                            zl2 = (int) (Double.parseDouble(etTiji.getText().toString()) * 250);
                        }

                        int zl = zl1 > zl2 ? zl1 : zl2;

                        if (zl > 0) {
                            if (zl < 300) {
                                snshf = netWorkList.get(i).getSnshf() + "";
                            } else if (zl >= 300 && zl < 500) {
                                snshf = netWorkList.get(i).getPrice1() + "";
                            } else if (zl >= 500 && zl < 1000) {
                                snshf = netWorkList.get(i).getPrice2() + "";
                            } else if (zl >= 1000 && zl < 2000) {
                                snshf = netWorkList.get(i).getPrice3() + "";
                            } else if (zl >= 2000 && zl < 3000) {
                                snshf = netWorkList.get(i).getPrice4() + "";
                            } else if (zl >= 3000 && zl < 5000) {
                                snshf = netWorkList.get(i).getPrice5() + "";
                            } else {
                                snshf = netWorkList.get(i).getPrice6() + "";
                            }
                        } else {
                            snshf = netWorkList.get(i).getSnshf() + "";
                        }
                        if (way_delivery_type.equals("1")) {

                            etSonghuofei.setText(UtilBox.removeZero(snshf));
                        }
                    }
                }


                // Volume is a quote input too.
                jiSuan();


            }
        });

        etSonghuofei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // etSonghuofei is one of the three parts of the total.
                jiSuanAll();

            }
        });

        etZhongzhuanfei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // etZhongzhuanfei is the third part of the total.
                jiSuanAll();

            }
        });

        etFahuoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Typing on the sender side hides the receiver dropdown, so only one list is open
                // at a time.
                reclShou.setVisibility(View.GONE);

                // Searches only while this field has focus and the address book has loaded. A
                // contact matches when its name or phone contains the text, so "138" matches every
                // contact whose phone includes 138. A contact is added at most once, because the
                // phone test runs only when the name test fails.
                if (faNameJiao == 1 && tongXunFaList1.size() > 0) {
                    if (!TextUtils.isEmpty(s)) {
                        reclFa.setVisibility(View.VISIBLE);
                        tongXunFaList2.clear();
                        for (int i = 0; i < tongXunFaList1.size(); i++) {
                            if (tongXunFaList1.get(i).getLxr().contains(s.toString())) {
                                tongXunFaList2.add(tongXunFaList1.get(i));
                            } else if (tongXunFaList1.get(i).getLxdh().contains(s.toString())) {
                                tongXunFaList2.add(tongXunFaList1.get(i));
                            }

                        }
                        tongXunPopupAdapterFa.addData(tongXunFaList2);
                    } else {
                        // Clearing the field hides the list.
                        reclFa.setVisibility(View.GONE);
                    }

                }
            }
        });

        etFahuoPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The phone field uses the same match list and rules as the sender name field.
                reclShou.setVisibility(View.GONE);

                if (faPhoneJiao == 1 && tongXunFaList1.size() > 0) {
                    if (!TextUtils.isEmpty(s)) {
                        reclFa.setVisibility(View.VISIBLE);
                        tongXunFaList2.clear();
                        for (int i = 0; i < tongXunFaList1.size(); i++) {
                            if (tongXunFaList1.get(i).getLxr().contains(s.toString())) {
                                tongXunFaList2.add(tongXunFaList1.get(i));
                            } else if (tongXunFaList1.get(i).getLxdh().contains(s.toString())) {
                                tongXunFaList2.add(tongXunFaList1.get(i));
                            }

                        }
                        tongXunPopupAdapterFa.addData(tongXunFaList2);
                    } else {
                        reclFa.setVisibility(View.GONE);
                    }

                }
            }
        });

        etShouhuoName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The receiver search mirrors the sender side and first hides the sender list.
                reclFa.setVisibility(View.GONE);


                if (shouNameJiao == 1 && tongXunShouList1.size() > 0) {
                    if (!TextUtils.isEmpty(s)) {
                        reclShou.setVisibility(View.VISIBLE);
                        tongXunShouList2.clear();
                        for (int i = 0; i < tongXunShouList1.size(); i++) {
                            if (tongXunShouList1.get(i).getLxr().contains(s.toString())) {
                                tongXunShouList2.add(tongXunShouList1.get(i));
                            } else if (tongXunShouList1.get(i).getLxdh().contains(s.toString())) {
                                tongXunShouList2.add(tongXunShouList1.get(i));
                            }

                        }
                        tongXunPopupAdapterShou.addData(tongXunShouList2);
                    } else {
                        reclShou.setVisibility(View.GONE);
                    }

                }
            }
        });

        etShouhuoPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same receiver search, driven by the phone field's focus flag.
                reclFa.setVisibility(View.GONE);

                if (shouPhoneJiao == 1 && tongXunShouList1.size() > 0) {
                    if (!TextUtils.isEmpty(s)) {
                        reclShou.setVisibility(View.VISIBLE);
                        tongXunShouList2.clear();
                        for (int i = 0; i < tongXunShouList1.size(); i++) {
                            if (tongXunShouList1.get(i).getLxr().contains(s.toString())) {
                                tongXunShouList2.add(tongXunShouList1.get(i));
                            } else if (tongXunShouList1.get(i).getLxdh().contains(s.toString())) {
                                tongXunShouList2.add(tongXunShouList1.get(i));
                            }

                        }
                        tongXunPopupAdapterShou.addData(tongXunShouList2);
                    } else {
                        reclShou.setVisibility(View.GONE);
                    }

                }
            }
        });

        etFahuoName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The flag is 1 only while the field is focused. Text put into the field while it
                // is unfocused, such as an address-book pick, does not open the dropdown.
                if (hasFocus) {
                    faNameJiao = 1;
                } else {
                    faNameJiao = 0;


                }
            }
        });

        etFahuoPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    faPhoneJiao = 1;
                } else {
                    faPhoneJiao = 0;

                }
            }
        });
        etShouhuoName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    shouNameJiao = 1;
                } else {
                    shouNameJiao = 0;
                }
            }
        });

        etShouhuoPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    shouPhoneJiao = 1;
                } else {
                    shouPhoneJiao = 0;
                }
            }
        });

        // Sets up the receipt-photo grid and loads goods names and packaging types for the
        // pickers.
        photos2();
        getHuoMing();
        getBaoZhuang();

    }

    /**
     * One click handler for all bound views. Most branches first hide both contact dropdowns, so
     * tapping any of these views closes an open list.
     */
    @OnClick({R.id.iv_back, R.id.iv_baocun, R.id.rl_huoming, R.id.iv_huoming, R.id.rl_baozhuang,
            R.id.iv_baozhuang, R.id.iv_beizhu, R.id.tv_tongxun1,
            R.id.ll_songhuo, R.id.ll_ziti, R.id.rl_yunfei_fangshi, R.id.rl_wangdian,
            R.id.ll_tianxie_beizhu, R.id.iv_shifa, R.id.tv_tongxun2,
            R.id.ll_main, R.id.rl_main, R.id.rl_zhongdian,
            R.id.ll_kaidan, R.id.iv_wenhao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);

                finish();
                break;
            case R.id.iv_huoming:
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);

                shipmentNameDialog();
                break;
            case R.id.iv_baozhuang:
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);

                cargoPackaging();
                break;
            // Swaps the note editor back for the summary row and copies the note into that row.
            case R.id.iv_beizhu:
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);

                llTianxieBeizhu.setVisibility(View.VISIBLE);
                llBeizhu.setVisibility(View.GONE);

                if (TextUtils.isEmpty(etBeizhu.getText())) {
                    tvBeizhu.setText("");
                } else {
                    tvBeizhu.setText(etBeizhu.getText().toString());
                }


                break;

            // Opens the address book for the sender with type "2" and request 999. The pick comes
            // back in onActivityResult with result 777.
            case R.id.tv_tongxun1:
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                Intent intent = new Intent(ReceivingActivity.this, MailListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                intent.putExtras(bundle);
                startActivityForResult(intent, 999);
                break;

            case R.id.iv_baocun:
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);
                // isFastClick filters rapid repeat taps so that one tap submits once.
                if (!UtilBox.isFastClick()) {
                    upData();
                }
                break;
            case R.id.rl_huoming:
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);

                break;
            case R.id.rl_baozhuang:
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);

                break;
            // Switches to self-pickup ("2"). If delivery was on, the current fee is parked in
            // snshf, then the field is cleared so it drops out of the total. The field stays
            // disabled in both modes, so its value comes only from network prices.
            case R.id.ll_ziti:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);

                if (way_delivery_type.equals("1")) {
                    snshf = etSonghuofei.getText().toString();
                }
                way_delivery_type = "2";
                etSonghuofei.setText("");
                etSonghuofei.setEnabled(false);

                ivZiti.setImageResource(R.mipmap.select);
                ivSonghuo.setImageResource(R.mipmap.select_no);

                break;

            // Switches to delivery ("1") and puts snshf back into the field, which recomputes the
            // total. snshf is empty if no network price has been computed yet.
            case R.id.ll_songhuo:
                etYunfei.clearFocus();
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);

                way_delivery_type = "1";
                etSonghuofei.setText(snshf);
                etSonghuofei.setEnabled(false);

                ivZiti.setImageResource(R.mipmap.select_no);
                ivSonghuo.setImageResource(R.mipmap.select);

                break;

            case R.id.rl_yunfei_fangshi:
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);

                ShippingMethodDialog();
                break;
            case R.id.rl_wangdian:


                // Networks are loaded per destination, so this picker needs a destination first.
                if (TextUtils.isEmpty(etZhongdian.getText())) {
                    ToastUtils.showShortToast(ReceivingActivity.this, "请选择终点位置");
                } else {
                    wangDianDialog(netWorkList);
                }


                break;
            // Swaps the summary row for the editable note and gives it focus.
            case R.id.ll_tianxie_beizhu:
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);

                llTianxieBeizhu.setVisibility(View.GONE);
                llBeizhu.setVisibility(View.VISIBLE);
                etBeizhu.setFocusable(true);
                etBeizhu.setFocusableInTouchMode(true);
                etBeizhu.requestFocus();


                break;
            case R.id.iv_shifa:
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);

                shiFaDialog(shiFaListBean);
                break;

            // Address book for the receiver: type "3", request 888, and the address is filled as
            // well.
            case R.id.tv_tongxun2:
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);

                Intent intent1 = new Intent(ReceivingActivity.this, MailListActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "3");
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, 888);

                break;
            case R.id.ll_main:
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);

                break;
            case R.id.rl_main:
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);

                break;
            case R.id.rl_zhongdian:
                reclShou.setVisibility(View.GONE);
                reclFa.setVisibility(View.GONE);

                daoDaDialog(daDaoListBean);
                break;
            // Fee breakdown popup. It needs a valid quote and equal counts of route ids and
            // labels, because the adapter pairs them by index; otherwise the tap does nothing.
            case R.id.ll_kaidan:

                if (TextUtils.isEmpty(jiSuanData)) {
                    return;
                }
                if (routeWayIds.size() != routeLabel.size()) {
                    return;
                }
                FeiYongPoPup feiYongPoPup = new FeiYongPoPup(ReceivingActivity.this);
                feiYongPoPup.setBackground(0);

                RecyclerView recl=(RecyclerView)feiYongPoPup.findViewById(R.id.recl) ;
                LinearLayout ll_pingtai=(LinearLayout)feiYongPoPup.findViewById(R.id.ll_pingtai) ;
                TextView tv_pingtai=(TextView)feiYongPoPup.findViewById(R.id.tv_pingtai) ;

                // The platform fee row is hidden when the quote carried none.
                if(pingtai==0){
                    ll_pingtai.setVisibility(View.GONE);
                }else {
                    ll_pingtai.setVisibility(View.VISIBLE);
                    tv_pingtai.setText(pingtai+"");
                }

                FeiYongPoPupAdapter feiYongPoPupAdapter=new FeiYongPoPupAdapter(ReceivingActivity.this,routeWayIds,routeLabel,jiSuanData);

                recl.setLayoutManager( new LinearLayoutManager(ReceivingActivity.this));
                recl.setAdapter(feiYongPoPupAdapter);


                // Anchored above the total view.
                feiYongPoPup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP)
                        .showPopupWindow(tvAllPrice);


                break;
            case R.id.iv_wenhao:

                // Opens only when jiGouXiangQing found an address.
                if(TextUtils.isEmpty(daoZhanDiZhi)){
                    return;
                }else {
                    JingYouPoPup jingYouPoPup=new JingYouPoPup(ReceivingActivity.this);
                    jingYouPoPup.setBackground(0);
                    TextView tv_text=(TextView)jingYouPoPup.findViewById(R.id.tv_text) ;

                    tv_text.setText(daoZhanDiZhi);

                    jingYouPoPup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP)
                            .showPopupWindow(ivWenhao);
                }

                break;


            default:
                break;
        }
    }

    /**
     * Totals etYunfei, etSonghuofei and etZhongzhuanfei with BigDecimal, so decimal input adds
     * exactly; an empty field counts as 0. For example 120, 30 and 15.5 give 165.5. etWaizhuanfei,
     * etDaishouHuokuan, etHuikou and etBaojia are not part of this total.
     */
    private void jiSuanAll() {
        BigDecimal yunfei = new BigDecimal("0");


        if (!TextUtils.isEmpty(etYunfei.getText())) {
            yunfei = new BigDecimal(etYunfei.getText().toString().trim());
        }
        BigDecimal songhuo = new BigDecimal("0");
        if (!TextUtils.isEmpty(etSonghuofei.getText())) {
            songhuo = new BigDecimal(etSonghuofei.getText().toString().trim());
        }
        BigDecimal zhongzhuan = new BigDecimal("0");
        if (!TextUtils.isEmpty(etZhongzhuanfei.getText())) {
            zhongzhuan = new BigDecimal(etZhongzhuanfei.getText().toString().trim());
        }

        allPrice = yunfei.add(songhuo)
                .add(zhongzhuan);

        allPrice = new BigDecimal(allPrice.toString());

        // removeZero2 formats the sum for display, and upData later sends this text as hj.
        tvAllPrice.setText(UtilBox.removeZero2(allPrice.toString()));
    }

    /**
     * Loads ad entries for the customer receipts. On success the list is replaced; on error it
     * stays as it was.
     */
    private void guangGao() {
        HttpParams params = new HttpParams();
        params.put("tid_id", "2", new boolean[0]);
        params.put("usertype", "1", new boolean[0]);
        params.put("usernametext", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        params.put("tgtypetext", "1", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.get_jg_adv, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取广告成功" + response.body());
                GuangGaoBean guangGaoBean = new Gson().fromJson(response.body(), GuangGaoBean.class);
                if (guangGaoBean.getCode() == 1) {
                    try {
                        guangGaoList.clear();
                        guangGaoList.addAll(guangGaoBean.getData());
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取广告失败" + response.body());
            }
        });
    }

    /**
     * Loads the origin list. Results are appended without clearing, which fits its single call
     * from onCreate. A code of 1 marks success here, as in every request on this screen.
     */
    private void getShiFa() {
        HttpParams params = new HttpParams();
        params.put("", "", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.jgmd_lists, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取始发成功" + response.body());
                ShiFaBean shiFaBean = new Gson().fromJson(response.body(), ShiFaBean.class);
                if (shiFaBean.getCode() == 1) {
                    shiFaListBean.addAll(shiFaBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取始发失败" + response.body());
            }
        });
    }

    /**
     * Loads the destination list, also appended for its single call from onCreate.
     */
    private void getDaoDa() {
        HttpParams params = new HttpParams();
        params.put("", "", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.zxjg_lists, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取到达成功" + response.body());
                DaoDaBean daoDaBean = new Gson().fromJson(response.body(), DaoDaBean.class);
                if (daoDaBean.getCode() == 1) {
                    daDaoListBean.addAll(daoDaBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取到达失败" + response.body());
            }
        });
    }

    /**
     * Loads the networks of the given destination, replaces netWorkList, and selects the first
     * network. That network's band fee goes into snshf, and into the fee field in delivery mode.
     * Its name and id become current, and getLuYou fetches the route. With an empty reply the list
     * is empty but the previous network name and id stay.
     */
    private void wangDianMingCheng(String mec_id) {
        HttpParams params = new HttpParams();
        params.put("mec_id", mec_id, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.network_index1, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "网点列表成功" + response.body());
                NetWorkBean netWorkBean = new Gson().fromJson(response.body(), NetWorkBean.class);
                if (netWorkBean.getCode() == 1) {
                    netWorkList.clear();
                    netWorkList.addAll(netWorkBean.getData().getData());

                    if (netWorkList.size() > 0) {
                        int zl1 = 0;
                        int zl2 = 0;
                        if (!TextUtils.isEmpty(etZhongliang.getText())) {
                            zl1 = Integer.parseInt(etZhongliang.getText().toString());
                        }

                        if (!TextUtils.isEmpty(etTiji.getText())) {

                            zl2 = (int) (Double.parseDouble(etTiji.getText().toString()) * 250);
                        }

                        int zl = zl1 > zl2 ? zl1 : zl2;

                        // Same bands as the weight watcher, applied to the first network.
                        if (zl > 0) {
                            if (zl < 300) {
                                snshf = netWorkList.get(0).getSnshf() + "";
                            } else if (zl >= 300 && zl < 500) {
                                snshf = netWorkList.get(0).getPrice1() + "";
                            } else if (zl >= 500 && zl < 1000) {
                                snshf = netWorkList.get(0).getPrice2() + "";
                            } else if (zl >= 1000 && zl < 2000) {
                                snshf = netWorkList.get(0).getPrice3() + "";
                            } else if (zl >= 2000 && zl < 3000) {
                                snshf = netWorkList.get(0).getPrice4() + "";
                            } else if (zl >= 3000 && zl < 5000) {
                                snshf = netWorkList.get(0).getPrice5() + "";
                            } else {
                                snshf = netWorkList.get(0).getPrice6() + "";
                            }
                        } else {
                            snshf = netWorkList.get(0).getSnshf() + "";
                        }
                        if (way_delivery_type.equals("1")) {

                            etSonghuofei.setText(UtilBox.removeZero(snshf));
                        }


                        etWangdian.setText(netWorkList.get(0).getNet_name());
                        network_id = netWorkList.get(0).getId();

                        getLuYou();

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "网点列表失败" + response.body());
            }
        });
    }

    /**
     * Prepares the receiver dropdown, whose adapter holds tongXunShouList2 itself so the watchers
     * can refill it in place. On a pick the focused field is written last. That setText re-runs
     * its watcher and reopens the list, so the list is hidden only after all fields are set.
     * Errors in the lookup are swallowed and the list still closes.
     */
    private void setShou() {
        reclShou.setVisibility(View.VISIBLE);
        tongXunPopupAdapterShou = new TongXunPopupAdapter(ReceivingActivity.this, tongXunShouList2);
        reclShou.setLayoutManager(new MyLinearLayoutManager(ReceivingActivity.this, LinearLayoutManager.VERTICAL, false));
        reclShou.setAdapter(tongXunPopupAdapterShou);
        tongXunPopupAdapterShou.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                try {
                    if (shouNameJiao == 1) {
                        etShouhuoDizhi.setText(tongXunShouList2.get(position).getXxdz() + "");
                        etShouhuoPhone.setText(tongXunShouList2.get(position).getLxdh() + "");
                        etShouhuoName.setText(tongXunShouList2.get(position).getLxr() + "");
                    }
                    if (shouPhoneJiao == 1) {
                        etShouhuoDizhi.setText(tongXunShouList2.get(position).getXxdz() + "");
                        etShouhuoName.setText(tongXunShouList2.get(position).getLxr() + "");
                        etShouhuoPhone.setText(tongXunShouList2.get(position).getLxdh() + "");
                    }
                } catch (Exception e) {

                }


                reclShou.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sender counterpart of setShou, which fills only the name and phone; the focused one is again
     * written last.
     */
    private void setFa() {
        reclFa.setVisibility(View.VISIBLE);
        tongXunPopupAdapterFa = new TongXunPopupAdapter(ReceivingActivity.this, tongXunFaList2);
        reclFa.setLayoutManager(new MyLinearLayoutManager(ReceivingActivity.this, LinearLayoutManager.VERTICAL, false));
        reclFa.setAdapter(tongXunPopupAdapterFa);
        tongXunPopupAdapterFa.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                try {
                    if (faNameJiao == 1) {
                        etFahuoPhone.setText(tongXunFaList2.get(position).getLxdh() + "");
                        etFahuoName.setText(tongXunFaList2.get(position).getLxr() + "");
                    }
                    if (faPhoneJiao == 1) {
                        etFahuoName.setText(tongXunFaList2.get(position).getLxr() + "");
                        etFahuoPhone.setText(tongXunFaList2.get(position).getLxdh() + "");
                    }
                } catch (Exception e) {

                }


                reclFa.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads this user's address book into both full lists. Both lists are only appended to, and
     * getData runs once, from onCreate.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.wlckhlb, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取通讯录成功" + response.body());
                MailListBean mailListBean = new Gson().fromJson(response.body(), MailListBean.class);
                if (mailListBean.getCode() == 1) {
                    tongXunFaList1.addAll(mailListBean.getData());
                    tongXunShouList1.addAll(mailListBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取通讯录失败" + response.body());
            }
        });
    }

    /**
     * Goods names come back in the same BaoZhuangBean shape as packaging types.
     */
    private void getHuoMing() {
        HttpParams params = new HttpParams();
        params.put("", "", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.wlchm, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取货名成功" + response.body());
                BaoZhuangBean baoZhuangBean = new Gson().fromJson(response.body(), BaoZhuangBean.class);
                if (baoZhuangBean.getCode() == 1) {
                    dataDTOList1.addAll(baoZhuangBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取货名失败" + response.body());
            }
        });
    }

    /**
     * Loads the packaging types for cargoPackaging.
     */
    private void getBaoZhuang() {
        HttpParams params = new HttpParams();
        params.put("", "", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.wlcbz, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取包装成功" + response.body());
                BaoZhuangBean baoZhuangBean = new Gson().fromJson(response.body(), BaoZhuangBean.class);
                if (baoZhuangBean.getCode() == 1) {
                    dataDTOList2.addAll(baoZhuangBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取包装失败" + response.body());
            }
        });
    }

    /**
     * Bottom-sheet origin picker with a frequent list, the full grid, and a name search that swaps
     * the grid's adapter. Frequent ids are kept in preferences under "changyong" as a list string.
     * Every pick sets etShifa and way_mec_id and calls getLuYou when a destination or network id
     * is known. The text change also fires the etShifa watcher, so one pick can start two quote
     * requests, and requestSeq keeps only the later reply.
     */
    private void shiFaDialog(List<ShiFaBean.DataDTO> dataDTOS) {
        List<String> stringSave = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("changyong"))) {
            String s = SharedPreferenceUtil.getStringData("changyong");
            ids = UtilBox.stringToList(s);
        }
        List<ShiFaBean.DataDTO> dataDTOListSave = new ArrayList<>();

        // Builds the frequent list in saved order. Ids missing from the loaded list stay in
        // stringSave but get no button.
        for (int i = 0; i < ids.size(); i++) {
            stringSave.add(ids.get(i));
            for (int j = 0; j < dataDTOS.size(); j++) {
                if (ids.get(i).equals(dataDTOS.get(j).getId() + "")) {
                    dataDTOListSave.add(dataDTOS.get(j));
                }
            }
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ReceivingActivity.this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.destination_dialog, null);
        EditText et_search = (EditText) view1.findViewById(R.id.et_search);
        ImageView iv_search = (ImageView) view1.findViewById(R.id.iv_search);
        ImageView iv_close = (ImageView) view1.findViewById(R.id.iv_close);
        RecyclerView recl_changyong = (RecyclerView) view1.findViewById(R.id.recl_changyong);
        RecyclerView recl_mudidi = (RecyclerView) view1.findViewById(R.id.recl_mudidi);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();


        FrequentlyUsedDestinationsAdapter frequentlyUsedDestinationsAdapter = new FrequentlyUsedDestinationsAdapter(ReceivingActivity.this, dataDTOListSave);
        recl_changyong.setLayoutManager(new GridLayoutManager(ReceivingActivity.this, 4));
        recl_changyong.setAdapter(frequentlyUsedDestinationsAdapter);
        // Picks from the frequent list leave the saved order unchanged.
        frequentlyUsedDestinationsAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                etShifa.setText(dataDTOListSave.get(position).getMec_name() + "");
                way_mec_id = dataDTOListSave.get(position).getId();

                if (!TextUtils.isEmpty(way_unload_id)||!TextUtils.isEmpty(network_id)) {
                    getLuYou();
                }


                bottomSheetDialog.dismiss();

                // Scrolls the form back to the top once the sheet closes.
                llNest.scrollTo(0,0);
            }
        });

        DestinationsAdapter destinationsAdapter = new DestinationsAdapter(ReceivingActivity.this, dataDTOS);
        recl_mudidi.setLayoutManager(new GridLayoutManager(ReceivingActivity.this, 4));
        recl_mudidi.setAdapter(destinationsAdapter);
        destinationsAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                etShifa.setText(dataDTOS.get(position).getMec_name() + "");
                way_mec_id = dataDTOS.get(position).getId();

                // Keeps a list of recent ids. Below 8 entries a new id is appended; at 8 the
                // oldest one, at index 0, is dropped first. For example, saved ids [a..h] plus a
                // new pick i give [b..i]. Picking an id that is already saved changes nothing but
                // still rewrites the preference.
                if (stringSave.size() < 8) {
                    if (!stringSave.contains(dataDTOS.get(position).getId() + "")) {
                        stringSave.add(dataDTOS.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("changyong", UtilBox.ListToString(stringSave));
                } else {
                    if (!stringSave.contains(dataDTOS.get(position).getId() + "")) {
                        stringSave.remove(0);
                        stringSave.add(dataDTOS.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("changyong", UtilBox.ListToString(stringSave));
                }
                if (!TextUtils.isEmpty(way_unload_id)||!TextUtils.isEmpty(network_id)) {
                    getLuYou();
                }
                bottomSheetDialog.dismiss();

                llNest.scrollTo(0,0);
            }
        });


        recl_mudidi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lets the sheet take the drag only once the grid is at its top. Returning false
                // leaves normal scrolling to the grid.
                if (!recl_mudidi.canScrollVertically(-1)) {
                    // 已到顶部，允许父布局拦截事件
                    recl_mudidi.requestDisallowInterceptTouchEvent(false);
                } else {
                    // 未到顶部，禁止父布局拦截事件
                    recl_mudidi.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        List<ShiFaBean.DataDTO> dataDTOListSearch = new ArrayList<>();

        DestinationsSearchAdapter destinationsSearchAdapter = new DestinationsSearchAdapter(ReceivingActivity.this, dataDTOListSearch);
        destinationsSearchAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                etShifa.setText(dataDTOListSearch.get(position).getMec_name() + "");
                way_mec_id = dataDTOListSearch.get(position).getId();
                if (stringSave.size() < 8) {
                    if (!stringSave.contains(dataDTOListSearch.get(position).getId() + "")) {
                        stringSave.add(dataDTOListSearch.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("changyong", UtilBox.ListToString(stringSave));
                } else {
                    if (!stringSave.contains(dataDTOListSearch.get(position).getId() + "")) {
                        stringSave.remove(0);
                        stringSave.add(dataDTOListSearch.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("changyong", UtilBox.ListToString(stringSave));
                }
                if (!TextUtils.isEmpty(way_unload_id)||!TextUtils.isEmpty(network_id)) {
                    getLuYou();
                }
                bottomSheetDialog.dismiss();

                llNest.scrollTo(0,0);
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Refilters the full list by substring, and empty text matches every entry. The
                // grid then switches to the search adapter, so later taps read dataDTOListSearch.
                dataDTOListSearch.clear();
                for (int i = 0; i < dataDTOS.size(); i++) {
                    if (dataDTOS.get(i).getMec_name().contains(et_search.getText().toString())) {
                        dataDTOListSearch.add(dataDTOS.get(i));
                    }

                }
                destinationsSearchAdapter.addData(dataDTOListSearch);
                recl_mudidi.setAdapter(destinationsSearchAdapter);
            }
        };

        et_search.addTextChangedListener(textWatcher);

        // The search icon runs the same filter.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataDTOListSearch.clear();
                for (int i = 0; i < dataDTOS.size(); i++) {
                    if (dataDTOS.get(i).getMec_name().contains(et_search.getText().toString())) {
                        dataDTOListSearch.add(dataDTOS.get(i));
                    }

                }
                destinationsSearchAdapter.addData(dataDTOListSearch);
                recl_mudidi.setAdapter(destinationsSearchAdapter);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });


    }

    /**
     * Bottom-sheet destination picker with a frequent list under "daodachangyong", a filterable
     * grid and a confirm button for typed names. A pick sets etZhongdian and way_unload_id and
     * loads the destination's details and networks. The network reply then continues to the route
     * and the quote.
     */
    private void daoDaDialog(List<DaoDaBean.DataDTO> daDaoListBean) {
        List<String> ids = new ArrayList<>();
        List<String> stringSave = new ArrayList<>();
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("daodachangyong"))) {
            String s = SharedPreferenceUtil.getStringData("daodachangyong");
            ids = UtilBox.stringToList(s);
        }
        List<DaoDaBean.DataDTO> dataDTOListSave = new ArrayList<>();


        for (int i = 0; i < ids.size(); i++) {
            stringSave.add(ids.get(i));
            for (int j = 0; j < daDaoListBean.size(); j++) {
                if (ids.get(i).equals(daDaoListBean.get(j).getId() + "")) {
                    dataDTOListSave.add(daDaoListBean.get(j));
                }
            }
        }

        // Filtering works on this copy, so the list passed in is never cleared.
        List<DaoDaBean.DataDTO> daDaoListSearchBean = new ArrayList<>();
        daDaoListSearchBean.addAll(daDaoListBean);


        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ReceivingActivity.this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.daoda_dialog, null);
        ImageView iv_close = (ImageView) view1.findViewById(R.id.iv_close);
        RecyclerView recl_daoda = (RecyclerView) view1.findViewById(R.id.recl_daoda);
        EditText et_search = (EditText) view1.findViewById(R.id.et_search);
        ImageView iv_search = (ImageView) view1.findViewById(R.id.iv_search);
        TextView tv_queding = (TextView) view1.findViewById(R.id.tv_queding);
        RecyclerView recl_changyong = (RecyclerView) view1.findViewById(R.id.recl_changyong);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();


        DaoDaFrequentlyUsedDestinationsAdapter daoDaFrequentlyUsedDestinationsAdapter = new DaoDaFrequentlyUsedDestinationsAdapter(ReceivingActivity.this, dataDTOListSave);
        recl_changyong.setLayoutManager(new GridLayoutManager(ReceivingActivity.this, 4));
        recl_changyong.setAdapter(daoDaFrequentlyUsedDestinationsAdapter);
        daoDaFrequentlyUsedDestinationsAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Frequent-list picks do the same as grid picks but leave the saved order
                // unchanged.
                etZhongdian.setText(dataDTOListSave.get(position).getMec_name());
                way_unload_id = dataDTOListSave.get(position).getId();
                jiGouXiangQing(way_unload_id);
                wangDianMingCheng(dataDTOListSave.get(position).getId());
                bottomSheetDialog.dismiss();

                llNest.scrollTo(0,0);
            }
        });

        DaoDaDialogAdapter daoDaDialogAdapter = new DaoDaDialogAdapter(ReceivingActivity.this, daDaoListSearchBean);
        recl_daoda.setLayoutManager(new GridLayoutManager(ReceivingActivity.this, 4));
        recl_daoda.setAdapter(daoDaDialogAdapter);
        daoDaDialogAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {

                etZhongdian.setText(daDaoListSearchBean.get(position).getMec_name());
                way_unload_id = daDaoListSearchBean.get(position).getId();
                jiGouXiangQing(way_unload_id);
                wangDianMingCheng(daDaoListSearchBean.get(position).getId());
                // Same recent-id rule as the origin picker, with at most 8 ids kept, stored under
                // its own key.
                if (stringSave.size() < 8) {
                    if (!stringSave.contains(daDaoListSearchBean.get(position).getId() + "")) {
                        stringSave.add(daDaoListSearchBean.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(stringSave));
                } else {
                    if (!stringSave.contains(daDaoListSearchBean.get(position).getId() + "")) {
                        stringSave.remove(0);
                        stringSave.add(daDaoListSearchBean.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(stringSave));
                }
                bottomSheetDialog.dismiss();

                llNest.scrollTo(0,0);
            }
        });


        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The grid adapter shows this filtered list; addData refreshes it.
                daDaoListSearchBean.clear();
                for (int i = 0; i < daDaoListBean.size(); i++) {
                    if (daDaoListBean.get(i).getMec_name().contains(s.toString())) {
                        daDaoListSearchBean.add(daDaoListBean.get(i));
                    }
                }
                daoDaDialogAdapter.addData(daDaoListSearchBean);

            }
        };

        et_search.addTextChangedListener(textWatcher);

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                daDaoListSearchBean.clear();
                for (int i = 0; i < daDaoListBean.size(); i++) {
                    if (daDaoListBean.get(i).getMec_name().contains(et_search.getText().toString())) {
                        daDaoListSearchBean.add(daDaoListBean.get(i));
                    }
                }
                daoDaDialogAdapter.addData(daDaoListSearchBean);
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm accepts typed text. An entry whose name equals the text exactly is
                // selected as if it were tapped. With no exact match the text becomes a free
                // destination, and the networks, ids, route and quote are cleared. jiSuan then
                // stays idle and the network picker is empty.
                if (TextUtils.isEmpty(et_search.getText())) {
                    ToastUtils.showShortToast(ReceivingActivity.this, "请输入到达位置");
                    return;
                } else {
                    boolean z = false;
                    for (int i = 0; i < daDaoListSearchBean.size(); i++) {
                        if (daDaoListSearchBean.get(i).getMec_name().equals(et_search.getText().toString())) {
                            etZhongdian.setText(daDaoListSearchBean.get(i).getMec_name());
                            way_unload_id = daDaoListSearchBean.get(i).getId();
                            wangDianMingCheng(daDaoListSearchBean.get(i).getId());
                            z = true;
                            if (stringSave.size() < 8) {
                                if (!stringSave.contains(daDaoListSearchBean.get(i).getId() + "")) {
                                    stringSave.add(daDaoListSearchBean.get(i).getId() + "");
                                }
                                SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(stringSave));
                            } else {
                                if (!stringSave.contains(daDaoListSearchBean.get(i).getId() + "")) {
                                    stringSave.remove(0);
                                    stringSave.add(daDaoListSearchBean.get(i).getId() + "");
                                }
                                SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(stringSave));
                            }
                        }
                    }
                    if (!z) {
                        netWorkList.clear();
                        etZhongdian.setText(et_search.getText());
                        way_unload_id = "";
                        etWangdian.setText("");
                        network_id = "";
                        way_route_id = "";
                        jiSuanData = "";
                    }
                }
                // A listed destination has its details fetched again; for free text the address
                // and its icon are cleared.
                if (!TextUtils.isEmpty(way_unload_id)){
                    jiGouXiangQing(way_unload_id);
                }else {
                    daoZhanDiZhi="";
                    ivWenhao.setVisibility(View.GONE);
                }
                // Closes the keyboard opened for the search field before the sheet goes away.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                bottomSheetDialog.dismiss();

                llNest.scrollTo(0,0);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });


    }

    /**
     * Bottom-sheet network picker. The parameter shadows the field, and onClick passes that same
     * list. Frequent ids are kept under "wangdianchangyong". A pick computes the network's band
     * fee from weight and volume, sets the network name and id, fills the fee field in delivery
     * mode and calls getLuYou.
     */
    private void wangDianDialog(List<NetWorkBean.DataDTO.DataDT1> netWorkList) {
        List<String> ids = new ArrayList<>();
        List<String> stringSave = new ArrayList<>();
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("wangdianchangyong"))) {
            String s = SharedPreferenceUtil.getStringData("wangdianchangyong");
            ids = UtilBox.stringToList(s);
        }
        List<NetWorkBean.DataDTO.DataDT1> dataDTOListSave = new ArrayList<>();


        for (int i = 0; i < ids.size(); i++) {
            stringSave.add(ids.get(i));
            for (int j = 0; j < netWorkList.size(); j++) {
                if (ids.get(i).equals(netWorkList.get(j).getId() + "")) {
                    dataDTOListSave.add(netWorkList.get(j));
                }
            }
        }

        List<NetWorkBean.DataDTO.DataDT1> netWorkSearchList = new ArrayList<>();
        netWorkSearchList.addAll(netWorkList);


        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ReceivingActivity.this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.wangdian_dialog, null);
        ImageView iv_close = (ImageView) view1.findViewById(R.id.iv_close);
        RecyclerView recl_daoda = (RecyclerView) view1.findViewById(R.id.recl_daoda);
        EditText et_search = (EditText) view1.findViewById(R.id.et_search);
        ImageView iv_search = (ImageView) view1.findViewById(R.id.iv_search);
        TextView tv_queding = (TextView) view1.findViewById(R.id.tv_queding);
        RecyclerView recl_changyong = (RecyclerView) view1.findViewById(R.id.recl_changyong);

        WangDianFrequentlyUsedDestinationsAdapter wangDianFrequentlyUsedDestinationsAdapter = new WangDianFrequentlyUsedDestinationsAdapter(ReceivingActivity.this, dataDTOListSave);
        recl_changyong.setLayoutManager(new GridLayoutManager(ReceivingActivity.this, 4));
        recl_changyong.setAdapter(wangDianFrequentlyUsedDestinationsAdapter);

        // Frequent-list picks act like grid picks but leave the saved order unchanged.
        wangDianFrequentlyUsedDestinationsAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                int zl1 = 0;
                int zl2 = 0;
                if (!TextUtils.isEmpty(etZhongliang.getText())) {
                    zl1 = Integer.parseInt(etZhongliang.getText().toString());
                }

                if (!TextUtils.isEmpty(etTiji.getText())) {

                    zl2 = (int) (Double.parseDouble(etTiji.getText().toString()) * 250);
                }

                int zl = zl1 > zl2 ? zl1 : zl2;

                if (zl > 0) {
                    if (zl < 300) {
                        snshf = dataDTOListSave.get(position).getSnshf() + "";
                    } else if (zl >= 300 && zl < 500) {
                        snshf = dataDTOListSave.get(position).getPrice1() + "";
                    } else if (zl >= 500 && zl < 1000) {
                        snshf = dataDTOListSave.get(position).getPrice2() + "";
                    } else if (zl >= 1000 && zl < 2000) {
                        snshf = dataDTOListSave.get(position).getPrice3() + "";
                    } else if (zl >= 2000 && zl < 3000) {
                        snshf = dataDTOListSave.get(position).getPrice4() + "";
                    } else if (zl >= 3000 && zl < 5000) {
                        snshf = dataDTOListSave.get(position).getPrice5() + "";
                    } else {
                        snshf = dataDTOListSave.get(position).getPrice6() + "";
                    }
                } else {
                    snshf = dataDTOListSave.get(position).getSnshf() + "";
                }
                etWangdian.setText(dataDTOListSave.get(position).getNet_name());
                network_id = dataDTOListSave.get(position).getId();
                if (way_delivery_type.equals("1")) {
                    etSonghuofei.setText(UtilBox.removeZero(snshf));
                }
                getLuYou();

                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        WangDianDialogAdapter wangDianDialogAdapter = new WangDianDialogAdapter(ReceivingActivity.this, netWorkSearchList);
        recl_daoda.setLayoutManager(new GridLayoutManager(ReceivingActivity.this, 4));
        recl_daoda.setAdapter(wangDianDialogAdapter);
        wangDianDialogAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {

                int zl1 = 0;
                int zl2 = 0;
                if (!TextUtils.isEmpty(etZhongliang.getText())) {
                    zl1 = Integer.parseInt(etZhongliang.getText().toString());
                }

                if (!TextUtils.isEmpty(etTiji.getText())) {

                    zl2 = (int) (Double.parseDouble(etTiji.getText().toString()) * 250);
                }

                int zl = zl1 > zl2 ? zl1 : zl2;

                if (zl > 0) {
                    if (zl < 300) {
                        snshf = netWorkSearchList.get(position).getSnshf() + "";
                    } else if (zl >= 300 && zl < 500) {
                        snshf = netWorkSearchList.get(position).getPrice1() + "";
                    } else if (zl >= 500 && zl < 1000) {
                        snshf = netWorkSearchList.get(position).getPrice2() + "";
                    } else if (zl >= 1000 && zl < 2000) {
                        snshf = netWorkSearchList.get(position).getPrice3() + "";
                    } else if (zl >= 2000 && zl < 3000) {
                        snshf = netWorkSearchList.get(position).getPrice4() + "";
                    } else if (zl >= 3000 && zl < 5000) {
                        snshf = netWorkSearchList.get(position).getPrice5() + "";
                    } else {
                        snshf = netWorkSearchList.get(position).getPrice6() + "";
                    }
                } else {
                    snshf = netWorkSearchList.get(position).getSnshf() + "";
                }


                etWangdian.setText(netWorkSearchList.get(position).getNet_name());
                network_id = netWorkSearchList.get(position).getId();
                if (way_delivery_type.equals("1")) {
                    etSonghuofei.setText(UtilBox.removeZero(snshf));
                }
                getLuYou();


                if (stringSave.size() < 8) {
                    if (!stringSave.contains(netWorkSearchList.get(position).getId() + "")) {
                        stringSave.add(netWorkSearchList.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("wangdianchangyong", UtilBox.ListToString(stringSave));
                } else {
                    if (!stringSave.contains(netWorkSearchList.get(position).getId() + "")) {
                        stringSave.remove(0);
                        stringSave.add(netWorkSearchList.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("wangdianchangyong", UtilBox.ListToString(stringSave));
                }
                bottomSheetDialog.dismiss();

                llNest.scrollTo(0,0);
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Substring filter over the networks. The grid adapter holds netWorkSearchList, so
                // taps index the filtered list.
                netWorkSearchList.clear();
                for (int i = 0; i < netWorkList.size(); i++) {
                    if (netWorkList.get(i).getNet_name().contains(s.toString())) {
                        netWorkSearchList.add(netWorkList.get(i));
                    }
                }
                wangDianDialogAdapter.addData(netWorkSearchList);
            }
        });


        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                netWorkSearchList.clear();
                for (int i = 0; i < netWorkList.size(); i++) {
                    if (netWorkList.get(i).getNet_name().contains(et_search.getText().toString())) {
                        netWorkSearchList.add(netWorkList.get(i));
                    }
                }
                wangDianDialogAdapter.addData(netWorkSearchList);
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A typed name that equals an entry exactly selects that network. Otherwise the
                // text is kept with an empty network id, and the route is still requested for
                // origin and destination. The fee field is not recomputed on either confirm path.
                if (TextUtils.isEmpty(et_search.getText())) {
                    ToastUtils.showShortToast(ReceivingActivity.this, "请输入网点名称");
                    return;
                } else {
                    boolean z = false;
                    for (int i = 0; i < netWorkSearchList.size(); i++) {
                        if (netWorkSearchList.get(i).getNet_name().equals(et_search.getText().toString())) {
                            etWangdian.setText(netWorkSearchList.get(i).getNet_name());
                            network_id = netWorkSearchList.get(i).getId();
                            getLuYou();
                            z = true;
                            if (stringSave.size() < 8) {
                                if (!stringSave.contains(netWorkSearchList.get(i).getId() + "")) {
                                    stringSave.add(netWorkSearchList.get(i).getId() + "");
                                }
                                SharedPreferenceUtil.SaveData("wangdianchangyong", UtilBox.ListToString(stringSave));
                            } else {
                                if (!stringSave.contains(netWorkSearchList.get(i).getId() + "")) {
                                    stringSave.remove(0);
                                    stringSave.add(netWorkSearchList.get(i).getId() + "");
                                }
                                SharedPreferenceUtil.SaveData("wangdianchangyong", UtilBox.ListToString(stringSave));
                            }
                        }
                    }
                    if (!z) {
                        etWangdian.setText(et_search.getText());
                        network_id = "";
                        getLuYou();
                    }
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                bottomSheetDialog.dismiss();

                llNest.scrollTo(0,0);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * Requests routes for the current destination, network and origin. With at least one route,
     * the first route's id and paths are stored and a quote is requested. With no routes the route
     * id is emptied and a quote is still requested. A failing code or a network error empties the
     * route id and the quote instead. In every case without a route, routeWayIds and routeLabel
     * keep their previous contents.
     */
    private void getLuYou() {
        HttpParams params = new HttpParams();
        params.put("way_unload_id", way_unload_id, new boolean[0]);
        params.put("net_id", network_id, new boolean[0]);
        params.put("st_mec_id", way_mec_id, new boolean[0]);

        OkGoUtils.normalRequest(MyUrl.luYou, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取路由成功" + response.body());
                LuYouBean luYouBean = new Gson().fromJson(response.body(), LuYouBean.class);
                if (luYouBean.getCode() == 1) {
                    luYouBeanList.clear();
                    luYouBeanList.addAll(luYouBean.getData());
                    if (luYouBeanList.size() > 0) {
                        way_route_id = luYouBeanList.get(0).getId() + "";
                        route_way_ids = luYouBeanList.get(0).getRoute_way_ids();
                        route_label = luYouBeanList.get(0).getRoute_label();

                        // Splitting "12>34>56" gives the three ids 12, 34 and 56, in route order.
                        String[] routeWayIdTemp = route_way_ids.split(">");
                        String[] routeLabelTemp = route_label.split(">");
                        routeWayIds.clear();
                        routeLabel.clear();
                        routeWayIds.addAll(Arrays.asList(routeWayIdTemp));
                        routeLabel.addAll(Arrays.asList(routeLabelTemp));
                        jiSuan();

                    } else {
                        // An empty route id is still sent to jiSuan, which leaves it to the
                        // server.
                        way_route_id = "";
                        jiSuan();
                    }
                } else {
                    // Clearing jiSuanData keeps the fee popup closed until a later quote succeeds.
                    way_route_id = "";
                    jiSuanData="";
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取路由失败" + response.body());
                jiSuanData="";
                way_route_id = "";
            }
        });
    }

    /**
     * Loads the given destination's details. The question-mark icon is shown only when the
     * detailed address is non-empty, and an error leaves the previous address in place.
     */
    private void jiGouXiangQing(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情成功" + response.body());
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {
                    // Appending "" turns the value into text for the empty check and for the
                    // popup.
                    daoZhanDiZhi=jiGouXiangQingBean.getData().getMec_detailed()+"";
                    if(TextUtils.isEmpty(daoZhanDiZhi)){
                        ivWenhao.setVisibility(View.GONE);
                    }else {
                        ivWenhao.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情失败" + response.body());
            }
        });
    }

    /**
     * Requests a freight quote. It returns without a request when the origin or destination id is
     * empty, when weight and volume are both empty, or when both are exactly "0". money and
     * insured_price are always sent as "0". An accepted reply sets etYunfei, etWaizhuanfei and
     * pingtai, then refreshes the total.
     */
    private void jiSuan() {


        if (TextUtils.isEmpty(way_mec_id)) {
            return;
        }
        if (TextUtils.isEmpty(way_unload_id)) {
            return;
        }
        // An empty piece count is sent as "0".
        String jianshu;
        if (TextUtils.isEmpty(etJianshu.getText())) {
            jianshu = "0";
        } else {
            jianshu = etJianshu.getText().toString().trim();
        }

        if (TextUtils.isEmpty(etTiji.getText()) && TextUtils.isEmpty(etZhongliang.getText())) {
            return;
        }


        if (etTiji.getText().toString().equals("0") && etZhongliang.getText().toString().equals("0")) {
            return;
        }
        HttpParams params = new HttpParams();
        // An empty field is sent as "0", so either weight or volume may be missing.
        params.put("volume", TextUtils.isEmpty(etTiji.getText().toString().trim()) ? "0" : etTiji.getText().toString().trim(), new boolean[0]);
        params.put("weight", TextUtils.isEmpty(etZhongliang.getText().toString().trim()) ? "0" : etZhongliang.getText().toString().trim(), new boolean[0]);
        params.put("num", jianshu, new boolean[0]);
        params.put("pro_route_id", way_route_id, new boolean[0]);
        params.put("money", "0", new boolean[0]);
        params.put("way_mec_id", way_mec_id, new boolean[0]);
        params.put("way_unload_id", way_unload_id, new boolean[0]);
        params.put("network_id", network_id, new boolean[0]);
        params.put("insured_price", "0", new boolean[0]);
        params.put("number", "", new boolean[0]);


        // Only the reply to the latest quote request is used; an earlier one may come back later.
        final int seq = ++requestSeq;
        OkGoUtils.normalRequest(MyUrl.feiYong, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "计算结果成功" + response.body());
                // A reply to an older request changes nothing, not even jiSuanData.
                if (seq != requestSeq) {
                    return;
                }

                try {
                    // Stored before the code check; a failing code clears it again below.
                    jiSuanData = response.body();

                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 1) {

                        // Setting this text fires the etYunfei watcher, which recomputes the
                        // total.
                        etYunfei.setText(UtilBox.removeZero2(jsonObject.getJSONObject("data").getDouble("totalamount") + ""));

                        List<FeiYongPopupBean> feiYongPopupBeanList=new ArrayList<>();

                        // 只取路由最后一段的费用明细
                        if(routeWayIds.size()>1){
                            // The breakdown is read from data.yd, keyed by route way id. Only the
                            // key equal to the last entry of routeWayIds is used, and each of its
                            // entries except "total" becomes a name and amount. For routeWayIds
                            // ["12","34"] only yd["34"] is read. With one id or none the breakdown
                            // stays empty.
                            JSONObject yd=jsonObject.getJSONObject("data").getJSONObject("yd");
                            for(Iterator it=yd.keys();it.hasNext();){
                                String key=(String)it.next();
                                if(key.equals(routeWayIds.get(routeWayIds.size()-1))){
                                    JSONObject jsonObject1=jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(key);
                                    for(Iterator it1=jsonObject1.keys();it1.hasNext();){
                                        String key1=(String)it1.next();
                                        if(!key1.equals("total")){
                                            FeiYongPopupBean feiYongPopupBean=new FeiYongPopupBean();
                                            feiYongPopupBean.setName(key1);
                                            feiYongPopupBean.setTotal(jsonObject.getJSONObject("data").getJSONObject("yd").getJSONObject(key).getDouble(key1)+"");
                                            feiYongPopupBeanList.add(feiYongPopupBean);
                                        }
                                    }
                                }
                            }
                        }

                        List<String> stringList=new ArrayList<>();
                        for (int i=0;i<feiYongPopupBeanList.size();i++){
                            stringList.add(feiYongPopupBeanList.get(i).getName());
                        }

                        // When the breakdown has an entry named 外转费, its amount goes into
                        // etWaizhuanfei cut to a whole number, so 35.8 becomes 35. Without that
                        // entry the field is cleared.
                        if(stringList.contains("外转费")){
                            for (int i=0;i<feiYongPopupBeanList.size();i++){
                                if(feiYongPopupBeanList.get(i).getName().equals("外转费")){
                                    etWaizhuanfei.setText(UtilBox.removeZero2((int)Double.parseDouble(feiYongPopupBeanList.get(i).getTotal()) + ""));
                                }
                            }
                        }else {
                            etWaizhuanfei.setText("");
                        }


                        // pingtai is read from data.pt when that object is present. If pt exists
                        // without the key, pingtai keeps its earlier value.
                        if(!jsonObject.getJSONObject("data").isNull("pt")){
                            if(!jsonObject.getJSONObject("data").getJSONObject("pt").isNull("平台信息费")) {
                                pingtai = jsonObject.getJSONObject("data").getJSONObject("pt").getInt("平台信息费");
                            }
                        }else {
                            pingtai = 0;
                        }


                        // Selects all of etYunfei's text so that typing replaces the quoted
                        // figure.
                        Selection.selectAll(etYunfei.getText());
                        jiSuanAll();

                    } else {
                        // A non-success code clears the stored quote and the platform fee, so the
                        // fee popup stays closed.
                        jiSuanData="";
                        pingtai = 0;
                        jiSuanAll();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "计算结果失败" + response.body());
                // A failed request is handled like a rejected quote.
                jiSuanData="";
                pingtai = 0;
                jiSuanAll();
            }
        });
    }

    /**
     * Three-column picker over dataDTOList1. A tap copies the name into way_name and tvHuoming,
     * and tvHuoming stays editable.
     */
    private void shipmentNameDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ReceivingActivity.this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.shipment_name_dialog, null);
        ImageView iv_close = (ImageView) view1.findViewById(R.id.iv_close);
        RecyclerView recl_huoming = (RecyclerView) view1.findViewById(R.id.recl_huoming);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();


        ShipmentNameAdapter shipmentNameAdapter = new ShipmentNameAdapter(ReceivingActivity.this, dataDTOList1);
        recl_huoming.setLayoutManager(new GridLayoutManager(ReceivingActivity.this, 3));
        recl_huoming.setAdapter(shipmentNameAdapter);
        shipmentNameAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                way_name = dataDTOList1.get(position).getName();
                tvHuoming.setText(dataDTOList1.get(position).getName());
                bottomSheetDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Same as shipmentNameDialog for packaging: it lists dataDTOList2 and writes into way_packing
     * and etBaozhuang.
     */
    private void cargoPackaging() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ReceivingActivity.this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.cargo_packing_dialog, null);
        ImageView iv_close = (ImageView) view1.findViewById(R.id.iv_close);
        RecyclerView recl_baozhuang = (RecyclerView) view1.findViewById(R.id.recl_baozhuang);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        CargoPackingAdapter cargoPackingAdapter = new CargoPackingAdapter(ReceivingActivity.this, dataDTOList2);
        recl_baozhuang.setLayoutManager(new GridLayoutManager(ReceivingActivity.this, 3));
        recl_baozhuang.setAdapter(cargoPackingAdapter);
        cargoPackingAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                way_packing = dataDTOList2.get(position).getName();
                etBaozhuang.setText(dataDTOList2.get(position).getName());
                bottomSheetDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * Payment options kept as two parallel lists, labels and ids "1" to "6". The tapped position
     * picks from both lists, so their order has to match. The print methods map the id back to
     * these same labels.
     */
    private void ShippingMethodDialog() {
        List<String> strings = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        strings.add("到付");
        ids.add("1");
        strings.add("现付");
        ids.add("2");
        strings.add("月结");
        ids.add("3");
        strings.add("回单付");
        ids.add("4");
        strings.add("款扣");
        ids.add("5");
        strings.add("提货现付");
        ids.add("6");
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ReceivingActivity.this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.shipping_method_dialog, null);
        ImageView iv_close = (ImageView) view1.findViewById(R.id.iv_close);
        RecyclerView recl_yunfei_fangshi = (RecyclerView) view1.findViewById(R.id.recl_yunfei_fangshi);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        ShippingMethodAdapter shippingMethodAdapter = new ShippingMethodAdapter(ReceivingActivity.this, strings);
        recl_yunfei_fangshi.setLayoutManager(new GridLayoutManager(ReceivingActivity.this, 3));
        recl_yunfei_fangshi.setAdapter(shippingMethodAdapter);
        shippingMethodAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvYunfeiFangshi.setText(strings.get(position));
                way_freight_type = ids.get(position);
                bottomSheetDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }

        });
    }

    /**
     * Validates the form and posts it. On success it saves the origin and destination for the next
     * launch, builds a Yundan from the server's copy of the waybill and prints it. The checks run
     * in order and stop at the first failure with a toast; the receiver needs a name or a phone,
     * not both.
     */
    private void upData() {

        if (TextUtils.isEmpty(etShifa.getText())) {
            ToastUtils.showShortToast(ReceivingActivity.this, "请填写始发站");
            return;
        }
        if (TextUtils.isEmpty(etZhongdian.getText())) {
            ToastUtils.showShortToast(ReceivingActivity.this, "请选择终到站");
            return;
        }
        if (TextUtils.isEmpty(etJianshu.getText())) {
            ToastUtils.showShortToast(ReceivingActivity.this, "请填写件数");
            return;
        }
        if (TextUtils.isEmpty(etShouhuoName.getText()) && TextUtils.isEmpty(etShouhuoPhone.getText())) {
            ToastUtils.showShortToast(ReceivingActivity.this, "请填写收货人或电话");
            return;
        }
        if (TextUtils.isEmpty(tvHuoming.getText())) {
            ToastUtils.showShortToast(ReceivingActivity.this, "请填写货名");
            return;
        }
        if (TextUtils.isEmpty(etBaozhuang.getText())) {
            ToastUtils.showShortToast(ReceivingActivity.this, "请填写包装");
            return;
        }

        // Falls back to the destination text the first time; a later submit on this screen reuses
        // the same value.
        if (TextUtils.isEmpty(pswdgscs)) {
            pswdgscs = etZhongdian.getText().toString();
        }

        // Uploaded photo paths are joined with commas: a.jpg and b.jpg give "a.jpg,b.jpg", and no
        // photos give an empty string.
        String huidDaniImg = "";
        if (imgBeanList2.size() > 0) {
            for (int i = 0; i < imgBeanList2.size(); i++) {
                if (i == 0) {
                    huidDaniImg = imgBeanList2.get(i).getPath();
                } else {
                    huidDaniImg = huidDaniImg + "," + imgBeanList2.get(i).getPath();
                }

            }

        }


        // The dialog stays up until a reply arrives, and touching outside does not close it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params = new HttpParams();
        params.put("sf", etShifa.getText().toString(), new boolean[0]);
        params.put("dd", etZhongdian.getText().toString(), new boolean[0]);
        params.put("fhr", etFahuoName.getText().toString(), new boolean[0]);
        params.put("fhrdh", etFahuoPhone.getText().toString(), new boolean[0]);
        params.put("shr", etShouhuoName.getText().toString(), new boolean[0]);
        params.put("shrdh", etShouhuoPhone.getText().toString(), new boolean[0]);
        params.put("shr_address", etShouhuoDizhi.getText().toString(), new boolean[0]);
        params.put("hm", tvHuoming.getText().toString(), new boolean[0]);
        params.put("js", etJianshu.getText().toString(), new boolean[0]);
        params.put("bz", etBaozhuang.getText().toString(), new boolean[0]);
        // Optional numeric fields are sent as "0" when empty.
        params.put("zl", TextUtils.isEmpty(etZhongliang.getText().toString()) ? "0" : etZhongliang.getText().toString(), new boolean[0]);
        params.put("tj", TextUtils.isEmpty(etTiji.getText().toString()) ? "0" : etTiji.getText().toString(), new boolean[0]);
        params.put("freight_type", way_freight_type, new boolean[0]);
        params.put("bj", TextUtils.isEmpty(etBaojia.getText().toString()) ? "0" : etBaojia.getText().toString(), new boolean[0]);
        params.put("yf", TextUtils.isEmpty(etYunfei.getText().toString()) ? "0" : etYunfei.getText().toString(), new boolean[0]);
        params.put("shf", TextUtils.isEmpty(etSonghuofei.getText().toString()) ? "0" : etSonghuofei.getText().toString(), new boolean[0]);
        params.put("zzyf", TextUtils.isEmpty(etZhongzhuanfei.getText().toString()) ? "0" : etZhongzhuanfei.getText().toString(), new boolean[0]);
        params.put("dshk", TextUtils.isEmpty(etDaishouHuokuan.getText().toString()) ? "0" : etDaishouHuokuan.getText().toString(), new boolean[0]);
        params.put("hk", TextUtils.isEmpty(etHuikou.getText().toString()) ? "0" : etHuikou.getText().toString(), new boolean[0]);
        params.put("remarks", etBeizhu.getText().toString(), new boolean[0]);
        params.put("shpz", huidDaniImg, new boolean[0]);
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        // hj is the total shown by jiSuanAll, not recomputed here.
        params.put("hj", TextUtils.isEmpty(tvAllPrice.getText().toString()) ? "0" : tvAllPrice.getText().toString(), new boolean[0]);
        params.put("way_mec_id", way_mec_id, new boolean[0]);
        params.put("way_unload_id", way_unload_id, new boolean[0]);
        params.put("network_id", network_id, new boolean[0]);
        params.put("network_name", etWangdian.getText().toString(), new boolean[0]);
        params.put("way_other_charge", TextUtils.isEmpty(etWaizhuanfei.getText().toString()) ? "0" : etWaizhuanfei.getText().toString(), new boolean[0]);
        params.put("way_delivery_type", way_delivery_type, new boolean[0]);
        params.put("pswdgscs", pswdgscs, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.wlcshkd, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "物流车收货开单添加成功" + response.body());
                ReceivingBean receivingBean = new Gson().fromJson(response.body(), ReceivingBean.class);
                if (receivingBean.getCode() == 1) {
                    ToastUtils.showShortToast(ReceivingActivity.this, receivingBean.getMsg());
                    // onCreate restores these values into the form the next time this screen
                    // opens.
                    SharedPreferenceUtil.SaveData(MyUrl.kaiDanShiFa, etShifa.getText().toString());
                    SharedPreferenceUtil.SaveData(MyUrl.kaiDanShiFaId, way_mec_id);
                    SharedPreferenceUtil.SaveData(MyUrl.kaiDanZhongDao, etZhongdian.getText().toString());
                    SharedPreferenceUtil.SaveData(MyUrl.kaiDanZhongDaoId, way_unload_id);


                    yundan = new Yundan();


                    // The Yundan is filled from the reply rather than from the form, so the
                    // printouts show what the server stored.
                    yundan.Order_BillId = receivingBean.getData().getCpydh() + "";

                    yundan.Order_EndPosName = receivingBean.getData().getDd() + "";

                    yundan.Order_End = receivingBean.getData().getNetwork_name() + "";

                    // The reply's payment type replaces way_freight_type, which the print methods
                    // turn into a label.
                    way_freight_type = receivingBean.getData().getFreight_type() + "";
                    yundan.Order_GoodName = receivingBean.getData().getHm() + "";
                    yundan.Order_GoodNum = receivingBean.getData().getJs() + "";
                    yundan.Order_Pay = receivingBean.getData().getYf() + "";
                    yundan.Order_InTranFee = receivingBean.getData().getZzyf() + "";
                    // createtime is multiplied by 1000, turning seconds into milliseconds, so 5
                    // becomes 5000.
                    yundan.date = receivingBean.getData().getCreatetime() * 1000L + "";
                    yundan.Order_NeTranFee = receivingBean.getData().getWay_other_charge() + "";
                    String deliveryType = receivingBean.getData().getWay_delivery_type() + "";
                    // Delivery types other than "1" and "2" leave Order_CarryType unset.
                    switch (deliveryType) {
                        case "1":
                            yundan.Order_CarryType = "送货";
                            break;
                        case "2":
                            yundan.Order_CarryType = "自提";
                            break;
                    }
                    Log.e("ssssss", "--------" + yundan.date);
                    yundan.Order_Package = receivingBean.getData().getBz() + "";
                    yundan.Order_Begin = receivingBean.getData().getSf() + "";
                    yundan.Order_ConsignorName = receivingBean.getData().getFhr() + "";
                    yundan.Order_ConsignorTel = receivingBean.getData().getFhrdh() + "";
                    yundan.Order_ReceiveName = receivingBean.getData().getShr() + "";
                    yundan.Order_ReceiveTel = receivingBean.getData().getShrdh() + "";
                    yundan.Order_Volume = receivingBean.getData().getTj() + "";
                    yundan.Order_Weight = receivingBean.getData().getZl() + "";
                    yundan.Order_Payment = receivingBean.getData().getDshk() + "";
                    yundan.Order_PremPrice = receivingBean.getData().getBj() + "";
                    yundan.Order_DeliveryFee = receivingBean.getData().getShf() + "";

                    yundan.Order_MecTel = SharedPreferenceUtil.getStringData(MyUrl.jiGouDianHua);
                    yundan.Order_Remarks = receivingBean.getData().getRemarks() + "";
                    yundan.KeFu = SharedPreferenceUtil.getStringData(MyUrl.jiGouDianHua);
                    Log.d("ssssss",yundan.KeFu+"----------");
                    yundan.MakeOrder_Person = SharedPreferenceUtil.getStringData(MyUrl.printerPersonal);
                    yundan.Order_All_price = receivingBean.getData().getHj() + "";
                    yundan.Print_Title = SharedPreferenceUtil.getStringData(MyUrl.printerTitle);


                    // With Bluetooth off nothing is printed, and a fresh copy of the screen
                    // replaces this one for the next waybill.
                    if (!BtUtil.isOpen(bluetoothAdapter)) {

                        startActivity(new Intent(ReceivingActivity.this, ReceivingActivity.class));
                        finish();
                    } else {
                        printorder(yundan);
                    }


                } else if (receivingBean.getCode() == 401) {
                    ToastUtils.showShortToast(ReceivingActivity.this, receivingBean.getMsg());
                    SharedPreferenceUtil.SaveData("userId", "");
                    SharedPreferenceUtil.SaveData("token", "");
                    Intent intent = new Intent(ReceivingActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast(ReceivingActivity.this, receivingBean.getMsg());
                }

                // Runs for every code, so the dialog closes once the reply has been handled.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "物流车收货开单添加失败" + response.body());
                dialog.dismiss();
            }
        });

    }

    /**
     * Chooses the first print step. With no printer address at all, the form is reopened.
     * daYinType "1" prints a receipt through xpF. daYinType "2" prints a label through bq when
     * paperType is "1", or a receipt through xp when it is "2". Any other value prints nothing and
     * leaves this screen open.
     */
    private void printorder(Yundan yundan) {
        Log.d("ssssss","biaoQian"+biaoQian);
        Log.d("ssssss","xiaoPiao"+xiaoPiao);

        if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
            Toast.makeText(this, "未连接蓝牙打印机", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(ReceivingActivity.this, ReceivingActivity.class));
            finish();
        } else {

            switch (daYinType) {
                case "1":
                    xpF(yundan);
                    break;
                case "2":
                    switch (SharedPreferenceUtil.getStringData(MyUrl.paperType)) {
                        case "1":
                            bq(yundan);
                            break;
                        case "2":
                            xp(yundan);
                            break;
                    }


                    break;
            }
        }
    }

    // 打印类型为1时的小票打印
    public void xpF(Yundan yundan) {




        // Receipt flow for daYinType "1", sent to the xiaoPiao address. A new client is created
        // and disconnected, and the payment id is turned into its label. If the saved receipt
        // printer name starts with XT, the zp client prints synchronously. Otherwise HPRTPrinter
        // prints on a worker thread. Either way paintdialogF then asks about the stub, and hds and
        // name go out as empty strings.
        try {
            zpSDK = new zpBluetoothPrinter(ReceivingActivity.this);
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ids outside "1" to "6" leave the label empty.
        String yffs = "";
        switch (way_freight_type) {
            case "1":
                yffs = "到付";
                break;
            case "2":
                yffs = "现付";
                break;
            case "3":
                yffs = "月结";
                break;
            case "4":
                yffs = "回单付";
                break;
            case "5":
                yffs = "款扣";
                break;
            case "6":
                yffs = "提货现付";
                break;
        }

        finalYffss = yffs;
        final String finalYffs = yffs;
        String hds = "";
        String name = "";


        try {
            if (TextUtils.isEmpty(xiaoPiao)) {
                ToastUtils.showShortToast(ReceivingActivity.this, "请连接小票打印机");
            } else {
                if(SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoName).startsWith("XT")){
                    zpSDK.connect(xiaoPiao);

                    //客户联小票
                    PintOrderXp.getInstance().PintKehuXp(zpSDK,yundan,yffs,hds,name,guangGaoList);

                    Log.d("ssssss",SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoName));
                    Log.d("ssssss","222222222");
                    paintdialogF(yundan,finalYffs,hds);
                }else {
                    Log.d("ssssss",SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoName));
                    Log.d("ssssss","111111111111");
                    Log.d("ssssss", PrinterHelper.ENDSTATUS+"1111111111111");

                    // Bluetooth printing runs off the main thread here, and the popup has to be
                    // shown on the main thread, hence runOnUiThread. The popup opens even if
                    // printing threw.
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(),xiaoPiao);
                                if (!PrinterHelper.IsOpened()) {
                                    PrinterHelper.portOpenBT(getApplicationContext(),xiaoPiao);
                                }
                                HPRTPrinter.getInstance().keHuR(yundan,finalYffs,hds,name,guangGaoList);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            runOnUiThread(new Runnable() {
                                public void run() {
                                    paintdialogF(yundan,finalYffs,hds);


                                }
                            });
                        }
                    }).start();

                }

            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                ToastUtils.showShortToast(ReceivingActivity.this, "打印失败");
                Log.e("打印异常", e.toString());
            }
        }
    }

    // 打印类型为2、纸张类型为2时的小票打印
    public void xp(Yundan yundan) {
        // Receipt flow for daYinType "2" with paperType "2", sent to the biaoQian address. A
        // printer name starting with HM uses HPRTPrinter, and any other name uses the zp client.
        // When cunGenType is "2" the stub prints straight after the customer copy and the form
        // reopens; otherwise paintdialogH asks first.
        try {
            zpSDK = new zpBluetoothPrinter(ReceivingActivity.this);

            String yffs = "";
            switch (way_freight_type) {
                case "1":
                    yffs = "到付";
                    break;
                case "2":
                    yffs = "现付";
                    break;
                case "3":
                    yffs = "月结";
                    break;
                case "4":
                    yffs = "回单付";
                    break;
                case "5":
                    yffs = "款扣";
                    break;
                case "6":
                    yffs = "提货现付";
                    break;
            }
            final String finalYffs = yffs;
            String hds = "";
            String name = "";
            if (TextUtils.isEmpty(biaoQian)) {
                ToastUtils.showShortToast(ReceivingActivity.this, "请连接小票打印机");
            } else {
                try {
                    if(SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")){
                        PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(),biaoQian);
                        if (!PrinterHelper.IsOpened()) {
                            PrinterHelper.portOpenBT(getApplicationContext(),biaoQian);
                        }
                        HPRTPrinter.getInstance().keHuR(yundan,finalYffs,hds,name,guangGaoList);

                        if(SharedPreferenceUtil.getStringData(MyUrl.cunGenType).equals("2")){
                            HPRTPrinter.getInstance().cunGenR(yundan,finalYffs,hds,"");
                            finish();
                            startActivity(new Intent(ReceivingActivity.this,ReceivingActivity.class));
                        }else {
                            paintdialogH(yundan,finalYffs,hds);
                        }


                    }else {
                        zpSDK.connect(biaoQian);

                        //客户联小票
                        PintOrderXp.getInstance().PintKehuXp(zpSDK,yundan,yffs,hds,name,guangGaoList);
                        if(SharedPreferenceUtil.getStringData(MyUrl.cunGenType).equals("2")){
                            //输出存根
                            PintOrderXp.getInstance().PintCungenXp(zpSDK,yundan,finalYffs,hds,"");

                            // The client is released before the activity restarts.
                            zpSDK.disconnect();
                            finish();
                            startActivity(new Intent(ReceivingActivity.this,ReceivingActivity.class));
                        }else {
                            paintdialogH(yundan,finalYffs,hds);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(ReceivingActivity.this, "打印失败");
            Log.e("打印异常", e.toString());
        }
    }

    // 小票打印后的标签打印
    public void bqF(Yundan yundan) {

        // Prints labels after a receipt; paintdialogF calls it once the label printer is open.
        // Only labelNumType "1" prints, one label per piece in etJianshu. With 3 pieces that is
        // three labels, indexed from 0 on the XT client, or numbered 1 to 3 of 3 through
        // HPRTPrinter. Types "2" and "3" print nothing here.
        String yffs = "";
        switch (way_freight_type) {
            case "1":
                yffs = "到付";
                break;
            case "2":
                yffs = "现付";
                break;
            case "3":
                yffs = "月结";
                break;
            case "4":
                yffs = "回单付";
                break;
            case "5":
                yffs = "款扣";
                break;
            case "6":
                yffs = "提货现付";
                break;
        }
        // The time is split on spaces for the label. An empty time gives an empty array.
        String[] time = new String[0];
        if (!TextUtils.isEmpty(yundan.ST_InStoreTime)) {
            time = yundan.ST_InStoreTime.split(" ");
        }


        switch (labelNumType) {
            case "1":

                // upData required etJianshu to be non-empty before any printing starts.
                int copies = Integer.parseInt(etJianshu.getText().toString());

                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("XT")) {
                    Log.d("ssssss", "666666");

                    for (int j = 0; j < copies; j++) {
                        PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs, j, time);
                    }
                    zpSDK.disconnect();

                } else {
                    Log.d("ssssss", "5555555");
                    for (int i = 0; i < copies; i++) {
                        HPRTPrinter.getInstance().huoQianQ(yundan, i + 1, time, copies);
                    }
                }


                break;
            case "2":
                break;
            case "3":
                Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumOut));
                Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumPrint));
                break;
        }
    }

    // 标签打印
    public void bq(Yundan yundan) {
        // Label flow for daYinType "2" with paperType "1". labelNumType picks the count: "1" one
        // label per piece, "2" a number typed into a popup, "3" a capped count. Unless
        // biaoQianKehuType is "2", a customer label is printed first and each piece uses the full
        // piece label; with "2" only the No variant of the piece label is printed. Types "1" and
        // "3" reopen the form after printing.
        zpSDK = new zpBluetoothPrinter(ReceivingActivity.this);
        if (TextUtils.isEmpty(biaoQian)) {
            Toast.makeText(this, "请先连接标签蓝牙打印机...", Toast.LENGTH_SHORT).show();
        } else {
            String yffs = "";
            switch (way_freight_type) {
                case "1":
                    yffs = "到付";
                    break;
                case "2":
                    yffs = "现付";
                    break;
                case "3":
                    yffs = "月结";
                    break;
                case "4":
                    yffs = "回单付";
                    break;
                case "5":
                    yffs = "款扣";
                    break;
                case "6":
                    yffs = "提货现付";
                    break;
            }
            String[] time = new String[0];
            if (!TextUtils.isEmpty(yundan.ST_InStoreTime)) {
                time = yundan.ST_InStoreTime.split(" ");
            }

            switch (labelNumType) {
                case "1":
                    try {
                        PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(),biaoQian);
                        // Parsed from etJianshu, which upData already checked for emptiness.
                        int jianshuInt = Integer.parseInt(etJianshu.getText().toString());

                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                            if (!PrinterHelper.IsOpened()) {
                                PrinterHelper.portOpenBT(getApplicationContext(),biaoQian);
                            }

                            if (!SharedPreferenceUtil.getStringData(MyUrl.biaoQianKehuType).equals("2")){
                                HPRTPrinter.getInstance().keHuQ(yundan, yffs);
                            }
                            for (int i = 0; i < jianshuInt; i++) {
                                if (!SharedPreferenceUtil.getStringData(MyUrl.biaoQianKehuType).equals("2")){
                                    HPRTPrinter.getInstance().huoQianQ(yundan, i + 1, time, jianshuInt);
                                }else {
                                    HPRTPrinter.getInstance().huoQianNo(yundan, yffs, i + 1);
                                }

                            }

                        } else {
                            zpSDK.connect(biaoQian);

                            if (!SharedPreferenceUtil.getStringData(MyUrl.biaoQianKehuType).equals("2")){
                                PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs, 0, time);
                            }

                            for (int i = 0; i < jianshuInt; i++) {
                                if (!SharedPreferenceUtil.getStringData(MyUrl.biaoQianKehuType).equals("2")){
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1, time, jianshuInt);
                                }else {
                                    PintOrderXp.getInstance().PintOrderBqNo(zpSDK, yundan,yffs, i + 1, time);
                                }

                            }

                        }
                        finish();
                        startActivity(new Intent(ReceivingActivity.this, ReceivingActivity.class));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "2":
                    printNumDialog(yffs,time);
                    break;
                case "3":
                    // Cap rule: when the piece count exceeds labelNumOut, only labelNumPrint
                    // labels are printed; otherwise one label per piece. With labelNumOut 10 and
                    // labelNumPrint 5, 12 pieces print 5 labels and 8 pieces print 8.
                    int NumOut = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumOut));
                    int NumPrint = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumPrint));
                    int nums = 0;
                    if (Integer.parseInt(etJianshu.getText().toString()) > NumOut) {
                        nums = NumPrint;
                    } else {

                        nums = Integer.parseInt(etJianshu.getText().toString());
                    }
                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {



                        try {
                            if (!PrinterHelper.IsOpened()) {
                                PrinterHelper.portOpenBT(getApplicationContext(),biaoQian);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.d("ssssss","22222222");


                        if (!SharedPreferenceUtil.getStringData(MyUrl.biaoQianKehuType).equals("2")){
                            HPRTPrinter.getInstance().keHuQ(yundan, yffs);
                        }
                        for (int i = 0; i < nums; i++) {
                            if (!SharedPreferenceUtil.getStringData(MyUrl.biaoQianKehuType).equals("2")){
                                HPRTPrinter.getInstance().huoQianQ(yundan, i + 1, time, nums);
                            }else {
                                HPRTPrinter.getInstance().huoQianNo(yundan, yffs, i + 1);
                            }

                        }


                    } else {
                        zpSDK.connect(biaoQian);





                        if (!SharedPreferenceUtil.getStringData(MyUrl.biaoQianKehuType).equals("2")){
                            PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs, 0, time);
                        }

                        for (int i = 0; i < nums; i++) {
                            if (!SharedPreferenceUtil.getStringData(MyUrl.biaoQianKehuType).equals("2")){
                                PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1, time, nums);
                            }else {
                                PintOrderXp.getInstance().PintOrderBqNo(zpSDK, yundan,yffs, i + 1, time);
                            }

                        }

                    }
                    finish();
                    startActivity(new Intent(ReceivingActivity.this, ReceivingActivity.class));

                    break;
            }
        }
    }

    /**
     * Popup that asks how many piece labels to print. It uses the label printer address and the
     * same customer-label and piece-label rules as bq.
     */
    private void printNumDialog(String yffs, String[] time) {
        PrintNumPopup printNumPopup=new PrintNumPopup(ReceivingActivity.this);
        new XPopup.Builder(ReceivingActivity.this)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .asCustom(printNumPopup)
                .show();

        printNumPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {


                // Empty or zero input keeps the popup open with a toast. Any other number closes
                // it, prints that many labels and reopens the form.
                if(TextUtils.isEmpty(printNumPopup.getNum())){
                    ToastUtils.showShortToast(ReceivingActivity.this,"请输入要打印的数量");
                }else if(Integer.parseInt(printNumPopup.getNum())==0){
                    ToastUtils.showShortToast(ReceivingActivity.this,"打印的数量不能为0");
                }else {
                    printNumPopup.dismiss();
                    try {
                        PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(),biaoQian);
                        int i = Integer.parseInt(printNumPopup.getNum());

                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                            if (!PrinterHelper.IsOpened()) {
                                PrinterHelper.portOpenBT(getApplicationContext(),biaoQian);
                            }

                            if (!SharedPreferenceUtil.getStringData(MyUrl.biaoQianKehuType).equals("2")){
                                HPRTPrinter.getInstance().keHuQ(yundan, yffs);
                            }
                            for (int j= 0; j < i; j++) {
                                if (!SharedPreferenceUtil.getStringData(MyUrl.biaoQianKehuType).equals("2")){
                                    HPRTPrinter.getInstance().huoQianQ(yundan, j + 1, time, i);
                                }else {
                                    HPRTPrinter.getInstance().huoQianNo(yundan, yffs, j + 1);
                                }

                            }


                        } else {
                            zpSDK.connect(biaoQian);

                            if (!SharedPreferenceUtil.getStringData(MyUrl.biaoQianKehuType).equals("2")){
                                PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs, 0, time);
                            }

                            for (int j = 0; j < i; j++) {
                                if (!SharedPreferenceUtil.getStringData(MyUrl.biaoQianKehuType).equals("2")){
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, j + 1, time, i);
                                }else {
                                    PintOrderXp.getInstance().PintOrderBqNo(zpSDK, yundan,yffs, j + 1, time);
                                }

                            }

                        }
                        finish();
                        startActivity(new Intent(ReceivingActivity.this, ReceivingActivity.class));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }



            }
        });
    }

    /**
     * Popup shown after an xpF receipt. Type 1 skips the stub and prints labels through bqF. Type
     * 2 prints the stub first. On the XT receipt path the stub goes out on the still-connected zp
     * client, which is then released; the HPRTPrinter port is opened on the label address and bqF
     * runs. On the other path only the stub is printed, through HPRTPrinter on the receipt
     * address.
     */
    private void paintdialogF(Yundan yundan, String finalYffs, String hds) {

            CunGenPopup cunGenPopup=new CunGenPopup(ReceivingActivity.this);
            new XPopup.Builder(ReceivingActivity.this)
                    .dismissOnTouchOutside(false)
                    .autoOpenSoftInput(true)
                    .asCustom(cunGenPopup)
                    .show();

            cunGenPopup.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int position, int type) {
                    switch (type){
                        case 1:
                            cunGenPopup.dismiss();

                            // A label printer not named XT gets the zp client released and the
                            // HPRTPrinter port opened. An XT label printer gets a new zp client
                            // connected to the label address, because bqF prints through zpSDK on
                            // that path.
                            if(!SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("XT")){

                                zpSDK.disconnect();
                                try {
                                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(),biaoQian);
                                    if (!PrinterHelper.IsOpened()) {
                                        PrinterHelper.portOpenBT(getApplicationContext(),biaoQian);
                                    }
                                    bqF(yundan);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }else {
                                zpSDK = new zpBluetoothPrinter(ReceivingActivity.this);
                                zpSDK.connect(biaoQian);
                                bqF(yundan);
                            }


                            break;
                        case 2:

                            // The branch follows the receipt printer's name, since the stub goes
                            // out on the same printer as the receipt.
                            if(SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoName).startsWith("XT")){
                                Log.d("ssssss",SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoName));
                                Log.d("ssssss","3333333");

                                cunGenPopup.dismiss();

                                //输出存根
                                PintOrderXp.getInstance().PintCungenXp(zpSDK,yundan,finalYffs,hds,"");

                                zpSDK.disconnect();

                                try {
                                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(),biaoQian);
                                    if (!PrinterHelper.IsOpened()) {
                                        PrinterHelper.portOpenBT(getApplicationContext(),biaoQian);
                                    }
                                    bqF(yundan);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }else {

                                Log.d("ssssss",SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoName));

                                try {
                                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(),xiaoPiao);
                                    if (!PrinterHelper.IsOpened()) {
                                        PrinterHelper.portOpenBT(getApplicationContext(),xiaoPiao);
                                    }

                                    Log.d("ssssss","4444444");

                                    HPRTPrinter.getInstance().cunGenR(yundan,finalYffs,hds,"");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }




                            }
                            break;
                    }
                }
            });


    }

    /**
     * Popup shown after an xp receipt. Type 1 reopens the form without a stub. Type 2 prints the
     * stub, through HPRTPrinter for HM printers or through the zp client otherwise, and then
     * reopens the form.
     */
    private void paintdialogH(Yundan yundan, String finalYffs, String hds) {
        CunGenPopup cunGenPopup=new CunGenPopup(ReceivingActivity.this);
        new XPopup.Builder(ReceivingActivity.this)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .asCustom(cunGenPopup)
                .show();
        cunGenPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type){
                    case 1:
                        cunGenPopup.dismiss();
                        startActivity(new Intent(ReceivingActivity.this,ReceivingActivity.class));
                        finish();
                        break;
                    case 2:
                        if(SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")){

                            Log.d("ssssss",SharedPreferenceUtil.getStringData(MyUrl.biaoQianName));

                            try {
                                PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(),biaoQian);
                                if (!PrinterHelper.IsOpened()) {
                                    PrinterHelper.portOpenBT(getApplicationContext(),biaoQian);
                                }

                                Log.d("ssssss","4444444");
                                HPRTPrinter.getInstance().cunGenR(yundan,finalYffs,hds,"");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }else {
                            Log.d("ssssss",SharedPreferenceUtil.getStringData(MyUrl.biaoQianName));
                            Log.d("ssssss","3333333");

                            cunGenPopup.dismiss();

                            //输出存根
                            PintOrderXp.getInstance().PintCungenXp(zpSDK,yundan,finalYffs,hds,"");

                            zpSDK.disconnect();

                        }
                        finish();
                        startActivity(new Intent(ReceivingActivity.this,ReceivingActivity.class));

                        break;
                }
            }
        });
    }

    /**
     * Handles three kinds of result: photos from EasyPhotos (request 101 with RESULT_OK, which is
     * -1), and contacts from MailListActivity for the sender (999) or the receiver (888), both
     * with result 777.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (-1 == resultCode && requestCode == 101) {
            //选择或者拍摄回调
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Each pick replaces the previous selection. Every photo is compressed and uploaded on
            // its own, and upFile adds each result to the receipt grid.
            selectedPhotoList.clear();
            selectedPhotoList.addAll(resultPhotos);

            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < selectedPhotoList.size(); i++) {
                File file = new File(selectedPhotoList.get(i).path);
                file = CompressHelper.getDefault(this).compressToFile(file);
                fileList.add(file);
            }

            for (int i = 0; i < fileList.size(); i++) {
                upFile(fileList.get(i));
            }


        }
        // A contact pick overwrites whatever the fields held.
        if (requestCode == 999 && resultCode == 777) {


            etFahuoName.setText(data.getExtras().getString("name") + "");
            etFahuoPhone.setText(data.getExtras().getString("phone") + "");

        }
        if (requestCode == 888 && resultCode == 777) {

            etShouhuoName.setText(data.getExtras().getString("name") + "");
            etShouhuoPhone.setText(data.getExtras().getString("phone") + "");
            etShouhuoDizhi.setText(data.getExtras().getString("address") + "");

        }

    }




    /**
     * Uploaded receipt photos. path is the server's relative path, joined into shpz at submit;
     * pathUrl is fileBaseUrl plus that path, used for previews.
     */
    List<ImgBean> imgBeanList2 = new ArrayList<>();

    /**
     * Binds the receipt-photo grid. The adapter reports three item types: 1 opens the camera or
     * album choice, 2 previews all uploaded photos starting at the tapped one, and 3 removes that
     * photo.
     */
    private void photos2() {


        receiptPicAdapter2 = new ReceiptPicAdapter1(ReceivingActivity.this, imgBeanList2);
        reclHuidan.setLayoutManager(new GridLayoutManager(ReceivingActivity.this, 3));
        reclHuidan.setAdapter(receiptPicAdapter2);
        receiptPicAdapter2.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        photoDialog();
                        break;
                    case 2:
                        List<ImageInfo> imageInfoList = new ArrayList<>();

                        for (int i = 0; i < imgBeanList2.size(); i++) {

                            ImageInfo imageInfo = new ImageInfo();

                            // Preview URLs go through JSONEncodeUtil.getDecodeJSONStr before they
                            // are shown.
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(i).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(i).getPathUrl()));

                            imageInfoList.add(imageInfo);
                        }
                        ImagePreview
                                .getInstance()
                                // 上下文
                                .setContext(ReceivingActivity.this)
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(position)
                                // 图片数据集合
                                .setImageInfoList(imageInfoList)
                                // 加载策略：直接显示缩略图
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                // 允许下拉关闭
                                .setEnableDragClose(true)
                                // 允许上拉关闭
                                .setEnableUpDragClose(true)
                                // 不显示下载按钮
                                .setShowDownButton(false)
                                // 显示指示器
                                .setShowIndicator(true)
                                // 开始预览图片
                                .start();


                        break;
                    case 3:
                        // Removing a photo takes its path out of the list sent at submit.
                        imgBeanList2.remove(position);
                        receiptPicAdapter2.addData(imgBeanList2);

                        break;
                }
            }
        });
    }

    /**
     * Offers the camera or the album, with up to 9 images from the album. Both come back through
     * onActivityResult with request 101, and camera files are shared through the app's file
     * provider authority.
     */
    private void photoDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view1 = getLayoutInflater().inflate(R.layout.photo_dialog, null);
        TextView tv_paizhao = (TextView) view1.findViewById(R.id.tv_paizhao);
        TextView tv_xiangce = (TextView) view1.findViewById(R.id.tv_xiangce);
        TextView tv_quxiao = (TextView) view1.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();


                EasyPhotos.createCamera(ReceivingActivity.this, false)
                        .setFileProviderAuthority("com.example.udaochengpeiche.fileProvider")
                        .start(101);
            }
        });

        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

                EasyPhotos.createAlbum(ReceivingActivity.this, false, false, GlideEngine.getInstance())
                        .setCount(9)//选择图片的数量
                        .setPuzzleMenu(false)//拼图
                        .setCleanMenu(false)//清理按钮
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
     * Uploads one image. pendingUploads counts the open uploads of a batch, so the dialog shows
     * when the count leaves 0 and closes when it returns to 0. With three files the count rises 0
     * to 3 as uploads start, showing the dialog once, and falls back to 0 as replies arrive,
     * closing it once. A success adds an ImgBean to the grid, and a failing code shows the server
     * message.
     */
    private void upFile(final File file) {


        if (pendingUploads++ == 0) {
            dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                    .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                    .setHintText("正在上传文件...")
                    .setCanceledOnTouchOutside(false)
                    .setHintTextSize(16) // 设置字体大小
                    .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                    .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                    .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                    .show();
        }

        HttpParams params = new HttpParams();
        params.put("", "", new boolean[0]);

        OkGoUtils.upLoadFile(MyUrl.upFiles, this, params, "image", file, new onUploadFileListener() {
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


                    ImgBean imgBean = new ImgBean();
                    imgBean.setPathUrl(MyUrl.fileBaseUrl + upFileBean.getData());
                    imgBean.setPath(upFileBean.getData());

                    imgBeanList2.add(imgBean);
                    receiptPicAdapter2.addData(imgBeanList2);
                } else {
                    ToastUtils.showShortToast(ReceivingActivity.this, upFileBean.getMsg());
                }

                // Both success and error decrement the count, so the dialog closes after the last
                // reply whatever the outcomes.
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
     * Releases both printer connections; failures are printed and ignored so that destruction goes
     * on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            PrinterHelper.portClose();
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
