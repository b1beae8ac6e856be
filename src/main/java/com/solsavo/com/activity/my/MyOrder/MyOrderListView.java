/*
 * Callbacks through which the presenter delivers a page of orders, an order-action result, or
 * deletion.
 */
package com.solsavo.com.activity.my.MyOrder;

import com.solsavo.com.base.BaseView;

import java.util.List;

public interface MyOrderListView extends BaseView {
    void getOrderList(List<MyOrderListBean.ListBean> list);
    void operateOrder(OperateOrderBean state);
    void deleteOrder();
}
