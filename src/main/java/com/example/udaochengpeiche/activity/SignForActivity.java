/*
 * Collects the consignee's details, two amounts, a payment choice and receipt photos for one
 * record, then submits them as a sign-for. The record id and the prefill values arrive as intent
 * extras. Photos come from the bottom-sheet picker into onActivityResult, are compressed and
 * uploaded by upFile, and each stored server path lands in imgBeanList2, which the grid adapter
 * displays. upData then joins those paths into one field, posts the form and, on success, hands
 * the id back through setResult before closing. The same loading dialog is reused for the upload
 * phase and the submit phase.
 */
package com.example.udaochengpeiche.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.interfaces.onUploadFileListener;
import com.example.udaochengpeiche.utils.GlideEngine;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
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

//签收
public class SignForActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.iv_qianshou)
    ImageView ivQianshou;
    @BindView(R.id.recl_huidan)
    RecyclerView reclHuidan;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rb_xianjin)
    RadioButton rbXianjin;
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * Uploaded receipt images, appended in the order their replies arrive. The grid adapter shares
     * this list, and upData reads it to build the comma-joined path field. It grows across picker
     * batches and shrinks only when an image is deleted in the grid.
     */
    List<ImgBean> imgBeanList2 = new ArrayList<>();
    ReceiptPicAdapter1 receiptPicAdapter2;
    /**
     * One dialog reconfigured by each phase: a purple hint while uploading and a blue hint while
     * submitting.
     */
    ZLoadingDialog dialog;

    String payType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;
    /**
     * Holds only the latest picker batch; it is cleared on each result, unlike imgBeanList2.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Number of uploads started but not yet answered. upFile raises it and both upload callbacks
     * lower it.
     */
    private int pendingUploads;
    String name = "";
    String phone = "";
    String jine = "";
    /**
     * Record id from the "ids" extra. It is sent as "id" on submit and returned to the caller on
     * success, and it stays null when the intent carries no extras.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_for);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);

        statusBarHeight = UtilBox.getStatusBarHeight(this);//沉浸式布局：占位视图高度设为状态栏高度
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)  //状态栏字体不使用深色
                .navigationBarColor(R.color.colorPrimary)    //设置导航栏颜色
                .init();

        // Defaults to "2" to match the WeChat button; if the layout checks a different button
        // first, this default must change too. A recreated screen keeps the restored choice.
        payType = savedInstanceState == null ? "2" : savedInstanceState.getString("payType");

        // Both amount fields start from the same jine value passed through removeZero2; the user
        // may then edit either one before submitting.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("ids");
            name = "" + bundle.getString("name");
            phone = "" + bundle.getString("phone");
            jine = "" + bundle.getString("jine");

            etXingming.setText(name);
            etDianhua.setText(phone);
            etYingshou.setText(UtilBox.removeZero2(jine));
            etShishou.setText(UtilBox.removeZero2(jine));
        }

        // Wires the photo grid after the fields are filled. The adapter is built on imgBeanList2
        // itself, so later adds and removes there appear once addData is called.
        photos2();
    }

    /**
     * Payment type changes only on a radio click; a recreated screen restores it with the radio
     * state.
     */
    @OnClick({R.id.iv_back, R.id.iv_qianshou, R.id.rb_weixin, R.id.rb_xianjin, R.id.rb_zhifubao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_qianshou:
                // Submission runs only when UtilBox.isFastClick returns false.
                if (!UtilBox.isFastClick()) {
                    upData();
                }
                break;
            case R.id.rb_weixin:
                payType = "2";
                break;
            case R.id.rb_xianjin:
                payType = "1";
                break;
            case R.id.rb_zhifubao:
                payType = "3";
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // 101 is the request code that both picker launches in photoDialog use, so camera and
            // album results follow the same path.
            if (requestCode == 101) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                selectedPhotoList.clear();
                selectedPhotoList.addAll(resultPhotos);
                //压缩图片后逐个上传
                List<File> fileList = new ArrayList<>();
                for (int i = 0; i < selectedPhotoList.size(); i++) {

                    File file = new File(selectedPhotoList.get(i).path);

                    // Each picked file is replaced by its compressed copy. All files are
                    // compressed first, then the loop below starts every upload without waiting
                    // for the previous one, so several can be in flight together.
                    file = CompressHelper.getDefault(this).compressToFile(file);
                    fileList.add(file);
                }

                for (int i = 0; i < fileList.size(); i++) {
                    upFile(fileList.get(i));
                }
            }
        }
    }


    /**
     * Stops at the first empty field among phone, receivable amount and actual amount, showing a
     * toast for it; name and ID number may be left blank. After that it builds the payload and
     * posts it.
     */
    private void upData() {
        if (TextUtils.isEmpty(etDianhua.getText())) {
            ToastUtils.showShortToast(this, "请填写签收电话");
            return;
        }
        if (TextUtils.isEmpty(etYingshou.getText())) {
            ToastUtils.showShortToast(this, "请填写应收金额");
            return;
        }

        if (TextUtils.isEmpty(etShishou.getText())) {
            ToastUtils.showShortToast(this, "请填写实收金额");
            return;
        }

        //拼接签收图片路径
        StringBuilder qianShouImg = new StringBuilder();
        // Joins the stored paths with commas: paths "a" and "b" give "a,b". With no photos,
        // qszpimg is sent with no paths.
        if (imgBeanList2.size() > 0) {
            for (int i = 0; i < imgBeanList2.size(); i++) {
                if (i == 0) {
                    qianShouImg = new StringBuilder(imgBeanList2.get(i).getPath());
                } else {
                    qianShouImg.append(",");
                    qianShouImg.append(imgBeanList2.get(i).getPath());
                }
            }
        }


        // An outside touch cannot cancel the dialog, so it stays up until one of the callbacks
        // below dismisses it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#5495E5"))
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        params.put("qsr", etXingming.getText().toString(), new boolean[0]);
        params.put("qsdh", etDianhua.getText().toString(), new boolean[0]);
        params.put("qssfzh", etShenfenzheng.getText().toString(), new boolean[0]);
        params.put("qszpimg", qianShouImg.toString(), new boolean[0]);
        params.put("qsys", etYingshou.getText().toString(), new boolean[0]);
        params.put("qsss", etShishou.getText().toString(), new boolean[0]);
        // payType holds the code of the radio last tapped ("1", "2" or "3"), or the default or
        // restored value set in onCreate.
        params.put("qszffs", payType, new boolean[0]);

        OkGoUtils.normalRequest(MyUrl.wlcydqs, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "签收成功" + response.body());
                SignForBean signForBean = new Gson().fromJson(response.body(), SignForBean.class);

                // Code 1 counts as success: the message is shown, result code 1111 carries the id
                // back to the caller, and the screen closes. Any other code shows the server
                // message and leaves the form filled for another try.
                if (signForBean.getCode() == 1) {
                    ToastUtils.showShortToast(SignForActivity.this, signForBean.getMsg());

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("ids", id);
                    intent.putExtras(bundle);
                    setResult(1111, intent);

                    finish();
                } else {
                    ToastUtils.showShortToast(SignForActivity.this, signForBean.getMsg());
                }

                // Runs on both branches. On success it comes after finish(), which only schedules
                // the close, so the dialog is still dismissed.
                dialog.dismiss();

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "签收失败" + response.body());

                // A failed request only closes the dialog; the form stays filled, so tapping
                // submit again resends it.
                dialog.dismiss();

            }
        });
    }

    /**
     * Sets up a three-column grid. Adapter item clicks report a type: 1 opens the photo source
     * sheet, 3 removes the image at that position, and any other type is ignored.
     */
    private void photos2() {

        receiptPicAdapter2 = new ReceiptPicAdapter1(this, imgBeanList2);
        reclHuidan.setLayoutManager(new GridLayoutManager(this, 3));
        reclHuidan.setAdapter(receiptPicAdapter2);

        receiptPicAdapter2.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (type == 1) {//添加
                    photoDialog();

                } else if (type == 3) {//删除
                    imgBeanList2.remove(position);
                    // The same list is handed back to refresh the grid, and the removed path is no
                    // longer part of what upData joins.
                    receiptPicAdapter2.addData(imgBeanList2);
                }
            }
        });
    }

    /**
     * Shows a bottom sheet offering camera, album or cancel; each choice dismisses the sheet
     * first. Camera and album both start with request code 101, which onActivityResult handles.
     */
    private void photoDialog() {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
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
                EasyPhotos.createCamera(SignForActivity.this, false)
                        .setFileProviderAuthority("com.example.udaochengpeiche.fileProvider")
                        .start(101);
            }
        });

        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Album picking allows up to 9 photos per batch, with the puzzle and clean menus
                // turned off. Several batches can be added one after another, because imgBeanList2
                // is never cleared.
                EasyPhotos.createAlbum(SignForActivity.this, false, false, GlideEngine.getInstance())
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
     * Uploads one compressed file under the "image" form field. On code 1, the server's data
     * string is stored as-is in path, which is used for submission, and with MyUrl.fileBaseUrl
     * prefixed in pathUrl; any other code toasts the server message. Example with three files: the
     * first call sees 0 and shows the dialog, the counter reaches 3, and the dialog closes after
     * the third reply of any kind.
     */
    private void upFile(File file) {

        // All uploads share one dialog, which stays up until the last running upload has
        // answered.
        if (pendingUploads++ == 0) {
            dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                    .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                    .setHintText("正在上传文件...")
                    .setCanceledOnTouchOutside(false)
                    .setHintTextSize(16) // 设置字体大小 dp
                    .setHintTextColor(Color.parseColor("#9F5BFF"))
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
                    ToastUtils.showShortToast(SignForActivity.this, upFileBean.getMsg());

                }

                // The counter drops on every success reply, whatever its code, so a rejected
                // upload still counts as answered.
                if (--pendingUploads == 0) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传图片失败1" + response.body());

                // Errors also count as answered; without this decrement the dialog would stay up
                // forever after a failed upload.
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
     * Saves the payment code under the key that onCreate reads back when the screen is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("payType", payType);
    }
}
