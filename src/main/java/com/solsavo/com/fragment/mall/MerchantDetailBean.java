package com.solsavo.com.fragment.mall;

import java.util.List;

/**
 * A goods page of the mall. details is HTML shown in a WebView; carouselList holds the picture
 * URLs of the banner, the first of which also goes into the order. money and freight are text
 * amounts.
 */
public class MerchantDetailBean {

    private String title;
    private String money;
    private String freight;
    private String phone;
    private String status;
    private String details;
    private List<CarouselListBean> carouselList;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getFreight() {
        return freight;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public String getDetails() {
        return details;
    }

    public List<CarouselListBean> getCarouselList() {
        return carouselList;
    }

    public static class CarouselListBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
