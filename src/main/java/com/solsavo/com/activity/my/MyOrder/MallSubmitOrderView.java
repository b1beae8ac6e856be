/*
 * The contract the submit presenter uses to hand the created order back to the screen.
 */
package com.solsavo.com.activity.my.MyOrder;

import com.solsavo.com.base.BaseView;
import com.solsavo.com.fragment.mall.OrderBeanSuccBean;

public interface MallSubmitOrderView extends BaseView {
    //提交订单
    void mallSubmitOrder(OrderBeanSuccBean data);
}
