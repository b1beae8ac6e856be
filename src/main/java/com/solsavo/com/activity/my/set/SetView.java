/*
 * Callbacks SetPresenter calls on its screen after a profile field update or an image upload
 * succeeds.
 */
package com.solsavo.com.activity.my.set;

import com.solsavo.com.activity.sendpacket.UploadImgBean;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;

public interface SetView extends BaseView {
    void modifyInfo(BaseModel baseModel);
    void shangChuanTouxiang(BaseModel<UploadImgBean> baseModel);
}
