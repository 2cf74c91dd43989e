/*
 * Lists the phone's paired Bluetooth devices and keeps the printing settings in
 * SharedPreferenceUtil. onCreate reads each setting through moRen, which writes a default for any
 * that is missing, and checks the matching radio buttons. The radio clicks in onClick only change
 * fields; tv_queren writes printerType, paperType, labelNumType, yunFeiType and, in the
 * fixed-count mode, the two counts, then finishes. Picking a device in chooseDialog and confirming
 * the batch popup in piLiangDialog save their values at once, without tv_queren. onResume refills
 * deviceList each time the screen shows, and onSaveInstanceState carries the four unsaved choices
 * across recreation.
 */
package com.example.udaochengpeiche.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.PrinterAdapter;
import com.example.udaochengpeiche.dialogs.PiLiangDaYinPopup;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.PrintUtil;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.utils.bluetooth.BtUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印机管理：列出已配对的蓝牙设备，点一台设为标签打印机或小票打印机（立即保存地址和名称），
 * 并设置打印方式、纸张、标签张数、批量打印（存根/客户联）和到付运费是否打印，点确认保存。
 * 开单和补打的打印代码读取这里保存的值：
 * printerType "1" 先打小票再问存根和标签，"2" 一台打印机按 paperType（"1" 标签纸，"2" 小票纸）；
 * labelNumType "1" 按件数打标签，"2" 每次输入张数，"3" 件数超过 labelNumOut 时只打 labelNumPrint 张；
 * cunGenType "2" 直接打存根，其他先询问；biaoQianKehuType "2" 不打客户联；yunFeiType "1" 到付时打印运费，"2" 不打印。
 */
