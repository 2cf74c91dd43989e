/*
 * Supplies a WheelView with consecutive integers as text, along with the color and sp size the
 * wheel paints them in. Index i shows minValue + i, optionally formatted and followed by label.
 */
package com.example.udaochengpeiche.wheelview;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 滚轮的数字项：minValue 到 maxValue，可按 format 格式化（如 "%02d"），后面接 label。
 */
public class NumericWheelAdapter {
    private Context context;
    private int minValue;
    private int maxValue;
    private String format;
    private String label = "";
    private int textColor = 0xFF333333;
    private int textSize = 18;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public int getItemsCount() {
        // Both ends are inclusive, so minValue 1 and maxValue 12 give 12 items.
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        int value = minValue + index;
        // With minValue 1, format "%02d" and label "h", index 4 gives "05h". With no format, plain
        // Integer.toString is used.
        return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * colorRes 是颜色资源，如 R.color.black。
     */
    public void setTextColor(int colorRes) {
        // The resource is resolved to a color value at once, so textColor always holds a color
        // rather than a resource id.
        this.textColor = ContextCompat.getColor(context, colorRes);
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * 单位 sp。
     */
    public void setTextSize(int textSize) {
        // WheelView converts this to pixels on every draw.
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }
}
