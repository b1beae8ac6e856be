package com.solsavo.com.activity.sendpacket;

/**
 * Public URL of an uploaded image or video.
 */
public class UploadImgBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
