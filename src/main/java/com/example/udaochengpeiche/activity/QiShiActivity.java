/*
 * Runs a form screen for entering a logistics name, a person's name, phone, ID number, three
 * addresses and an optional owning logistics entry, and submits it to the server as a record of
 * type "3". onCreate reads the stored authentication type and car type; for types "2" to "4" with
 * car type "3" it shows a success badge and calls getDetail to prefill the form from the server.
 * The three address fields and the owning entry are filled through child activities whose results
 * come back in onActivityResult, matched by request code. The confirm button validates the fields,
 * then calls upData for type "1" or editData for types "2" to "4". mec_id, mec_g_name and
 * stringList are shared between detail loading, clearing and both submissions. On a success code,
 * either submission posts FinishMsg and RenZhengMsg("3") on the EventBus and closes the screen.
 */
package com.example.udaochengpeiche.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.AddCarBean;
import com.example.udaochengpeiche.bean.CarDetailBean;
import com.example.udaochengpeiche.bean.EditCarBean;
import com.example.udaochengpeiche.busmsg.FinishMsg;
import com.example.udaochengpeiche.busmsg.RenZhengMsg;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.SoftHideKeyBoardUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QiShiActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_guishu_wuliu)
    TextView tvGuishuWuliu;
    @BindView(R.id.iv_renzheng)
    ImageView ivRenzheng;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Spacer view at the top of the layout; onCreate sets its height to the status bar height so
     * the content starts below the status bar.
     */
    @BindView(R.id.views)
    View views;
    /**
     * Read once in onCreate and used only to size the spacer.
     */
    int statusBarHeight;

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


    @BindView(R.id.tv_changtu)
    TextView tvChangtu;
    @BindView(R.id.tv_duantu)
    TextView tvDuantu;
    @BindView(R.id.iv_shangquan)
    ImageView ivShangquan;
    @BindView(R.id.iv_fahuo)
    ImageView ivFahuo;
    @BindView(R.id.iv_shouhuo)
    ImageView ivShouhuo;
    @BindView(R.id.iv_queren)
    ImageView ivQueren;
    /**
     * A single loading dialog shared by getDetail, upData and editData; each one sets its builder
     * options and shows it, and dismisses it in both the success and the error callback.
     */
    ZLoadingDialog dialog;
    /**
     * Holds the id of the owning logistics entry; it is set by the picker result or by getDetail,
     * reset to "" by the clear icon, and sent unchanged by both submissions.
     */
    String mec_id;
    String mec_g_name;
    /**
     * Names that only getDetail fills, by appending; each submission serializes the list with
     * Gson, so with no detail loaded it sends "[]".
     */
    List<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qi_shi);
        // Must run after setContentView, because the views it binds exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
        // The dialog is created here so that getDetail, which may run later in this method,
        // already has it.
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // A height of zero or less leaves the spacer at the height given in the layout.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // Type "1" hides the badge and leaves the form empty for a new entry. Types "2", "3" and
        // "4" act the same: with car type "3" the badge shows the success image and getDetail
        // loads the saved data, and with any other car type the badge is hidden. Example: type "4"
        // with car type "3" shows the badge and starts the detail request. Any other value matches
        // no branch, so the badge keeps its layout visibility and nothing is loaded.
        if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("1")){
            ivRenzheng.setVisibility(View.GONE);
        }else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("2")){
            if (SharedPreferenceUtil.getStringData(MyUrl.carType).equals("3")){
                ivRenzheng.setImageResource(R.mipmap.chenggong);
                ivRenzheng.setVisibility(View.VISIBLE);
                getDetail();
            }else {
                ivRenzheng.setVisibility(View.GONE);
            }
        }else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("3")){
            if (SharedPreferenceUtil.getStringData(MyUrl.carType).equals("3")){
                ivRenzheng.setImageResource(R.mipmap.chenggong);
                ivRenzheng.setVisibility(View.VISIBLE);
                getDetail();
            }else {
                ivRenzheng.setVisibility(View.GONE);
            }
        }else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("4")){
            if (SharedPreferenceUtil.getStringData(MyUrl.carType).equals("3")){
                ivRenzheng.setImageResource(R.mipmap.chenggong);
                ivRenzheng.setVisibility(View.VISIBLE);
                getDetail();
            }else {
                ivRenzheng.setVisibility(View.GONE);
            }
        }
    }


    /**
     * One handler serves all nine bound ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_guishu_wuliu, R.id.tv_changtu, R.id.tv_duantu, R.id.iv_shangquan,
            R.id.iv_fahuo, R.id.iv_shouhuo, R.id.iv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Clearing stores "" rather than null, so the next submission sends empty mec_id and
            // mec_g_name values; the clear icon is hidden until a new selection is made.
            case R.id.iv_clear:
                mec_id="";
                mec_g_name="";
                tvGuishuWuliu.setText("");
                ivClear.setVisibility(View.GONE);
                break;
            case R.id.tv_guishu_wuliu:
                // Request code 10086 is paired with result code 10085 in onActivityResult; any
                // other result leaves the current selection as it is.
                startActivityForResult(new Intent(this,GuiShuWuLiuActivity.class),10086);
                break;
            // This screen is finished after the other form starts, so going back from that form
            // does not return here.
            case R.id.tv_changtu:
                startActivity(new Intent(QiShiActivity.this, ChangTuActivity.class));
                finish();
                break;
            case R.id.tv_duantu:
                startActivity(new Intent(QiShiActivity.this, DuanTuActivity.class));
                finish();
                break;
            // The three address buttons open the same picker; only the request codes 12341, 12342
            // and 12343 tell onActivityResult which field to fill.
            case R.id.iv_shangquan:
                Intent intent = new Intent(QiShiActivity.this, ChooseAddressActivity.class);
                startActivityForResult(intent, 12341);
                break;
            case R.id.iv_fahuo:
                Intent intent1 = new Intent(QiShiActivity.this, ChooseAddressActivity.class);
                startActivityForResult(intent1, 12342);
                break;
            case R.id.iv_shouhuo:
                Intent intent2 = new Intent(QiShiActivity.this, ChooseAddressActivity.class);
                startActivityForResult(intent2, 12343);
                break;
            case R.id.iv_queren:
                // The checks run in this order and stop at the first empty field, so only one
                // toast shows per tap; the addresses and the owning entry are optional.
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
                // Submission goes ahead only when UtilBox.isFastClick() returns false, so a tap
                // that it flags is dropped without any message.
                if (!UtilBox.isFastClick()) {
                    // Type "1" creates a new record and types "2" to "4" edit the saved one; with
                    // any other type the tap does nothing.
                    if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("1")) {
                        upData();
                    }else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("2")) {
                        editData();
                    }else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("3")) {
                        editData();
                    }else if (SharedPreferenceUtil.getStringData(MyUrl.userAuthenticationType).equals("4")) {
                        editData();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker returns result code 2 with an "address" extra; each request code writes to its
        // own field. Any other result code, such as backing out of the picker, leaves all fields
        // unchanged.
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
        // Stores both the id and the display name, so that a later submission sends the selected
        // entry, and shows the clear icon.
        if (requestCode==10086 && resultCode==10085){
            mec_id=data.getExtras().getString("mec_id");
            mec_g_name=data.getExtras().getString("mec_g_name");
            tvGuishuWuliu.setText(mec_g_name);
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a new record to MyUrl.bcwlcxx. It repeats the four field checks, so it still refuses
     * empty input when called without going through onClick.
     */
    private void upData() {

        if (TextUtils.isEmpty(etMingcheng.getText())){
            ToastUtils.showShortToast(this,"请填写物流名称");
            return;
        }
        if (TextUtils.isEmpty(etXingming.getText())){
            ToastUtils.showShortToast(this,"请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(etDianhua.getText())){
            ToastUtils.showShortToast(this,"请填写电话号码");
            return;
        }
        if (TextUtils.isEmpty(etShenfenzheng.getText())){
            ToastUtils.showShortToast(this,"请填写身份证号");
            return;
        }

        // Because outside touches cannot cancel the dialog, it closes only in the request
        // callbacks below.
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
        // The user id comes from shared preferences; the server gets whatever value is stored
        // there.
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        params.put("xm", etXingming.getText().toString().trim(), new boolean[0]);
        params.put("sjh", etDianhua.getText().toString().trim(), new boolean[0]);
        // Fields that this form does not collect, such as the image and vehicle fields, are sent
        // as empty strings, and type is always "3".
        params.put("jjlxr", "", new boolean[0]);
        params.put("jjlxrdh", "", new boolean[0]);
        params.put("sfzh", etShenfenzheng.getText().toString().trim(), new boolean[0]);
        params.put("cph", "", new boolean[0]);
        params.put("cyzgzh", "", new boolean[0]);
        // dhxxdz comes from the etShouhuo field and shxxdz from the etFahuo field; getDetail reads
        // them back with the same pairing.
        params.put("dhxxdz", etShouhuo.getText().toString().trim(), new boolean[0]);
        params.put("shxxdz", etFahuo.getText().toString().trim(), new boolean[0]);
        params.put("business", etShangquan.getText().toString().trim(), new boolean[0]);
        params.put("cx", "", new boolean[0]);
        params.put("cc", "", new boolean[0]);
        params.put("zz", "", new boolean[0]);
        params.put("climages", "", new boolean[0]);
        params.put("sfzimages", "", new boolean[0]);
        params.put("sfzfmimages", "", new boolean[0]);
        params.put("jszimages", "", new boolean[0]);
        params.put("jszfmimages", "", new boolean[0]);
        params.put("xcbimages", "", new boolean[0]);
        params.put("xcbfmimages", "", new boolean[0]);
        params.put("type", "3", new boolean[0]);
        // The logistics name is sent as typed, without the trim that the other text fields get.
        params.put("wlmc", etMingcheng.getText().toString(), new boolean[0]);
        params.put("mec_id", mec_id, new boolean[0]);
        params.put("mec_g_name", mec_g_name, new boolean[0]);
        // Example: a list holding "A" and "B" is sent as the JSON array ["A","B"].
        params.put("dd_names", new Gson().toJson(stringList), new boolean[0]);

        OkGoUtils.normalRequest(MyUrl.bcwlcxx,this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","骑士成功"+response.body());
                // Code 1 shows the server's message, posts both EventBus messages and finishes.
                // Any other code shows only the message and keeps the form open so the user can
                // retry.
                AddCarBean addCarBean = new Gson().fromJson(response.body(), AddCarBean.class);
                if (addCarBean.getCode()==1){
                    ToastUtils.showShortToast(QiShiActivity.this,addCarBean.getMsg());
                    EventBus.getDefault().post(new FinishMsg(""));
                    EventBus.getDefault().post(new RenZhengMsg("3"));
                    finish();

                }else {
                    ToastUtils.showShortToast(QiShiActivity.this,addCarBean.getMsg());
                }
                // Runs after finish() too, because finish only schedules the close, so the dialog
                // is closed in both branches.
                dialog.dismiss();
            }

            // On a transport error the response is only logged, and the user sees no message once
            // the dialog closes.
            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","骑士失败"+response.body());
                dialog.dismiss();
            }
        });

    }

    /**
     * Updates the saved record through MyUrl.wlcxx_xg. The checks and parameters match upData
     * except for the added id, and the reply is parsed as EditCarBean.
     */
    private void editData() {
        if (TextUtils.isEmpty(etMingcheng.getText())){
            ToastUtils.showShortToast(this,"请填写物流名称");
            return;
        }
        if (TextUtils.isEmpty(etXingming.getText())){
            ToastUtils.showShortToast(this,"请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(etDianhua.getText())){
            ToastUtils.showShortToast(this,"请填写电话号码");
            return;
        }
        if (TextUtils.isEmpty(etShenfenzheng.getText())){
            ToastUtils.showShortToast(this,"请填写身份证号");
            return;
        }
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
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        // The record id is the same stored vehicle_id that getDetail uses to load the data.
        params.put("id", SharedPreferenceUtil.getStringData(MyUrl.vehicle_id), new boolean[0]);
        params.put("xm", etXingming.getText().toString().trim(), new boolean[0]);
        params.put("sjh", etDianhua.getText().toString().trim(), new boolean[0]);
        params.put("jjlxr", "", new boolean[0]);
        params.put("jjlxrdh", "", new boolean[0]);
        params.put("sfzh", etShenfenzheng.getText().toString().trim(), new boolean[0]);
        params.put("cph", "", new boolean[0]);
        params.put("cyzgzh", "", new boolean[0]);
        params.put("dhxxdz", etShouhuo.getText().toString().trim(), new boolean[0]);
        params.put("shxxdz", etFahuo.getText().toString().trim(), new boolean[0]);
        params.put("business", etShangquan.getText().toString().trim(), new boolean[0]);
        params.put("cx", "", new boolean[0]);
        params.put("cc", "", new boolean[0]);
        params.put("zz", "", new boolean[0]);
        params.put("climages", "", new boolean[0]);
        params.put("sfzimages", "", new boolean[0]);
        params.put("sfzfmimages", "", new boolean[0]);
        params.put("jszimages", "", new boolean[0]);
        params.put("jszfmimages", "", new boolean[0]);
        params.put("xcbimages", "", new boolean[0]);
        params.put("xcbfmimages", "", new boolean[0]);
        params.put("type", "3", new boolean[0]);
        params.put("wlmc", etMingcheng.getText().toString(), new boolean[0]);
        params.put("mec_id", mec_id, new boolean[0]);
        params.put("mec_g_name", mec_g_name, new boolean[0]);
        params.put("dd_names", new Gson().toJson(stringList), new boolean[0]);

        // The success and error handling matches upData, including the two EventBus posts, so
        // listeners cannot tell a create from an edit.
        OkGoUtils.normalRequest(MyUrl.wlcxx_xg,this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","编辑速派骑士成功"+response.body());
                EditCarBean editCarBean = new Gson().fromJson(response.body(), EditCarBean.class);
                if (editCarBean.getCode()==1){
                    ToastUtils.showShortToast(QiShiActivity.this,editCarBean.getMsg());
                    EventBus.getDefault().post(new FinishMsg(""));
                    EventBus.getDefault().post(new RenZhengMsg("3"));
                    finish();

                }else {
                    ToastUtils.showShortToast(QiShiActivity.this,editCarBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss","编辑速派骑士失败"+response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the saved record by vehicle_id from MyUrl.wlcxx_xq and copies its values into the
     * form and the shared fields; it is called only from onCreate.
     */
    private void getDetail(){
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id",SharedPreferenceUtil.getStringData(MyUrl.vehicle_id),new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.wlcxx_xq, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","车辆详情成功"+response.body());
                CarDetailBean carDetailBean = new Gson().fromJson(response.body(), CarDetailBean.class);
                // Any code other than 1 leaves the form empty and the shared fields unset, and
                // only the dialog is dismissed.
                if (carDetailBean.getCode()==1){
                    tvGuishuWuliu.setText(UtilBox.textOf(carDetailBean.getData().getMec_g_name()));
                    // A null name becomes an empty string, so the clear icon shows only when the
                    // server sent a name.
                    mec_g_name=UtilBox.textOf(carDetailBean.getData().getMec_g_name());
                    // Same conversion as the name: a missing id becomes an empty string, the same
                    // value a clear sends as mec_id.
                    mec_id=UtilBox.textOf(carDetailBean.getData().getMec_id());
                    if (!TextUtils.isEmpty(mec_g_name)){
                        ivClear.setVisibility(View.VISIBLE);
                    }
                    // The names are appended to stringList, not put in its place, and every later
                    // submission sends them back unchanged.
                    stringList.addAll(carDetailBean.getData().getDd_names());
                    // Each field is passed through UtilBox.textOf before it is shown; etFahuo gets
                    // shxxdz and etShouhuo gets dhxxdz, the same pairing the submissions use.
                    etXingming.setText(UtilBox.textOf(carDetailBean.getData().getXm()));
                    etDianhua.setText(UtilBox.textOf(carDetailBean.getData().getSjh()));
                    etShenfenzheng.setText(UtilBox.textOf(carDetailBean.getData().getSfzh()));
                    etShangquan.setText(UtilBox.textOf(carDetailBean.getData().getBusiness()));
                    etFahuo.setText(UtilBox.textOf(carDetailBean.getData().getShxxdz()));
                    etShouhuo.setText(UtilBox.textOf(carDetailBean.getData().getDhxxdz()));
                    etMingcheng.setText(UtilBox.textOf(carDetailBean.getData().getWlmc()));
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // A failed load is only logged; the form stays empty and can still be filled in by
                // hand and submitted.
                LogUtils.d("ssssss","车辆详情失败"+response.body());
                dialog.dismiss();
            }
        });
    }
}
