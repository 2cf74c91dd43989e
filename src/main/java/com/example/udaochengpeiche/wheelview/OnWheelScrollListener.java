/*
 * Started on touch down, finished once the snap animation settles.
 */
package com.example.udaochengpeiche.wheelview;

/**
 * 手指开始拖动滚轮、滚轮停稳时回调。
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
