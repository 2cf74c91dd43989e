/*
 * Settings screen that shows the installed version name and fetches the latest version info from
 * the server when it opens. It also offers an update download, opens the phone-change,
 * password-change and terms screens, and handles a support dial, logout and account cancellation.
 * getVerSion fills the new-version fields asynchronously, and a tap on the version row compares
 * them with the installed version code, so a tap before the response arrives reports the app as
 * current. An update download first gets storage permission, picks a cache or download directory,
 * shows a progress dialog and installs the finished file. Logout and cancellation both clear
 * stored login data and restart at LoginActivity in a fresh task.
 */
package com.example.udaochengpeiche.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.BanBenBean;
import com.example.udaochengpeiche.dialogs.BanBenDialog;
import com.example.udaochengpeiche.dialogs.ZhuXiaoPopup;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.HProgressDialogUtils;
import com.example.udaochengpeiche.utils.JSONEncodeUtil;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UpdateAppHttpUtil;
import com.example.udaochengpeiche.utils.UtilBox;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_xiugai_shouji)
    RelativeLayout rlXiugaiShouji;
    @BindView(R.id.rl_xiugai_mima)
    RelativeLayout rlXiugaiMima;
    @BindView(R.id.rl_tiaokuan)
    RelativeLayout rlTiaokuan;
    @BindView(R.id.rl_banben)
    RelativeLayout rlBanben;
    @BindView(R.id.rl_zhuxiao_zhanghao)
    RelativeLayout rlZhuxiaoZhanghao;
    @BindView(R.id.tv_tuichu)
    TextView tvTuichu;
    @BindView(R.id.tv_banbenhao)
    TextView tvBanbenhao;
    /**
     * Spacer that onCreate sizes to the status bar height, so the content below it starts under
     * the status bar.
     */
    @BindView(R.id.views)
    View views;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    /**
     * Installed version code; it stays 0 if reading it fails in onCreate, and the version row then
     * never offers an update.
     */
    int versionCodes;
    String verSion = "";
    /**
     * Download address decoded from the server response in getVerSion; it is empty until that
     * response arrives.
     */
    String apkUrl = "";

    /**
     * Latest version code, name, package size and release notes from the server; they keep their
     * defaults, 0 and empty, until getVerSion succeeds with code 1.
     */
    int newVersionCode;
    String newVerSion = "";
    String tiJi = "";
    String textContent = "";
    int statusBarHeight;
    /**
     * Last download fraction, from 0 to 1, written on each progress callback.
     */
    float pro = 0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // A height of 0 or less means the lookup failed, so the spacer keeps the size set in the
        // layout.
        if (statusBarHeight > 0) {//判断是否成功获取到状态栏高度
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // If getVersionCode throws, versionCodes stays 0; if either lookup throws, the version
        // label keeps its layout text.
        try {
            versionCodes = UtilBox.getVersionCode();
            verSion = getVersionName();
            tvBanbenhao.setText("当前版本：" + verSion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the local version is read; its result only fills fields and changes nothing
        // on screen.
        getVerSion();
    }

    @OnClick({R.id.iv_back, R.id.ll_kefu, R.id.rl_xiugai_shouji, R.id.rl_xiugai_mima, R.id.rl_tiaokuan, R.id.rl_banben, R.id.rl_zhuxiao_zhanghao, R.id.tv_tuichu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_xiugai_shouji:
                startActivity(new Intent(SetActivity.this, ModifyPhoneActivity.class));
                break;
            case R.id.rl_xiugai_mima:
                startActivity(new Intent(SetActivity.this, ChangePasswordActivity.class));
                break;
            case R.id.rl_tiaokuan:
                startActivity(new Intent(SetActivity.this, TiaoKuanActivity.class));
                break;
            case R.id.rl_banben:
                // An update is offered only when the server code is strictly higher and the local
                // code was read. Local 5 with server 7 opens the dialog. Local 5 with server 5, or
                // with server 0 before the response arrives, shows the already-latest toast.
                if (versionCodes < newVersionCode && versionCodes != 0) {
                    BanBenDialog banBenDialog = new BanBenDialog(this, newVerSion, tiJi, textContent);
                    banBenDialog.create().show();
                    banBenDialog.setOnItem(new OnItem() {
                        @Override
                        public void onitemclick(int position, int type) {
                            // Downloads only when UtilBox.isFastClick() returns false, using the
                            // apkUrl stored by getVerSion.
                            if (!UtilBox.isFastClick()) {
                                loadApks(apkUrl);
                            }

                        }
                    });
                } else {
                    ToastUtils.showShortToast(this, "已是最新版本");
                }
                break;
            case R.id.ll_kefu:
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:400-000-0000");
                intent1.setData(data);
                startActivity(intent1);
                break;
            case R.id.tv_tuichu:
                // Logout blanks userId, token and the MyUrl.arrive entry, then starts
                // LoginActivity with NEW_TASK and CLEAR_TASK. This removes every existing activity
                // in the task, this one included, so back cannot return here.
                SharedPreferenceUtil.SaveData("userId", "");
                SharedPreferenceUtil.SaveData("token", "");
                SharedPreferenceUtil.SaveData(MyUrl.arrive, "");
                Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.rl_zhuxiao_zhanghao:
                ZhuXiaoPopup zhuXiaoPopup = new ZhuXiaoPopup(this);
                // Outside touches do not close the popup, so it ends only through its own
                // callbacks; the listener is attached right after show.
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .autoOpenSoftInput(false)
                        .asCustom(zhuXiaoPopup).show();
                zhuXiaoPopup.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {
                            // Type 1 confirms cancellation. The current account from MyUrl.zhangHu
                            // is added to the stored list under MyUrl.zhuXiao, then the account,
                            // user id, token and changyong entries are blanked and LoginActivity
                            // restarts in a cleared task.
                            case 1:
                                List<String> zhanghu = new ArrayList<>();
                                List<String> strings = new ArrayList<>();
                                // An empty stored value leaves zhanghu as an empty list, so the
                                // first cancellation saves a one-element list.
                                if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.zhuXiao))){
                                    String s = (SharedPreferenceUtil.getStringData(MyUrl.zhuXiao));
                                    zhanghu = UtilBox.stringToList(s);
                                }
                                // Copies the entries into a new ArrayList before appending, so the
                                // add below works on a list created here.
                                for (int i = 0; i < zhanghu.size(); i++) {
                                    strings.add(zhanghu.get(i));
                                }
                                zhuXiaoPopup.dismiss();
                                strings.add(SharedPreferenceUtil.getStringData(MyUrl.zhangHu));

                                SharedPreferenceUtil.SaveData(MyUrl.zhuXiao, UtilBox.ListToString(strings));
                                SharedPreferenceUtil.SaveData(MyUrl.zhangHu, "");
                                SharedPreferenceUtil.SaveData("userId", "");
                                SharedPreferenceUtil.SaveData("token", "");
                                SharedPreferenceUtil.SaveData("changyong", "");
                                Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                break;
                            // Type 2 only closes the popup and keeps the user signed in.
                            case 2:
                                zhuXiaoPopup.dismiss();
                                break;
                        }
                    }
                });
                break;
        }

    }

    /**
     * 获取版本号
     */
    private void getVerSion() {
        // Requests the latest version info. On response code 1 it stores the new-version fields
        // and the decoded download address for the version row; other codes and network errors
        // leave those fields at their previous values.
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.normalRequest(MyUrl.banBen, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取版本成功" + response.body());
                BanBenBean bean = new Gson().fromJson(response.body(), BanBenBean.class);
                if (bean.getCode() == 1) {
                    newVersionCode = bean.getData().getVersion_code();
                    newVerSion = bean.getData().getNewversion();
                    // The download URL passes through JSONEncodeUtil.getDecodeJSONStr before it is
                    // stored, and loadApks later uses this decoded value.
                    apkUrl = JSONEncodeUtil.getDecodeJSONStr(bean.getData().getDownloadurl());
                    tiJi = bean.getData().getPackagesize();
                    textContent = bean.getData().getContent();
                    Log.d("ssssss", apkUrl);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取版本失败" + response.body());
            }
        });
    }

    /**
     * 获取版本名
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是你当前类的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }

    /**
     * 下载app
     */
    public void loadApks(String apkurls) {
        // Downloads at once when the storage write permission is already granted. Otherwise it
        // asks for the permission and downloads only if every requested permission was granted.
        if (XXPermissions.isHasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            onlyDownload(apkurls);
        } else {
            XXPermissions.with(this)
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                onlyDownload(apkurls);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // A toast appears only for a permanent denial; an ordinary denial ends
                            // silently, and the user can tap again.
                            if (quick) {
                                ToastUtils.showShortToast(SetActivity.this, "存储权限被永久拒绝授权，请手动授予权限");
                            }
                        }
                    });
        }
    }

    public void onlyDownload(String mApkFileUrl) {
        UpdateAppBean updateAppBean = new UpdateAppBean();
        //设置 apk 的下载地址
        updateAppBean.setApkFileUrl(mApkFileUrl);
        // When external storage is mounted or not removable, the app's external cache is tried
        // first. If that lookup throws, for instance on a null directory, path stays empty and the
        // public downloads directory is used; otherwise the internal cache directory is used.
        String path = "";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            // 外部存储可用
            try {
                path = getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(path)) {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        } else {
            // 外部存储不可用
            path = getCacheDir().getAbsolutePath();
        }
        //设置下载地址
        updateAppBean.setTargetPath(path);
        // UpdateAppHttpUtil serves as the network layer for the download.
        updateAppBean.setHttpManager(new UpdateAppHttpUtil());
        //检查下载
        UpdateAppManager.download(this, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                // The progress dialog opens as soon as the download starts.
                HProgressDialogUtils.showHorizontalProgressDialog(SetActivity.this, "下载进度", false);
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                // Progress arrives as a fraction, so 0.456 becomes 46 percent through
                // Math.round(progress * 100).
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
                pro = progress;
                // While progress is strictly between 0 and 1, a dialog that exists but is hidden
                // is shown again, so the bar stays visible for the whole transfer.
                if (0f < progress && progress < 1.0f) {
                    if (HProgressDialogUtils.sHorizontalProgressDialog != null && !HProgressDialogUtils.sHorizontalProgressDialog.isShowing()) {
                        HProgressDialogUtils.sHorizontalProgressDialog.show();
                    }
                }
            }

            @Override
            public void setMax(long totalSize) {

            }

            @Override
            public boolean onFinish(File file) {
                // The dialog closes before the finished file is passed to the system installer.
                HProgressDialogUtils.cancel();
                AppUpdateUtils.installApp(SetActivity.this, file);
                return true;
            }

            @Override
            public void onError(String msg) {
                // Errors close the progress dialog and show the message the download callback
                // reports.
                HProgressDialogUtils.cancel();
                ToastUtils.showShortToast(SetActivity.this, msg);
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }
        });
    }

}
