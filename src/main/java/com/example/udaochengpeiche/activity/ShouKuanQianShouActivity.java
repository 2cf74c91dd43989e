/*
 * Builds a list of orders by matching scanned or typed waybill numbers against a pool of orders
 * loaded once from the server. It also keeps running totals for the selected rows and hands those
 * rows to a sign-off screen. getData fills dataDT1List, with every entry's flag set to 1. Each
 * complete 14- or 17-character input moves pool entries with that number into dataDT1ArrayList1,
 * which the adapter displays. Row taps, select-all and remove change the isB flag (0 or 1) or the
 * displayed list, then refresh the adapter and call JiSuan. Confirming passes the flagged rows on,
 * and a 1111 result code drops their ids from both lists.
 */
package com.example.udaochengpeiche.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.ShouKuanQianShouAdapter;
import com.example.udaochengpeiche.bean.MyOrderBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that gathers orders for payment and sign-off; all its state lives in the two order lists
 * and the bound views.
 */
public class ShouKuanQianShouActivity extends AppCompatActivity {

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_saoma) ImageView ivSaoma;
    @BindView(R.id.iv_clear) ImageView ivClear;
    @BindView(R.id.views) View views;
    /**
     * Measured in onCreate and used only to size the spacer view under the status bar.
     */
    int statusBarHeight;
    ZLoadingDialog dialog;
    ShouKuanQianShouAdapter shouKuanQianShouAdapter;
    /**
     * Pool of orders fetched by getData; it is never shown directly and only serves as the source
     * that scanned numbers are matched against.
     */
    List<MyOrderBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Rows the adapter shows; every position passed to the item callback indexes this list, and it
     * only gains entries copied from the pool.
     */
    List<MyOrderBean.DataDTO.DataDT1> dataDT1ArrayList1 = new ArrayList<>();

    @BindView(R.id.recl) RecyclerView recl;
    @BindView(R.id.ll_content) LinearLayout llContent;
    @BindView(R.id.tv_content) EditText tvContent;
    @BindView(R.id.ll_bottom) LinearLayout llBottom;
    @BindView(R.id.tv_quanxuan) TextView tvQuanxuan;
    @BindView(R.id.tv_fanku) TextView tvFanku;
    @BindView(R.id.tv_piaoshu) TextView tvPiaoshu;
    @BindView(R.id.tv_shishou) TextView tvShishou;
    @BindView(R.id.tv_huokuan) TextView tvHuokuan;
    @BindView(R.id.tv_yingjiao) TextView tvYingjiao;
    @BindView(R.id.tv_queren) TextView tvQueren;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_kuan_qian_shou);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(ShouKuanQianShouActivity.this);
        // A zero or negative height leaves the spacer at its layout size.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(ShouKuanQianShouActivity.this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary).init();

        dialog = new ZLoadingDialog(this);
        // Focus goes to the input field so scanner keystrokes or typed text land there as soon as
        // the screen opens.
        tvContent.setFocusable(true);
        tvContent.setFocusableInTouchMode(true);
        tvContent.requestFocus();
        //自动弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The adapter gets the displayed list, and every later addData call passes that same list
        // back after it changes.
        shouKuanQianShouAdapter = new ShouKuanQianShouAdapter(ShouKuanQianShouActivity.this, dataDT1ArrayList1);
        recl.setLayoutManager(new MyLinearLayoutManager(ShouKuanQianShouActivity.this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(shouKuanQianShouAdapter);
        // A zero change duration stops the change animation when a row is rebound after its flag
        // flips.
        recl.getItemAnimator().setChangeDuration(0);
        shouKuanQianShouAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Only types 3, 4 and 99 are handled; any other type is ignored.
                switch (type) {
                    case 3:
                        Intent intent3 = new Intent(ShouKuanQianShouActivity.this, ChengJieActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("type", "3");
                        // The adapter shows dataDT1ArrayList1, so the id is read from that list at
                        // the adapter position.
                        bundle3.putString("id", dataDT1ArrayList1.get(position).getId() + "");
                        intent3.putExtras(bundle3);
                        startActivity(intent3);
                        break;
                    case 4:
                        // Flips the flag: 0 becomes 1 and any other value becomes 0, then the
                        // totals are recomputed from the new flags.
                        if (dataDT1ArrayList1.get(position).isB() == 0) {
                            dataDT1ArrayList1.get(position).setB(1);
                        } else {
                            dataDT1ArrayList1.get(position).setB(0);
                        }
                        shouKuanQianShouAdapter.addData(dataDT1ArrayList1);
                        JiSuan();
                        break;
                    case 99: {
                        ClipboardManager clipboardManager = (ClipboardManager) ShouKuanQianShouActivity.this.getSystemService(ShouKuanQianShouActivity.this.CLIPBOARD_SERVICE);
                        // As in type 3, the copied waybill number is taken from the row shown.
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1ArrayList1.get(position).getCpydh() + "");
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(ShouKuanQianShouActivity.this, "复制成功");
                        break;
                    }
                }
            }
        });
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field has text.
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                String ss = s.toString();
                // A 14-character number gets "001" appended. setText re-enters this watcher with
                // 17 characters, which runs the match and clears the field. The outer call's local
                // ss is also 17 long, so the block below runs a second time, but the duplicate
                // check then skips the number already added.
                if (ss.length() == 14) {
                    ss += "001";
                    tvContent.setText(ss);
                }
                // The last three characters are dropped to get the waybill number; for example, N
                // followed by "001" or "003" both match the 14-character number N.
                if (ss.length() == 17) {
                    String substring = ss.substring(0, ss.length() - 3);
                    LogUtils.d("ssssss", substring);
                    List<String> stringList = new ArrayList<>();
                    // Numbers already displayed are collected first so the same waybill is never
                    // added twice.
                    for (int i = 0; i < dataDT1ArrayList1.size(); i++) {
                        stringList.add(dataDT1ArrayList1.get(i).getCpydh());
                    }
                    // Every pool entry whose number equals the substring and is not yet displayed
                    // is appended. With no match nothing is added, but the field is still cleared.
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        if (!stringList.contains(dataDT1List.get(i).getCpydh())) {
                            if (dataDT1List.get(i).getCpydh().equals(substring)) {
                                dataDT1ArrayList1.add(dataDT1List.get(i));
                            }
                        }
                    }
                    shouKuanQianShouAdapter.addData(dataDT1ArrayList1);
                    JiSuan();
                    // Emptying the field readies it for the next scan and re-runs the watcher with
                    // empty text, which hides the clear icon.
                    tvContent.setText("");
                }
            }
        });
        getData();
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_quanxuan, R.id.tv_fanku, R.id.tv_queren, R.id.iv_saoma})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                tvContent.setText("");
                break;
            // If any row has flag 0, all rows are set to 1; otherwise all are set to 0. On an
            // empty list neither loop does anything and the totals become zero.
            case R.id.tv_quanxuan: {
                List<Integer> integerList = new ArrayList<>();
                for (int i = 0; i < dataDT1ArrayList1.size(); i++) {
                    integerList.add(dataDT1ArrayList1.get(i).isB());
                }
                if (integerList.contains(0)) {
                    for (int i = 0; i < dataDT1ArrayList1.size(); i++) {
                        dataDT1ArrayList1.get(i).setB(1);
                    }
                } else {
                    for (int i = 0; i < dataDT1ArrayList1.size(); i++) {
                        dataDT1ArrayList1.get(i).setB(0);
                    }
                }
                shouKuanQianShouAdapter.addData(dataDT1ArrayList1);
                JiSuan();
                break;
            }
            // Removes every flagged row. The i-- rechecks the element that shifts into index i;
            // for example, flags [1,1,0] become [1,0], then [0], and the last row stays.
            case R.id.tv_fanku:
                for (int i = 0; i < dataDT1ArrayList1.size(); i++) {
                    if (dataDT1ArrayList1.get(i).isB() == 1) {
                        dataDT1ArrayList1.remove(i);
                        i--;
                    }
                }
                shouKuanQianShouAdapter.addData(dataDT1ArrayList1);
                JiSuan();
                break;
            case R.id.tv_queren:
                jumpAct(SignForActivity.class);
                break;
            case R.id.iv_saoma:
                // With camera permission already granted the scanner starts at once; otherwise it
                // starts only after the request grants every permission asked for.
                if (XXPermissions.isHasPermission(this, Manifest.permission.CAMERA)) {
                    //转场动画
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.in, R.anim.out);
                    Intent intent = new Intent(this, CaptureActivity.class);
                    intent.putExtra(KEY_TITLE, "");
                    // The scanner is started with REQUEST_CODE_SCAN so onActivityResult can tell
                    // its result from the sign-off screen's result.
                    intent.putExtra(KEY_IS_CONTINUOUS, true);
                    ActivityCompat.startActivityForResult(this, intent, REQUEST_CODE_SCAN, optionsCompat.toBundle());
                } else {
                    XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                //转场动画
                                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(ShouKuanQianShouActivity.this, R.anim.in, R.anim.out);
                                Intent intent = new Intent(ShouKuanQianShouActivity.this, CaptureActivity.class);
                                intent.putExtra(KEY_TITLE, "");
                                intent.putExtra(KEY_IS_CONTINUOUS, true);
                                ActivityCompat.startActivityForResult(ShouKuanQianShouActivity.this, intent, REQUEST_CODE_SCAN, optionsCompat.toBundle());
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // Settings are opened only when quick is true; any other denial leaves
                            // the screen as it is.
                            if (quick) {
                                XXPermissions.gotoPermissionSettings(ShouKuanQianShouActivity.this);
                            }
                        }
                    });

                }
                break;
        }
    }

    /**
     * Shows a modal loading dialog and requests page 1 of the list, up to 1000 entries, with an
     * empty cpydh filter and type 1.
     */
    private void getData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("cpydh", "", new boolean[0]);
        params.put("page", "1", new boolean[0]);
        params.put("num", "1000", new boolean[0]);
        params.put("type", "1", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.wlcshkdlb, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "我的运单未处理列表成功" + response.body());
                MyOrderBean myOrderBean = new Gson().fromJson(response.body(), MyOrderBean.class);
                // Only code 1 merges data; any other code just dismisses the dialog, leaving the
                // pool unchanged.
                if (myOrderBean.getCode() == 1) {
                    try {
                        // Merges by id, so entries already in the pool are skipped and a repeated
                        // load adds only new ids.
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < dataDT1List.size(); i++) {
                            stringList.add(dataDT1List.get(i).getId() + "");
                        }
                        for (int i = 0; i < myOrderBean.getData().getData().size(); i++) {
                            if (!stringList.contains(myOrderBean.getData().getData().get(i).getId() + "")) {
                                dataDT1List.add(myOrderBean.getData().getData().get(i));
                            }
                        }
                        // Every pool entry is flagged 1, so a row added by a scan starts out
                        // selected and counts in the totals.
                        for (int i = 0; i < dataDT1List.size(); i++) {
                            dataDT1List.get(i).setB(1);
                        }
                    } catch (Exception ex) {

                    }
                }
                // The dialog is dismissed whether or not parsing succeeded, because the catch
                // above discards any exception.
                dialog.dismiss();

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "我的运单未处理列表失败" + response.body());
                dialog.dismiss();

            }
        });
    }

    /**
     * Recomputes the footer from flagged rows only. ps counts them, huokuan sums dshk as integers,
     * and shishou sums hj only where freight_type is 1. For example, flagged rows with dshk 100
     * and 50, the first of freight_type 1 with hj 12.5, give ps 2, huokuan 150, shishou 12.5 and
     * yingjiao 162.5.
     */
    private void JiSuan() {
        int ps = 0;
        int huokuan = 0;
        double shishou = 0;
        for (int i = 0; i < dataDT1ArrayList1.size(); i++) {
            if (dataDT1ArrayList1.get(i).isB() == 1) {
                ps++;
                if (!TextUtils.isEmpty(dataDT1ArrayList1.get(i).getDshk() + "")) {
                    huokuan += Integer.parseInt(dataDT1ArrayList1.get(i).getDshk() + "");
                }
                if (dataDT1ArrayList1.get(i).getFreight_type() == 1) {
                    if (!TextUtils.isEmpty(dataDT1ArrayList1.get(i).getHj() + "")) {
                        shishou += Double.parseDouble(dataDT1ArrayList1.get(i).getHj() + "");
                    }
                }
            }
        }
        double yingjiao = huokuan + shishou;
        tvPiaoshu.setText(ps + "");
        tvShishou.setText(UtilBox.removeZero2(shishou + ""));
        tvHuokuan.setText(huokuan + "");
        tvYingjiao.setText(UtilBox.removeZero2(yingjiao + ""));
    }

    /**
     * Collects the flagged rows; if there are none it shows a toast and starts nothing.
     */
    public void jumpAct(Class<?> cls) {     //跳转页面
        List<String> stringList = new ArrayList<>();
        List<MyOrderBean.DataDTO.DataDT1> myOrderList = new ArrayList<>();
        if (dataDT1ArrayList1.size() > 0) {
            for (int i = 0; i < dataDT1ArrayList1.size(); i++) {
                if (dataDT1ArrayList1.get(i).isB() == 1) {
                    stringList.add(dataDT1ArrayList1.get(i).getId() + "");
                    myOrderList.add(dataDT1ArrayList1.get(i));
                }
            }
        }
        if (stringList.size() == 0) {
            ToastUtils.showShortToast(this, "请选择运单");
        } else {
            String name = "";
            String phone = "";
            double jine = 0;
            double xf = 0;
            double df = 0;
            int js = 0;
            if (myOrderList.size() > 0) {
                // Name and phone come from the first flagged row only, even when several rows are
                // flagged.
                name = myOrderList.get(0).getShr() + "";
                phone = myOrderList.get(0).getShrdh() + "";
                // Rows of freight_type 1 add hj to jine and yf to df, other rows add yf to xf, and
                // js is summed over all rows. For example, rows (type 1, hj 20, yf 8, js 2) and
                // (type 2, yf 5, js 1) give jine 20, df 8, xf 5 and js 3.
                for (int i = 0; i < myOrderList.size(); i++) {
                    if (myOrderList.get(i).getFreight_type() == 1) {
                        jine += Double.parseDouble(myOrderList.get(i).getHj() + "");
                        df += Double.parseDouble(myOrderList.get(i).getYf() + "");
                    } else {
                        xf += Double.parseDouble(myOrderList.get(i).getYf());
                    }
                    js += Integer.parseInt(myOrderList.get(i).getJs());
                }
            }


            // Ids are joined with commas, such as "12,15,20", which is the form onActivityResult
            // splits when the screen returns.
            StringBuilder ids = new StringBuilder();
            for (int k = 0; k < stringList.size(); k++) {
                if (k == 0) {

                    ids = new StringBuilder(stringList.get(k));
                } else {
                    ids.append(",").append(stringList.get(k));
                }
            }

            Intent intent = new Intent(this, cls);
            Bundle bundle = new Bundle();
            bundle.putString("ids", ids.toString());
            bundle.putString("name", name);
            bundle.putString("phone", phone);
            bundle.putString("jine", jine + "");
            bundle.putString("ps", stringList.size() + "");
            bundle.putString("xf", xf + "");
            bundle.putString("df", df + "");
            bundle.putString("js", js + "");
            intent.putExtras(bundle);
            // Request code 1000 pairs with the 1111 result branch in onActivityResult.
            startActivityForResult(intent, 1000);
        }

    }

    /**
     * @param requestCode  请求码
     * @param resultCode   执行码
     * @param intent_jii   Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent_jii) {
        super.onActivityResult(requestCode, resultCode, intent_jii);
        // Each returned id is removed from both the pool and the displayed list, so a completed
        // order can't be scanned in again. The j-- keeps the index on the element that shifted
        // into place.
        if (requestCode == 1000 && resultCode == 1111) {
            String id = intent_jii.getExtras().getString("ids");
            String[] strings = id.split(",");
            for (int i = 0; i < strings.length; i++) {
                for (int j = 0; j < dataDT1List.size(); j++) {
                    if ((dataDT1List.get(j).getId() + "").equals(strings[i])) {
                        dataDT1List.remove(j);
                        j--;
                    }
                }
                for (int j = 0; j < dataDT1ArrayList1.size(); j++) {
                    if ((dataDT1ArrayList1.get(j).getId() + "").equals(strings[i])) {
                        dataDT1ArrayList1.remove(j);
                        j--;
                    }
                }
                // The refresh runs inside the per-id loop, so the adapter and totals update once
                // for each returned id.
                shouKuanQianShouAdapter.addData(dataDT1ArrayList1);
                JiSuan();
            }
        }

        // The scanned text is written into the field, which fires the watcher. A 14- or
        // 17-character result is matched and cleared, while any other length stays in the field.
        if (resultCode == RESULT_OK && intent_jii != null && requestCode == REQUEST_CODE_SCAN) {
            /**
             * 获取返回结果
             */
            String result = CameraScan.parseScanResult(intent_jii);
            tvContent.setText(result + "");
        }
    }

    //保存Intent的key
    public static final String KEY_TITLE = "key_title"; //标题
    public static final String KEY_IS_QR_CODE = "key_code"; //是否二维码
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";//是否连扫
    /**
     * Request code for the scanner launch, checked together with RESULT_OK and a non-null intent
     * before the result is read.
     */
    public static final int REQUEST_CODE_SCAN = 0x01;
}
