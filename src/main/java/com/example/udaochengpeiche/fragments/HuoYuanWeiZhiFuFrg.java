/*
 * Shows a paged list of unpaid cargo postings for the stored user, with pull-to-refresh and
 * load-more. Each row can open its detail screen, cancel the posting, copy its tracking number,
 * dial a phone number, or start an Alipay payment. Every reload resets page to 1, empties the list
 * the adapter shares, and calls getData. getData drops replies from superseded page-1 requests and
 * appends only rows whose id is not listed yet. A cancel or a successful payment posts a FreshMsg
 * on EventBus, which this fragment receives itself to reload. A filter dialog collects start and
 * end places and a date range chosen on two sets of year, month and day wheels; confirming it
 * stores those filters and reloads.
 */
package com.example.udaochengpeiche.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.example.udaochengpeiche.activity.HuoYuanXiangQingActivity;
import com.example.udaochengpeiche.adapter.HuoYuanWeiZhiFuAdapter;
import com.example.udaochengpeiche.bean.HuoYuanDaiXieCheListBean;
import com.example.udaochengpeiche.bean.SucessBean;
import com.example.udaochengpeiche.bean.ZhiFuBaoBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.dialogs.FaBuHuoYuanZhiFuPopup;
import com.example.udaochengpeiche.dialogs.YiFaBuFrgDialog;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SharedPreferenceUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.views.MyLinearLayoutManager;
import com.example.udaochengpeiche.wheelview.NumericWheelAdapter;
import com.example.udaochengpeiche.wheelview.OnWheelChangedListener;
import com.example.udaochengpeiche.wheelview.OnWheelScrollListener;
import com.example.udaochengpeiche.wheelview.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tsy.sdk.pay.alipay.Alipay;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupSDK;

/**
 * 未支付货源
 */
public class HuoYuanWeiZhiFuFrg extends Fragment {

    /**
     * ButterKnife binds these four views from the inflated layout in onCreateView, and the unbind
     * in onDestroy releases them.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recl)
    RecyclerView recl;
    /**
     * Views of the date-picker bottom sheet; TimePickerDialog looks them up again each time it
     * inflates a new sheet, so they refer to the latest sheet shown.
     */
    private TextView tv_start_time, tv_end_time, tv_ok;
    private int curYear;
    private int curMonth;
    /**
     * The six wheels of the latest date-picker sheet; each item index is an offset: year index
     * plus 2000, month and day index plus 1.
     */
    private WheelView wl_start_year, wl_start_month, wl_start_day, wl_end_year, wl_end_month, wl_end_day;

