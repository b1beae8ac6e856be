package com.solsavo.com.activity.my.PersonalHomePage;

import java.util.List;

/**
 * Reply data of the social feed, one page of posts.
 */
public class AllSocialDynamucLList {

    private List<DynamicContentListBean> records;

    public List<DynamicContentListBean> getRecords() {
        return records;
    }

    /**
     * One post of the feed. imageUrl is a comma separated list of URLs, createDate epoch
     * milliseconds as text, distance whole metres as text, myselfNumOfLike "1" when the current
     * user liked it.
     */
    public static class DynamicContentListBean {

        private String id;
        private String userId;
        private String name;
        private String avatar;
        private String sex;
        private String content;
        private String imageUrl;
        private String createDate;
        private String distance;
        private String numOfLike;
        private String commentNum;
        private String myselfNumOfLike;
        /**
         * Local like state of the list row; the server does not send it.
         */
        private boolean lick;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDistance() {
            return distance;
        }

        public String getNumOfLike() {
            return numOfLike;
        }

        public void setNumOfLike(String numOfLike) {
            this.numOfLike = numOfLike;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getMyselfNumOfLike() {
            return myselfNumOfLike;
        }

        public void setMyselfNumOfLike(String myselfNumOfLike) {
            this.myselfNumOfLike = myselfNumOfLike;
        }

        public boolean isLick() {
            return lick;
        }

        public void setLick(boolean lick) {
            this.lick = lick;
        }
    }
}
