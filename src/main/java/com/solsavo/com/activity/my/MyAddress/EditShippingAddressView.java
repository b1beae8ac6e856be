/*
 * Callback interface EditShippingAddressActivity implements for its presenter's edit result.
 */
package com.solsavo.com.activity.my.MyAddress;

import com.solsavo.com.base.BaseView;

public interface EditShippingAddressView extends BaseView {
    void EditShippingAddress();

}
