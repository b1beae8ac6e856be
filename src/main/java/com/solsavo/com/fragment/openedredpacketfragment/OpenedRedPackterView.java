/*
 * Callback through which the presenter hands the fragment the opened-packet response.
 */
package com.solsavo.com.fragment.openedredpacketfragment;

import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseView;

public interface OpenedRedPackterView extends BaseView {
    void onOpenedRack(BaseModel<OpRedPackteBean> data);
}
