/*
 * Shows the waybill list for one shipment, loaded from the trains_detail endpoint using the "id"
 * extra and the user's stored location. When the "types" extra is "1", a read record is also sent
 * first. The response is parsed into YunDanListBean, a blank entry is put at index 0 of the
 * waybill list, and the list goes to YunDanListNewAdapter. The adapter's item callbacks (type
 * codes 1 to 5) dial, navigate, copy or open details, all reading the same stored bean. If the
 * detail request fails, a toast is shown, a FreshMsg is posted and the screen closes.
 */
package com.example.udaochengpeiche.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.YunDanListNewAdapter;
import com.example.udaochengpeiche.bean.YunDanListBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MapUtil;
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

import org.greenrobot.eventbus.EventBus;

public class YunDanListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recl)
    RecyclerView recl;
    /**
     * Shipment id from the intent extras, sent as "id" to the detail request and as "zxzc_id" to
     * the read record.
     */
    String id;
    /**
     * Stays null until getData succeeds; every item callback reads from this parsed response.
     */
    YunDanListBean yunDanListBean;
    /**
     * Destination latitude and longitude, copied from mec_info when navigation is tapped and kept
     * as strings until the map buttons parse them.
     */
    String lat;
    String lng;
    String phone;
    /**
     * The "types" extra: "1" sends the read record and turns dialing into a no-op, and the adapter
     * also receives it.
     */
    String types;
    /**
     * Destination address text handed to the map app together with the coordinates.
     */
    String dizhi;
    @BindView(R.id.views)
    View views;
    /**
     * Measured status bar height, used to size the spacer view at the top of the layout.
     */
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_dan_list);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        //当状态栏高度大于0时，才设置
        if (statusBarHeight > 0) {
            // Sets the spacer's height to the status bar height so the content below it starts
            // under the bar; with a height of 0 the layout's own size is kept.
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // Light status bar text (dark font off) and the primary color on the navigation bar.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // Without extras neither request is sent and the list stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            types = bundle.getString("types");
            // The read record and the detail load are both sent without waiting for each other.
            if (types.equals("1")) {
                yueDu();
            }
            getData();
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    /**
     * Loads the shipment detail and builds the list; all click handling is wired up inside the
     * success callback, so nothing responds before data arrives.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("id", id);
        // The current longitude and latitude are read from shared preferences and sent along with
        // the id.
        params.put("lng",SharedPreferenceUtil.getStringData(MyUrl.LON));
        params.put("lat",SharedPreferenceUtil.getStringData(MyUrl.LAT));
        OkGoUtils.normalRequest(MyUrl.trains_detail, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "运单列表成功" + response.body());
                try {
                    // Any exception in this block, including parse errors or missing nested data,
                    // ends in the catch below with the "not found" toast.
                    yunDanListBean = new Gson().fromJson(response.body(), YunDanListBean.class);
                    // A code other than 1 leaves the list empty and shows no message.
                    if (yunDanListBean.getCode() == 1) {
                        // A blank YdDTO is added at index 0, so the first server entry moves to
                        // index 1; callback positions are used directly on this same list.
                        YunDanListBean.DataDTO.YdDTO ydDTO=new YunDanListBean.DataDTO.YdDTO();
                        yunDanListBean.getData().getYd().add(0,ydDTO);
                        // A new adapter and layout manager are set on each successful load.
                        YunDanListNewAdapter yunDanListNewAdapter = new YunDanListNewAdapter(YunDanListActivity.this, yunDanListBean, types);
                        recl.setLayoutManager(new MyLinearLayoutManager(YunDanListActivity.this, LinearLayoutManager.VERTICAL, false));
                        recl.setAdapter(yunDanListNewAdapter);
                        //设置监听
                        yunDanListNewAdapter.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int position, int type) {
                                // Type codes from the adapter: 1 dial, 2 navigate, 3 copy the
                                // entry's way number, 4 open the entry's details, 5 copy the
                                // shipment number.
                                switch (type) {
                                    case 1://拨打电话
                                        // For types "1" the dial tap does nothing.
                                        if (types.equals("1")) {

                                        } else {
                                            if (TextUtils.isEmpty(yunDanListBean.getData().getMec_info().getMec_tel() + "")) {
                                                ToastUtils.showShortToast(YunDanListActivity.this, "当前用户没有电话号码");
                                            } else {
                                                // ACTION_DIAL only opens the dialer with the number
                                                // filled in, so no call permission is needed.
                                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                                Uri data = Uri.parse("tel:" + yunDanListBean.getData().getMec_info().getMec_tel());
                                                intent.setData(data);
                                                startActivity(intent);
                                            }
                                        }
                                        break;
                                    case 2://导航
                                        // The destination is the address and coordinates in
                                        // mec_info, not anything from the tapped entry.
                                        dizhi = yunDanListBean.getData().getMec_info().getMec_detailed() + "";
                                        lat = yunDanListBean.getData().getMec_info().getLat();
                                        lng = yunDanListBean.getData().getMec_info().getLng();
                                        // A null coordinate and an empty coordinate lead to the
                                        // same toast; only two non-empty strings reach daoHang.
                                        if (lat != null && lng != null) {
                                            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                                                // The origin is the stored latitude, longitude and
                                                // address, passed latitude first to match daoHang's
                                                // parameter order.
                                                daoHang(SharedPreferenceUtil.getStringData(MyUrl.LAT), SharedPreferenceUtil.getStringData(MyUrl.LON), SharedPreferenceUtil.getStringData(MyUrl.addresss),
                                                        lat,
                                                        lng,
                                                        dizhi);
                                            } else {
                                                ToastUtils.showShortToast(YunDanListActivity.this, "地址经纬度为空，不能导航");
                                            }
                                        } else {
                                            ToastUtils.showShortToast(YunDanListActivity.this, "地址经纬度为空，不能导航");
                                        }
                                        break;
                                    case 3://复制
                                        // Copies the way number of the entry at the tapped
                                        // position; with the blank entry at 0, position 1 is the
                                        // first real waybill.
                                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        ClipData mClipData = ClipData.newPlainText("Name", yunDanListBean.getData().getYd().get(position).getWay_number() + "");
                                        clipboardManager.setPrimaryClip(mClipData);
                                        ToastUtils.showShortToast(YunDanListActivity.this, "复制成功");
                                        break;
                                    case 4://查看详情
                                        // Opens OrderDetailsActivity with the entry's way number
                                        // and a fixed "khcklx" value of "2".
                                        Intent intent = new Intent(YunDanListActivity.this, OrderDetailsActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("way_number", yunDanListBean.getData().getYd().get(position).getWay_number() + "");
                                        bundle.putString("khcklx", "2");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        break;
                                    case 5://复制
                                        // Unlike case 3, this copies the shipment-level tra_number
                                        // from mec_info, whatever position was tapped.
                                        ClipboardManager clipboardManager1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        ClipData mClipData1 = ClipData.newPlainText("Name", yunDanListBean.getData().getMec_info().getTra_number() + "");
                                        clipboardManager1.setPrimaryClip(mClipData1);
                                        ToastUtils.showShortToast(YunDanListActivity.this, "复制成功");
                                        break;
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast(YunDanListActivity.this, "货源不存在");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "运单列表失败" + response.body());
                ToastUtils.showLongToast(YunDanListActivity.this, "货源不存在");
                EventBus.getDefault().post(new FreshMsg(""));
                finish();
            }
        });
    }

    /**
     * Sends a read record for this shipment and the stored user id; the result is only logged and
     * does not affect the screen.
     */
    private void yueDu() {
        HttpParams params = new HttpParams();
        params.put("zxzc_id", id);
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        OkGoUtils.normalRequest(MyUrl.record, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "运单阅读成功" + response.body());
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "运单阅读失败" + response.body());
            }
        });
    }


    /**
     * Offers navigation from the given origin to the destination; coordinates arrive as strings
     * and are parsed only when a map button is tapped.
     */
    private void daoHang(String myLat, String myLng, String myAddress, String otherLat,
                         String otherLng, String otherAddress) {
        // Only the origin is checked here, because the caller has already checked the destination.
        if (TextUtils.isEmpty(myLat) || TextUtils.isEmpty(myLng)) {
            ToastUtils.showShortToast(this, "当前位置经纬度为空，不能导航");
            return;
        }
        // Builds and shows a bottom sheet with two map choices and a cancel button; every button
        // dismisses the sheet first.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View dialog_view = getLayoutInflater().inflate(R.layout.daohang_dialog, null);
        TextView tv_gaode = (TextView) dialog_view.findViewById(R.id.tv_gaode);
        TextView tv_baidu = (TextView) dialog_view.findViewById(R.id.tv_baidu);
        TextView tv_quxiao = (TextView) dialog_view.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(dialog_view);
        bottomSheetDialog.show();
        /**
         * 高德地图，引导导航
         */
        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // When the app is installed, the coordinates go to it unchanged.
                if (MapUtil.isGdMapInstalled()) {
                    MapUtil.openGaoDeNavi(YunDanListActivity.this, Double.parseDouble(myLat), Double.parseDouble(myLng), myAddress, Double.parseDouble(otherLat), Double.parseDouble(otherLng), otherAddress);
                } else {
                    Toast.makeText(YunDanListActivity.this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        /**
         * 百度地图，引导导航
         */
        tv_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                if (MapUtil.isBaiduMapInstalled()) {
                    // This app needs its own coordinate system, so each point goes through
                    // gaoDeToBaidu, whose result holds latitude at index 0 and longitude at index
                    // 1.
                    double[] MyLoacte = MapUtil.gaoDeToBaidu(Double.parseDouble(myLat), Double.parseDouble(myLng));
                    double my_la = MyLoacte[0];
                    double my_lo = MyLoacte[1];
                    double[] otherLocate = MapUtil.gaoDeToBaidu(Double.parseDouble(otherLat), Double.parseDouble(otherLng));
                    double ot_la = otherLocate[0];
                    double ot_lo = otherLocate[1];
                    MapUtil.openBaiDuNavi(YunDanListActivity.this, my_la, my_lo, myAddress, ot_la, ot_lo, otherAddress);
                } else {
                    Toast.makeText(YunDanListActivity.this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }

            }
        });
        /**
         * 取消按钮，退出弹窗
         */
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet, and no navigation starts.
                bottomSheetDialog.dismiss();
            }
        });
    }
}
