/*
 * Callbacks OpenVipPresenter uses to deliver purchase success, template lists and
 * insufficient-funds order numbers to the screen.
 */
package com.solsavo.com.activity.my.openVip;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;

public interface OpenVipView extends BaseView {

    void openVip(BaseModel model);

    void getVipMember(BaseModel<VipTemplateBean> model);

    void openVipError(String orId);
}
