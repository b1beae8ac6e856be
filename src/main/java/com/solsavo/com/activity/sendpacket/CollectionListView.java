/*
 * Callback a view implements to receive a loaded award-list page.
 */
package com.solsavo.com.activity.sendpacket;

import com.solsavo.com.base.BaseView;

public interface CollectionListView extends BaseView {
    void getAwardList(CollectionListBean mCouponBean);
}
