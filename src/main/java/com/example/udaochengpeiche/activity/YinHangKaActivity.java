/*
 * Manages the user's bank cards: a RecyclerView lists them, and a bottom sheet form adds or edits
 * one. getData loads the list into dataDTOList, the same list instance the adapter holds, so
 * refilling it in place redraws the rows. Every write (add, edit, delete, set default) goes
 * through tiJiao. tiJiao shows the loading dialog, posts the shared user_id, mec_id and lx plus
 * whichever fields the caller passes, and calls getData again when the server answers code 1. Row
 * taps come back from the adapter through OnItem with a type code.
 */
package com.example.udaochengpeiche.activity;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.YinHangKaAdapter;
import com.example.udaochengpeiche.bean.SucessBean;
import com.example.udaochengpeiche.bean.YinHangKaBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.views.MyLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡：列表（bank_lists）、添加（bank_add）、编辑（bank_edit）、删除（bank_delete）、设为默认（setingDefault）。
 * 默认卡是提现和退还保证金的到账卡。
 */
public class YinHangKaActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_tianjia)
    ImageView ivTianjia;
    @BindView(R.id.recl)
    RecyclerView recl;
    int statusBarHeight;
    /**
     * A single loading dialog reused by every tiJiao call; it is shown on submit and closed in
     * both onSuccess and onError.
     */
    ZLoadingDialog dialog;
    YinHangKaAdapter yinHangKaAdapter;
    /**
     * The one list handed to the adapter. getData clears and refills this instance and never
     * replaces it, so the adapter's reference stays current.
     */
    List<YinHangKaBean.DataDTO> dataDTOList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_hang_ka);
        ButterKnife.bind(this);
        // Created once here, before any tiJiao can run, because tiJiao only configures and shows
        // it.
        dialog = new ZLoadingDialog(this);

        statusBarHeight = UtilBox.getStatusBarHeight(this);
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

        yinHangKaAdapter = new YinHangKaAdapter(this, dataDTOList);
        recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(yinHangKaAdapter);
        // Type codes sent by the adapter: 1 makes the card the default, 2 opens the edit form, 3
        // deletes the card; any other value is ignored.
        yinHangKaAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (type == 1) {//设为默认
                    // Nothing is sent when is_default is already "1", so tapping the current
                    // default card does nothing. The check compares against the string "1", so any
                    // other value, including null, counts as not default.
                    if (!"1".equals(dataDTOList.get(position).getIs_default()) && !UtilBox.isFastClick()) {
                        tiJiao(MyUrl.setingDefault, dataDTOList.get(position).getId(), null, null, null);
                    }
                } else if (type == 2) {//编辑
                    kaDialog(dataDTOList.get(position));
                } else if (type == 3) {//删除
                    // A delete sends only the card id with the shared params; no confirmation is
                    // asked before the request.
                    if (!UtilBox.isFastClick()) {
                        tiJiao(MyUrl.bank_delete, dataDTOList.get(position).getId(), null, null, null);
                    }
                }
            }
        });

        // The first load starts after the adapter is attached, so the rows appear in place once
        // the response arrives.
        getData();
    }

    @OnClick({R.id.iv_back, R.id.iv_tianjia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_tianjia:
                // Passing null puts kaDialog in add mode: the fields start empty and confirming
                // calls bank_add.
                kaDialog(null);
                break;
        }
    }

    private void getData() {
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        // lx is fixed at "2" both here and in tiJiao, so the list and all writes use the same
        // value.
        params.put("lx", "2");
        OkGoUtils.normalRequest(MyUrl.bank_lists, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "银行卡列表成功" + response.body());
                YinHangKaBean yinHangKaBean = new Gson().fromJson(response.body(), YinHangKaBean.class);
                // Only code 1 replaces the rows; any other code leaves the cards already on screen
                // unchanged.
                if (yinHangKaBean.getCode() == 1) {
                    // Clearing before addAll makes every load a full replacement, so a card
                    // removed on the server drops out of the list and is not duplicated.
                    dataDTOList.clear();
                    dataDTOList.addAll(yinHangKaBean.getData());
                    yinHangKaAdapter.addData(dataDTOList);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failure is only logged; the list keeps its previous contents and the user sees
                // no message.
                LogUtils.d("ssssss", "银行卡列表失败" + response.body());
            }
        });
    }

    /**
     * 添加（dataDTO 为 null）或编辑一张银行卡
     */
    private void kaDialog(YinHangKaBean.DataDTO dataDTO) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.yinhangka_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        EditText et_name = view1.findViewById(R.id.et_name);
        EditText et_bank_name = view1.findViewById(R.id.et_bank_name);
        EditText et_bank_card = view1.findViewById(R.id.et_bank_card);
        TextView tv_quding = view1.findViewById(R.id.tv_quding);
        // In edit mode the three fields are filled with the card's current values so the user
        // changes only what differs.
        if (dataDTO != null) {
            et_name.setText(dataDTO.getName() + "");
            et_bank_name.setText(dataDTO.getBank_name() + "");
            et_bank_card.setText(dataDTO.getBank_card() + "");
        }
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        tv_quding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in the order name, bank, card number and stop at the first empty
                // field with its own toast, leaving the sheet open. Only emptiness is checked, not
                // format or length.
                if (TextUtils.isEmpty(et_name.getText())) {
                    ToastUtils.showShortToast(YinHangKaActivity.this, "请输入持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_bank_name.getText())) {
                    ToastUtils.showShortToast(YinHangKaActivity.this, "请输入开户银行");
                    return;
                }
                if (TextUtils.isEmpty(et_bank_card.getText())) {
                    ToastUtils.showShortToast(YinHangKaActivity.this, "请输入银行卡号");
                    return;
                }
                bottomSheetDialog.dismiss();
                if (!UtilBox.isFastClick()) {
                    // A null dataDTO means add, so no id is sent; an edit sends the existing card
                    // id so the server updates that card rather than creating one.
                    if (dataDTO == null) {
                        tiJiao(MyUrl.bank_add, null, et_name.getText().toString().trim(), et_bank_name.getText().toString().trim(), et_bank_card.getText().toString().trim());
                    } else {
                        tiJiao(MyUrl.bank_edit, dataDTO.getId(), et_name.getText().toString().trim(), et_bank_name.getText().toString().trim(), et_bank_card.getText().toString().trim());
                    }
                }
            }
        });
    }

    /**
     * 添加、编辑、删除、设为默认共用：成功后重新取列表
     */
    private void tiJiao(String url, String id, String name, String bank_name, String bank_card) {
        // Each call applies the same builder settings again before show. Touching outside does not
        // cancel, so the dialog stays until a callback closes it.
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
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "2");
        // id and name decide which fields are sent. Delete and set default pass only an id; add
        // passes only the card fields; edit passes both.
        if (id != null) {
            params.put("id", id);
        }
        // bank_name and bank_card are added only when name is non-null, so callers pass all three
        // together or none of them.
        if (name != null) {
            params.put("name", name);
            params.put("bank_name", bank_name);
            params.put("bank_card", bank_card);
        }
        OkGoUtils.normalRequest(url, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "银行卡提交成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                // The server's msg is toasted whatever the code, so a refusal also shows its
                // reason.
                ToastUtils.showShortToast(YinHangKaActivity.this, sucessBean.getMsg());
                if (sucessBean.getCode() == 1) {
                    // A successful write reloads the list so the rows reflect the change, for
                    // example a different card marked as default.
                    getData();
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "银行卡提交失败" + response.body());
                // Closing here as well as in onSuccess means the loading dialog goes away on
                // either outcome.
                dialog.dismiss();
            }
        });
    }
}
