/*
 * Declares the callback through which the list presenter hands the fetched card response to its
 * view.
 */
package com.solsavo.com.activity.my.bindbankcard;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;

interface BankCardListView extends BaseView {
    void getBankCardList(BaseModel<BankCardListBean> o);
}
