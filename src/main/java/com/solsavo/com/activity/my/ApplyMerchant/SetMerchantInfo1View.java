/*
 * Callback that receives the raw business-type response, together with the isShow flag given to
 * the presenter's request.
 */
package com.solsavo.com.activity.my.ApplyMerchant;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.model.MerchantTypeBean;

interface SetMerchantInfo1View extends BaseView {
    void getMerchantType( boolean isShow, BaseModel<MerchantTypeBean> data);
}
