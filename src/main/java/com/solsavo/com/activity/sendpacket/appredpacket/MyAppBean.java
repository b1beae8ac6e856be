package com.solsavo.com.activity.sendpacket.appredpacket;

/**
 * An app advert the user saved: its id, name, icon URL, download URL, description (context) and
 * target platform ("1" Android, "2" iOS, "12" both).
 */
public class MyAppBean {

    private String appId;
    private String appName;
    private String appImageUrl;
    private String appUrl;
    private String context;
    private String target;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppImageUrl() {
        return appImageUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getContext() {
        return context;
    }

    public String getTarget() {
        return target;
    }
}
