package com.solsavo.com.fragment.mall;

/**
 * Reply of submitting a mall order: the number of the order just created.
 */
public class OrderBeanSuccBean {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
