/*
 * Callbacks a product row uses to open a product's detail or delete it.
 */
package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantInfo;

public interface DeleteIntance {
    void jumpToDetail(String id,String type);
    void deleById(String detailId);
}
