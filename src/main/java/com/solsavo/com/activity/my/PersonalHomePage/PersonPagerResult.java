package com.solsavo.com.activity.my.PersonalHomePage;

import java.util.List;

/**
 * Reply data of a personal home page: the profile, its counts (posts, following, fans, visitors),
 * one page of posts and the recent visitors. isFollow is "1" when the current user follows this
 * one; distance is whole metres as text.
 */
public class PersonPagerResult {

    private String name;
    private String headImage;
    private String sex;
    private String sign;
    private String dtNum;
    private String gzNum;
    private String fxNum;
    private String visitorNum;
    private String isFollow;
    private String distance;
    private List<DynamicContentListBean> dtList;
    private List<VisitorListBean> visitorList;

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

    public String getDtNum() {
        return dtNum;
    }

    public String getGzNum() {
        return gzNum;
    }

    public String getFxNum() {
        return fxNum;
    }

    public String getVisitorNum() {
        return visitorNum;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getDistance() {
        return distance;
    }

    public List<DynamicContentListBean> getDtList() {
        return dtList;
    }

    public List<VisitorListBean> getVisitorList() {
        return visitorList;
    }

    /**
     * One post on the home page. praiseNum is its like count, createDate epoch milliseconds as
     * text, imageUrl a comma separated list of URLs.
     */
    public static class DynamicContentListBean {

        private String id;
        private String content;
        private String imageUrl;
        private String createDate;
        private String praiseNum;
        private String commentNum;
        private String myselfNumOfLike;
        /**
         * Local like state of the list row; the server does not send it.
         */
        private boolean lick;

        public String getId() {
            return id;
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

        public String getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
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

    /**
     * One recent visitor.
     */
    public static class VisitorListBean {

        private String id;
        private String headImage;

        public String getId() {
            return id;
        }

        public String getHeadImage() {
            return headImage;
        }
    }
}
