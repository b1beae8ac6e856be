package com.solsavo.com.activity.trading;

/**
 * One cell of the category grid of the trading-area page: its label and the drawable id of its
 * icon.
 */
public class DataBean {

    private String name;
    private int imageId;

    public DataBean(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }
}
