package com.solsavo.com.activity.my.MySpreadMerchant;

import java.util.List;

/**
 * Reply data of the promoter page: invite counts and the invited users.
 */
public class SpreadMerchantBean {

    private RecommendNumberBean recommendNumber;
    private List<Recommend> recommendList;

    public RecommendNumberBean getRecommendNumber() {
        return recommendNumber;
    }

    public List<Recommend> getRecommendList() {
        return recommendList;
    }

    /**
     * Invite counts: zrtjs yesterday, jrtjs today, totalNumber in all.
     */
    public static class RecommendNumberBean {

        private String zrtjs;
        private String jrtjs;
        private String totalNumber;

        public String getZrtjs() {
            return zrtjs;
        }

        public String getJrtjs() {
            return jrtjs;
        }

        public String getTotalNumber() {
            return totalNumber;
        }
    }

    /**
     * One invited user. content is the signature ("" when none), sex "1" male or "2" female.
     */
    public static class Recommend {

        private String headImg;
        private String userName;
        private String content;
        private String sex;
        private String createDate;

        public String getHeadImg() {
            return headImg;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getSex() {
            return sex;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
