/*
 * Callbacks the address presenter calls on success: list loaded, address deleted, order address
 * changed; failures come through BaseView.showError.
 */
package com.solsavo.com.activity.my.MyAddress;

import com.solsavo.com.base.BaseView;

public interface MyShippingAddressView extends BaseView {

    void getShippingList(MyShippingAddressListBean myShippingAddressListBean);

    void DeleteShippingAddress();

    void updateShippingAddress();
}
