package com.solsavo.com.wheelview;

/**
 * Wheel item click listener
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when item clicked
     *  index  the index of clicked item 当前项被选中
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
