package com.solsavo.com.activity.my.PersonalHomePage;

import java.util.List;

/**
 * Reply data of the nearby people list, one page of users.
 */
public class NearByUserList {

    private List<DynamicContentListBean> records;

    public List<DynamicContentListBean> getRecords() {
        return records;
    }

    /**
     * One nearby user; distance is whole metres as text.
     */
    public static class DynamicContentListBean {

        private String userId;
        private String name;
        private String headImage;
        private String sex;
        private String sign;
        private String distance;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }

        public String getDistance() {
            return distance;
        }
    }
}
