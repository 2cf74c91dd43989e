/*
 * Provides one form screen that creates, edits or deletes a shipping quote, choosing between a
 * vehicle kind (wuliuType 1) and a line kind (wuliuType 2). onCreate reads the launching Intent's
 * "type" extra; for edit mode it also reads the serialized list item, fills every field and keeps
 * its id. Save and edit both validate in onClick and then call addData, which posts every field to
 * one endpoint; delete calls delData. On a success code either request clears the locally cached
 * quote if its stored id matches, reports result 101 and closes the screen; wuliuType also
 * survives recreation through onSaveInstanceState.
 */
package com.example.udaochengpeiche.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.bean.AddOfferBean;
import com.example.udaochengpeiche.bean.DelOfferBean;
import com.example.udaochengpeiche.bean.MyOfferListBean;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

/**
 * description：新增报价、修改报价、删除报价
 */
public class XinZengBaoJiaActivity extends AppCompatActivity {

    /**
     * Spacer view at the top of the layout; onCreate sets its height to the status bar height so
     * content starts below the bar.
     */
    @BindView(R.id.views)
             View views;
    @BindView(R.id.iv_back)
             ImageView ivBack;
    @BindView(R.id.tv_title)
             TextView tvTitle;
    @BindView(R.id.rb_zhuanxian)
             RadioButton rbZhuanxian;
    @BindView(R.id.rb_che)
             RadioButton rbChe;
    @BindView(R.id.tv_cph)
             TextView tvCph;
    @BindView(R.id.ll_wuliu)
             LinearLayout llWuliu;
    @BindView(R.id.tv_baocun)
             TextView tvBaocun;
    @BindView(R.id.tv_wl)
             TextView tvWl;
    @BindView(R.id.ll_chepai)
             LinearLayout llChepai;
    @BindView(R.id.ll_gongsi)
             LinearLayout llGongsi;
    @BindView(R.id.ll_shouji)
             LinearLayout llShouji;
    @BindView(R.id.ll_shifa)
             LinearLayout llShifa;
    @BindView(R.id.ll_daoda)
             LinearLayout llDaoda;
    @BindView(R.id.ll_wangdian)
             LinearLayout llWangdian;
    @BindView(R.id.ll_danjia)
             LinearLayout llDanjia;
    @BindView(R.id.ll_qibu)
             LinearLayout llQibu;
    @BindView(R.id.ll_jiage1)
             LinearLayout llJiage1;
    @BindView(R.id.ll_jiage2)
             LinearLayout llJiage2;
    @BindView(R.id.ll_jiage3)
             LinearLayout llJiage3;
    @BindView(R.id.ll_jiage4)
             LinearLayout llJiage4;
    @BindView(R.id.ll_jiage5)
             LinearLayout llJiage5;
    @BindView(R.id.ll_jiage6)
             LinearLayout llJiage6;
    @BindView(R.id.ll_fang)
             LinearLayout llFang;
    @BindView(R.id.et_wuliu)
             EditText etWuliu;
    @BindView(R.id.et_gongsi)
             EditText etGongsi;
    @BindView(R.id.et_chepai)
             EditText etChepai;
    @BindView(R.id.et_shouji)
             EditText etShouji;
    @BindView(R.id.et_shifa)
             EditText etShifa;
    @BindView(R.id.et_daoda)
             EditText etDaoda;
    @BindView(R.id.et_wangdian)
             EditText etWangdian;
    @BindView(R.id.et_danjia)
             EditText etDanjia;
    @BindView(R.id.et_qibu)
             EditText etQibu;
    @BindView(R.id.et_jiage1)
             EditText etJiage1;
    @BindView(R.id.et_jiage2)
             EditText etJiage2;
    @BindView(R.id.et_jiage3)
             EditText etJiage3;
    @BindView(R.id.et_jiage4)
             EditText etJiage4;
    @BindView(R.id.et_jiage5)
             EditText etJiage5;
    @BindView(R.id.et_jiage6)
             EditText etJiage6;
    @BindView(R.id.et_fang)
             EditText etFang;
    @BindView(R.id.et_dizhi)
             EditText etDizhi;
    @BindView(R.id.tv_shanchu)
             TextView tvShanchu;
    @BindView(R.id.tv_xiugai)
             TextView tvXiugai;
    @BindView(R.id.et_jianjie)
             EditText etJianjie;

