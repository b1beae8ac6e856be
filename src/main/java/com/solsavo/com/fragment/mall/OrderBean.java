package com.solsavo.com.fragment.mall;

import java.io.Serializable;

/**
 * The order being put together on the goods page and handed to the confirm-order screen as the
 * "data" extra, hence Serializable. The combinationId_* values describe the chosen combination:
 * its label, price and stock. All values are text and start null; the goods page tests
 * addressId, combinationId and quantity for null, and the confirm screen tests freight, so those
 * four are public fields.
 */
public class OrderBean implements Serializable {

    private String id;
    private String goodsId;
    private String goodsname;
    private String goodsimg;
    public String addressId;
    private String user_name;
    private String user_tel;
    private String user_address;
    public String combinationId;
    private String combinationId_info;
    private String combinationId_money;
    private String combinationId_quantity;
    public String quantity;
    public String freight;

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsimg() {
        return goodsimg;
    }

    public void setGoodsimg(String goodsimg) {
        this.goodsimg = goodsimg;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getCombinationId() {
        return combinationId;
    }

    public void setCombinationId(String combinationId) {
        this.combinationId = combinationId;
    }

    public String getCombinationId_info() {
        return combinationId_info;
    }

    public void setCombinationId_info(String combinationId_info) {
        this.combinationId_info = combinationId_info;
    }

    public String getCombinationId_money() {
        return combinationId_money;
    }

    public void setCombinationId_money(String combinationId_money) {
        this.combinationId_money = combinationId_money;
    }

    public String getCombinationId_quantity() {
        return combinationId_quantity;
    }

    public void setCombinationId_quantity(String combinationId_quantity) {
        this.combinationId_quantity = combinationId_quantity;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }
}
