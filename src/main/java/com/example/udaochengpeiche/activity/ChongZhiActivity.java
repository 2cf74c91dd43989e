/*
 * Shows the account balance and deposit state, and lets the user top up the balance or pay the
 * deposit through a bottom-sheet payment picker. onCreate builds a three-column grid of fixed
 * amounts, and its item callback stores selectedPosition. onResume calls getYuE, which fills the
 * balance text, stores bzjState and switches between the paid and unpaid deposit panels.
 * Confirming either picker calls chongZhiZhiFuBao, whose server reply supplies the order string
 * handed to doAlipay; a successful or cancelled payment calls getYuE again. selectedPosition,
 * zhifuType, depositType and bzjState are shared between the click handlers, the pickers and the
 * network callbacks.
 */
package com.example.udaochengpeiche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.ChongZhiAdapter;
import com.example.udaochengpeiche.bean.YuEBean;
import com.example.udaochengpeiche.bean.ZhiFuBaoBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ChongZhiActivity extends AppCompatActivity {

    /**
     * Spacer whose height is set to the status bar height in onCreate.
     */
    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.tv_mingxi)
    TextView tvMingxi;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_baozhengjin1)
    TextView tvBaozhengjin1;
    @BindView(R.id.tv_tuihuan)
    TextView tvTuihuan;
    /**
     * rlYijiaona is shown when bzjState is "1" or "2", and rlWeijiaona is shown for any other
     * state; getYuE keeps exactly one of the two visible.
     */
    @BindView(R.id.rl_yijiaona)
    RelativeLayout rlYijiaona;
    @BindView(R.id.tv_baozhengjin2)
    TextView tvBaozhengjin2;
    @BindView(R.id.tv_jiaona)
    TextView tvJiaona;
    @BindView(R.id.rl_weijiaona)
    RelativeLayout rlWeijiaona;
    int statusBarHeight;
    ChongZhiAdapter chongZhiAdapter;
    /**
     * Amount labels kept as strings. The last entry is not an amount: tapping it opens
     * GengduoChongZhiActivity, so index size()-1 is never stored in selectedPosition. The same
     * list is handed to the adapter and read again when the picker sends the amount.
     */
    List<String> stringList = new ArrayList<>();
    ZLoadingDialog dialog;
    /**
     * Index into stringList of the chosen amount. It starts at 0, so confirming without tapping an
     * item pays the first entry, "50".
     */
    int selectedPosition;
    /**
     * Holds 1 or 2 and is set by the picker rows. Each picker resets it to 2 when it opens, and
     * its value is also sent as the request's type parameter.
     */
    int zhifuType;
    int depositType;//1是充值 2是缴纳
    /**
     * Starts empty, so the refund button does nothing until getYuE has stored a state of "1".
     */
    String bzjState = "";//保证金状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(ChongZhiActivity.this);

        // The spacer is resized only when a positive height is reported; otherwise it keeps its
        // layout height.
        statusBarHeight = UtilBox.getStatusBarHeight(ChongZhiActivity.this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(ChongZhiActivity.this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.colorPrimary).init();

        chongZhiAdapter = new ChongZhiAdapter(ChongZhiActivity.this, stringList);
        recl.setLayoutManager(new GridLayoutManager(ChongZhiActivity.this, 3));
        recl.setAdapter(chongZhiAdapter);

        // Only type 1 events are handled. For example, with seven entries, position 6 opens
        // GengduoChongZhiActivity and leaves selectedPosition unchanged, while position 3 stores
        // 3, so the picker later shows ￥500.
        chongZhiAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (type == 1) {//选择金额
                    if (position == stringList.size() - 1) {
                        startActivity(new Intent(ChongZhiActivity.this, GengduoChongZhiActivity.class));
                    } else {
                        selectedPosition = position;
                    }

                }
            }
        });

        // The list is filled after the adapter has been attached, and addData is then called with
        // this same list object.
        stringList.add("50");
        stringList.add("100");
        stringList.add("200");
        stringList.add("500");
        stringList.add("1000");
        stringList.add("2000");
        stringList.add("更多面额");

        chongZhiAdapter.addData(stringList);

        // The unpaid panel shows the deposit amount cached in SharedPreferenceUtil under
        // MyUrl.baozhengjin, which is also the amount zhifuDialog1 charges.
        tvBaozhengjin2.setText(SharedPreferenceUtil.getStringData(MyUrl.baozhengjin));


    }

    /**
     * Dispatches the five bound clicks by view id. The refund screen opens only when bzjState is
     * "1"; with "2", an empty value or any other state the tap does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_chongzhi, R.id.tv_mingxi, R.id.tv_tuihuan, R.id.tv_jiaona})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chongzhi:
                zhifuDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_mingxi:
                startActivity(new Intent(ChongZhiActivity.this, ChongZhiJiLuActivity.class));
                break;
            case R.id.tv_tuihuan:
                if (bzjState.equals("1")) {
                    startActivity(new Intent(ChongZhiActivity.this, BaoZhengJinTuiHuanActivity.class));
                }
                break;
            case R.id.tv_jiaona:
                zhifuDialog1();
                break;
        }
    }

    /**
     * Opens the top-up picker for the amount at selectedPosition. The picker starts on option 2
     * with matching icons, and tapping a row switches zhifuType and swaps the two icons. Confirm
     * dismisses the sheet and sets depositType to 1. Unless UtilBox.isFastClick() reports true, it
     * then sends the request with cz_type "1", but only when zhifuType is 2.
     */
    private void zhifuDialog() {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.chongzhi_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        ImageView iv_wiexin = view1.findViewById(R.id.iv_wiexin);
        ImageView iv_zhifubao = view1.findViewById(R.id.iv_zhifubao);
        LinearLayout ll_weixin = view1.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = view1.findViewById(R.id.ll_zhifubao);
        TextView tv_quding = view1.findViewById(R.id.tv_quding);

        TextView tv_jine = view1.findViewById(R.id.tv_jine);
        // Example: with selectedPosition 2 the label reads ￥200.
        tv_jine.setText("￥" + stringList.get(selectedPosition));

        zhifuType = 2;
        iv_wiexin.setImageResource(R.mipmap.select_no2);
        iv_zhifubao.setImageResource(R.mipmap.select2);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

            }
        });
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhifuType = 1;
                iv_wiexin.setImageResource(R.mipmap.select2);
                iv_zhifubao.setImageResource(R.mipmap.select_no2);
            }
        });
        ll_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhifuType = 2;
                iv_wiexin.setImageResource(R.mipmap.select_no2);
                iv_zhifubao.setImageResource(R.mipmap.select2);
            }
        });
        tv_quding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before the fast-click check, so a rejected tap still
                // closes it.
                bottomSheetDialog.dismiss();
                depositType = 1;
                if (!UtilBox.isFastClick()) {
                    if (zhifuType == 2) {
                        chongZhiZhiFuBao(zhifuType + "", stringList.get(selectedPosition), "1");
                    }
                }
            }
        });
    }

    /**
     * Same picker as zhifuDialog, except that the amount is the cached deposit value read from
     * SharedPreferenceUtil and the request uses cz_type "2" with depositType 2.
     */
    private void zhifuDialog1() {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.chongzhi_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        ImageView iv_wiexin = view1.findViewById(R.id.iv_wiexin);
        ImageView iv_zhifubao = view1.findViewById(R.id.iv_zhifubao);
        LinearLayout ll_weixin = view1.findViewById(R.id.ll_weixin);
        LinearLayout ll_zhifubao = view1.findViewById(R.id.ll_zhifubao);
        TextView tv_quding = view1.findViewById(R.id.tv_quding);

        TextView tv_jine = view1.findViewById(R.id.tv_jine);
        tv_jine.setText("￥" + SharedPreferenceUtil.getStringData(MyUrl.baozhengjin));

        zhifuType = 2;
        iv_wiexin.setImageResource(R.mipmap.select_no2);
        iv_zhifubao.setImageResource(R.mipmap.select2);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhifuType = 1;
                iv_wiexin.setImageResource(R.mipmap.select2);
                iv_zhifubao.setImageResource(R.mipmap.select_no2);
            }
        });
        ll_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhifuType = 2;
                iv_wiexin.setImageResource(R.mipmap.select_no2);
                iv_zhifubao.setImageResource(R.mipmap.select2);
            }
        });
        tv_quding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As in zhifuDialog, the dismiss comes first, and a payment request goes out only
                // when zhifuType is still 2.
                bottomSheetDialog.dismiss();
                depositType = 2;
                if (!UtilBox.isFastClick()) {
                    if (zhifuType == 2) {
                        chongZhiZhiFuBao(zhifuType + "", SharedPreferenceUtil.getStringData(MyUrl.baozhengjin), "2");
                    }
                }
            }
        });
    }

    /**
     * Reloading on every resume refreshes the balance and deposit panels after the user returns
     * from the more-amounts, history or refund screens or from a payment. Any exception thrown
     * while the request is being started is caught and discarded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            getYuE();
        } catch (Exception e) {

        }

    }

    /**
     * Requests the balance for the stored user_id and mec_id with lx "2". On code 1 it writes the
     * money through UtilBox.removeZero2, stores bzj_state and picks the deposit panel. Any other
     * code leaves the screen as it was, and onError only logs.
     */
    private void getYuE() {

        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "2");
        OkGoUtils.normalRequest(MyUrl.hqzhye, ChongZhiActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取余额成功" + response.body());
                // Gson parses the body directly, so a body that is not valid JSON makes fromJson
                // throw inside this callback.
                YuEBean yuEBean = new Gson().fromJson(response.body(), YuEBean.class);
                if (yuEBean.getCode() == 1) {

                    tvYue.setText(UtilBox.removeZero2(yuEBean.getData().getMoney() + ""));
                    // bzjState is stored before the branch so that onClick sees the same state the
                    // panels show. State "1" shows the bond amount with the refund label. State
                    // "2" shows the paid panel with the in-progress label and leaves
                    // tvBaozhengjin1 unchanged. Any other value shows the unpaid panel.
                    bzjState = yuEBean.getData().getBzj_state();
                    if (yuEBean.getData().getBzj_state().equals("1")) {
                        tvBaozhengjin1.setText(yuEBean.getData().getBond() + "");
                        rlWeijiaona.setVisibility(View.GONE);
                        rlYijiaona.setVisibility(View.VISIBLE);
                        tvTuihuan.setText("申请退还");
                    } else if (yuEBean.getData().getBzj_state().equals("2")) {
                        rlWeijiaona.setVisibility(View.GONE);
                        rlYijiaona.setVisibility(View.VISIBLE);
                        tvTuihuan.setText("退还中");
                    } else {
                        rlWeijiaona.setVisibility(View.VISIBLE);
                        rlYijiaona.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取余额失败" + response.body());
            }
        });
    }

    /**
     * Posts the payment order to MyUrl.zfb with the user and merchant ids, lx "2", the payment
     * type, the amount string as it appears in the list or cache, and cz_type ("1" for a top-up,
     * "2" for the deposit). On code 1 the data url field is passed to doAlipay as the payment
     * parameter. Other codes show the server msg as a toast, and a transport error is only logged.
     */
    private void chongZhiZhiFuBao(String type, String money, String cz_type) {
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("lx", "2");
        params.put("type", type);
        params.put("money", money);
        params.put("cz_type", cz_type);
        OkGoUtils.normalRequest(MyUrl.zfb, ChongZhiActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "支付宝充值成功" + response.body());
                ZhiFuBaoBean zhiFuBaoBean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                if (zhiFuBaoBean.getCode() == 1) {
                    doAlipay(zhiFuBaoBean.getData().getUrl());

                } else {
                    ToastUtils.showShortToast(ChongZhiActivity.this, zhiFuBaoBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "支付宝充值失败" + response.body());

            }
        });

    }

    /**
     * Hands the server-supplied order string to Alipay and starts payment with doPay. Success and
     * cancel both call getYuE so the balance and deposit panels are reloaded from the server,
     * while the in-progress result only shows a toast. Error codes 1, 2 and 3 get specific
     * messages and any other code gets a generic one.
     */
    private void doAlipay(String pay_param) {
        new Alipay(this, pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                getYuE();
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                getYuE();
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        }).doPay();
    }

    /**
     * Initialises WXPay with MyUrl.app_ids before getInstance() is used, then pays with the given
     * parameter. No result here calls getYuE, and error codes other than 1, 2 and 3 show no
     * message.
     */
    private void doWXPay(String pay_param) {
        String wx_appid = MyUrl.app_ids;// 微信支付AppId
        WXPay.init(getApplicationContext(), wx_appid);
        WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
