package com.solsavo.com.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Interface for <code>AbstractWheelView</code> adapter.
 */
public interface WheelViewAdapter {

    /**
     * Register an observer that is called when changes happen to the data used by this adapter.
     *  observer the object that gets notified when the data set changes. 数据改变，调用观察者
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this adapter via {@link #registerDataSetObserver}.
     * observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);

    /**
     * Get a View that displays the data at the specified position in the data set.
     * You can either create a View manually or inflate it from an XML layout file. 可以手动，也可以从XML文件
     * index The index of the item whose view we want.
     * convertView The old view to reuse, if possible. Note: You should check that this view is non-null and of an
     * appropriate type before using. If it is not possible to convert this view to display the correct data, this
     * method can create a new view.
     *return A View corresponding to the data at the specified position.
     * @param parent parent The parent that this view will eventually be attached to
     * @return the View corresponding to the data at the specified position
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Gets items count
     * @return the count of wheel items 轮子项目的计数
     */
    int getItemsCount();
    /**
     * Get a View  empty item to display in the row
     */
    View getEmptyItem(View convertView, ViewGroup parent);
}
