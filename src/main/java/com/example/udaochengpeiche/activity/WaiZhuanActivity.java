/*
 * Shows a form for the order whose id arrives in the "ids" extra and submits it to MyUrl.wlcydwz.
 * Order totals from the launching Intent fill read-only labels and prefill the income field. A
 * picker screen (request 888, result 889) fills three carrier fields and wz_id. Photos from the
 * camera or album (request 101) are compressed and uploaded one request per file, and each success
 * is appended to imgBeanList2, which the grid adapter displays and upData joins into the "wzpz"
 * parameter. One loading dialog serves both submission and uploads, and pendingUploads keeps it
 * open until the last running upload has answered.
 */
package com.example.udaochengpeiche.activity;

import android.app.Activity;
import android.content.Intent;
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

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.ReceiptPicAdapter1;
import com.example.udaochengpeiche.bean.ImgBean;
import com.example.udaochengpeiche.bean.SignForBean;
import com.example.udaochengpeiche.bean.UpFileBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.interfaces.onUploadFileListener;
import com.example.udaochengpeiche.utils.GlideEngine;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SoftHideKeyBoardUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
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

public class WaiZhuanActivity extends AppCompatActivity {

    /**
     * Spacer at the top of the layout; onCreate gives it the status bar's height so content starts
     * below the bar.
     */
    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_xia)
    ImageView ivXia;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.ll_tianxie_beizhu)
    LinearLayout llTianxieBeizhu;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.iv_beizhu)
    ImageView ivBeizhu;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.iv_queding)
    ImageView ivQueding;
    @BindView(R.id.et_chengyun)
    EditText etChengyun;
    @BindView(R.id.et_chengyun_xingming)
    EditText etChengyunXingming;
    @BindView(R.id.et_chengyun_dianhua)
    EditText etChengyunDianhua;
    @BindView(R.id.et_shouru)
    EditText etShouru;
    @BindView(R.id.et_zhichu)
    EditText etZhichu;
    @BindView(R.id.recl_waizhuan)
    RecyclerView reclWaizhuan;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    @BindView(R.id.tv_xianfu)
    TextView tvXianfu;
    @BindView(R.id.tv_daofu)
    TextView tvDaofu;
    @BindView(R.id.tv_js)
    TextView tvJs;
    /**
     * Assigned in onCreate; when the utility returns 0 or less, the spacer keeps its layout
     * height.
     */
    int statusBarHeight;
    /**
     * Shared by upData and upFile; each one reconfigures the dialog's builder before showing it.
     */
    ZLoadingDialog dialog;
    //------------------ 图片
    List<ImgBean> imgBeanList2 = new ArrayList<>();
    ReceiptPicAdapter1 receiptPicAdapter2;
    /**
     * Replaced on each picker result; used only to build the files that get compressed and
     * uploaded.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Count of upload requests that have not yet answered; upFile increments it and both upload
     * callbacks decrement it.
     */
    private int pendingUploads;

    /**
     * Sent as the "id" parameter on submit.
     */
    String id;
    /**
     * Stays null until the carrier picker returns result 889; sent as "wz_id".
     */
    String wz_id;
    /**
     * When extras exist, the + "" in onCreate turns a missing "jine" extra into the text "null"
     * rather than leaving this as null.
     */
    String jine = "";
    /**
     * These four are shown only in labels; unlike jine, a missing extra leaves them null.
     */
    String ps = "";
    String xf = "";
    String df = "";
    String js = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wai_zhuan);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        //--------------软件自适应位置
        SoftHideKeyBoardUtil.assistActivity(this);
        //----------------手机状态高度获取
        if ((statusBarHeight = UtilBox.getStatusBarHeight(this)) > 0) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The generic params give the width MATCH_PARENT, and only the height is overridden
            // with the status bar height.
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(params);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(WaiZhuanActivity.this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // Without extras, every field keeps its default and the labels keep their layout text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("ids");
            jine = bundle.getString("jine") + "";
            ps = bundle.getString("ps");
            xf = bundle.getString("xf");
            df = bundle.getString("df");
            js = bundle.getString("js");
            tvPs.setText(ps + "票");
            tvDaofu.setText(UtilBox.removeZero2(df) + "元");
            tvXianfu.setText(UtilBox.removeZero2(xf) + "元");
            tvJs.setText(js + "件");
            // Prefills the editable income field, which is what upData sends as "wzsr".
            etShouru.setText(UtilBox.removeZero2(jine));
        }
        // The grid and its adapter must exist before any upload callback calls
        // receiptPicAdapter2.addData.
        photos2();
    }

    @OnClick({R.id.iv_back, R.id.ll_tianxie_beizhu, R.id.iv_beizhu, R.id.iv_xia, R.id.iv_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Hides the remark summary row and shows the row with the remark editor.
            case R.id.ll_tianxie_beizhu:
                llTianxieBeizhu.setVisibility(View.GONE);
                llBeizhu.setVisibility(View.VISIBLE);
                break;
            // Copies the editor text into the summary and swaps the rows back. Submission reads
            // etBeizhu directly, so this copy only affects what is displayed.
            case R.id.iv_beizhu: //  更新备注
                if (TextUtils.isEmpty(etBeizhu.getText())) {
                    tvBeizhu.setText("");
                } else {
                    tvBeizhu.setText(etBeizhu.getText().toString());
                }
                llTianxieBeizhu.setVisibility(View.VISIBLE);
                llBeizhu.setVisibility(View.GONE);
                break;
            case R.id.iv_xia:
                // The result arrives in onActivityResult and is used only when resultCode is 889.
                Intent intent = new Intent(this, ChengYunListActivity.class);
                startActivityForResult(intent, 888);
                break;
            case R.id.iv_queding:
                // Rapid repeat taps are ignored so that only one submission request starts.
                if (!UtilBox.isFastClick()) {
                    upData();
                }
                break;
        }
    }

    //----======================  提交
    private void upData() {
        // The phone number is the only required field; the other fields may be sent as empty
        // strings.
        if (TextUtils.isEmpty(etChengyunDianhua.getText())) {
            ToastUtils.showShortToast(this, "请输入联系电话");
            return;
        }
        StringBuilder waiZhuanImg;
        waiZhuanImg = new StringBuilder();
        // Joins the stored server paths with commas. For example, paths a.jpg and b.jpg give
        // "a.jpg,b.jpg", and an empty list gives "".
        if (imgBeanList2.size() > 0) {
            for (int i = 0; i < imgBeanList2.size(); i++) {
                if (i == 0) {
                    waiZhuanImg = new StringBuilder(imgBeanList2.get(i).getPath());
                } else {
                    waiZhuanImg.append(",").append(imgBeanList2.get(i).getPath());
                }
            }
        }
        // The dialog cannot be dismissed by touching outside it; both request callbacks dismiss
        // it.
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
        params.put("id", id, new boolean[0]);
        params.put("wzcys", etChengyun.getText().toString(), new boolean[0]);
        params.put("wzlxr", etChengyunXingming.getText().toString(), new boolean[0]);
        params.put("wzdh", etChengyunDianhua.getText().toString(), new boolean[0]);
        params.put("wzsr", etShouru.getText().toString(), new boolean[0]);
        params.put("wzzc", etZhichu.getText().toString(), new boolean[0]);
        params.put("wzbz", etBeizhu.getText().toString(), new boolean[0]);
        // Null when no carrier was picked from the list.
        params.put("wz_id", wz_id, new boolean[0]);
        params.put("wzpz", waiZhuanImg.toString(), new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.wlcydwz, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "外转成功" + response.body());
                SignForBean signForBean = new Gson().fromJson(response.body(), SignForBean.class);
                // Code 1 means accepted. FreshMsg is posted so that EventBus subscribers refresh
                // before this screen finishes. On any other code the server message is shown and
                // the form stays open.
                if (signForBean.getCode() == 1) {
                    ToastUtils.showShortToast(WaiZhuanActivity.this, signForBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                } else {
                    ToastUtils.showShortToast(WaiZhuanActivity.this, signForBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the error is only logged and the dialog closed; the user sees no
                // message.
                LogUtils.d("ssssss", "外转失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    //------===================================== 相册选择回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is used by both the camera and the album choice in photoDialog.
        if (Activity.RESULT_OK == resultCode && requestCode == 101) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // A new selection replaces the earlier one, but images already uploaded remain in
            // imgBeanList2, so the grid accumulates across picks.
            selectedPhotoList.clear();
            selectedPhotoList.addAll(resultPhotos);
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < selectedPhotoList.size(); i++) {
                File file = new File(selectedPhotoList.get(i).path);
                // 压缩
                file = CompressHelper.getDefault(this).compressToFile(file);
                fileList.add(file);
            }
            for (int i = 0; i < fileList.size(); i++) {
                // Each upload reuses the same loading dialog, which stays up until the last
                // running upload has answered.
                upFile(fileList.get(i));
            }
        }
        // The carrier picker's result fills the three carrier fields and wz_id. The user may still
        // edit the text fields afterwards.
        if (requestCode == 888 && resultCode == 889) {
            etChengyun.setText(data.getExtras().getString("cph"));
            etChengyunXingming.setText(data.getExtras().getString("name"));
            etChengyunDianhua.setText(data.getExtras().getString("phone"));
            wz_id = data.getExtras().getString("wz_id");
        }
    }

    //----------------------------------------------- 相册1 start
    private void photos2() {
        // The adapter is given imgBeanList2 itself, so later adds and removes on that list are
        // what it shows after addData.
        receiptPicAdapter2 = new ReceiptPicAdapter1(this, imgBeanList2);
        reclWaizhuan.setLayoutManager(new GridLayoutManager(this, 3));
        reclWaizhuan.setAdapter(receiptPicAdapter2);
        receiptPicAdapter2.setOnItem(new OnItem() {


            @Override
            public void onitemclick(int position, int type) {
                // Type 1 opens the photo source sheet and type 3 deletes the image at that
                // position. Other types are ignored.
                switch (type) {
                    case 1:
                        //--------------选择相册
                        photoDialog();
                        break;
                    case 3: //---------------删除
                        // The entry is removed by position, then the same list is passed back so
                        // the adapter redraws without it.
                        imgBeanList2.remove(position);
                        receiptPicAdapter2.addData(imgBeanList2);
                        break;
                }
            }
        });
    }

    //----------------------------------------------- 相册
    private void photoDialog() {
        // Bottom sheet offering camera, album or cancel. Each option dismisses the sheet first.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view1 = getLayoutInflater().inflate(R.layout.photo_dialog, null);
        TextView tv_paizhao = view1.findViewById(R.id.tv_paizhao);
        TextView tv_xiangce = view1.findViewById(R.id.tv_xiangce);
        TextView tv_quxiao = view1.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        // ------- 打开照相机
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // The camera result comes back through onActivityResult with request code 101.
                EasyPhotos.createCamera(WaiZhuanActivity.this, false)
                        .setFileProviderAuthority("com.example.udaochengpeiche.fileProvider")
                        .start(101);
            }
        });
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // The album allows up to 9 photos per pick, with the puzzle and clean menus
                // hidden.
                EasyPhotos.createAlbum(WaiZhuanActivity.this, false, false, GlideEngine.getInstance())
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

    //------========================================================  上传图片
    private void upFile(File file) {
        // Post-increment shows the dialog only when the count goes from 0 to 1. For example, with
        // three files the first call shows it, the count reaches 3, and the third answer brings it
        // back to 0 and dismisses it.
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
        params.put("", "", new boolean[0]);
        // The file is sent under the form field "image".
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
                // On code 1, data is the stored server path. pathUrl prefixes it with fileBaseUrl
                // for display, and path keeps it bare for the "wzpz" submission.
                if (upFileBean.getCode() == 1) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setPathUrl(MyUrl.fileBaseUrl + upFileBean.getData());
                    imgBean.setPath(upFileBean.getData());
                    imgBeanList2.add(imgBean);
                    receiptPicAdapter2.addData(imgBeanList2);
                } else {
                    ToastUtils.showShortToast(WaiZhuanActivity.this, upFileBean.getMsg());
                }
                // The count is decremented whether or not the code was 1, so a rejected upload
                // does not leave the dialog open.
                if (--pendingUploads == 0) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传图片失败1" + response.body());
                // Failed uploads also decrement the count, so the dialog still closes after the
                // last answer; the failed image is simply not added.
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
