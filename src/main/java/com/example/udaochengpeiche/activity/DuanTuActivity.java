/*
 * Lets a driver register or edit a short-haul vehicle: the form takes personal and vehicle
 * details, photos of six identity and vehicle documents, a grid of vehicle photos, an affiliated
 * organisation and a list of arrival points. The stored authentication type decides the mode. Type
 * "1" starts from a blank form and submits it to the create endpoint; types "2" to "4" with car
 * type "2" first load the saved record through getDetail and later submit to the edit endpoint.
 * Photos chosen through the bottom sheet are compressed and uploaded one request per file. Each
 * upload reply is routed by the shared photoType field to either the photo grid or one document
 * slot. Address and organisation pickers return their values through onActivityResult.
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
 * Keeps all form state in fields: server-relative image paths, the arrival-point list, the
 * organisation id and name, and a counter of uploads in flight. That state is filled by getDetail,
 * the upload callbacks and onActivityResult, and it is read when the form is submitted.
 */
public class DuanTuActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_renzheng)
    ImageView ivRenzheng;
    @BindView(R.id.tv_changtu)
    TextView tvChangtu;
    @BindView(R.id.tv_qishi)
    TextView tvQishi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.et_mingcheng)
    EditText etMingcheng;
    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.et_dianhua)
    EditText etDianhua;
    @BindView(R.id.et_shenfenzheng)
    EditText etShenfenzheng;
    @BindView(R.id.et_shangquan)
    EditText etShangquan;
    @BindView(R.id.et_fahuo)
    EditText etFahuo;
    @BindView(R.id.et_shouhuo)
    EditText etShouhuo;
    @BindView(R.id.et_chepai)
    EditText etChepai;
    @BindView(R.id.et_chexing)
    EditText etChexing;
    @BindView(R.id.et_changdu)
    EditText etChangdu;
    @BindView(R.id.et_zaizhong)
    EditText etZaizhong;
    @BindView(R.id.iv_shangquan)
    ImageView ivShangquan;
    @BindView(R.id.iv_shouhuo)
    ImageView ivShouhuo;
    @BindView(R.id.rl_shenfenzheng_zheng)
    RelativeLayout rlShenfenzhengZheng;
    @BindView(R.id.iv_shenfenzheng_zheng1)
    ImageView ivShenfenzhengZheng1;
    @BindView(R.id.iv_shenfenzheng_zheng2)
    ImageView ivShenfenzhengZheng2;
    @BindView(R.id.rl_shenfenzheng_fan)
    RelativeLayout rlShenfenzhengFan;
    @BindView(R.id.iv_shenfenzheng_fan1)
    ImageView ivShenfenzhengFan1;
    @BindView(R.id.iv_shenfenzheng_fan2)
    ImageView ivShenfenzhengFan2;
    @BindView(R.id.rl_jiashizheng_zheng)
    RelativeLayout rlJiashizhengZheng;
    @BindView(R.id.iv_jiashizheng_zheng1)
    ImageView ivJiashizhengZheng1;
    @BindView(R.id.iv_jiashizheng_zheng2)
    ImageView ivJiashizhengZheng2;
    @BindView(R.id.rl_jiashizheng_fan)
    RelativeLayout rlJiashizhengFan;
    @BindView(R.id.iv_jiashizheng_fan1)
    ImageView ivJiashizhengFan1;
    @BindView(R.id.iv_jiashizheng_fan2)
    ImageView ivJiashizhengFan2;
    @BindView(R.id.rl_xingcheben_zheng)
    RelativeLayout rlXingchebenZheng;
    @BindView(R.id.iv_xingcheben_zheng1)
    ImageView ivXingchebenZheng1;
    @BindView(R.id.iv_xingcheben_zheng2)
    ImageView ivXingchebenZheng2;
    @BindView(R.id.rl_xingcheben_fan)
    RelativeLayout rlXingchebenFan;
    @BindView(R.id.iv_xingcheben_fan1)
    ImageView ivXingchebenFan1;
    @BindView(R.id.iv_xingcheben_fan2)
    ImageView ivXingchebenFan2;
    @BindView(R.id.iv_fahuo)
    ImageView ivFahuo;
    @BindView(R.id.iv_queren)
    ImageView ivQueren;
    @BindView(R.id.tv_guishu_wuliu)
    TextView tvGuishuWuliu;
    @BindView(R.id.recl_wangdian)
    RecyclerView reclWangdian;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Adapter for the three-column vehicle photo grid, created in photos2 and refreshed with the
     * whole imgBeanList2 after every change.
     */
    ReceiptPicAdapter1 receiptPicAdapter2;
    /**
     * Vehicle photos. Each entry keeps the server-relative path, which is what gets submitted, and
     * the full URL built as fileBaseUrl plus that path for display.
     */
    List<ImgBean> imgBeanList2 = new ArrayList<>();
    /**
     * Picker result of the latest pick; it is cleared and refilled on each result with request
     * code 101.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Number of uploads sent whose callback has not yet returned. The shared loading dialog is
     * shown when this goes from 0 to 1 and dismissed when it drops back to 0.
     */
    private int pendingUploads;
    /**
     * Target of the next picked photo: 1 is the vehicle photo grid, 2 to 7 are the document front
     * and back slots in the order declared below. Upload replies read this value when they arrive.
     */
    int photoType;
    /**
     * The six document fields hold server-relative paths set by an upload or by getDetail; upData
     * and editData require only the two ID-card paths.
     */
    String shenFenZheng_zheng;//身份证正面
    String shenFenZheng_fan;//身份证反面
    String jiaShiZheng_zheng;//驾驶证正面
    String jiaShiZheng_fan;//驾驶证反面
    String xingCheBen_zheng;//行车本正面
    String xingCheBen_fan;//行车本反面

    /**
     * Height in pixels of the system status bar, used to size the spacer view at the top of the
     * layout.
     */
    int statusBarHeight;
    /**
     * One loading dialog shared by the submit, detail and upload requests; each caller
     * reconfigures its text and colours before showing it.
     */
    ZLoadingDialog dialog;
    /**
     * Affiliated organisation id and display name, set by the organisation picker or getDetail and
     * blanked by the clear icon; both are sent with every submit.
     */
    String mec_id, mec_g_name;
    /**
     * Arrival point names in the order added; the list is sent as a JSON array and also backs the
     * flexbox adapter.
     */
    List<String> stringList = new ArrayList<>();
    DaoDaWangDianAdapter daoDaWangDianAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duan_tu);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);

        // The spacer gets the exact status-bar height so content starts below the bar drawn by
        // ImmersionBar. If the reported height is 0, the spacer keeps its layout size.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // Light status-bar text is requested; 0.2f is the alpha applied when the device cannot
        // show a dark font, and the navigation bar is tinted with the primary colour.
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();

        // Arrival-point chips flow left to right and wrap to a new row when a row is full,
        // stretched to the row height.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行

        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);

        daoDaWangDianAdapter = new DaoDaWangDianAdapter(this, stringList);
        reclWangdian.setLayoutManager(flexboxLayoutManager);
        reclWangdian.setAdapter(daoDaWangDianAdapter);
        // Type 1 from the adapter opens the add dialog and type 2 removes the chip at the given
        // position. After each change the whole list is handed back to the adapter.
        daoDaWangDianAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        // The dialog stays open after each successful add, because only type 2
                        // dismisses it, so several points can be entered in a row; a touch outside
                        // does not close it.
                        DaoDaWangDianPopup daoDaWangDianPopup = new DaoDaWangDianPopup(DuanTuActivity.this);
                        new XPopup.Builder(DuanTuActivity.this)
                                .dismissOnTouchOutside(false)
                                .autoOpenSoftInput(true)//设置是否自动打开软键盘
                                .asCustom(daoDaWangDianPopup)
                                .show();
                        //到达网点弹框点击事件回调
                        daoDaWangDianPopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int position, int type) {

                                switch (type) {
                                    case 1:
                                        // A blank entry is rejected with a toast and the list is
                                        // left unchanged; duplicates are not checked.
                                        if (TextUtils.isEmpty(daoDaWangDianPopup.getWangdian())){
                                            ToastUtils.showShortToast(DuanTuActivity.this, "请输入到达网点");
                                            return;
                                        }
                                        // The popup text is appended to the shared list, so the
                                        // adapter and the later dd_names submit both see it.
                                        stringList.add(daoDaWangDianPopup.getWangdian());
                                        daoDaWangDianAdapter.addData(stringList);
                                        // The input is reset so the next point can be typed
                                        // straight away.
                                        daoDaWangDianPopup.setWangdian("");
                                        ToastUtils.showShortToast(DuanTuActivity.this, "添加成功");
                                        break;
                                    case 2:
                                        daoDaWangDianPopup.dismiss();
                                        break;
                                }
                            }
                        });
                        break;
                    case 2:
                        // Removes by the adapter position, which matches the list index because
                        // the adapter is given this same list.
                        stringList.remove(position);
                        daoDaWangDianAdapter.addData(stringList);
                        break;
                }
            }
        });

        // The photo grid adapter must exist before getDetail runs, because getDetail's success
        // callback adds loaded photos through receiptPicAdapter2.
        photos2();

        // Type "1" hides the badge and leaves the form empty for a new record. For "2", "3" and
        // "4", a car type of "2" shows the success badge and loads the saved record; any other car
        // type hides the badge and keeps the form empty. Any other authentication type leaves the
        // badge as the layout defines it.
        if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("1")) {
            ivRenzheng.setVisibility(View.GONE);
        } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("2")) {
            if (SharedPreferenceUtil.getStringData(MyUrl.carType).equals("2")) {
                ivRenzheng.setImageResource(R.mipmap.chenggong);
                ivRenzheng.setVisibility(View.VISIBLE);
                getDetail();
            } else {
                ivRenzheng.setVisibility(View.GONE);
            }
        } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("3")) {
            if (SharedPreferenceUtil.getStringData(MyUrl.carType).equals("2")) {
                ivRenzheng.setImageResource(R.mipmap.chenggong);
                ivRenzheng.setVisibility(View.VISIBLE);
                getDetail();
            } else {
                ivRenzheng.setVisibility(View.GONE);
            }
        } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("4")) {
            if (SharedPreferenceUtil.getStringData(MyUrl.carType).equals("2")) {
                ivRenzheng.setImageResource(R.mipmap.chenggong);
                ivRenzheng.setVisibility(View.VISIBLE);
                getDetail();
            } else {
                ivRenzheng.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Central click handler bound by ButterKnife for navigation, the pickers, the six document
     * slots, clearing the organisation and submitting.
     */
    @OnClick({R.id.iv_back, R.id.rl_shenfenzheng_zheng, R.id.rl_shenfenzheng_fan,
            R.id.rl_jiashizheng_zheng, R.id.rl_jiashizheng_fan, R.id.rl_xingcheben_zheng, R.id.rl_xingcheben_fan, R.id.tv_changtu,
            R.id.iv_shangquan, R.id.iv_fahuo, R.id.iv_shouhuo, R.id.iv_queren, R.id.iv_clear, R.id.tv_qishi, R.id.tv_guishu_wuliu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing blanks both id and name, so the next submit sends empty organisation
                // fields, and hides the clear icon until a new organisation is picked.
                mec_id = "";
                mec_g_name = "";
                tvGuishuWuliu.setText("");
                ivClear.setVisibility(View.GONE);
                break;
            case R.id.iv_shangquan:
                // All three address fields use the same picker; the request codes 12341, 12342 and
                // 12343 tell onActivityResult which field receives the returned address.
                Intent intent = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent, 12341);
                break;
            case R.id.iv_fahuo:
                Intent intent1 = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent1, 12342);
                break;
            case R.id.iv_shouhuo:
                Intent intent2 = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent2, 12343);
                break;
            case R.id.rl_shenfenzheng_zheng:
                // Each document slot sets its photoType before opening the picker sheet; the value
                // is what upFile later uses to decide where the uploaded path goes.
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
            case R.id.tv_changtu:
                // Switching to the long-haul or other registration screen finishes this one, so
                // back navigation does not return to a half-filled short-haul form.
                startActivity(new Intent(this, ChangTuActivity.class));
                finish();
                break;
            case R.id.tv_qishi:
                startActivity(new Intent(this, QiShiActivity.class));
                finish();
                break;
            case R.id.tv_guishu_wuliu:
                // The organisation picker replies with result code 10085 and the extras mec_id and
                // mec_g_name, which are handled in onActivityResult.
                Intent intent3 = new Intent(this, GuiShuWuLiuActivity.class);
                startActivityForResult(intent3, 10086);
                break;
            case R.id.iv_queren:
                // UtilBox.isFastClick guards against double submission. Type "1" creates a record
                // and "2" to "4" edit the stored one; any other value does nothing.
                if (!UtilBox.isFastClick()) {
                    if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("1")) {
                        upData();
                    } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("2")) {
                        editData();
                    } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("3")) {
                        editData();
                    } else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("4")) {
                        editData();
                    }
                }
                break;

        }
    }

    /**
     * Validates the form, builds the create request and posts it to bcwlcxx; on reply code 1 it
     * notifies other screens and closes.
     */
    private void upData() {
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
        // Of the six document photos only the ID-card front and back are required; the other four
        // may still be null when they are sent.
        if (TextUtils.isEmpty(shenFenZheng_zheng)) {
            ToastUtils.showShortToast(this, "请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(shenFenZheng_fan)) {
            ToastUtils.showShortToast(this, "请上传身份证反面照");
            return;
        }
        // Joins the grid paths with a comma after each one, so two photos "a.jpg" and "b.jpg"
        // become "a.jpg,b.jpg,". When getDetail reads this back, String.split drops the trailing
        // empty piece and yields two paths.
        String hezhao = "";
        if (imgBeanList2.size() > 0) {
            for (int i = 0; i < imgBeanList2.size(); i++) {
                hezhao += imgBeanList2.get(i).getPath() + ",";
            }
        }
        // Loading dialog for the submit; it cannot be dismissed by touching outside, so the user
        // waits for the reply.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) //设置背景色
                .show();
        // Text fields are trimmed before sending; the three empty keys are sent as blank strings
        // on every request.
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("xm", etXingming.getText().toString().trim());
        params.put("sjh", etDianhua.getText().toString().trim());
        params.put("jjlxr", "");
        params.put("jjlxrdh", "");
        params.put("sfzh", etShenfenzheng.getText().toString().trim());
        params.put("cph", etChepai.getText().toString().trim());
        params.put("cyzgzh", "");
        // dhxxdz is taken from the receiving field and shxxdz from the sending field, the same
        // mapping getDetail uses when it fills the form, so a saved record loads back into the
        // same fields.
        params.put("dhxxdz", etShouhuo.getText().toString().trim());
        params.put("shxxdz", etFahuo.getText().toString().trim());

        params.put("business", etShangquan.getText().toString().trim());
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
        // "2" is the vehicle type sent with every request from this screen.
        params.put("type", "2");
        params.put("wlmc", etMingcheng.getText().toString());
        params.put("mec_id", mec_id);
        params.put("mec_g_name", mec_g_name);
        // Gson turns the list into a JSON array, for example ["A","B"], or [] when no arrival
        // point was added.
        params.put("dd_names", new Gson().toJson(stringList));

        // The reply body is parsed as AddCarBean; code 1 means success and any other code shows
        // the server message and keeps the form open.
        OkGoUtils.normalRequest(MyUrl.bcwlcxx, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "短途成功" + response.body());
                AddCarBean addCarBean = new Gson().fromJson(response.body(), AddCarBean.class);
                if (addCarBean.getCode() == 1) {
                    ToastUtils.showShortToast(DuanTuActivity.this, addCarBean.getMsg());
                    // FinishMsg and RenZhengMsg("2") are posted on the default EventBus before
                    // finishing, so that subscribers in other screens can update themselves.
                    EventBus.getDefault().post(new FinishMsg(""));
                    EventBus.getDefault().post(new RenZhengMsg("2"));
                    finish();
                } else {
                    ToastUtils.showShortToast(DuanTuActivity.this, addCarBean.getMsg());
                }
                // The dialog is dismissed on both success and failure codes, after finish has been
                // requested.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "短途失败" + response.body());
                // A transport error only logs and hides the dialog; the form stays as entered and
                // can be submitted again.
                dialog.dismiss();
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * Update counterpart of upData: it sends the stored vehicle_id as id to wlcxx_xg. It does not
     * require plate number or vehicle length, and it joins photos without a trailing comma.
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
        // As in upData, the two ID-card sides are the only required photos.
        if (TextUtils.isEmpty(shenFenZheng_zheng)) {
            ToastUtils.showShortToast(this, "请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(shenFenZheng_fan)) {
            ToastUtils.showShortToast(this, "请上传身份证反面照");
            return;
        }
        // Joins paths with commas between them only: one photo gives "a.jpg", three give
        // "a.jpg,b.jpg,c.jpg", and an empty grid gives "".
        StringBuilder hezhao = new StringBuilder();
        if (imgBeanList2.size() > 0) {
            for (int i = 0; i < imgBeanList2.size(); i++) {
                if (i == 0) {
                    hezhao = new StringBuilder(imgBeanList2.get(i).getPath());
                } else {
                    hezhao.append(",").append(imgBeanList2.get(i).getPath());
                }
            }
        }
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) //设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        // The record id comes from preferences, the same key getDetail used to load the form.
        params.put("id", SharedPreferenceUtil.getStringData(MyUrl.vehicle_id));
        params.put("xm", etXingming.getText().toString().trim());
        params.put("sjh", etDianhua.getText().toString().trim());
        params.put("jjlxr", "");
        params.put("jjlxrdh", "");
        params.put("sfzh", etShenfenzheng.getText().toString().trim());
        params.put("cph", etChepai.getText().toString().trim());
        params.put("cyzgzh", "");
        params.put("dhxxdz", etShouhuo.getText().toString().trim());
        params.put("shxxdz", etFahuo.getText().toString().trim());
        params.put("business", etShangquan.getText().toString().trim());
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
        params.put("type", "2");
        params.put("wlmc", etMingcheng.getText().toString());
        params.put("mec_id", mec_id);
        params.put("mec_g_name", mec_g_name);
        params.put("dd_names", new Gson().toJson(stringList));

        // Same success rule as upData: code 1 posts both events and finishes, and any other code
        // shows the server message.
        OkGoUtils.normalRequest(MyUrl.wlcxx_xg, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "编辑短途成功" + response.body());
                EditCarBean editCarBean = new Gson().fromJson(response.body(), EditCarBean.class);
                if (editCarBean.getCode() == 1) {
                    ToastUtils.showShortToast(DuanTuActivity.this, editCarBean.getMsg());
                    EventBus.getDefault().post(new FinishMsg(""));
                    EventBus.getDefault().post(new RenZhengMsg("2"));
                    finish();
                } else {
                    ToastUtils.showShortToast(DuanTuActivity.this, editCarBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "编辑短途失败" + response.body());
                dialog.dismiss();
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * Loads the saved record for vehicle_id from wlcxx_xq and fills every form field, the
     * arrival-point list, the photo grid and the six document slots. It is called only from
     * onCreate.
     */
    private void getDetail() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) //设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", SharedPreferenceUtil.getStringData(MyUrl.vehicle_id));

        OkGoUtils.normalRequest(MyUrl.wlcxx_xq, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "车辆详情成功" + response.body());
                CarDetailBean carDetailBean = new Gson().fromJson(response.body(), CarDetailBean.class);
                // Fields are filled only on code 1; otherwise the dialog closes silently and the
                // form stays blank.
                if (carDetailBean.getCode() == 1) {

                    // UtilBox.textOf wraps every text value read here before it is shown or
                    // stored.
                    tvGuishuWuliu.setText(UtilBox.textOf(carDetailBean.getData().getMec_g_name()));
                    mec_g_name = UtilBox.textOf(carDetailBean.getData().getMec_g_name());
                    mec_id = UtilBox.textOf(carDetailBean.getData().getMec_id());
                    // The clear icon appears only when an organisation name was loaded.
                    if (!TextUtils.isEmpty(mec_g_name)) {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                    // addAll appends the saved names to the current list; no names exist before
                    // this point, so the result is exactly the saved list.
                    stringList.addAll(carDetailBean.getData().getDd_names());
                    daoDaWangDianAdapter.addData(stringList);
                    etXingming.setText(UtilBox.textOf(carDetailBean.getData().getXm()));
                    etDianhua.setText(UtilBox.textOf(carDetailBean.getData().getSjh()));
                    etShenfenzheng.setText(UtilBox.textOf(carDetailBean.getData().getSfzh()));
                    etShangquan.setText(UtilBox.textOf(carDetailBean.getData().getBusiness()));
                    // Sending address goes into etFahuo and receiving address into etShouhuo,
                    // mirroring the keys the submit methods send.
                    etFahuo.setText(UtilBox.textOf(carDetailBean.getData().getShxxdz()));
                    etShouhuo.setText(UtilBox.textOf(carDetailBean.getData().getDhxxdz()));
                    etChepai.setText(UtilBox.textOf(carDetailBean.getData().getCph()));
                    etChexing.setText(UtilBox.textOf(carDetailBean.getData().getCx()));
                    etChangdu.setText(UtilBox.textOf(carDetailBean.getData().getCc()));
                    etZaizhong.setText(UtilBox.textOf(carDetailBean.getData().getZz()));
                    etMingcheng.setText(UtilBox.textOf(carDetailBean.getData().getWlmc()));

                    // The comma-separated paths are split, and each becomes an ImgBean with the
                    // raw path for submitting and fileBaseUrl plus the path for display. For
                    // example "a.jpg,b.jpg" adds two grid items.
                    String climages = carDetailBean.getData().getClimages();
                    if (!TextUtils.isEmpty(climages)) {
                        String[] img1 = climages.split(",");
                        for (int i = 0; i < img1.length; i++) {
                            ImgBean imgBean = new ImgBean();
                            imgBean.setPath(img1[i]);
                            imgBean.setPathUrl(MyUrl.fileBaseUrl + img1[i]);
                            imgBeanList2.add(imgBean);
                        }
                        receiptPicAdapter2.addData(imgBeanList2);
                    }

                    // For each document slot the stored path is kept for resubmission. When the
                    // path is present, the placeholder view is hidden and the image view shows the
                    // file loaded by Glide from fileBaseUrl plus the path.
                    shenFenZheng_zheng = carDetailBean.getData().getSfzimages();
                    if (!TextUtils.isEmpty(shenFenZheng_zheng)) {
                        ivShenfenzhengZheng1.setVisibility(View.GONE);
                        ivShenfenzhengZheng2.setVisibility(View.VISIBLE);
                        Glide.with(DuanTuActivity.this).load(MyUrl.fileBaseUrl + shenFenZheng_zheng).into(ivShenfenzhengZheng2);
                    }
                    shenFenZheng_fan = carDetailBean.getData().getSfzfmimages();
                    if (!TextUtils.isEmpty(shenFenZheng_fan)) {
                        ivShenfenzhengFan1.setVisibility(View.GONE);
                        ivShenfenzhengFan2.setVisibility(View.VISIBLE);
                        Glide.with(DuanTuActivity.this).load(MyUrl.fileBaseUrl + shenFenZheng_fan).into(ivShenfenzhengFan2);
                    }
                    jiaShiZheng_zheng = carDetailBean.getData().getJszimages();
                    if (!TextUtils.isEmpty(jiaShiZheng_zheng)) {
                        ivJiashizhengZheng1.setVisibility(View.GONE);
                        ivJiashizhengZheng2.setVisibility(View.VISIBLE);
                        Glide.with(DuanTuActivity.this).load(MyUrl.fileBaseUrl + jiaShiZheng_zheng).into(ivJiashizhengZheng2);
                    }

                    jiaShiZheng_fan = carDetailBean.getData().getJszfmimages();
                    if (!TextUtils.isEmpty(jiaShiZheng_fan)) {
                        ivJiashizhengFan1.setVisibility(View.GONE);
                        ivJiashizhengFan2.setVisibility(View.VISIBLE);
                        Glide.with(DuanTuActivity.this).load(MyUrl.fileBaseUrl + jiaShiZheng_fan).into(ivJiashizhengFan2);
                    }
                    xingCheBen_zheng = carDetailBean.getData().getXcbimages();
                    if (!TextUtils.isEmpty(xingCheBen_zheng)) {
                        ivXingchebenZheng1.setVisibility(View.GONE);
                        ivXingchebenZheng2.setVisibility(View.VISIBLE);
                        Glide.with(DuanTuActivity.this).load(MyUrl.fileBaseUrl + xingCheBen_zheng).into(ivXingchebenZheng2);
                    }
                    xingCheBen_fan = carDetailBean.getData().getXcbfmimages();
                    if (!TextUtils.isEmpty(xingCheBen_fan)) {
                        ivXingchebenFan1.setVisibility(View.GONE);
                        ivXingchebenFan2.setVisibility(View.VISIBLE);
                        Glide.with(DuanTuActivity.this).load(MyUrl.fileBaseUrl + xingCheBen_fan).into(ivXingchebenFan2);
                    }

                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "车辆详情失败" + response.body());
                dialog.dismiss();
            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });
    }

    /**
     * Handles four kinds of result: picked photos (101), addresses (12341 to 12343 with result 2)
     * and the organisation (10086 with result 10085).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled camera or album leaves everything unchanged.
        if (-1 == resultCode && requestCode == 101) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            selectedPhotoList.clear();
            selectedPhotoList.addAll(resultPhotos);
            // 压缩后再逐张上传
            List<File> fileList = new ArrayList<>();
            // Every picked photo is compressed on the main thread with CompressHelper before
            // upload, and the compressed file replaces the original in the upload list.
            for (int i = 0; i < selectedPhotoList.size(); i++) {
                File file = new File(selectedPhotoList.get(i).path);
                file = CompressHelper.getDefault(this).compressToFile(file);
                fileList.add(file);
            }

            // One request per file; all of them share the current photoType, so a multi-pick for
            // the grid adds every uploaded photo to the grid.
            for (int i = 0; i < fileList.size(); i++) {
                upFile(fileList.get(i));
            }
        }
        // The address picker returns its text in the "address" extra; the request code picks which
        // of the three fields is overwritten.
        if (requestCode == 12341 && resultCode == 2) {
            String address = data.getExtras().getString("address");
            etShangquan.setText(address);
        }
        if (requestCode == 12342 && resultCode == 2) {
            String address = data.getExtras().getString("address");
            etFahuo.setText(address);
        }
        if (requestCode == 12343 && resultCode == 2) {
            String address = data.getExtras().getString("address");
            etShouhuo.setText(address);
        }
        // A picked organisation replaces both id and name and makes the clear icon visible.
        if (requestCode == 10086 && resultCode == 10085) {
            mec_id = data.getExtras().getString("mec_id");
            mec_g_name = data.getExtras().getString("mec_g_name");
            tvGuishuWuliu.setText(mec_g_name);
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the vehicle photo grid over imgBeanList2 and routes its item events: type 1 is the
     * add tile, type 3 removes the photo at the position, and type 2 is ignored.
     */
    private void photos2() {
        receiptPicAdapter2 = new ReceiptPicAdapter1(this, imgBeanList2);
        // Three columns per row.
        recl.setLayoutManager(new GridLayoutManager(this, 3));
        recl.setAdapter(receiptPicAdapter2);
        receiptPicAdapter2.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {

                switch (type) {
                    case 1:
                        // The add tile targets the grid, so later uploads are appended to
                        // imgBeanList2 instead of a document slot.
                        photoType = 1;
                        photoDialog();
                        break;
                    case 2:
                        break;
                    case 3:
                        // Only the local list changes; the removed path is simply left out of the
                        // next submit.
                        imgBeanList2.remove(position);
                        receiptPicAdapter2.addData(imgBeanList2);
                        break;
                }

            }
        });
    }

    /**
     * Shows a bottom sheet with camera, album and cancel. Both pickers return with request code
     * 101, and the current photoType decides where the results go.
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
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // Camera capture goes through the app's FileProvider authority and returns one
                // photo.
                EasyPhotos.createCamera(DuanTuActivity.this, false)
                        .setFileProviderAuthority("com.example.udaochengpeiche.fileProvider")
                        .start(101);
            }
        });
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // The grid allows up to 9 photos per pick, while each document slot takes 1, so a
                // slot never receives several uploads from one pick.
                int count;
                if (photoType == 1) {
                    count = 9;
                } else {
                    count = 1;
                }
                EasyPhotos.createAlbum(DuanTuActivity.this, false, false, GlideEngine.getInstance())
                        .setCount(count)//最大可选择照片数量
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Uploads one file and records the returned server path according to photoType. The
     * pendingUploads counter lets several parallel uploads share one loading dialog.
     */
    private void upFile(File file) {
        // Post-increment: only the call that finds the counter at 0 shows the dialog. With three
        // files the counter goes 0 to 1 (dialog shown), then 1 to 2, then 2 to 3.
        if (pendingUploads++ == 0) {
            dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                    .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                    .setHintText("正在上传文件...")
                    .setCanceledOnTouchOutside(false)
                    .setHintTextSize(16)
                    .setHintTextColor(Color.parseColor("#9F5BFF"))
                    .setDurationTime(0.5)
                    .setDialogBackgroundColor(Color.parseColor("#CC111111")) //设置背景色
                    .show();
        }
        HttpParams params = new HttpParams();
        params.put("", "");
        // The file is sent under the form field name "image" to upFiles.
        OkGoUtils.upLoadFile(MyUrl.upFiles, this, params, "image", file, new onUploadFileListener() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "上传图片成功1" + response.body());
                UpFileBean upFileBean = new Gson().fromJson(response.body(), UpFileBean.class);
                // On code 1 getData holds the server-relative path of the stored file; the ImgBean
                // keeps it both raw and prefixed with fileBaseUrl.
                if (upFileBean.getCode() == 1) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setPathUrl(MyUrl.fileBaseUrl + upFileBean.getData());
                    imgBean.setPath(upFileBean.getData());
                    switch (photoType) {
                        // Grid uploads are appended in the order their replies arrive, which need
                        // not match the order in which the photos were picked.
                        case 1:
                            imgBeanList2.add(imgBean);
                            receiptPicAdapter2.addData(imgBeanList2);
                            break;
                        // Each document case stores the path in its field, hides the placeholder
                        // and loads the uploaded image into the preview; a later upload to the
                        // same slot replaces the earlier path.
                        case 2:
                            shenFenZheng_zheng = upFileBean.getData();
                            ivShenfenzhengZheng1.setVisibility(View.GONE);
                            ivShenfenzhengZheng2.setVisibility(View.VISIBLE);
                            Glide.with(DuanTuActivity.this).load(MyUrl.fileBaseUrl + upFileBean.getData()).into(ivShenfenzhengZheng2);
                            break;
                        case 3:
                            shenFenZheng_fan = upFileBean.getData();
                            ivShenfenzhengFan1.setVisibility(View.GONE);
                            ivShenfenzhengFan2.setVisibility(View.VISIBLE);
                            Glide.with(DuanTuActivity.this).load(MyUrl.fileBaseUrl + upFileBean.getData()).into(ivShenfenzhengFan2);
                            break;
                        case 4:
                            jiaShiZheng_zheng = upFileBean.getData();
                            ivJiashizhengZheng1.setVisibility(View.GONE);
                            ivJiashizhengZheng2.setVisibility(View.VISIBLE);
                            Glide.with(DuanTuActivity.this).load(MyUrl.fileBaseUrl + upFileBean.getData()).into(ivJiashizhengZheng2);
                            break;
                        case 5:
                            jiaShiZheng_fan = upFileBean.getData();
                            ivJiashizhengFan1.setVisibility(View.GONE);
                            ivJiashizhengFan2.setVisibility(View.VISIBLE);
                            Glide.with(DuanTuActivity.this).load(MyUrl.fileBaseUrl + upFileBean.getData()).into(ivJiashizhengFan2);
                            break;
                        case 6:
                            xingCheBen_zheng = upFileBean.getData();
                            ivXingchebenZheng1.setVisibility(View.GONE);
                            ivXingchebenZheng2.setVisibility(View.VISIBLE);
                            Glide.with(DuanTuActivity.this).load(MyUrl.fileBaseUrl + upFileBean.getData()).into(ivXingchebenZheng2);
                            break;
                        case 7:
                            xingCheBen_fan = upFileBean.getData();
                            ivXingchebenFan1.setVisibility(View.GONE);
                            ivXingchebenFan2.setVisibility(View.VISIBLE);
                            Glide.with(DuanTuActivity.this).load(MyUrl.fileBaseUrl + upFileBean.getData()).into(ivXingchebenFan2);
                            break;
                    }
                } else {
                    // A non-1 code shows the server message and leaves the target slot or grid
                    // unchanged.
                    ToastUtils.showShortToast(DuanTuActivity.this, upFileBean.getMsg());
                }
                // Each reply counts down; for three uploads the counter goes 3 to 2, 2 to 1 and 1
                // to 0, and only the last one dismisses the dialog.
                if (--pendingUploads == 0) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传图片失败1" + response.body());
                // A failed upload also counts down, so one error among several uploads does not
                // leave the dialog open or close it early.
                if (--pendingUploads == 0) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }
        });

    }
}
