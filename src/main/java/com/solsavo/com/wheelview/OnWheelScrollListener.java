package com.solsavo.com.wheelview;

/**
 * Wheel scrolled listener interface.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * scrolling 开始的回调方法
     */
    void onScrollingStarted(WheelView wheel);
    /**
     * Callback method to be invoked when scrolling ended.
     * scrolling  结束的回调
     */
    void onScrollingFinished(WheelView wheel);
}
