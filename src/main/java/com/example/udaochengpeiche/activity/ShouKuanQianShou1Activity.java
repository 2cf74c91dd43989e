/*
 * One screen collects a signer's name, phone and ID number, the amount received, a payment type
 * and receipt photos for a single waybill entry, then posts them as one sign-and-settle request.
 * onCreate copies the intent extras into fields and input boxes, and jiSuanHeJi totals that
 * entry's fees into the *All fields that upData later sends. Photos come from the EasyPhotos
 * camera or album through onActivityResult. Each photo is compressed and sent in its own upload by
 * upFile, and every successful upload appends to imgBeanList1, which feeds the grid, preview and
 * deletion. One loading dialog object is reconfigured and shown by each request method.
 */
package com.example.udaochengpeiche.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.example.udaochengpeiche.adapter.ReceiptPicAdapter;
import com.example.udaochengpeiche.bean.ImgBean;
import com.example.udaochengpeiche.bean.PaiSongJieSuanBean;
import com.example.udaochengpeiche.bean.PaiSongJieSuanUpBean;
import com.example.udaochengpeiche.bean.QianShouBean;
import com.example.udaochengpeiche.bean.UpFileBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.dialogs.QianShouPopup1;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.interfaces.onUploadFileListener;
import com.example.udaochengpeiche.utils.GlideEngine;
import com.example.udaochengpeiche.utils.JSONEncodeUtil;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.SoftHideKeyBoardUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.utils.Yundan;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Views are bound by ButterKnife in onCreate, so none of the bound fields can be used before
 * ButterKnife.bind has run.
 */
