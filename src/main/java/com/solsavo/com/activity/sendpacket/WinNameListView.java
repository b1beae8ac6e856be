/*
 * View callback that receives one page of winners for an event.
 */
package com.solsavo.com.activity.sendpacket;

import com.solsavo.com.base.BaseView;

public interface WinNameListView extends BaseView {

    void getWinnersList(WinNameListBean data);
}
