/*
 * Lets the user search a contact list loaded from the server, then either hand a chosen contact
 * back to the caller or open the dialer for it. onCreate binds the views and reads the "type"
 * extra. It then wires the adapter to the filtered list dataDTOList1 and calls getData, whose
 * response fills the full list dataDTOList. Each edit in the search box rebuilds dataDTOList1 from
 * dataDTOList and hands it to the adapter. Item clicks index into that same filtered list by
 * position.
 */
package com.example.udaochengpeiche.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.example.udaochengpeiche.adapter.MailListSearchAdapter;
import com.example.udaochengpeiche.bean.MailListBean;
import com.example.udaochengpeiche.interfaces.OnItem;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录搜索
 */
public class MailListSearchActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.views)
    View views;
    /**
     * Status bar height in pixels from UtilBox, used to size the placeholder view at the top of
     * the layout.
     */
    int statusBarHeight;
    MailListSearchAdapter mailListSearchAdapter;
    MailListBean mailListBean;
    /**
     * Full contact list as returned by the server; only getData adds to it, and nothing in this
     * class removes entries.
     */
    List<MailListBean.DataDTO> dataDTOList = new ArrayList<>();
    /**
     * Current search result that the adapter shows; it is cleared and refilled on every text
     * change.
     */
    List<MailListBean.DataDTO> dataDTOList1 = new ArrayList<>();
    /**
     * The "type" extra from the starting intent; "2" or "3" makes an item click return the
     * contact, and any other value makes it open the dialer.
     */
    String types;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_list_search);
        ButterKnife.bind(this);
        //解决界面状态栏重叠
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Only a positive height resizes the placeholder; with 0 the view keeps the height from
        // the layout file.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
//沉浸式状态栏
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        //接收传递过来的类型参数
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            types = bundle.getString("type");
        }
        // The adapter gets the filtered list, not the full one, so nothing is shown until the user
        // types.
        mailListSearchAdapter = new MailListSearchAdapter(this, dataDTOList1);
        recl.setLayoutManager(new LinearLayoutManager(this));
        recl.setAdapter(mailListSearchAdapter);

        mailListSearchAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (types.equals("2") || types.equals("3")) {//把联系人信息返回给上一个界面
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", dataDTOList1.get(position).getLxr() + "");
                    bundle.putString("phone", dataDTOList1.get(position).getLxdh() + "");
                    bundle.putString("address", dataDTOList1.get(position).getXxdz() + "");
                    intent.putExtras(bundle);
                    // Result code 777 carries the name, phone and address extras, and the caller
                    // reads these keys from the returned intent.
                    setResult(777, intent);
                    finish();
                } else {//拨打电话
                    // The phone value is checked as a string; if it is empty, a toast is shown and
                    // no dial intent is built.
                    if (TextUtils.isEmpty(dataDTOList1.get(position).getLxdh() + "")) {
                        ToastUtils.showShortToast(MailListSearchActivity.this, "当前用户没有电话号码");
                        return;
                    }
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call, so no call permission is involved.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + dataDTOList1.get(position).getLxdh());
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleared first so matches from the previous query never remain; when the box is
                // empty, the list stays empty and the adapter gets an empty result.
                dataDTOList1.clear();
                if (!TextUtils.isEmpty(s)) {
                    for (int i = 0; i < dataDTOList.size(); i++) {
                        //如果包含搜索的内容添加到新数组中去
                        if (dataDTOList.get(i).getLxr().contains(s.toString()) || dataDTOList.get(i).getLxdh().contains(s.toString())) {
                            dataDTOList1.add(dataDTOList.get(i));
                        }
                    }
                }

                // Called after every edit, including one that empties the box, so the shown list
                // always follows the latest text.
                mailListSearchAdapter.addData(dataDTOList1);
            }
        });

        getData();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    //获取数据
    private void getData() {
        // Posts the stored user id to the contact endpoint; the filtered list is not rebuilt here
        // and changes only on the next edit of the search text.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.wlckhlb, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取通讯录成功" + response.body());
                mailListBean = new Gson().fromJson(response.body(), MailListBean.class);
                if (mailListBean.getCode() == 1) {
                    // Only code 1 adds data, and addAll appends, so every call to getData adds its
                    // entries to those already held; here it runs once, from onCreate.
                    dataDTOList.addAll(mailListBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取通讯录失败" + response.body());
            }
        });
    }
}
