/*
 * Holds a list of MyAppBean entries through a getter and setter; the list stays null until it is
 * set.
 */
package com.solsavo.com.activity.sendpacket.appredpacket;

import java.util.List;

public class MyAPPData {

    List<MyAppBean> applist;

    public List<MyAppBean> getApplist() {
        return applist;
    }

    public void setApplist(List<MyAppBean> applist) {
        this.applist = applist;
    }
}
