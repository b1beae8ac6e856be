/*
 * Callback the presenter uses to report a completed distribution.
 */
package com.solsavo.com.activity.my.largemerchants.moneypacket.distribution;

import com.solsavo.com.base.BaseView;

public interface DistributionView extends BaseView {
    void withdraw();
}
