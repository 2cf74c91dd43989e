/*
 * Shows a paged list of entries requested with type "2", with pull-to-refresh and load-more, and
 * keeps them in one list that the adapter shares. getData builds the request from the page number,
 * the filter values and the date range, and merges each accepted reply into dataDT1List by id. A
 * filter dialog supplies the origin, the destination and the date strings. Its date rows open a
 * bottom sheet with six wheel pickers, which turns the chosen days into second-based timestamps.
 * page, requestSeq and the shared list are reset or stepped by the refresh, load-more, filter and
 * response callbacks.
 */
package com.example.udaochengpeiche.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.activity.HuoYuanXiangQingActivity;
import com.example.udaochengpeiche.adapter.HuoYuanYiWanChengAdapter;
import com.example.udaochengpeiche.bean.HuoYuanDaiXieCheListBean;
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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HuoYuanYiWanChengFrg extends Fragment {

    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    Unbinder unbinder;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    HuoYuanYiWanChengAdapter huoYuanYiWanChengAdapter;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private WheelView wl_start_year;
    private WheelView wl_start_month;
    private WheelView wl_start_day;
    private WheelView wl_end_year;
    private WheelView wl_end_month;
    private WheelView wl_end_day;
    private int curMonth;
    private int curYear;
    String start_time;
    String end_time;
    TextView tv_ok;
    YiFaBuFrgDialog yiFaBuFrgDialog;
    //开始时间滑动监听
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // The year wheel's adapter starts at 2000, and the month and day adapters start at 1,
            // so each index is shifted back to a real value. For example, indices 24, 2 and 14
            // give "2024-3-15". This text is not zero-padded, unlike the "yyyy-MM-dd" text the
            // sheet starts with.
            int n_year = wl_start_year.getCurrentItem() + 2000;//年
            int n_month = wl_start_month.getCurrentItem() + 1;//月
            int n_day = wl_start_day.getCurrentItem() + 1;
            tv_start_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };
    //结束时间滑动监听
    OnWheelScrollListener endScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Mirrors the start listener for the end wheels, so the end label tracks the end year,
            // month and day wheels.
            int n_year = wl_end_year.getCurrentItem() + 2000;//年
            int n_month = wl_end_month.getCurrentItem() + 1;//月
            int n_day = wl_end_day.getCurrentItem() + 1;
            tv_end_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    /**
     * A 1-based page number. Load-more raises it before requesting, and a failed or rejected reply
     * lowers it again so that the same page is asked for next time.
     */
    int page = 1;
    /**
     * Rises only when page 1 is requested. A reply whose captured value no longer matches is
     * dropped, so a refresh or a new filter discards replies that were still pending.
     */
    int requestSeq;
    String dd;
    String sf;
    /**
     * stimess is only tested for emptiness, and that test decides whether sTimes and eTimes are
     * sent.
     */
    String stimess, etimess;
    long et, st;
    /**
     * This same list instance is given to the adapter and handed back after each change, so
     * clearing it here also empties what the adapter holds.
     */
    List<HuoYuanDaiXieCheListBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Seconds since the epoch, set by the picker's OK button and left at 0 until then.
     */
    long sTimes = 0, eTimes = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.huoyuan_daixieche_frg, null);
        unbinder = ButterKnife.bind(this, inflate);

        //设置adapter
        huoYuanYiWanChengAdapter = new HuoYuanYiWanChengAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recl.setAdapter(huoYuanYiWanChengAdapter);
        // The adapter reports a click type: 1 opens the detail screen with the row id, 3 copies
        // the row's tra_number, 4 opens the dialer, and 2 does nothing.
        huoYuanYiWanChengAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        Intent intent = new Intent(getActivity(), HuoYuanXiangQingActivity.class);
                        Bundle bundle = new Bundle();
                        // position indexes dataDT1List, which is the list the adapter renders, so
                        // the row and the id agree.
                        bundle.putString("id", dataDT1List.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                    case 2:

                        break;
                    case 3:
                        ClipboardManager clipboardManager1 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        //first to create a clip data,参数1代表lable，随便填，参数2就是要复制的内容
                        ClipData mClipData1 = ClipData.newPlainText("Name", dataDT1List.get(position).getTra_number() + "");
                        //传人剪贴板管理方法中
                        clipboardManager1.setPrimaryClip(mClipData1);
                        ToastUtils.showShortToast(getContext(), "复制成功");
                        break;
                    case 4:
                        // A null or empty number shows a toast and returns before any intent is
                        // built.
                        if (TextUtils.isEmpty(dataDT1List.get(position).getWlcsjh())) {
                            ToastUtils.showShortToast(getContext(), "当前用户没有电话号码");
                            return;
                        }
                        // ACTION_DIAL only opens the dialer with the number filled in. It does not
                        // place the call.
                        Intent intent2 = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + dataDT1List.get(position).getWlcsjh());
                        intent2.setData(data);
                        startActivity(intent2);
                        break;
                }
            }
        });
        //刷新操作
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh indicator after 500 ms whether or not the request has
                // finished.
                smartrefresh.finishRefresh(500);

                page = 1;
                // Clearing the list and passing it to the adapter removes the old rows before the
                // first page arrives.
                dataDT1List.clear();
                huoYuanYiWanChengAdapter.addData(dataDT1List);
                getData();
            }
        });
        //加载更多
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more indicator is closed after 200 ms, separately from the request's
                // outcome.
                smartrefresh.finishLoadMore(200);

                page = page + 1;
                getData();
            }
        });
        getData();
        return inflate;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the ButterKnife view bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_sx)
    public void onClick() {
        // A new dialog is created on each click. The picker's OK handler later writes the chosen
        // dates into this field's dialog, so TimePickerDialog depends on it being set here.
        yiFaBuFrgDialog = new YiFaBuFrgDialog(getActivity());
        yiFaBuFrgDialog.create().show();
        yiFaBuFrgDialog.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    // Both date rows open the same picker, which sets the start and end together.
                    case 1:
                    case 2:
                        TimePickerDialog();
                        break;
                    case 3:
                        // Type 3 copies the dialog's current values into the fields that getData
                        // reads, then restarts from page 1 with an empty list.
                        sf = yiFaBuFrgDialog.getShifa();
                        dd = yiFaBuFrgDialog.getZhongdian();
                        stimess = yiFaBuFrgDialog.getKaishi_shijian();
                        etimess = yiFaBuFrgDialog.getJieshu_shijian();
                        page = 1;
                        dataDT1List.clear();
                        huoYuanYiWanChengAdapter.addData(dataDT1List);
                        getData();
                        break;
                }
            }
        });

    }

    private void getData() {
        HttpParams httpParams = new HttpParams();
        // In OkGo's HttpParams, the third argument true replaces any earlier value for the key.
        httpParams.put("page", page + "", true);//第几页
        httpParams.put("num", "10", true);//每页条数

        httpParams.put("sf", sf, true);
        httpParams.put("dd", dd, true);
        httpParams.put("type", "2", true);//2 已完成
        // The range is sent only when the dialog returned a start string. Otherwise both keys are
        // sent empty. The values sent are the seconds computed by the picker.
        if (TextUtils.isEmpty(stimess)) {
            httpParams.put("start_time", "", true);
            httpParams.put("end_time", "", true);
        } else {
            httpParams.put("start_time", sTimes + "", true);
            httpParams.put("end_time", eTimes + "", true);
        }
        httpParams.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), true);

        // Only a page-1 request opens a new sequence. Load-more requests reuse the current one, so
        // they stay valid until the next reset.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.wlcfbhy_lists, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> success) {
                LogUtils.d("ssssss", "已完成列表成功" + success.body());
                // Runs after the log line, so stale replies are still logged but never merged.
                if (seq != requestSeq) {
                    return;
                }

                HuoYuanDaiXieCheListBean huoYuanDaiXieCheListBean = new Gson().fromJson(success.body(), HuoYuanDaiXieCheListBean.class);
                // Only code 1 merges rows; any other code leaves the current list as it is and
                // steps a load-more page number back.
                if (huoYuanDaiXieCheListBean.getCode() == 1) {
                    // Collects the ids already shown, so rows that repeat across pages are
                    // skipped. For example, with ids a, b shown and a reply of b, c, only c is
                    // added. Each contains call scans the whole id list.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        list.add(dataDT1List.get(i).getId());

                    }
                    for (int i = 0; i < huoYuanDaiXieCheListBean.getData().getData().size(); i++) {
                        if (!list.contains(huoYuanDaiXieCheListBean.getData().getData().get(i).getId())) {
                            dataDT1List.add(huoYuanDaiXieCheListBean.getData().getData().get(i));

                        }
                    }
                    // Hands back the same, now longer, list so the adapter shows the merged rows.
                    huoYuanYiWanChengAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onError(Response<String> error) {

                LogUtils.d("ssssss", "已完成列表失败" + error.body());
                // Page 1 is never lowered, so the page number stays at least 1.
                if (page > 1) {
                    page = page - 1;
                }

            }
        });
    }

    //时间选择框
    private void TimePickerDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        // The sheet cannot be swiped away, so it closes only through the OK button.
        bottomSheetDialog.getBehavior().setHideable(false);
        View view = getLayoutInflater().inflate(R.layout.pop_term_select, null);

        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        // Both labels start at today's date. Adding 0 to the year and the date leaves the calendar
        // unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 0);
        c.add(Calendar.DATE, 0);
        Date d = c.getTime();
        String currentTime = sdf.format(d);
        tv_start_time.setText(currentTime);
        tv_end_time.setText(currentTime);
        //滑动选择器

        initWheelView(view);
        // Nothing is written back unless OK is pressed, so closing the sheet another way keeps the
        // earlier dates.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long k = UtilBox.getTime(tv_start_time.getText().toString());
                long t = UtilBox.getTime(tv_end_time.getText().toString());
                // If the start is later than the end, a toast is shown and the sheet stays open.
                // Equal dates pass.
                if (k > t) {
                    Toast.makeText(getActivity(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                start_time = tv_start_time.getText().toString();
                end_time = tv_end_time.getText().toString();
                // Writing the strings back to the filter dialog lets its getters return them when
                // the type-3 confirm runs getData.
                yiFaBuFrgDialog.setKaishi_shijian(start_time);
                yiFaBuFrgDialog.setJieshu_shijian(end_time);
                // The parsed value is treated as milliseconds, as the division by 1000 shows. The
                // end adds one day less one second, so the range covers the whole end day. For
                // example, an end of 1,700,000,000,000 ms becomes (1,700,000,000,000 + 86,400,000
                // − 1,000) / 1000 = 1,700,086,399 s.
                sTimes = UtilBox.getTime(start_time);
                sTimes = sTimes / 1000;
                eTimes = UtilBox.getTime(end_time);
                eTimes = eTimes + 24 * 60 * 60 * 1000 - 1000;
                eTimes = eTimes / 1000;

                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

    }

    //滑动选择器
    private void initWheelView(View view) {
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);

        //初始化开始时间的wheelview
        wl_start_year = (WheelView) view.findViewById(R.id.wl_start_year);
        wl_start_month = (WheelView) view.findViewById(R.id.wl_start_month);
        wl_start_day = (WheelView) view.findViewById(R.id.wl_start_day);

        //开始 - 年
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        numericWheelAdapter1.setLabel(" ");
        wl_start_year.setViewAdapter(numericWheelAdapter1);
        numericWheelAdapter1.setTextColor(R.color.black);
        numericWheelAdapter1.setTextSize(20);
        wl_start_year.setCyclic(true);//是否可循环滑动
        wl_start_year.addScrollingListener(startScrollListener);
        // Changing the year or the month rebuilds the day adapter, so the day range follows the
        // month, for example 29 days for February 2024.
        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initStartDayAdapter();
            }
        });

        //开始 - 月
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
        numericWheelAdapter2.setLabel(" ");
        wl_start_month.setViewAdapter(numericWheelAdapter2);
        numericWheelAdapter2.setTextColor(R.color.black);
        numericWheelAdapter2.setTextSize(20);
        wl_start_month.setCyclic(true);
        wl_start_month.addScrollingListener(startScrollListener);
        wl_start_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initStartDayAdapter();
            }
        });

        //开始 - 日
        initStartDayAdapter();
        //结束时间
        wl_end_year = (WheelView) view.findViewById(R.id.wl_end_year);
        wl_end_month = (WheelView) view.findViewById(R.id.wl_end_month);
        wl_end_day = (WheelView) view.findViewById(R.id.wl_end_day);

        //结束 - 年
        NumericWheelAdapter numericWheelAdapter4 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        numericWheelAdapter4.setLabel(" ");
        wl_end_year.setViewAdapter(numericWheelAdapter4);
        numericWheelAdapter4.setTextColor(R.color.black);
        numericWheelAdapter4.setTextSize(20);
        wl_end_year.setCyclic(true);//是否可循环滑动
        wl_end_year.addScrollingListener(endScrollListener);
        wl_end_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initEndDayAdapter();
            }
        });

        //结束 - 月
        NumericWheelAdapter numericWheelAdapter5 = new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
        numericWheelAdapter5.setLabel(" ");
        wl_end_month.setViewAdapter(numericWheelAdapter5);
        numericWheelAdapter5.setTextColor(R.color.black);
        numericWheelAdapter5.setTextSize(20);
        wl_end_month.setCyclic(true);
        wl_end_month.addScrollingListener(endScrollListener);
        wl_end_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initEndDayAdapter();
            }
        });

        // The current items are set only after every wheel has its adapter. Both sets open on
        // today's date.
        initEndDayAdapter();
        wl_start_year.setCurrentItem(curYear - 2000);
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);

        Calendar c1 = Calendar.getInstance();
        // Reads the year from a fresh Calendar, while the month and day reuse the values taken at
        // the top of the method.
        wl_end_year.setCurrentItem(c1.get(Calendar.YEAR) - 2000);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);
    }

    private void initStartDayAdapter() {
        // The day count follows the start year and month wheels. The range is rebuilt whenever
        // the year or month changes.
        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(getActivity(), 1, getDay(wl_start_year.getCurrentItem() + 2000, wl_start_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapter3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapter3);
        numericWheelAdapter3.setTextColor(R.color.black);
        numericWheelAdapter3.setTextSize(20);
        // Each rebuild installs a new adapter and adds the scroll listener again, so the label
        // keeps updating after the range changes.
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    private void initEndDayAdapter() {
        // Uses the same sizing rule as initStartDayAdapter, applied to the end wheels.
        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(getActivity(), 1, getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapter3.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapter3);
        numericWheelAdapter3.setTextColor(R.color.black);
        numericWheelAdapter3.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }

    /**
     * Returns the number of days in a month. Any year divisible by 4 counts as a leap year, so
     * getDay(2024, 2) is 29, getDay(2023, 2) is 28 and getDay(2023, 4) is 30.
     */
    public int getDay(int year, int month) {
        int day = 30;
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
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            // Covers months 4, 6, 9 and 11, and any month value outside 1 to 12.
            default:
                day = 30;
                break;
        }

        return day;
    }

}
