/*
 * Loads a list of orders from the server page by page, lets the user select some of them, and
 * either opens FaBuHuoYuan1Activity with the selection or submits edited way_other_charge1 values.
 * Every action works on the one dataDT1List that the adapter also shows. Each order's isB flag
 * marks selection, 1 for selected and 0 for not, and a selection change is followed by addData to
 * redraw and by xuanZe to update the select-all label. Pull-to-refresh, a FreshMsg event and a
 * successful charge edit all reset page to 1, empty the list and call getData, while load-more
 * raises page. getData drops replies that belong to an older page-1 load.
 */
package com.example.udaochengpeiche.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.activity.ChengJieActivity;
import com.example.udaochengpeiche.activity.FaBuHuoYuan1Activity;
import com.example.udaochengpeiche.adapter.HuoYuanWeiFaBuAdapter;
import com.example.udaochengpeiche.bean.MyOrderBean;
import com.example.udaochengpeiche.bean.SucessBean;
import com.example.udaochengpeiche.busmsg.FreshMsg;
import com.example.udaochengpeiche.interfaces.OnItem;
import com.example.udaochengpeiche.interfaces.onNormalRequestListener;
import com.example.udaochengpeiche.utils.LogUtils;
import com.example.udaochengpeiche.utils.MyUrl;
import com.example.udaochengpeiche.utils.OkGoUtils;
import com.example.udaochengpeiche.utils.SoftHideKeyBoardUtil;
import com.example.udaochengpeiche.utils.ToastUtils;
import com.example.udaochengpeiche.utils.UtilBox;
import com.example.udaochengpeiche.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HuoYuanWeiFaBuFrg extends Fragment {
    /**
     * Sent as the cpydh parameter of every list request.
     */
    String cpydh;
    /**
     * Loading dialog that waiZhuanXiuGai shows while a charge edit is submitted and that both of
     * its callbacks dismiss.
     */
    ZLoadingDialog dialog;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_xuanze)
    LinearLayout llXuanze;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.tv_waizhuan_xiugai)
    TextView tvWaizhuanXiugai;
    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;
    Unbinder unbinder;
    HuoYuanWeiFaBuAdapter huoYuanWeiFaBuAdapter;
    /**
     * Page sent with the next list request; 1 starts a fresh load into an emptied list.
     */
    int page = 1;
    /**
     * Counts page-1 loads; getData compares it with the value captured for each request so that
     * replies arriving after a newer fresh load began are ignored.
     */
    int requestSeq;
    /**
     * Backing list shared with the adapter; new orders are appended in arrival order, and getData
     * skips ids that are already present.
     */
    List<MyOrderBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.huoyuan_wei_fabu_frg, null);
        // Binding has to come right after inflating because recl and smartrefresh are used further
        // down.
        this.unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case the view is created again while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SoftHideKeyBoardUtil.assistActivity(getActivity());
        this.dialog = new ZLoadingDialog(getActivity());
        this.huoYuanWeiFaBuAdapter = new HuoYuanWeiFaBuAdapter(getContext(), this.dataDT1List);
        this.recl.setLayoutManager(new MyLinearLayoutManager(getContext(), 1, false));
        this.recl.setAdapter(this.huoYuanWeiFaBuAdapter);
        // Adapter callbacks: type 2 opens ChengJieActivity for the order with type "3", type 4
        // toggles selection, type 99 copies cpydh, and any other type does nothing.
        this.huoYuanWeiFaBuAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (type != 2) {
                    if (type != 4) {
                        if (type == 99) {
                            // copy the waybill number to the clipboard
                            ClipboardManager cm = (ClipboardManager) HuoYuanWeiFaBuFrg.this.getActivity().getSystemService("clipboard");
                            ClipData mClipData = ClipData.newPlainText("Name", "" + HuoYuanWeiFaBuFrg.this.dataDT1List.get(position).getCpydh());
                            cm.setPrimaryClip(mClipData);
                            ToastUtils.showShortToast(HuoYuanWeiFaBuFrg.this.getActivity(), "复制成功");
                        }
                    } else {
                        // toggle the selection of this item
                        if (HuoYuanWeiFaBuFrg.this.dataDT1List.get(position).isB() == 0) {
                            HuoYuanWeiFaBuFrg.this.dataDT1List.get(position).setB(1);
                        } else {
                            HuoYuanWeiFaBuFrg.this.dataDT1List.get(position).setB(0);
                        }
                        // Passing the same list back makes the adapter redraw the changed check
                        // mark; xuanZe then brings the counter in line.
                        HuoYuanWeiFaBuFrg.this.huoYuanWeiFaBuAdapter.addData(HuoYuanWeiFaBuFrg.this.dataDT1List);
                        HuoYuanWeiFaBuFrg.this.xuanZe();
                    }
                } else {
                    Intent intent = new Intent(HuoYuanWeiFaBuFrg.this.getActivity(), ChengJieActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "3");
                    bundle.putString("id", "" + HuoYuanWeiFaBuFrg.this.dataDT1List.get(position).getId());
                    intent.putExtras(bundle);
                    HuoYuanWeiFaBuFrg.this.startActivity(intent);
                }
            }
        });
        this.smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(500) stops the header animation on a timer and does not wait for
                // the request.
                HuoYuanWeiFaBuFrg.this.smartrefresh.finishRefresh(500);
                // With page back at 1, getData takes a new requestSeq, so any reply still pending
                // from an earlier load is ignored.
                HuoYuanWeiFaBuFrg.this.page = 1;
                HuoYuanWeiFaBuFrg.this.dataDT1List.clear();
                // The emptied list goes to the adapter first so old rows disappear while the new
                // request runs.
                HuoYuanWeiFaBuFrg.this.huoYuanWeiFaBuAdapter.addData(HuoYuanWeiFaBuFrg.this.dataDT1List);
                HuoYuanWeiFaBuFrg.this.getData();
            }
        });
        this.smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // finishLoadMore(200) likewise stops the footer animation on a timer.
                HuoYuanWeiFaBuFrg.this.smartrefresh.finishLoadMore(200);
                // The page advances before the request and steps back if the request fails.
                HuoYuanWeiFaBuFrg.this.page++;
                // For example, with page 1 shown, load-more asks for page 2 under the current
                // requestSeq; if that fails page returns to 1, so the next load-more asks for page
                // 2 again.
                HuoYuanWeiFaBuFrg.this.getData();
            }
        });
        getData();
        return view;
    }

    /**
     * Runs on the main thread for each posted FreshMsg and reloads from page 1 the same way
     * pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg event) {
        this.page = 1;
        this.dataDT1List.clear();
        this.huoYuanWeiFaBuAdapter.addData(this.dataDT1List);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler for the select-all row, the confirm button and the charge-edit button, chosen by
     * the clicked view's id; an id without a case does nothing.
     */
    @OnClick({2131231272, 2131231358, 2131231945, 2131232001})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xuanze:
                // With an empty list there is nothing to select, and the label is left as it is.
                if (this.dataDT1List.size() == 0) {
                    return;
                }
                // Counts the selected orders; for example 2 selected of 3 gives x = 2 < 3, so all
                // become selected, while 3 of 3 clears all.
                int x = 0;
                for (int i = 0; i < this.dataDT1List.size(); i++) {
                    if (this.dataDT1List.get(i).isB() == 1) {
                        x++;
                    }
                }
                // select all unless everything is already selected, then clear all
                if (x < this.dataDT1List.size()) {
                    for (int i = 0; i < this.dataDT1List.size(); i++) {
                        this.dataDT1List.get(i).setB(1);
                    }
                } else {
                    for (int i = 0; i < this.dataDT1List.size(); i++) {
                        this.dataDT1List.get(i).setB(0);
                    }
                }
                this.huoYuanWeiFaBuAdapter.addData(this.dataDT1List);
                xuanZe();
                return;
            default:
                return;
            case R.id.tv_queren:
                // dataDT1List1 collects the selected orders to pass on, stringList collects their
                // way_other_charge values, and b records whether any selected order has both zl
                // and tj equal to zero.
                List<MyOrderBean.DataDTO.DataDT1> dataDT1List1 = new ArrayList<>();
                List<String> stringList = new ArrayList<>();
                boolean b = false;
                for (int i = 0; i < this.dataDT1List.size(); i++) {
                    if (this.dataDT1List.get(i).isB() == 1) {
                        dataDT1List1.add(this.dataDT1List.get(i));
                        stringList.add(this.dataDT1List.get(i).getWay_other_charge());
                        // zl and tj must be numeric strings, since parseDouble throws on null or
                        // non-numeric text; "0" and "0.0" both parse to 0.0 and set b.
                        if (Double.parseDouble(this.dataDT1List.get(i).getZl()) == 0.0d && Double.parseDouble(this.dataDT1List.get(i).getTj()) == 0.0d) {
                            b = true;
                        }
                    }
                }
                // The checks run in this order: a selected way_other_charge equal to the exact
                // string "0" blocks first, and text such as "0.00" does not match. A zero-weight,
                // zero-volume order blocks next, then an empty selection. With nothing selected,
                // both earlier checks pass and the empty-selection message shows.
                if (stringList.contains("0")) {
                    Toasty.error(getActivity(), "选择的运单中不能有外转费是0的", 1, true).show();
                    return;
                } else if (b) {
                    Toasty.error(getActivity(), "选择的运单中不能重量和体积都为0", 1, true).show();
                    return;
                } else if (dataDT1List1.size() == 0) {
                    ToastUtils.showShortToast(getActivity(), "请选择运单");
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), FaBuHuoYuan1Activity.class);
                    Bundle bundle = new Bundle();
                    // The selected orders go as one Serializable extra under "data"; the cast
                    // holds because ArrayList is Serializable.
                    bundle.putSerializable("data", (Serializable) dataDT1List1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                }
            case R.id.tv_waizhuan_xiugai:
                // Builds one WayBills per selected order, keyed by the order's cpydh rather than
                // its id.
                List<WayBills> wayBillsList = new ArrayList<>();
                for (int i = 0; i < this.dataDT1List.size(); i++) {
                    if (this.dataDT1List.get(i).isB() == 1) {
                        WayBills wayBills = new WayBills();
                        wayBills.setId(this.dataDT1List.get(i).getCpydh());
                        // way_other_charge1 holds the charge to submit; getData copies it from
                        // way_other_charge when the order is added, and an empty value is sent as
                        // "0".
                        if (TextUtils.isEmpty(this.dataDT1List.get(i).getWay_other_charge1())) {
                            wayBills.setWzf("0");
                        } else {
                            wayBills.setWzf(this.dataDT1List.get(i).getWay_other_charge1());
                        }
                        wayBillsList.add(wayBills);
                    }
                }
                if (wayBillsList.size() == 0) {
                    Toasty.error(getActivity(), "请选择运单", 0, true).show();
                    return;
                } else if (!UtilBox.isFastClick()) {
                    waiZhuanXiuGai(wayBillsList);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Requests one page of orders with num 5000 and appends the orders not yet listed to
     * dataDT1List.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("cpydh", this.cpydh, new boolean[0]);
        params.put("page", "" + this.page, new boolean[0]);
        params.put("num", "5000", new boolean[0]);
        // A page-1 request opens a new sequence number and a later page reuses the current one.
        // For example, with requestSeq 3, load-more sends page 2 as seq 3. A refresh before it
        // answers makes requestSeq 4, and the page-2 reply is then dropped at the check below.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        OkGoUtils.normalRequest(MyUrl.fbhywlcydlb, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "我的运单未处理列表成功" + response.body());
                if (seq != requestSeq) {
                    return;
                }
                MyOrderBean myOrderBean = new Gson().fromJson(response.body(), MyOrderBean.class);
                // Only code 1 changes the list; any other code leaves the list untouched and steps
                // a load-more page back.
                if (myOrderBean.getCode() == 1) {
                    try {
                        // append only orders that are not already in the list
                        List<String> ids = new ArrayList<>();
                        for (int i = 0; i < HuoYuanWeiFaBuFrg.this.dataDT1List.size(); i++) {
                            ids.add("" + HuoYuanWeiFaBuFrg.this.dataDT1List.get(i).getId());
                        }
                        for (int i = 0; i < myOrderBean.getData().getData().size(); i++) {
                            if (!ids.contains("" + myOrderBean.getData().getData().get(i).getId())) {
                                // Seeds way_other_charge1 from the server's way_other_charge on
                                // first arrival only; an order skipped as already listed keeps its
                                // current value.
                                myOrderBean.getData().getData().get(i).setWay_other_charge1(myOrderBean.getData().getData().get(i).getWay_other_charge());
                                HuoYuanWeiFaBuFrg.this.dataDT1List.add(myOrderBean.getData().getData().get(i));
                            }
                        }
                        HuoYuanWeiFaBuFrg.this.huoYuanWeiFaBuAdapter.addData(HuoYuanWeiFaBuFrg.this.dataDT1List);
                    } catch (Exception e) {
                    }
                    // Any exception thrown while appending is caught above, and xuanZe still runs,
                    // so the counter reflects whatever was added.
                    HuoYuanWeiFaBuFrg.this.xuanZe();
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "我的运单未处理列表失败" + response.body());
                // A failed load-more steps page back so the same page is asked for again; a failed
                // page 1 keeps page at 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Sets the select-all label and icon from the isB flags. None selected shows the select-all
     * text with the unselected icon, all selected shows the count with the selected icon, and a
     * partial selection shows the count with the unselected icon. For example, 3 of 5 shows count
     * 3 with the unselected icon, and an empty list counts as none selected.
     */
    private void xuanZe() {
        try {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < this.dataDT1List.size(); i++) {
                if (this.dataDT1List.get(i).isB() == 1) {
                    stringList.add("1");
                }
            }
            int selectNum = stringList.size();
            if (selectNum == 0) {
                this.tvXuanze.setText("全选");
                this.iv1.setImageResource(R.mipmap.select_no);
            } else if (selectNum == this.dataDT1List.size()) {
                this.tvXuanze.setText("已选" + selectNum + "条");
                this.iv1.setImageResource(R.mipmap.select);
            } else {
                this.tvXuanze.setText("已选" + selectNum + "条");
                this.iv1.setImageResource(R.mipmap.select_no);
            }
        } catch (Exception e) {
        }
    }

    /**
     * One entry of the charge-edit request: id carries the order's cpydh and wzf the charge to
     * set; a list of these is written with Gson as the waybill parameter.
     */
    class WayBills {
        String id;
        String wzf;

        WayBills() {
        }

        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWzf() {
            return this.wzf;
        }

        public void setWzf(String wzf) {
            this.wzf = wzf;
        }
    }

    /**
     * Shows the loading dialog, which cannot be dismissed by touching outside, then posts the
     * charges as JSON in the waybill parameter. Code 1 shows the server message and reloads from
     * page 1, and any other code shows the message as an error. The dialog is dismissed on success
     * and on error alike.
     */
    private void waiZhuanXiuGai(List<WayBills> wlzc) {
        this.dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE).setLoadingColor(Color.parseColor("#9F5BFF")).setHintText("正在提交数据...").setCanceledOnTouchOutside(false).setHintTextSize(16.0f).setHintTextColor(Color.parseColor("#9F5BFF")).setDurationTime(0.5d).setDialogBackgroundColor(Color.parseColor("#CC111111")).show();
        HttpParams params = new HttpParams();
        params.put("waybill", new Gson().toJson(wlzc), new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.wlcfbhywzfxg, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "修改外转费成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    Toasty.success(HuoYuanWeiFaBuFrg.this.getActivity(), sucessBean.getMsg(), 0, true).show();
                    // Reloading from page 1 makes the list show the charges the server now holds.
                    HuoYuanWeiFaBuFrg.this.page = 1;
                    HuoYuanWeiFaBuFrg.this.dataDT1List.clear();
                    HuoYuanWeiFaBuFrg.this.huoYuanWeiFaBuAdapter.addData(HuoYuanWeiFaBuFrg.this.dataDT1List);
                    HuoYuanWeiFaBuFrg.this.getData();
                } else {
                    Toasty.error(HuoYuanWeiFaBuFrg.this.getActivity(), sucessBean.getMsg(), 0, true).show();
                }
                HuoYuanWeiFaBuFrg.this.dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "修改外转费失败" + response.body());
                HuoYuanWeiFaBuFrg.this.dialog.dismiss();
            }
        });
    }
}
