/*
 * Shows the current user's cargo records as a paged list, fetched ten at a time, with place and
 * date filters taken from a filter dialog and a date-range bottom sheet. Pull-to-refresh, the
 * filter dialog's confirm action and any FreshMsg event all reset to page 1, clear the shared list
 * and fetch again. Load-more raises the page and appends only records whose id is not already
 * shown. A sequence counter drops replies from an outdated page-1 request. Row actions open a
 * detail screen, send the row's id to a second endpoint (which posts FreshMsg on success so the
 * list reloads), copy a number or open the dialer.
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
import com.example.udaochengpeiche.adapter.HuoYuanDaiXieCheAdapter;
import com.example.udaochengpeiche.bean.HuoYuanDaiXieCheListBean;
import com.example.udaochengpeiche.bean.SucessBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.dialogs.HuoYuanQuXiaoPopup;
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
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The page number, filter strings and timestamps live in fields between requests, so each refresh
 * or load-more reuses the most recently applied filters.
 */
public class HuoYuanDaiXieCheFrg extends Fragment {
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Holds the view bindings made in onCreateView until onDestroy releases them.
     */
    Unbinder unbinder;
     /**
      * The six wheels and two labels are looked up again each time the date sheet opens, so they
      * refer to the most recently shown sheet. The scroll listeners read them only after
      * TimePickerDialog has set them.
      */
     private WheelView wl_start_year;
     private WheelView wl_start_month;
     private WheelView wl_start_day;
    private WheelView wl_end_year;
    private WheelView wl_end_month;
    private WheelView wl_end_day;
    private TextView tv_start_time;
    private TextView tv_end_time;
    TextView tv_ok;
    /**
     * Today's year and 1-based month, set in initWheelView and used to position the wheels.
     */
    private int curYear;
    private int curMonth;
    HuoYuanDaiXieCheAdapter huoYuanDaiXieCheAdapter;
    /**
     * When a scroll stops, rebuilds the start label from the three start wheels. Wheel indexes are
     * offsets, so year item 24, month item 2 and day item 4 give "2024-3-5", with no zero padding.
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = wl_start_year.getCurrentItem() + 2000;
            int n_month = wl_start_month.getCurrentItem() + 1;
            int n_day = wl_start_day.getCurrentItem() + 1;
            tv_start_time.setText(n_year + "-" + n_month + "-" + n_day);

        }
    };
     /**
      * Does the same as the start listener, but for the end wheels and the end label.
      */
     OnWheelScrollListener endScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {


            int n_year = wl_end_year.getCurrentItem() + 2000;
            int n_month = wl_end_month.getCurrentItem() + 1;
            int n_day = wl_end_day.getCurrentItem() + 1;
            tv_end_time.setText(n_year + "-" + n_month + "-" + n_day);

        }
    };
    /**
     * Kept as a field because the date sheet's OK button writes the chosen dates back into it, so
     * onClick must have created it before that button is pressed.
     */
    YiFaBuFrgDialog yiFaBuFrgDialog;
    /**
     * sf and dd are the two place filters copied from the filter dialog on confirm. They stay null
     * until then and are sent as they are.
     */
    String sf;
    String dd;
    /**
     * stimess only decides whether a time range is sent at all. The values actually sent are
     * sTimes and eTimes, in seconds.
     */
    String stimess;
    String etimess;
    long st;
    long et;
    ZLoadingDialog dialog;
    /**
     * The page number starts at 1. After a failed load-more it is lowered again, so the next
     * attempt asks for the same page.
     */
    int page=1;
    /**
     * Every page-1 request raises this counter. A reply whose captured value no longer matches it
     * is ignored.
     */
    int requestSeq;
    /**
     * The adapter is given this same list on every update, so clearing it also clears the
     * displayed rows.
     */
    List<HuoYuanDaiXieCheListBean.DataDTO.DataDT1>dataDT1List=new ArrayList<>();
    String start_time;
    String end_time;
    long sTimes = 0;          //开始时间戳
    long eTimes = 0;          //结束时间戳

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
     View view= inflater.inflate(R.layout.huoyuan_daixieche_frg,null);
        unbinder= ButterKnife.bind(this,view);
        // The check is needed because EventBus throws when an already registered subscriber
        // registers again, and onCreateView can run more than once for one instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog=new ZLoadingDialog(getActivity());
        // The adapter is built over dataDT1List itself, so additions and the clear before a reload
        // appear once addData is called.
        huoYuanDaiXieCheAdapter=new HuoYuanDaiXieCheAdapter(getContext(),dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recl.setAdapter(huoYuanDaiXieCheAdapter);
        // type tells which part of a row was tapped: 1 opens details, 2 opens the cancel popup, 3
        // copies a number and 4 dials. position indexes dataDT1List.
        huoYuanDaiXieCheAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type){
                    case 1:
                        Intent intent=new Intent(getActivity(), HuoYuanXiangQingActivity.class);
                        Bundle bundle=new Bundle();
                        // The detail screen receives only the record id, under the key "id".
                        bundle.putString("id",dataDT1List.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 2:
                        HuoYuanQuXiaoPopup huoYuanQuXiaoPopup=new HuoYuanQuXiaoPopup(getActivity());
                        new XPopup.Builder(getActivity()).dismissOnTouchOutside(false)
                                .asCustom(huoYuanQuXiaoPopup).show();
                        // Only type 2 from the popup acts. The fast-click check stops a double tap
                        // from sending two requests for the same id.
                        huoYuanQuXiaoPopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int positions, int type) {
                                switch (type){
                                    case 2:
                                        if (UtilBox.isFastClick()){
                                            return;
                                        }
                                        // position was captured from the outer click, so the id is
                                        // read when the popup button is pressed, from whatever row
                                        // is then at that index.
                                        quXiao(dataDT1List.get(position).getId());
                                        break;
                                }
                            }
                        });
                        break;
                    case 3:
                        // Copies the row's tra_number to the clipboard as plain text.
                        ClipboardManager clipboardManager1 = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData1 = ClipData.newPlainText("Name", dataDT1List.get(position).getTra_number()+"");
                        // 将ClipData内容放到系统剪贴板里。
                        clipboardManager1.setPrimaryClip(mClipData1);
                        ToastUtils.showShortToast(getContext(), "复制成功");
                        break;
                    case 4:
                        // When there is no number, only a toast is shown and no dial screen opens.
                        if (!TextUtils.isEmpty(dataDT1List.get(position).getWlcsjh())){
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call, so no call permission is needed.
                            Intent intents =new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + dataDT1List.get(position).getWlcsjh());
                            intents.setData(data);
                            startActivity(intents);
                        }else {
                            ToastUtils.showShortToast(getContext(), "当前用户没有电话号码");
                        }
                        break;
                }

            }
        });
        // Refresh resets to page 1 and empties the rows before requesting. The spinner closes
        // after 500 ms, whenever the response arrives.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishRefresh(500);
                page=1;
                dataDT1List.clear();
                // Passing the now empty list makes the adapter show no rows while the first page
                // loads.
                huoYuanDaiXieCheAdapter.addData(dataDT1List);
                getData();
            }
        });
        // Load-more asks for the next page with the current filters. getData's callbacks roll the
        // page back if that page fails.
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                page++;
                getData();
            }
        });
        // The first load asks for page 1 with no filters set.
        getData();
        return view;
    }

    /**
     * Runs on the main thread because it changes the list and the adapter. quXiao posts this
     * message after a successful request, so that action reloads from page 1 with the current
     * filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg freshMsg) {
       page=1;
       dataDT1List.clear();
       huoYuanDaiXieCheAdapter.addData(dataDT1List);
       getData();
    }
    /**
     * Unbinds the views and stops receiving FreshMsg.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Opens the filter dialog from the header row. Its types 1 and 2 both open the same date
     * sheet, which fills both start and end, and type 3 applies the filters.
     */
    @OnClick({R.id.ll_content})
    public void onClick() {
        yiFaBuFrgDialog=new YiFaBuFrgDialog(getActivity());
        yiFaBuFrgDialog.create().show();
        yiFaBuFrgDialog.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type){
                    case 1:
                    case 2:
                        TimePickerDialog();
                        break;
                    case 3:
                        // The place and time strings are read from the dialog only on confirm. The
                        // timestamps, however, change as soon as the date sheet is confirmed, and
                        // are sent on the next request if stimess is already non-empty.
                        sf=yiFaBuFrgDialog.getShifa();
                        dd=yiFaBuFrgDialog.getZhongdian();
                        stimess=yiFaBuFrgDialog.getKaishi_shijian();
                        etimess=yiFaBuFrgDialog.getJieshu_shijian();
                        page=1;
                        dataDT1List.clear();
                        huoYuanDaiXieCheAdapter.addData(dataDT1List);
                        getData();
                        break;
                }
            }
        });
    }
    /**
     * Builds the request from the current page and filters, then merges the reply into
     * dataDT1List.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page",page+"", new boolean[0]);
        params.put("num", "10", new boolean[0]);
        params.put("sf", sf, new boolean[0]);
        params.put("dd", dd, new boolean[0]);
        params.put("type", "1", new boolean[0]);
        // An empty start string sends both times as empty strings, so an end time is never sent
        // without a start.
        if (TextUtils.isEmpty(stimess)){
            params.put("start_time","", new boolean[0]);
            params.put("end_time","", new boolean[0]);
        }else {
            params.put("start_time", sTimes+"", new boolean[0]);
            params.put("end_time", eTimes+"", new boolean[0]);
        }
        // user_id comes from shared preferences, under the key held in MyUrl.userId.
        params.put("user_id", SharedPreferenceUtil.getStringData(MyUrl.userId), new boolean[0]);
        // A page-1 request takes a new number, while load-more reuses the current one. Example: a
        // refresh takes 5 and a filter confirm then takes 6. The refresh's late reply carries 5,
        // which differs from 6, so it is dropped, while a load-more sent after the confirm carries
        // 6 and is accepted.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.wlcfbhy_lists, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "待卸车列表成功" + response.body());
                // Stale replies are dropped before parsing, leaving the list and page untouched.
                if (seq != requestSeq) {
                    return;
                }
                Gson gson = new Gson();
                HuoYuanDaiXieCheListBean huoYuanDaiXieCheListBean= gson.fromJson(response.body(), HuoYuanDaiXieCheListBean.class);
                // Code 1 marks success. Any other code on a later page undoes the page increase,
                // just as a network error does.
                if (huoYuanDaiXieCheListBean.getCode() == 1) {
                    // The ids already shown are collected first, so a record that moves between
                    // pages while paging is not added twice. New rows keep the order of the reply.
                    List<String> stringList=new ArrayList<>();
                    for (int i=0;i<dataDT1List.size();i++){
                        stringList.add(dataDT1List.get(i).getId());
                    }
                    for (int i=0;i<huoYuanDaiXieCheListBean.getData().getData().size();i++){
                        if (!stringList.contains(huoYuanDaiXieCheListBean.getData().getData().get(i).getId())){
                            dataDT1List.add(huoYuanDaiXieCheListBean.getData().getData().get(i));
                        }
                    }
                    // The adapter receives the whole list again, not only the new rows.
                    huoYuanDaiXieCheAdapter.addData(dataDT1List);
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failure keeps the list's current rows and steps a load-more page back.
                LogUtils.d("ssssss", "待卸车列表失败" + response.body());
                if (page > 1) {
                    page--;
                }
            }
        });
    }
    /**
     * Shows a blocking loading dialog and sends the id. The dialog is closed on both success and
     * error.
     */
    private void quXiao(String id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)//设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5)//设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) //设置背景色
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
                Gson gson = new Gson();
                SucessBean sucessBean= gson.fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    // FreshMsg reaches this fragment's Event handler and any other registered
                    // subscriber, reloading from page 1. A code other than 1 only closes the
                    // dialog.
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
    /**
     * The bottom sheet cannot be swiped away. Both labels start at today's date in yyyy-MM-dd
     * form, for example "2024-03-05", and once the wheels are scrolled they write the unpadded
     * form instead.
     */
    private void TimePickerDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.getBehavior().setHideable(false);
        View view = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);

        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.YEAR, 0);
        calendar.add(Calendar.DATE, 0);
        String s = sDateFormat.format(calendar.getTime());
        tv_start_time.setText(s);
        tv_end_time.setText(s);
        initWheelView(view);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both labels go through UtilBox.getTime and the resulting milliseconds are
                // compared. An end date earlier than the start keeps the sheet open and shows a
                // toast.
                if (UtilBox.getTime(tv_start_time.getText().toString())
                        > UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(getActivity(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                } else {
                    start_time = tv_start_time.getText().toString();
                    end_time = tv_end_time.getText().toString();
                    yiFaBuFrgDialog.setKaishi_shijian(start_time);
                    yiFaBuFrgDialog.setJieshu_shijian(end_time);
                    // The start becomes seconds at the beginning of that day, as parsed by
                    // getTime.
                    sTimes = UtilBox.getTime(start_time);
                    sTimes /= 1000;
                    // The end is moved to the last second of its day. Adding 86,400,000 ms minus
                    // 1,000 ms turns a day parsed as X ms into X + 86,399,000 ms, which is then
                    // divided by 1000.
                    eTimes = UtilBox.getTime(end_time) + 24 * 60 * 60 * 1000L - 1000;//结束时间需要往后推一天 -1秒
                    eTimes /= 1000;
                    bottomSheetDialog.dismiss();
                }

            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }
    /**
     * Wheel indexes are offsets from each wheel's first value: years 2000–2100 sit at index year −
     * 2000, and months and days at value − 1. The year and month adapters must exist before
     * initStartDayAdapter runs, because it reads their positions.
     */
    private void initWheelView(View v) {  //滚轮
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);
        wl_start_year = v.findViewById(R.id.wl_start_year);
        wl_start_month = v.findViewById(R.id.wl_start_month);
        wl_start_day = v.findViewById(R.id.wl_start_day);
        // The year wheel is cyclic, so scrolling past 2100 wraps back to 2000.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        numericWheelAdapter1.setLabel(" ");
        wl_start_year.setViewAdapter(numericWheelAdapter1);
        numericWheelAdapter1.setTextColor(R.color.black);
        numericWheelAdapter1.setTextSize(20);

        wl_start_year.setCyclic(true);
        wl_start_year.addScrollingListener(startScrollListener);
        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A year or month change rebuilds the day wheel so its length matches the month.
                initStartDayAdapter();
            }
        });


        NumericWheelAdapter numericWheelAdapter2 =
                new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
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
        // Builds the first start day wheel from the year and month currently selected.
        initStartDayAdapter();
        wl_end_year = v.findViewById(R.id.wl_end_year);
        wl_end_month = v.findViewById(R.id.wl_end_month);
        wl_end_day = v.findViewById(R.id.wl_end_day);
        NumericWheelAdapter numericWheelAdapter11 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        numericWheelAdapter11.setLabel(" ");
        wl_end_year.setViewAdapter(numericWheelAdapter11);
        numericWheelAdapter11.setTextColor(R.color.black);
        numericWheelAdapter11.setTextSize(20);
        wl_end_year.setCyclic(true);
        wl_end_year.addScrollingListener(endScrollListener);
        wl_end_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initEndDayAdapter();
            }
        });

        NumericWheelAdapter numericWheelAdapter22 =
                new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
        numericWheelAdapter22.setLabel(" ");
        wl_end_month.setViewAdapter(numericWheelAdapter22);
        numericWheelAdapter22.setTextColor(R.color.black);
        numericWheelAdapter22.setTextSize(20);
        wl_end_month.setCyclic(true);
        wl_end_month.addScrollingListener(endScrollListener);
        wl_end_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initEndDayAdapter();
            }
        });
        initEndDayAdapter();


        //---------start滚轮
        wl_start_year.setCurrentItem(curYear - 2000);
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);

        ///------滚轮end
        c = Calendar.getInstance();
        int num = c.get(Calendar.YEAR);

        // The end wheels also start on today, so the default range covers a single day.
        wl_end_year.setCurrentItem(num - 2000);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);

    }

    private void initStartDayAdapter() {
        // The day wheel is sized from the start year and month wheels, for example 29 entries for
        // month 2 of 2024.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(getActivity(), 1, getDay(wl_start_year.getCurrentItem() + 2000, wl_start_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapter.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapter);
        numericWheelAdapter.setTextColor(R.color.black);
        numericWheelAdapter.setTextSize(20);
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    /**
     * Mirrors initStartDayAdapter, reading the end year and month wheels and attaching the end
     * scroll listener.
     */
    private void initEndDayAdapter() {
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(getActivity(), 1, getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapter.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapter);
        numericWheelAdapter.setTextColor(R.color.black);
        numericWheelAdapter.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }
    /**
     * Returns the number of days in a month. A year counts as a leap year when it divides by 4, so
     * month 2 gives 29 for 2024 and 28 for 2023. Any month outside 1–12 falls to 30.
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
            default:
                day = 30;
                break;
        }
        return day;
    }
}
