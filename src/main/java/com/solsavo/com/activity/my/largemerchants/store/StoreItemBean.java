package com.solsavo.com.activity.my.largemerchants.store;

/**
 * One store of a merchant. The store switcher also adds an "all stores" entry with id "000".
 */
public class StoreItemBean {

    private String id;
    private String shopName;
    private String shopLogo;
    private String address;
    /**
     * Local selection state of the list row; the server does not send it.
     */
    private boolean ischecked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }
}