public class PrinterManagementActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_biaoqian_name)
    TextView tvBiaoqianName;
    @BindView(R.id.tv_xiaopiao_name)
    TextView tvXiaopiaoName;
    @BindView(R.id.rb_liangtai)
    RadioButton rbLiangtai;
    @BindView(R.id.rb_yitai)
    RadioButton rbYitai;
    @BindView(R.id.rb_biaoqian_zhi)
    RadioButton rbBiaoqianZhi;
    @BindView(R.id.rb_xiaopiao_zhi)
    RadioButton rbXiaopiaoZhi;
    @BindView(R.id.rb_anjian)
    RadioButton rbAnjian;
    @BindView(R.id.rb_shuru)
    RadioButton rbShuru;
    @BindView(R.id.rb_guding)
    RadioButton rbGuding;
    @BindView(R.id.et_num_out)
    EditText etNumOut;
    @BindView(R.id.et_num_print)
    EditText etNumPrint;
    @BindView(R.id.rb_yunfei_da)
    RadioButton rbYunfeiDa;
    @BindView(R.id.rb_yunfei_buda)
    RadioButton rbYunfeiBuda;
    @BindView(R.id.ll_piliang)
    LinearLayout llPiliang;
    @BindView(R.id.tv_piliang)
    TextView tvPiliang;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    /**
     * Height of the status bar in pixels, used to size the placeholder view at the top so the
     * content starts below it.
     */
    int statusBarHeight;

    BluetoothAdapter bluetoothAdapter;
    PrinterAdapter printerAdapter;
    /**
     * Rows of the device list; onResume clears and refills it, and the item click uses the clicked
     * position as an index into it.
     */
    List<BluetoothDevice> deviceList = new ArrayList<>();

    /**
     * Pending choices: read from preferences in onCreate, changed by the radio clicks and written
     * back only when tv_queren is pressed, so leaving by iv_back drops them.
     */
    String printerType;
    String paperType;
    String labelNumType;
    /**
     * Unlike the four fields around them, these two are written to preferences as soon as the
     * batch popup is confirmed, so tv_queren and the saved instance state leave them out.
     */
    String cunGenType;
    String biaoQianKehuType;
    String yunFeiType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_management);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // A height of 0 keeps the placeholder at its layout size.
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
        tvTitle.setText("打印机管理");

        // 没保存过的设置先存默认值，这样只选了打印机也能打印
        printerType = moRen(MyUrl.printerType, "2");
        paperType = moRen(MyUrl.paperType, "1");
        labelNumType = moRen(MyUrl.labelNumType, "1");
        cunGenType = moRen(MyUrl.cunGenType, "1");
        biaoQianKehuType = moRen(MyUrl.biaoQianKehuType, "1");
        yunFeiType = moRen(MyUrl.yunFeiType, "1");

        // Any stored value other than "1" checks the one-printer option, which matches the default
        // "2".
        if (printerType.equals("1")) {
            rbLiangtai.setChecked(true);
        } else {
            rbYitai.setChecked(true);
        }
        // Only "2" selects receipt paper; "1" or any other value shows label paper.
        if (paperType.equals("2")) {
            rbXiaopiaoZhi.setChecked(true);
        } else {
            rbBiaoqianZhi.setChecked(true);
        }
        // An unknown mode falls through to the by-piece option, as "1" does.
        switch (labelNumType) {
            case "2":
                rbShuru.setChecked(true);
                break;
            case "3":
                rbGuding.setChecked(true);
                break;
            default:
                rbAnjian.setChecked(true);
                break;
        }
        // The two counts are shown as last saved even when another mode is active; they are only
        // rewritten when the fixed-count mode is confirmed.
        etNumOut.setText(SharedPreferenceUtil.getStringData(MyUrl.labelNumOut));
        etNumPrint.setText(SharedPreferenceUtil.getStringData(MyUrl.labelNumPrint));
        if (yunFeiType.equals("2")) {
            rbYunfeiBuda.setChecked(true);
        } else {
            rbYunfeiDa.setChecked(true);
        }
        // 重建的界面按恢复的选项继续
        if (savedInstanceState != null) {
            // The four fields that are saved only on confirm are taken from the bundle here,
            // overriding the preference values read above. The two batch settings need no restore
            // because their preferences are already current.
            printerType = savedInstanceState.getString("printerType");
            paperType = savedInstanceState.getString("paperType");
            labelNumType = savedInstanceState.getString("labelNumType");
            yunFeiType = savedInstanceState.getString("yunFeiType");
        }
        // Must follow the moRen calls: setPiLiang calls equals on cunGenType and biaoQianKehuType,
        // which are null until then.
        setPiLiang();
        setDaYinJi();

        // The same adapter object is handed to PrinterAdapter and used by onResume to read the
        // bonded devices.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        printerAdapter = new PrinterAdapter(this, deviceList, bluetoothAdapter);
        recl.setLayoutManager(new LinearLayoutManager(this));
        recl.setAdapter(printerAdapter);
        // Only the position is used; it picks the device from deviceList, so that list has to
        // match the rows the adapter shows.
        printerAdapter.setOnItemClick(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                chooseDialog(deviceList.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 回到本页时重新读已配对设备（可能刚在系统设置里配对过）
        deviceList.clear();
        // When Bluetooth is off, the list stays empty, and the adapter is still refreshed below so
        // rows from the last visit disappear.
        if (!BtUtil.isOpen(bluetoothAdapter)) {
            ToastUtils.showShortToast(this, "请先打开蓝牙");
        } else {
            // getBondedDevices returns a set, so the row order follows that set's iteration and is
            // not sorted here.
            deviceList.addAll(bluetoothAdapter.getBondedDevices());
            if (deviceList.size() == 0) {
                ToastUtils.showShortToast(this, "没有已配对的蓝牙设备，请先在系统设置中配对打印机");
            }
        }
        printerAdapter.addData(deviceList, bluetoothAdapter);
    }

    /**
     * Returns the stored value for key; when that value is empty, it saves value under key first
     * and returns it. For example, on a first start printerType has no stored value, so "2" is
     * saved and returned, and later reads find "2" without the user ever pressing tv_queren.
     */
    private String moRen(String key, String value) {
        String s = SharedPreferenceUtil.getStringData(key);
        if (TextUtils.isEmpty(s)) {
            SharedPreferenceUtil.SaveData(key, value);
            return value;
        }
        return s;
    }

    /**
     * Shows "未设置" for a role whose saved address is empty; otherwise it shows the saved name.
     * Whether a printer counts as set depends on the address alone.
     */
    private void setDaYinJi() {
        String biaoQianName = SharedPreferenceUtil.getStringData(MyUrl.biaoQianName);
        String xiaoPiaoName = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoName);
        tvBiaoqianName.setText(TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress)) ? "未设置" : biaoQianName);
        tvXiaopiaoName.setText(TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress)) ? "未设置" : xiaoPiaoName);
    }

    /**
     * Builds the summary from the two batch settings. For example, cunGenType "2" and
     * biaoQianKehuType "1" give "直接打印存根，打印客户联"; any value other than "2" gives the other wording.
     */
    private void setPiLiang() {
        tvPiliang.setText((cunGenType.equals("2") ? "直接打印存根" : "打印前询问存根")
                + "，" + (biaoQianKehuType.equals("2") ? "不打印客户联" : "打印客户联"));
    }

    /**
     * 把选中的设备设为标签打印机或小票打印机，并记为默认打印机
     */
    private void chooseDialog(BluetoothDevice device) {
        // A device may report no name; it is stored as an empty string, and the sheet title falls
        // back to the MAC address.
        String name = device.getName() == null ? "" : device.getName();
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view1 = getLayoutInflater().inflate(R.layout.printer_choose_dialog, null);
        TextView tv_name = view1.findViewById(R.id.tv_name);
        TextView tv_biaoqian = view1.findViewById(R.id.tv_biaoqian);
        TextView tv_xiaopiao = view1.findViewById(R.id.tv_xiaopiao);
        TextView tv_quxiao = view1.findViewById(R.id.tv_quxiao);
        tv_name.setText(TextUtils.isEmpty(name) ? device.getAddress() : name);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        tv_biaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Address and name go to the label-printer keys. The address also becomes
                // PrintUtil's default device, so whichever role was assigned last sets the
                // default.
                SharedPreferenceUtil.SaveData(MyUrl.biaoQianAddress, device.getAddress());
                SharedPreferenceUtil.SaveData(MyUrl.biaoQianName, name);
                PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), device.getAddress());
                setDaYinJi();
                // Rows are redrawn because the assignment changed; the device list itself is
                // unchanged.
                printerAdapter.notifyDataSetChanged();
                ToastUtils.showShortToast(PrinterManagementActivity.this, "已设为标签打印机");
                bottomSheetDialog.dismiss();
            }
        });
        tv_xiaopiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the label button, but under the receipt-printer keys.
                SharedPreferenceUtil.SaveData(MyUrl.xiaoPiaoAddress, device.getAddress());
                SharedPreferenceUtil.SaveData(MyUrl.xiaoPiaoName, name);
                PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), device.getAddress());
                setDaYinJi();
                printerAdapter.notifyDataSetChanged();
                ToastUtils.showShortToast(PrinterManagementActivity.this, "已设为小票打印机");
                bottomSheetDialog.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * 批量打印设置：勾选（0）存根表示直接打印存根，勾选（0）客户联表示打印客户联
     */
    private void piLiangDialog() {
        // Popup flags use 0 for ticked and 1 for unticked, so the two mappings run opposite ways:
        // cunGenType "2" ticks the stub box, while biaoQianKehuType "2" unticks the customer-copy
        // box. With both settings at "1", this gives setCungen(1) and setKehu(0).
        PiLiangDaYinPopup piLiangDaYinPopup = new PiLiangDaYinPopup(this);
        piLiangDaYinPopup.setCungen(cunGenType.equals("2") ? 0 : 1);
        piLiangDaYinPopup.setKehu(biaoQianKehuType.equals("2") ? 1 : 0);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(piLiangDaYinPopup)
                .show();
        // 弹窗布局里两个勾选图标初始都是未选，按当前设置改过来（0 选中，1 未选）
        ImageView iv_cungen = piLiangDaYinPopup.findViewById(R.id.iv_cungen);
        ImageView iv_kehu = piLiangDaYinPopup.findViewById(R.id.iv_kehu);
        iv_cungen.setImageResource(piLiangDaYinPopup.getCungen() == 0 ? R.mipmap.select : R.mipmap.select_no);
        iv_kehu.setImageResource(piLiangDaYinPopup.getKehu() == 0 ? R.mipmap.select : R.mipmap.select_no);
        piLiangDaYinPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Only a callback with type 2 writes the popup's flags back; any other type leaves
                // the fields, the preferences and the summary as they were. For example, stub
                // ticked (0) and customer copy unticked (1) save cunGenType "2" and
                // biaoQianKehuType "2".
                if (type == 2) {
                    cunGenType = piLiangDaYinPopup.getCungen() == 0 ? "2" : "1";
                    biaoQianKehuType = piLiangDaYinPopup.getKehu() == 0 ? "1" : "2";
                    SharedPreferenceUtil.SaveData(MyUrl.cunGenType, cunGenType);
                    SharedPreferenceUtil.SaveData(MyUrl.biaoQianKehuType, biaoQianKehuType);
                    setPiLiang();
                }
            }
        });
    }

    /**
     * Radio clicks only record the choice in a field; nothing reaches the preferences until
     * tv_queren, and iv_back finishes without saving.
     */
    @OnClick({R.id.iv_back, R.id.rb_liangtai, R.id.rb_yitai, R.id.rb_biaoqian_zhi, R.id.rb_xiaopiao_zhi,
            R.id.rb_anjian, R.id.rb_shuru, R.id.rb_guding, R.id.rb_yunfei_da, R.id.rb_yunfei_buda,
            R.id.ll_piliang, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_liangtai: //小票和标签两台打印机
                printerType = "1";
                break;
            case R.id.rb_yitai: //一台打印机
                printerType = "2";
                break;
            case R.id.rb_biaoqian_zhi: //标签纸
                paperType = "1";
                break;
            case R.id.rb_xiaopiao_zhi: //小票纸
                paperType = "2";
                break;
            case R.id.rb_anjian: //按件数打标签
                labelNumType = "1";
                break;
            case R.id.rb_shuru: //每次输入张数
                labelNumType = "2";
                break;
            case R.id.rb_guding: //超过件数打固定张数
                labelNumType = "3";
                break;
            case R.id.rb_yunfei_da: //到付打印运费
                yunFeiType = "1";
                break;
            case R.id.rb_yunfei_buda: //到付不打印运费
                yunFeiType = "2";
                break;
            case R.id.ll_piliang:
                piLiangDialog();
                break;
            case R.id.tv_queren:
                // 件数和张数会被 Integer.parseInt 读取，选“超过件数打固定张数”时必须填整数
                if (labelNumType.equals("3")) {
                    // Only emptiness is checked; the inputs are trimmed before saving. In the
                    // other two modes the stored counts are left as they were.
                    if (TextUtils.isEmpty(etNumOut.getText()) || TextUtils.isEmpty(etNumPrint.getText())) {
                        ToastUtils.showShortToast(this, "请填写件数和打印张数");
                        return;
                    }
                    SharedPreferenceUtil.SaveData(MyUrl.labelNumOut, etNumOut.getText().toString().trim());
                    SharedPreferenceUtil.SaveData(MyUrl.labelNumPrint, etNumPrint.getText().toString().trim());
                }
                // cunGenType and biaoQianKehuType are not written here because the batch popup
                // already saved them.
                SharedPreferenceUtil.SaveData(MyUrl.printerType, printerType);
                SharedPreferenceUtil.SaveData(MyUrl.paperType, paperType);
                SharedPreferenceUtil.SaveData(MyUrl.labelNumType, labelNumType);
                SharedPreferenceUtil.SaveData(MyUrl.yunFeiType, yunFeiType);
                ToastUtils.showShortToast(this, "保存成功");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keys must match the ones read in onCreate. The batch settings and the device choices are
        // left out because they already live in preferences.
        super.onSaveInstanceState(outState);
        outState.putString("printerType", printerType);
        outState.putString("paperType", paperType);
        outState.putString("labelNumType", labelNumType);
        outState.putString("yunFeiType", yunFeiType);
    }
}
