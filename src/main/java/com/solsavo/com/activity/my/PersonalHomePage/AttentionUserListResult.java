package com.solsavo.com.activity.my.PersonalHomePage;

import java.util.List;

/**
 * Reply data of the following and fans lists.
 */
public class AttentionUserListResult {

    private List<InfoListBean> infoList;

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    /**
     * One user of a follow, fans or visitor list. isFollow is "1" when the current user follows
     * them, "0" otherwise.
     */
    public static class InfoListBean {

        private String id;
        private String name;
        private String headImage;
        private String sign;
        private String isFollow;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getSign() {
            return sign;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }
    }
}
