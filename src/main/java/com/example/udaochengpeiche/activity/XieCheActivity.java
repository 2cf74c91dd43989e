/*
 * Shows the rows returned for the "id" passed in the launching Intent and lets the user pick one
 * wuLiu entry and one wangDian entry from filterable popup lists before submitting all three ids
 * to MyUrl.wlcxc. onCreate builds the popup adapters in wuLiu() and wangDian(), then fires
 * getData(), whose success chains into wuLiuMingCheng(); wangDianMingCheng() runs at start and
 * again after every wuLiu pick, since its list is requested with the chosen wuLiuId. The fields
 * fbzx_id, wuLiuId, wangDianId, w and z are shared by the text watchers, popup callbacks and
 * response handlers. While fbzx_id is "0" both fields are free to edit; a non-"0" value from the
 * server locks both fields and fills in their ids.
 */
package com.example.udaochengpeiche.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.WangDianPopupAdapter;
import com.example.udaochengpeiche.adapter.WuLiuPopupAdapter;
import com.example.udaochengpeiche.adapter.XieCheAdapter;
import com.example.udaochengpeiche.bean.SucessBean;
import com.example.udaochengpeiche.bean.WangDianBean;
import com.example.udaochengpeiche.bean.WuLiuBean;
import com.example.udaochengpeiche.bean.YunDanListBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.AnimationUtil;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.views.HeightLimitRecyclerView;
import com.example.udaochengpeiche.views.MyLinearLayoutManager;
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

