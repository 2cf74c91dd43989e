// Stand-in for MZBanner (com.zhouwei.mzbanner): only the members this app calls.
// A ViewPager showing one page per data item (each made by a fresh holder: createView, then
// onBind), a row of dot indicators over its bottom edge, and start() turning the pages every
// three seconds, back to the first after the last.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView extends FrameLayout {

    /**
     * This stub's IndicatorAlign has only LEFT, while MZBanner's also has CENTER and RIGHT, so
     * here setIndicatorAlign centres the dots for any value other than LEFT, null included.
     */
    public enum IndicatorAlign {
        LEFT
    }

    private static final long DELAY = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> indicators = new ArrayList<>();
    private int unSelectRes;
    private int selectRes;
    private int pageCount;
    private boolean running;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (running && pageCount > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pageCount, true);
                postDelayed(this, DELAY);
            }
        }
    };

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setPadding(0, 0, 0, 20);
        addView(indicatorLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    /** Dot drawables: unSelectRes for the other pages, selectRes for the page shown. */
    public void setIndicatorRes(int unSelectRes, int selectRes) {
        this.unSelectRes = unSelectRes;
        this.selectRes = selectRes;
        showIndicator(viewPager.getCurrentItem());
    }

    public void setIndicatorAlign(IndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicatorLayout.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (align == IndicatorAlign.LEFT ? Gravity.START : Gravity.CENTER_HORIZONTAL);
        indicatorLayout.setLayoutParams(lp);
    }

    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        indicatorLayout.setPadding(left, top, right, bottom);
    }

    public <T> void setPages(final List<T> datas, final MZHolderCreator<? extends MZViewHolder<T>> creator) {
        final List<T> pages = new ArrayList<>(datas);
        pageCount = pages.size();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        indicatorLayout.removeAllViews();
        indicators.clear();
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(6, 0, 6, 0);
            indicatorLayout.addView(dot);
            indicators.add(dot);
        }
        showIndicator(0);
    }

    /** Starts turning the pages. */
    public void start() {
        removeCallbacks(turnPage);
        running = true;
        postDelayed(turnPage, DELAY);
    }

    private void showIndicator(int current) {
        for (int i = 0; i < indicators.size(); i++) {
            int res = i == current ? selectRes : unSelectRes;
            if (res != 0) {
                indicators.get(i).setImageResource(res);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
