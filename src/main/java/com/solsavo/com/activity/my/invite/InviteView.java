/*
 * Callback through which InvitePresenter delivers the share-link reply to the invitation screen.
 */
package com.solsavo.com.activity.my.invite;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;
import com.solsavo.com.model.H5Bean;

interface InviteView extends BaseView {

    void getH5(BaseModel<H5Bean> h5BeanBaseModel);
}
