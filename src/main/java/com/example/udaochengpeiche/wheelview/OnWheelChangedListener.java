/*
 * WheelView calls this only when setCurrentItem actually changes the index.
 */
package com.example.udaochengpeiche.wheelview;

/**
 * 滚轮当前项变化时回调。
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
