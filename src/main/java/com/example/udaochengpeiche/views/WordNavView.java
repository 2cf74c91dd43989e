/*
 * Draws a vertical index column of the letters A to Z plus "#" and turns touches on it into letter
 * callbacks. Each onDraw paints the letters evenly spaced down the view, highlights the one at
 * selectedIndex, and rebuilds mPointMap, which maps each letter's baseline y to the letter. Touch
 * events go through a GestureDetector whose scroll and tap handlers look for the baseline within
 * half a row of the finger and pass that letter to the listener. Those handlers read mPointMap, so
 * they need a draw to have happened first.
 */
package com.example.udaochengpeiche.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class WordNavView extends View {

    Canvas canvas1;
    /**
     * 字体颜色
     */
    private int mTextColor = Color.GRAY;
    /**
     * 字体大小
     */
    private float mTextSize = 36;

    //画笔
    private TextPaint mPaint;


    /**
     * 当前选中字符的下标
     */
     double selectedIndex = 0;
    /**
     * 字符列表
     */
    private String[] mTextList = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M"
            , "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * 当前字符
     */
    private String mCurWord = "A";

    private boolean isShowBlackBg = false;

    private Paint mBgPaint;

    private float mTextWidth, mTextHeight;


    private OnTouchingWordChangedListener onTouchingWordChangedListener;

    public WordNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        mPaint = new TextPaint();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);


        mBgPaint = new Paint();
        mBgPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(Color.BLACK);
        mBgPaint.setStyle(Paint.Style.FILL);


        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // fontMetrics.top is negative because it lies above the baseline, so its absolute value is
        // the tallest glyph extent; onDraw lifts each baseline by a fifth of it.
        mTextHeight = Math.abs(fontMetrics.top);


        mGestureDetector = new GestureDetector(getContext(), new MySimpleGestureDetector());
    }

    /**
     * Keys are letter baselines in pixels and values are the letters; the map is replaced on every
     * draw and is null before the first one.
     */
    private Map<Float, String> mPointMap;

    @Override
    public void onDraw(Canvas canvas) {
        mPointMap = new HashMap<>();

        if (isShowBlackBg) {
            RectF rectF = new RectF(getPaddingLeft(), getPaddingTop(), (getPaddingLeft() + getWidth()), (getPaddingTop() + getHeight()));
            canvas.drawRoundRect(rectF, getWidth() / 2, getWidth() / 2, mBgPaint);

            mPaint.setColor(Color.WHITE);
        }
        for (int i = 0; i < mTextList.length; i++) {

            // selectedIndex is a double compared with the int index, so only a whole-number value
            // highlights a letter.
            if(i==selectedIndex){
                mPaint.setColor(Color.parseColor("#4CDCDA"));
            }else {
                mPaint.setColor(mTextColor);
            }
            mTextWidth = mPaint.measureText(mTextList[i]);
            // Row height is getHeight() / mTextList.length in integer division: a 540-pixel view
            // with 27 entries gives rows of 20, so letter i sits on baseline paddingTop + 20 * (i
            // + 1) minus a fifth of mTextHeight, centred by its measured width.
            canvas.drawText(mTextList[i], getPaddingLeft() + getWidth() / 2 - mTextWidth / 2, getPaddingTop() + (getHeight() / mTextList.length) * (i + 1) - mTextHeight / 5, mPaint);


            mPointMap.put(getPaddingTop() + (getHeight() / mTextList.length) * (i + 1) - mTextHeight / 5, mTextList[i]);
        }
        super.onDraw(canvas);
    }

    private GestureDetector mGestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //隐藏文字背景
            isShowBlackBg = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //隐藏文字背景
            isShowBlackBg = false;
        }
        postInvalidate();
        // Consuming every event keeps MOVE and UP events coming to this view, which the detector
        // needs to report scrolls; the detector's return values are ignored.
        return true;
    }
    /**
     * Moves the highlight without notifying the listener; it uses invalidate, so it must run on
     * the UI thread.
     */
    public void Init(double pos) {
        selectedIndex = pos;
        invalidate();
    }

    public void setOnTouchingWordChangedListener(OnTouchingWordChangedListener onTouchingWordChangedListener) {
        this.onTouchingWordChangedListener = onTouchingWordChangedListener;
    }

    public interface OnTouchingWordChangedListener {
        void onTouchingWordChanged(String word);
    }

    private class MySimpleGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float tempTextY = e2.getY();
            for (Map.Entry<Float, String> entry : mPointMap.entrySet()) {
                // A hit is a finger y within half a row of a baseline: with rows of 20 and a
                // baseline at 60, y from 50 to 70 matches. Bounds of neighbouring rows meet, and
                // HashMap iteration order decides which one wins exactly on a boundary.
                if (tempTextY >= entry.getKey() - getHeight() / mTextList.length / 2 && tempTextY <= entry.getKey() + getHeight() / mTextList.length / 2) {
                    //避免频繁进行隐射回调
                    if (!mCurWord.equals(entry.getValue())) {
                        for (int i = 0; i < mTextList.length; i++) {
                            // Reference comparison works because the map values are the same
                            // String objects from mTextList that onDraw stored.
                            if(mTextList[i]==entry.getValue()){
                                selectedIndex = i;
                            }
                        }
                        if (onTouchingWordChangedListener != null) {
                            onTouchingWordChangedListener.onTouchingWordChanged(entry.getValue());
                        }
                    }
                    invalidate();
                    // It is recorded after the check, so during a drag the callback fires once per
                    // change of letter.
                    mCurWord = entry.getValue();
                    break;
                }

            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            float tempTextY = e.getY();
            for (Map.Entry<Float, String> entry : mPointMap.entrySet()) {
                if (tempTextY >= entry.getKey() - getHeight() / mTextList.length / 2 && tempTextY <= entry.getKey() + getHeight() / mTextList.length / 2) {
                    if (onTouchingWordChangedListener != null) {
                        onTouchingWordChangedListener.onTouchingWordChanged(entry.getValue());
                    }
                    break;
                }

            }
            return super.onSingleTapUp(e);
        }
    }
}