    /**
     * Status bar height in pixels, read once in onCreate; the spacer is resized only when it is
     * above zero.
     */
    int statusBarHeight;
    int wuliuType = 2;//1:车 2：专线
    /**
     * Id of the quote being edited; it stays empty in add mode, and addData sends it only when it
     * is non-empty, so the same call either creates or updates.
     */
    String id = "";
    /**
     * One loading dialog shared by addData and delData; each request configures and shows it, and
     * both the success and error callbacks dismiss it.
     */
    ZLoadingDialog dialog;
    /**
     * Item passed in under the "data" key in edit mode; it is assigned only on that path.
     */
    MyOfferListBean.DataDTO.DataDT1 dataDT1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must follow setContentView, because ButterKnife looks up the @BindView ids in
        // the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xin_zeng_bao_jia);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);//获取状态栏高度
        if (statusBarHeight > 0) {
            // Replaces the spacer's layout params with match-parent width and a fixed height equal
            // to the status bar, for example 72 px when the bar is 72 px tall.
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // Keyboard handling is turned off, and the status bar font is set to light while the
        // navigation bar takes the primary color.
        ImmersionBar.with(this)
                .keyboardEnable(false)  //解决软键盘与底部输入框冲突问题
                .statusBarDarkFont(false, 0.2f)//状态栏字体颜色
                .navigationBarColor(R.color.colorPrimary)
                .init();

        // Without extras the screen keeps its defaults: line kind, empty id, and the delete, edit
        // and save buttons as set by the layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String type = bundle.getString("type");
            // Type "1" means add mode, which shows only the save button; any other value means
            // edit mode, which shows delete and edit and hides save.
            if (type.equals("1")) {//新增
                tvShanchu.setVisibility(View.GONE);
                tvXiugai.setVisibility(View.GONE);
                tvBaocun.setVisibility(View.VISIBLE);
            } else {//修改
                tvShanchu.setVisibility(View.VISIBLE);
                tvXiugai.setVisibility(View.VISIBLE);
                tvBaocun.setVisibility(View.GONE);

                dataDT1  = (MyOfferListBean.DataDTO.DataDT1) bundle.getSerializable("data");
                // The item's type string picks the kind: "1" checks the vehicle button and shows
                // the plate label, and any other value falls back to the line kind.
                if (dataDT1.getType().equals("1")) {
                    wuliuType = 1;
                    rbChe.setChecked(true);
                    tvCph.setVisibility(View.VISIBLE);
                    tvWl.setVisibility(View.GONE);
                } else {//专线
                    wuliuType = 2;
                    rbZhuanxian.setChecked(true);
                    tvCph.setVisibility(View.GONE);
                    tvWl.setVisibility(View.VISIBLE);
                }
                // Keeping the item's id here lets addData update this quote instead of creating a
                // new one, and lets delData name it.
                id = dataDT1.getId();
                // Each getter's result is joined with an empty string so that setText always
                // receives a String, whatever type the getter returns.
                etWuliu.setText(dataDT1.getName() + "");
                etGongsi.setText(dataDT1.getGs_name() + "");
                etChepai.setText(dataDT1.getCph() + "");
                etShouji.setText(dataDT1.getSjh() + "");
                etShifa.setText(dataDT1.getSf() + "");
                etDaoda.setText(dataDT1.getDd() + "");
                etWangdian.setText(dataDT1.getDdwd() + "");
                etDanjia.setText(dataDT1.getGls() + "");
                etQibu.setText(dataDT1.getStartingPrice() + "");
                etJiage1.setText(dataDT1.getPrice_1() + "");
                etJiage2.setText(dataDT1.getPrice_2() + "");
                etJiage3.setText(dataDT1.getPrice_3() + "");
                etJiage4.setText(dataDT1.getPrice_4() + "");
                etJiage5.setText(dataDT1.getPrice_5() + "");
                etJiage6.setText(dataDT1.getPrice_6() + "");
                etFang.setText(dataDT1.getPrice_volume() + "");
                etJianjie.setText(dataDT1.getIntroduction() + "");
                etDizhi.setText(dataDT1.getDh_address() + "");
            }
        }
        // A recreated screen keeps the kind that its restored button shows.
        if (savedInstanceState != null) {
            // This runs after the bundle branch, so the saved kind overrides the kind read from
            // the item; calling onClick only sets wuliuType and swaps the two labels.
            onClick(savedInstanceState.getInt("wuliuType") == 1 ? rbChe : rbZhuanxian);
        }
    }

    /**
     * ButterKnife routes clicks on these six views here, and onCreate also calls it directly with
     * one of the radio buttons.
     */
    @OnClick({R.id.iv_back, R.id.rb_zhuanxian, R.id.rb_che, R.id.tv_baocun,R.id.tv_xiugai,R.id.tv_shanchu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //返回键
                finish();
                break;
            case R.id.rb_zhuanxian:
                // Switching to the line kind shows the logistics name label and hides the plate
                // label, so the field being validated matches the label shown.
                wuliuType = 2;
                tvCph.setVisibility(View.GONE);
                tvWl.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_che:
                // The vehicle kind shows the plate label instead; text typed under the other kind
                // stays in place and is sent as well.
                wuliuType = 1;
                tvCph.setVisibility(View.VISIBLE);
                tvWl.setVisibility(View.GONE);
                break;
            // Save and edit share one path through fall-through, because addData decides between
            // create and update only from whether id is empty.
            case R.id.tv_baocun://新增报价
            case R.id.tv_xiugai://修改报价
                // Start and arrival are required in both kinds; each check shows a toast and
                // returns before any request is sent.
                if(TextUtils.isEmpty(etShifa.getText())){
                    ToastUtils.showShortToast(XinZengBaoJiaActivity.this,"请输入始发位置");
                    return;
                }
                if(TextUtils.isEmpty(etDaoda.getText())){
                    ToastUtils.showShortToast(XinZengBaoJiaActivity.this,"请输入到达位置");
                    return;
                }
                // The name is required only for the line kind and the plate only for the vehicle
                // kind; for example, with wuliuType 1 and an empty plate the toast appears and
                // nothing is sent.
                if (wuliuType == 2 && TextUtils.isEmpty(etWuliu.getText())){
                    ToastUtils.showShortToast(XinZengBaoJiaActivity.this,"物流名称不能为空");
                    return;
                } else if (wuliuType == 1 && TextUtils.isEmpty(etChepai.getText())){
                    ToastUtils.showShortToast(XinZengBaoJiaActivity.this,"车牌号不能为空");
                    return;
                }

                // The request is made only when UtilBox.isFastClick() returns false; otherwise the
                // click is ignored without a message.
                if(!UtilBox.isFastClick()){
                    addData(id);
                }
                break;
            // The delete button is visible only in edit mode, where id was taken from the passed
            // item.
            case R.id.tv_shanchu://删除报价
                if(!UtilBox.isFastClick()){
                    delData(id);
                }
                break;
        }
    }

    //新增报价
    private void addData(String id) {
        // Shows the shared loading dialog before the request starts;
        // setCanceledOnTouchOutside(false) means a touch outside it does not close it while the
        // request runs.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        // Builds the form body for both create and update, one key per field the server reads.
        HttpParams params = new HttpParams();
        // The id key is left out entirely for a new quote rather than being sent empty.
        if(!TextUtils.isEmpty(id)){
            params.put("id", id);
        }
        // Text fields are sent as typed, and optional ones may be empty strings; only the fields
        // checked in onClick are guaranteed to be non-empty.
        params.put("sf", etShifa.getText().toString());
        params.put("dd", etDaoda.getText().toString());
        params.put("ddwd", etWangdian.getText().toString());
        params.put("cph", etChepai.getText().toString());
        params.put("gs_name", etGongsi.getText().toString());
        params.put("sjh", etShouji.getText().toString());
        params.put("gls", etDanjia.getText().toString());
        // The owner is the user id cached in shared preferences under MyUrl.userId.
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        // These three values are constants that this screen always sends, whatever the form holds.
        params.put("price_ton", "0");
        params.put("price_volume", etFang.getText().toString());
        // The current kind, 1 or 2, is sent as a string.
        params.put("type", wuliuType + "");//1:车 2：专线
        params.put("startingPrice", etQibu.getText().toString());
        params.put("startinggls", "20");
        params.put("ys_type", "2");
        params.put("price_1", etJiage1.getText().toString());
        params.put("price_2", etJiage2.getText().toString());
        params.put("price_3", etJiage3.getText().toString());
        params.put("price_4", etJiage4.getText().toString());
        params.put("price_5", etJiage5.getText().toString());
        params.put("price_6", etJiage6.getText().toString());
        params.put("introduction", etJianjie.getText().toString());
        params.put("name", etWuliu.getText().toString());
        params.put("dh_address", etDizhi.getText().toString());

        // Create and update go to the same MyUrl.wdbj endpoint; the callbacks below handle the
        // reply.
        OkGoUtils.normalRequest(MyUrl.wdbj, this, params,
                new onNormalRequestListener() {
                    @Override
                    public void onUploadProgress(Progress progress) {
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("ssssss", "报价成功" + response.body());
                        // The body is parsed as an AddOfferBean, and a code of 1 counts as
                        // success.
                        AddOfferBean addOfferBean = new Gson().fromJson(response.body(), AddOfferBean.class);
                        if (addOfferBean.getCode() == 1) {

                            // The cached copy of a quote is cleared only when its stored wuliuId
                            // equals the id just submitted, so a cache that belongs to another
                            // quote is left alone.
                            if(SharedPreferenceUtil.getStringData(MyUrl.wuliuId).equals(id)){//清空本地数据
                                SharedPreferenceUtil.SaveData(MyUrl.wuliuId,"");
                                SharedPreferenceUtil.SaveData(MyUrl.user_id,"");
                                SharedPreferenceUtil.SaveData(MyUrl.shifa,"");
                                SharedPreferenceUtil.SaveData(MyUrl.daoda,"");
                                SharedPreferenceUtil.SaveData(MyUrl.ddwd,"");
                                SharedPreferenceUtil.SaveData(MyUrl.name,"");
                                SharedPreferenceUtil.SaveData(MyUrl.chePai,"");
                                SharedPreferenceUtil.SaveData(MyUrl.shouJi,"");
                                SharedPreferenceUtil.SaveData(MyUrl.gls,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_ton,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_volume,"");
                                SharedPreferenceUtil.SaveData(MyUrl.wuliuType,"");
                                SharedPreferenceUtil.SaveData(MyUrl.startingPrice,"");
                                SharedPreferenceUtil.SaveData(MyUrl.startinggls,"");
                                SharedPreferenceUtil.SaveData(MyUrl.ys_type,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_1,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_2,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_3,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_4,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_5,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_6,"");
                                SharedPreferenceUtil.SaveData(MyUrl.introduction,"");
                                // Freight is reset to "0" instead of an empty string, unlike the
                                // other cached keys.
                                SharedPreferenceUtil.SaveData(MyUrl.yunFei,"0");//运费
                                SharedPreferenceUtil.SaveData(MyUrl.gongsi, "");//公司名称
                                SharedPreferenceUtil.SaveData(MyUrl.daohuo, "");//到货地址
                            }
                            ToastUtils.showShortToast(XinZengBaoJiaActivity.this, addOfferBean.getMsg());
                            // Result code 101 tells the launching screen that a quote changed, and
                            // the screen then closes.
                            setResult(101);
                            finish();
                        } else {
                            // Any other code keeps the form open with the server's message so the
                            // user can correct it and submit again.
                            ToastUtils.showShortToast(XinZengBaoJiaActivity.this, addOfferBean.getMsg());
                        }
                        // The dialog is dismissed on both branches, after finish() has been
                        // requested on the success branch.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport error is only logged and the dialog closed; the user sees no
                        // toast and the form stays as it was.
                        LogUtils.d("ssssss", "报价失败" + response.body());
                        dialog.dismiss();
                    }
                });
    }

    //删除报价
    private void delData(String id) {
        // Uses the same dialog setup as addData before the delete request is sent.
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
        // The only parameter is the quote id, taken from the item in edit mode.
        params.put("id", id);

        // Deletion posts to the separate MyUrl.wdbjsc endpoint; the reply is handled the same way
        // as in addData.
        OkGoUtils.normalRequest(MyUrl.wdbjsc, this, params,
                new onNormalRequestListener() {
                    @Override
                    public void onUploadProgress(Progress progress) {
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("ssssss", "删除报价成功" + response.body());
                        // A code of 1 in the parsed DelOfferBean counts as success.
                        DelOfferBean delOfferBean = new Gson().fromJson(response.body(), DelOfferBean.class);
                        if (delOfferBean.getCode() == 1) {
                            // The same cache clearing as in addData, applied when the deleted
                            // quote is the cached one.
                            if(SharedPreferenceUtil.getStringData(MyUrl.wuliuId).equals(id)){//清空本地数据
                                SharedPreferenceUtil.SaveData(MyUrl.wuliuId,"");
                                SharedPreferenceUtil.SaveData(MyUrl.user_id,"");
                                SharedPreferenceUtil.SaveData(MyUrl.shifa,"");
                                SharedPreferenceUtil.SaveData(MyUrl.daoda,"");
                                SharedPreferenceUtil.SaveData(MyUrl.ddwd,"");
                                SharedPreferenceUtil.SaveData(MyUrl.name,"");
                                SharedPreferenceUtil.SaveData(MyUrl.chePai,"");
                                SharedPreferenceUtil.SaveData(MyUrl.shouJi,"");
                                SharedPreferenceUtil.SaveData(MyUrl.gls,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_ton,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_volume,"");
                                SharedPreferenceUtil.SaveData(MyUrl.wuliuType,"");
                                SharedPreferenceUtil.SaveData(MyUrl.startingPrice,"");
                                SharedPreferenceUtil.SaveData(MyUrl.startinggls,"");
                                SharedPreferenceUtil.SaveData(MyUrl.ys_type,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_1,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_2,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_3,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_4,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_5,"");
                                SharedPreferenceUtil.SaveData(MyUrl.price_6,"");
                                SharedPreferenceUtil.SaveData(MyUrl.introduction,"");
                                SharedPreferenceUtil.SaveData(MyUrl.yunFei,"0");//运费
                                SharedPreferenceUtil.SaveData(MyUrl.gongsi, "");//公司名称
                                SharedPreferenceUtil.SaveData(MyUrl.daohuo, "");//到货地址
                            }
                            ToastUtils.showShortToast(XinZengBaoJiaActivity.this, delOfferBean.getMsg());
                            // Deletion also reports 101, so the launching screen gets the same
                            // result code after a change or a removal.
                            setResult(101);
                            finish();
                        } else {
                            // On failure the server's message is shown and the screen stays open.
                            ToastUtils.showShortToast(XinZengBaoJiaActivity.this, delOfferBean.getMsg());
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors are logged and the dialog closed, with no message for the user.
                        LogUtils.d("ssssss", "删除报价失败" + response.body());
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the chosen kind is saved here, and onCreate reads it back to restore the matching
        // labels.
        outState.putInt("wuliuType", wuliuType);
    }
}
