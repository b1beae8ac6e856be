package com.solsavo.com.wheelview;

/**
 * Numeric Wheel adapter.
 */
public interface WheelAdapter {
    /**
     * Gets items count
     * @return the count of wheel items
     * 获取项目的数量
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *  index the item index 取得当前项
     * return the wheel item text
     */
    String getItem(int index);

    /**
     * Gets maximum item length. It is used to determine the wheel width. 返回当前项的最大项
     * If -1 is returned there will be used the default wheel width.
     * @return the maximum item length or -1 如果-1返回，将用于默认的滚轮宽度
     */
    int getMaximumLength();
}
