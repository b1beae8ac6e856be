/*
 * Callback contract through which the presenter hands a loaded store list to its screen.
 */
package com.solsavo.com.activity.my.largemerchants.store.mytstore;

import com.solsavo.com.activity.my.largemerchants.store.StoreListBean;
import com.solsavo.com.base.BaseView;

public interface StoreListView extends BaseView {
    void updateStoreList(StoreListBean bankList);
}
