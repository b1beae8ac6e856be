/*
 * Callback interface AddShippingAddressActivity implements for its presenter's add result.
 */
package com.solsavo.com.activity.my.MyAddress;

import com.solsavo.com.base.BaseView;

public interface AddShippingAddressView extends BaseView {
    void AddShippingAddress();

}
