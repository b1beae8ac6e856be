/*
 * Callback contract delivering a fetched store's details to its screen.
 */
package com.solsavo.com.activity.my.largemerchants.store.mytstore.mystoredetail;

import com.solsavo.com.base.BaseView;

public interface StoreDetailView extends BaseView {
    void updateStoreList(StoreDetailBean bankList);
}
