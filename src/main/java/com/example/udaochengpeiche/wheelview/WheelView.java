/*
 * A vertical picker that draws the adapter's numbers as text and turns drags and flings into
 * changes of the current item. Both finger moves and the Scroller feed scrollBy, which accumulates
 * pixels in offset and steps currentItem by one whenever offset passes half a row. After release,
 * a posted runnable plays the fling, then a short scroll that brings offset back to zero, then
 * notifies scroll listeners. setViewAdapter must be called before the view is drawn or touched,
 * since both read the adapter.
 */
package com.example.udaochengpeiche.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：显示 5 项，中间一项是当前项；可拖动、甩动，停下时对齐到最近一项。
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private NumericWheelAdapter viewAdapter;
    private int currentItem;
    private boolean isCyclic;
    // 当前项相对中线的偏移（像素），拖动时在 ±半项高之间
    private int offset;
    private boolean scrolling;
    private float lastTouchY;
    private int lastScrollY;
    private VelocityTracker velocityTracker;
    private Scroller scroller;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(NumericWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Keeps currentItem within the new adapter's range without notifying change listeners.
        if (currentItem >= viewAdapter.getItemsCount()) {
            currentItem = viewAdapter.getItemsCount() - 1;
        }
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter.getItemsCount();
        // A cyclic wheel wraps: with 12 items, -1 becomes 11 and 13 becomes 1, and the double
        // modulo keeps negatives positive. Otherwise the index is clamped to 0..count-1.
        index = isCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        // Listeners hear only real changes, but invalidate runs either way so a changed offset is
        // redrawn.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int itemHeight() {
        // Integer division, so a 250 px view gives 50 px rows and any remainder is unused.
        return getHeight() / VISIBLE_ITEMS;
    }

    private void scrollBy(int dy) {
        int h = itemHeight();
        // The height is 0 before layout. The loops below would then never end, so such scrolls are
        // dropped.
        if (h == 0) {
            return;
        }
        int item = currentItem;
        offset += dy;
        // A positive offset means the content moved down, so the item above becomes current. For
        // example, with h 50, offset 20 and dy 10, offset reaches 30, which exceeds 25, so item
        // drops by one and offset becomes -20.
        while (offset > h / 2) {
            item--;
            offset -= h;
        }
        while (offset < -h / 2) {
            item++;
            offset += h;
        }
        // Past either end of a non-cyclic wheel, the offset is dropped so the wheel rests flush,
        // and setCurrentItem clamps item back into range.
        if (!isCyclic && (item < 0 || item >= viewAdapter.getItemsCount())) {
            offset = 0;
        }
        setCurrentItem(item);
    }

    // 甩动和对齐的动画，每 16ms 走一帧
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // While the scroller runs, only its movement since the last frame is applied. Each new
            // scroller run therefore needs lastScrollY reset to 0 first.
            if (scroller.computeScrollOffset()) {
                scrollBy(scroller.getCurrY() - lastScrollY);
                lastScrollY = scroller.getCurrY();
                postDelayed(this, 16);
            } else if (offset != 0) {
                lastScrollY = 0;
                scroller.startScroll(0, 0, 0, -offset, 200);
                postDelayed(this, 16);
            } else {
                // Reached only once offset is 0, so listeners always see the wheel resting on an
                // item.
                scrolling = false;
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(WheelView.this);
                }
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Touching a moving wheel halts any fling or snap at once.
                scroller.forceFinished(true);
                removeCallbacks(scrollRunnable);
                lastTouchY = event.getY();
                // scrolling stays true until the animation settles, so a touch during a fling does
                // not fire the start callback again.
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The move is truncated to whole pixels, and lastTouchY advances only by the
                // applied amount, so fractions carry into the next move instead of being lost.
                int dy = (int) (event.getY() - lastTouchY);
                scrollBy(dy);
                lastTouchY += dy;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Computes the velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                lastScrollY = 0;
                // The fling starts at 0 with wide bounds so it is not cut short. scrollRunnable
                // turns it into item steps.
                scroller.fling(0, 0, 0, (int) velocityTracker.getYVelocity(), 0, 0, -100000, 100000);
                velocityTracker.recycle();
                velocityTracker = null;
                postDelayed(scrollRunnable, 16);
                break;
        }
        // Consumes every event, so the whole gesture arrives here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = itemHeight();
        int count = viewAdapter.getItemsCount();
        float centerY = getHeight() / 2f;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, viewAdapter.getTextSize(), getResources().getDisplayMetrics()));
        // This draws the visible rows plus one extra on each side, so an item sliding in during a
        // drag is drawn. With 5 visible items, i runs from -3 to 3.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            paint.setColor(viewAdapter.getTextColor());
            // The centre row is opaque and the others are faded.
            paint.setAlpha(i == 0 ? 255 : 100);
            // Row i sits i rows from the centre, shifted by offset. Subtracting half of descent
            // plus ascent centres the glyphs on that line.
            float y = centerY + i * h + offset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(viewAdapter.getItemText(index), getWidth() / 2f, y, paint);
        }
        paint.setColor(Color.LTGRAY);
        // The lines half a row above and below the centre frame the selected row.
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paint);
    }
}
