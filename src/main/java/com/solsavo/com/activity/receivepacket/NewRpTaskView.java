/*
 * Callbacks through which NewRpTaskPresenter delivers the task list and a claimed reward, the
 * reward together with the caller's position and type.
 */
package com.solsavo.com.activity.receivepacket;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;

public interface NewRpTaskView extends BaseView {
    void getNewRpTask(BaseModel<NewRpTaskBean> model);

    void getNewRpTaskMoney(BaseModel<NewRpTaskMoneyBean> model, int postion, int type);
}
