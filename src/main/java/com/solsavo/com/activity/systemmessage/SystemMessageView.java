/*
 * Screen callback that receives the loaded system-message bean, alongside BaseView's loading and
 * error hooks.
 */
package com.solsavo.com.activity.systemmessage;

import com.solsavo.com.base.BaseView;

interface SystemMessageView extends BaseView {

    void setSystemMessageData(SystemMessageBean systemMessageBean);

}
