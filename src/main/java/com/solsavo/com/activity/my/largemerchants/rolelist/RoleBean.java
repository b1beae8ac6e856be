package com.solsavo.com.activity.my.largemerchants.rolelist;

/**
 * One back-office role of the user: status "6" is a big merchant, "7" a store; shopRange is the
 * sending range in kilometres.
 */
public class RoleBean {

    private String roleId;
    private String merchantName;
    private String linkman;
    private String logo;
    private String status;
    private String shopRange;

    public String getRoleId() {
        return roleId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLogo() {
        return logo;
    }

    public String getStatus() {
        return status;
    }

    public String getShopRange() {
        return shopRange;
    }
}
