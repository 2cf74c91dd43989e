/*
 * Shows the user's contacts from the server, grouped into A–Z and "#" sections with a letter
 * index, and lets the user add, delete, dial or pick a contact. The "type" extra sets the mode:
 * "1" shows the add button and dials a tapped contact, while "2" and "3" send the tapped contact's
 * name, phone and address back to the caller with result code 777. getData fetches the list,
 * copies it into txBeans and regroups it into memberListBasesList, which the adapter, the letter
 * index and the item callback all index into. addData and delData post a change and then call
 * getData to rebuild. A contact picked on the search screen is passed on unchanged by
 * onActivityResult.
 */
package com.example.udaochengpeiche.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.adapter.MemberListAdapter;
import com.example.udaochengpeiche.bean.AddLianXiRenBean;
import com.example.udaochengpeiche.bean.MailListBean;
import com.example.udaochengpeiche.bean.MemberListBase;
import com.example.udaochengpeiche.bean.TXBean;
import com.example.udaochengpeiche.dialogs.LianXiRenDialog;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.OnItem1;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.views.WordNavView;
import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

public class MailListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_tianjia)
    ImageView ivTianjia;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.wordnavview)
    WordNavView wordnavview;
    MailListBean mailListBean;
    /**
     * Section index last jumped to from the letter index; it keeps its old value when a touched
     * letter matches no section name.
     */
    int selectedPosition = 0;
    /**
     * One entry per section, 27 after each successful load (A to Z, then "#"); the callback's
     * position argument and the scroll positions index into this list.
     */
    List<MemberListBase> memberListBasesList = new ArrayList<>();
    /**
     * Flat copy of the server contacts, cleared and refilled on each successful load before
     * grouping.
     */
    List<TXBean> txBeans = new ArrayList<>();
    /**
     * Replaced by a new list for each section during grouping, so no two sections share an item
     * list.
     */
    List<MemberListBase.MyItem> myItemList = new ArrayList<>();
    MemberListAdapter memberListAdapter;
    /**
     * Mode from the "type" extra, "1", "2" or "3"; it is also given to the adapter and forwarded
     * to the search screen.
     */
    String types;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * One loading dialog shared by addData and delData, each of which sets it up and shows it
     * before its request.
     */
    ZLoadingDialog dialog;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_list);
        ButterKnife.bind(this);

        dialog = new ZLoadingDialog(MailListActivity.this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer gets the status-bar height so the content starts below the status bar.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = (int) statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.colorPrimary)
                .init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            types = bundle.getString("type");
            // "1" is the browse mode with the add button; "2" and "3" are pick modes with it
            // hidden; any other value leaves the visibility set in the layout.
            switch (types) {
                case "1":
                    ivTianjia.setVisibility(View.VISIBLE);
                    break;
                case "2":
                case "3":
                    ivTianjia.setVisibility(View.GONE);
                    break;
            }
        }
        memberListAdapter = new MemberListAdapter(MailListActivity.this, memberListBasesList, types);
        recl.setLayoutManager(new LinearLayoutManager(this));
        recl.setAdapter(memberListAdapter);
        // position is the section index in memberListBasesList and count the item index inside
        // that section; type 1 is a tap on a contact, type 2 a delete request.
        memberListAdapter.setOnItem(new OnItem1() {
            @Override
            public void onitemclick(int position, int count, int type) {

                switch (type) {
                    case 1:
                        // In pick mode the tapped contact goes back to the caller with result code
                        // 777; each field is turned into a string by concatenation before it goes
                        // into the bundle.
                        if (types.equals("2") || types.equals("3")) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("name", "" + memberListBasesList.get(position).getMyItemList().get(count).getName());
                            bundle.putString("phone", "" + memberListBasesList.get(position).getMyItemList().get(count).getPhone());
                            bundle.putString("address", "" + memberListBasesList.get(position).getMyItemList().get(count).getAddress());
                            intent.putExtras(bundle);
                            setResult(777, intent);
                            finish();
                        } else {
                            // Browse mode only opens the dialer with a "tel:" URI, which places no
                            // call by itself.
                            if (TextUtils.isEmpty("" + memberListBasesList.get(position).getMyItemList().get(count).getPhone())) {
                                ToastUtils.showShortToast(MailListActivity.this, "当前用户没有电话号码");
                                return;
                            }
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + memberListBasesList.get(position).getMyItemList().get(count).getPhone());
                            intent.setData(data);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        // Deletion is by server id; the list reloads once the server answers.
                        delData(memberListBasesList.get(position).getMyItemList().get(count).getId() + "");

                        break;
                }

            }
        });
        // Keeps the letter index in step with the list: after each scroll-state change, the
        // section at the top is reported to wordnavview.
        recl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // There is nothing to read while no child views are attached.
                if (recyclerView == null || recyclerView.getChildCount() <= 0) {
                    return;
                }
                try {
                    // This is the adapter position of the first attached child, i.e. the section
                    // at the top. A failure to read it is swallowed, so scrolling is never
                    // interrupted.
                    int topJumpToPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                    wordnavview.Init(topJumpToPosition);
                } catch (Exception ex) {
                }
            }
        });
        wordnavview.setOnTouchingWordChangedListener(new WordNavView.OnTouchingWordChangedListener() {
            @Override
            public void onTouchingWordChanged(String word) {
                // The loop runs to the end, so the last section whose name equals the touched
                // letter wins; with one section per letter, that is the only match.
                for (int i = 0; i < memberListBasesList.size(); i++) {
                    if (word.equals(memberListBasesList.get(i).getName())) {
                        selectedPosition = i;
                    }
                }
                recl.scrollToPosition(selectedPosition);
            }
        });
        // The load starts only after the adapter and the listeners are in place, so its result
        // always reaches an attached adapter.
        getData();
    }


    @OnClick({R.id.iv_back, R.id.rl_content, R.id.iv_tianjia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_tianjia:
                LianXiRenDialog lianXiRenDialog = new LianXiRenDialog(MailListActivity.this);
                final AlertDialog alertDialog = lianXiRenDialog.create();
                alertDialog.show();
                // Dialog callback: type 1 closes the dialog. Type 2 needs a non-empty name and
                // phone; if one is missing it shows a toast and leaves the dialog open, otherwise
                // it closes the dialog and submits. The address may be empty.
                lianXiRenDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int count, int type) {
                        switch (type) {
                            case 1:
                                alertDialog.dismiss();
                                break;
                            case 2:
                                if (TextUtils.isEmpty(lianXiRenDialog.getXingming())) {
                                    ToastUtils.showShortToast(MailListActivity.this, "请填写联系人姓名");
                                    return;
                                }
                                if (TextUtils.isEmpty(lianXiRenDialog.getDianhua())) {
                                    ToastUtils.showShortToast(MailListActivity.this, "请填写联系人电话");
                                    return;
                                }
                                alertDialog.dismiss();
                                addData(lianXiRenDialog.getXingming(), lianXiRenDialog.getDianhua(),
                                        lianXiRenDialog.getDizhi());
                                break;
                        }
                    }
                });
                break;
            case R.id.rl_content:
                // The search screen gets the same mode. Only the pick modes wait for a result,
                // with request code 999 for "2" and 888 for "3"; both are handled in
                // onActivityResult.
                Intent intent = new Intent(MailListActivity.this, MailListSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", types);
                intent.putExtras(bundle);
                if (types.equals("1")) {
                    startActivity(intent);
                } else if (types.equals("2")) {
                    startActivityForResult(intent, 999);
                } else if (types.equals("3")) {
                    startActivityForResult(intent, 888);
                }
                break;
        }
    }

    ///通讯录查询列表
    private void getData() {
        HttpParams params = new HttpParams();
        // Contacts are fetched for the user id stored in shared preferences.
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        OkGoUtils.normalRequest(MyUrl.wlckhlb, MailListActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取通讯录成功" + response.body());
                mailListBean = new Gson().fromJson(response.body(), MailListBean.class);
                // Only code 1 rebuilds the lists. Any other code leaves the previous list on
                // screen, and onError only logs.
                if (mailListBean.getCode() == 1) {
                    txBeans.clear();
                    memberListBasesList.clear();
                    //塞到自己写的model里面,公用的model类
                    for (int i = 0; i < mailListBean.getData().size(); i++) {
                        TXBean txBean = new TXBean();
                        txBean.setName(mailListBean.getData().get(i).getLxr());
                        txBean.setPhone(mailListBean.getData().get(i).getLxdh());
                        txBean.setId(mailListBean.getData().get(i).getId() + "");
                        txBean.setAddress(mailListBean.getData().get(i).getXxdz() + "");
                        txBeans.add(txBean);

                    }
                    // Codes 65 to 90 are 'A' to 'Z' and make one section each; 91 marks the final
                    // "#" section. A contact's first character is turned into pinyin, and the
                    // first letter of that pinyin is compared with the section letter. Example:
                    // for i = 66 ('B'), a name whose first character's pinyin starts with 'B' goes
                    // into section B.
                    for (int i = 65; i < 92; i++) {
                        MemberListBase memberListBase = new MemberListBase();
                        if (i != 91) {
                            memberListBase.setName(String.valueOf((char) i));
                            myItemList = new ArrayList<>();
                            for (int j = 0; j < txBeans.size(); j++) {
                                if (!TextUtils.isEmpty(txBeans.get(j).getName())) {
                                    //汉字转换成拼音
                                    String pinyin = Pinyin.toPinyin(txBeans.get(j).getName().toCharArray()[0]);
                                    char c = pinyin.charAt(0);

                                    // The second test catches lowercase Latin initials, because a
                                    // lowercase code is the uppercase code plus 32: for i = 66 it
                                    // matches a name starting with 'b' (98).
                                    if (c == i || txBeans.get(j).getName().toCharArray()[0] == (i + 32)) {
                                        MemberListBase.MyItem myItem = new MemberListBase.MyItem();
                                        myItem.setName(txBeans.get(j).getName());
                                        myItem.setPhone(txBeans.get(j).getPhone());
                                        myItem.setId(txBeans.get(j).getId());
                                        myItem.setAddress(txBeans.get(j).getAddress());
                                        myItemList.add(myItem);
                                    }
                                }
                            }

                        } else {
                            // "#" collects the contacts that fit no letter section: empty names,
                            // and names whose first pinyin character is outside 'A'–'Z' and whose
                            // first character is outside 'a'–'z', such as names starting with a
                            // digit.
                            memberListBase.setName("#");
                            myItemList = new ArrayList<>();
                            for (int j = 0; j < txBeans.size(); j++) {
                                if (!TextUtils.isEmpty(txBeans.get(j).getName())) {
                                    //汉字转换成拼音
                                    String pinyin = Pinyin.toPinyin(txBeans.get(j).getName().toCharArray()[0]);
                                    char c = pinyin.charAt(0);
                                    if ((c > 'Z' || c < 'A') && (txBeans.get(j).getName().toCharArray()[0] > 'z' || txBeans.get(j).getName().toCharArray()[0] < 'a')) {
                                        MemberListBase.MyItem myItem = new MemberListBase.MyItem();
                                        myItem.setName(txBeans.get(j).getName());
                                        myItem.setPhone(txBeans.get(j).getPhone());
                                        myItem.setId(txBeans.get(j).getId());
                                        myItem.setAddress(txBeans.get(j).getAddress());
                                        myItemList.add(myItem);
                                    }
                                } else {
                                    MemberListBase.MyItem myItem = new MemberListBase.MyItem();
                                    myItem.setName(txBeans.get(j).getName());
                                    myItem.setPhone(txBeans.get(j).getPhone());
                                    myItem.setId(txBeans.get(j).getId());
                                    myItem.setAddress(txBeans.get(j).getAddress());
                                    myItemList.add(myItem);
                                }

                            }
                        }
                        memberListBase.setMyItemList(myItemList);
                        memberListBasesList.add(memberListBase);
                    }
                    // All 27 sections are handed over, empty ones included, so the scroll to the
                    // top runs after every successful load.
                    memberListAdapter.addData(memberListBasesList);
                    if (memberListBasesList.size() > 0) {
                        recl.scrollToPosition(0);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取通讯录失败" + response.body());
            }
        });
    }

    //添 加新联系人
    private void addData(String name, String phone, String address) {
        // The shared dialog is set up again on each call. Touching outside it does not cancel it,
        // so it stays until the request's callback dismisses it.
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
        params.put("lxr", name);
        params.put("lxdh", phone);
        params.put("xxdz", address);
        // lxr, lxdh and xxdz are the same keys that getData reads back as name, phone and address.
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        OkGoUtils.normalRequest(MyUrl.wlckhtj, MailListActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "添加联系人成功" + response.body());
                AddLianXiRenBean addLianXiRenBean = new Gson().fromJson(response.body(), AddLianXiRenBean.class);
                // The server message is shown as a toast in both cases, but the list reloads only
                // on code 1; the dialog closes after either outcome.
                if (addLianXiRenBean.getCode() == 1) {
                    ToastUtils.showShortToast(MailListActivity.this, addLianXiRenBean.getMsg());
                    getData();
                } else {
                    ToastUtils.showShortToast(MailListActivity.this, addLianXiRenBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "添加联系人失败" + response.body());
                // A failed request only logs and closes the dialog; the list is left as it was.
                dialog.dismiss();
            }
        });
    }

    // 删除联系人
    private void delData(String id) {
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
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.wlckhsc, MailListActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "移除联系人成功" + response.body());
                // Any successful response reloads the list; the body is only logged.
                getData();
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "移除联系人失败" + response.body());
                // On error the list stays as it was and only the dialog is closed.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A pick made on the search screen is copied into a new result with code 777, and this
        // screen finishes. The caller therefore gets the same result whether the contact was
        // picked here or in search.
        if (requestCode == 999 && resultCode == 777) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("name", "" + data.getExtras().getString("name"));
            bundle.putString("phone", "" + data.getExtras().getString("phone"));
            bundle.putString("address", "" + data.getExtras().getString("address"));
            intent.putExtras(bundle);
            setResult(777, intent);
            finish();
        }
        // Mode "3" returns its pick the same way as mode "2" above.
        if (requestCode == 888 && resultCode == 777) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("name", "" + data.getExtras().getString("name"));
            bundle.putString("phone", "" + data.getExtras().getString("phone"));
            bundle.putString("address", "" + data.getExtras().getString("address"));
            intent.putExtras(bundle);
            setResult(777, intent);
            finish();
        }
    }


}
