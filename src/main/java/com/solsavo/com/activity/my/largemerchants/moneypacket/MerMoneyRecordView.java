/*
 * Result callbacks for the wallet screen: one for a role's records, one for a store's.
 */
package com.solsavo.com.activity.my.largemerchants.moneypacket;

import com.solsavo.com.base.BaseView;

public interface MerMoneyRecordView extends BaseView {

    void onMoneyRecord(MerMoneyRecordBean bean);

    void onStoreMoneyRecord(StoreMoneyRecordBean bean);
}
