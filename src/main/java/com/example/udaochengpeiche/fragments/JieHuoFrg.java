/*
 * A Fragment that shows a server-fetched list of records, built from the request made with sfcj=2,
 * and refreshes it on pull-down or when a FreshMsg event arrives. Rows are kept in dataDT1List,
 * which is handed to the adapter at construction and again after each change. Tapping an item
 * either opens ChengJieActivity with a type and the row id, or copies a field to the clipboard.
 * The two bottom buttons open DaoHangActivity once a stored latitude exists, or send a bulk
 * request whose server message is shown as a toast.
 */
package com.example.udaochengpeiche.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.activity.ChengJieActivity;
import com.example.udaochengpeiche.activity.DaoHangActivity;
import com.example.udaochengpeiche.adapter.JieHuoFrgAdapter;
import com.example.udaochengpeiche.bean.SongHuoFrgBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JieHuoFrg extends Fragment {


    /**
     * ButterKnife fills these views in onCreateView, so they stay null until bind runs.
     */
    @BindView(R.id.recl)
    RecyclerView recl;
    JieHuoFrgAdapter jieHuoFrgAdapter;
    @BindView(R.id.tv_daohang)
    TextView tvDaohang;
    @BindView(R.id.tv_wancheng)
    TextView tvWancheng;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;

    /**
     * Holds the rows shown by the adapter; it is cleared before every full reload, and getData
     * merges new rows into it by id.
     */
    List<SongHuoFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because the parent passed is null, the root view's layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.jiehuo_frg, null);
        unbinder = ButterKnife.bind(this, view);

        // onCreateView can run again for the same instance while the registration lasts until
        // onDestroy, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        jieHuoFrgAdapter = new JieHuoFrgAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(jieHuoFrgAdapter);
        jieHuoFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int id) {
                // Id 1 and id 2 both open ChengJieActivity with the row id and differ only in the
                // type extra ("2" or "3"); id 3 copies the row's cpydh value.
                switch (id) {
                    case 1: {
                        Intent intent = new Intent(getActivity(), ChengJieActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "2");
                        // Concatenating with "" turns the id into a String, so a null id becomes
                        // the text "null".
                        bundle.putString("id", dataDT1List.get(position).getId() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                    case 2: {
                        Intent intent = new Intent(getActivity(), ChengJieActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataDT1List.get(position).getId() + "");
                        bundle.putString("type", "3");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                    case 3:
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getCpydh() + "");
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed after a 500 ms delay no matter how the request ends.
                smartrefresh.finishRefresh(500);
                // Clearing first leaves getData's merge with no known ids, so every fetched row is
                // added and the refresh becomes a full reload instead of an append.
                dataDT1List.clear();
                jieHuoFrgAdapter.addData(dataDT1List);
                getData();
            }
        });
        getData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Runs on the main thread, so the list and adapter are only touched from the UI thread; it
     * does the same clear-and-reload as pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        dataDT1List.clear();
        jieHuoFrgAdapter.addData(dataDT1List);
        getData();
    }


    @OnClick({R.id.tv_daohang, R.id.tv_wancheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_daohang:
                // TextUtils.isEmpty treats both null and "" as missing, so navigation starts only
                // once some latitude has been stored.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.LAT))) {
                    ToastUtils.showShortToast(getActivity(), "未获取当前地理位置");
                } else {
                    Intent intent = new Intent(getActivity(), DaoHangActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
            case R.id.tv_wancheng:
                // Skips the bulk request whenever UtilBox.isFastClick() reports true.
                if (!UtilBox.isFastClick()) {
                    wanCheng();
                }
                break;
        }
    }


    /**
     * Posts sfcj=2 to wlcyd_lists and merges the returned rows into dataDT1List; it neither clears
     * the list nor removes rows.
     */
    private void getData() {
        HttpParams httpParams = new HttpParams();

        httpParams.put("sfcj", "2");
        OkGoUtils.normalRequest(MyUrl.wlcyd_lists, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "接货列表成功" + response.body());
                SongHuoFrgBean songHuoFrgBean = new Gson().fromJson(response.body(), SongHuoFrgBean.class);
                // Any code other than 1 leaves the list unchanged. Example: shown ids A,B and
                // returned ids A,C give A,B,C, and B stays even though the server no longer
                // returns it.
                if (songHuoFrgBean.getCode() == 1) {
                    // ids already shown, so new results are appended without duplicates
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < songHuoFrgBean.getData().getData().size(); i++) {
                        if (!stringList.contains(songHuoFrgBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(songHuoFrgBean.getData().getData().get(i));
                        }
                    }
                    // The adapter is given the same list object that was just changed.
                    jieHuoFrgAdapter.addData(dataDT1List);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures are only logged; no message is shown and the list keeps its current
                // rows.
                LogUtils.d("ssssss", "接货列表失败" + response.body());
            }
        });
    }

    /**
     * 一键接货
     */
    private void wanCheng() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("", "");
        OkGoUtils.normalRequest(MyUrl.wlcydjd_shouhuo_all, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "接货完成成功" + response.body());
                ShouHuoWanChengBean shouHuoWanChengBean = new Gson().fromJson(response.body(), ShouHuoWanChengBean.class);
                // Both branches show the server's msg, so the code only decides which response
                // reached this point, not what the user sees.
                if (shouHuoWanChengBean.getCode() == 1) {
                    ToastUtils.showShortToast(getActivity(), shouHuoWanChengBean.getMsg());

                } else {
                    ToastUtils.showShortToast(getActivity(), shouHuoWanChengBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failed responses are only logged, so the user gets no toast on a network error.
                LogUtils.d("ssssss", "接货完成失败" + response.body());
            }
        });
    }
}
