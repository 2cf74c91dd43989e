/*
 * Shows the details of one trip, identified by the "id" extra. onCreate reads the extra and calls
 * getData. getData posts the id and the stored mec_id to the trip-details endpoint, keeps the
 * parsed bean in a field and hands the whole bean to CheCiXiangQingNewAdapter. Before that, it
 * inserts a blank waybill at the front of the waybill list. Item clicks of type 3 copy the tapped
 * waybill's number to the clipboard.
 */
package com.example.udaochengpeiche.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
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
import com.example.udaochengpeiche.adapter.CheCiXiangQingNewAdapter;
import com.example.udaochengpeiche.bean.CheCiXiangQingBean;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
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

public class CheCiXiangQingActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recl)
    RecyclerView recl;
    int statusBarHeight;
    ZLoadingDialog dialog;
    /**
     * Filled from the intent extras. With no extras, getData is never called and the list stays
     * empty.
     */
    String id;
    /**
     * Kept as a field so the click listener can look up the waybill at the tapped position after
     * getData returns.
     */
    CheCiXiangQingBean cheCiXiangQingBean;
    CheCiXiangQingNewAdapter cheCiXiangQingNewAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che_ci_xiang_qing);
        ButterKnife.bind(this);
        ////初始化zloadingDialog
        dialog = new ZLoadingDialog(this);
        //获取状态栏高度
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer view takes the status bar height only when that height is positive.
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
        // getExtras can return null when the intent carries no extras, so it is checked before
        // reading "id".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("id");
            getData(id);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Shows the loading dialog, then posts id and mec_id to MyUrl.trainsDetails. Both callbacks
     * dismiss the dialog.
     */
    private void getData(String id) {
        ////显示zloadingDialog
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", id);
        // mec_id is read from SharedPreferences under the key MyUrl.mec_id.
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        OkGoUtils.normalRequest(MyUrl.trainsDetails, CheCiXiangQingActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "车次详情成功" + response.body());
                cheCiXiangQingBean = new Gson().fromJson(response.body(), CheCiXiangQingBean.class);
                // The layout manager and adapter are attached only when the code is 1. Any other
                // code just dismisses the dialog and leaves the list unset.
                if (cheCiXiangQingBean.getCode() == 1) {
                    // A blank WaybillDTO goes in at index 0 and shifts the real waybills up by
                    // one, e.g. 3 waybills become 4 entries with the blank first. This shifted
                    // list is what the adapter receives and what click positions index.
                    CheCiXiangQingBean.DataDTO.WaybillDTO waybillDTO = new CheCiXiangQingBean.DataDTO.WaybillDTO();
                    cheCiXiangQingBean.getData().getWaybill().add(0, waybillDTO);
                    cheCiXiangQingNewAdapter = new CheCiXiangQingNewAdapter(CheCiXiangQingActivity.this, cheCiXiangQingBean);
                    recl.setLayoutManager(new MyLinearLayoutManager(CheCiXiangQingActivity.this, LinearLayoutManager.VERTICAL, false));
                    recl.setAdapter(cheCiXiangQingNewAdapter);
                    cheCiXiangQingNewAdapter.setOnItem(new OnItem() {
                        @Override
                        public void onitemclick(int position, int type) {
                          // Only type 3 is handled here; other types do nothing in this listener.
                          if (type == 3){
                              ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                              // 将文本内容放到系统剪贴板里。
                              ClipData mClipData = ClipData.newPlainText("Name", cheCiXiangQingBean.getData().getWaybill().get(position).getWay_number()+"");
                              cm.setPrimaryClip(mClipData);
                              ToastUtils.showShortToast(CheCiXiangQingActivity.this,"复制成功");
                          }
                        }
                    });
                }
                // Dismissed after the success handling, whatever the response code.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "车次详情失败" + response.body());
                dialog.dismiss();
            }
        });
    }
}
