/*
 * Callback through which the presenter delivers the merchant-status response to the screen.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

import com.solsavo.com.base.BaseView;
import com.solsavo.com.model.ApplyMerchantBean;

public interface ApplyMerchantView extends BaseView {
    void setApplyMerchantData(ApplyMerchantBean data);
}
