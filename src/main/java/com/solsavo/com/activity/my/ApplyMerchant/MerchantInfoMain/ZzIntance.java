/*
 * Callback for opening a page with the given merchant application data.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain;

import com.solsavo.com.model.ApplyMerchantBean;

public interface ZzIntance {
    void JumpToZzPag(ApplyMerchantBean bean);
}
