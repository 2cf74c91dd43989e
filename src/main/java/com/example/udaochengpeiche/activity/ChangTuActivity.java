/*
 * Displays and submits a long-distance vehicle registration form. It holds driver and vehicle text
 * fields, a list of arrival stations, a grid of vehicle photos and six single document photos.
 * onCreate wires the adapters and reads the stored authentication status and car type; from these
 * it either leaves the form blank or fills it from the server through getDetail. Photos flow
 * photoDialog → EasyPhotos → onActivityResult → upFile, and the shared photoType field routes each
 * upload response into imgBeanList2 or one of the six document path strings. Confirm sends
 * everything through upData or editData, and a successful reply posts two EventBus messages and
 * closes the screen.
 */
package com.example.udaochengpeiche.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.DaoDaWangDianAdapter;
import com.example.udaochengpeiche.adapter.ReceiptPicAdapter1;
import com.example.udaochengpeiche.bean.AddCarBean;
import com.example.udaochengpeiche.bean.CarDetailBean;
import com.example.udaochengpeiche.bean.EditCarBean;
import com.example.udaochengpeiche.bean.ImgBean;
import com.example.udaochengpeiche.bean.UpFileBean;
import com.example.udaochengpeiche.busmsg.FinishMsg;
import com.example.udaochengpeiche.busmsg.RenZhengMsg;
import com.example.udaochengpeiche.dialogs.DaoDaWangDianPopup;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.interfaces.onUploadFileListener;
import com.example.udaochengpeiche.utils.GlideEngine;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.SoftHideKeyBoardUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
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

/**
 * Keeps every value a submit sends in its own fields: server paths of uploaded photos, the station
 * list and the company id/name pair. getDetail, upFile and onActivityResult write these fields,
 * and upData or editData read them when confirm is pressed.
 */
public class ChangTuActivity extends AppCompatActivity {

    /**
     * All views below are bound by ButterKnife.bind in onCreate. None of them may be touched
     * before setContentView and bind have run, or the fields are still null.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_duantu)
    TextView tvDuantu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_qishi)
    TextView tvQishi;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_mingcheng)
    EditText etMingcheng;
    @BindView(R.id.tv_guishu_wuliu)
    TextView tvGuishuWuliu;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.recl_wangdian)
    RecyclerView reclWangdian;
    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.et_dianhua)
    EditText etDianhua;
    @BindView(R.id.et_jinji_name)
    EditText etJinjiName;
    @BindView(R.id.et_jinji_phone)
    EditText etJinjiPhone;
    @BindView(R.id.et_shenfenzheng)
    EditText etShenfenzheng;
    @BindView(R.id.et_zigezheng)
    EditText etZigezheng;
    @BindView(R.id.et_shouhuo)
    EditText etShouhuo;
    @BindView(R.id.iv_shouhuo)
    ImageView ivShouhuo;
    @BindView(R.id.iv_fahuo)
    ImageView ivFahuo;
    @BindView(R.id.et_fahuo)
    EditText etFahuo;
    @BindView(R.id.et_chepai)
    EditText etChepai;
    @BindView(R.id.et_chexing)
    EditText etChexing;
    @BindView(R.id.et_changdu)
    EditText etChangdu;
    @BindView(R.id.et_zaizhong)
    EditText etZaizhong;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.rl_shenfenzheng_zheng)
    RelativeLayout rlShenfenzhengZheng;
    @BindView(R.id.rl_shenfenzheng_fan)
    RelativeLayout rlShenfenzhengFan;
    @BindView(R.id.rl_jiashizheng_zheng)
    RelativeLayout rlJiashizhengZheng;
    @BindView(R.id.rl_jiashizheng_fan)
    RelativeLayout rlJiashizhengFan;
    @BindView(R.id.rl_xingcheben_zheng)
    RelativeLayout rlXingchebenZheng;
    @BindView(R.id.rl_xingcheben_fan)
    RelativeLayout rlXingchebenFan;
    @BindView(R.id.iv_renzheng)
    ImageView ivRenzheng;
    @BindView(R.id.iv_queren)
    ImageView ivQueren;
    /**
     * Each document slot has two image views. The one ending in 1 is the empty-slot placeholder
     * and the one ending in 2 shows the uploaded image. Filling a slot hides the first and shows
     * the second, and no code in this class switches them back.
     */
    @BindView(R.id.iv_shenfenzheng_zheng1)
    ImageView ivShenfenzhengZheng1;
    @BindView(R.id.iv_shenfenzheng_zheng2)
    ImageView ivShenfenzhengZheng2;
    @BindView(R.id.iv_shenfenzheng_fan1)
    ImageView ivShenfenzhengFan1;
    @BindView(R.id.iv_shenfenzheng_fan2)
    ImageView ivShenfenzhengFan2;
    @BindView(R.id.iv_jiashizheng_zheng1)
    ImageView ivJiashizhengZheng1;
    @BindView(R.id.iv_jiashizheng_zheng2)
    ImageView ivJiashizhengZheng2;
    @BindView(R.id.iv_jiashizheng_fan1)
    ImageView ivJiashizhengFan1;
    @BindView(R.id.iv_jiashizheng_fan2)
    ImageView ivJiashizhengFan2;
    @BindView(R.id.iv_xingcheben_zheng1)
    ImageView ivXingchebenZheng1;
    @BindView(R.id.iv_xingcheben_zheng2)
    ImageView ivXingchebenZheng2;
    @BindView(R.id.iv_xingcheben_fan1)
    ImageView ivXingchebenFan1;
    @BindView(R.id.iv_xingcheben_fan2)
    ImageView ivXingchebenFan2;


