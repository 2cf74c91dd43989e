/*
 * Lets a user edit an existing waybill, save it again and optionally reprint its label, customer
 * copy or stub over Bluetooth. onCreate loads the order by the id extra and fills the form. At the
 * same time it fetches the origin, destination, goods-name, packaging and advert lists that the
 * bottom-sheet pickers show. Choosing a destination loads its outlets, choosing an outlet loads a
 * route, and a route triggers jiSuan, which asks the server for a freight quote only once the
 * origin, destination, outlet and route ids are all set. upData posts every field, builds a Yundan
 * from the reply and, when a reprint button started the save, passes it to printorder, which picks
 * a routine from the stored printer type, paper type and device-name prefix.
 */
package com.example.udaochengpeiche.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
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
import android.view.ViewGroup;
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
import com.example.udaochengpeiche.adapter.WangDianDialogAdapter;
import com.example.udaochengpeiche.adapter.WangDianFrequentlyUsedDestinationsAdapter;
import com.example.udaochengpeiche.bean.BaoZhuangBean;
import com.example.udaochengpeiche.bean.DaoDaBean;
import com.example.udaochengpeiche.bean.GuangGaoBean;
import com.example.udaochengpeiche.bean.ImgBean;
import com.example.udaochengpeiche.bean.JiGouXiangQingBean;
import com.example.udaochengpeiche.bean.LuYouBean;
import com.example.udaochengpeiche.bean.NetWorkBean;
import com.example.udaochengpeiche.bean.OrderDetailBean;
import com.example.udaochengpeiche.bean.ReceivingBean;
import com.example.udaochengpeiche.bean.ShiFaBean;
import com.example.udaochengpeiche.bean.UpFileBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.dialogs.CunGenPopup;
import com.example.udaochengpeiche.dialogs.FeiYongPoPup;
import com.example.udaochengpeiche.dialogs.JingYouPoPup;
import com.example.udaochengpeiche.dialogs.PrintNumPopup;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.interfaces.onUploadFileListener;
import com.example.udaochengpeiche.utils.GlideEngine;
import com.example.udaochengpeiche.utils.HPRTPrinter;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Form state is split between the bound views, which hold what the user sees, and plain String
 * fields, which hold what requests send. The id fields way_mec_id, way_unload_id, network_id and
 * way_route_id are not read back from the views. Code that changes a view's text therefore usually
 * has to set the matching id as well, and code that clears an id usually clears the text beside
 * it.
 */
