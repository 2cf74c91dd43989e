/*
 * An edit text that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text, and empties itself when that icon is tapped. The field listens to its own focus and
 * text changes. The focus callback records focus in hasFocus, and the text callback reads that
 * field, so typing into an unfocused field never brings the icon back.
 */
package com.example.udaochengpeiche.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击清空
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable, which may be set in the layout. When none is set, a
        // platform clear icon is used instead.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables draws with these bounds, so the icon is shown at half its intrinsic
        // width and height.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth() / 2, mClearDrawable.getIntrinsicHeight() / 2);
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift counts, and only while the icon is shown, which is when the right
        // slot is non-null.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The tap hits the icon when x lies between the start of the drawable-plus-padding
            // area and the plain right padding. For example, width 600, total right padding 80 and
            // right padding 16 give x in (520, 584).
            if (event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
                setText("");
            }
        }
        // The event still reaches the base class, so focus and cursor handling also run on icon
        // taps.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && getText().length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // toggles.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing by setText("") while focused passes length 0 here, which hides the icon.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
