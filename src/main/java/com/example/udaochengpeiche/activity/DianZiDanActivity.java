/*
 * Shows a shipping order as an on-screen electronic waybill and lets the user save a picture of it
 * and upload that picture. onCreate parses the order JSON passed in the launch intent, fills the
 * text fields, draws a QR code for the order number and keeps the order id in id. Tapping save
 * renders the ll1 layout to a bitmap and writes it to the gallery. upFile then uploads that image
 * file, and when the server accepts it, upPic sends the returned value together with id to a
 * second endpoint. The loading dialog created in onCreate is shown by upFile and dismissed in its
 * success and error callbacks.
 */
package com.example.udaochengpeiche.activity;

import static android.graphics.Bitmap.CompressFormat.JPEG;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.OrderDetailBean;
import com.example.udaochengpeiche.bean.UpFileBean;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.interfaces.onUploadFileListener;
import com.example.udaochengpeiche.utils.DisplayUtil;
import com.example.udaochengpeiche.utils.ImageSaveUtil;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class DianZiDanActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    /**
     * Status bar height in pixels, copied onto the spacer view when it is positive.
     */
    int statusBarHeight;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_erweima)
    ImageView tvErweima;
    @BindView(R.id.tv_print_title)
    TextView tvPrintTitle;
    @BindView(R.id.tv_yudanhao)
    TextView tvYudanhao;
    @BindView(R.id.tv_zhidanren)
    TextView tvZhidanren;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.tv_shifa)
    TextView tvShifa;
    @BindView(R.id.tv_daoda)
    TextView tvDaoda;
    @BindView(R.id.tv_fahuo_name)
    TextView tvFahuoName;
    @BindView(R.id.tv_fahuo_phone)
    TextView tvFahuoPhone;
    @BindView(R.id.tv_shouhuo_name)
    TextView tvShouhuoName;
    @BindView(R.id.tv_shouhuo_phone)
    TextView tvShouhuoPhone;
    @BindView(R.id.tv_huoming)
    TextView tvHuoming;
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;
    @BindView(R.id.tv_baozhuang)
    TextView tvBaozhuang;
    @BindView(R.id.tv_zhongliang)
    TextView tvZhongliang;
    @BindView(R.id.tv_tiji)
    TextView tvTiji;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    @BindView(R.id.tv_yunfei_fangshi1)
    TextView tvYunfeiFangshi1;
    @BindView(R.id.tv_zhongzhuan)
    TextView tvZhongzhuan;
    @BindView(R.id.tv_daishou)
    TextView tvDaishou;
    @BindView(R.id.tv_songhuo)
    TextView tvSonghuo;
    @BindView(R.id.tv_baojia)
    TextView tvBaojia;
    @BindView(R.id.tv_zongji)
    TextView tvZongji;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    /**
     * Raw JSON taken from the "str" extra; it is parsed once in onCreate.
     */
    String orderJson;
    /**
     * Order id as text, set only when onCreate parses a response with code 1; otherwise it stays
     * null, and upPic would send that null.
     */
    String id;
    /**
     * Created once in onCreate and reused for every upload, so repeated saves restyle and reshow
     * the same dialog.
     */
    ZLoadingDialog dialog;
    @BindView(R.id.ll_nest)
    NestedScrollView llNest;
    @BindView(R.id.tv_waizhuanfei)
    TextView tvWaizhuanfei;
    @BindView(R.id.tv_fuhuo_fangshi)
    TextView tvFuhuoFangshi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_zi_dan);
        // Must follow setContentView, because the binding looks up each annotated view in the
        // layout just inflated; a missing ID throws here.
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // A zero or negative height leaves the spacer at its layout size; otherwise it is resized
        // so the page content starts below the status bar.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(DianZiDanActivity.this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary).init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra must be present and hold JSON shaped like OrderDetailBean; a missing extra
            // gives null to Gson, which returns null, and getCode then throws.
            orderJson = bundle.getString("str");
            OrderDetailBean orderDetailBean = new Gson().fromJson(orderJson, OrderDetailBean.class);
            // Only a response code of 1 fills the page; any other code leaves every view with its
            // layout text.
            if (orderDetailBean.getCode() == 1) {
                id = orderDetailBean.getData().getId() + "";
                // The QR payload embeds the order's getCpydh value plus type=2, and its side
                // length comes from DisplayUtil.dip2px(160, this).
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode("https://www.waybill.example/xqy?way_number=" + orderDetailBean.getData().getCpydh() + "&type=2", DisplayUtil.dip2px(160, this));
                // onCreate already runs on the main thread, so runOnUiThread runs this block at
                // once rather than queueing it.
                runOnUiThread(() -> {
                    tvErweima.setImageBitmap(bitmap);
                });
                tvPrintTitle.setText(SharedPreferenceUtil.getStringData(MyUrl.printerTitle));
                // Appending "" turns a null field into the text "null" here and in every similar
                // line below, instead of throwing.
                tvYudanhao.setText(orderDetailBean.getData().getCpydh() + "");
                // createtime is in seconds and the formatter takes milliseconds, e.g.
                // 1,600,000,000 becomes 1,600,000,000,000 before formatting to minutes.
                tvShijian.setText(UtilBox.getDataStr(orderDetailBean.getData().getCreatetime() * 1000L, "yyyy-MM-dd HH:mm"));
                tvShifa.setText(orderDetailBean.getData().getSf() + "");
                tvDaoda.setText(orderDetailBean.getData().getDd() + "");
                tvFahuoName.setText(orderDetailBean.getData().getFhr() + "");
                tvFahuoPhone.setText(orderDetailBean.getData().getFhrdh() + "");
                tvShouhuoName.setText(orderDetailBean.getData().getShr() + "");
                tvShouhuoPhone.setText(orderDetailBean.getData().getShrdh() + "");
                tvHuoming.setText(orderDetailBean.getData().getHm() + "");
                tvJianshu.setText(orderDetailBean.getData().getJs() + "");
                tvBaozhuang.setText(orderDetailBean.getData().getBz() + "");
                tvZhongliang.setText(orderDetailBean.getData().getZl() + "kg");
                tvTiji.setText(orderDetailBean.getData().getTj() + "方");

                // Codes "1" to "6" each select a payment-method label; any other value keeps the
                // layout's label, and a null code throws, because a String switch calls hashCode.
                switch (orderDetailBean.getData().getFreight_type()) {
                    case "1":
                        tvYunfeiFangshi.setText("到付：");
                        break;
                    case "2":
                        tvYunfeiFangshi.setText("现付：");
                        break;
                    case "3":
                        tvYunfeiFangshi.setText("月结：");
                        break;
                    case "4":
                        tvYunfeiFangshi.setText("回单付：");
                        break;
                    case "5":
                        tvYunfeiFangshi.setText("款扣：");
                        break;
                    case "6":
                        tvYunfeiFangshi.setText("提货现付：");
                        break;
                }

                tvYunfeiFangshi1.setText(orderDetailBean.getData().getYf() + "");
                tvZhongzhuan.setText(orderDetailBean.getData().getZzyf() + "");
                tvDaishou.setText(orderDetailBean.getData().getDshk() + "");
                tvSonghuo.setText(orderDetailBean.getData().getShf() + "");
                tvBaojia.setText(orderDetailBean.getData().getBj() + "");
                tvZongji.setText(orderDetailBean.getData().getHj() + "");
                tvBeizhu.setText(orderDetailBean.getData().getRemarks() + "");
                tvWaizhuanfei.setText(orderDetailBean.getData().getWay_other_charge() + "");

                // Only "1" selects the delivery label; every other value, including an empty
                // string, shows self-pickup, and null throws on equals.
                if (orderDetailBean.getData().getWay_delivery_type().equals("1")) {
                    tvFuhuoFangshi.setText("送货");
                } else {
                    tvFuhuoFangshi.setText("自提");
                }

                tvKefu.setText(SharedPreferenceUtil.getStringData(MyUrl.jiGouDianHua));
            }
        }
    }

    /**
     * Bound to both views through the binding class, which wraps the calls in a debouncing
     * listener.
     */
    @OnClick({R.id.iv_back, R.id.tv_baocun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_baocun:
                // Both storage permissions must already be held to save directly; otherwise the
                // request flow below runs first.
                if (XXPermissions.isHasPermission(this, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)) {
                    //保存
                    Bitmap bitmap = UtilBox.makeView2Bitmap(ll1);
                    // Quality 100 with recycle set to true; a null Uri means the image was not
                    // written.
                    Uri uri = ImageSaveUtil.saveAlbum(this, bitmap, JPEG, 100, true);
                    if (uri == null) {
                        ToastUtils.showShortToast(this, "保存失败");
                    } else {
                        // The upload needs a File, so the gallery Uri is turned back into an
                        // absolute path first.
                        File file = new File(ImageSaveUtil.getFileAbsolutePath(this, uri));
                        upFile(file);
                        // This toast reports only the save; the upload's outcome arrives later
                        // through the upFile callbacks.
                        ToastUtils.showShortToast(this, "保存成功");
                    }
                } else {
                    XXPermissions.with(this).permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE).request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            // Saves only when every requested permission was granted; a partial
                            // grant does nothing.
                            if (all) {
                                //保存
                                Bitmap bitmap = UtilBox.makeView2Bitmap(ll1);
                                // This branch calls the activity's own saveAlbum, while the
                                // already-granted branch above calls ImageSaveUtil.saveAlbum.
                                Uri uri = saveAlbum(DianZiDanActivity.this, bitmap, JPEG, 100, true);
                                if (uri == null) {
                                    ToastUtils.showShortToast(DianZiDanActivity.this, "保存失败");
                                } else {
                                    File file = new File(ImageSaveUtil.getFileAbsolutePath(DianZiDanActivity.this, uri));
                                    upFile(file);
                                    ToastUtils.showShortToast(DianZiDanActivity.this, "保存成功");
                                }
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            // Only a permanent denial opens the app's permission settings; an
                            // ordinary denial does nothing further.
                            if (never) {
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.gotoPermissionSettings(DianZiDanActivity.this);

                            }
                        }
                    });

                }
                break;
        }
    }


    /**
     * Writes the bitmap to the gallery's DCIM folder and returns its Uri, or null when permission,
     * writing or inserting fails. recycle reaches only the pre-Android 10 path.
     */
    public Uri saveAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
        // JPEG gets the suffix "JPG", and any other format uses its enum name. For example, time
        // 1700000000000, quality 100 and PNG give "1700000000000_100.PNG".
        String suffix = JPEG == format ? "JPG" : format.name();
        String fileName = System.currentTimeMillis() + "_" + quality + "." + suffix;
        // Below Android 10 the file is written straight to public storage, which requires the
        // storage permission checked here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!ImageSaveUtil.isGranted(context)) {
                Log.e("ImageUtils", "save to album need storage permission");
                return null;
            }
            File picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File file = new File(picDir, fileName);
            if (!ImageSaveUtil.save(bitmap, file, format, quality, recycle)) {
                return null;
            }
            Uri uri = null;
            if (file.exists()) {
                uri = Uri.parse("file://" + file.getAbsolutePath());
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(uri);
                context.sendBroadcast(intent);
            }
            return uri;
        }
        Uri contentUri;
        // Uses the external image collection when storage is mounted, otherwise the internal one.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, ImageSaveUtil.mimeType(format));
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/");
        // IS_PENDING 1 keeps the new entry hidden from other apps until the bytes are written and
        // the flag is cleared below.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        Uri uri = context.getContentResolver().insert(contentUri, values);
        // A failed insert returns null before any stream is opened, so nothing needs deleting.
        if (uri == null) return null;
        OutputStream os = null;
        try {
            os = context.getContentResolver().openOutputStream(uri);
            // compress's boolean result is not checked; only a thrown exception leads to the
            // delete branch.
            bitmap.compress(format, quality, os);
            values.clear();
            // Clearing IS_PENDING publishes the finished image to the gallery.
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the half-written entry so a broken image does not stay in the gallery.
            context.getContentResolver().delete(uri, null, null);
            return null;
        } finally {
            // The stream is closed on success and on failure; an error while closing is ignored.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
        return uri;

    }


    /**
     * Uploads the saved waybill image under the form field "image" and, on success, hands the
     * server's returned value to upPic.
     */
    public void upFile(File file) {
        // The dialog cannot be dismissed by an outside touch, so it stays up until onSuccess or
        // onError dismisses it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在上传文件...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)// 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("", "");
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
                // Only code 1 forwards the returned data; any other code shows the server's
                // message, and the image is not linked to the order.
                if (upFileBean.getCode() == 1) {
                    upPic(upFileBean.getData());
                } else {
                    ToastUtils.showShortToast(DianZiDanActivity.this, upFileBean.getMsg());
                }
                // Runs after either branch; onError also dismisses, and onFinish does nothing, so
                // these two callbacks are the only places that hide the dialog.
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

    /*
  上传电子单图片
   */
    private void upPic(String dzydimage) {
        // Pairs the order id from onCreate with the value the upload returned.
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("dzydimage", dzydimage);
        // Both outcomes are only logged; the user sees no message for this second request.
        OkGoUtils.normalRequest(MyUrl.ydupload, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "上传电子单成功" + response.body());
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传电子单失败" + response.body());
            }
        });
    }
}
