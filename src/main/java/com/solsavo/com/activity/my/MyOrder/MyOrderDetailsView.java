/*
 * Callbacks from the order-detail presenter: the loaded detail, an operation's new state and a
 * completed delete.
 */
package com.solsavo.com.activity.my.MyOrder;

import com.solsavo.com.base.BaseView;

/**
 * 我的订单的详情
 */

public interface MyOrderDetailsView extends BaseView {

	void getOrderListDetail(MyOrderDetailsBean myOrderDetailsBean);

	void operateOrder(OperateOrderBean operateOrderBean);//操作订单

	void deleteOrder();
}