public class ShouKuanQianShou1Activity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.et_dianhua)
    EditText etDianhua;
    @BindView(R.id.et_shenfenzheng)
    EditText etShenfenzheng;
    @BindView(R.id.et_shishou)
    EditText etShishou;
    @BindView(R.id.et_yingshou)
    EditText etYingshou;
    @BindView(R.id.recl_huidan)
    RecyclerView reclHuidan;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.iv_kehu)
    ImageView ivKehu;
    @BindView(R.id.ll_kehu)
    LinearLayout llKehu;
    @BindView(R.id.iv_cungen)
    ImageView ivCungen;
    @BindView(R.id.ll_cungen)
    LinearLayout llCungen;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_xianjin)
    RadioButton rbXianjin;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    /**
     * Pixel height of the system status bar; when it is positive it becomes the height of the
     * spacer view at the top of the layout.
     */
    int statusBarHeight;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * A single dialog instance is shared by qianShou, upData and upFile, and each one sets its own
     * hint text before showing it.
     */
    ZLoadingDialog dialog;
    /**
     * Receipt images the server has accepted, in the order their uploads answered; the adapter
     * shows this list and qianShou joins its paths.
     */
    List<ImgBean> imgBeanList1 = new ArrayList<>();
    ReceiptPicAdapter receiptPicAdapter1;
    String way_freight_type = "1";
    String is_receipt = "2";
    String chepai, guchefei;
    /**
     * Toggle flags flipped by the two check rows; 1 is paired with the select_no icon and 0 with
     * the select icon.
     */
    int cungenlian, kehulian;
    //1现金  2 微信 3 支付宝
    String payType;
    /**
     * Position in dataDT1List of the waybill being signed; read from the "p" extra, and
     * Bundle.getInt yields 0 when that key is absent.
     */
    int dataIndex;
    /**
     * Waybill entries passed in the "data" extra; only the entry at dataIndex is read on this
     * screen.
     */
    List<PaiSongJieSuanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    String shiShou;
    String jine;
    String type,name,phone,apply_id;
    String id;
    //打印标签相关
    String xiaoPiao;
    String labelNumType, labelNumPrint, labelNumOut;
    String daoZhanDianHua = "";
    String dizhiDaoZhan;
    String daYinType;
    String biaoTi = "";
    String jianJie = "";
    String keFu = "";
    String biaoQian;
    Yundan yundan;
    //选择图片
    private ArrayList<com.huantansheng.easyphotos.models.album.entity.Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Number of uploads started by upFile whose response has not yet arrived; the loading dialog
     * is dismissed when it drops back to 0.
     */
    private int pendingUploads;
    zpBluetoothPrinter zpSDK;
    //所有的费用
    int shangLouAll = 0, xieHuoAll = 0, cangChuAll = 0, paiSongAll = 0;
    /**
     * yuFeiAll holds the prepaid freight; heji is the sum of all money fees, sent as "yj".
     */
    double yuFeiAll = 0, heji = 0;
    int piaoShuAll = 0, jianShuAll = 0, huoKuanAll = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_kuan_qian_shou1);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Gives the spacer view the status bar's height so that the title row starts below the
        // status bar area.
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
        // The default pay type is "2" (WeChat, per the field comment). It only changes when one of
        // the radio buttons is clicked, and a recreated screen keeps the restored choice.
        payType = savedInstanceState == null ? "2" : savedInstanceState.getString("payType");
        // With no extras, the input boxes stay empty and jiSuanHeJi is skipped, leaving every
        // total at 0.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getString("type");
            name = bundle.getString("name");
            phone = bundle.getString("phone");
            // The list must arrive as a Serializable extra under "data"; the cast is unchecked, so
            // a list of another element type would fail only when an element is read.
            dataDT1List = (List<PaiSongJieSuanBean.DataDTO.DataDT1>) bundle.getSerializable("data");
            jine = bundle.getString("jine");
            shiShou = bundle.getString("shi");
            apply_id = bundle.getString("apply_id");
            chepai = bundle.getString("chepai");
            guchefei = bundle.getString("guchefei");
            dataIndex = bundle.getInt("p");
            etXingming.setText(name);
            etDianhua.setText(phone);
            etShishou.setText(UtilBox.removeZero2(shiShou));
            etYingshou.setText(UtilBox.removeZero2(jine));
            // Must run after dataDT1List and dataIndex are assigned, because it reads the entry at
            // dataIndex.
            jiSuanHeJi();
        }
        // The receipt grid is set up whether or not extras were supplied.
        photos1();

    }

    @OnClick({R.id.iv_back, R.id.ll_cungen, R.id.ll_kehu, R.id.rb_weixin, R.id.rb_xianjin, R.id.rb_zhifubao, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_cungen:
                // Each click flips the flag between 0 and 1 and swaps the icon to match; for
                // example, a first click changes 0 to 1 and shows select_no.
                if (cungenlian == 0) {
                    cungenlian = 1;
                    ivCungen.setImageResource(R.mipmap.select_no);
                } else {
                    cungenlian = 0;
                    ivCungen.setImageResource(R.mipmap.select);
                }
                break;
            case R.id.ll_kehu:
                if (kehulian == 0) {
                    kehulian = 1;
                    ivKehu.setImageResource(R.mipmap.select_no);
                } else {
                    kehulian = 0;
                    ivKehu.setImageResource(R.mipmap.select);
                }
                break;
            // Only payType changes here; the values 3, 1 and 2 follow the meaning given in the
            // field comment and are sent as "zflx".
            case R.id.rb_zhifubao:
                payType = "3";
                break;
            case R.id.rb_xianjin:
                payType = "1";
                break;
            case R.id.rb_weixin:
                payType = "2";
                break;


            // An empty amount box blocks submission; any non-empty text is accepted without
            // checking that it is a number.
            case R.id.tv_queren:
                if (TextUtils.isEmpty(etShishou.getText())) {
                    ToastUtils.showShortToast(ShouKuanQianShou1Activity.this, "请输入实收费用");
                } else {
                    // Only the exact text "0" asks for confirmation first; text such as "0.00" or
                    // "00" goes straight to upData.
                    if (etShishou.getText().toString().equals("0")) {
                        QianShouPopup1 qianDaoPopup = new QianShouPopup1(this);
                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .autoOpenSoftInput(true)
                                .asCustom(qianDaoPopup)
                                .show();
                        qianDaoPopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int position, int p) {
                                // upData runs only when the popup reports p equal to 2; any other
                                // value closes nothing and sends nothing.
                                if (p == 2) {
                                    if (!UtilBox.isFastClick()) {
                                        upData();
                                    }
                                }
                            }
                        });
                    } else {
                        if (!UtilBox.isFastClick()) {
                            upData();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends a sign-for request to signreceiving with the given signer data, the waybill list as
     * JSON, the joined image paths and payType as "zflx".
     */
    private void qianShou(String way_signer, String way_signer_tel, String way_signer_idcard, String qsssje, List<WayBill> wayBillList) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        //拼接已上传的照片路径
        StringBuilder shouhuo_img = new StringBuilder();
        // Joins stored paths with commas; for example, paths a and b give "a,b", and an empty list
        // gives "".
        for (int i = 0; i < imgBeanList1.size(); i++) {
            if (i == 0) {
                shouhuo_img = new StringBuilder(imgBeanList1.get(i).getPath());
            } else {
                shouhuo_img.append(",");
                shouhuo_img.append(imgBeanList1.get(i).getPath());
            }
        }
        HttpParams params = new HttpParams();
        params.put("way_signer", way_signer, new boolean[0]);
        params.put("way_signer_tel", way_signer_tel, new boolean[0]);
        params.put("way_signer_idcard", way_signer_idcard, new boolean[0]);
        params.put("qsssje", qsssje, new boolean[0]);
        params.put("waybill", new Gson().toJson(wayBillList), new boolean[0]);
        params.put("shouhuo_img", shouhuo_img.toString(), new boolean[0]);
        params.put("zflx", payType, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.signreceiving, ShouKuanQianShou1Activity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "签收成功" + response.body());
                QianShouBean qianShouBean = new Gson().fromJson(response.body(), QianShouBean.class);
                if (qianShouBean.getCode() == 1) {
                    ToastUtils.showShortToast(ShouKuanQianShou1Activity.this, "签收成功");
                } else {
                    ToastUtils.showShortToast(ShouKuanQianShou1Activity.this, "签收失败");
                }
                dialog.dismiss();
                // Result code 1001 is set and the screen finishes after any parsed response,
                // including one whose code is not 1; only the toast differs.
                setResult(1001);
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "签收失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Submits the sign-and-settle request for the waybill at dataIndex, combining the input boxes,
     * intent extras and the fee totals from jiSuanHeJi.
     */
    private void upData() {
        // The confirm button is disabled for the request's lifetime and re-enabled in both the
        // success and error callbacks, which blocks a second submission while one is in flight.
        tvQueren.setEnabled(false);
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        // Only one waybill is sent, with its footing value used as the signed amount "qsssje".
        List<WayBill> wayBillList = new ArrayList<>();
        WayBill wayBill = new WayBill();
        wayBill.setId(dataDT1List.get(dataIndex).getId());
        wayBill.setQsssje(dataDT1List.get(dataIndex).getFooting());
        wayBillList.add(wayBill);
        HttpParams params = new HttpParams();
        params.put("id", apply_id, new boolean[0]);
        params.put("waybill", new Gson().toJson(wayBillList), new boolean[0]);
        params.put("way_signer", etXingming.getText().toString(), new boolean[0]);
        params.put("way_signer_tel", etDianhua.getText().toString(), new boolean[0]);
        params.put("way_signer_idcard", etShenfenzheng.getText().toString(), new boolean[0]);
        // psxm and pstel take the name and phone extras, not the signer boxes, so later edits to
        // those boxes change only way_signer and way_signer_tel.
        params.put("psxm", name, new boolean[0]);
        params.put("pstel", phone, new boolean[0]);
        params.put("pscp", chepai, new boolean[0]);
        params.put("zflx", payType + "", new boolean[0]);
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id), new boolean[0]);
        params.put("vehicle_fee", guchefei, new boolean[0]);
        params.put("zxhf", xieHuoAll + "", new boolean[0]);
        params.put("ps", piaoShuAll + "", new boolean[0]);
        params.put("js", jianShuAll + "", new boolean[0]);
        params.put("ccf", cangChuAll + "", new boolean[0]);
        params.put("dshk", huoKuanAll + "", new boolean[0]);
        params.put("slf", shangLouAll + "", new boolean[0]);
        // String concatenation of a double keeps a decimal part; for example, heji 165.5 is sent
        // as "165.5" and heji 30 as "30.0".
        params.put("yj", heji + "", new boolean[0]);
        params.put("psf", paiSongAll + "", new boolean[0]);
        params.put("dfyf", yuFeiAll + "", new boolean[0]);
        // The received amount is sent exactly as typed, without parsing or formatting.
        params.put("ss", etShishou.getText().toString(), new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.pssignreceiving, ShouKuanQianShou1Activity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "批量签收成功" + response.body());
                PaiSongJieSuanUpBean paiSongJieSuanUpBean = new Gson().fromJson(response.body(), PaiSongJieSuanUpBean.class);
                if (paiSongJieSuanUpBean.getCode() == 1) {
                    ToastUtils.showShortToast(ShouKuanQianShou1Activity.this, paiSongJieSuanUpBean.getMsg());
                    // Other screens are told to refresh only when the server answers code 1; in
                    // both cases the screen stays open and shows the server's message.
                    EventBus.getDefault().post(new FreshMsg(""));
                } else {
                    ToastUtils.showShortToast(ShouKuanQianShou1Activity.this, paiSongJieSuanUpBean.getMsg());
                }
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "批量签收失败" + response.body());
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }
        });
    }

    /**
     * Reads the fee strings of the waybill at dataIndex, converts each one that is not empty, and
     * stores the results in the *All fields and heji.
     */
    private void jiSuanHeJi() {
        int shangLou = 0, xieHuo = 0, cangChu = 0, paiSong = 0, huokuan = 0, piaoShu = 0, jianShu = 0;
        double yuFei = 0;
        //上楼
        if (!TextUtils.isEmpty(dataDT1List.get(dataIndex).getUpstairs_fee())) {
            shangLou = shangLou + Integer.parseInt(dataDT1List.get(dataIndex).getUpstairs_fee());
        }
        //卸货
        if (!TextUtils.isEmpty(dataDT1List.get(dataIndex).getUnloading_fee())) {
            xieHuo = xieHuo + Integer.parseInt(dataDT1List.get(dataIndex).getUnloading_fee());
        }
        //仓储
        if (!TextUtils.isEmpty(dataDT1List.get(dataIndex).getStorage_charge())) {
            cangChu = cangChu + Integer.parseInt(dataDT1List.get(dataIndex).getStorage_charge());
        }
        //配送
        if (!TextUtils.isEmpty(dataDT1List.get(dataIndex).getDelivery_fee())) {
            paiSong = paiSong + Integer.parseInt(dataDT1List.get(dataIndex).getDelivery_fee());
        }
        //货款
        if (!TextUtils.isEmpty(dataDT1List.get(dataIndex).getWay_cod())) {
            huokuan = huokuan + Integer.parseInt(dataDT1List.get(dataIndex).getWay_cod());
        }
        //预付
        if (dataDT1List.get(dataIndex).getWay_freight_type().equals("1")) {
            if (!TextUtils.isEmpty(dataDT1List.get(dataIndex).getFooting())) {
                yuFei = yuFei + Double.parseDouble(dataDT1List.get(dataIndex).getFooting());
            }
        }
        //件数
        if (!TextUtils.isEmpty(dataDT1List.get(dataIndex).getWay_num())) {
            jianShu = jianShu + Integer.parseInt(dataDT1List.get(dataIndex).getWay_num());
        }
        // Ticket count is always 1 because a single waybill is handled.
        piaoShu = piaoShu + 1;
        xieHuoAll = xieHuo;
        piaoShuAll = piaoShu;
        jianShuAll = jianShu;
        cangChuAll = cangChu;
        huoKuanAll = huokuan;
        shangLouAll = shangLou;
        yuFeiAll = yuFei;
        paiSongAll = paiSong;
        // Piece and ticket counts are left out of the sum; for example, upstairs 10, unloading 5,
        // storage 0, delivery 20, collection 100 and prepaid 30.5 give heji 165.5.
        heji = shangLou + yuFei + xieHuo + cangChu + paiSong + huokuan;
    }

    @Override
    protected void onDestroy() {
        // Only the superclass teardown runs; the shared dialog and pending uploads are not touched
        // here.
        super.onDestroy();
    }

    /**
     * 回单
     */
    private void photos1() {
        // Three-column grid over imgBeanList1; the adapter reports clicks back through OnItem with
        // p as the action code.
        receiptPicAdapter1 = new ReceiptPicAdapter(ShouKuanQianShou1Activity.this, imgBeanList1);
        reclHuidan.setLayoutManager(new GridLayoutManager(ShouKuanQianShou1Activity.this, 3));
        reclHuidan.setAdapter(receiptPicAdapter1);
        receiptPicAdapter1.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int p) {
                switch (p) {
                    case 1://点击添加回单
                        photoDialog();
                        break;
                    case 2://点击图片预览
                        // Preview entries are rebuilt from imgBeanList1 on every click, so they
                        // always match the current list and open at the clicked position.
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int i = 0; i < imgBeanList1.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            // The stored full URL goes through JSONEncodeUtil.getDecodeJSONStr,
                            // and the same value serves as both original and thumbnail, which
                            // matches the AlwaysThumb load strategy.
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        //查看大图
                        ImagePreview
                                .getInstance()
                                .setIndex(position)
                                .setContext(ShouKuanQianShou1Activity.this)
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                        break;
                    case 3://删除图片
                        // The list is changed first and then handed back to the adapter, so
                        // position must be a current index into imgBeanList1.
                        imgBeanList1.remove(position);
                        receiptPicAdapter1.addData(imgBeanList1);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the camera and album pickers start with request code 101, so both results arrive
        // here; a cancelled pick returns a result other than RESULT_OK and is ignored.
        if (RESULT_OK == resultCode && requestCode == 101) {
            //添加回单
            ArrayList<com.huantansheng.easyphotos.models.album.entity.Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Only the latest pick is kept here; images already uploaded stay in imgBeanList1.
            selectedPhotoList.clear();
            selectedPhotoList.addAll(resultPhotos);
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < selectedPhotoList.size(); i++) {
                File file = new File(selectedPhotoList.get(i).path);
                // Each file is replaced by its compressed copy before upload, and the compression
                // runs on the calling thread, once per photo.
                file = CompressHelper.getDefault(ShouKuanQianShou1Activity.this).compressToFile(file);
                fileList.add(file);
            }
            for (int i = 0; i < fileList.size(); i++) {
                // Every file gets its own upload request; they can answer in any order.
                upFile(fileList.get(i));
            }
        }
    }

    /**
     * Bottom sheet offering camera, album or cancel; each choice dismisses the sheet before
     * acting.
     */
    private void photoDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ShouKuanQianShou1Activity.this);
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
                // Camera capture is shared through the given FileProvider authority, which has to
                // match a provider declared for the app.
                EasyPhotos.createCamera(ShouKuanQianShou1Activity.this, false).setFileProviderAuthority("com.example.udaowuliu.fileProvider").start(101);
            }
        });
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // The album allows up to 9 images per pick, with the puzzle and clean menus turned
                // off.
                EasyPhotos.createAlbum(ShouKuanQianShou1Activity.this, false, false, GlideEngine.getInstance())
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
     * 上传文件
     */
    private void upFile(File file) {
        // All uploads share one loading dialog, which stays up until the last running upload has
        // answered.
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
        // The file is sent under the form field name "image" to the upFiles address.
        OkGoUtils.upLoadFile(MyUrl.upFiles, ShouKuanQianShou1Activity.this, params, "image", file, new onUploadFileListener() {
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
                // On code 1 the server's data value is stored as the relative path and, prefixed
                // with fileBaseUrl, as the display URL.
                if (upFileBean.getCode() == 1) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setPathUrl(MyUrl.fileBaseUrl + upFileBean.getData());
                    imgBean.setPath(upFileBean.getData());
                    // The adapter receives the whole list again after each append.
                    imgBeanList1.add(imgBean);
                    receiptPicAdapter1.addData(imgBeanList1);
                } else {
                    ToastUtils.showShortToast(ShouKuanQianShou1Activity.this, upFileBean.getMsg());
                }
                // For example, picking three photos raises the counter to 1, 2 and 3 and shows the
                // dialog only on the first; it closes after the third answer, whether each answer
                // succeeded or failed.
                if (--pendingUploads == 0) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传图片失败1" + response.body());
                // Failed uploads also lower the counter, or the dialog would stay up forever after
                // any error.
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
     * Gson serializes each instance by field name, so the request's waybill value takes the form
     * of a JSON array of objects with "id" and "qsssje" keys.
     */
    class WayBill {
        String id, qsssje;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQsssje() {
            return qsssje;
        }

        public void setQsssje(String qsssje) {
            this.qsssje = qsssje;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "payType" key that onCreate reads back when savedInstanceState is
        // not null.
        outState.putString("payType", payType);
    }
}