public class XieCheActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_wuliu)
    EditText tvWuliu;
    @BindView(R.id.tv_wangdian)
    EditText tvWangdian;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_xieche)
    TextView tvXieche;
    @BindView(R.id.recl_wuliu_popup)
    HeightLimitRecyclerView reclWuliuPopup;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.recl_wangdian_popup)
    HeightLimitRecyclerView reclWangdianPopup;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    /**
     * Pixel height read in onCreate and applied to the spacer view "views" so the content starts
     * below the status bar.
     */
    int statusBarHeight;
    /**
     * Read from the Intent extras; sent with getData() and xieChe() and forwarded to the detail
     * screen on a row click.
     */
    String id;
    /**
     * Rows from trains_detail that back XieCheAdapter; they are only appended, never cleared.
     */
    List<YunDanListBean.DataDTO.YdDTO> ydDTOList = new ArrayList<>();
    XieCheAdapter xieCheAdapter;
    ZLoadingDialog dialog;
    /**
     * Full wuLiu list as received; wuLiuList1 below is the filtered subset that the popup adapter
     * actually shows.
     */
    List<WuLiuBean.DataDTO> wuLiuList = new ArrayList<>();
    List<WuLiuBean.DataDTO> wuLiuList1 = new ArrayList<>();
    WuLiuPopupAdapter wuLiuPopupAdapter;
    /**
     * Stays empty or null unless a popup pick, an exact name match against w, or the locked path
     * in wuLiuMingCheng sets it; submit is refused while it is empty and rows exist.
     */
    String wuLiuId;
    String wangDianId;
    List<WangDianBean.DataDTO> wangDianList = new ArrayList<>();
    List<WangDianBean.DataDTO> wangDianList1 = new ArrayList<>();
    @BindView(R.id.rl_wuliu)
    RelativeLayout rlWuliu;
    @BindView(R.id.rl_wangdian)
    RelativeLayout rlWangdian;
    @BindView(R.id.iv_wuliu)
    ImageView ivWuliu;
    @BindView(R.id.iv_wangdian)
    ImageView ivWangdian;
    WangDianPopupAdapter wangDianPopupAdapter;
    /**
     * Id of the last wuLiu popup pick; the watcher keeps wuLiuId only when the typed text names
     * the entry with this id.
     */
    String w;
    String z;
    /**
     * "0" means the user chooses both fields; any other value comes from getData() and holds the
     * fixed wangDian id.
     */
    String fbzx_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xie_che);
        ButterKnife.bind(this);
        // Set before any request or watcher runs, because the watchers and callbacks call
        // fbzx_id.equals and a null value would throw.
        fbzx_id="0";
        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(XieCheActivity.this);

        // The spacer is resized only when a positive height was found; otherwise it keeps its
        // layout height.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;//设置布局的高度
            views.setLayoutParams(sp_params);
        }


        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary).init();
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is sent and neither popup adapter is created.
        if (bundle != null) {
            id = bundle.getString("id");
            wuLiu();
            getData();
            wangDian();
            wangDianMingCheng();
        }

        xieCheAdapter = new XieCheAdapter(XieCheActivity.this, ydDTOList);
        recl.setLayoutManager(new MyLinearLayoutManager(XieCheActivity.this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(xieCheAdapter);

        // Type 0 opens YunDanXiangQingActivity with the row's way_number and this screen's id;
        // type 1 copies the way_number to the clipboard. Either way both popups close.
        xieCheAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 0:
                        Intent intent = new Intent(XieCheActivity.this, YunDanXiangQingActivity.class);
                        Bundle bundle = new Bundle();
                        // The "" + prefix turns the value into a String, so a null way_number
                        // becomes the text "null" rather than a null extra.
                        bundle.putString("way_number", "" + ydDTOList.get(position).getWay_number());
                        bundle.putString("id", id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 1:
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", "" + ydDTOList.get(position).getWay_number());
                        cmb.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(XieCheActivity.this, "复制成功");
                        break;
                }
                reclWangdianPopup.setVisibility(View.GONE);
                reclWuliuPopup.setVisibility(View.GONE);
            }
        });



        tvWuliu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped when the fields are locked, so the setText calls made while locking
                // neither open the popup nor clear the ids set alongside them.
                if(fbzx_id.equals("0")){
                    // Clearing the text restores the full list for the next opening, drops the id
                    // and hides the popup.
                    if (TextUtils.isEmpty(s)) {
                        wuLiuId = "";
                        wuLiuList1.clear();
                        wuLiuList1.addAll(wuLiuList);
                        wuLiuPopupAdapter.addData(wuLiuList1);
                        reclWuliuPopup.setVisibility(View.GONE);
                    } else {
                        // Any edit first drops the id; the filter is a case-sensitive substring
                        // match, so typing "A" keeps every name containing "A".
                        wuLiuId = "";
                        wuLiuList1.clear();
                        for (int i = 0; i < wuLiuList.size(); i++) {
                            if (wuLiuList.get(i).getMec_name().contains(s.toString())) {
                                wuLiuList1.add(wuLiuList.get(i));
                            }
                        }
                        wuLiuPopupAdapter.addData(wuLiuList1);
                        reclWuliuPopup.setVisibility(View.VISIBLE);
                        if (wuLiuList1.size() > 0) {
                            for (int i = 0; i < wuLiuList1.size(); i++) {
                                // Example: picking the entry with id "7" named "X" sets w to "7",
                                // then setText("X") lands here; the name matches exactly and its
                                // id equals w, so wuLiuId becomes "7" again. Typing "X" by hand
                                // without a prior pick leaves the id empty.
                                if (s.toString().equals(wuLiuList1.get(i).getMec_name())) {
                                    if(w != null && w.equals(wuLiuList1.get(i).getId())){
                                        wuLiuId = wuLiuList1.get(i).getId();
                                    }
                                }
                            }
                        }
                    }
                }

            }
        });

        tvWangdian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same filtering as the wuLiu watcher, using z as the remembered pick and
                // wangDianId as the id it keeps.
                if(fbzx_id.equals("0")) {
                    if (TextUtils.isEmpty(s)) {
                        wangDianId = "";
                        wangDianList1.clear();
                        wangDianList1.addAll(wangDianList);
                        wangDianPopupAdapter.addData(wangDianList1);
                        reclWangdianPopup.setVisibility(View.GONE);
                    } else {
                        wangDianId = "";
                        wangDianList1.clear();
                        for (int i = 0; i < wangDianList.size(); i++) {
                            if (wangDianList.get(i).getMec_name().contains(s.toString())) {
                                wangDianList1.add(wangDianList.get(i));
                            }
                        }
                        wangDianPopupAdapter.addData(wangDianList1);
                        reclWangdianPopup.setVisibility(View.VISIBLE);
                        if (wangDianList1.size() > 0) {
                            for (int i = 0; i < wangDianList1.size(); i++) {
                                if (s.toString().equals(wangDianList1.get(i).getMec_name())) {
                                    if (z != null && z.equals(wangDianList1.get(i).getId())) {
                                        wangDianId = wangDianList1.get(i).getId();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Taps on the back arrow, the main layout, rl_1 or submit close both popups; the two field
     * rows each open their own popup and close the other.
     */
    @OnClick({R.id.iv_back, R.id.rl_wuliu, R.id.rl_wangdian, R.id.rl_1, R.id.tv_xieche, R.id.ll_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                reclWangdianPopup.setVisibility(View.GONE);
                reclWuliuPopup.setVisibility(View.GONE);
                finish();
                break;
            case R.id.ll_main:
                reclWangdianPopup.setVisibility(View.GONE);
                reclWuliuPopup.setVisibility(View.GONE);
                break;
            case R.id.rl_1:
                reclWangdianPopup.setVisibility(View.GONE);
                reclWuliuPopup.setVisibility(View.GONE);
                break;
            // Opening always shows the full list, undoing any filter left from typing.
            case R.id.rl_wuliu:
                reclWangdianPopup.setVisibility(View.GONE);
                reclWuliuPopup.setVisibility(View.VISIBLE);
                wuLiuList1.clear();
                wuLiuList1.addAll(wuLiuList);
                wuLiuPopupAdapter.addData(wuLiuList1);
                break;
            case R.id.rl_wangdian:
                reclWuliuPopup.setVisibility(View.GONE);
                reclWangdianPopup.setVisibility(View.VISIBLE);
                wangDianList1.clear();
                wangDianList1.addAll(wangDianList);
                wangDianPopupAdapter.addData(wangDianList1);
                break;
            case R.id.tv_xieche:
                reclWangdianPopup.setVisibility(View.GONE);
                reclWuliuPopup.setVisibility(View.GONE);
                // The empty-id checks only apply when rows exist; with no rows the request goes
                // out with whatever ids are set.
                if (ydDTOList.size() > 0) {
                    if (TextUtils.isEmpty(wuLiuId)) {
                        ToastUtils.showShortToast(XieCheActivity.this, "请选择物流");
                        return;
                    }
                    if (TextUtils.isEmpty(wangDianId)) {
                        ToastUtils.showShortToast(XieCheActivity.this, "请选择网点");
                        return;
                    }
                }
                // Runs after validation, so the toasts still show; when UtilBox.isFastClick()
                // returns true the submit is dropped.
                if (UtilBox.isFastClick()) {
                    return;
                }
                xieChe();

                break;
        }
    }


    /**
     * Builds the wuLiu popup over wuLiuList1, so every later addData(wuLiuList1) call refreshes
     * the same list the adapter holds.
     */
    private void wuLiu() {

        wuLiuPopupAdapter = new WuLiuPopupAdapter(XieCheActivity.this, wuLiuList1);
        reclWuliuPopup.setLayoutManager(new MyLinearLayoutManager(XieCheActivity.this, LinearLayoutManager.VERTICAL, false));
        reclWuliuPopup.setAdapter(wuLiuPopupAdapter);
        reclWuliuPopup.setVisibility(View.GONE);

        wuLiuPopupAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {

                wuLiuId = wuLiuList1.get(position).getId();
                // w must be set before setText below, because setText fires the watcher, which
                // clears wuLiuId and restores it only when the id equals w.
                w=wuLiuId;
                // Reloads the wangDian list for the new wuLiuId; on success that handler clears
                // the wangDian field, wangDianId and z.
                if(fbzx_id.equals("0")) {
                    wangDianMingCheng();
                }
                tvWuliu.setText(wuLiuList1.get(position).getMec_name());
                // Hiding happens after setText, since the watcher makes the popup visible again
                // while filtering.
                reclWuliuPopup.setVisibility(View.GONE);
                AnimationUtil.invisibleAnimator(reclWuliuPopup);
            }
        });

    }

    /**
     * Builds the wangDian popup over wangDianList1; a pick sets wangDianId and z before setText so
     * the watcher keeps the id.
     */
    private void wangDian() {
        wangDianPopupAdapter = new WangDianPopupAdapter(XieCheActivity.this, wangDianList1);

        reclWangdianPopup.setLayoutManager(new MyLinearLayoutManager(XieCheActivity.this, LinearLayoutManager.VERTICAL, false));
        reclWangdianPopup.setAdapter(wangDianPopupAdapter);
        reclWangdianPopup.setVisibility(View.GONE);
        AnimationUtil.visibleAnimator(reclWangdianPopup);
        wangDianPopupAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                wangDianId = wangDianList1.get(position).getId();
                z=wangDianId;
                tvWangdian.setText("" + wangDianList1.get(position).getMec_name());
                reclWangdianPopup.setVisibility(View.GONE);
                AnimationUtil.invisibleAnimator(reclWangdianPopup);
            }
        });
    }

    /**
     * Sends id plus the longitude and latitude stored in SharedPreferences; only a reply with code
     * 1 changes the screen.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("lng", SharedPreferenceUtil.getStringData(MyUrl.LON));
        params.put("lat", SharedPreferenceUtil.getStringData(MyUrl.LAT));

        OkGoUtils.normalRequest(MyUrl.trains_detail, XieCheActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "运单列表成功" + response.body());
                YunDanListBean yunDanListBean = new Gson().fromJson(response.body(), YunDanListBean.class);
                if (yunDanListBean.getCode() == 1) {
                    // A non-"0" fbzx_id locks the wangDian field to the server's id and name and
                    // disables both the text and its row.
                    if(!yunDanListBean.getData().getMec_info().getFbzx_id().equals("0")){
                        // fbzx_id changes before setText below, so the watcher sees the locked
                        // state and leaves wangDianId as set here.
                        fbzx_id=""+yunDanListBean.getData().getMec_info().getFbzx_id();
                        wangDianId = yunDanListBean.getData().getMec_info().getFbzx_id();
                        tvWangdian.setText(""+yunDanListBean.getData().getMec_info().getFbzx_name());
                        tvWangdian.setEnabled(false);
                        ivWangdian.setVisibility(View.GONE);
                        rlWangdian.setEnabled(false);
                    }
                    // Rows are appended; the top bar is only made visible, never hidden again
                    // here.
                    ydDTOList.addAll(yunDanListBean.getData().getYd());
                    xieCheAdapter.addData(ydDTOList);
                    if (ydDTOList.size() > 0) {
                        llTop.setVisibility(View.VISIBLE);
                    }

                    // Chained here rather than from onCreate so fbzx_id is already known when the
                    // wuLiu list arrives and can be locked.
                    wuLiuMingCheng();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "运单列表失败" + response.body());
            }
        });
    }

    /**
     * Shows a modal loading dialog, then posts wlgs_id, network_id and id; the dialog is dismissed
     * after any success reply or error.
     */
    private void xieChe() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        HttpParams params = new HttpParams();
        params.put("wlgs_id", wuLiuId);
        params.put("network_id", wangDianId);
        params.put("id", id);


        OkGoUtils.normalRequest(MyUrl.wlcxc, XieCheActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "卸车成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                // On code 1 a FreshMsg is posted on the default EventBus for subscribers to
                // refresh, and the screen closes; otherwise the server message is shown and the
                // user can retry.
                if (sucessBean.getCode() == 1) {
                    ToastUtils.showShortToast(XieCheActivity.this, sucessBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                } else {
                    ToastUtils.showShortToast(XieCheActivity.this, sucessBean.getMsg());
                }


                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "卸车失败" + response.body());
                dialog.dismiss();
            }
        });
    }
    /**
     * Loads the full wuLiu list; on code 1 it fills both lists and, when fbzx_id is not "0", locks
     * the wuLiu field.
     */
    private void wuLiuMingCheng() {

        HttpParams params = new HttpParams();
        params.put("", "");

        OkGoUtils.normalRequest(MyUrl.wlmc_lists, XieCheActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "物流列表成功" + response.body());
                WuLiuBean wuLiuBean = new Gson().fromJson(response.body(), WuLiuBean.class);
                if (wuLiuBean.getCode() == 1) {
                    // Appended without clearing, so each successful call adds the entries again;
                    // the only caller is getData's success path.
                    wuLiuList.addAll(wuLiuBean.getData());
                    wuLiuList1.addAll(wuLiuBean.getData());
                    wuLiuPopupAdapter.addData(wuLiuList1);
                    if(!fbzx_id.equals("0")){
                        ivWuliu.setVisibility(View.GONE);
                        rlWuliu.setEnabled(false);
                        tvWuliu.setEnabled(false);
                        // The id is set to the literal "815" even when no entry has it; the field
                        // then shows the matching entry's name, or stays as it was if none
                        // matches.
                        wuLiuId = "815";
                        for (int i = 0; i < wuLiuList.size(); i++) {
                            if (wuLiuList.get(i).getId().equals("815")) {
                                tvWuliu.setText(""+wuLiuList.get(i).getMec_name());
                            }
                        }
                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "物流列表失败" + response.body());
            }
        });
    }
    /**
     * Requests the wangDian list for the current wuLiuId; the first call from onCreate runs before
     * any wuLiu is picked.
     */
    private void wangDianMingCheng() {

        HttpParams params = new HttpParams();
        params.put("mec_id",wuLiuId);
        OkGoUtils.normalRequest(MyUrl.nework_lists, XieCheActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "网点列表成功" + response.body());
                WangDianBean wangDianBean = new Gson().fromJson(response.body(), WangDianBean.class);
                if (wangDianBean.getCode() == 1) {
                    // The branch field and ids are cleared only on a successful reply, and only
                    // while no fixed branch is set. On error the old list and choice stay.
                    // wuLiuId may be empty here, as on the first call from onCreate.
                    if(fbzx_id.equals("0")) {
                        tvWangdian.setText("");
                        wangDianId="";
                        z="";
                    }
                    // Both lists are replaced rather than appended, so entries tied to an earlier
                    // wuLiu pick do not linger in the popup.
                    wangDianList.clear();
                    wangDianList1.clear();
                    wangDianList.addAll(wangDianBean.getData());
                    wangDianList1.addAll(wangDianBean.getData());
                    wangDianPopupAdapter.addData(wangDianList1);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "网点列表失败" + response.body());
            }
        });
    }
}
