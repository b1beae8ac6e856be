package com.solsavo.com.activity.my.ApplyMerchant.MerchantInfoMain.MerchantProgect;

/**
 * One merchant product or coupon. It is read from the server and also filled by the edit screen
 * before it is sent back. type is "0" for goods and "1" for a coupon; price, intro, link and logo
 * go out as money, description, url and imageUrl.
 */
public class DetailBean {

    private String id;
    private String type;
    private String name;
    private String price;
    private String intro;
    private String link;
    private String logo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
