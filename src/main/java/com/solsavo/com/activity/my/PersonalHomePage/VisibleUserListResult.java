/*
 * Carries a single list of AttentionUserListResult.InfoListBean entries, read and replaced through
 * a plain getter and setter; it is null until set.
 */
package com.solsavo.com.activity.my.PersonalHomePage;

import java.util.List;

public class VisibleUserListResult {

    private List<AttentionUserListResult.InfoListBean> visitorList;

    public List<AttentionUserListResult.InfoListBean> getVisitorList() {
        return visitorList;
    }

    public void setVisitorList(List<AttentionUserListResult.InfoListBean> visitorList) {
        this.visitorList = visitorList;
    }

}
