/*
 * Callbacks through which PayZzPresenter hands lookup and transfer results to screens.
 */
package com.solsavo.com.activity.my.PayMoney.PayZz;

import com.solsavo.com.base.BaseView;

public interface PayZzView extends BaseView {
    void withdraw(PaySkr skr);
    void paySuccss(int c,String s);
}
