/*
 * Shows the waybills of one delivery record and lets the user copy a waybill number or open the
 * sign-and-collect screen for a waybill not yet signed. onCreate reads the record fields from the
 * intent extras, fills the header, builds the adapter on the shared dataDT1List and loads the list
 * through getData. getData posts apply_id as "id" and refills dataDT1List in place. The same list
 * object is held by the adapter and handed to the sign screen. A FreshMsg event or a 1001 result
 * reloads the list, and the EventBus registration made in onCreate is released in onDestroy.
 */
package com.example.udaochengpeiche.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.example.udaochengpeiche.adapter.PaiSongJieSuanAdapter;
import com.example.udaochengpeiche.bean.PaiSongJieSuanBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 派送结算：一条派送记录（apply_id）下的运单。type "1"（未完成）时点未签收的运单进入签收收款，
 * 签收后（FreshMsg 或结果 1001）重新加载。
 */
public class PaiSongJieSuanActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_chepai)
    TextView tvChepai;
    @BindView(R.id.tv_guchefei)
    TextView tvGuchefei;
    @BindView(R.id.recl)
    RecyclerView recl;
    int statusBarHeight;
    ZLoadingDialog dialog;
    String apply_id, chepai, guchefei, name, phone, type;
    /**
     * One list instance serves the whole screen. getData clears and refills it rather than
     * replacing it, so the adapter built in onCreate and the "data" extra passed to the sign
     * screen both see the same object.
     */
    ArrayList<PaiSongJieSuanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    PaiSongJieSuanAdapter paiSongJieSuanAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_song_jie_suan);
        // Binding must come before any use of the views below, including the status bar spacer and
        // the header TextViews.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer view is set to exactly the status bar height so the header sits below the
        // bar. When the measured height is 0 or less, the layout's own height is kept.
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
        Bundle bundle = getIntent().getExtras();
        // Adapter setup, the click handler and the first load all happen only when extras exist.
        // type is passed to the adapter and also decides which taps open the sign screen.
        if (bundle != null) {
            apply_id = bundle.getString("apply_id");
            chepai = bundle.getString("chepai");
            guchefei = bundle.getString("guchefei");
            name = bundle.getString("name");
            phone = bundle.getString("phone");
            type = bundle.getString("type");
            tvName.setText(name);
            tvPhone.setText(phone);
            tvChepai.setText(chepai);
            tvGuchefei.setText(UtilBox.removeZero2(guchefei));
            paiSongJieSuanAdapter = new PaiSongJieSuanAdapter(this, dataDT1List, type);
            recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recl.setAdapter(paiSongJieSuanAdapter);
            paiSongJieSuanAdapter.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int position, int t) {
                    // t tells which control in the row was tapped: 1 copies the number and 4
                    // starts signing. Any other value falls through and does nothing.
                    switch (t) {
                        case 1://复制运单号
                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("Name", dataDT1List.get(position).getWay_number() + ""));
                            ToastUtils.showShortToast(PaiSongJieSuanActivity.this, "复制成功");
                            break;
                        case 4://签收收款
                            // Signing opens only when type is "1" and the row's way_state is not
                            // "11". Any other tap on the sign control is ignored without a
                            // message.
                            if (type.equals("1") && !dataDT1List.get(position).getWay_state().equals("11")) {
                                String jine = yingShou(dataDT1List.get(position));
                                Intent intent = new Intent(PaiSongJieSuanActivity.this, ShouKuanQianShou1Activity.class);
                                Bundle b = new Bundle();
                                b.putString("type", type);
                                b.putString("name", name);
                                b.putString("phone", phone);
                                // The whole list plus the position "p" are sent, not just the
                                // tapped row, together with the header fields, so the next screen
                                // has the full record context.
                                b.putSerializable("data", dataDT1List);
                                b.putString("jine", jine);
                                // "jine" and "shi" carry the same computed receivable amount from
                                // yingShou.
                                b.putString("shi", jine);
                                b.putString("apply_id", apply_id);
                                b.putString("chepai", chepai);
                                b.putString("guchefei", guchefei);
                                b.putInt("p", position);
                                intent.putExtras(b);
                                // Request code 1000 is not checked on return: onActivityResult
                                // reloads on result code 1001 alone.
                                startActivityForResult(intent, 1000);
                            }
                            break;
                    }
                }
            });
            getData();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 triggers a reload. Cancelling or any other result leaves the list
        // as it was.
        if (resultCode == 1001) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so the bus stops delivering FreshMsg to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 应收：上楼、卸货、仓储、配送费加货款，到付时再加运费。
     */
    private String yingShou(PaiSongJieSuanBean.DataDTO.DataDT1 d) {
        // Every fee goes through shu, so null or empty fields count as 0. Example: upstairs "10",
        // unloading "5", storage "", delivery "20", cod "100" gives 135.0.
        double jine = shu(d.getUpstairs_fee()) + shu(d.getUnloading_fee()) + shu(d.getStorage_charge())
                + shu(d.getDelivery_fee()) + shu(d.getWay_cod());
        // Freight is added only when way_freight_type is "1". Continuing the example, footing "30"
        // raises 135.0 to 165.0.
        if (d.getWay_freight_type().equals("1")) {
            jine = jine + shu(d.getFooting());
        }
        // Concatenating a double uses Java's Double.toString form, so the result reads "165.0",
        // not "165".
        return jine + "";
    }

    private double shu(String s) {
        // TextUtils.isEmpty covers both null and "". Any other non-numeric text makes
        // Double.parseDouble throw NumberFormatException, and nothing here catches it.
        return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s);
    }

    private void getData() {
        // The dialog cannot be closed by touching outside it, so the screen stays blocked until
        // one of the callbacks below dismisses it.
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
        params.put("id", apply_id);
        OkGoUtils.normalRequest(MyUrl.waybill_ps_xq, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "派送结算运单成功" + response.body());
                PaiSongJieSuanBean paiSongJieSuanBean = new Gson().fromJson(response.body(), PaiSongJieSuanBean.class);
                // Code 1 marks success. Any other code shows the server's msg and leaves the
                // current list untouched.
                if (paiSongJieSuanBean.getCode() == 1) {
                    // Clearing first keeps each reload from appending duplicates. addData receives
                    // the same list object the adapter was constructed with.
                    dataDT1List.clear();
                    dataDT1List.addAll(paiSongJieSuanBean.getData().getData());
                    paiSongJieSuanAdapter.addData(dataDT1List);
                } else {
                    ToastUtils.showShortToast(PaiSongJieSuanActivity.this, paiSongJieSuanBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "派送结算运单失败" + response.body());
                // On a network error the list stays as it was and only a log line is written.
                dialog.dismiss();
            }
        });
    }
}
