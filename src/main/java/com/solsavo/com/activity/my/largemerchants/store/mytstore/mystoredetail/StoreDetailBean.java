/*
 * Carries one store's detail as seven text fields that have getters but no setters, so nothing in
 * the class itself changes a value once it is set.
 */
package com.solsavo.com.activity.my.largemerchants.store.mytstore.mystoredetail;

/**
 * Reply data of a store's detail; shopRange is the sending range in kilometres.
 */
public class StoreDetailBean {

    private String shopName;
    private String shopAddress;
    /**
     * Kept as text like every other field, so a value such as "3" is never parsed into a number
     * here.
     */
    private String shopRange;
    private String telephone;
    private String linkman;
    private String phone;
    private String shopLogo;

    public String getShopName() {
        return shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopRange() {
        return shopRange;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
    }

    public String getShopLogo() {
        return shopLogo;
    }
}