public class EditOrderActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_baocun)
    TextView ivBaocun;
    @BindView(R.id.et_shifa)
    EditText etShifa;
    @BindView(R.id.iv_songhuo)
    ImageView ivSonghuo;
    @BindView(R.id.et_zhongdian)
    TextView etZhongdian;
    @BindView(R.id.et_wangdian)
    TextView etWangdian;
    @BindView(R.id.et_fahuo_name)
    EditText etFahuoName;
    @BindView(R.id.et_fahuo_phone)
    EditText etFahuoPhone;
    @BindView(R.id.et_shouhuo_name)
    EditText etShouhuoName;
    @BindView(R.id.et_shouhuo_phone)
    EditText etShouhuoPhone;
    @BindView(R.id.rl_huoming)
    RelativeLayout rlHuoming;
    @BindView(R.id.tv_huoming)
    EditText tvHuoming;
    @BindView(R.id.rl_baozhuang)
    RelativeLayout rlBaozhuang;
    @BindView(R.id.et_baozhuang)
    EditText etBaozhuang;
    @BindView(R.id.et_jianshu)
    EditText etJianshu;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_tiji)
    EditText etTiji;
    @BindView(R.id.rl_yunfei_fangshi)
    RelativeLayout rlYunfeiFangshi;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    @BindView(R.id.et_baojia)
    EditText etBaojia;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.et_daishou_huokuan)
    EditText etDaishouHuokuan;
    @BindView(R.id.et_huikou)
    EditText etHuikou;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.et_waizhuanfei)
    EditText etWaizhuanfei;
    @BindView(R.id.recl_huidan)
    RecyclerView reclHuidan;
    @BindView(R.id.tv_buda_biaoqian)
    TextView tvBudaBiaoqian;
    @BindView(R.id.tv_buda_yundan)
    TextView tvBudaYundan;
    @BindView(R.id.tv_buda_cungen)
    TextView tvBudaCungen;
    @BindView(R.id.iv_zhongdian)
    ImageView ivZhongdian;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shifa)
    ImageView ivShifa;

    /**
     * Shows imgBeanList2 as a three-column grid. It is created in photos2 near the end of onCreate
     * and refreshed with addData whenever that list changes, including when the order detail reply
     * adds the photos already saved with the order.
     */
    ReceiptPicAdapter1 receiptPicAdapter2;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.iv_wangdian)
    ImageView ivWangdian;
    @BindView(R.id.iv_wenhao)
    ImageView ivWenhao;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_beizhu)
    ImageView ivBeizhu;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_huoming)
    ImageView ivHuoming;
    @BindView(R.id.iv_baozhuang)
    ImageView ivBaozhuang;
    @BindView(R.id.tv_tongxun1)
    TextView tvTongxun1;
    @BindView(R.id.tv_tongxun2)
    TextView tvTongxun2;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_nest)
    NestedScrollView llNest;
    @BindView(R.id.iv_ziti)
    ImageView ivZiti;
    @BindView(R.id.ll_wangdian)
    LinearLayout llWangdian;
    @BindView(R.id.ll_zhongdian)
    LinearLayout llZhongdian;
    @BindView(R.id.ll_kaidan)
    LinearLayout llKaidan;
    @BindView(R.id.ll_shifa)
    LinearLayout llShifa;
    @BindView(R.id.ll_songhuo)
    LinearLayout llSonghuo;
    @BindView(R.id.ll_ziti)
    LinearLayout llZiti;

    /**
     * Default Bluetooth adapter. BtUtil.isOpen on it decides whether onCreate shows a warning and
     * whether upData goes on to print after a successful save.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Printer handle for the zpSDK branches. Several print methods replace it with a new instance
     * before connecting, so it refers to the instance made by the last print call. onDestroy
     * disconnects whatever it holds at that point.
     */
    zpBluetoothPrinter zpSDK;
    /**
     * Stored Bluetooth addresses of the label printer (biaoQian) and the receipt printer
     * (xiaoPiao), read once in onCreate. An empty value means that printer is not set up.
     * printorder stops before choosing a routine only when both are empty; the individual routines
     * then check the one they need.
     */
    String biaoQian, xiaoPiao;
    /**
     * One loading dialog shared by getDetail, upData and upFile. Each of them rebuilds its colours
     * and hint text with setLoadingBuilder before calling show, and dismisses it on its reply
     * paths.
     */
    ZLoadingDialog dialog;

    /**
     * Receipt photo entries for the order. path is the server-relative value joined into shpz on
     * save, and pathUrl is the same path prefixed with MyUrl.fileBaseUrl for display in the grid.
     */
    List<ImgBean> imgBeanList2 = new ArrayList<>();
    /**
     * id is the order id from the launching intent. way_mec_id, way_unload_id and way_route_id are
     * the origin, destination and route ids that getLuYou, jiSuan and upData send.
     * way_freight_type is the payment code 1 to 6 set by ShippingMethodDialog; it starts at 1
     * until the detail reply replaces it.
     */
    String id, way_fhrhyh = "", way_address = "", way_fhrsfz = "", way_shrhyh = "", way_shaddress = "", way_shrsfzh = "", way_name = "", way_mec_id,
            way_unload_id, way_route_id, way_packing = "", way_freight_type = "1";


    List<String> stringList = new ArrayList<>();
    @BindView(R.id.et_shouhuo_dizhi)
    EditText etShouhuoDizhi;

    /**
     * Destination list filled once by getDaoDa and shown by daoDaDialog. Replies are appended
     * rather than replacing earlier data.
     */
    List<DaoDaBean.DataDTO> daDaoListBean = new ArrayList<>();
    /**
     * Outlets of the currently chosen destination. Each wangDianMingCheng or wangDianMingCheng1
     * reply with code 1 clears and refills it. The weight watcher and wangDianDialog read it to
     * match outlet names and fee brackets.
     */
    List<NetWorkBean.DataDTO.DataDT1> netWorkList = new ArrayList<>();
    /**
     * Routes from the last getLuYou reply. It is cleared before each refill, and only its first
     * entry is used.
     */
    List<LuYouBean.DataDTO> luYouBeanList = new ArrayList<>();
    /**
     * Steps of the first route, split from route_way_ids and route_label on '>'. The fee popup
     * opens only when both lists have the same size, so that each id lines up with its label.
     */
    List<String> routeWayIds = new ArrayList<>();
    List<String> routeLabel = new ArrayList<>();
    /**
     * way_delivery_type is 1 for delivery and 2 for pickup, matching the carry-type labels upData
     * sets on the printed Yundan. jiSuanData holds the raw body of the last accepted quote reply,
     * and an empty value blocks the fee popup. daoZhanDiZhi is the destination's detailed address
     * shown by the question-mark icon.
     */
    String way_delivery_type = "2", network_id, route_way_ids, route_label, jiSuanData, daoZhanDiZhi;
    /**
     * Incremented for every quote request jiSuan sends. A reply is applied only if the number it
     * captured still equals this value.
     */
    int requestSeq;

    /**
     * labelNumType comes from preferences in onCreate and selects how bq and bqF decide the label
     * count: "1" one per piece, "2" a count typed into a popup, "3" a cap read from preferences.
     */
    String labelNumType, labelNumOut, labelNumPrint;

    /**
     * Origin list filled by getShiFa. The origin watcher and shiFaDialog match against it by name.
     */
    List<ShiFaBean.DataDTO> shiFaListBean = new ArrayList<>();

    /**
     * dataDTOList1 holds goods names from getHuoMing and dataDTOList2 packaging names from
     * getBaoZhuang. Both lists use the BaoZhuangBean reply shape.
     */
    List<BaoZhuangBean.DataDTO> dataDTOList1 = new ArrayList<>();
    List<BaoZhuangBean.DataDTO> dataDTOList2 = new ArrayList<>();
    /**
     * Photos returned by the last picker result. It is cleared and refilled in onActivityResult
     * before they are compressed and uploaded.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();

    /**
     * daYinType selects the routine in printorder: "1" goes to the receipt flow in xpF, "2" to the
     * paper-type choice. finalYffss and hdss keep copies of the payment label and stub text last
     * computed by xpF.
     */
    String daYinType, finalYffss = "", hdss = "";
    Yundan yundan;
    /**
     * 0 when the plain save button started upData, otherwise 1, 2 or 3 for the label, waybill or
     * stub reprint button. It is set before upData so that the print routines reached after the
     * save reply can read it.
     */
    int buDaType = 0;

    /**
     * Adverts from guangGao, passed to the customer-copy print calls of both printer families.
     */
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();
    /**
     * pingtai is the platform fee from the last quote and controls the extra row in the fee popup.
     * chuShi stays 0 until the first accepted quote reply with code 1. That first reply leaves the
     * freight field alone, so the freight loaded from the saved order survives the quote fired
     * while the form is being filled. Later replies overwrite it.
     */
    int pingtai = 0, chuShi = 0;
    /**
     * Parsed detail of the order being edited, kept after getDetail has copied it into the form.
     */
    OrderDetailBean orderDetailBean;
    /**
     * Sent as pswdgscs on save. It is null until the first save fills it with the destination
     * text. Later saves in the same screen reuse that first value, because it is only set while
     * empty.
     */
    String pswdgscs;
    /**
     * Sum of freight, delivery fee and transfer fee computed by jiSuanAll. upData sends the total
     * through tvAllPrice's text, not from this field.
     */
    BigDecimal allPrice;
    /**
     * Delivery fee text for the chosen outlet. songHuoFei sets it from the weight bracket.
     * Switching to pickup copies the fee field into it, so that switching back to delivery
     * restores the same value.
     */
    String snshf;
    /**
     * Height given to the views spacer so that content starts below the status bar.
     */
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);

        // The keyboard helper is attached before the status bar is measured. The spacer view then
        // gets exactly that height, and it keeps its layout height when the measured value is 0.
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // keyboardEnable(false) leaves keyboard resizing to SoftHideKeyBoardUtil above, so the two
        // do not both adjust the layout.
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary).init();


        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // A fresh printer handle is created and disconnected at once, so no link is held while the
        // user edits. The print methods connect when they need to.
        zpSDK = new zpBluetoothPrinter(this);
        zpSDK.disconnect();
        // Printer type, both printer addresses and the label count mode are read once here.
        // Changes to the stored settings made while this screen is open are not seen until it is
        // opened again.
        daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);

        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
        xiaoPiao = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);

        labelNumType = SharedPreferenceUtil.getStringData(MyUrl.labelNumType);


        // These checks only show a toast; editing and saving go on without Bluetooth. The printer
        // toast appears only when Bluetooth is on and both printer addresses are empty.
        if (!BtUtil.isOpen(bluetoothAdapter)) {
            Toast.makeText(EditOrderActivity.this, "未连接蓝牙", Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(biaoQian)) {
                if (TextUtils.isEmpty(xiaoPiao)) {
                    Toast.makeText(EditOrderActivity.this, "未连接蓝牙打印机", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Typing or loading an origin name resolves its id by exact match against shiFaListBean. A
        // match sets way_mec_id and asks for a quote. No match clears way_mec_id and jiSuanData,
        // which stops the quote and the fee popup. The loop does not stop at the first match, so
        // with duplicate names the last one wins. Before getShiFa replies the list is empty, so
        // every change clears the id.
        etShifa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean b = false;
                for (int i = 0; i < shiFaListBean.size(); i++) {
                    if (shiFaListBean.get(i).getMec_name().equals(etShifa.getText().toString())) {
                        way_mec_id = shiFaListBean.get(i).getId();
                        jiSuan();
                        b = true;
                    }
                }
                if (!b) {
                    way_mec_id = "";
                    jiSuanData = "";
                }
            }
        });


        // Any change to freight, delivery fee or transfer fee recomputes the displayed total
        // through jiSuanAll.
        etYunfei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                jiSuanAll();
            }
        });
        // A weight change can move the order into another delivery-fee bracket, so the fee is
        // recomputed for the outlet whose name equals the outlet field. It is written to the fee
        // field only in delivery mode (type 1), which fires that field's watcher and updates the
        // total. jiSuan then requests a new freight quote.
        etZhongliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < netWorkList.size(); i++) {
                    if (netWorkList.get(i).getNet_name().equals(etWangdian.getText().toString())) {
                        snshf = songHuoFei(netWorkList.get(i));
                        if (way_delivery_type.equals("1")) {
                            etSonghuofei.setText(UtilBox.removeZero(snshf));
                        }
                    }
                }
                jiSuan();
            }
        });
        // Volume feeds only the quote; the delivery-fee brackets in songHuoFei use weight alone.
        etTiji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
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
                jiSuanAll();
            }
        });

        // Starts with all three reprint buttons in their unselected style.
        initView();


        // Without an id extra the order is not loaded: id stays null, upData later sends it as
        // such, and the form starts empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            getDetail(id);
        }
        // These requests run at the same time and can reply in any order. Code that reads the
        // lists they fill must cope with those lists still being empty.
        getShiFa();
        getDaoDa();
        photos2();
        getHuoMing();
        getBaoZhuang();
        guangGao();
    }

    /**
     * Adds freight, delivery fee and transfer fee as BigDecimal, so decimal text such as 12.5 adds
     * without binary rounding. An empty field counts as 0. Example: freight 120, delivery 15.5 and
     * an empty transfer field give 135.5, which removeZero2 formats for tvAllPrice. Other amount
     * fields such as etBaojia and etWaizhuanfei are not part of this sum.
     */
    private void jiSuanAll() {


        BigDecimal YunFei, SongHuo,ZhongZhuan;
        if (TextUtils.isEmpty(etYunfei.getText())) {
            YunFei=new BigDecimal("0");
        } else {
            YunFei = new BigDecimal(etYunfei.getText().toString().trim());

        }
        if (TextUtils.isEmpty(etSonghuofei.getText())) {
            SongHuo=new BigDecimal("0");
        } else {
            SongHuo = new BigDecimal(etSonghuofei.getText().toString().trim());

        }
        if (TextUtils.isEmpty(etZhongzhuanfei.getText())) {
            ZhongZhuan=new BigDecimal("0");
        } else {
            ZhongZhuan = new BigDecimal(etZhongzhuanfei.getText().toString().trim());

        }

        allPrice = YunFei.add(SongHuo).add(ZhongZhuan);
        allPrice = new BigDecimal(allPrice.toString());
        tvAllPrice.setText(UtilBox.removeZero2(allPrice.toString()));
    }

    /**
     * Weight brackets choose the outlet's delivery fee: under 300 uses snshf, [300,500) price1,
     * [500,1000) price2, [1000,2000) price3, [2000,3000) price4, [3000,5000) price5, and 5000 or
     * more price6. For example weight 750 uses price2. An empty weight, or one that is not a
     * number, uses snshf.
     */
    private String songHuoFei(NetWorkBean.DataDTO.DataDT1 item) {
        if (TextUtils.isEmpty(etZhongliang.getText())) {
            return item.getSnshf() + "";
        }
        double weight;
        try {
            weight = Double.parseDouble(etZhongliang.getText().toString().trim());
        } catch (NumberFormatException e) {
            return item.getSnshf() + "";
        }
        if (weight < 300) {
            return item.getSnshf() + "";
        } else if (weight < 500) {
            return item.getPrice1() + "";
        } else if (weight < 1000) {
            return item.getPrice2() + "";
        } else if (weight < 2000) {
            return item.getPrice3() + "";
        } else if (weight < 3000) {
            return item.getPrice4() + "";
        } else if (weight < 5000) {
            return item.getPrice5() + "";
        }
        return item.getPrice6() + "";
    }

    /**
     * Loads adverts for the logged-in user with fixed type parameters. A code-1 reply replaces
     * guangGaoList. A null data list throws inside addAll; the empty catch absorbs it and leaves
     * the list cleared. Any other code, or an error, keeps the previous list.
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
     * Fetches the origin list once. Data from a code-1 reply is appended to shiFaListBean, which
     * the origin watcher and shiFaDialog both read. If this fails the list stays empty and typed
     * origin names do not resolve to an id.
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
     * Fetches the destination list once and appends it to daDaoListBean for daoDaDialog. If this
     * fails, both grids in that dialog open empty, because the recent entries are looked up in the
     * same list.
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
     * Loads the outlets of a destination and selects the first one. Its name fills the outlet
     * field, its id becomes network_id, and its bracket fee becomes snshf, which is copied into
     * the fee field only in delivery mode. getLuYou then finds the route for the new combination.
     * An empty reply leaves the previous outlet name and network_id in place and skips the route
     * lookup.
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


                        // The first outlet is picked automatically; the user changes it through
                        // wangDianDialog.
                        etWangdian.setText(netWorkList.get(0).getNet_name());

                        network_id = netWorkList.get(0).getId();
                        snshf = songHuoFei(netWorkList.get(0));
                        if (way_delivery_type.equals("1")) {
                            etSonghuofei.setText(UtilBox.removeZero(snshf));
                        }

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
     * Variant used after loading the order. It refreshes netWorkList for the outlet dialog and the
     * weight watcher but keeps the outlet saved with the order instead of picking the first one.
     * It then calls getLuYou even for an empty list, so that a route id, and with it a quote, can
     * become available.
     */
    private void wangDianMingCheng1(String mec_id) {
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
                    getLuYou();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "网点列表失败" + response.body());
            }
        });
    }

    /**
     * Origin picker in a bottom sheet with a recent grid, a full grid and a search field. Recently
     * used origin ids are stored under the preference key changyong. They are matched against the
     * passed list in stored order; ids no longer present are left out of the grid but kept in
     * cySaveList1.
     */
    private void shiFaDialog(List<ShiFaBean.DataDTO> shiFaListBean1) {
        List<String> listSave = new ArrayList<>();
        List<String> cySaveList1 = new ArrayList<>();
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("changyong"))) {
            String list = SharedPreferenceUtil.getStringData("changyong");
            listSave = UtilBox.stringToList(list);
        }
        List<ShiFaBean.DataDTO> dataDTOListSave = new ArrayList<>();
        for (int i = 0; i < listSave.size(); i++) {
            cySaveList1.add(listSave.get(i));
            for (int j = 0; j < shiFaListBean1.size(); j++) {
                if (listSave.get(i).equals(shiFaListBean1.get(j).getId() + "")) {
                    dataDTOListSave.add(shiFaListBean1.get(j));
                }
            }
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.destination_dialog, null);
        EditText et_search = view1.findViewById(R.id.et_search);
        ImageView iv_search = view1.findViewById(R.id.iv_search);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_changyong = view1.findViewById(R.id.recl_changyong);
        RecyclerView recl_mudidi = view1.findViewById(R.id.recl_mudidi);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();


        // Picking from the recent grid fills the origin but does not reorder or save the recent
        // list.
        FrequentlyUsedDestinationsAdapter frequentlyUsedDestinationsAdapter = new FrequentlyUsedDestinationsAdapter(this, dataDTOListSave);
        recl_changyong.setLayoutManager(new GridLayoutManager(this, 4));
        recl_changyong.setAdapter(frequentlyUsedDestinationsAdapter);
        frequentlyUsedDestinationsAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // setText fires the origin watcher, which may already resolve the id and request a
                // quote. The id is then set again from the clicked item, so a duplicate name
                // matched by the watcher cannot decide the result.
                etShifa.setText(dataDTOListSave.get(position).getMec_name() + "");
                way_mec_id = dataDTOListSave.get(position).getId();
                // A route lookup needs a destination or an outlet, so it is skipped while both are
                // empty.
                if (!TextUtils.isEmpty(way_unload_id) || !TextUtils.isEmpty(network_id)) {
                    getLuYou();
                }
                bottomSheetDialog.dismiss();
                llNest.scrollTo(0, 0);
            }
        });


        DestinationsAdapter destinationsAdapter = new DestinationsAdapter(this, shiFaListBean1);
        recl_mudidi.setLayoutManager(new GridLayoutManager(this, 4));
        recl_mudidi.setAdapter(destinationsAdapter);

        destinationsAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                etShifa.setText(shiFaListBean1.get(position).getMec_name() + "");
                way_mec_id = shiFaListBean1.get(position).getId();
                if (!TextUtils.isEmpty(way_unload_id) || !TextUtils.isEmpty(network_id)) {
                    getLuYou();
                }
                // Keeps at most 8 recent ids. Below 8, a new id is appended; at 8, a new id evicts
                // the oldest one at index 0. Example: recent a to h, pick i, result b to i.
                // Picking an id that is already present leaves the order unchanged. The list is
                // saved in both branches.
                if (cySaveList1.size() < 8) {
                    if (!cySaveList1.contains(shiFaListBean1.get(position).getId() + "")) {
                        cySaveList1.add(shiFaListBean1.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("changyong", UtilBox.ListToString(cySaveList1));
                } else {
                    if (!cySaveList1.contains(shiFaListBean1.get(position).getId() + "")) {
                        cySaveList1.remove(0);
                        cySaveList1.add(shiFaListBean1.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("changyong", UtilBox.ListToString(cySaveList1));
                }
                bottomSheetDialog.dismiss();
                llNest.scrollTo(0, 0);
            }
        });

        // Lets the bottom sheet intercept drags only while the grid is scrolled to its top.
        // Dragging down at the top then moves the sheet, and elsewhere the drag scrolls the grid.
        // Returning false lets the grid handle the touch as usual.
        recl_mudidi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!recl_mudidi.canScrollVertically(-1)) {
                    recl_mudidi.requestDisallowInterceptTouchEvent(false);
                } else {
                    recl_mudidi.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // Search results live in their own list and adapter. The first search swaps the main grid
        // to this adapter, and from then on tap positions index into shiFaListSearchBean rather
        // than the full list.
        List<ShiFaBean.DataDTO> shiFaListSearchBean = new ArrayList<>();

        DestinationsSearchAdapter destinationsSearchAdapter = new DestinationsSearchAdapter(this, shiFaListSearchBean);
        destinationsSearchAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                etShifa.setText(shiFaListSearchBean.get(position).getMec_name() + "");

                way_mec_id = shiFaListSearchBean.get(position).getId();
                if (!TextUtils.isEmpty(way_unload_id) || !TextUtils.isEmpty(network_id)) {
                    getLuYou();
                }
                // Same recent-list rule as for the full grid: at most 8 ids, and a new id past
                // that evicts the oldest.
                if (cySaveList1.size() < 8) {
                    if (!cySaveList1.contains(shiFaListSearchBean.get(position).getId() + "")) {
                        cySaveList1.add(shiFaListSearchBean.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("changyong", UtilBox.ListToString(cySaveList1));
                } else {
                    if (!cySaveList1.contains(shiFaListSearchBean.get(position).getId() + "")) {
                        cySaveList1.remove(0);
                        cySaveList1.add(shiFaListSearchBean.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("changyong", UtilBox.ListToString(cySaveList1));
                }
                bottomSheetDialog.dismiss();
                llNest.scrollTo(0, 0);
            }
        });

        // Each edit rebuilds the results by substring match on mec_name. An empty query matches
        // every origin, since any string contains the empty string.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                shiFaListSearchBean.clear();
                for (int i = 0; i < shiFaListBean1.size(); i++) {
                    if (shiFaListBean1.get(i).getMec_name().contains(et_search.getText().toString())) {
                        shiFaListSearchBean.add(shiFaListBean1.get(i));
                    }
                }
                destinationsSearchAdapter.addData(shiFaListSearchBean);
                recl_mudidi.setAdapter(destinationsSearchAdapter);
            }
        });

        // The search icon runs the same filter as the text watcher on the current query.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shiFaListSearchBean.clear();
                for (int i = 0; i < shiFaListBean1.size(); i++) {
                    if (shiFaListBean1.get(i).getMec_name().contains(et_search.getText().toString())) {
                        shiFaListSearchBean.add(shiFaListBean1.get(i));
                    }
                }
                destinationsSearchAdapter.addData(shiFaListSearchBean);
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
     * Destination picker. Recent ids live under daodachangyong and follow the same at-most-8 rule
     * as the origin picker. Here the main grid is bound from the start to daDaoListSearchBean, a
     * copy of the full list that searches refill, so tap positions index the list the user is
     * looking at.
     */
    private void daoDaDialog(List<DaoDaBean.DataDTO> daDaoListBean1) {
        List<String> listSave = new ArrayList<>();
        List<String> cySaveList = new ArrayList<>();
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("daodachangyong"))) {
            String list = SharedPreferenceUtil.getStringData("daodachangyong");
            listSave = UtilBox.stringToList(list);
        }
        List<DaoDaBean.DataDTO> dataDTOList = new ArrayList<>();
        for (int i = 0; i < listSave.size(); i++) {
            cySaveList.add(listSave.get(i));
            for (int j = 0; j < daDaoListBean1.size(); j++) {
                if (listSave.get(i).equals(daDaoListBean1.get(j).getId() + "")) {
                    dataDTOList.add(daDaoListBean1.get(j));
                }
            }
        }
        List<DaoDaBean.DataDTO> daDaoListSearchBean = new ArrayList<>();
        daDaoListSearchBean.addAll(daDaoListBean1);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.daoda_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_daoda = view1.findViewById(R.id.recl_daoda);
        EditText et_search = view1.findViewById(R.id.et_search);
        ImageView iv_search = view1.findViewById(R.id.iv_search);
        TextView tv_queding = view1.findViewById(R.id.tv_queding);
        RecyclerView recl_changyong = view1.findViewById(R.id.recl_changyong);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        DaoDaFrequentlyUsedDestinationsAdapter daoDaFrequentlyUsedDestinationsAdapter = new DaoDaFrequentlyUsedDestinationsAdapter(this, dataDTOList);
        recl_changyong.setLayoutManager(new GridLayoutManager(this, 4));
        recl_changyong.setAdapter(daoDaFrequentlyUsedDestinationsAdapter);
        daoDaFrequentlyUsedDestinationsAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // A destination choice starts two requests: jiGouXiangQing for the address behind
                // the question-mark icon, and wangDianMingCheng, which picks the first outlet and
                // then looks up the route.
                etZhongdian.setText(dataDTOList.get(position).getMec_name());
                way_unload_id = dataDTOList.get(position).getId();
                jiGouXiangQing(way_unload_id);
                wangDianMingCheng(dataDTOList.get(position).getId());
                bottomSheetDialog.dismiss();
                llNest.scrollTo(0, 0);

            }
        });

        DaoDaDialogAdapter daoDaDialogAdapter = new DaoDaDialogAdapter(this, daDaoListSearchBean);
        recl_daoda.setLayoutManager(new GridLayoutManager(this, 4));
        recl_daoda.setAdapter(daoDaDialogAdapter);
        daoDaDialogAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                etZhongdian.setText(daDaoListSearchBean.get(position).getMec_name());
                way_unload_id = daDaoListSearchBean.get(position).getId();
                jiGouXiangQing(way_unload_id);
                wangDianMingCheng(daDaoListSearchBean.get(position).getId());
                if (cySaveList.size() < 8) {
                    if (!cySaveList.contains(daDaoListSearchBean.get(position).getId() + "")) {
                        cySaveList.add(daDaoListSearchBean.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(cySaveList));
                } else {
                    if (!cySaveList.contains(daDaoListSearchBean.get(position).getId() + "")) {
                        cySaveList.remove(0);
                        cySaveList.add(daDaoListSearchBean.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(cySaveList));
                }
                bottomSheetDialog.dismiss();
                llNest.scrollTo(0, 0);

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
                daDaoListSearchBean.clear();
                for (int i = 0; i < daDaoListBean1.size(); i++) {
                    // Filters by the edited text s. The confirm button below searches this
                    // filtered list, so its exact match only finds names still present after
                    // filtering.
                    if (daDaoListBean1.get(i).getMec_name().contains(s.toString())) {
                        daDaoListSearchBean.add(daDaoListBean1.get(i));
                    }
                }
                daoDaDialogAdapter.addData(daDaoListSearchBean);
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                daDaoListSearchBean.clear();
                for (int i = 0; i < daDaoListBean1.size(); i++) {
                    if (daDaoListBean1.get(i).getMec_name().contains(et_search.getText().toString())) {
                        daDaoListSearchBean.add(daDaoListBean1.get(i));
                    }
                }
                daoDaDialogAdapter.addData(daDaoListSearchBean);
            }
        });

        // Confirm accepts the typed text. An exact name match in the filtered list selects that
        // destination like a tap; with duplicate names the last match wins. Without a match the
        // text is kept as a free-form destination. Every dependent id, the outlet, the route and
        // the quote data are then cleared, so no quote can run until a listed destination is
        // chosen.
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_search.getText())) {
                    ToastUtils.showShortToast(EditOrderActivity.this, "请输入到达位置");
                    return;
                }
                boolean b = false;
                for (int i = 0; i < daDaoListSearchBean.size(); i++) {
                    if (daDaoListSearchBean.get(i).getMec_name().equals(et_search.getText().toString())) {
                        etZhongdian.setText(daDaoListSearchBean.get(i).getMec_name());
                        way_unload_id = daDaoListSearchBean.get(i).getId();
                        wangDianMingCheng(daDaoListSearchBean.get(i).getId());
                        b = true;

                        if (cySaveList.size() < 8) {
                            if (!cySaveList.contains(daDaoListSearchBean.get(i).getId() + "")) {
                                cySaveList.add(daDaoListSearchBean.get(i).getId() + "");
                            }
                            SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(cySaveList));
                        } else {
                            if (!cySaveList.contains(daDaoListSearchBean.get(i).getId() + "")) {
                                cySaveList.remove(0);
                                cySaveList.add(daDaoListSearchBean.get(i).getId() + "");
                            }
                            SharedPreferenceUtil.SaveData("daodachangyong", UtilBox.ListToString(cySaveList));
                        }

                    }
                }
                if (!b) {
                    netWorkList.clear();
                    etZhongdian.setText(et_search.getText());
                    way_unload_id = "";
                    etWangdian.setText("");
                    network_id = "";
                    way_route_id = "";
                    jiSuanData = "";
                }

                // Address details are fetched only for a known destination id. Otherwise the
                // stored address is cleared and the icon hidden.
                if (!TextUtils.isEmpty(way_unload_id)) {
                    jiGouXiangQing(way_unload_id);

                } else {
                    daoZhanDiZhi = "";
                    ivWenhao.setVisibility(View.GONE);
                }

                // Closes the keyboard opened by the search field before dismissing the sheet.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                bottomSheetDialog.dismiss();
                llNest.scrollTo(0, 0);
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
     * Outlet picker built like the destination picker. Recent ids are stored under
     * wangdianchangyong, and the grid is bound to a filtered copy of the list passed in, which is
     * netWorkList for the current destination.
     */
    private void wangDianDialog(List<NetWorkBean.DataDTO.DataDT1> netWorkList1) {
        List<String> listSave = new ArrayList<>();
        List<String> cySaveList = new ArrayList<>();
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("wangdianchangyong"))) {
            String list = SharedPreferenceUtil.getStringData("wangdianchangyong");
            listSave = UtilBox.stringToList(list);
        }
        List<NetWorkBean.DataDTO.DataDT1> dataDTOList = new ArrayList<>();
        for (int i = 0; i < listSave.size(); i++) {
            cySaveList.add(listSave.get(i));
            for (int j = 0; j < netWorkList1.size(); j++) {
                if (listSave.get(i).equals(netWorkList1.get(j).getId() + "")) {
                    dataDTOList.add(netWorkList1.get(j));
                }
            }
        }
        List<NetWorkBean.DataDTO.DataDT1> netWorkSearchList = new ArrayList<>();
        netWorkSearchList.addAll(netWorkList1);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.wangdian_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_daoda = view1.findViewById(R.id.recl_daoda);
        EditText et_search = view1.findViewById(R.id.et_search);
        ImageView iv_search = view1.findViewById(R.id.iv_search);
        TextView tv_queding = view1.findViewById(R.id.tv_queding);
        RecyclerView recl_changyong = view1.findViewById(R.id.recl_changyong);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        WangDianFrequentlyUsedDestinationsAdapter wangDianFrequentlyUsedDestinationsAdapter = new WangDianFrequentlyUsedDestinationsAdapter(this, dataDTOList);
        recl_changyong.setLayoutManager(new GridLayoutManager(this, 4));
        recl_changyong.setAdapter(wangDianFrequentlyUsedDestinationsAdapter);
        wangDianFrequentlyUsedDestinationsAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // The fee, name and id are all read from the recent list at the clicked position,
                // so the fee belongs to the chosen outlet.
                snshf = songHuoFei(dataDTOList.get(position));
                etWangdian.setText(dataDTOList.get(position).getNet_name());

                network_id = dataDTOList.get(position).getId();
                // The fee field is overwritten only in delivery mode; in pickup mode the fee waits
                // in snshf until delivery is chosen.
                if (way_delivery_type.equals("1")) {
                    etSonghuofei.setText(UtilBox.removeZero(snshf));
                }
                // The new outlet can change the route, and getLuYou's reply requests a fresh
                // quote.
                getLuYou();
                bottomSheetDialog.dismiss();
                llNest.scrollTo(0, 0);
            }
        });

        WangDianDialogAdapter wangDianDialogAdapter = new WangDianDialogAdapter(this, netWorkSearchList);
        recl_daoda.setLayoutManager(new GridLayoutManager(this, 4));
        recl_daoda.setAdapter(wangDianDialogAdapter);
        wangDianDialogAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // After a search, position refers to netWorkSearchList, so the fee is read from
                // that list at the same index.
                snshf = songHuoFei(netWorkSearchList.get(position));

                etWangdian.setText(netWorkSearchList.get(position).getNet_name());

                network_id = netWorkSearchList.get(position).getId();
                if (way_delivery_type.equals("1")) {
                    etSonghuofei.setText(UtilBox.removeZero(snshf));
                }
                getLuYou();
                // Same recent-list rule as the other pickers: at most 8 ids, and a new id past
                // that evicts the oldest.
                if (cySaveList.size() < 8) {
                    if (!cySaveList.contains(netWorkSearchList.get(position).getId() + "")) {
                        cySaveList.add(netWorkSearchList.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("wangdianchangyong", UtilBox.ListToString(cySaveList));
                } else {
                    if (!cySaveList.contains(netWorkSearchList.get(position).getId() + "")) {
                        cySaveList.remove(0);
                        cySaveList.add(netWorkSearchList.get(position).getId() + "");
                    }
                    SharedPreferenceUtil.SaveData("wangdianchangyong", UtilBox.ListToString(cySaveList));
                }
                bottomSheetDialog.dismiss();
                llNest.scrollTo(0, 0);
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
                netWorkSearchList.clear();
                for (int i = 0; i < netWorkList1.size(); i++) {
                    if (netWorkList1.get(i).getNet_name().contains(s.toString())) {
                        netWorkSearchList.add(netWorkList1.get(i));
                    }
                }
                wangDianDialogAdapter.addData(netWorkSearchList);
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                netWorkSearchList.clear();
                for (int i = 0; i < netWorkList1.size(); i++) {
                    if (netWorkList1.get(i).getNet_name().contains(et_search.getText().toString())) {
                        netWorkSearchList.add(netWorkList1.get(i));
                    }
                }
                wangDianDialogAdapter.addData(netWorkSearchList);
            }
        });

        // An exact match selects the outlet and looks up its route. No match keeps the typed name
        // with an empty network_id and still calls getLuYou, whose quote step then stops at the
        // missing outlet id. This path does not recompute the delivery fee.
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_search.getText())) {
                    ToastUtils.showShortToast(EditOrderActivity.this, "请输入网点名称");
                    return;
                }
                boolean b = false;
                for (int i = 0; i < netWorkSearchList.size(); i++) {
                    if (netWorkSearchList.get(i).getNet_name().equals(et_search.getText().toString())) {
                        etWangdian.setText(netWorkSearchList.get(i).getNet_name());
                        network_id = netWorkSearchList.get(i).getId();

                        getLuYou();
                        b = true;

                        if (cySaveList.size() < 8) {
                            if (!cySaveList.contains(netWorkSearchList.get(i).getId() + "")) {
                                cySaveList.add(netWorkSearchList.get(i).getId() + "");
                            }
                            SharedPreferenceUtil.SaveData("wangdianchangyong", UtilBox.ListToString(cySaveList));
                        } else {
                            if (!cySaveList.contains(netWorkSearchList.get(i).getId() + "")) {
                                cySaveList.remove(0);
                                cySaveList.add(netWorkSearchList.get(i).getId() + "");
                            }
                            SharedPreferenceUtil.SaveData("wangdianchangyong", UtilBox.ListToString(cySaveList));
                        }

                    }
                }
                if (!b) {
                    etWangdian.setText(et_search.getText());
                    network_id = "";
                    getLuYou();
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                bottomSheetDialog.dismiss();
                llNest.scrollTo(0, 0);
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
     * Fetches details for a destination id and keeps its detailed address in daoZhanDiZhi. The
     * question-mark icon is shown only when that text is non-empty. A failed request keeps the
     * previous address and icon state.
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
                    daoZhanDiZhi = jiGouXiangQingBean.getData().getMec_detailed() + "";
                    if (TextUtils.isEmpty(daoZhanDiZhi)) {
                        ivWenhao.setVisibility(View.GONE);
                    } else {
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
     * Looks up the route for the current destination, outlet and origin ids; any of them may be
     * empty or null when sent. The first route's id is stored, and its '>'-separated id and label
     * strings are split for the fee popup. For example, ids 3>7>12 with labels A>B>C give three
     * aligned steps. jiSuan then asks for a quote.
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
                    // The list is replaced rather than appended to, so index 0 comes from this
                    // reply.
                    luYouBeanList.clear();
                    luYouBeanList.addAll(luYouBean.getData());
                    if (luYouBeanList.size() > 0) {

                        way_route_id = luYouBeanList.get(0).getId() + "";
                        route_way_ids = luYouBeanList.get(0).getRoute_way_ids();
                        route_label = luYouBeanList.get(0).getRoute_label();

                        // split keeps one entry per '>'-separated piece, so a route string without
                        // '>' gives a single step in each list.
                        String[] strings = route_way_ids.split(">");
                        String[] strings1 = route_label.split(">");

                        routeWayIds.clear();
                        routeLabel.clear();
                        routeWayIds.addAll(Arrays.asList(strings));
                        routeLabel.addAll(Arrays.asList(strings1));
                        jiSuan();
                    } else {
                        way_route_id = "";
                        jiSuan();
                    }

                } else {
                    way_route_id = "";
                    jiSuanData = "";
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取路由失败" + response.body());
                way_route_id = "";
                jiSuanData = "";
            }
        });
    }


    /**
     * Requests a freight quote for the current form. It returns without a request unless origin,
     * destination, outlet and route ids are all set and at least one of volume and weight is
     * filled. The zero check compares text: both fields being exactly "0" is skipped, while "0.0"
     * still goes out.
     */
    private void jiSuan() {
        if (TextUtils.isEmpty(way_mec_id)) {
            return;
        }
        if (TextUtils.isEmpty(way_unload_id)) {
            return;
        }
        if (TextUtils.isEmpty(network_id)) {
            return;
        }
        if (TextUtils.isEmpty(way_route_id)) {
            return;
        }
        // An empty piece count is sent as 0 instead of blocking the quote.
        String num;
        if (TextUtils.isEmpty(etJianshu.getText())) {
            num = "0";
        } else {
            num = etJianshu.getText().toString().trim();
        }
        if (TextUtils.isEmpty(etTiji.getText()) && TextUtils.isEmpty(etZhongliang.getText())) {
            return;
        }
        if (etTiji.getText().toString().equals("0") && etZhongliang.getText().toString().equals("0")) {
            return;
        }


        HttpParams params = new HttpParams();
        // Empty volume or weight is sent as 0. money and insured_price are fixed at 0 here, so the
        // form's other amounts are not part of the quote.
        params.put("volume", TextUtils.isEmpty(etTiji.getText().toString().trim()) ? "0" : etTiji.getText().toString().trim(), new boolean[0]);
        params.put("weight", TextUtils.isEmpty(etZhongliang.getText().toString().trim()) ? "0" : etZhongliang.getText().toString().trim(), new boolean[0]);
        params.put("num", num, new boolean[0]);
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
                // Example: two quick edits fire requests 4 and 5. If reply 4 arrives after reply
                // 5, it is dropped here, before jiSuanData, pingtai or the freight field change.
                if (seq != requestSeq) {
                    return;
                }
                try {
                    // The raw body is kept even when its code is not 1, and it is what the fee
                    // popup later parses.
                    jiSuanData = response.body();
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 1) {
                        // If data.pt is present but lacks the platform fee key, pingtai keeps its
                        // previous value.
                        if (!jsonObject.getJSONObject("data").isNull("pt")) {
                            if (!jsonObject.getJSONObject("data").getJSONObject("pt").isNull("平台信息费")) {
                                pingtai = jsonObject.getJSONObject("data").getJSONObject("pt").getInt("平台信息费");
                            }
                        } else {
                            pingtai = 0;
                        }
                        // From the second accepted reply on, the quoted totalamount replaces the
                        // freight and is selected, so that typing replaces it; the total is then
                        // recomputed.
                        if (chuShi == 1) {
                            etYunfei.setText(UtilBox.removeZero2(jsonObject.getJSONObject("data").getDouble("totalamount") + ""));
                            Selection.selectAll(etYunfei.getText());
                            jiSuanAll();
                        }
                        chuShi = 1;

                    } else {
                        pingtai = 0;
                    }
                } catch (JSONException e) {
                    // A reply missing an expected key lands here after jiSuanData was already set
                    // to its body, so the popup still sees that body.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "计算结果失败" + response.body());

            }
        });

    }


    /**
     * Loads the order and copies it into the form. Each setText fires that field's watcher, so
     * filling the origin, weight, volume, freight, delivery and transfer fields runs the lookups
     * and totals as if typed. The quotes they attempt return early until a route id exists.
     */
    public void getDetail(String id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);

        OkGoUtils.normalRequest(MyUrl.wlcydxq, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "运单详情成功" + response.body());
                orderDetailBean = new Gson().fromJson(response.body(), OrderDetailBean.class);
                if (orderDetailBean.getCode() == 1) {
                    etShifa.setText(orderDetailBean.getData().getSf() + "");
                    etZhongdian.setText(orderDetailBean.getData().getDd() + "");
                    etWangdian.setText(orderDetailBean.getData().getNetwork_name() + "");
                    // The ids are assigned after the origin text is set. That setText runs the
                    // origin watcher, which clears way_mec_id while the origin list has not
                    // arrived, and the assignment below restores the saved value.
                    way_unload_id = orderDetailBean.getData().getWay_unload_id() + "";
                    network_id = orderDetailBean.getData().getNetwork_id() + "";
                    way_mec_id = orderDetailBean.getData().getWay_mec_id() + "";
                    jiGouXiangQing(way_unload_id);
                    // wangDianMingCheng1 keeps the saved outlet and only refreshes the outlet list
                    // and the route. The route reply triggers the first quote, which leaves the
                    // loaded freight in place.
                    wangDianMingCheng1(way_unload_id);
                    etFahuoName.setText(orderDetailBean.getData().getFhr() + "");
                    etFahuoPhone.setText(orderDetailBean.getData().getFhrdh() + "");
                    etShouhuoName.setText(orderDetailBean.getData().getShr() + "");
                    etShouhuoPhone.setText(orderDetailBean.getData().getShrdh() + "");
                    etShouhuoDizhi.setText(orderDetailBean.getData().getShr_address() + "");
                    tvHuoming.setText(orderDetailBean.getData().getHm() + "");
                    etBaozhuang.setText(orderDetailBean.getData().getBz() + "");
                    etJianshu.setText(orderDetailBean.getData().getJs() + "");
                    // netWorkList is still empty here, because wangDianMingCheng1 replies later,
                    // so the weight watcher finds no outlet and leaves the delivery fee alone.
                    etZhongliang.setText(orderDetailBean.getData().getZl() + "");
                    etTiji.setText(orderDetailBean.getData().getTj() + "");
                    etYunfei.setText(UtilBox.removeZero2(orderDetailBean.getData().getYf() + ""));
                    way_delivery_type = orderDetailBean.getData().getWay_delivery_type() + "";
                    // Delivery orders get their saved fee and an editable fee field. Pickup orders
                    // only have the field disabled, and it keeps whatever text it already had.
                    boolean originalIsone = (orderDetailBean.getData().getWay_delivery_type()).equals("1");
                    if (originalIsone) {
                        ivZiti.setImageResource(R.mipmap.select_no);
                        ivSonghuo.setImageResource(R.mipmap.select);
                        etSonghuofei.setText(orderDetailBean.getData().getShf() + "");
                        etSonghuofei.setEnabled(true);
                    } else {
                        ivZiti.setImageResource(R.mipmap.select);
                        ivSonghuo.setImageResource(R.mipmap.select_no);
                        etSonghuofei.setEnabled(false);
                    }
                    etWaizhuanfei.setText(orderDetailBean.getData().getWay_other_charge() + "");
                    etZhongzhuanfei.setText(orderDetailBean.getData().getZzyf() + "");
                    etDaishouHuokuan.setText(orderDetailBean.getData().getDshk() + "");
                    etBaojia.setText(orderDetailBean.getData().getBj() + "");
                    etHuikou.setText(orderDetailBean.getData().getHk() + "");
                    etBeizhu.setText(orderDetailBean.getData().getRemarks() + "");
                    tvBeizhu.setText(orderDetailBean.getData().getRemarks() + "");
                    // Saved receipt photos load only when qszpimg is non-null and shpz is
                    // non-empty. shpz is split on commas; for example "a.jpg,b.jpg" gives two
                    // entries, each also given a display URL.
                    if (orderDetailBean.getData().getQszpimg() != null) {
                        if (!TextUtils.isEmpty(orderDetailBean.getData().getShpz())) {
                            String[] strings = orderDetailBean.getData().getShpz().split(",");
                            for (int i = 0; i < strings.length; i++) {
                                ImgBean imgBean = new ImgBean();
                                imgBean.setPath(strings[i]);
                                imgBean.setPathUrl(MyUrl.fileBaseUrl + strings[i]);
                                imgBeanList2.add(imgBean);
                            }
                            receiptPicAdapter2.addData(imgBeanList2);
                        }
                    }
                    // The payment code sets the label here and is sent back on save. A code
                    // outside 1 to 6 leaves the label unchanged.
                    way_freight_type = orderDetailBean.getData().getFreight_type();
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

                    // The saved total is shown last, replacing the sums the fee watchers computed
                    // while the fields were being filled.
                    tvAllPrice.setText(UtilBox.removeZero2(orderDetailBean.getData().getHj() + ""));
                }
                // Dismissed for every successful reply, including codes other than 1.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "运单详情失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Goods names for shipmentNameDialog, appended on a code-1 reply.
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
     * Packaging names for cargoPackaging, parsed with the same bean as the goods names.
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
     * Three-column goods-name picker. A tap sets both way_name and the editable goods field, which
     * the user can still change by hand.
     */
    private void shipmentNameDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.shipment_name_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_huoming = view1.findViewById(R.id.recl_huoming);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        ShipmentNameAdapter shipmentNameAdapter = new ShipmentNameAdapter(this, dataDTOList1);
        recl_huoming.setLayoutManager(new GridLayoutManager(this, 3));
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
     * Packaging picker. A tap sets way_packing and the packaging field, which stays editable.
     */
    private void cargoPackaging() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.cargo_packing_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_baozhuang = view1.findViewById(R.id.recl_baozhuang);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        CargoPackingAdapter cargoPackingAdapter = new CargoPackingAdapter(this, dataDTOList2);
        recl_baozhuang.setLayoutManager(new GridLayoutManager(this, 3));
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
     * Payment-type picker. list and id are parallel, so a tap at index 3 shows the fourth label
     * and sets way_freight_type to "4". Inside this method the local id list shadows the order id
     * field.
     */
    private void ShippingMethodDialog() {
        List<String> list = new ArrayList<>();
        List<String> id = new ArrayList<>();
        list.add("到付");
        id.add("1");
        list.add("现付");
        id.add("2");
        list.add("月结");
        id.add("3");
        list.add("回单付");
        id.add("4");
        list.add("款扣");
        id.add("5");
        list.add("提货现付");
        id.add("6");

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.shipping_method_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_yunfei_fangshi = view1.findViewById(R.id.recl_yunfei_fangshi);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        ShippingMethodAdapter shippingMethodAdapter = new ShippingMethodAdapter(this, list);
        recl_yunfei_fangshi.setLayoutManager(new GridLayoutManager(this, 3));
        recl_yunfei_fangshi.setAdapter(shippingMethodAdapter);
        shippingMethodAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvYunfeiFangshi.setText(list.get(position));
                way_freight_type = id.get(position);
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
     * Validates the form, posts it, and on success rebuilds the printable Yundan. buDa is 0 for a
     * plain save and 1 to 3 for a reprint; only a non-zero value leads to printorder. The first
     * failed check shows its toast and returns before the loading dialog appears.
     */
    private void upData(int buDa) {
        if (TextUtils.isEmpty(etShifa.getText())) {
            ToastUtils.showShortToast(EditOrderActivity.this, "请填写始发站");
            return;
        }
        if (TextUtils.isEmpty(etZhongdian.getText())) {
            ToastUtils.showShortToast(EditOrderActivity.this, "请选择终点位置");
            return;
        }
        if (TextUtils.isEmpty(etJianshu.getText())) {
            ToastUtils.showShortToast(EditOrderActivity.this, "请填写件数");
            return;
        }
        // Either the receiver's name or phone is enough to pass.
        if (TextUtils.isEmpty(etShouhuoName.getText()) && TextUtils.isEmpty(etShouhuoPhone.getText())) {
            ToastUtils.showShortToast(EditOrderActivity.this, "请填写收货人或电话");
            return;
        }
        if (TextUtils.isEmpty(tvHuoming.getText())) {
            ToastUtils.showShortToast(EditOrderActivity.this, "请填写货名");
            return;
        }
        if (TextUtils.isEmpty(etBaozhuang.getText())) {
            ToastUtils.showShortToast(EditOrderActivity.this, "请填写包装");
            return;
        }
        // Falls back to the destination text when no value has been set yet.
        if (TextUtils.isEmpty(pswdgscs)) {
            pswdgscs = etZhongdian.getText().toString();
        }


        // Joins photo paths with commas; for example p1, p2 and p3 give "p1,p2,p3". With no
        // photos, shpz is sent empty.
        StringBuilder huidDaniImg = new StringBuilder();
        if (imgBeanList2.size() > 0) {
            for (int i = 0; i < imgBeanList2.size(); i++) {
                if (i == 0) {
                    huidDaniImg = new StringBuilder(imgBeanList2.get(i).getPath());
                } else {
                    huidDaniImg.append(",").append(imgBeanList2.get(i).getPath());
                }
            }
        }


        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        params.put("sf", etShifa.getText().toString(), new boolean[0]);//始发
        params.put("dd", etZhongdian.getText().toString(), new boolean[0]);//到达、终点
        params.put("fhr", etFahuoName.getText().toString(), new boolean[0]);//发货人
        params.put("fhrdh", etFahuoPhone.getText().toString(), new boolean[0]);
        params.put("shr", etShouhuoName.getText().toString(), new boolean[0]);//收货人
        params.put("shrdh", etShouhuoPhone.getText().toString(), new boolean[0]);//收货人电话
        params.put("shr_address", etShouhuoDizhi.getText().toString(), new boolean[0]);
        params.put("hm", tvHuoming.getText().toString(), new boolean[0]);//货名
        params.put("js", etJianshu.getText().toString(), new boolean[0]);//件数
        params.put("bz", etBaozhuang.getText().toString(), new boolean[0]);//包装
        // Empty numeric fields are sent as 0, so none of them goes out as an empty value.
        params.put("zl", TextUtils.isEmpty(etZhongliang.getText().toString()) ? "0" : etZhongliang.getText().toString(), new boolean[0]);//重量
        params.put("tj", TextUtils.isEmpty(etTiji.getText().toString()) ? "0" : etTiji.getText().toString(), new boolean[0]);//体积
        params.put("freight_type", way_freight_type, new boolean[0]);//付款方式
        params.put("bj", TextUtils.isEmpty(etBaojia.getText().toString()) ? "0" : etBaojia.getText().toString(), new boolean[0]);//保价
        params.put("yf", TextUtils.isEmpty(etYunfei.getText().toString()) ? "0" : etYunfei.getText().toString(), new boolean[0]);//运费
        params.put("shf", TextUtils.isEmpty(etSonghuofei.getText().toString()) ? "0" : etSonghuofei.getText().toString(), new boolean[0]);//送货费
        params.put("zzyf", TextUtils.isEmpty(etZhongzhuanfei.getText().toString()) ? "0" : etZhongzhuanfei.getText().toString(), new boolean[0]);//中转费
        params.put("dshk", TextUtils.isEmpty(etDaishouHuokuan.getText().toString()) ? "0" : etDaishouHuokuan.getText().toString(), new boolean[0]);
        params.put("hk", TextUtils.isEmpty(etHuikou.getText().toString()) ? "0" : etHuikou.getText().toString(), new boolean[0]);
        params.put("remarks", etBeizhu.getText().toString(), new boolean[0]);
        params.put("shpz", huidDaniImg.toString(), new boolean[0]);
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        // hj is taken from the displayed total, so it reflects either jiSuanAll or the total
        // loaded with the order.
        params.put("hj", TextUtils.isEmpty(tvAllPrice.getText().toString()) ? "0" : tvAllPrice.getText().toString(), new boolean[0]);//总计
        params.put("way_mec_id", way_mec_id, new boolean[0]);//始发站
        params.put("way_unload_id", way_unload_id, new boolean[0]);//终点位置
        params.put("network_id", network_id, new boolean[0]);//网点id
        params.put("network_name", etWangdian.getText().toString(), new boolean[0]);//网点名称
        params.put("way_other_charge", !TextUtils.isEmpty(etWaizhuanfei.getText().toString()) ? etWaizhuanfei.getText().toString() : "0", new boolean[0]);//外转费
        params.put("way_delivery_type", way_delivery_type, new boolean[0]);//送货类型

        params.put("pswdgscs", pswdgscs, new boolean[0]);

        OkGoUtils.normalRequest(MyUrl.wlcshkdxg, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "物流车收货开单修改成功" + response.body());
                ReceivingBean receivingBean = new Gson().fromJson(response.body(), ReceivingBean.class);
                // On success, list screens are told to refresh through a FreshMsg event. The
                // payment code from the reply replaces the local one, so the printed payment label
                // matches what was saved.
                if (receivingBean.getCode() == 1) {

                    ToastUtils.showShortToast(EditOrderActivity.this, receivingBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    way_freight_type = receivingBean.getData().getFreight_type() + "";

                    yundan = new Yundan();
                    yundan.Order_BillId = receivingBean.getData().getCpydh() + "";
                    yundan.Order_EndPosName = receivingBean.getData().getDd() + "";
                    yundan.Order_End = receivingBean.getData().getNetwork_name() + "";
                    yundan.Order_GoodName = receivingBean.getData().getHm() + "";
                    yundan.Order_GoodNum = receivingBean.getData().getJs() + "";
                    yundan.Order_Pay = receivingBean.getData().getYf() + "";
                    yundan.Order_InTranFee = receivingBean.getData().getZzyf() + "";
                    // createtime is scaled by 1000; a reply value of 5 gives "5000".
                    yundan.date = (receivingBean.getData().getCreatetime() * Long.valueOf("1000")) + "";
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
                    yundan.Order_NeTranFee = receivingBean.getData().getWay_other_charge() + "";
                    // Delivery type 1 prints the delivery label and 2 the pickup label; any other
                    // value leaves Order_CarryType unset.
                    switch (receivingBean.getData().getWay_delivery_type() + "") {
                        case "1":
                            yundan.Order_CarryType = "送货";
                            break;
                        case "2":
                            yundan.Order_CarryType = "自提";
                            break;
                    }
                    // Phone, service line, maker and title come from stored settings rather than
                    // from the reply.
                    yundan.Order_MecTel = SharedPreferenceUtil.getStringData(MyUrl.jiGouDianHua);
                    yundan.Order_Remarks = receivingBean.getData().getRemarks() + "";
                    yundan.KeFu = SharedPreferenceUtil.getStringData(MyUrl.jiGouDianHua);
                    yundan.MakeOrder_Person = SharedPreferenceUtil.getStringData(MyUrl.printerPersonal);//制单人姓名
                    yundan.Order_All_price = receivingBean.getData().getHj() + "";//总计
                    yundan.Print_Title = SharedPreferenceUtil.getStringData(MyUrl.printerTitle);//打印标题
                    // The loading dialog is closed before printing starts, since printing may open
                    // its own popups.
                    dialog.dismiss();
                    //开始打印
                    if (buDa != 0) {
                        // Printing needs Bluetooth on. Otherwise the save still stands and only a
                        // toast is shown.
                        if (!BtUtil.isOpen(bluetoothAdapter)) {
                            ToastUtils.showShortToast(EditOrderActivity.this, "请连接蓝牙打印机打印");
                        } else {
                            printorder(yundan);
                        }
                    }
                } else if (receivingBean.getCode() == 401) {
                    // Code 401 signs the user out: the stored user id and token are cleared, and
                    // LoginActivity starts as a new task that replaces the existing stack.
                    dialog.dismiss();
                    ToastUtils.showShortToast(EditOrderActivity.this, receivingBean.getMsg());
                    SharedPreferenceUtil.SaveData("userId", "");
                    SharedPreferenceUtil.SaveData("token", "");
                    Intent intent = new Intent(EditOrderActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    dialog.dismiss();
                    ToastUtils.showShortToast(EditOrderActivity.this, receivingBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "物流车收货开单修改失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Chooses a print routine. If neither printer address is stored, it shows a toast and closes
     * the screen. Type "1" goes to xpF. Type "2" goes to bq or xp for stored paper type "1" or
     * "2". Any other value prints nothing.
     */
    private void printorder(Yundan yundan) {
        Log.d("ssssss", "biaoQian" + biaoQian);
        Log.d("ssssss", "xiaoPiao" + xiaoPiao);
        if (TextUtils.isEmpty(biaoQian)) {
            if (TextUtils.isEmpty(xiaoPiao)) {
                Toast.makeText(EditOrderActivity.this, "未连接蓝牙打印机", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }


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
                    default:
                        break;
                }
                break;
        }
    }


    /**
     * Receipt-printer flow. It maps the payment code to its label, requires a receipt printer
     * address, prints the customer copy and then opens the stub dialog. buDaType is not read here,
     * so all three reprint buttons take the same path.
     */
    public void xpF(Yundan yundan) {

        try {
            zpSDK = new zpBluetoothPrinter(EditOrderActivity.this);
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String yffs = "";
        String finalYffs;
        String hds;
        try {

            // Codes outside 1 to 6 leave the label empty.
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
                    yffs="款扣";
                    break;
                case "6":
                    yffs = "提货现付";
                    break;
            }
            finalYffss = yffs;
            // The stub text is empty in this flow. hdss and finalYffss store copies of both values
            // in fields.
            hds = "";
            hdss = hds;
            if (TextUtils.isEmpty(xiaoPiao)) {
                ToastUtils.showShortToast(EditOrderActivity.this, "请连接小票打印机");
                return;
            }
            finalYffs = yffs;
        } catch (Exception e) {
            ToastUtils.showShortToast(EditOrderActivity.this, "打印失败");
            Log.e("打印异常", e.toString());
            return;
        }
        try {
            String name = "(补打)";
            // The receipt printer's stored name picks the driver: names starting with XT go
            // through zpSDK on the calling thread, anything else through HPRTPrinter on a
            // background thread.
            if (SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoName).startsWith("XT")) {

                zpSDK.connect(xiaoPiao);
                PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, yffs, hds, name, guangGaoList);
                Log.d("ssssss", SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoName));
                Log.d("ssssss", "222222222");
                paintdialogF(yundan, finalYffs, hds);
            } else {
                Log.d("ssssss", SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoName));
                Log.d("ssssss", "111111111111");
                Log.d("ssssss", PrinterHelper.ENDSTATUS+ "1111111111111");


                // HPRT printing runs off the UI thread. Exceptions there are only logged, and the
                // stub dialog is posted back to the UI thread either way.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PrintUtil.setDefaultBluetoothDeviceAddress(EditOrderActivity.this.getApplicationContext(), xiaoPiao);
                            // The port is opened only when PrinterHelper reports it closed, so a
                            // port that is already open is reused as it is.
                            if (!PrinterHelper.IsOpened()) {
                                PrinterHelper.portOpenBT(EditOrderActivity.this.getApplicationContext(), xiaoPiao);
                            }
                            HPRTPrinter.getInstance().keHuR(yundan, finalYffs, hds, name, guangGaoList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        EditOrderActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                paintdialogF(yundan, finalYffs, hds);
                            }
                        });
                    }
                }).start();


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints a receipt-style copy on the label printer. buDaType 1 shows a paper-mismatch toast, 2
     * prints the customer copy and 3 the stub; 0 prints nothing. Any exception shows a failure
     * toast.
     */
    public void xp(Yundan yundan) {
        try {
            zpSDK = new zpBluetoothPrinter(EditOrderActivity.this);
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
                    yffs="款扣";
                    break;
                case "6":
                    yffs = "提货现付";
                    break;
            }

            if (TextUtils.isEmpty(biaoQian)) {
                ToastUtils.showShortToast(EditOrderActivity.this, "请连接小票打印机");
                return;
            }
            String finalYffs = yffs;
            String name = "(补打)";
            // The stored label printer name chooses the driver: HM uses the PrinterHelper port
            // opened on demand, anything else a zpSDK connection made for this print and
            // disconnected afterwards.
            if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {


                PrintUtil.setDefaultBluetoothDeviceAddress(EditOrderActivity.this.getApplicationContext(), biaoQian);
                if (!PrinterHelper.IsOpened()) {
                    PrinterHelper.portOpenBT(EditOrderActivity.this.getApplicationContext(), biaoQian);
                }

                switch (buDaType) {
                    case 1:


                        ToastUtils.showShortToast(EditOrderActivity.this, "纸张类型不符");

                        break;
                    case 2:

                        HPRTPrinter.getInstance().keHuR(yundan, finalYffs, "", name, guangGaoList);
                        break;
                    case 3:

                        HPRTPrinter.getInstance().cunGenR(yundan, finalYffs, "", "补打");
                        break;
                }


            } else {


                PrintUtil.setDefaultBluetoothDeviceAddress(EditOrderActivity.this.getApplicationContext(), biaoQian);
                zpSDK.connect(biaoQian);


                switch (buDaType) {
                    case 1:


                        ToastUtils.showShortToast(EditOrderActivity.this, "纸张类型不符");

                        break;
                    case 2:
                        PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, finalYffs, "", name, guangGaoList);
                        break;
                    case 3:

                        PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, finalYffs, "", "补打");
                        break;
                }
                zpSDK.disconnect();

            }
        } catch (Exception e) {
            ToastUtils.showShortToast(EditOrderActivity.this, "打印失败");
            Log.e("打印异常", e.toString());
        }
    }

    /**
     * Label printing reached from the stub dialog. Only labelNumType "1" prints: one label per
     * piece in the piece-count field. XT printers use zpSDK, which the caller must have connected,
     * with a 0-based index, and disconnect it afterwards. Others use HPRTPrinter with 1-based
     * numbers and the total; for example 3 pieces give numbers 1, 2 and 3 with total 3. Types "2"
     * and "3" print nothing here.
     */
    public void bqF(Yundan yundan) {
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
                yffs="款扣";
                break;
            case "6":
                yffs = "提货现付";
                break;
        }
        // ST_InStoreTime is split on spaces for the label. When it is empty, an empty array is
        // passed.
        String[] events = new String[0];
        if (!TextUtils.isEmpty(yundan.ST_InStoreTime)) {
            events = yundan.ST_InStoreTime.split(" ");
        }
        switch (labelNumType) {
            case "1":

                int sum1 = Integer.parseInt(etJianshu.getText().toString());

                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("XT")) {
                    Log.d("ssssss", "666666");
                    for (int i = 0; i < sum1; i++) {

                        PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs, i, events);
                    }
                    zpSDK.disconnect();
                } else {
                    Log.d("ssssss", "5555555");

                    for (int i = 0; i < sum1; i++) {

                        int NUMI = i + 1;

                        HPRTPrinter.getInstance().huoQianQ(yundan, NUMI, events, sum1);

                    }
                }
                break;
            case "2":


                break;
            case "3":

                int NumOut = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumOut));
                int NumPrint = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumPrint));

                break;
        }
    }

    /**
     * Label printing for a reprint, which needs a label printer address. labelNumType "1" prints
     * per piece for buDaType 1 and one customer label for 2 or 3. "2" asks for a count first. "3"
     * applies a stored cap. HM-prefixed printers use the PrinterHelper port, and others zpSDK,
     * disconnected afterwards.
     */
    public void bq(Yundan yundan) {
        zpSDK = new zpBluetoothPrinter(EditOrderActivity.this);
        if (TextUtils.isEmpty(biaoQian)) {

            Toast.makeText(EditOrderActivity.this, "请先连接标签蓝牙打印机...", Toast.LENGTH_SHORT).show();
            return;
        }
        String yffs = "";
        String[] events = new String[0];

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
                yffs="款扣";
                break;
            case "6":
                yffs = "提货现付";
                break;
        }


        if (!TextUtils.isEmpty(yundan.ST_InStoreTime)) {
            events = yundan.ST_InStoreTime.split(" ");
        }

        switch (labelNumType) {
            case "1":

                try {
                    PrintUtil.setDefaultBluetoothDeviceAddress(EditOrderActivity.this.getApplicationContext(), biaoQian);

                    // The piece count is parsed inside the try, so a value that is not a whole
                    // number ends in the catch below and nothing prints.
                    int sum1 = Integer.parseInt(etJianshu.getText().toString());
                    Log.d("ssssss", "11111111111111");

                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {

                        PrintUtil.setDefaultBluetoothDeviceAddress(EditOrderActivity.this.getApplicationContext(), biaoQian);


                        if (!PrinterHelper.IsOpened()) {
                            PrinterHelper.portOpenBT(EditOrderActivity.this.getApplicationContext(), biaoQian);
                        }

                        // buDaType 2 and 3 print the same customer label on this path, and 0
                        // prints nothing.
                        switch (buDaType) {
                            case 1:

                                for (int i = 0; i < sum1; i++) {

                                    int NUMI = i + 1;

                                    HPRTPrinter.getInstance().huoQianQ(yundan, NUMI, events, sum1);

                                }
                                break;
                            case 2:

                                HPRTPrinter.getInstance().keHuQBD(yundan, yffs);
                                break;
                            case 3:

                                HPRTPrinter.getInstance().keHuQBD(yundan, yffs);
                                break;
                        }
                    } else {
                        // The zpSDK branch connects to the label address for this call only and
                        // disconnects after the switch.
                        zpSDK.connect(biaoQian);
                        switch (buDaType) {
                            case 1:

                                for (int i = 0; i < sum1; i++) {

                                    int NUMI = i + 1;
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, NUMI, events, sum1);

                                }
                                break;
                            case 2:

                                PintOrderXp.getInstance().PintKehuBqBD(zpSDK, yundan, yffs, 0, events);
                                break;
                            case 3:

                                PintOrderXp.getInstance().PintKehuBqBD(zpSDK, yundan, yffs, 0, events);
                                break;
                        }
                        zpSDK.disconnect();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ssssss", e.toString());
                }
                break;
            case "2":


                // The count dialog does the printing after the user confirms.
                printNumDialog(yffs, events);

                break;
            case "3":

                try {

                    PrintUtil.setDefaultBluetoothDeviceAddress(EditOrderActivity.this.getApplicationContext(), biaoQian);

                    // NumOut is a stored threshold and NumPrint a stored count. Orders with at
                    // most NumOut pieces print one label per piece, and larger ones print NumPrint
                    // labels. Example: NumOut 10 and NumPrint 5 give 8 labels for 8 pieces and 5
                    // labels for 12 pieces, numbered against that printed total.
                    int NumOut = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumOut));
                    int NumPrint = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumPrint));
                    if (Integer.parseInt(etJianshu.getText().toString()) <= NumOut) {
                        NumPrint = Integer.parseInt(etJianshu.getText().toString());
                    }
                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {

                        PrintUtil.setDefaultBluetoothDeviceAddress(EditOrderActivity.this.getApplicationContext(), biaoQian);

                        if (!PrinterHelper.IsOpened()) {
                            PrinterHelper.portOpenBT(EditOrderActivity.this.getApplicationContext(), biaoQian);

                        }
                        if (buDaType == 1) {

                            for (int i = 0; i < NumPrint; i++) {

                                int NUMI = i + 1;

                                HPRTPrinter.getInstance().huoQianQ(yundan, NUMI, events, NumPrint);

                            }
                        } else if (buDaType == 2) {

                            HPRTPrinter.getInstance().keHuQBD(yundan, yffs);
                        } else if (buDaType == 3) {

                            HPRTPrinter.getInstance().keHuQBD(yundan, yffs);
                        }

                    } else {
                        zpSDK.connect(biaoQian);
                        if (buDaType == 1) {


                            for (int i = 0; i < NumPrint; i++) {

                                int NUMI = i + 1;
                                PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, NUMI, events, NumPrint);

                            }
                        } else if (buDaType == 2) {

                            PintOrderXp.getInstance().PintKehuBqBD(zpSDK, yundan, yffs, 0, events);
                        } else if (buDaType == 3) {

                            PintOrderXp.getInstance().PintKehuBqBD(zpSDK, yundan, yffs, 0, events);
                        }

                        zpSDK.disconnect();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ssssss", e.toString());
                }
                break;
        }
    }

    /**
     * Asks how many labels to print and prints them with the same printer split and buDaType cases
     * as bq. The count must be non-empty and not 0. Labels come from the yundan field set by the
     * last successful save, not from a parameter.
     */
    private void printNumDialog(String yffs, String[] events) {
        PrintNumPopup printNumPopup = new PrintNumPopup(this);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false).autoOpenSoftInput(true)
                .asCustom(printNumPopup)
                .show();
        printNumPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (TextUtils.isEmpty(printNumPopup.getNum())) {
                    ToastUtils.showShortToast(EditOrderActivity.this, "请输入要打印的数量");
                    return;
                }
                // A count of 0 is rejected; the count is parsed again below for the print loop.
                if (Integer.parseInt(printNumPopup.getNum()) == 0) {
                    ToastUtils.showShortToast(EditOrderActivity.this, "打印的数量不能为0");
                    return;
                }

                printNumPopup.dismiss();


                try {

                    PrintUtil.setDefaultBluetoothDeviceAddress(EditOrderActivity.this.getApplicationContext(), biaoQian);

                    int sum1 = Integer.parseInt(printNumPopup.getNum());

                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                        PrintUtil.setDefaultBluetoothDeviceAddress(EditOrderActivity.this.getApplicationContext(), biaoQian);

                        if (!PrinterHelper.IsOpened()) {
                            PrinterHelper.portOpenBT(EditOrderActivity.this.getApplicationContext(), biaoQian);
                        }
                        if (buDaType == 1) {

                            for (int i = 0; i < sum1; i++) {

                                int NUMI = i + 1;

                                HPRTPrinter.getInstance().huoQianQ(yundan, NUMI, events, sum1);

                            }
                        } else if (buDaType == 2) {
                            HPRTPrinter.getInstance().keHuQBD(yundan, yffs);
                        } else if (buDaType == 3) {
                            HPRTPrinter.getInstance().keHuQBD(yundan, yffs);
                        }

                    } else {
                        zpSDK.connect(biaoQian);
                        if (buDaType == 1) {


                            for (int i = 0; i < sum1; i++) {

                                int NUMI = i + 1;
                                PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, NUMI, events, sum1);

                            }
                        } else if (buDaType == 2) {

                            PintOrderXp.getInstance().PintKehuBqBD(zpSDK, yundan, yffs, 0, events);
                        } else if (buDaType == 3) {

                            PintOrderXp.getInstance().PintKehuBqBD(zpSDK, yundan, yffs, 0, events);
                        }

                        zpSDK.disconnect();

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ssssss", e.toString());
                }
            }


        });
    }

    /**
     * Stub dialog shown after the customer copy. Type 1 prints labels through bqF, and type 2
     * prints the stub. For type 2, an XT receipt printer prints the stub through the zpSDK link
     * xpF connected, disconnects, and then runs bqF with the label address set as the default.
     * Other receipt printers print only the stub, through the PrinterHelper port on the receipt
     * address.
     */
    private void paintdialogF(Yundan yundan, String finalYffs, String hds) {
        CunGenPopup cunGenPopup = new CunGenPopup(this);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false).autoOpenSoftInput(true)
                .asCustom(cunGenPopup)
                .show();
        cunGenPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {

                    case 1:
                        cunGenPopup.dismiss();
                        // Label printers not named XT drop the zpSDK link and use the
                        // PrinterHelper port on the label address. XT ones get a new zpSDK
                        // connected to that address, which bqF uses and then disconnects.
                        if (!SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("XT")) {

                            zpSDK.disconnect();
                            try {
                                PrintUtil.setDefaultBluetoothDeviceAddress(EditOrderActivity.this.getApplicationContext(), biaoQian);

                                if (!PrinterHelper.IsOpened()) {
                                    PrinterHelper.portOpenBT(EditOrderActivity.this.getApplicationContext(), biaoQian);

                                }
                                bqF(yundan);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            zpSDK = new zpBluetoothPrinter(EditOrderActivity.this);
                            zpSDK.connect(biaoQian);
                            bqF(yundan);
                        }

                        break;
                    case 2:

                        if (SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoName).startsWith("XT")) {
                            Log.d("ssssss", SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoName));
                            Log.d("ssssss", "3333333");
                            cunGenPopup.dismiss();

                            PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, finalYffs, hds, "");
                            zpSDK.disconnect();
                            try {
                                PrintUtil.setDefaultBluetoothDeviceAddress(EditOrderActivity.this.getApplicationContext(), biaoQian);

                                if (!PrinterHelper.IsOpened()) {
                                    PrinterHelper.portOpenBT(EditOrderActivity.this.getApplicationContext(), biaoQian);

                                }
                                bqF(yundan);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.d("ssssss", SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoName));
                            try {
                                PrintUtil.setDefaultBluetoothDeviceAddress(EditOrderActivity.this.getApplicationContext(), xiaoPiao);
                                if (!PrinterHelper.IsOpened()) {
                                    PrinterHelper.portOpenBT(EditOrderActivity.this.getApplicationContext(), xiaoPiao);
                                }
                                Log.d("ssssss", "4444444");
                                HPRTPrinter.getInstance().cunGenR(yundan, finalYffs, hds, "");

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
     * -1 is RESULT_OK. Request codes come from this screen: 101 from the photo choices, and 999
     * and 888 from the two contact buttons.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returned photo is compressed into a new file, and that copy is uploaded instead of
        // the picked file. Each upload shows the shared loading dialog.
        if (-1 == resultCode) {
            switch (requestCode) {
                case 101:
                    ArrayList<Photo> paths = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    selectedPhotoList.clear();
                    selectedPhotoList.addAll(paths);

                    List<File> newImg = new ArrayList<>();

                    for (int i = 0; i < selectedPhotoList.size(); i++) {

                        File filei = new File(selectedPhotoList.get(i).path);
                        File newFileii = CompressHelper.getDefault(EditOrderActivity.this).compressToFile(filei);
                        newImg.add(newFileii);

                    }

                    // Uploads start together and finish in any order, so photos can be added in a
                    // different order than they were picked.
                    for (int i = 0; i < newImg.size(); i++) {
                        upFile(newImg.get(i));
                    }
                    break;
            }


        }
        // Result 777 from MailListActivity carries a contact's name and phone: 999 fills the
        // sender fields and 888 the receiver fields.
        if (requestCode == 999 && resultCode == 777) {
            etFahuoName.setText(data.getExtras().getString("name"));
            etFahuoPhone.setText(data.getExtras().getString("phone"));
        }
        if (requestCode == 888 && resultCode == 777) {
            etShouhuoName.setText(data.getExtras().getString("name"));
            etShouhuoPhone.setText(data.getExtras().getString("phone"));
        }
    }

    /**
     * Binds the receipt-photo grid. Adapter event type 1 opens the photo source choice, and type 3
     * removes the photo at that position and passes the same list back to refresh the grid.
     */
    private void photos2() {
        receiptPicAdapter2 = new ReceiptPicAdapter1(this, imgBeanList2);
        reclHuidan.setLayoutManager(new GridLayoutManager(this, 3));
        reclHuidan.setAdapter(receiptPicAdapter2);
        receiptPicAdapter2.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        photoDialog();
                        break;
                    case 3:
                        imgBeanList2.remove(position);
                        receiptPicAdapter2.addData(imgBeanList2);
                        break;

                }
            }
        });
    }

    /**
     * Camera or album choice. Both start EasyPhotos with request code 101, which onActivityResult
     * handles, and the album allows up to 9 photos per pick.
     */
    private void photoDialog() {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.photo_dialog, null);
        TextView tv_paizhao = view.findViewById(R.id.tv_paizhao);
        TextView tv_xiangce = view.findViewById(R.id.tv_xiangce);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // The authority string must match the FileProvider the app declares, since the
                // camera output file is shared through it.
                EasyPhotos.createCamera(EditOrderActivity.this, false)
                        .setFileProviderAuthority("com.example.udaochengpeiche.fileProvider")
                        .start(101);
            }
        });

        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

                EasyPhotos.createAlbum(EditOrderActivity.this, false, false, GlideEngine.getInstance())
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
     * Uploads one file as the image form field. A code-1 reply returns a server path, which is
     * appended to imgBeanList2 with its display URL and refreshes the grid. Other codes show the
     * server message. The loading dialog is dismissed on every reply and on error.
     */
    private void upFile(File file) {


        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在上传文件...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params = new HttpParams();
        params.put("", "", new boolean[0]);

        OkGoUtils.upLoadFile(MyUrl.upFiles, EditOrderActivity.this, params, "image", file, new onUploadFileListener() {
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
                    ToastUtils.showShortToast(EditOrderActivity.this, upFileBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传图片失败1" + response.body());
                dialog.dismiss();
            }

            @Override
            public void onFinish() {

            }
        });


    }

    /**
     * Dispatches all bound taps by view id. Several ids lead to the same action; for example the
     * destination icon and its row both open daoDaDialog.
     */
    @OnClick({R.id.iv_back, R.id.iv_zhongdian, R.id.rl_huoming, R.id.rl_baozhuang, R.id.rl_yunfei_fangshi, R.id.ll_tianxie_beizhu, R.id.iv_beizhu, R.id.tv_tongxun1, R.id.tv_tongxun2, R.id.iv_baocun, R.id.iv_huoming, R.id.iv_baozhuang, R.id.iv_shifa, R.id.tv_buda_biaoqian, R.id.tv_buda_yundan, R.id.tv_buda_cungen,
            2131231616, R.id.iv_wangdian, R.id.ll_kaidan, R.id.iv_wenhao, R.id.ll_ziti, R.id.ll_songhuo, R.id.ll_zhongdian, R.id.ll_wangdian})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            // Delivery mode restores snshf into the fee field and locks it, so the fee comes from
            // the outlet bracket or from the value kept when pickup was chosen. The fee watcher
            // then updates the total.
            case R.id.ll_songhuo:
                etYunfei.clearFocus();
                way_delivery_type = "1";
                etSonghuofei.setText(snshf);
                etSonghuofei.setEnabled(false);
                ivZiti.setImageResource(R.mipmap.select_no);
                ivSonghuo.setImageResource(R.mipmap.select);
                break;
            case R.id.iv_zhongdian:
                daoDaDialog(daDaoListBean);
                break;
            // In pickup mode, when leaving delivery, the current fee text is kept in snshf so that
            // returning to delivery restores it; a fee of 30 shown before switching comes back as
            // 30. Emptying the fee field drops it from the total.
            case R.id.ll_ziti:
                etYunfei.clearFocus();
                if (way_delivery_type.equals("1")) {
                    snshf = etSonghuofei.getText().toString();
                }
                way_delivery_type = "2";
                etSonghuofei.setText("");
                etSonghuofei.setEnabled(false);
                ivZiti.setImageResource(R.mipmap.select);
                ivSonghuo.setImageResource(R.mipmap.select_no);
                break;
            case R.id.iv_shifa:
                shiFaDialog(shiFaListBean);
                break;
            // The outlet picker needs a destination first, because netWorkList holds that
            // destination's outlets.
            case R.id.ll_wangdian:   case R.id.iv_wangdian:
                if (TextUtils.isEmpty(etZhongdian.getText())) {
                    ToastUtils.showShortToast(this, "请选择终点位置");
                    return;
                }
                wangDianDialog(netWorkList);
                break;
            case R.id.ll_zhongdian:
                daoDaDialog(daDaoListBean);
                break;
            // The fee breakdown opens only when a quote reply is stored and route ids and labels
            // line up one to one. A zero platform fee hides its row. The popup is anchored above
            // the total.
            case R.id.ll_kaidan:
                if(TextUtils.isEmpty(jiSuanData)){
                    return;
                }
                if (routeWayIds.size() != routeLabel.size()) {
                    return;
                }
                FeiYongPoPup feiYongPoPup = new FeiYongPoPup(this);
                feiYongPoPup.setBackground(0);

                RecyclerView recl = feiYongPoPup.findViewById(R.id.recl);
                LinearLayout ll_pingtai = feiYongPoPup.findViewById(R.id.ll_pingtai);
                TextView tv_pingtai = feiYongPoPup.findViewById(R.id.tv_pingtai);
                if (pingtai == 0) {
                    ll_pingtai.setVisibility(View.GONE);
                } else {
                    ll_pingtai.setVisibility(View.VISIBLE);
                    tv_pingtai.setText(pingtai + "");
                }

                FeiYongPoPupAdapter feiYongPoPupAdapter = new FeiYongPoPupAdapter(this, routeWayIds, routeLabel, jiSuanData);
                recl.setLayoutManager(new LinearLayoutManager(this));
                recl.setAdapter(feiYongPoPupAdapter);
                feiYongPoPup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP).showPopupWindow(tvAllPrice);


                break;

            // Shows the destination's detailed address above the question-mark icon. Nothing
            // happens until jiGouXiangQing has stored one.
            case R.id.iv_wenhao:
                if (TextUtils.isEmpty(daoZhanDiZhi)) {
                    return;
                }
                JingYouPoPup jingYouPoPup = new JingYouPoPup(this);
                jingYouPoPup.setBackground(0);

                TextView tv_text = jingYouPoPup.findViewById(R.id.tv_text);
                tv_text.setText(daoZhanDiZhi);


                jingYouPoPup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP).showPopupWindow(ivWenhao);

                break;
            // Collapses the remark editor into its text view, copying the current remark into it.
            case R.id.iv_beizhu:
                if (TextUtils.isEmpty(etBeizhu.getText())) {
                    tvBeizhu.setText("");
                } else {
                    tvBeizhu.setText(etBeizhu.getText().toString());
                }

                llTianxieBeizhu.setVisibility(View.VISIBLE);
                llBeizhu.setVisibility(View.GONE);

                break;
            // Opens the remark editor and moves focus into it so the user can type at once.
            case R.id.ll_tianxie_beizhu:
                llTianxieBeizhu.setVisibility(View.GONE);
                llBeizhu.setVisibility(View.VISIBLE);

                etBeizhu.setFocusable(true);
                etBeizhu.setFocusableInTouchMode(true);
                etBeizhu.requestFocus();

                break;
            case R.id.iv_huoming:
                shipmentNameDialog();
                break;
            case R.id.iv_baozhuang:
                cargoPackaging();
                break;
            case R.id.rl_yunfei_fangshi:
                ShippingMethodDialog();
                break;
            // Contact picker for the sender; request code 999 routes its result into the sender
            // fields. tv_tongxun2 does the same for the receiver with 888.
            case R.id.tv_tongxun1:
                Intent intent = new Intent(this, MailListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                intent.putExtras(bundle);
                startActivityForResult(intent, 999);
                break;
            case R.id.tv_tongxun2:
                Intent intent1 = new Intent(this, MailListActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "3");
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, 888);
                break;
            // Plain save: buDaType 0, so nothing is printed. Taps are ignored while isFastClick
            // returns true.
            case R.id.iv_baocun:

                if (!UtilBox.isFastClick()) {
                    buDaType = 0;
                    upData(0);
                }
                break;
            // Reprint buttons. initView clears all highlights, the tapped button is highlighted,
            // and buDaType records which copy the print routines should produce once the save
            // succeeds.
            case R.id.tv_buda_biaoqian:
                if (!UtilBox.isFastClick()) {
                    initView();
                    tvBudaBiaoqian.setBackgroundResource(R.drawable.buda_bg_select);
                    tvBudaBiaoqian.setTextColor(Color.parseColor("#ffffff"));
                    buDaType = 1;
                    upData(1);
                }
                break;
            case R.id.tv_buda_yundan:
                if (!UtilBox.isFastClick()) {
                    initView();
                    tvBudaYundan.setBackgroundResource(R.drawable.buda_bg_select);
                    tvBudaYundan.setTextColor(Color.parseColor("#ffffff"));
                    buDaType = 2;
                    upData(2);
                }
                break;
            case R.id.tv_buda_cungen:
                if (!UtilBox.isFastClick()) {
                    initView();
                    tvBudaCungen.setBackgroundResource(R.drawable.buda_bg_select);
                    tvBudaCungen.setTextColor(Color.parseColor("#ffffff"));
                    buDaType = 3;
                    upData(3);
                }
                break;
        }
    }

    /**
     * Resets the three reprint buttons to the unselected background and dark text. No other view
     * is touched.
     */
    private void initView() {
        tvBudaBiaoqian.setBackgroundResource(R.drawable.buda_bg_no);
        tvBudaYundan.setBackgroundResource(R.drawable.buda_bg_no);
        tvBudaCungen.setBackgroundResource(R.drawable.buda_bg_no);
        tvBudaBiaoqian.setTextColor(Color.parseColor("#333333"));
        tvBudaYundan.setTextColor(Color.parseColor("#333333"));
        tvBudaCungen.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Closes the PrinterHelper port and the current zpSDK link. An exception is logged and skips
     * the remaining call, so teardown itself goes on.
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
