package com.solsavo.com.wheelview;

public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     * @param  oldValue the old value of item 旧的值
     * @param newValue the new value of item 新的值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
