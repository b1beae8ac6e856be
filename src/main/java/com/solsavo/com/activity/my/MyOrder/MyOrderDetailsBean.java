/*
 * Carries the order detail reply as text fields read through getters. Nothing is parsed or
 * checked, so a key absent from the reply makes its getter return null.
 */
package com.solsavo.com.activity.my.MyOrder;

/**
 * Reply data of the order detail: receiver, address and logistics. createTime and residueTime are
 * epoch milliseconds as text.
 */
public class MyOrderDetailsBean {

    /**
     * No constructor or setter writes these fields, so they get values only by reflection when a
     * reply is parsed into this type.
     */
    private String userName;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    private String freight;
    private String remarks;
    private String createTime;
    private String logisticsNo;
    /**
     * residueTime stays text, so any countdown built on it must parse it and handle null.
     */
    private String residueTime;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getFreight() {
        return freight;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getResidueTime() {
        return residueTime;
    }
}
