/*
 * Attaches GuiJiActivity's view fields to the views of its layout and sends taps on the back icon,
 * the order-number row and the fold icon to the activity's onClick. The constructor looks up each
 * id in a source view and fails if a required view is missing or has the wrong type. It keeps the
 * three clickable views so their listeners can be removed later. unbind reverses all of this once:
 * it nulls every field on the activity, detaches the listeners, and throws if it is called a
 * second time.
 */
package com.example.udaochengpeiche.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.udaochengpeiche.R;
import com.example.udaochengpeiche.views.MapContainer;

public class GuiJiActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which also marks the bindings
     * as already cleared.
     */
    private GuiJiActivity target;

    /**
     * The three clickable views are kept only so unbind can detach their click listeners; they are
     * the same views as ivBack, llDanhao and ivZhedie.
     */
    private View view7f08019f;
    private View view7f08022b;
    private View view7f080200;

    /**
     * Binds against the window's decor view, so it must run after the activity's content view is
     * set, or the required lookups find nothing and throw.
     */
    public GuiJiActivity_ViewBinding(GuiJiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuiJiActivity_ViewBinding(final GuiJiActivity target, View source) {
        this.target = target;

        View view;
        target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
        // Views that also carry a click handler are looked up as plain Views and then cast, so the
        // same reference can serve the field, the listener and unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f08019f = view;
        // DebouncingOnClickListener drops taps that arrive before the previous click has been
        // handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining lookups check the view's class at bind time, so a layout change that swaps
        // a view type fails here rather than at first use.
        target.routeMap = Utils.findRequiredViewAsType(source, R.id.route_map, "field 'routeMap'", MapView.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
        target.tvDanhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tvDanhao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_danhao, "field 'llDanhao' and method 'onClick'");
        target.llDanhao = Utils.castView(view, R.id.ll_danhao, "field 'llDanhao'", LinearLayout.class);
        view7f08022b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zhedie, "field 'ivZhedie' and method 'onClick'");
        target.ivZhedie = Utils.castView(view, R.id.iv_zhedie, "field 'ivZhedie'", ImageView.class);
        view7f080200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvShifa = Utils.findRequiredViewAsType(source, R.id.tv_shifa, "field 'tvShifa'", TextView.class);
        target.tvZhongdian = Utils.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tvZhongdian'", TextView.class);
        target.tvZhongdianzhan = Utils.findRequiredViewAsType(source, R.id.tv_zhongdianzhan, "field 'tvZhongdianzhan'", TextView.class);
        target.tvHuopin = Utils.findRequiredViewAsType(source, R.id.tv_huopin, "field 'tvHuopin'", TextView.class);
        target.tvShuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tvShuliang'", TextView.class);
        target.tvYujiJine = Utils.findRequiredViewAsType(source, R.id.tv_yuji_jine, "field 'tvYujiJine'", TextView.class);
        target.tvHuokuan = Utils.findRequiredViewAsType(source, R.id.tv_huokuan, "field 'tvHuokuan'", TextView.class);
        target.tvQianshouShijian = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_shijian, "field 'tvQianshouShijian'", TextView.class);
        target.llZhedie = Utils.findRequiredViewAsType(source, R.id.ll_zhedie, "field 'llZhedie'", LinearLayout.class);
        target.tvXingming = Utils.findRequiredViewAsType(source, R.id.tv_xingming, "field 'tvXingming'", TextView.class);
        target.tvQianshouShijian1 = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_shijian1, "field 'tvQianshouShijian1'", TextView.class);
        target.llQianshou = Utils.findRequiredViewAsType(source, R.id.ll_qianshou, "field 'llQianshou'", LinearLayout.class);
        target.tvZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
        target.tvShouhuo = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo, "field 'tvShouhuo'", TextView.class);
        target.tvShouhuoName = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_name, "field 'tvShouhuoName'", TextView.class);
        target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
        target.tvFahuo = Utils.findRequiredViewAsType(source, R.id.tv_fahuo, "field 'tvFahuo'", TextView.class);
        target.tvFahuoName = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_name, "field 'tvFahuoName'", TextView.class);
        target.scrollViews = Utils.findRequiredViewAsType(source, R.id.scrollViews, "field 'scrollViews'", NestedScrollView.class);
    }

    /**
     * May be called at most once; the null check on target throws on a second call.
     */
    @Override
    public void unbind() {
        GuiJiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later call fail fast.
        this.target = null;

        target.views = null;
        target.ivBack = null;
        target.routeMap = null;
        target.mapContainer = null;
        target.tvDanhao = null;
        target.llDanhao = null;
        target.ivZhedie = null;
        target.tvShifa = null;
        target.tvZhongdian = null;
        target.tvZhongdianzhan = null;
        target.tvHuopin = null;
        target.tvShuliang = null;
        target.tvYujiJine = null;
        target.tvHuokuan = null;
        target.tvQianshouShijian = null;
        target.llZhedie = null;
        target.tvXingming = null;
        target.tvQianshouShijian1 = null;
        target.llQianshou = null;
        target.tvZhuangtai = null;
        target.tvShouhuo = null;
        target.tvShouhuoName = null;
        target.recl = null;
        target.tvFahuo = null;
        target.tvFahuoName = null;
        target.scrollViews = null;

        // Detaching the listeners removes the views' references to the anonymous listeners, which
        // hold the activity.
        view7f08019f.setOnClickListener(null);
        view7f08019f = null;
        view7f08022b.setOnClickListener(null);
        view7f08022b = null;
        view7f080200.setOnClickListener(null);
        view7f080200 = null;
    }
}
