/*
 * A frame for a map inside a NestedScrollView. For the whole of a gesture over it, the scroll view
 * is kept from intercepting, and it is released on up or cancel. setScrollView must be called
 * before the first touch.
 */
package com.example.udaochengpeiche.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

/**
 * 放在滚动页面里的地图容器：手指按在地图上时不让外层 NestedScrollView 抢走滑动，抬起后恢复。
 */
public class MapContainer extends FrameLayout {
    private NestedScrollView scrollView;

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        // Returns false, so the map still receives every touch.
        return false;
    }
}
