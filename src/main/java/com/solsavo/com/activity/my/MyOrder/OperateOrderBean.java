package com.solsavo.com.activity.my.MyOrder;

/**
 * Reply data of an order operation: the state code the order has afterwards.
 */
public class OperateOrderBean {

    private String state;

    public String getState() {
        return state;
    }
}