    Unbinder unbinder;
    /**
     * Rewrites the start-date label from the three start wheels once a scroll settles, for example
     * year item 30, month item 2 and day item 4 give 2030-3-5; month and day are not zero-padded
     * here, unlike the yyyy-MM-dd text the sheet opens with.
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = wl_start_year.getCurrentItem() + 2000;//年
            int n_month = wl_start_month.getCurrentItem() + 1;//月
            int n_day = wl_start_day.getCurrentItem() + 1;//日
            tv_start_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };
    /**
     * Same as startScrollListener, but reads the end wheels and writes tv_end_time.
     */
    OnWheelScrollListener endScrollListener = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = wl_end_year.getCurrentItem() + 2000;//年
            int n_month = wl_end_month.getCurrentItem() + 1;//月
            int n_day = wl_end_day.getCurrentItem() + 1;//日
            tv_end_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };
    /**
     * Page number getData requests next; starts at 1, is incremented before a load-more, and is
     * decremented again when that page fails or returns a code other than 1, so the next load-more
     * asks for the same page.
     */
    int page = 1;
    /**
     * Tags page-1 requests: each page-1 call increments it, later pages reuse the current value,
     * and onSuccess ignores any reply whose tag no longer matches.
     */
    int requestSeq;
    /**
     * Backing list given to the adapter at construction and again on every addData call; reloads
     * clear it in place.
     */
    List<HuoYuanDaiXieCheListBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    HuoYuanWeiZhiFuAdapter huoYuanWeiZhiFuAdapter;
    /**
     * Start-place and end-place filters copied from YiFaBuFrgDialog when it is confirmed; null
     * until then, and put into getData's sf and dd params.
     */
    String sf;
    String dd;
    /**
     * One loading dialog shared by quXiao and zhiFuBao; each of them reconfigures its colours and
     * text before showing it.
     */
    ZLoadingDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.huoyuan_daixieche_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check stops a second onCreateView on the same instance from registering
        // again, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(getActivity());
        // Adapter and fragment share dataDT1List, so positions the adapter reports index straight
        // into that list in the click handler below.
        huoYuanWeiZhiFuAdapter = new HuoYuanWeiZhiFuAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(huoYuanWeiZhiFuAdapter);
        // Row actions arrive as type codes: 1 opens the detail screen with the row id, 2 cancels,
        // 3 copies the tracking number, 4 dials, 5 pays.
        huoYuanWeiZhiFuAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        Intent intent = new Intent(getActivity(), HuoYuanXiangQingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", dataDT1List.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 2://取消订单
                        // The cancel request is sent only when UtilBox.isFastClick returns false;
                        // otherwise the tap is ignored.
                        if (!UtilBox.isFastClick()) {
                            quXiao(dataDT1List.get(position).getId());
                        }
                        break;
                    case 3:
                        //复制运单号
                        ClipboardManager clipboardManager1 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The tracking number is joined with an empty string, so a null value is
                        // copied as the text null.
                        ClipData mClipData1 = ClipData.newPlainText("Name", dataDT1List.get(position).getTra_number() + "");
                        clipboardManager1.setPrimaryClip(mClipData1);
                        ToastUtils.showShortToast(getContext(), "复制成功");
                        break;

                    case 4:
                        //拨打电话
                        if (TextUtils.isEmpty(dataDT1List.get(position).getWlcsjh())) {
                            ToastUtils.showShortToast(getContext(), "当前用户没有电话号码");
                            return;
                        }
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed.
                        Intent intent2 = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + dataDT1List.get(position).getWlcsjh());
                        intent2.setData(data);
                        startActivity(intent2);
                        break;
                    case 5://支付
                    {
                        //运费
                        int fb_money = 0;
                        //外转费
                        int waizhuanfei = 0;
                        //信息服务费
                        int shf = 0;
                        // Each fee string is parsed as a whole number and stays 0 when empty or
                        // null; a string that is not an integer, such as a decimal, makes
                        // Integer.parseInt throw NumberFormatException.
                        if (!TextUtils.isEmpty(dataDT1List.get(position).getFb_money())) {
                            fb_money = Integer.parseInt(dataDT1List.get(position).getFb_money());
                        }
                        if (!TextUtils.isEmpty(dataDT1List.get(position).getWzf())) {
                            waizhuanfei = Integer.parseInt(dataDT1List.get(position).getWzf());
                        }
                        if (!TextUtils.isEmpty(dataDT1List.get(position).getShf())) {
                            shf = Integer.parseInt(dataDT1List.get(position).getShf());
                        }
                        //支付金额
                        int zhiFuJinE = waizhuanfei + shf + fb_money;
                        // Example: fb_money 100, wzf 20 and shf 30 give 150, and the popup
                        // receives the strings 20, 30, 100 and 150 plus the flag 2.
                        if (!UtilBox.isFastClick()) {
                            FaBuHuoYuanZhiFuPopup faBuHuoYuanZhiFuPopup = new FaBuHuoYuanZhiFuPopup(getActivity(), waizhuanfei + "", shf + "", fb_money + "", zhiFuJinE + "", "2");
                            new XPopup.Builder(getActivity()).dismissOnTouchOutside(false).autoOpenSoftInput(false).asCustom(faBuHuoYuanZhiFuPopup).show();
                            // The sum is widened to double before the callback, so the amount
                            // later sent to zhiFuBao is text such as 150.0 rather than 150.
                            double finalZhiFuJinE = zhiFuJinE;
                            faBuHuoYuanZhiFuPopup.setOnItem(new OnItem() {
                                @Override
                                public void onitemclick(int positions, int type) {
                                    // Only popup type 2 starts payment; the order number is read
                                    // with the outer click position this callback captured.
                                    if (type == 2) {
                                        zhiFuBao(finalZhiFuJinE + "", dataDT1List.get(position).getOrder_number());
                                    }
                                }
                            });
                        }
                    }
                    break;
                }
            }
        });
        // Pull-to-refresh hides its indicator after 500 ms whatever the request does, then resets
        // to page 1 and empties the shared list before reloading, so getData's duplicate check
        // starts with no ids.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                huoYuanWeiZhiFuAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more indicator closes after 200 ms; page is advanced before the request
                // and rolled back by getData's failure paths.
                smartrefresh.finishLoadMore(200);
                page++;
                getData();
            }
        });
        getData();
        return view;
    }

    /**
     * Receives FreshMsg on the main thread, including the ones this fragment posts after a cancel
     * or a successful payment, and reloads from page 1 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        huoYuanWeiZhiFuAdapter.addData(dataDT1List);
        getData();
    }

    /**
     * Both the ButterKnife unbind and the EventBus unregister happen here, so the subscription
     * lasts from onCreateView until the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    YiFaBuFrgDialog yiFaBuFrgDialog;

    /**
     * Tapping the filter bar opens a new YiFaBuFrgDialog each time and keeps it in
     * yiFaBuFrgDialog, which TimePickerDialog later writes the chosen dates into.
     */
    @OnClick(R.id.ll_content)
    public void onClick() {
        yiFaBuFrgDialog = new YiFaBuFrgDialog(getActivity());
        yiFaBuFrgDialog.create().show();
        yiFaBuFrgDialog.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    // Types 1 and 2 both open the same date-range sheet.
                    case 1:
                    case 2:
                        //时间
                        TimePickerDialog();
                        break;
                    case 3:
                        //确定
                        sf = yiFaBuFrgDialog.getShifa();
                        dd = yiFaBuFrgDialog.getZhongdian();
                        stimess = yiFaBuFrgDialog.getKaishi_shijian();
                        etimess = yiFaBuFrgDialog.getJieshu_shijian();
                        page = 1;
                        dataDT1List.clear();
                        huoYuanWeiZhiFuAdapter.addData(dataDT1List);
                        getData();
                        break;
                }
            }
        });
    }

    /**
     * stimess and etimess hold the dialog's date texts; start_time and end_time hold the last
     * texts confirmed in the picker sheet.
     */
    String stimess, etimess, start_time, end_time;
    long st, et;

    /**
     * Builds the list request from page, 10 rows per page, the two place filters, the user id from
     * shared preferences, and either empty date bounds or the sTimes and eTimes values from the
     * last picker confirm.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page", page + "", new boolean[0]);
        params.put("num", "10", new boolean[0]);
        params.put("sf", sf, new boolean[0]);
        params.put("dd", dd, new boolean[0]);
        //待支付 货源类型为3
        params.put("type", "3", new boolean[0]);
        // Whether date bounds are sent depends on stimess from the dialog, but the values sent are
        // sTimes and eTimes, which stay 0 until a picker confirm sets them.
        if (TextUtils.isEmpty(stimess)) {
            params.put("start_time", "", new boolean[0]);
            params.put("end_time", "", new boolean[0]);
        } else {
            params.put("start_time", sTimes + "", new boolean[0]);
            params.put("end_time", eTimes + "", new boolean[0]);
        }
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);

        // Example: a filter confirm while a page-1 load is in flight raises requestSeq from 1 to
        // 2, so the older reply, tagged 1, is dropped; a load-more then reuses 2, and its reply is
        // accepted unless another page-1 load starts first.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.wlcfbhy_lists, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "未支付列表成功" + response.body());
                // Stale page-1 replies are discarded before parsing, so they change neither page
                // nor the list.
                if (seq != requestSeq) {
                    return;
                }
                HuoYuanDaiXieCheListBean huoYuanDaiXieCheListBean = new Gson().fromJson(response.body(), HuoYuanDaiXieCheListBean.class);
                if (huoYuanDaiXieCheListBean.getCode() == 1) {
                    // Ids already listed are collected first, and only incoming rows whose id is
                    // absent are appended; for example, existing ids 7 and 8 with incoming 8 and 9
                    // append only 9.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        stringList.add(dataDT1List.get(i).getId());
                    }
                    for (int i = 0; i < huoYuanDaiXieCheListBean.getData().getData().size(); i++) {
                        if (!stringList.contains(huoYuanDaiXieCheListBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(huoYuanDaiXieCheListBean.getData().getData().get(i));
                        }
                    }
                    huoYuanWeiZhiFuAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "未支付列表失败" + response.body());
                // Same rollback on a failed request, so the page counter does not run ahead of the
                // rows actually loaded.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Cancels the posting with the given id: shows the loading dialog and posts the id; on code 1
     * it broadcasts FreshMsg so Event reloads the list. The dialog is dismissed after both success
     * and error.
     */
    private void quXiao(String id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.wlcqxfbhy, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "取消货源成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    EventBus.getDefault().post(new FreshMsg(""));
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "取消货源失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    //支付宝支付
    private void zhiFuBao(String zhiFuJinE, String order_number) {
        // Asks the server for Alipay payment parameters, sending the user id and mec_id from
        // shared preferences, the amount text, cz_type 3 and the order number.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#5495E5"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#5495E5"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id), new boolean[0]);
        params.put("money", zhiFuJinE + "", new boolean[0]);
        params.put("cz_type", "3", new boolean[0]);
        params.put("order_number", order_number, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.sparkPay, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "支付宝成功" + response.body());
                ZhiFuBaoBean zhiFuBaoBean = new Gson().fromJson(response.body(), ZhiFuBaoBean.class);
                // On code 1 the url field of data is handed to doAlipay as the payment parameter
                // string; any other code shows the server's msg.
                if (zhiFuBaoBean.getCode() == 1) {
                    //支付宝
                    doAlipay(zhiFuBaoBean.getData().getUrl());
                } else {
                    ToastUtils.showShortToast(getActivity(), zhiFuBaoBean.getMsg());
                }
                // The loading dialog is dismissed after either branch, and in onError as well, so
                // it closes once the request returns.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "支付宝失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void doAlipay(String pay_param) {
        // Starts an Alipay payment with the server-supplied parameter string; results come back
        // through four callbacks, and only onSuccess posts FreshMsg, which reloads this list
        // through Event.
        Alipay mAlipay = new Alipay(getContext(), pay_param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new FreshMsg(""));
                // These toasts use the application obtained from BasePopupSDK rather than the
                // fragment's context.
                Toast.makeText(BasePopupSDK.getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDealing() {
                Toast.makeText(BasePopupSDK.getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Error codes 1, 2 and 3 get specific messages; any other code gets the generic
                // one.
                switch (error_code) {
                    case 2:
                        Toast.makeText(BasePopupSDK.getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;

                    case 1:
                        Toast.makeText(BasePopupSDK.getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;

                    case 3:
                        Toast.makeText(BasePopupSDK.getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(BasePopupSDK.getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(BasePopupSDK.getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
        mAlipay.doPay();
    }

    private void TimePickerDialog() {
        // Builds a bottom sheet that cannot be hidden, with start and end date labels both preset
        // to today in yyyy-MM-dd and the six wheels set up by initWheelView.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.getBehavior().setHideable(false);
        View view1 = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = (TextView) view1.findViewById(R.id.tv_ok);
        tv_start_time = (TextView) view1.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view1.findViewById(R.id.tv_end_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Adding zero years and zero days leaves the calendar at the current moment.
        calendar.add(Calendar.YEAR, 0);
        calendar.add(Calendar.DATE, 0);
        String start = sdf.format(calendar.getTime());
        tv_start_time.setText(start);
        tv_end_time.setText(start);
        initWheelView(view1);
        //确认 时间
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is rejected with a toast when the start text converts to a larger
                // UtilBox.getTime value than the end text; equal dates pass.
                if (UtilBox.getTime(tv_start_time.getText().toString()) > UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(getActivity(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The confirmed texts go back to yiFaBuFrgDialog so its date fields show them;
                // yiFaBuFrgDialog is already set here because onClick creates it before this sheet
                // can open.
                start_time = tv_start_time.getText().toString();
                end_time = tv_end_time.getText().toString();
                yiFaBuFrgDialog.setKaishi_shijian(start_time);
                yiFaBuFrgDialog.setJieshu_shijian(end_time);
                // sTimes is the raw start value divided by 1000; for the end, 86,399,000 is added
                // before the same division, so a raw end value of 1,000,000,000 gives 1,086,399.
                sTimes = UtilBox.getTime(start_time);
                sTimes /= 1000;
                //结束时间取当天最后一秒
                eTimes = UtilBox.getTime(end_time) + 1000 * 60 * 60 * 24 - 1000;
                eTimes /= 1000;
                bottomSheetDialog.dismiss();

            }
        });
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
    }

    /**
     * Start and end bounds sent by getData; 0 until the first picker confirm, after which they
     * keep the last confirmed values across reloads.
     */
    long sTimes = 0, eTimes = 0;
    /**
     * Each day adapter is sized from its own year and month wheels.
     */
    private void initWheelView(View view) {
        // Wires both wheel sets: year wheels cover 2000 to 2100 and month wheels 1 to 12, all
        // cyclic, each reporting to its own scroll listener. A year or month change rebuilds the
        // matching day adapter. The current items are set last, once every adapter exists.
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);
        wl_start_year = (WheelView) view.findViewById(R.id.wl_start_year);
        wl_start_month = (WheelView) view.findViewById(R.id.wl_start_month);
        wl_start_day = (WheelView) view.findViewById(R.id.wl_start_day);

        // Item index equals year minus 2000, giving 101 items; setCurrentItem below uses the same
        // offset.
        final NumericWheelAdapter numericWheelAdapterStart1 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        numericWheelAdapterStart1.setLabel(" ");
        wl_start_year.setViewAdapter(numericWheelAdapterStart1);
        numericWheelAdapterStart1.setTextColor(R.color.black);
        numericWheelAdapterStart1.setTextSize(20);
        wl_start_year.setCyclic(true);
        wl_start_year.addScrollingListener(startScrollListener);
        // Rebuilding on every year change lets February follow getDay, for example 29 days in a
        // year divisible by 4.
        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initStartDayAdapter();
            }
        });

        // Months show as two digits, such as 03, while the label text from startScrollListener
        // shows 3.
        final NumericWheelAdapter numericWheelAdapterStart2 = new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
        numericWheelAdapterStart2.setLabel(" ");
        wl_start_month.setViewAdapter(numericWheelAdapterStart2);
        numericWheelAdapterStart2.setTextColor(R.color.black);
        numericWheelAdapterStart2.setTextSize(20);
        wl_start_month.setCyclic(true);
        wl_start_month.addScrollingListener(startScrollListener);
        wl_start_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initStartDayAdapter();
            }

        });
        //开始时间，日期控件初始化
        initStartDayAdapter();
        //结束时间Wheel
        wl_end_year = (WheelView) view.findViewById(R.id.wl_end_year);
        wl_end_month = (WheelView) view.findViewById(R.id.wl_end_month);
        wl_end_day = (WheelView) view.findViewById(R.id.wl_end_day);

        // The end wheels repeat the start setup but report to endScrollListener and rebuild
        // through initEndDayAdapter.
        final NumericWheelAdapter numericWheelAdapterEnd1 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        numericWheelAdapterEnd1.setLabel(" ");
        wl_end_year.setViewAdapter(numericWheelAdapterEnd1);
        numericWheelAdapterEnd1.setTextColor(R.color.black);
        numericWheelAdapterEnd1.setTextSize(20);
        wl_end_year.setCyclic(true);
        wl_end_year.addScrollingListener(endScrollListener);
        wl_end_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initEndDayAdapter();
            }
        });

        final NumericWheelAdapter numericWheelAdapterEnd2 = new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
        numericWheelAdapterEnd2.setLabel(" ");
        wl_end_month.setViewAdapter(numericWheelAdapterEnd2);
        numericWheelAdapterEnd2.setTextColor(R.color.black);
        numericWheelAdapterEnd2.setTextSize(20);
        wl_end_month.setCyclic(true);
        wl_end_month.addScrollingListener(endScrollListener);
        wl_end_month.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initEndDayAdapter();
            }

        });
        //结束时间，日期控件初始化
        initEndDayAdapter();
        //初始化开始时间日期
        wl_start_year.setCurrentItem(curYear - 2000);
        // Month and day items are the calendar values minus 1, matching the offsets the scroll
        // listeners add back.
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);
        //结束时间日期默认设为今天
        Calendar calendar = Calendar.getInstance();
        // The end wheels also default to today; n_month reuses curMonth from the calendar read
        // above.
        int n_year = calendar.get(Calendar.YEAR);
        int n_month = curMonth;
        wl_end_year.setCurrentItem(n_year - 2000);
        wl_end_month.setCurrentItem(n_month - 1);
        wl_end_day.setCurrentItem(curDate - 1);
    }

    /**
     * Replaces the start day adapter with days 1 to getDay of the selected start year and month;
     * for example, year item 23 and month item 1 give days 1 to 28.
     */
    private void initStartDayAdapter() {//添加“日”
        final NumericWheelAdapter numericWheelAdapterStart3 = new NumericWheelAdapter(getActivity(), 1, getDay(wl_start_year.getCurrentItem() + 2000, wl_start_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapterStart3);
        numericWheelAdapterStart3.setTextColor(R.color.black);
        numericWheelAdapterStart3.setTextSize(20);
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    /**
     * End-wheel counterpart of initStartDayAdapter, reading wl_end_year and wl_end_month.
     */
    private void initEndDayAdapter() {
        final NumericWheelAdapter numericWheelAdapterEnd3 = new NumericWheelAdapter(getActivity(), 1, getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterEnd3.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapterEnd3);
        numericWheelAdapterEnd3.setTextColor(R.color.black);
        numericWheelAdapterEnd3.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }

    //计算当月总天数
    public int getDay(int year, int month) {
        // Returns 31 for months 1, 3, 5, 7, 8, 10 and 12, 30 for the others, and for month 2 picks
        // 29 when year % 4 is 0, else 28; for example getDay(2024, 2) is 29 and getDay(2023, 4) is
        // 30.
        int days = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 2:
                days = flag ? 29 : 28;
                break;
            default:
                days = 30;
                break;
        }
        return days;
    }
}
