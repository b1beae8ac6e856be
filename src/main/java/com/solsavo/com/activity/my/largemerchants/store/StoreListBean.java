/*
 * Holds a store response's shop list as StoreItemBean entries, read and replaced through its
 * getter and setter.
 */
package com.solsavo.com.activity.my.largemerchants.store;

import java.util.List;

public class StoreListBean {
        List<StoreItemBean> shopList;
        public List<StoreItemBean> getShopList() {
                return shopList;
        }

        public void setShopList(List<StoreItemBean> shopList) {
                this.shopList = shopList;
        }
}