    //选中的图片集合
    List<ImgBean> imgBeanList2 = new ArrayList<>();
    /**
     * Adapter over imgBeanList2 itself, created in photos2. After every change to that list the
     * code calls addData with the same list to refresh the grid.
     */
    ReceiptPicAdapter1 receiptPicAdapter2;
    /**
     * Reused buffer for the photos returned by the latest EasyPhotos pick. It is cleared before
     * each new result is copied in, so photos from an earlier pick are never uploaded twice.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Counts uploads started by upFile whose response has not arrived yet. The loading dialog is
     * shown when it rises from 0 and dismissed when it falls back to 0.
     */
    private int pendingUploads;
    //1车辆照片 2-7证件照片
    int photoType;
    //2身份证正 3身份证反 4驾驶证正 5驾驶证反 6行驶证正 7行驶证反
    String shenFenZheng_zheng;
    /**
     * The six document strings hold the server-side paths returned by the upload endpoint, not
     * local file paths. They stay null until getDetail or upFile sets them, and both submit
     * methods send them as they are.
     */
    String shenFenZheng_fan;
    String jiaShiZheng_zheng;
    String jiaShiZheng_fan;
    String xingCheBen_zheng;
    String xingCheBen_fan;
    /**
     * One loading dialog shared by the detail fetch, both submits and all uploads. Each caller
     * sets its own hint text and colour on the builder before showing it.
     */
    ZLoadingDialog dialog;
    /**
     * Adapter over stringList, shown as wrapping tags. Its item callback opens the add popup for
     * type 1 and removes an entry for type 2.
     */
    DaoDaWangDianAdapter daoDaWangDianAdapter;
    /**
     * Arrival station names in display order. They are submitted as a JSON array under dd_names,
     * and getDetail appends the stored names to this list.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * The company name is set together with mec_id by the GuiShuWuLiuActivity result, by getDetail
     * and by iv_clear. Every submit sends both values as they stand.
     */
    String mec_g_name;
    /**
     * All three writers set mec_id and mec_g_name in the same step, so the id and the displayed
     * name never come from different picks.
     */
    String mec_id;
    /**
     * Height in pixels from UtilBox.getStatusBarHeight. A value of 0 or less leaves the spacer
     * view at its layout height.
     */
    int statusBarHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_tu);
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // that call inflated.
        ButterKnife.bind(this);
        // Created once here and reused by every request and upload, so later methods can call
        // dialog without a null check.
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer view "views" is resized to the status bar height so the content starts below
        // the bar. For example, a 72 px bar gives a 72 px high spacer.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // The navigation bar takes the primary colour, and statusBarDarkFont(false, 0.2f) keeps
        // light status bar icons.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();


        // ROW direction with WRAP lets station tags of different widths flow left to right and
        // break onto a new row when a row is full, instead of sitting in fixed columns.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        daoDaWangDianAdapter = new DaoDaWangDianAdapter(this, stringList);
        reclWangdian.setLayoutManager(flexboxLayoutManager);
        reclWangdian.setAdapter(daoDaWangDianAdapter);
        // Type 1 from the tag adapter opens the add popup. Type 2 deletes the station at position
        // and rebinds the list.
        daoDaWangDianAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        // A new popup is built on every click. Because dismissOnTouchOutside is
                        // false, it closes only through its own callback type 2.
                        DaoDaWangDianPopup daoDaWangDianPopup = new DaoDaWangDianPopup(ChangTuActivity.this);
                        new XPopup.Builder(ChangTuActivity.this)
                                .dismissOnTouchOutside(false)
                                .autoOpenSoftInput(true)
                                .asCustom(daoDaWangDianPopup)
                                .show();
                        daoDaWangDianPopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int position, int type) {
                                switch (type) {
                                    case 1:
                                        // An empty entry is rejected with a toast and the popup
                                        // stays open for another try.
                                        if (TextUtils.isEmpty(daoDaWangDianPopup.getWangdian())) {
                                            ToastUtils.showShortToast(ChangTuActivity.this, "请输入到达网点");
                                            return;
                                        }
                                        // After a successful add the input is cleared but the
                                        // popup stays open, so several stations can be entered in
                                        // one session. For example, adding "A" and then "B" leaves
                                        // stringList as [A, B] and the tags in that order.
                                        stringList.add(daoDaWangDianPopup.getWangdian());
                                        daoDaWangDianAdapter.addData(stringList);
                                        daoDaWangDianPopup.setWangdian("");
                                        ToastUtils.showShortToast(ChangTuActivity.this, "添加成功");
                                        break;

                                    case 2:
                                        daoDaWangDianPopup.dismiss();
                                        break;
                                }
                            }
                        });
                        break;
                    case 2:
                        // position comes from the adapter, and removal shifts later entries down.
                        // For example, removing index 0 from [A, B, C] leaves [B, C].
                        stringList.remove(position);
                        daoDaWangDianAdapter.addData(stringList);
                        break;
                }
            }
        });
        // photos2 runs before the detail request is sent, because getDetail's success handler
        // calls receiptPicAdapter2.addData and needs the adapter to exist.
        photos2();

        // Status "1" leaves the form empty: the badge is hidden, no detail is fetched and confirm
        // goes to upData. Statuses "2" to "4" fetch the record only when carType is "1"; otherwise
        // they just hide the badge. Any other status matches no branch and leaves the badge at its
        // layout default.
        if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("1")) {
            //不显示认证标志
            ivRenzheng.setVisibility(View.GONE);
        } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("2")) {
            //显示已认证标志
            if (SharedPreferenceUtil.getStringData(MyUrl.carType).equals("1")) {
                // Statuses "2" and "3" differ only in the badge image they show; both fill the
                // form from the server.
                ivRenzheng.setImageResource(R.mipmap.chenggong);
                ivRenzheng.setVisibility(View.VISIBLE);
                getDetail();
            } else {
                ivRenzheng.setVisibility(View.GONE);
            }
        } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("3")) {
            //显示未认证标志
            if (SharedPreferenceUtil.getStringData(MyUrl.carType).equals("1")) {
                ivRenzheng.setImageResource(R.mipmap.shibai);
                ivRenzheng.setVisibility(View.VISIBLE);
                getDetail();
            } else {
                ivRenzheng.setVisibility(View.GONE);
            }
        } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("4")) {
            //显示待认证标志
            if (SharedPreferenceUtil.getStringData(MyUrl.carType).equals("1")) {
                // Status "4" also hides the confirm button, so the loaded record can be viewed but
                // not submitted from this screen.
                ivRenzheng.setVisibility(View.GONE);
                ivQueren.setVisibility(View.GONE);
                getDetail();
            } else {
                ivRenzheng.setVisibility(View.GONE);
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_duantu, R.id.tv_qishi, R.id.iv_clear, R.id.tv_guishu_wuliu, R.id.iv_shouhuo, R.id.iv_fahuo, R.id.rl_shenfenzheng_zheng, R.id.rl_shenfenzheng_fan, R.id.rl_jiashizheng_zheng, R.id.rl_jiashizheng_fan, R.id.rl_xingcheben_zheng, R.id.rl_xingcheben_fan, R.id.iv_queren})
    public void onClick(View view) {
        // Declared once and shared by the two address cases below.
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Switching to another vehicle screen starts that activity and finishes this one, so
            // Back does not return to this form.
            case R.id.tv_duantu:
                startActivity(new Intent(this, DuanTuActivity.class));
                finish();
                break;
            // Same pattern as the case above: the new screen replaces this one on the back stack.
            case R.id.tv_qishi:
                startActivity(new Intent(this, QiShiActivity.class));
                finish();
                break;
            // Clearing uses empty strings, not null. The next submit therefore sends mec_id and
            // mec_g_name as empty values.
            case R.id.iv_clear:
                mec_id = "";
                mec_g_name = "";
                tvGuishuWuliu.setText("");
                ivClear.setVisibility(View.GONE);
                break;
            case R.id.tv_guishu_wuliu:
                // Request code 10086 is handled in onActivityResult only when the result code is
                // 10085.
                startActivityForResult(new Intent(this, GuiShuWuLiuActivity.class), 10086);
                break;
            // Request code 12343 routes the chosen address into etShouhuo and 12342 into etFahuo.
            // Both are accepted only with result code 2.
            case R.id.iv_shouhuo:
                intent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent, 12343);
                break;
            case R.id.iv_fahuo:
                intent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent, 12342);
                break;
            //2身份证正 3身份证反 4驾驶证正 5驾驶证反 6行驶证正 7行驶证反
            case R.id.rl_shenfenzheng_zheng:
                // photoType must be set before the picker opens, because upFile reads it when each
                // response arrives to decide which slot receives the path.
                photoType = 2;
                photoDialog();
                break;
            case R.id.rl_shenfenzheng_fan:
                photoType = 3;
                photoDialog();
                break;
            case R.id.rl_jiashizheng_zheng:
                photoType = 4;
                photoDialog();
                break;
            case R.id.rl_jiashizheng_fan:
                photoType = 5;
                photoDialog();
                break;
            case R.id.rl_xingcheben_zheng:
                photoType = 6;
                photoDialog();
                break;
            case R.id.rl_xingcheben_fan:
                photoType = 7;
                photoDialog();
                break;
            case R.id.iv_queren:
                // A click for which UtilBox.isFastClick returns true does nothing at all.
                if (!UtilBox.isFastClick()) {
                    // Status "1" creates a record through upData. Statuses "2", "3" and "4" update
                    // through editData, and any other status sends nothing.
                    if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("1")) {
                        //不显示认证标志
                        upData();
                    } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("2")) {
                        //显示已认证标志
                        editData();
                    } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("3")) {
                        //显示未认证标志
                        editData();
                    } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("4")) {
                        //显示待认证标志
                        editData();
                    }
                }
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first missing one with a toast, so only one
     * message shows per press. For example, with both name and plate empty, only the name message
     * appears. The required fields are etMingcheng, etXingming, etDianhua, etShenfenzheng,
     * etChepai, etChangdu and the two shenFenZheng paths. The other four document paths and the
     * vehicle photos may be empty.
     */
    public void upData() {
        if (TextUtils.isEmpty(etMingcheng.getText())) {
            ToastUtils.showShortToast(this, "请填写物流名称");
            return;
        }
        if (TextUtils.isEmpty(etXingming.getText())) {
            ToastUtils.showShortToast(this, "请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(etDianhua.getText())) {
            ToastUtils.showShortToast(this, "请填写电话号码");
            return;
        }
        if (TextUtils.isEmpty(etShenfenzheng.getText())) {
            ToastUtils.showShortToast(this, "请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(etChepai.getText())) {
            ToastUtils.showShortToast(this, "请填写车牌号");
            return;
        }
        if (TextUtils.isEmpty(etChangdu.getText())) {
            ToastUtils.showShortToast(this, "请填写车辆长度");
            return;
        }
        if (TextUtils.isEmpty(shenFenZheng_zheng)) {
            ToastUtils.showShortToast(this, "请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(shenFenZheng_fan)) {
            ToastUtils.showShortToast(this, "请上传身份证反面照");
            return;
        }
        // Each path is followed by a comma. For example, [a.jpg, b.jpg] gives "a.jpg,b.jpg,", and
        // an empty list gives "".
        String hezhao = "";
        if (imgBeanList2.size() > 0) {
            for (int i = 0; i < imgBeanList2.size(); i++) {
                hezhao = hezhao + imgBeanList2.get(i).getPath() + ",";
            }
        }
        // The dialog is shown before the request and dismissed in both callbacks, whatever the
        // outcome.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)// 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5)// 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        // user_id is read from SharedPreferences at submit time. This create request carries no
        // record id, unlike editData.
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("xm", etXingming.getText().toString().trim());
        params.put("sjh", etDianhua.getText().toString().trim());
        params.put("jjlxr", etJinjiName.getText().toString().trim());
        params.put("jjlxrdh", etJinjiPhone.getText().toString().trim());
        params.put("sfzh", etShenfenzheng.getText().toString().trim());
        params.put("cph", etChepai.getText().toString().trim());
        params.put("cyzgzh", etZigezheng.getText().toString().trim());
        params.put("dhxxdz", etShouhuo.getText().toString().trim());
        params.put("shxxdz", etFahuo.getText().toString().trim());
        params.put("business", "");
        params.put("cx", etChexing.getText().toString().trim());
        params.put("cc", etChangdu.getText().toString().trim());
        params.put("zz", etZaizhong.getText().toString().trim());
        params.put("climages", hezhao);
        params.put("sfzimages", shenFenZheng_zheng);
        params.put("sfzfmimages", shenFenZheng_fan);
        params.put("jszimages", jiaShiZheng_zheng);
        params.put("jszfmimages", jiaShiZheng_fan);
        params.put("xcbimages", xingCheBen_zheng);
        params.put("xcbfmimages", xingCheBen_fan);
        //长途车type传1
        params.put("type", "1");
        params.put("wlmc", etMingcheng.getText().toString());
        params.put("mec_id", mec_id);
        params.put("mec_g_name", mec_g_name);
        //到达的网点数组
        Gson gson = new Gson();
        // dd_names is the Gson JSON text of stringList. For example, [A, B] becomes ["A","B"], and
        // an empty list becomes [].
        params.put("dd_names", gson.toJson(stringList));
        // Creates go to MyUrl.bcwlcxx, while editData sends the same fields plus an id to
        // MyUrl.wlcxx_xg.
        OkGoUtils.normalRequest(MyUrl.bcwlcxx, ChangTuActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "长途车辆成功" + response.body());
                AddCarBean addCarBean = new Gson().fromJson(response.body(), AddCarBean.class);
                // Only code 1 counts as success. Any other code shows the server message and keeps
                // the form open with its data, so the user can correct it and press confirm again.
                if (addCarBean.getCode() == 1) {
                    ToastUtils.showShortToast(ChangTuActivity.this, addCarBean.getMsg());
                    // FinishMsg and RenZhengMsg("1") reach whatever EventBus subscribers are
                    // registered; they are posted before this screen finishes.
                    EventBus.getDefault().post(new FinishMsg(""));
                    EventBus.getDefault().post(new RenZhengMsg("1"));
                    finish();
                } else {
                    ToastUtils.showShortToast(ChangTuActivity.this, addCarBean.getMsg());
                }
                // finish() only schedules the activity's destruction, so the dialog still needs
                // this dismiss on the success path too.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request is only logged, with no toast. The form keeps its data and
                // confirm can be pressed again.
                LogUtils.d("ssssss", "长途车辆失败" + response.body());
                dialog.dismiss();
            }
        });

    }


    /**
     * Runs the same checks and builds the same fields as upData. It also sends the record id
     * stored under MyUrl.vehicle_id, and posts to the update endpoint.
     */
    private void editData() {

        if (TextUtils.isEmpty(etMingcheng.getText())) {
            ToastUtils.showShortToast(this, "请填写物流名称");
            return;
        }
        if (TextUtils.isEmpty(etXingming.getText())) {
            ToastUtils.showShortToast(this, "请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(etDianhua.getText())) {
            ToastUtils.showShortToast(this, "请填写电话号码");
            return;
        }
        if (TextUtils.isEmpty(etShenfenzheng.getText())) {
            ToastUtils.showShortToast(this, "请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(etChepai.getText())) {
            ToastUtils.showShortToast(this, "请填写车牌号");
            return;
        }
        if (TextUtils.isEmpty(etChangdu.getText())) {
            ToastUtils.showShortToast(this, "请填写车辆长度");
            return;
        }
        if (TextUtils.isEmpty(shenFenZheng_zheng)) {
            ToastUtils.showShortToast(this, "请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(shenFenZheng_fan)) {
            ToastUtils.showShortToast(this, "请上传身份证反面照");
            return;
        }
        // Paths are joined with commas between them only. For example, [a.jpg, b.jpg] gives
        // "a.jpg,b.jpg", one path gives "a.jpg" and none gives "".
        StringBuilder hezhao = new StringBuilder();
        if (imgBeanList2.size() > 0) {
            for (int i = 0; i < imgBeanList2.size(); i++) {
                if (i == 0) {
                    hezhao = new StringBuilder(imgBeanList2.get(i).getPath());
                } else {
                    hezhao.append(",");
                    hezhao.append(imgBeanList2.get(i).getPath());
                }
            }
        }
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)// 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5)// 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        // id comes from the same SharedPreferences key getDetail uses, so the update targets the
        // record that was loaded into the form.
        params.put("id", SharedPreferenceUtil.getStringData(MyUrl.vehicle_id));
        params.put("xm", etXingming.getText().toString().trim());
        params.put("sjh", etDianhua.getText().toString().trim());
        params.put("jjlxr", etJinjiName.getText().toString().trim());
        params.put("jjlxrdh", etJinjiPhone.getText().toString().trim());
        params.put("sfzh", etShenfenzheng.getText().toString().trim());
        params.put("cph", etChepai.getText().toString().trim());
        params.put("cyzgzh", etZigezheng.getText().toString().trim());
        params.put("dhxxdz", etShouhuo.getText().toString().trim());
        params.put("shxxdz", etFahuo.getText().toString().trim());
        params.put("business", "");
        params.put("cx", etChexing.getText().toString().trim());
        params.put("cc", etChangdu.getText().toString().trim());
        params.put("zz", etZaizhong.getText().toString().trim());
        params.put("climages", hezhao.toString());
        params.put("sfzimages", shenFenZheng_zheng);
        params.put("sfzfmimages", shenFenZheng_fan);
        params.put("jszimages", jiaShiZheng_zheng);
        params.put("jszfmimages", jiaShiZheng_fan);
        params.put("xcbimages", xingCheBen_zheng);
        params.put("xcbfmimages", xingCheBen_fan);
        //长途车type传1
        params.put("type", "1");
        params.put("wlmc", etMingcheng.getText().toString());
        params.put("mec_id", mec_id);
        params.put("mec_g_name", mec_g_name);
        //到达的网点数组
        Gson gson = new Gson();
        params.put("dd_names", gson.toJson(stringList));
        // The response is handled as in upData: code 1 posts both events and finishes; anything
        // else shows the server message and leaves the form as is.
        OkGoUtils.normalRequest(MyUrl.wlcxx_xg, ChangTuActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "编辑长途车辆成功" + response.body());
                EditCarBean editCarBean = new Gson().fromJson(response.body(), EditCarBean.class);
                if (editCarBean.getCode() == 1) {
                    ToastUtils.showShortToast(ChangTuActivity.this, editCarBean.getMsg());
                    EventBus.getDefault().post(new FinishMsg(""));
                    EventBus.getDefault().post(new RenZhengMsg("1"));
                    finish();
                } else {
                    ToastUtils.showShortToast(ChangTuActivity.this, editCarBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "编辑长途车辆失败" + response.body());
                dialog.dismiss();
            }
        });

    }


    /**
     * Loads the stored vehicle record into every text field, the station list, the photo grid and
     * the six document slots. It is called only from onCreate, for statuses "2" to "4" with
     * carType "1".
     */
    private void getDetail() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)// 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5)// 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams httpParams = new HttpParams();
        // The record is identified only by vehicle_id read from SharedPreferences.
        httpParams.put("id", SharedPreferenceUtil.getStringData(MyUrl.vehicle_id));
        OkGoUtils.normalRequest(MyUrl.wlcxx_xq, ChangTuActivity.this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "车辆详情成功" + response.body());
                CarDetailBean carDetailBean = new Gson().fromJson(response.body(), CarDetailBean.class);
                // When the code is not 1, no field is filled and the form keeps whatever it
                // already shows.
                if (carDetailBean.getCode() == 1) {
                    // A null value from the server becomes an empty string, so the clear button
                    // is shown only when a company name exists.
                    mec_g_name = UtilBox.textOf(carDetailBean.getData().getMec_g_name());
                    mec_id = UtilBox.textOf(carDetailBean.getData().getMec_id());
                    tvGuishuWuliu.setText(mec_g_name);
                    if (!TextUtils.isEmpty(mec_g_name)) {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                    // The server's names are appended to whatever stringList already holds, then
                    // the adapter is refreshed with the whole list.
                    stringList.addAll(carDetailBean.getData().getDd_names());
                    daoDaWangDianAdapter.addData(stringList);
                    etXingming.setText(UtilBox.textOf(carDetailBean.getData().getXm()));
                    etDianhua.setText(UtilBox.textOf(carDetailBean.getData().getSjh()));
                    etJinjiName.setText(UtilBox.textOf(carDetailBean.getData().getJjlxr()));
                    etJinjiPhone.setText(UtilBox.textOf(carDetailBean.getData().getJjlxrdh()));
                    etShenfenzheng.setText(UtilBox.textOf(carDetailBean.getData().getSfzh()));
                    etZigezheng.setText(UtilBox.textOf(carDetailBean.getData().getCyzgzh()));
                    etFahuo.setText(UtilBox.textOf(carDetailBean.getData().getShxxdz()));
                    etShouhuo.setText(UtilBox.textOf(carDetailBean.getData().getDhxxdz()));
                    etChepai.setText(UtilBox.textOf(carDetailBean.getData().getCph()));
                    etChexing.setText(UtilBox.textOf(carDetailBean.getData().getCx()));
                    etChangdu.setText(UtilBox.textOf(carDetailBean.getData().getCc()));
                    etZaizhong.setText(UtilBox.textOf(carDetailBean.getData().getZz()));
                    etMingcheng.setText(UtilBox.textOf(carDetailBean.getData().getWlmc()));

                    // String.split drops trailing empty strings, so both "a.jpg,b.jpg" and
                    // "a.jpg,b.jpg," give two entries. Each entry keeps the bare path for submits
                    // and a full URL built from fileBaseUrl for display.
                    String climage = carDetailBean.getData().getClimages();
                    if (!TextUtils.isEmpty(climage)) {
                        String[] img1 = climage.split(",");
                        for (int i = 0; i < img1.length; i++) {
                            ImgBean imgBean = new ImgBean();
                            imgBean.setPath(img1[i]);
                            imgBean.setPathUrl(MyUrl.fileBaseUrl + img1[i]);
                            imgBeanList2.add(imgBean);
                        }
                        receiptPicAdapter2.addData(imgBeanList2);
                    }
                    // Each document path is stored even when empty. Only a non-empty path swaps
                    // the placeholder for the image loaded with Glide.
                    shenFenZheng_zheng = carDetailBean.getData().getSfzimages();
                    if (!TextUtils.isEmpty(shenFenZheng_zheng)) {
                        ivShenfenzhengZheng1.setVisibility(View.GONE);
                        ivShenfenzhengZheng2.setVisibility(View.VISIBLE);
                        Glide.with(ChangTuActivity.this).load(MyUrl.fileBaseUrl + shenFenZheng_zheng).into(ivShenfenzhengZheng2);
                    }
                    shenFenZheng_fan = carDetailBean.getData().getSfzfmimages();
                    if (!TextUtils.isEmpty(shenFenZheng_fan)) {
                        ivShenfenzhengFan1.setVisibility(View.GONE);
                        ivShenfenzhengFan2.setVisibility(View.VISIBLE);
                        Glide.with(ChangTuActivity.this).load(MyUrl.fileBaseUrl + shenFenZheng_fan).into(ivShenfenzhengFan2);
                    }
                    jiaShiZheng_zheng = carDetailBean.getData().getJszimages();
                    if (!TextUtils.isEmpty(jiaShiZheng_zheng)) {
                        ivJiashizhengZheng1.setVisibility(View.GONE);
                        ivJiashizhengZheng2.setVisibility(View.VISIBLE);
                        Glide.with(ChangTuActivity.this).load(MyUrl.fileBaseUrl + jiaShiZheng_zheng).into(ivJiashizhengZheng2);
                    }
                    jiaShiZheng_fan = carDetailBean.getData().getJszfmimages();
                    if (!TextUtils.isEmpty(jiaShiZheng_fan)) {
                        ivJiashizhengFan1.setVisibility(View.GONE);
                        ivJiashizhengFan2.setVisibility(View.VISIBLE);
                        Glide.with(ChangTuActivity.this).load(MyUrl.fileBaseUrl + jiaShiZheng_fan).into(ivJiashizhengFan2);
                    }
                    xingCheBen_zheng = carDetailBean.getData().getXcbimages();
                    if (!TextUtils.isEmpty(xingCheBen_zheng)) {
                        ivXingchebenZheng1.setVisibility(View.GONE);
                        ivXingchebenZheng2.setVisibility(View.VISIBLE);
                        Glide.with(ChangTuActivity.this).load(MyUrl.fileBaseUrl + xingCheBen_zheng).into(ivXingchebenZheng2);
                    }
                    xingCheBen_fan = carDetailBean.getData().getXcbfmimages();
                    if (!TextUtils.isEmpty(xingCheBen_fan)) {
                        ivXingchebenFan1.setVisibility(View.GONE);
                        ivXingchebenFan2.setVisibility(View.VISIBLE);
                        Glide.with(ChangTuActivity.this).load(MyUrl.fileBaseUrl + xingCheBen_fan).into(ivXingchebenFan2);
                    }

                }
                // Dismissed whatever the response code, so a failed lookup never leaves the
                // loading dialog up.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "车辆详情失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Request code 101 is shared by the camera and the album, so
        // both pickers land here.
        if (-1 == resultCode && requestCode == 101) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            // Clearing first means only the photos from this pick are compressed and uploaded.
            selectedPhotoList.clear();
            selectedPhotoList.addAll(resultPhotos);
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < selectedPhotoList.size(); i++) {
                // Each photo is compressed, and the compressed file replaces the original in
                // fileList; only compressed files are uploaded.
                File file = new File(selectedPhotoList.get(i).path);
                file = CompressHelper.getDefault(ChangTuActivity.this).compressToFile(file);
                fileList.add(file);
            }
            for (int i = 0; i < fileList.size(); i++) {
                // Every upload shares the same dialog, which stays up until the last response.
                upFile(fileList.get(i));
            }
        }
        // Address pickers return result code 2 with the text in an "address" extra.
        if (requestCode == 12342 && resultCode == 2) {
            String address = data.getExtras().getString("address");
            etFahuo.setText(address);
        }
        if (requestCode == 12343 && resultCode == 2) {
            String address = data.getExtras().getString("address");
            etShouhuo.setText(address);
        }
        // Choosing a company always shows the clear button. getDetail, by contrast, shows it only
        // for a non-empty name.
        if (requestCode == 10086 && resultCode == 10085) {
            mec_id = data.getExtras().getString("mec_id");
            mec_g_name = data.getExtras().getString("mec_g_name");
            tvGuishuWuliu.setText(mec_g_name);
            ivClear.setVisibility(View.VISIBLE);
        }
    }


    /****************上传图片*******************/
    private void photos2() {
        // Three-column grid over imgBeanList2. Its item callback decides whether a tap adds or
        // deletes a vehicle photo.
        receiptPicAdapter2 = new ReceiptPicAdapter1(this, imgBeanList2);
        recl.setLayoutManager(new GridLayoutManager(ChangTuActivity.this, 3));
        recl.setAdapter(receiptPicAdapter2);
        receiptPicAdapter2.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 1 is the add tile and opens the picker in vehicle-photo mode. Type 3
                // removes the photo at position and refreshes the grid. Any other type is ignored.
                switch (type) {
                    case 1:
                        //选择图片
                        photoType = 1;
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

    //选择图片的dialog
    private void photoDialog() {
        // Bottom sheet offering camera, album or cancel. Each choice dismisses the sheet before
        // acting.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ChangTuActivity.this);
        View view1 = getLayoutInflater().inflate(R.layout.photo_dialog, null);
        TextView tv_paizhao = (TextView) view1.findViewById(R.id.tv_paizhao);
        TextView tv_xiangce = (TextView) view1.findViewById(R.id.tv_xiangce);
        TextView tv_quxiao = (TextView) view1.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        //拍照
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera returns a single photo under request code 101. The authority string
                // must match the FileProvider declared in the app manifest.
                bottomSheetDialog.dismiss();
                //启动相机
                EasyPhotos.createCamera(ChangTuActivity.this, false)
                        .setFileProviderAuthority("com.example.udaochengpeiche.fileProvider")
                        .start(101);
            }
        });
        //相册
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Vehicle photos allow up to 9 per pick. A document slot allows exactly 1 because
                // it holds a single path. For example, photoType 4 gives a count of 1.
                int count;
                if (photoType == 1) {
                    count = 9;
                } else {
                    count = 1;
                }
                EasyPhotos.createAlbum(ChangTuActivity.this, false, false, GlideEngine.getInstance())
                        .setCount(count)//参数说明：最大可选图片数
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);//requestcode
            }
        });

        // Cancel only closes the sheet; photoType keeps the value set by the click that opened it.
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

    }

    //上传图片
    private void upFile(File file) {
        // The post-increment shows the dialog only when no upload was pending. With three files
        // the counter goes 0→1 (dialog shown), 1→2, 2→3.
        if (pendingUploads++ == 0) {
            dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                    .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                    .setHintText("正在上传文件...")
                    .setCanceledOnTouchOutside(false)
                    .setHintTextSize(16)// 设置字体大小 dp
                    .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                    .setDurationTime(0.5)// 设置动画时间百分比 - 0.5倍
                    .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                    .show();
        }
        HttpParams params = new HttpParams();
        params.put("", "");
        // Sends the file under the form field "image" to MyUrl.upFiles. A successful reply carries
        // the stored server path in data.
        OkGoUtils.upLoadFile(MyUrl.upFiles, ChangTuActivity.this, params, "image", file, new onUploadFileListener() {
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
                    // photoType is read when each response arrives, so every response from one
                    // pick is routed the same way. Type 1 appends to the grid, and types 2 to 7
                    // each overwrite one document path and its image.
                    switch (photoType) {
                        case 1:
                            imgBeanList2.add(imgBean);
                            receiptPicAdapter2.addData(imgBeanList2);
                            break;
                        case 2:
                            shenFenZheng_zheng = upFileBean.getData();
                            ivShenfenzhengZheng1.setVisibility(View.GONE);
                            ivShenfenzhengZheng2.setVisibility(View.VISIBLE);
                            Glide.with(ChangTuActivity.this).load(MyUrl.fileBaseUrl + upFileBean.getData()).into(ivShenfenzhengZheng2);
                            break;
                        case 3:
                            shenFenZheng_fan = upFileBean.getData();
                            ivShenfenzhengFan1.setVisibility(View.GONE);
                            ivShenfenzhengFan2.setVisibility(View.VISIBLE);
                            Glide.with(ChangTuActivity.this).load(MyUrl.fileBaseUrl + upFileBean.getData()).into(ivShenfenzhengFan2);
                            break;
                        case 4:
                            jiaShiZheng_zheng = upFileBean.getData();
                            ivJiashizhengZheng1.setVisibility(View.GONE);
                            ivJiashizhengZheng2.setVisibility(View.VISIBLE);
                            Glide.with(ChangTuActivity.this).load(MyUrl.fileBaseUrl + upFileBean.getData()).into(ivJiashizhengZheng2);
                            break;
                        case 5:
                            jiaShiZheng_fan = upFileBean.getData();
                            ivJiashizhengFan1.setVisibility(View.GONE);
                            ivJiashizhengFan2.setVisibility(View.VISIBLE);
                            Glide.with(ChangTuActivity.this).load(MyUrl.fileBaseUrl + upFileBean.getData()).into(ivJiashizhengFan2);
                            break;
                        case 6:
                            xingCheBen_zheng = upFileBean.getData();
                            ivXingchebenZheng1.setVisibility(View.GONE);
                            ivXingchebenZheng2.setVisibility(View.VISIBLE);
                            Glide.with(ChangTuActivity.this).load(MyUrl.fileBaseUrl + upFileBean.getData()).into(ivXingchebenZheng2);
                            break;
                        case 7:
                            xingCheBen_fan = upFileBean.getData();
                            ivXingchebenFan1.setVisibility(View.GONE);
                            ivXingchebenFan2.setVisibility(View.VISIBLE);
                            Glide.with(ChangTuActivity.this).load(MyUrl.fileBaseUrl + upFileBean.getData()).into(ivXingchebenFan2);
                            break;
                    }
                } else {
                    // A rejected upload only shows the server message. The counter below still
                    // drops, so the dialog can close.
                    ToastUtils.showShortToast(ChangTuActivity.this, upFileBean.getMsg());
                }
                // The pre-decrement dismisses the dialog only on the last response. With three
                // uploads the counter goes 3→2, 2→1, 1→0, and only the last step closes it.
                if (--pendingUploads == 0) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传图片失败1" + response.body());
                // Network errors decrement the counter as well, so a failed upload never keeps the
                // dialog showing.
                if (--pendingUploads == 0) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
