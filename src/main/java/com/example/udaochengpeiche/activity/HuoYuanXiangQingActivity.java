/*
 * Shows the detail of one cargo source whose id comes from the launching intent. onCreate reads
 * the id and calls getData1 only when extras are present; getData1 shows a loading dialog and
 * requests the detail. On a successful reply, the list is built with a blank first row for the
 * basic information. Row taps either copy numbers to the clipboard or open ChengJieActivity for
 * one waybill. A parse failure or a request error shows a toast saying the source does not exist,
 * posts a FreshMsg event on EventBus and closes the screen.
 */
package com.example.udaochengpeiche.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.HuoYuanXiangQingAdapter;
import com.example.udaochengpeiche.bean.HuoYuanXiangQingCheDataBean;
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

/*
 * 货源详情
 *
 * */
public class HuoYuanXiangQingActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    int statusBarHeight;
    HuoYuanXiangQingAdapter huoYuanXiangQingAdapter;
    /**
     * Cargo source id from the intent extras, sent as the id parameter of the request.
     */
    String id;
    ZLoadingDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_yuan_xiang_qing);
        ButterKnife.bind(this);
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

        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made, so the list stays empty and no loading dialog
        // appears.
        if (bundle != null) {
            id = bundle.getString("id");
            getData1();
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick() {

        finish();

    }

    private void getData1() {
        // The dialog is set up and shown before the request, and every callback path ends by
        // dismissing it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.wlcfbhyjlxq, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "运单列表成功" + response.body());
                try {
                    HuoYuanXiangQingCheDataBean huoYuanXiangQingDataBean = new Gson().fromJson(response.body(), HuoYuanXiangQingCheDataBean.class);
                    // A code other than 1 builds no adapter, so the screen stays blank once the
                    // dialog closes.
                    if (huoYuanXiangQingDataBean.getCode() == 1) {
                        //添加一行运单基本信息
                        HuoYuanXiangQingCheDataBean.DataDTO.YdDTO ydDTO = new HuoYuanXiangQingCheDataBean.DataDTO.YdDTO();

                        // The empty entry shifts every waybill down one place, so position 0
                        // becomes the basic-information row and adapter positions index getYd()
                        // directly. For example, a tap on position 2 reads the second real
                        // waybill.
                        huoYuanXiangQingDataBean.getData().getYd().add(0, ydDTO);

                        huoYuanXiangQingAdapter = new HuoYuanXiangQingAdapter(HuoYuanXiangQingActivity.this, huoYuanXiangQingDataBean);

                        recl.setLayoutManager(new MyLinearLayoutManager(HuoYuanXiangQingActivity.this, MyLinearLayoutManager.VERTICAL, false));
                        recl.setAdapter(huoYuanXiangQingAdapter);
                        huoYuanXiangQingAdapter.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int int_p, int type) {
                                // type tells which control in a row was tapped; types other than
                                // 1, 3 and 4 do nothing.
                                switch (type) {
                                    case 1:
                                        ClipboardManager myClipboard;
                                        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                                        ClipData myClip;
                                        // Copies the transport number of the whole cargo source,
                                        // so int_p is not used here.
                                        myClip = ClipData.newPlainText("Name", huoYuanXiangQingDataBean.getData().getTra_number() + "");
                                        myClipboard.setPrimaryClip(myClip);
                                        ToastUtils.showShortToast(HuoYuanXiangQingActivity.this, "复制成功");
                                        break;
                                    case 3:
                                        ClipboardManager myClipboard1;
                                        myClipboard1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                                        ClipData myClip1;
                                        // Copies the waybill number of the tapped row, read
                                        // through the same shifted list.
                                        myClip1 = ClipData.newPlainText("Name", huoYuanXiangQingDataBean.getData().getYd().get(int_p).getCpydh() + "");
                                        myClipboard1.setPrimaryClip(myClip1);
                                        ToastUtils.showShortToast(HuoYuanXiangQingActivity.this, "复制成功");
                                        break;
                                    case 4:
                                        Intent intent1 = new Intent(HuoYuanXiangQingActivity.this, ChengJieActivity.class);
                                        Bundle bundle1 = new Bundle();
                                        // ChengJieActivity receives the tapped waybill's id
                                        // together with type 3 and khcklx 2.
                                        bundle1.putString("id", huoYuanXiangQingDataBean.getData().getYd().get(int_p).getId());
                                        bundle1.putString("type","3");
                                        bundle1.putString("khcklx","2");
                                        intent1.putExtras(bundle1);
                                        startActivity(intent1);
                                        break;
                                }
                            }
                        });
                    }
                } catch (Exception E) {
                    // Any exception while parsing the reply or building the list, such as a reply
                    // without data, is treated as the source no longer existing.
                    ToastUtils.showLongToast(HuoYuanXiangQingActivity.this, "货源不存在");
                    // Posting FreshMsg lets EventBus subscribers refresh before this screen
                    // closes.
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                }
                // Runs after both the success path and the catch, so the dialog is dismissed even
                // after finish was called.
                dialog.dismiss();

            }

            @Override
            public void onError(Response<String> response) {
                // A network or server error is handled the same way as a missing source: toast,
                // refresh event, close.
                LogUtils.d("ssssss", "运单列表失败" + response.body());
                dialog.dismiss();
                ToastUtils.showLongToast(HuoYuanXiangQingActivity.this, "货源不存在");
                EventBus.getDefault().post(new FreshMsg(""));
                finish();
            }
        });

    }
}
